/*
 * Shows the users who follow the current user, one AttentionBean.DataBean per
 * layout_attention_fan_list_item row. The row shows avatar, nickname, create time and the fixed
 * text "关注了你". The follow button's label is chosen from is_fan_follow and is_follow. Button taps
 * go to the inherited mOnItemClickListener with the bind position and bean. Avatar taps open
 * ParticularsActivity with the user id. m_Inflater, m_Activity, getItem and the listener field all
 * come from AFinalRecyclerViewAdapter.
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
import com.ixvera.chebake.bean.AttentionBean;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;

public class AttentionAdapter extends AFinalRecyclerViewAdapter<AttentionBean.DataBean>{
    public AttentionAdapter(Activity pActivity) {
        super(pActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its RecyclerView layout params and
        // leaves adding the view to the RecyclerView.
        return new SViewHolder(m_Inflater.inflate(R.layout.layout_attention_fan_list_item, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        SViewHolder mHolder = (SViewHolder) holder;
        // The bind-time position is handed on and captured by the row's click listeners.
        mHolder.setContent(getItem(position),position);
    }

    /**
     * Non-static so it can reach the adapter's m_Activity and mOnItemClickListener.
     */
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
            // Fills the @BindView fields through AttentionAdapter$SViewHolder_ViewBinding. It must
            // run before setContent touches any view.
            ButterKnife.bind(this, view);
        }

        private void setContent(AttentionBean.DataBean mBean,int position){
            tvNameAttention.setText(mBean.getUser_nickname());
            Glide.with(m_Activity)
                    .load(mBean.getHead_img())
                    .into(ivHeadAttention);
            tvTimeAttention.setText(mBean.getCreate_time());
            tvMotorcycleAttention.setText("关注了你");
            int is_follow = mBean.getIs_follow();
            int is_fan_follow = mBean.getIs_fan_follow();

            // The label depends on both flags: 1 and 1 gives "互相关注", is_fan_follow 1 with any
            // other is_follow gives "已关注", and is_fan_follow other than 1 gives "关注" whatever
            // is_follow is.
            if (is_fan_follow==1){
                if (is_follow==1){
                    btnCollectAttention.setText("互相关注");
                }else {
                    btnCollectAttention.setText("已关注");
                }
            }else {
                btnCollectAttention.setText("关注");
            }
            // Replaced on every bind, so a recycled row reports its current bean along with the
            // position from this bind.
            btnCollectAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing while no listener is set.
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(v,position,mBean );
                    }
                }
            });
            ivHeadAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = mBean.getUser_id();
                    //跳转详情
                    Intent intent = new Intent(m_Activity, ParticularsActivity.class);
                    intent.putExtra("id", id);
                    m_Activity.startActivity(intent);
                }
            });
        }
    }
}
