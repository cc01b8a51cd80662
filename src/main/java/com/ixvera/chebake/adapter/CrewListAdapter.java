/*
 * Lists MemberListBean entries in a RecyclerView, with one item_member_list row per entry showing
 * the nickname and the avatar loaded through ImageUtils.getPic. MemberViewHolder gets its views
 * from ButterKnife and refills them on each bind. Tapping a row passes the view, position and bean
 * to the base adapter's item click listener when one is set.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.ui.message.bean.MemberListBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

public class CrewListAdapter extends AFinalRecyclerViewAdapter<MemberListBean> {
    public CrewListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(m_Inflater.inflate(R.layout.item_member_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ((MemberViewHolder) holder).setContent(getItem(position), position);
    }

    protected class MemberViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;

        public MemberViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(final MemberListBean mBean, final int position) {
            // Appending an empty string turns a null nickname into the text "null" rather than
            // passing null to setText.
            tvName.setText(mBean.getUser_nickname() + "");

            //图像
            ImageUtils.getPic(mBean.getHead_img(), ivHeader, m_Activity);

            // The listener is reset on every bind so the captured position and bean match the
            // row's current item after recycling.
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
