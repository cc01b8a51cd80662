/*
 * Shows NewsBean.DataBean messages in a RecyclerView, one item_my_message row each. After the base
 * adapter creates an SViewHolder and ButterKnife binds its views, onBindCustomerViewHolder passes
 * the item to setContent. setContent fills the title, content and time, toggles the read marker
 * and the link arrow, and sets listeners on the arrow and the delete button. A delete posts the
 * message id to the server. On success it drops the bean from the adapter's list and redraws the
 * rows.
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

public class NewsAdapter extends AFinalRecyclerViewAdapter<NewsBean.DataBean> {

    public NewsAdapter(Activity activity) {
        super(activity);
    }
    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.item_my_message, parent, false));
    }
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SViewHolder) holder).setContent(getItem(position),position);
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
            // ButterKnife fills the @BindView fields through NewsAdapter$SViewHolder_ViewBinding;
            // this must happen before setContent runs.
            ButterKnife.bind(this, view);
        }
        /**
         * The click listeners below capture the bean and use it after the network call
         * returns.
         */
        private void setContent(NewsBean.DataBean mBean,int position) {
            tvNameVideo.setText(mBean.getTitle());
            tvMotorcycleVideo.setText(mBean.getContent());
            tvTime.setText(mBean.getCreate_time());
            // Only is_read 1 hides tvCount. A value of 0, or any other value, shows it.
            int isRead = mBean.getIs_read();
            if(isRead == 1){
                tvCount.setVisibility(View.GONE);
            }else {
                tvCount.setVisibility(View.VISIBLE);
            }
            // getLink must not return null, since isEmpty is called on it. An empty link hides the
            // arrow.
            String link = mBean.getLink();
            if (!link.isEmpty()){
                ivGo.setVisibility(View.VISIBLE);
            }else {
                ivGo.setVisibility(View.GONE);
            }
            // The listener is attached even when the arrow is hidden. When tapped, it reads the
            // link and title from the bean and passes them to WebActivity as the extras "link" and
            // "tit".
            ivGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String link = mBean.getLink();
                    String title = mBean.getTitle();
                    Intent intent = new Intent(m_Activity, WebActivity.class);
                    intent.putExtra("link",link);
                    intent.putExtra("tit",title);
                    m_Activity.startActivity(intent);
                }
            });
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the bean's id as the parameter "id" to DEL_SYS_INFO through enqueue.
                    // The local list is left unchanged until onSuccess runs.
                    BaseOkHttpClient.newBuilder()
                            .url(NetUrlUtils.DEL_SYS_INFO)
                            .addParam("id", mBean.getId())
                            .post()
                            .build()
                            .enqueue(m_Activity, new BaseCallBack<String>() {
                                @Override
                                public void onSuccess(String result, String message) {
                                    ToastUtils.show(m_Activity, message);
                                    // Removes the bound bean itself, so a shifted list removes
                                    // the right item.
                                    getList().remove(mBean);
                                    // notifyDataSetChanged rebinds every visible row, so each
                                    // row's listeners are rebuilt for the item it shows after the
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
