/*
 * Shows a list of RecordBean.DataBean entries. Each row gives the entry's remark, creation time
 * and money change as text. The base adapter inflates item_record for each holder and passes the
 * bean at the bound position to SViewHolder.setContent.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.RecordBean;

public class RecordAdapter extends AFinalRecyclerViewAdapter<RecordBean.DataBean> {

      public RecordAdapter(Activity activity) {
        super(activity);

    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.item_record, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        SViewHolder vh = (SViewHolder) holder;
        vh.setContent(getItem(position), position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_tit)
        TextView tvTit;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public SViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * All three text views are overwritten on every bind, so a recycled row shows only the
         * current entry.
         */
        private void setContent(final RecordBean.DataBean bean, int position) {
           tvTit.setText(bean.getRemark());
           tvTime.setText(bean.getCreate_time());
           tvMoney.setText(bean.getChange_money());
        }
    }
}
