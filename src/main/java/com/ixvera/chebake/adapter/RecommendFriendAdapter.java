/*
 * Lists recommended users as rows with an avatar, a nickname, a detail line and an add-friend
 * button, one RecommendFriendBean per row. Binding passes the bean at each position to
 * SViewHolder.setContent, which fills the row and attaches two listeners. The button posts the
 * user's id to the ADD_FRIEND endpoint. On success it shows the server message, removes that bean
 * from the adapter's list and redraws all rows. Tapping the avatar opens ParticularsActivity with
 * the user's id.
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
import com.ixvera.chebake.bean.RecommendFriendBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;

import java.io.IOException;

import okhttp3.Call;

public class RecommendFriendAdapter extends AFinalRecyclerViewAdapter<RecommendFriendBean> {

    public RecommendFriendAdapter(Activity activity) {
        super(activity);

    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Rows come from layout_attention_fan_list_item, which must contain every id that
        // SViewHolder binds.
        return new SViewHolder(m_Inflater.inflate(R.layout.layout_attention_fan_list_item, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        SViewHolder vh = (SViewHolder) holder;
        // The bean at this position is the one removed from the list after a successful request.
        vh.setContent(getItem(position), position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_head_attention)
        CircleImageView ivHeadAttention;
        @BindView(R.id.tv_name_attention)
        TextView tvNameAttention;
        @BindView(R.id.tv_motorcycle_attention)
        TextView tvMotorcycleAttention;
        @BindView(R.id.tv_time_attention)
        TextView tvTimeAttention;
        @BindView(R.id.btn_collect_attention)
        Button btnCollectAttention;
        @BindView(R.id.btn_follow)
        Button btnFollow;
        @BindView(R.id.btn_addfriends)
        Button btnAddfriends;
        @BindView(R.id.btn_huiguan)
        Button btnHuiguan;

        public SViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(final RecommendFriendBean mBean, final int position) {
            tvMotorcycleAttention.setVisibility(View.GONE);
            tvNameAttention.setText(mBean.getUser_nickname());
            Glide.with(m_Activity).load(mBean.getHead_img()).into(ivHeadAttention);
            // An empty brand replaces brand and series with the fixed prefix "未认证". Example: brand
            // "", age 30 and short name X give "未认证 | 30岁 | X". Brand A and series B give "A.B |
            // 30岁 | X". getBrand must not return null here, or isEmpty throws.
            if (mBean.getBrand().isEmpty()) {
                tvTimeAttention.setText("未认证 | " + mBean.getAge() + "岁 | " + mBean.getShortname());
            } else {
                tvTimeAttention.setText(mBean.getBrand() + "." + mBean.getSeries() + " | " + mBean.getAge() + "岁 | " + mBean.getShortname());
            }
            // The label is set again on every bind, so a recycled row always shows this fixed
            // text.
            btnCollectAttention.setText("加好友");
            btnCollectAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = mBean.getId();
                    // The request posts class_id, the recommended user's id, with a fixed type of
                    // 10. The result comes back through the BaseCallBack below.
                    BaseOkHttpClient.newBuilder()
                            .url(NetUrlUtils.ADD_FRIEND)
                            .addParam("class_id", id)
                            .addParam("type", 10)
                            .post()
                            .build()
                            .enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                @Override
                                public void onError(int code, String msg) {
                                    // On a server error only the message is shown, and the row
                                    // stays in the list.
                                    ToastUtils.show(m_Activity,msg);
                                }

                                @Override
                                public void onSuccess(String data, String msg) {
                                    ToastUtils.show(m_Activity,msg);
                                    // remove(Object) finds the bean by equals, not by position, so
                                    // a position captured before an earlier removal does not
                                    // matter. notifyDataSetChanged then rebinds every row, which
                                    // refreshes the positions captured in the listeners.
                                    getList().remove(mBean);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFailure(Call call, IOException e) {

                                }
                            });
                }
            });

            ivHeadAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = mBean.getId();
                    Intent intent = new Intent(m_Activity, ParticularsActivity.class);
                    intent.putExtra("id", id);
                    m_Activity.startActivity(intent);
                }
            });
        }
    }
}
