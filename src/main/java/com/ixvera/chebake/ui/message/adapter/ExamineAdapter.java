/*
 * Binds each ExamineBean into the item_request row: the avatar via ImageUtils, the nickname, and a
 * line built from the group name. Taps and long presses pass the view, the bind-time position and
 * the bean to the adapter's mOnItemClickListener, which decides what happens.
 */
package com.ixvera.chebake.ui.message.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.adapter.BaseRecyclerViewHolder;
import com.ixvera.chebake.ui.message.bean.ExamineBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

/**
 * Requests to join my groups, waiting for me. A tap and a long press go to the listener (approve /
 * reject).
 */
public class ExamineAdapter extends AFinalRecyclerViewAdapter<ExamineBean> {

    public ExamineAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as RequestAdapter; only the text placed in tv_content differs.
        return new SViewHolder(m_Inflater.inflate(R.layout.item_request, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SViewHolder) holder).setContent(getItem(position), position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {
        CircleImageView civHead;
        TextView tvNickName;
        TextView tvContent;

        public SViewHolder(View view) {
            super(view);
            civHead = view.findViewById(R.id.civ_head);
            tvNickName = view.findViewById(R.id.tv_nick_name);
            tvContent = view.findViewById(R.id.tv_content);
        }

        /**
         * Listeners are set again on every bind, so a recycled row reports the bean and position
         * it now shows, not the ones it first showed.
         */
        private void setContent(final ExamineBean mBean, final int position) {
            ImageUtils.getPic(mBean.getHead_img(), civHead, m_Activity);
            tvNickName.setText(mBean.getUser_nickname());
            tvContent.setText("申请加入 " + mBean.getGroup_name());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemLongClick(v, position, mBean);
                    }
                    // Returns true even when there is no listener, so a long press never also
                    // fires the tap handler.
                    return true;
                }
            });
        }
    }
}
