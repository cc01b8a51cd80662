/*
 * Shows a half-screen popup that lists a video's comments, posts a new comment or a reply, and
 * deletes the user's own comments. getCommentList fetches a page, and loadingDataSuccess flattens
 * it into mCommentList so that each parent comment is followed by its child replies; the adapter
 * reads that same list. Item clicks change parentId and toUserId, and addComment sends them. After
 * a send or a close they return to the defaults given through setParentId and setToUserId. Each
 * successful post or delete reloads page 1 and posts an RxBus event tagged with the video id, so
 * setVideoId must be called before any list is loaded.
 */
package com.ixvera.chebake.ui.playvideo;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.chebake.MyApplication;
import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.VideoCommnetAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.CommentBean;
import com.ixvera.chebake.bean.CommentChildBean;
import com.ixvera.chebake.bean.CommentInfoBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.YUtils;
import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import razerdp.basepopup.BasePopupWindow;

public class CommentPop extends BasePopupWindow implements View.OnClickListener {

    private Activity context;
    public EditText etInputComment;
    /**
     * Backing list shared with the adapter. It holds CommentBean entries (item type 1), each
     * followed by its CommentChildBean replies (item type 2), so positions from adapter callbacks
     * index straight into it.
     */
    private List<MultiItemEntity> mCommentList = new ArrayList<>();
    private TextView tvComment;
    private RecyclerView rvComment;
    private SmartRefreshLayout smartRefreshLayout;
    private TextView tvMsg;

    private VideoCommnetAdapter videoCommnetAdapter;

    /**
     * These options decide in loadingDataSuccess whether a page replaces the list (first load and
     * refresh) or is appended to it (load more).
     */
    public static final int OPTION_FIRST_LOADING = 1;//第一次
    public static final int OPTION_REFRESH = 2;//下拉刷新
    public static final int OPTION_LOADING = 3;//加载更多
    /**
     * Last page that was shown. It is 0 until the first non-empty load, is reset to 1 by each
     * non-empty first load or refresh, and goes up by one for each non-empty load-more.
     */
    private int nowPage = 0;//当前的页码

    private String parentId;
    private String toUserId;
    private String videoId;

    /**
     * Defaults for the reply target. parentId and toUserId go back to these after a comment is
     * sent or the popup is closed with the delete icon.
     */
    private String videoParentId = "";
    private String videoToUserId = "";

    /**
     * Total comment count taken from the last successful list response.
     */
    private int commentNum = 0;

    /**
     * Sets both the default and the current target user, so new comments go to this user until an
     * item click changes it.
     */
    public void setToUserId(String id) {
        videoToUserId = id;
        this.toUserId = videoToUserId;
    }

    /**
     * Like setToUserId, this stores the id as both the default and the current parent.
     */
    public void setParentId(String id) {
        videoParentId = id;
        this.parentId = videoParentId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Registers with RxBus before building the views. The Activity is kept for toasts, the
     * keyboard helpers and the delete dialog, which casts it to AppCompatActivity.
     */
    public CommentPop(Activity context) {
        super(context);
        RxBus.get().register(this);
        this.context = context;
        initView();
    }

    public CommentPop(Activity context, TextView tvMsg) {
        super(context);
        RxBus.get().register(this);
        this.context = context;
        this.tvMsg = tvMsg;
        initView();
    }

    private void initView() {
        View view = getContentView();
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        tvComment = view.findViewById(R.id.tv_comment_num);
        rvComment = view.findViewById(R.id.rv_comment);
        TextView tvSend = view.findViewById(R.id.tv_send);
        etInputComment = view.findViewById(R.id.et_input_comment);
        smartRefreshLayout = view.findViewById(R.id.refresh_layout);

        RelativeLayout relativeLayout = view.findViewById(R.id.rl_parent);
        ViewGroup.LayoutParams linearParams = relativeLayout.getLayoutParams();
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Width fills the parent and height is half the screen height, e.g. 1000 px on a 2000 px
        // screen.
        linearParams.height = (int) (DensityUtil.getScreenHeight(context) * 0.5);
        relativeLayout.setLayoutParams(linearParams);

        etInputComment.setHint("写评论...");

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always asks for page 1 and replaces the whole list.
                getCommentList(1, OPTION_REFRESH);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one shown. If that page comes back empty,
                // nowPage stays the same, so the next pull asks for the same page again.
                int next_age = nowPage + 1;
                getCommentList(next_age, OPTION_LOADING);
            }
        });

        initCommentRV();
        ivDelete.setOnClickListener(this);
        tvSend.setOnClickListener(this);
    }

    private void initCommentRV() {
        videoCommnetAdapter = new VideoCommnetAdapter(mCommentList);
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        rvComment.setAdapter(videoCommnetAdapter);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_comment_list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Resets the hint and the reply target back to the defaults.
                etInputComment.setHint("写评论...");
                parentId = videoParentId;
                toUserId = videoToUserId;
                dismiss();
                break;
            case R.id.tv_send:
                // The text is trimmed, so input that is only whitespace counts as empty and shows
                // the toast without sending a request.
                String input = etInputComment.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.show(context, "评论内容不能为空");
                } else {
                    addComment(input);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests one page of comments for the current video id and passes the option through to
     * loadingDataSuccess. The item-click, child, long-click and delete handlers are set on the
     * adapter only inside a successful response, and they are set again on each one.
     */
    public void getCommentList(int next_age, int option) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_COMMENTARY_LIST)
                .addParam("video_id", getVideoId())
                .addParam("page", next_age)
                .post()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        CommentInfoBean bean = JSONUtils.jsonString2Bean(data, CommentInfoBean.class);
                        commentNum = bean.getTotal();
                        tvComment.setText("" + commentNum);
                        RxBus.get().post("commentNum", commentNum);
                        loadingDataSuccess(bean.getData(), option);

                        // Tapping a parent comment makes it the reply parent. Tapping a child
                        // reply uses that child's own parent id, so replies attach to the
                        // top-level comment while toUserId names the tapped author; the keyboard
                        // is then shown.
                        videoCommnetAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                if (mCommentList.get(position).getItemType() == 1) {
                                    CommentBean bean = (CommentBean) mCommentList.get(position);
                                    parentId = bean.getId() + "";
                                    toUserId = bean.getUid() + "";
                                    etInputComment.setHint("回复" + bean.getNickname() + "的评论");
                                }
                                if (mCommentList.get(position).getItemType() == 2) {
                                    CommentChildBean bean = (CommentChildBean) mCommentList.get(position);
                                    parentId = bean.getParent_id() + "";
                                    toUserId = bean.getUid() + "";
                                    etInputComment.setHint("回复" + bean.getNickname() + "的评论");
                                }
                                Log.i("comment", parentId + "," + toUserId);
                                YUtils.showInput(etInputComment, context);
                            }
                        });
                        // The adapter's child callback reacts only to child replies and, unlike
                        // the item click, does not open the keyboard.
                        videoCommnetAdapter.setChild(new VideoCommnetAdapter.Child() {
                            @Override
                            public void child(int position) {
                                if (mCommentList.get(position).getItemType() == 2) {
                                    CommentChildBean bean = (CommentChildBean) mCommentList.get(position);
                                    parentId = bean.getParent_id() + "";
                                    toUserId = bean.getUid() + "";
                                    etInputComment.setHint("回复" + bean.getNickname() + "的评论");//子评论
                                }
                            }
                        });
                        // A long press offers deletion only for a parent comment whose uid, turned
                        // into a string, equals the stored user id; the user must confirm in a
                        // dialog first.
                        videoCommnetAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                                if (mCommentList.get(position).getItemType() == 1) {//母评论
                                    CommentBean bean = (CommentBean) mCommentList.get(position);
                                    String str = bean.getUid() + "";
                                    if (str.equals(MyApplication.mPreferenceProvider.getId())) {
                                        int id = bean.getId();
                                        MessageDialog.show((AppCompatActivity) context, "温馨提示", "您确定要删除此评论吗？", "确定", "取消")
                                                .setOnOkButtonClickListener((baseDialog, v) -> {
                                                    // The count passed on covers the parent plus its
                                                    // replies, e.g. a parent with 3 replies gives 4.
                                                    int num = 0;
                                                    if (bean.getChild() != null && bean.getChild().size() > 0) {
                                                        num = bean.getChild().size();
                                                    }
                                                    delete(id + "", num + 1);
                                                    return false;
                                                })
                                                .show();
                                    }
                                }
                                if (mCommentList.get(position).getItemType() == 2) {//子评论
                                    CommentChildBean childBean = (CommentChildBean) mCommentList.get(position);
                                    String str = childBean.getUid() + "";
                                }
                                return false;
                            }
                        });
                        // Deletes a child reply from the adapter's delete callback with no confirm
                        // dialog, and the event always reports a count of 1.
                        videoCommnetAdapter.setDel(new VideoCommnetAdapter.Del() {
                            @Override
                            public void del(int position) {
                                if (mCommentList.get(position).getItemType() == 2) {//子评论
                                    CommentChildBean childBean = (CommentChildBean) mCommentList.get(position);
                                    int id = childBean.getId();

                                    BaseOkHttpClient.newBuilder()
                                            .url(NetUrlUtils.DELETE_VIDEO_COMMENT)
                                            .addParam("comment_id", id)
                                            .post()
                                            .build()
                                            .enqueueNoDialog(context, new BaseCallBack<String>() {

                                                @Override
                                                public void onSuccess(String data, String msg) {
                                                    getCommentList(1, OPTION_FIRST_LOADING);
                                                    RxBus.get().post("deleteUser", videoId + ",1");
                                                }

                                                @Override
                                                public void onError(int code, String msg) {
                                                }

                                                @Override
                                                public void onFailure(Call call, IOException e) {
                                                }
                                            });
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The option is not checked here, so both the refresh indicator and the
                        // load-more indicator are finished as failed.
                        smartRefreshLayout.finishRefresh(false);
                        smartRefreshLayout.finishLoadMore(false);
                        ToastUtils.show(context, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        smartRefreshLayout.finishRefresh(false);
                        smartRefreshLayout.finishLoadMore(false);
                    }
                });
    }

    /**
     * Deletes one comment by id, then reloads page 1 and posts "deleteUser" with "videoId,num",
     * e.g. "42,4" for video 42 and a parent with three replies.
     */
    private void delete(String id, int num) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DELETE_VIDEO_COMMENT)
                .addParam("comment_id", id)
                .post()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        getCommentList(1, OPTION_FIRST_LOADING);
                        RxBus.get().post("deleteUser", videoId + "," + num);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * Sends the text with the current reply target. On success the target, text and hint are
     * reset, the keyboard hides, page 1 reloads and "commentUser" is posted with the video id; an
     * error or failure leaves the typed input in place.
     */
    private void addComment(String input) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_COMMENTARY)
                .addParam("video_id", videoId)
                .addParam("content", input)
                .addParam("parent_id", parentId)
                .addParam("to_user_id", toUserId)
                .post()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        parentId = videoParentId;
                        toUserId = videoToUserId;
                        etInputComment.setText("");
                        etInputComment.setHint("写评论...");
                        YUtils.hideInput(context);

                        getCommentList(1, OPTION_FIRST_LOADING);

                        RxBus.get().post("commentUser", videoId);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * Adds each parent and then its children to mCommentList in order. For example, parent A with
     * replies a1 and a2, then parent B with none, gives A, a1, a2, B.
     */
    private void loadingDataSuccess(List<CommentBean> commentList, int option) {
        switch (option) {
            case OPTION_REFRESH:
            case OPTION_FIRST_LOADING:
                // A first load or refresh clears the list even when the new page is empty, which
                // leaves the list empty.
                smartRefreshLayout.finishRefresh();
                mCommentList.clear();
                if (commentList != null && commentList.size() > 0) {
                    for (int i = 0; i < commentList.size(); i++) {
                        mCommentList.add(commentList.get(i));
                        if (commentList.get(i).getChild() != null && commentList.get(i).getChild().size() > 0) {
                            for (int j = 0; j < commentList.get(i).getChild().size(); j++) {
                                mCommentList.add(commentList.get(i).getChild().get(j));
                            }
                        }
                        // This is set inside the loop, so nowPage becomes 1 only when the page had
                        // at least one comment.
                        nowPage = 1;
                    }

                }
                videoCommnetAdapter.notifyDataSetChanged();
                break;
            case OPTION_LOADING:
                smartRefreshLayout.finishLoadMore();
                if (commentList != null && commentList.size() > 0) {
                    for (int i = 0; i < commentList.size(); i++) {
                        mCommentList.add(commentList.get(i));
                        if (commentList.get(i).getChild() != null && commentList.get(i).getChild().size() > 0) {
                            for (int j = 0; j < commentList.get(i).getChild().size(); j++) {
                                mCommentList.add(commentList.get(i).getChild().get(j));
                            }
                        }
                    }
                    // nowPage goes up only for a non-empty page, so it counts only pages that
                    // actually added items.
                    nowPage++;
                }
                videoCommnetAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
