/*
 * Shows a list of events, one row per EventBean.DataBean, with image, title, condition, deadline,
 * status, sign-up mark, address and remaining places. Tapping a row opens EventParticularsActivity
 * with the row's bean passed in the intent.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.EventBean;
import com.ixvera.chebake.ui.discount.discounttype.EventParticularsActivity;
import com.bumptech.glide.Glide;

public class EventAdapter extends AFinalRecyclerViewAdapter<EventBean.DataBean> {

    public EventAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int position) {
        // Every row uses item_buck_event, and the position argument is not used.
        return new SViewHolder(m_Inflater.inflate(R.layout.item_buck_event, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {

        SViewHolder sViewHolder = (SViewHolder) holder;
        sViewHolder.setContent(getItem(position), position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_head_event)
        ImageView ivHeadEvent;
        @BindView(R.id.tv_name_event)
        TextView tvNameEvent;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_motorcycle_event)
        TextView tvMotorcycleEvent;
        @BindView(R.id.tv_time_event)
        TextView tvTimeEvent;
        @BindView(R.id.tv_collect_event)
        TextView tvCollectEvent;
        @BindView(R.id.tv_site)
        TextView tvSite;
        @BindView(R.id.tv_num)
        TextView tvNum;

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called on each bind. The row listener is replaced each time so it carries the bean now
         * shown.
         */
        private void setContent(final EventBean.DataBean mBean, final int position) {
            Glide.with(m_Activity).load(mBean.getImg()).into(ivHeadEvent);
            tvNameEvent.setText(mBean.getTitle());
            tvMotorcycleEvent.setText("条件：" + mBean.getCondition());
            tvTimeEvent.setText("截止时间：" + mBean.getEnd_time());
            int intValue = mBean.getStatus();
            // Status 1 shows "in progress" in edit_yellow, and 2 shows "ended" in color_69. Any
            // other value sets neither text nor color here.
            if (intValue== 1) {
                tvCollectEvent.setText("进行中");
                tvCollectEvent.setTextColor(m_Activity.getResources().getColor(R.color.edit_yellow));
            } else if (intValue == 2) {
                tvCollectEvent.setText("已结束");
                tvCollectEvent.setTextColor(m_Activity.getResources().getColor(R.color.color_69));
            }
            // Only joined events (is_join 1) show the "signed up" label. Otherwise the view is
            // hidden, so its "not signed up" text is not seen.
            if (mBean.getIs_join()==1){
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("已报名");
            }else {
                tv_status.setVisibility(View.GONE);
                tv_status.setText("未报名");
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(m_Activity, EventParticularsActivity.class);
                    // The bean travels in the intent under the key "EventBean". putExtra takes it
                    // only as a Serializable or Parcelable value.
                    intent.putExtra("EventBean",mBean);
                    m_Activity.startActivity(intent);

                }
            });

            // Address name and detail are joined with no separator, e.g. "Park" + "Gate 2" gives
            // "ParkGate 2".
            tvSite.setText(mBean.getAddress_name()+mBean.getAddress_detail());
            tvNum.setText("剩余名额"+mBean.getLast_num());
        }
    }
}
