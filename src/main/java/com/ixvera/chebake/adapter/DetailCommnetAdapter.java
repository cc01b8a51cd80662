/*
 * Lays out a comment thread as one flat multi-type list, where items of type 1 are top-level
 * comments cast to CommentListBean.DataBean and drawn with item_comment_parent. Items of type 2
 * are replies cast to the nested ChildBean and drawn with item_comment_child. Both kinds show a
 * circular avatar, nickname, time and content, and tapping the avatar opens ParticularsActivity
 * with that user's id. Reply rows report their current adapter position to the Del callback when
 * the delete button is tapped and to the Child callback when the row body is tapped. Both
 * callbacks are called without a null check, so they must be set before such taps.
 */
package com.ixvera.chebake.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.CommentListBean;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.chebake.utils.GlideUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DetailCommnetAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * convert compares item types against the literals 1 and 2, so these constants must keep those
     * values.
     */
    public static final int ITEM_TYPE_PARENT = 1;
    public static final int ITEM_TYPE_CHILD = 2;
    /**
     * This callback receives a reply row's position when the row body is tapped.
     */
    public Child child;//子项点击



    public Child getChild() {
        return child;
    }

    public void setChild(Child child) {
        this.child = child;
    }

    //点击子项
    public interface Child {
        void child(int pos);
    }
    /**
     * This callback receives a reply row's position when its delete button is tapped.
     */
    public Del del;//删除按钮

    public Del getDel() {
        return del;
    }

    public void setDel(Del del) {
        this.del = del;
    }

    //删除我的评论
    public interface Del {
        void del(int pos);
    }

    public DetailCommnetAdapter(List<MultiItemEntity> list) {
        super(list);
        // Each item's getItemType selects which of these two layouts its row is inflated from.
        addItemType(ITEM_TYPE_PARENT, R.layout.item_comment_parent);
        addItemType(ITEM_TYPE_CHILD, R.layout.item_comment_child);



    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Any item reporting type 1 must be a DataBean, otherwise the cast throws
        // ClassCastException.
        if (item.getItemType() == 1) {
            final ImageView iv_head = helper.getView(R.id.iv_head);
            final CommentListBean.DataBean commentBean = (CommentListBean.DataBean) item;
            GlideUtils.loadCircleImage(getContext(), commentBean.getHead_img(), iv_head);

            helper.setText(R.id.tv_name, commentBean.getUser_nickname());
            helper.setText(R.id.tv_time, commentBean.getCreate_time());
            helper.setText(R.id.tv_content, commentBean.getContent());


            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int id = commentBean.getUser_id();
                    Intent intent = new Intent(getContext(), ParticularsActivity.class);
                    intent.putExtra("id", id);
                    getContext().startActivity(intent);



                }
            });
        }

        if (item.getItemType() == 2) {
            final ImageView iv_head = helper.getView(R.id.iv_head);
            Button iv_del_event = helper.getView(R.id.iv_del_event);
            // Replies are the nested ChildBean type, so a type 2 item has to be that class for the
            // cast to succeed.
            final CommentListBean.DataBean.ChildBean commentBean = (CommentListBean.DataBean.ChildBean) item;
            GlideUtils.loadCircleImage(getContext(), commentBean.getHead_img(), iv_head);
            // The title names the replier, a fixed separator word, then the user being replied to.
            helper.setText(R.id.tv_name, commentBean.getUser_nickname() + " 回复 " + commentBean.getTo_user_nickname());
            helper.setText(R.id.tv_time, commentBean.getCreate_time());
            helper.setText(R.id.tv_content, commentBean.getContent());



            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int id = commentBean.getUser_id();
                    Intent intent = new Intent(getContext(), ParticularsActivity.class);
                    intent.putExtra("id", id);
                    getContext().startActivity(intent);



                }
            });
            iv_del_event.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up when the button is tapped, so it stays correct
                    // after earlier rows move. It indexes the whole flat list, parents included;
                    // for example, the first reply under the first comment reports 1.
                    del.del(getItemPosition(item));
                }
            });

            helper.getView(R.id.llyt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the llyt container reports the same flat-list position,
                    // also looked up at tap time.
                    child.child(getItemPosition(item));
                }
            });
        }
    }
}
