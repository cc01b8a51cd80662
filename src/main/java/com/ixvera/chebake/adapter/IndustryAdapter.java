/*
 * Lists industries as single-choice rows that show only a name. On each bind, the row whose
 * position equals lastClickPosition gets the selected state and the bg_video_tab background; the
 * others get llyt_no. singleChoose stores a new position and rebinds all rows. A tap passes the
 * row's position and IndustryBean to the adapter's item click listener if one is set.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.IndustryBean;

public class IndustryAdapter extends AFinalRecyclerViewAdapter<IndustryBean> {

    /**
     * Unset, this is 0, which marks the first industry as chosen.
     */
    private int lastClickPosition;

    public IndustryAdapter(Activity ctx) {
        super(ctx);

    }

    public void singleChoose(int pos) {

        this.lastClickPosition = pos;
        // Redrawing all rows, not only the two affected ones, is how the earlier choice loses its
        // background.
        notifyDataSetChanged();
    }


    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.layout_industry, parent, false));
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
        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(IndustryBean mBean, int position) {

            // Reset on every bind because holders are reused across positions.
            if (position == lastClickPosition) {
                layout.setSelected(true);
            } else {
                layout.setSelected(false);
            }
            if (layout.isSelected()) {
                layout.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.bg_video_tab));
            }else {
                layout.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.llyt_no));
            }

            tvName.setText(mBean.getName());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tap repaints the background for the current state only; it does not
                    // select this row.
                    if (layout.isSelected()) {
                        layout.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.bg_video_tab));
                    }else {
                        layout.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.llyt_no));
                    }
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }

                }
            });
        }
    }
}
