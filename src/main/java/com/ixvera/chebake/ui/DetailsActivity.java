/*
 * Shows one dynamic post, selected by the "id" extra, with its comment thread, and lets the user
 * comment, reply and delete. getDetails fills the header views from the details request and
 * records the post author. getComments builds one flat list in which each top-level comment is
 * followed by its replies, and the adapter shows that list. Taps, sends and deletes all work
 * through the shared fields parentId, toUserId and mPage. A successful send or delete resets mPage
 * and reloads the comments from the first page, so the list always matches what the server holds.
 */
package com.ixvera.chebake.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ixvera.chebake.MyApplication;
import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.DetailCommnetAdapter;
import com.ixvera.chebake.adapter.GridViewAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.BuckCircleBean;
import com.ixvera.chebake.bean.CommentListBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.SPUtils;
import com.ixvera.chebake.utils.YUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Detail of one dynamic post (extra "id"): the post as in the feed, then its comments with their
 * replies flattened into one list (DetailCommnetAdapter). Tapping a comment or a reply addresses
 * the next send to it; a reply's delete button and a long press on my own comment delete it.
 */
public class DetailsActivity extends BaseActivity {

    /**
     * Post id from the intent extra, 0 when the extra is absent. It is sent as "id" by the
     * details, comment list and publish requests.
     */
    private int id;
    private SmartRefreshLayout srlDetails;
    private EditText etInputComment;
    private TextView tvCommentNum;
    /**
     * Mixes CommentListBean.DataBean rows (item type 1) with their ChildBean replies. Adapter
     * positions index straight into this list, so each handler's cast depends on which kind of row
     * sits at that position.
     */
    private final List<MultiItemEntity> mCommentList = new ArrayList<>();
    private DetailCommnetAdapter commentAdapter;
    /**
     * Page of comments last requested. Refresh, send and delete set it back to PAGE_INIT before
     * reloading, and the failure callbacks step it back after a failed later page.
     */
    private int mPage = CommonConfig.PAGE_INIT;
    /**
     * Target of the next send; parent "0" is a comment on the post itself, to its author.
     */
    private String parentId = "0";
    /**
     * Read by addComment only while parentId is not "0".
     */
    private String toUserId = "";
    /**
     * Filled in by getDetails from the post's user_id. It is the receiver of a top-level comment.
     */
    private String authorId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected void initData() {
        initTitle("动态详情");
        id = getIntent().getIntExtra("id", 0);
        srlDetails = findViewById(R.id.srl_details);
        etInputComment = findViewById(R.id.et_input_comment);
        tvCommentNum = findViewById(R.id.tv_comment_num);
        RecyclerView rclComment = findViewById(R.id.rcl_comment_details);
        rclComment.setLayoutManager(new LinearLayoutManager(mContext));
        commentAdapter = new DetailCommnetAdapter(mCommentList);
        rclComment.setAdapter(commentAdapter);
        // A row tap and a child tap both go through replyTo with the adapter position, so both
        // kinds of row are handled by item type.
        commentAdapter.setOnItemClickListener((adapter, view, position) -> replyTo(position));
        commentAdapter.setChild(this::replyTo);
        // The delete callback casts its position to ChildBean, so it depends on being raised from
        // reply rows only.
        commentAdapter.setDel(position -> {
            CommentListBean.DataBean.ChildBean child = (CommentListBean.DataBean.ChildBean) mCommentList.get(position);
            delete(child.getId());
        });
        commentAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Only top-level comments are checked, and only those whose user_id matches the
            // logged-in id. Any other row returns false and the long press stays unhandled.
            if (mCommentList.get(position).getItemType() == 1) {
                CommentListBean.DataBean bean = (CommentListBean.DataBean) mCommentList.get(position);
                if (String.valueOf(bean.getUser_id()).equals(MyApplication.mPreferenceProvider.getId())) {
                    MessageDialog.show(this, "温馨提示", "您确定要删除此评论吗？", "确定", "取消")
                            .setOnOkButtonClickListener((baseDialog, v) -> {
                                delete(bean.getId());
                                return false;
                            })
                            .show();
                    // Returning true reports the long press as handled.
                    return true;
                }
            }
            return false;
        });
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            // The text is trimmed, so input made only of spaces counts as empty and nothing is
            // sent.
            String input = etInputComment.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                ToastUtils.show(mContext, "评论内容不能为空");
            } else {
                addComment(input);
            }
        });
        srlDetails.setOnRefreshListener(refreshLayout -> {
            // A pull refresh reloads the post header too. mPage has to be reset before
            // getComments, because the request reads mPage when it is built.
            getDetails();
            mPage = CommonConfig.PAGE_INIT;
            getComments();
        });
        srlDetails.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request. onError and onFailure lower it again, so the
            // next pull asks for the same page.
            mPage++;
            getComments();
        });
        getDetails();
        getComments();
    }

    /**
     * A comment is answered under itself; a reply is answered under that reply, to its writer.
     */
    private void replyTo(int position) {
        MultiItemEntity item = mCommentList.get(position);
        // Type 1 is a top-level comment and anything else is a reply. Both branches set the same
        // fields and hint, and only the cast differs.
        if (item.getItemType() == 1) {
            CommentListBean.DataBean bean = (CommentListBean.DataBean) item;
            parentId = bean.getId() + "";
            toUserId = bean.getUser_id() + "";
            etInputComment.setHint("回复" + bean.getUser_nickname() + "的评论");
        } else {
            CommentListBean.DataBean.ChildBean bean = (CommentListBean.DataBean.ChildBean) item;
            parentId = bean.getId() + "";
            toUserId = bean.getUser_id() + "";
            etInputComment.setHint("回复" + bean.getUser_nickname() + "的评论");
        }
        YUtils.showInput(etInputComment, mContext);
    }

    private void getDetails() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DYNAMIC_DETAILS)
                .addParam("id", id)
                .addParam("lat", SPUtils.getInstance().get(mContext, "latitude", "0.00"))
                .addParam("lon", SPUtils.getInstance().get(mContext, "longitude", "0.00"))
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        BuckCircleBean.DataBean bean = JSONUtils.jsonString2Bean(data, BuckCircleBean.DataBean.class);
                        authorId = bean.getUser_id() + "";
                        Glide.with(mContext).load(bean.getHead_img()).into((ImageView) findViewById(R.id.iv_head_details));
                        ((TextView) findViewById(R.id.tv_name_details)).setText(bean.getUser_nickname());
                        ((TextView) findViewById(R.id.tv_motorcycle_details)).setText(bean.getCar_info());
                        ((TextView) findViewById(R.id.tv_content_details)).setText(bean.getContent());
                        ((TextView) findViewById(R.id.tv_message_details)).setText(bean.getCreate_time() + "发布" + "  |  " + bean.getDistance() + "KM");
                        RecyclerView rclImg = findViewById(R.id.rcl_img_details);
                        // Three image columns. A new adapter is set on every load, so a refresh
                        // replaces the images instead of adding to the old ones.
                        rclImg.setLayoutManager(new GridLayoutManager(mContext, 3));
                        GridViewAdapter imageAdapter = new GridViewAdapter(mContext);
                        rclImg.setAdapter(imageAdapter);
                        // With a null image list the grid keeps its new, empty adapter.
                        if (bean.getImages_url() != null) {
                            imageAdapter.appendToList(bean.getImages_url());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * Page 1 replaces the list, a later page is appended; each comment is followed by its replies.
     */
    private void getComments() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COMMENT_LIST)
                .addParam("id", id)
                .addParam("page", mPage)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<CommentListBean.DataBean> comments = JSONUtils.parserArray(data, "data", CommentListBean.DataBean.class);
                        // The count shown comes from the response's "total" field and not from the
                        // list size, which also counts replies.
                        tvCommentNum.setText("评论 " + JSON.parseObject(data).getIntValue("total"));
                        // Page 1 clears the list and ends the refresh, even when it is empty. A
                        // later page that comes back empty or null ends loading with no more data,
                        // and any other later page ends loading normally.
                        if (mPage == CommonConfig.PAGE_INIT) {
                            mCommentList.clear();
                            srlDetails.finishRefresh();
                        } else if (comments == null || comments.isEmpty()) {
                            srlDetails.finishLoadMoreWithNoMoreData();
                        } else {
                            srlDetails.finishLoadMore();
                        }
                        if (comments != null) {
                            // Flattening: comment A with replies a1 and a2, then comment B,
                            // becomes the rows A, a1, a2, B.
                            for (CommentListBean.DataBean comment : comments) {
                                mCommentList.add(comment);
                                if (comment.getChild() != null) {
                                    mCommentList.addAll(comment.getChild());
                                }
                            }
                        }
                        commentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Undoes the increment made by load more. Page 1 is never lowered below
                        // PAGE_INIT.
                        if (mPage > CommonConfig.PAGE_INIT) {
                            mPage--;
                        }
                        // Both indicators are finished, because the failed call may have come from
                        // either a refresh or a load more.
                        srlDetails.finishRefresh();
                        srlDetails.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (mPage > CommonConfig.PAGE_INIT) {
                            mPage--;
                        }
                        srlDetails.finishRefresh();
                        srlDetails.finishLoadMore();
                    }
                });
    }

    private void addComment(String input) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PUBLISH_COMMENT)
                .addParam("id", id)
                .addParam("content", input)
                .addParam("parent_id", parentId)
                .addParam("to_user_id", parentId.equals("0") ? authorId : toUserId)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The target goes back to the post. toUserId is left as it is, because it
                        // is read only while parentId is not "0".
                        parentId = "0";
                        etInputComment.setText("");
                        etInputComment.setHint("写评论...");
                        YUtils.hideInput(mContext);
                        // Reloading from the first page brings the new comment in.
                        mPage = CommonConfig.PAGE_INIT;
                        getComments();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * Deletes by comment id. Both the reply delete button and the long press on my own top-level
     * comment use it.
     */
    private void delete(int commentId) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DELETE)
                .addParam("comment_id", commentId)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtils.show(mContext, msg);
                        // After a delete the rows shift, so the whole list is rebuilt from the
                        // first page instead of removing a single row.
                        mPage = CommonConfig.PAGE_INIT;
                        getComments();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
