/*
 * Lists rose gifts with one row marked as selected. Each bind compares the row's position with
 * lastClickPosition to set the frame's selected state and background. It then writes name and
 * price into a single label and loads the icon through ImageUtils. singleChoose changes the
 * selected position and rebinds all rows. Taps go to the adapter's item click listener with the
 * row's position and entry.
 */
package com.ixvera.chebake.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.GiftListBean;
import com.ixvera.commoncore.utils.ImageUtils;

public class GiftRoseAdapter extends AFinalRecyclerViewAdapter<GiftListBean.RoseBean> {

    /**
     * Defaults to 0, so the first rose shows as selected before any choice is made.
     */
    private int lastClickPosition;

    public GiftRoseAdapter(Activity ctx) {
        super(ctx);
    }

    public void singleChoose(int pos) {
        this.lastClickPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.layout_gift, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SViewHolder) holder).setContent(getItem(position),position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.llyt)
        LinearLayout layout;
        @BindView(R.id.iv_avatar)
        ImageView imageView;

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("ResourceType")
        private void setContent(GiftListBean.RoseBean mBean, int position) {

            // Both branches are needed, because a recycled holder would otherwise keep the
            // selection of an earlier row.
            if (position == lastClickPosition) {
                layout.setSelected(true);
            } else {
                layout.setSelected(false);
            }
            if (layout.isSelected()) {
                layout.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.bg_video));
            }else {
                layout.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.bg_dialog));
            }
            // Name and price share one label: name Rose and price 10 give Rose(10, then the
            // currency word and a closing parenthesis.
            tvName.setText(mBean.getName()+"("+mBean.getMoney()+"巴克币)");

            ImageUtils.getPic(mBean.getIcon(), imageView,m_Activity, R.mipmap.iv_colours);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap redraws the background for the current selected state without
                    // changing that state.
                    if (layout.isSelected()) {
                        layout.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.bg_video));
                    }else {
                        layout.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.bg_dialog));
                    }
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
