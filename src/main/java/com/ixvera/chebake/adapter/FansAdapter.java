/*
 * Lists followers, one row per AttentionBean.DataBean, with avatar, nickname, time and a follow
 * button. The button's label and style come from is_follow and is_fan_follow on bind. Tapping the
 * button posts the follower's fans_id to the attention endpoint and redraws the button from the
 * follow flag in the reply. Tapping the avatar opens ParticularsActivity for that follower.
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
import com.ixvera.chebake.bean.AttentionBean;
import com.ixvera.chebake.bean.ConcernBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;

import java.io.IOException;

import okhttp3.Call;

public class FansAdapter extends AFinalRecyclerViewAdapter<AttentionBean.DataBean> {

    public FansAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int position) {
        // Every row uses item_fans_my, and the position argument is not used.
        return new SViewHolder(m_Inflater.inflate(R.layout.item_fans_my, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        SViewHolder sViewHolder = (SViewHolder) holder;
        sViewHolder.setContent(getItem(position), position);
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
        @BindView(R.id.btn_huiguan)
        Button btnHuiguan;

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind. Both listeners are set again each time so they use the current bean.
         */
        private void setContent(final AttentionBean.DataBean mBean, final int position) {
            tvNameAttention.setText(mBean.getUser_nickname());
            Glide.with(m_Activity).load(mBean.getHead_img()).into(ivHeadAttention);
            tvTimeAttention.setText(mBean.getCreate_time());
            // The second text line is hidden for every follower row.
            tvMotorcycleAttention.setVisibility(View.GONE);

            int is_follow =mBean.getIs_follow();
            int is_fan_follow = mBean.getIs_fan_follow();
            // With is_follow 1, is_fan_follow 1 gives "mutual follow" with white text on
            // btn_normal_par. Any other is_fan_follow gives "follow back" with black text on
            // tv_normal. When is_follow is not 1, nothing here touches the button, so it keeps
            // whatever text and style the view already had.
            if (is_follow==1){
                if (is_fan_follow==1){
                    btnHuiguan.setText("互相关注");
                  btnHuiguan.setTextColor(m_Activity.getResources().getColor(R.color.colorWhite));
                    btnHuiguan.setBackground(m_Activity.getResources().getDrawable(R.drawable.btn_normal_par));
                }else {
                    btnHuiguan.setText("回关");
                    btnHuiguan.setTextColor(m_Activity.getResources().getColor(R.color.colorBlack));
                    btnHuiguan.setBackground(m_Activity.getResources().getDrawable(R.drawable.tv_normal));
                }

            }
            btnHuiguan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // fans_id is read at tap time and sent as user_id, and the reply's follow flag
                    // reports the resulting state.
                    final int fans_id =mBean.getFans_id();
                    BaseOkHttpClient.newBuilder().url(NetUrlUtils.ATTENTION).addParam("user_id",fans_id)
                            .post().build().enqueue(m_Activity, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String json, String msg) {
                            if (!json.isEmpty()){
                                // The body is parsed into ConcernBean. A follow of 1 redraws the
                                // button as mutual follow, 0 as follow back, and any other value
                                // leaves it unchanged.
                                ConcernBean concernBean=JSONUtils.jsonString2Bean(json,ConcernBean.class);
                                int is_follow=concernBean.getFollow();
                                if (is_follow==1){
                                    btnHuiguan.setText("互相关注");
                                    btnHuiguan.setTextColor(m_Activity.getResources().getColor(R.color.colorWhite));
                                    btnHuiguan.setBackground(m_Activity.getResources().getDrawable(R.drawable.btn_normal_par));
                                }else if (is_follow==0){
                                    btnHuiguan.setText("回关");
                                    btnHuiguan.setBackground(m_Activity.getResources().getDrawable(R.drawable.tv_normal));
                                    btnHuiguan.setTextColor(m_Activity.getResources().getColor(R.color.colorBlack));
                                }

                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // An error reply shows its message as a toast, while a transport
                            // failure shows nothing.
                            ToastUtils.show(m_Activity,msg);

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
                    // The follower is passed to the profile screen as the int extra "id".
                    final int fans_id =mBean.getFans_id();
                    Intent intent =new Intent(m_Activity,ParticularsActivity.class);
                    intent.putExtra("id",fans_id);
                    m_Activity.startActivity(intent);
                }
            });
        }

    }
}
