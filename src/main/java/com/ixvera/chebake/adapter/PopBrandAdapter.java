/*
 * Lists BrandBean items as text rows, each showing its brand. A tap passes the row's view,
 * position and bean to the item-click listener held by the base adapter.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.BrandBean;

public class PopBrandAdapter extends AFinalRecyclerViewAdapter<BrandBean> {
    public PopBrandAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params, and the RecyclerView itself attaches the row.
        return new SViewHolder(m_Inflater.inflate(R.layout.item_pop_classify, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        SViewHolder sHolder = (SViewHolder) holder;
        BrandBean bean = getItem(position);
        sHolder.setContent(bean, position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_pop_content)
        TextView tvPopContent;

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(BrandBean mBean, int position) {
            String str = mBean.getBrand();
            tvPopContent.setText(str);
            // The listener is replaced on every bind, so position and mBean match the latest bind
            // of this holder. If no listener is registered, a tap does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
