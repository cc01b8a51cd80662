/*
 * Renders recharge amounts as selectable tiles in a vlayout DelegateAdapter, using the
 * LayoutHelper supplied by the caller. The list and the selected position are set from outside:
 * setDatas replaces the list and singleChoose marks one position, and both redraw every row. A
 * bound row shows the amount and bonus coins and draws the selected background for the chosen
 * position. On click it passes its position and the whole list to the OnClick listener; the
 * selection moves only when singleChoose is called.
 */
package com.ixvera.chebake.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.RechargeMoneyBean;

import java.util.ArrayList;
import java.util.List;

public class RechargeMoneyAdapter extends DelegateAdapter.Adapter<RechargeMoneyAdapter.MyViewHolder> {

    private LayoutHelper mLayoutHelper;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<RechargeMoneyBean> mList = new ArrayList<>();
    /**
     * Starts at 0, so the first item is drawn as selected until singleChoose is called.
     */
    private int lastClickPosition;
    OnClick onClick;

    public RechargeMoneyAdapter(Context context, LayoutHelper layoutHelper) {
        mContext = context;
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }
        this.mLayoutHelper = layoutHelper;
    }

    /**
     * Keeps the caller's list itself rather than a copy; null is allowed and yields zero items.
     */
    public void setDatas(List<RechargeMoneyBean> list) {
        mList = list;
        notifyDataSetChanged();
    }


    public void singleChoose(int position) {
        lastClickPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the mLayoutHelper given to the constructor.
        return mLayoutHelper;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.layout_recharge_list_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // With a null or empty list nothing is bound, and getItemCount also returns 0 in that
        // case.
        if (mList != null && !mList.isEmpty()) {
            if (position == lastClickPosition) {
                holder.tvFeedback.setSelected(true);
            } else {
                holder.tvFeedback.setSelected(false);
            }
            // The background follows the selected flag just set. For example, with
            // lastClickPosition 2 only the row at position 2 gets iv_bg_money and the rest get
            // llyt_no.
            if (holder.tvFeedback.isSelected()) {
                holder.tvFeedback.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.iv_bg_money));
            } else {
                holder.tvFeedback.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.llyt_no));
            }
            holder.textView.setText("￥"+mList.get(position).getMoney());
            holder.tvNumber.setText(mList.get(position).getAdd_money() + "个巴克币");
            holder.tvFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.tvFeedback.isSelected()) {
                        holder.tvFeedback.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.iv_bg_money));
                    } else {
                        holder.tvFeedback.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.llyt_no));
                    }
                    // setOnClick must have been called before any tap, since onClick is used
                    // without a null check. position is the one captured at binding time.
                    onClick.onItemClick(position, mList);
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public static class MyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.llyt_ten)
        RelativeLayout tvFeedback;
        @BindView(R.id.tv_money)
        TextView textView;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onItemClick(int position, List<RechargeMoneyBean> list);
    }

}
