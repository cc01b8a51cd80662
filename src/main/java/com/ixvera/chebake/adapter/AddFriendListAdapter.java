/*
 * Adapter for add-friend search results. Each row is inflated from item_add_friend_list and bound
 * to one AddFriendsSearchBean, showing its head image and nickname. A tap starts
 * ParticularsActivity directly with the bean's id as the "id" extra, without going through
 * mOnItemClickListener.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.AddFriendsSearchBean;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

/**
 * The people the add-friend search found; tapping one opens their profile, where they can be
 * followed or asked to be friends.
 */
public class AddFriendListAdapter extends AFinalRecyclerViewAdapter<AddFriendsSearchBean> {

    public AddFriendListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView adds the row itself.
        return new SViewHolder(m_Inflater.inflate(R.layout.item_add_friend_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SViewHolder) holder).setContent(getItem(position));
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {
        CircleImageView civHead;
        TextView tvNickName;

        public SViewHolder(View view) {
            super(view);
            civHead = view.findViewById(R.id.civ_head);
            tvNickName = view.findViewById(R.id.tv_nick_name);
        }

        /**
         * The click listener is replaced on every bind, so a recycled row opens the profile of the
         * bean it now shows.
         */
        private void setContent(final AddFriendsSearchBean mBean) {
            // m_Activity is set only when the base constructor gets an Activity; this adapter's
            // constructor takes one, so it is set here.
            ImageUtils.getPic(mBean.getHead_img(), civHead, m_Activity);
            tvNickName.setText(mBean.getUser_nickname());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(m_Activity, ParticularsActivity.class);
                    intent.putExtra("id", mBean.getId());
                    m_Activity.startActivity(intent);
                }
            });
        }
    }
}
