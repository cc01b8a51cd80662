/*
 * Shows recommended users as rows with an avatar, a nickname, a detail line and a follow button,
 * one RecommendFriendBean per row. The base adapter asks onCreateCustomerViewHolder for a holder
 * inflated from item_fans_recommend, then calls onBindCustomerViewHolder, which passes the bean at
 * that position to SViewHolder.setContent. Tapping the follow button hands the view, position and
 * bean to the item click listener, if one is set. Tapping the avatar opens ParticularsActivity
 * with the user's id as the "id" extra.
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
import com.ixvera.chebake.bean.RecommendFriendBean;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;

public class RecommendFansAdapter extends AFinalRecyclerViewAdapter<RecommendFriendBean> {

    public RecommendFansAdapter(Activity activity) {
        super(activity);

    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return new SViewHolder(m_Inflater.inflate(R.layout.item_fans_recommend, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        SViewHolder vh = (SViewHolder) holder;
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
        @BindView(R.id.btn_follow)
        Button btnFollow;

        public SViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(final RecommendFriendBean mBean, final int position) {
            // The motorcycle line is hidden on every bind, so no row in this list shows it.
            tvMotorcycleAttention.setVisibility(View.GONE);
            tvNameAttention.setText(mBean.getUser_nickname());
            Glide.with(m_Activity).load(mBean.getHead_img()).into(ivHeadAttention);
            // Brand, series and short name must all be non-empty before the detail line is
            // written. Otherwise the text is cleared, so a recycled row does not keep the
            // previous user's text. A null getter result here would throw rather than be skipped.
            if (!mBean.getBrand().isEmpty() && !mBean.getSeries().isEmpty() && !mBean.getShortname().isEmpty()) {
                // Example: brand A, series B, age 25 and short name C give "A.B | 25岁 | C".
                tvTimeAttention.setText(mBean.getBrand() + "." + mBean.getSeries() + " | " + mBean.getAge() + "岁 | " + mBean.getShortname());
            } else {
                tvTimeAttention.setText("");
            }
            btnFollow.setText("关注");
            // A new listener replaces the old one on each bind, so the captured bean and position
            // always match the row's current data. What following does is left to whoever set
            // mOnItemClickListener.
            btnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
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
