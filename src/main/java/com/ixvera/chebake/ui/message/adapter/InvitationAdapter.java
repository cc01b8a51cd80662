/*
 * Shows each InvitationBean with its avatar, nickname and a checkbox whose state lives in the
 * bean. Binding copies isSelect into the box and a click copies the box back, so the selection
 * survives row recycling and can be read from the items afterwards.
 */
package com.ixvera.chebake.ui.message.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.adapter.BaseRecyclerViewHolder;
import com.ixvera.chebake.ui.message.bean.InvitationBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

/**
 * Friends who can be invited into a group; ticking a row marks it selected for the invitation.
 */
public class InvitationAdapter extends AFinalRecyclerViewAdapter<InvitationBean> {

    public InvitationAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.item_friend_group, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SViewHolder) holder).setContent(getItem(position));
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {
        CircleImageView civHead;
        TextView tvNickName;
        CheckBox cbSelect;

        public SViewHolder(View view) {
            super(view);
            civHead = view.findViewById(R.id.civ_head);
            tvNickName = view.findViewById(R.id.tv_nick_name);
            cbSelect = view.findViewById(R.id.cb_select);
        }

        private void setContent(final InvitationBean mBean) {
            tvNickName.setText(mBean.getUser_nickname());
            ImageUtils.getPic(mBean.getHead_img(), civHead, m_Activity);
            // Set before the listener is attached, and setChecked does not fire a click listener,
            // so restoring a recycled row writes into no bean.
            cbSelect.setChecked(mBean.isSelect());
            cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the box after the toggle, so the bean holds the state the user now
                    // sees.
                    mBean.setSelect(cbSelect.isChecked());
                }
            });
        }
    }
}
