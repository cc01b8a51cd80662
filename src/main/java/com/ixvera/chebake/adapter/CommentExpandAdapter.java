/*
 * Backs an ExpandableListView of comments: each entry of the supplied list is a group, and the
 * entries of its getChild() list are that group's children, the replies. Group and reply rows are
 * inflated only when no recycled row is offered, and their subviews are cached in a holder stored
 * as the view tag. On every bind the row is refilled with the avatar loaded through Glide, the
 * nickname and the content. Tapping an avatar in either kind of row opens ParticularsActivity with
 * that poster's user id under the "id" extra.
 */
package com.ixvera.chebake.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.CommentListBean;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class CommentExpandAdapter extends BaseExpandableListAdapter {
    private final static String TAG = "CommentExpandAdapter";

    private Context context;
    /**
     * The caller's list is kept without copying, and group positions index straight into it.
     */
    private List<CommentListBean.DataBean> commentBeanList;
    private int pageIndex = 1;
    boolean isLike = false;

    public CommentExpandAdapter(Context context, List<CommentListBean.DataBean> commentBeanList) {
        this.context = context;
        this.commentBeanList = commentBeanList;
    }

    @Override
    public int getGroupCount() {
        return commentBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null reply list counts as zero children, so a comment without replies has no child
        // rows to expand.
        if (commentBeanList.get(groupPosition).getChild() == null) {
            return 0;
        } else {
            return commentBeanList.get(groupPosition).getChild().size() > 0 ? commentBeanList.get(groupPosition).getChild().size() : 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // This relies on the group having a non-null reply list, which holds because
        // getChildrenCount reports zero children when that list is null.
        return commentBeanList.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are just positions, so a comment's id changes when comments are inserted or
        // removed ahead of it.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The base class packs the group and child positions into one long, so a child id never
        // equals a group id.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // Only a fresh row is inflated and given a holder; a recycled row reuses the holder from
        // its tag and skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_item_layout, parent, false);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // The launcher icon is shown when the avatar cannot be loaded, and the image is cropped to
        // fill the circular view.
        Glide.with(context).load(commentBeanList.get(groupPosition).getHead_img()).error(R.mipmap.ic_launcher).centerCrop().into(groupHolder.logo);
        groupHolder.tv_name.setText(commentBeanList.get(groupPosition).getUser_nickname());
        groupHolder.tv_content.setText(commentBeanList.get(groupPosition).getContent());


        // The listener is replaced on every bind and reads the user id by position when tapped, so
        // a recycled row opens the profile of the comment it currently shows.
        groupHolder.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = commentBeanList.get(groupPosition).getUser_id();
                Intent intent = new Intent(context, ParticularsActivity.class);
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;

        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_reply_item_layout, parent, false);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        // The title puts the replier's nickname, then a fixed separator word, then the nickname of
        // the user being replied to.
        String userName = commentBeanList.get(groupPosition).getChild().get(childPosition).getUser_nickname() + " 回复 " +
                commentBeanList.get(groupPosition).getChild().get(childPosition).getTo_user_nickname();
        if (!TextUtils.isEmpty(userName)) {
            childHolder.tv_name.setText(userName + ":");
        } else {
            childHolder.tv_name.setText("无名:");
        }
        childHolder.tv_content.setText(commentBeanList.get(groupPosition).getChild().get(childPosition).getContent());
        //设置回复人的头像
        Glide.with(context).load(commentBeanList.get(groupPosition).getChild().get(childPosition).getHead_img()).error(R.mipmap.ic_launcher).centerCrop().into(childHolder.logo);

        // The listener is rebound per child so the tapped avatar resolves to this reply's user id,
        // not to that of an earlier occupant of the recycled row.
        childHolder.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id= commentBeanList.get(groupPosition).getChild().get(childPosition).getUser_id();
                Intent intent=new Intent(context,ParticularsActivity.class);
                intent.putExtra("id",id);
                context.startActivity(intent);
            }
        });

        return convertView;

    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the avatar, name and content views of a group row, so a recycled row skips the
     * lookups.
     */
    private class GroupHolder {

        private CircleImageView logo;
        private TextView tv_name;
        private TextView tv_content;

        public GroupHolder(View view) {
            logo = (CircleImageView) view.findViewById(R.id.comment_item_logo);
            tv_content = (TextView) view.findViewById(R.id.comment_item_content);
            tv_name = (TextView) view.findViewById(R.id.comment_item_userName);
        }
    }

    private class ChildHolder {
        private CircleImageView logo;
        private TextView tv_name;
        private TextView tv_content;

        /**
         * The reply avatar is looked up under the same id, comment_item_logo, that the group
         * layout uses.
         */
        public ChildHolder(View view) {
            tv_name = (TextView) view.findViewById(R.id.reply_item_user);
            tv_content = (TextView) view.findViewById(R.id.reply_item_content);
            logo = (CircleImageView) view.findViewById(R.id.comment_item_logo);
        }
    }

}
