/*
 * Lists users as selectable rows with an avatar, a nickname and a check box, one SeekBean.DataBean
 * per row. The ids of the selected users are kept as strings in the public list. Binding passes
 * the bean at each position to SViewHolder.setContent. setContent sets the check box from list and
 * updates list when the box is tapped, so the selection lives in the adapter rather than in
 * recycled views.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.SeekBean;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SeekAdapter extends AFinalRecyclerViewAdapter<SeekBean.DataBean> {

    private boolean isSponsorGroupChat = false;

    public SeekAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Each entry is a user id as built by "" + getUser_id(); for example, user id 42 is stored as
     * "42". The check boxes follow this list, not the other way round.
     */
    public ArrayList<String> list = new ArrayList<>();

    public void setSponsorGroupChat(boolean sponsorGroupChat) {
        isSponsorGroupChat = sponsorGroupChat;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.item_friend_group, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        SViewHolder vh = (SViewHolder) holder;
        vh.setContent(getItem(position), position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.cb_select)
        CheckBox cbSelect;

        public SViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(final SeekBean.DataBean mBean, final int position) {
            // A null or empty nickname skips setText, so the text view keeps the content it
            // already had.
            if (!StringUtils.isEmpty(mBean.getUser_nickname())) {
                tvNickName.setText(mBean.getUser_nickname());
            }
            Glide.with(m_Activity).load(mBean.getHead_img()).into(civHead);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The check state is restored from list on every bind, so a recycled row shows this
            // user's selection.
            cbSelect.setChecked(list.contains("" + mBean.getUser_id()));
            cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check box toggles before onClick runs. Checked here means the user was
                    // just selected, and unchecked means the user was just deselected.
                    if (cbSelect.isChecked()) {
                        list.add("" + mBean.getUser_id());
                    } else {
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).equals("" + mBean.getUser_id())) {
                                    list.remove("" + mBean.getUser_id());
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
