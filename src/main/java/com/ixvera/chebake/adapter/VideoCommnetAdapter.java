/*
 * Shows a video's comments as one flat list that mixes top-level comments (CommentBean, type 1)
 * and replies (CommentChildBean, type 2), each with its own layout. convert picks the branch by
 * item type, loads the round avatar and fills the name, time and content; a reply's name reads as
 * the sender, "回复", then the recipient. Tapping an avatar opens ParticularsActivity for that
 * commenter. On replies, the delete button and the reply area call the Del and Child callbacks
 * with the item's position, so both callbacks must be set before those taps.
 */
package com.ixvera.chebake.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.CommentBean;
import com.ixvera.chebake.bean.CommentChildBean;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.chebake.utils.GlideUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VideoCommnetAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int ITEM_TYPE_PARENT = 1;//一级评论
    public static final int ITEM_TYPE_CHILD = 2;//二级评论
    /**
     * Public fields that are also reachable through the getters and setters; they stay null until
     * set.
     */
    public Child child;
    public Del del;

    public Child getChild() {
        return child;
    }

    public void setChild(Child child) {
        this.child = child;
    }

    public Del getDel() {
        return del;
    }

    public void setDel(Del del) {
        this.del = del;
    }

    public VideoCommnetAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type 1 items must be CommentBean and type 2 items must be CommentChildBean, or the casts
        // in convert fail.
        addItemType(ITEM_TYPE_PARENT, R.layout.item_comment_parent);
        addItemType(ITEM_TYPE_CHILD, R.layout.item_comment_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == ITEM_TYPE_PARENT) {
            ImageView ivHead = helper.getView(R.id.iv_head);
            CommentBean commentBean = (CommentBean) item;
            GlideUtils.loadCircleImage(getContext(), commentBean.getAvatar(), ivHead);
            helper.setText(R.id.tv_name, commentBean.getNickname());
            helper.setText(R.id.tv_time, commentBean.getCreate_time());
            helper.setText(R.id.tv_content, commentBean.getContent());
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击头像
                    int user_id = commentBean.getUid();
                    Intent intent = new Intent(getContext(), ParticularsActivity.class);
                    // Passes the commenter's uid under "id", the key ParticularsActivity is given
                    // elsewhere in this package.
                    intent.putExtra("id", user_id);
                    getContext().startActivity(intent);
                }
            });

        }
        // The item types are exclusive, so only one branch runs; any other type gets a row with
        // nothing filled in.
        if (item.getItemType() == ITEM_TYPE_CHILD) {
            ImageView ivHead = helper.getView(R.id.iv_head);
            Button iv_del = helper.getView(R.id.iv_del_event);
            CommentChildBean commentBean = (CommentChildBean) item;
            GlideUtils.loadCircleImage(getContext(), commentBean.getAvatar(), ivHead);
            helper.setText(R.id.tv_name, commentBean.getNickname() + " 回复 " + commentBean.getTo_user_nickname());
            helper.setText(R.id.tv_time, commentBean.getCreate_time());
            helper.setText(R.id.tv_content, commentBean.getContent());
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击头像
                    int user_id = commentBean.getUid();
                    Intent intent = new Intent(getContext(), ParticularsActivity.class);
                    intent.putExtra("id", user_id);
                    getContext().startActivity(intent);
                }
            });
            //删除评论
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is looked up with getItemPosition when the tap happens, not
                    // captured when the row is bound.
                    del.del(getItemPosition(item));
                }
            });
            //回复
            helper.getView(R.id.llyt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    child.child(getItemPosition(item));
                }
            });
        }


    }

    /**
     * Told the list position of the reply to delete.
     */
    public interface Del {
        void del(int position);

    }

    /**
     * Told the list position of the reply that was tapped so it can be answered.
     */
    public interface Child {
        void child(int position);

    }


}
