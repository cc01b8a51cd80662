/*
 * Feeds a list of FeedBackBean titles into a vlayout DelegateAdapter section, one TextView row
 * each, with one row marked selected. setDatas replaces the list and singleChoose moves the
 * selected position, and both redraw every row. onBindViewHolder compares each position with
 * lastClickPosition to set the selected state. It also wires a click that recolours the text and
 * passes the position and the whole list to the OnClick callback. The LayoutHelper given to the
 * constructor is handed back unchanged to vlayout.
 */
package com.ixvera.chebake.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.FeedBackBean;

import java.util.ArrayList;
import java.util.List;

public class FeedBackAdapter extends DelegateAdapter.Adapter<FeedBackAdapter.MyViewHolder> {
    /**
     * Starts at 0, so row 0 shows as selected until singleChoose is called.
     */
    private int lastClickPosition;
    private Context mContext;
    private List<FeedBackBean> mList = new ArrayList<>();

    private LayoutInflater mInflater;

    private LayoutHelper mLayoutHelper;

    OnClick onClick;

    public FeedBackAdapter(Context context, LayoutHelper layoutHelper) {
        mContext = context;
        if (mInflater==null)
            mInflater = LayoutInflater.from(mContext);
        mLayoutHelper = layoutHelper;
    }

    public void setDatas(List<FeedBackBean> list) {
        // Keeps the caller's list itself rather than a copy, so later changes to it appear on the
        // next bind; null is allowed and gives zero rows.
        mList = list;
        notifyDataSetChanged();
    }
    public void singleChoose(int position) {
        this.lastClickPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_feedback_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Guards a null or empty list, though getItemCount already reports 0 rows in both cases.
        if (mList==null||mList.isEmpty())return;

        holder.tv_feedback.setText(mList.get(position).getTitle());

        if (position==lastClickPosition){
            holder.tv_feedback.setSelected(true);
        }else {
            holder.tv_feedback.setSelected(false);
        }


        holder.tv_feedback.setText(mList.get(position).getTitle());
        holder.tv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.tv_feedback.isClickable()){
                    holder.tv_feedback.setTextColor(mContext.getResources().getColor(R.color.qr_code_state));
                }
                // The callback must be set through setOnClick before any row is clicked, since it
                // is called here without a null check.
                onClick.onItemClick(position,mList);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList!=null?mList.size():0;
    }

    /**
     * Returns the helper passed to the constructor.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    public static class MyViewHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.tv_feedback)
        TextView tv_feedback;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOnClick(OnClick onClick)
    {
        this.onClick =onClick;
    }

    public interface OnClick {
        void onItemClick(int position, List<FeedBackBean> list);
    }

}
