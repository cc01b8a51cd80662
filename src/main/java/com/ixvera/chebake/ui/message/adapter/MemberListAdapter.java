/*
 * Binds MemberListBean rows into item_member_list cells. While isAdmin is on, a bean with id 0 is
 * drawn as the add icon with an invite label instead of a member; every other bean shows its
 * avatar and nickname. Every cell, the invite tile included, passes its bean and position to
 * mOnItemClickListener.
 */
package com.ixvera.chebake.ui.message.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.adapter.BaseRecyclerViewHolder;
import com.ixvera.chebake.ui.message.bean.MemberListBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

/**
 * The member grid of the group info screen. For the group's creator (admin, the default) a row
 * with id 0 is the tile that invites more members.
 */
public class MemberListAdapter extends AFinalRecyclerViewAdapter<MemberListBean> {

    /**
     * Starts true, so a screen that never calls setAdmin treats id 0 as the invite tile. setAdmin
     * does not redraw rows already bound, so call it before the list is shown.
     */
    private boolean isAdmin = true;

    public MemberListAdapter(Activity activity) {
        super(activity);
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(m_Inflater.inflate(R.layout.item_member_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MemberViewHolder) holder).setContent(getItem(position), position);
    }

    protected class MemberViewHolder extends BaseRecyclerViewHolder {
        CircleImageView ivHeader;
        TextView tvName;

        public MemberViewHolder(View view) {
            super(view);
            ivHeader = view.findViewById(R.id.iv_header);
            tvName = view.findViewById(R.id.tv_name);
        }

        private void setContent(final MemberListBean mBean, final int position) {
            // With isAdmin false, a bean with id 0 takes the member branch and shows its own image
            // and name.
            if (isAdmin && mBean.getId() == 0) {
                ivHeader.setImageResource(R.drawable.icon_add_image);
                tvName.setText("邀请");
            } else {
                ImageUtils.getPic(mBean.getHead_img(), ivHeader, m_Activity);
                tvName.setText(mBean.getUser_nickname() + "");
            }
            // The invite tile and the members share this handler; only the bean passed along tells
            // them apart.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
