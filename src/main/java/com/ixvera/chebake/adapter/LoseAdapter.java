/*
 * Shows a list of gift records: the other user's avatar and nickname, a gift text, the creation
 * and invalid times, and a status button. onCreateCustomerViewHolder inflates item_lose into an
 * SViewHolder, and onBindCustomerViewHolder passes the item at that position to setContent.
 * setContent also makes the avatar open ParticularsActivity for that user's id.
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
import com.ixvera.chebake.bean.LoseBean;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

public class LoseAdapter extends AFinalRecyclerViewAdapter<LoseBean.DataBean> {

    public LoseAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.item_lose, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SViewHolder) holder).setContent(getItem(position), position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.btn_confirm)
        Button btnConfirm;
        @BindView(R.id.tv_past_time)
        TextView tvPastTime;
        @BindView(R.id.iv_head)
        CircleImageView imageView;

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Expects getUser_info() to be non-null, because it is dereferenced for the avatar, the
         * name and the click handler.
         */
        private void setContent(final LoseBean.DataBean mBean, final int position) {
            ImageUtils.getPic(mBean.getUser_info().getHead_img(), imageView, m_Activity,R.mipmap.icon_default_avatar);

            tvName.setText(mBean.getUser_info().getUser_nickname());
            // Example: a number of 3 and a gift name of "rose" give "赠送您3个rose". Statuses 3 and 4
            // below rewrite this with "ta" in place of "您".
            tvContent.setText("赠送您" + mBean.getNumber() + "个" + mBean.getGift_name());
            // Appending "" turns the value into text whatever its type, so a null object shows as
            // "null".
            tvTime.setText(mBean.getCreate_time() + "");
            tvPastTime.setText(mBean.getInvalid_time() + "");

            // Only statuses 1 to 4 restyle the button; any other value leaves the text and
            // background the recycled row had before. Status 1 uses the btn_normal_add_friends
            // background, and statuses 2 to 4 use btn_normal.
            switch (mBean.getStatus()) {
                case 1:
                    //待领取
                    btnConfirm.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.btn_normal_add_friends));
                    btnConfirm.setText("待领取");
                    break;
                case 2:
                    //已领取
                    btnConfirm.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.btn_normal));
                    btnConfirm.setText("已领取");
                    // Case 2 sets the same text written above the switch, so its wording matches
                    // the default.
                    tvContent.setText("赠送您" + mBean.getNumber() + "个" + mBean.getGift_name());
                    break;
                case 3:
                    //已过期
                    btnConfirm.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.btn_normal));
                    btnConfirm.setText("已过期");
                    tvContent.setText("赠送ta" + mBean.getNumber() + "个" + mBean.getGift_name());
                    break;
                case 4:
                    //已退回
                    btnConfirm.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.btn_normal));
                    btnConfirm.setText("已退回");
                    tvContent.setText("赠送ta" + mBean.getNumber() + "个" + mBean.getGift_name());
                    break;
            }

            //头像
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The user id is read at click time from the bean captured by this bind and
                    // sent under the extra key "id".
                    int userId = mBean.getUser_info().getId();

                    Intent intent=new Intent(m_Activity, ParticularsActivity.class);
                    intent.putExtra("id",userId);
                    m_Activity.startActivity(intent);
                }
            });
        }

    }
}
