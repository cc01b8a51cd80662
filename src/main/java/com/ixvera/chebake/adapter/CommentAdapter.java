/*
 * Lists comments in a RecyclerView using item_comment rows, where each holder shows the comment's
 * avatar, nickname and text and sends taps on to other screens. A row tap opens DetailsActivity
 * with the comment's id, and an avatar tap opens ParticularsActivity with the comment's user id;
 * both are passed as the int extra "id".
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.CommentListBean;
import com.ixvera.chebake.ui.DetailsActivity;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;

public class CommentAdapter extends AFinalRecyclerViewAdapter<CommentListBean.DataBean> {


    /**
     * m_Inflater and m_Activity, used below, are not declared in this class and come from the base
     * adapter.
     */
    public CommentAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        View view = m_Inflater.inflate(R.layout.item_comment, parent, false);
        return new CommentAdapter.SViewHolder(view);
    }

    /**
     * The cast is valid because onCreateCustomerViewHolder here only creates SViewHolder.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((CommentAdapter.SViewHolder) holder).setContent(getItem(position), position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_head_comment)
        CircleImageView ivHeadComment;
        @BindView(R.id.tv_name_comment)
        TextView tvNameComment;
        @BindView(R.id.tv_motorcycle_comment)
        TextView tvMotorcycleComment;

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final CommentListBean.DataBean mBean, int position) {
            // Glide replaces any earlier load aimed at this view, so a recycled row does not keep
            // a previous row's avatar request.
            Glide.with(m_Activity).load(mBean.getHead_img()).into(ivHeadComment);
            tvNameComment.setText(mBean.getUser_nickname());
            tvMotorcycleComment.setText(mBean.getContent());

            //item的点击事件(跳转评论 回复)
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comment's own id, not its user id, is passed as "id".
                    int id =mBean.getId();
                    Intent intent = new Intent(m_Activity, DetailsActivity.class);
                    intent.putExtra("id",id);
                    m_Activity.startActivity(intent);
                }
            });

            //头像点击事件
            ivHeadComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int user_id =mBean.getUser_id();
                    Intent intent = new Intent(m_Activity, ParticularsActivity.class);
                    intent.putExtra("id",user_id);
                    m_Activity.startActivity(intent);
                }
            });
        }
    }
}
