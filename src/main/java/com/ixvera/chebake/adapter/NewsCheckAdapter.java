/*
 * Shows NewsBean.DataBean messages in a RecyclerView using the item_my_message row layout. The
 * base adapter creates an SViewHolder, and ButterKnife binds its views. onBindCustomerViewHolder
 * then passes each item to setContent, which fills the title, content and time and toggles the
 * read marker. When the message has a link, tapping the whole row opens it, and the arrow only
 * shows that the row can be tapped. The delete button posts the message id to the server. On
 * success it removes the bean from the adapter's list and redraws the rows.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.NewsBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.message.activity.WebActivity;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;

import java.io.IOException;

import okhttp3.Call;

public class NewsCheckAdapter extends AFinalRecyclerViewAdapter<NewsBean.DataBean> {

    public NewsCheckAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.item_my_message, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SViewHolder) holder).setContent(getItem(position), position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_head_video)
        CircleImageView ivHeadVideo;
        @BindView(R.id.tv_name_video)
        TextView tvNameVideo;
        @BindView(R.id.tv_motorcycle_video)
        TextView tvMotorcycleVideo;
        @BindView(R.id.tv_time_message)
        TextView tvTime;
        @BindView(R.id.iv_go)
        TextView ivGo;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.btnDelete)
        Button btnDelete;

        public SViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields through
            // NewsCheckAdapter$SViewHolder_ViewBinding; this must happen before setContent runs.
            ButterKnife.bind(this, view);
        }

        /**
         * The bean is captured for the delete callback that runs later.
         */
        private void setContent(NewsBean.DataBean mBean,int position) {
            tvNameVideo.setText(mBean.getTitle());
            tvMotorcycleVideo.setText(mBean.getContent());
            tvTime.setText(mBean.getCreate_time());
            int isRead = mBean.getIs_read();
            // An is_read value of 1 hides tvCount. A value of 0, or any other value, shows it.
            if (isRead == 1) {
                tvCount.setVisibility(View.GONE);
            } else {
                tvCount.setVisibility(View.VISIBLE);
                }
                // getLink must not return null, since isEmpty is called on it.
                String link = mBean.getLink();
                // With an empty link the arrow is hidden and the row listener is cleared,
                // so a recycled row does not keep the previous row's arrow and click behavior.
                if (!link.isEmpty()) {
                    ivGo.setVisibility(View.VISIBLE);
                    // When tapped, the listener reads the link and title from the bean and passes
                    // them to WebActivity as the extras "link" and "tit".
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String link = mBean.getLink();
                            String title = mBean.getTitle();
                            Intent intent = new Intent(m_Activity, WebActivity.class);
                            intent.putExtra("link", link);
                            intent.putExtra("tit", title);
                            m_Activity.startActivity(intent);
                        }
                    });
                } else {
                    ivGo.setVisibility(View.GONE);
                    itemView.setOnClickListener(null);
                }
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the bean's id as the parameter "id" to DEL_SYS_INFO through enqueue.
                    // Nothing changes locally until onSuccess runs.
                    BaseOkHttpClient.newBuilder()
                            .url(NetUrlUtils.DEL_SYS_INFO)
                            .addParam("id", mBean.getId())
                            .post()
                            .build()
                            .enqueue(m_Activity, new BaseCallBack<String>() {
                                @Override
                                public void onSuccess(String result, String message) {
                                    // Shows the message string that onSuccess receives as a toast.
                                    ToastUtils.show(m_Activity, message);
                                    // Removes the bound item itself, since the bind-time position can
                                    // be stale once earlier rows are removed.
                                    getList().remove(mBean);
                                    // notifyDataSetChanged rebinds every visible row, so the row
                                    // listeners are rebuilt for the items that remain after the
                                    // removal.
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onError(int code, String msg) {

                                }

                                @Override
                                public void onFailure(Call call, IOException e) {

                                }
                            });
                }
            });
        }
    }
}
