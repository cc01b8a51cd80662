/*
 * Lists blacklisted users, one BlackListBean.DataBean per layout_black_list_item row, showing a
 * Glide-loaded avatar and the nickname. The row's one button reports taps through the inherited
 * mOnItemClickListener with the bind position and the bean, so the caller decides what the tap
 * does.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.BlackListBean;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;

public class BlackRlvListAdapter extends AFinalRecyclerViewAdapter<BlackListBean.DataBean>{
    public BlackRlvListAdapter(Activity pActivity) {
        super(pActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false: the RecyclerView adds the row itself and only its layout params come
        // from parent.
        return new SViewHolder(m_Inflater.inflate(R.layout.layout_black_list_item, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        SViewHolder mHolder = (SViewHolder) holder;
        // getItem comes from the base adapter. The bean and position passed here are what the
        // row's button reports.
        mHolder.setContent(getItem(position),position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_head_black)
        CircleImageView ivHeadBlack;
        @BindView(R.id.tv_name_black)
        TextView tvNameBlack;
        @BindView(R.id.btn_lahei_black)
        Button btnLaheiBlack;

        public SViewHolder(View view) {
            super(view);
            // Fills ivHeadBlack, tvNameBlack and btnLaheiBlack through the matching _ViewBinding
            // class before setContent uses them.
            ButterKnife.bind(this, view);
        }

        private void setContent(BlackListBean.DataBean mBean,int position){
            Glide.with(m_Activity)
                    .load(mBean.getHead_img())
                    .into(ivHeadBlack);
            // Concatenating "" makes a String, so a null nickname shows as the text "null".
            tvNameBlack.setText(mBean.getUser_nickname()+"");
            btnLaheiBlack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the button tap is ignored.
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(v,position,mBean);
                    }
                }
            });
        }
    }
}
