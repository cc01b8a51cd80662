/*
 * Shows gift entries in a list where one row at a time is drawn as selected. Each bind fills icon,
 * name and price, then picks the background by comparing the row's position with
 * lastClickPosition. singleChoose moves that position and rebinds every row, so the old row loses
 * its highlight and the new one gains it. Taps go to the adapter's item click listener, if one is
 * set, with the row's position and entry.
 */
package com.ixvera.chebake.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.GiftListBean;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;

public class GiftListAdapter extends AFinalRecyclerViewAdapter<GiftListBean.OtherGiftsBean> {
    /**
     * Position of the selected row. It starts at 0, so the first row shows as selected until
     * singleChoose is called.
     */
    private int lastClickPosition;

    public GiftListAdapter(Activity ctx) {
        super(ctx);
    }

    public void singleChoose(int pos) {
        this.lastClickPosition = pos;
        notifyDataSetChanged();
    }


    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(m_Inflater.inflate(R.layout.item_gift_list, parent, false));
    }


    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MemberViewHolder) holder).setContent(getItem(position), position);

    }

    protected class MemberViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.llyt)
        LinearLayout linearLayout;

        public MemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("ResourceType")
        private void setContent(GiftListBean.OtherGiftsBean mBean, int position) {

            // Both branches run on every bind, because a recycled holder keeps the selected state
            // of the row it showed last.
            if (position == lastClickPosition) {
                linearLayout.setSelected(true);
            } else {
                linearLayout.setSelected(false);
            }
            if (linearLayout.isSelected()) {
                linearLayout.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.llyt_normal));
            }else {
                linearLayout.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.llyt_no));
            }



            Glide.with(m_Activity).load(mBean.getIcon()).into(ivHeader);
            // Appending an empty string turns a null name into the text "null" rather than passing
            // null.
            tvName.setText(mBean.getName() + "");
            tvMoney.setText(mBean.getMoney() + "巴克币");

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (linearLayout.isSelected()) {
                        linearLayout.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.llyt_normal));
                    }else {
                        linearLayout.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.llyt_no));
                    }
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
