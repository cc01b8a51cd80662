/*
 * Shows ConstellationBean items in a RecyclerView as a single-choice list, where only the row at
 * lastClickPosition is drawn selected with the bg_video_tab background and all others with
 * llyt_no. The caller moves the highlight with singleChoose, which redraws every row. A row tap
 * only repaints the current state and passes the view, position and bean to the base adapter's
 * item click listener, so the caller has to call singleChoose for the highlight to move.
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
import com.ixvera.chebake.bean.ConstellationBean;

public class ConstellationAdapter extends AFinalRecyclerViewAdapter<ConstellationBean> {



    /**
     * This starts at 0, so the first row is drawn selected until singleChoose is called.
     */
    private int lastClickPosition;


    public ConstellationAdapter(Activity activity) {
        super(activity);
    }

    public void singleChoose(int position) {
        lastClickPosition = position;
        // A full redraw is needed so that both the previously selected row and the newly chosen
        // row repaint.
        notifyDataSetChanged();
    }


    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.layout_industry, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(final BaseRecyclerViewHolder holder, final int position) {
        ((SViewHolder) holder).setContent(getItem(position),position);
    }


    protected class SViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.llyt)
        LinearLayout layout;
        public SViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        private void setContent(final ConstellationBean mBean, int position){
            // Selection is recomputed from the position on each bind, so a recycled row never
            // carries a stale highlight.
            if (position == lastClickPosition) {
                layout.setSelected(true);
            } else {
                layout.setSelected(false);
            }
            if (layout.isSelected()) {
                layout.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.bg_video_tab));
            } else {
                layout.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.llyt_no));
            }
            tvName.setText(mBean.getName());

            // A tap does not change the selected flag; it only reapplies the matching background,
            // and the selection moves only through singleChoose.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //单选后不再取消回去
                    if (layout.isSelected()) {
                        layout.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.bg_video_tab));
                    } else {
                        layout.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.llyt_no));
                    }
                    // The listener belongs to the base adapter and may be unset.
                    if (mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }

                }
            });
        }
    }



}
