/*
 * Lists users found by search, one SearchUserBean per row, each row inflated from
 * item_buck_nearby. Binding passes the bean at each position to SViewHolder.setContent. setContent
 * loads the avatar with Glide, writes the nickname, and makes a tap on the avatar open
 * ParticularsActivity with the user's id.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.SearchUserBean;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;

public class SearchUserAdapter extends AFinalRecyclerViewAdapter<SearchUserBean> {
    private int extend = 0;

    public SearchUserAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.item_buck_nearby, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        SViewHolder vh = (SViewHolder) holder;
        vh.setContent(getItem(position), position);
    }

    /**
     * Holds every view of the row layout, but setContent writes only the avatar and the name. The
     * other views stay as the layout defines them.
     */
    protected class SViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_head_nearby)
        CircleImageView ivHeadNearby;
        @BindView(R.id.tv_name_nearby)
        TextView tvNameNearby;
        @BindView(R.id.tv_motorcycle_nearby)
        TextView tvMotorcycleNearby;
        @BindView(R.id.tv_collect_nearby)
        TextView tvCollectNearby;
        @BindView(R.id.npl_item_moment_photos)
        RecyclerView angv;
        @BindView(R.id.tv_collect_state)
        TextView tvState;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.iv_extend)
        ImageView ivExtend;

        public SViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(final SearchUserBean mBean, final int position) {
            // Glide.with(m_Activity) ties the load to that activity's lifecycle. Loading into the
            // same view replaces the image a recycled row showed before.
            Glide.with(m_Activity).load(mBean.getHead_img()).into(ivHeadNearby);
            tvNameNearby.setText(mBean.getUser_nickname());

            // The listener is replaced on each bind and captures this bean, so a tap always opens
            // ParticularsActivity for the user the row currently shows.
            ivHeadNearby.setOnClickListener(new View.OnClickListener() {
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
