/*
 * Lists recommended users to follow, one row per RecommendFriendBean. Each bind shows the
 * nickname, an avatar loaded with Glide and a one-line summary built from the bean's brand,
 * series, age and shortname. The follow button does no work itself; it forwards the view, position
 * and bean to mOnItemClickListener when one is set. Tapping the avatar opens that user's profile.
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

/**
 * 推荐关注
 */

public class RecommendAttentionAdapter extends AFinalRecyclerViewAdapter<RecommendFriendBean> {

    public RecommendAttentionAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.item_fans_recommend, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder noHolder, final int position) {
        // getItem reads the adapter's current list, so the row reflects the item at this position
        // when bound.
        RecommendFriendBean mBean = getItem(position);
        SViewHolder holder = (SViewHolder) noHolder;
        holder.setContent(mBean, position);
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

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final RecommendFriendBean mBean, final int position) {

            // The motorcycle line is hidden on every bind, so it never shows in this list.
            tvMotorcycleAttention.setVisibility(View.GONE);
            //昵称
            tvNameAttention.setText(mBean.getUser_nickname());
           //头像
            Glide.with(m_Activity).load(mBean.getHead_img()).into(ivHeadAttention);
            // Brand, series and shortname must all be non-null; if any is empty the text is
            // cleared.
            if (!mBean.getBrand().isEmpty() && !mBean.getSeries().isEmpty()&& !mBean.getShortname().isEmpty()) {
                // For example, brand "A", series "B", age 30 and shortname "C" give "A.B | 30岁 |
                // C".
                tvTimeAttention.setText(mBean.getBrand() + "." +mBean.getSeries()+ " | " + mBean.getAge()
                        + "岁" + " | " + mBean.getShortname());
            } else {
                tvTimeAttention.setText("");
            }
            // The label is set on each bind, so any change made to a recycled row's button text is
            // undone.
            btnFollow.setText("关注");
            //关注
            btnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Following is left to the listener; with none set the tap is ignored.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
            ivHeadAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile screen gets the bean's id under the key "id".
                    int id = mBean.getId();
                    Intent intent = new Intent(m_Activity, ParticularsActivity.class);
                    intent.putExtra("id",id);
                    m_Activity.startActivity(intent);
                }
            });

        }

    }

}
