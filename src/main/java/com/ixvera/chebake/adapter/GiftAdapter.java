/*
 * Shows GiftListBean.RoseBean items as rows of the layout_gift layout on top of
 * AFinalRecyclerViewAdapter, which supplies the inflater, activity, item lookup and click listener
 * used here. Each bind hands the item and its position to the holder. The holder sets the name,
 * passes the icon and a mipmap fallback to ImageUtils.getPic, and attaches a click that reports
 * the view, position and item.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.GiftListBean;
import com.ixvera.commoncore.utils.ImageUtils;

public class GiftAdapter extends AFinalRecyclerViewAdapter<GiftListBean.RoseBean> {
    private int lastClickPosition;

    public GiftAdapter(Activity activity) {
        super(activity);
    }

    public void singleChoose(int position) {
        this.lastClickPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.layout_gift, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SViewHolder) holder).setContent(getItem(position), position);
    }

    /**
     * Declared as an inner, non-static class so it can reach m_Activity and mOnItemClickListener
     * of the enclosing adapter.
     */
    protected class SViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(GiftListBean.RoseBean mBean, int position) {

            tvName.setText(mBean.getName());
            ImageUtils.getPic(mBean.getIcon(), ivAvatar, m_Activity, R.mipmap.iv_colours);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the row was bound still
                    // receives the click; with none set, clicks are ignored.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });

        }
    }
}
