/*
 * Lets a logged-in user pick friends from a paged list that supports pull-to-refresh, then create
 * a group chat with them. The shared list backs the adapter directly, so getGoodsList adds fetched
 * rows to it and then only notifies the adapter. Each checkbox change updates that row's checked
 * flag and rebuilds the ids string from all rows. The confirm button rejects an empty selection;
 * otherwise it sends the ids plus the current user's id to the create-group endpoint, and closes
 * the screen on success. Without a login, a login dialog appears and nothing else is set up.
 */
package com.ixvera.chebake.ui.message.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.MyFriendAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.MyFriendBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GroupChatActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rcl_groupChat)
    RecyclerView rclGroupChat;
    @BindView(R.id.srl_groupChat)
    SmartRefreshLayout srlGroupChat;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.btn_groupChat_confirm)
    Button btnGroupChatConfirm;
    private int mPage = CommonConfig.PAGE_INIT;
    private MyFriendAdapter adapter;
    /**
     * The same list object the adapter displays; it holds every loaded row and each row's checked
     * state.
     */
    private ArrayList<MyFriendBean.DataBean> list;
    /**
     * Holds the checked ids, each followed by a comma. For example, it is "3,5," when the rows
     * with ids 3 and 5 are checked, and it is empty when nothing is selected.
     */
    private String ids = "";//存放id的字符串

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat;
    }

    @Override
    protected void initData() {

        if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
            LoginCheckUtils.showLoginDialog(mContext, true);
            return;
        }
        rclGroupChat.setLayoutManager(new LinearLayoutManager(mContext));
        getGoodsList(mPage);
        list = new ArrayList<>();
        adapter = new MyFriendAdapter(R.layout.item_friend_group, list);
        rclGroupChat.setAdapter(adapter);
        // A refresh restarts paging at PAGE_INIT; the load-more listener below asks for the page
        // after the current one.
        srlGroupChat.setOnRefreshListener(refreshlayout -> {
            resetPage();
            getGoodsList(mPage);
        });
        srlGroupChat.setOnLoadMoreListener(refreshlayout -> {
            addPage();
            getGoodsList(mPage);
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter.setCheckInterface(new MyFriendAdapter.CheckInterface() {
            @Override
            public void checkGroup(int position, boolean isChecked) {
                // The position from the adapter indexes the shared list, so the flag is stored on
                // the row itself and survives rebinding.
                list.get(position).setChecked(isChecked);
                adapter.notifyDataSetChanged();
                calulate();
            }
        });
    }

    /**
     * Rebuilds ids from scratch by scanning every row, so unchecking a row removes its id without
     * extra bookkeeping.
     */
    private void calulate() {
        ids = "";
        for (int i = 0; i < list.size(); i++) {
            MyFriendBean.DataBean dataBean = list.get(i);
            if (dataBean.isChecked()) {
                ids = ids + dataBean.getId() + ",";
            }
        }
    }

    @OnClick(R.id.btn_groupChat_confirm)
    public void onViewClicked() {
        // ids is empty only when no row is checked, because every checked row adds at least a
        // comma.
        if (ids.isEmpty()) {
            ToastUtils.show(mContext, "请选择用户");
            return;
        }
        setFlock(ids);//创建群组
    }

    /**
     * Appends the current user's id to the comma-terminated selection. For ids "3,5," and user id
     * 9, the server receives "3,5,9".
     */
    private void setFlock(String userIds) {
        Log.i("tag", userIds);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CREATE_FLOCK)
                .addParam("user_id", userIds + UserUtils.getUserInfo(mContext).getUserinfo().getId())
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String de, String msg) {
                        // On success the list is emptied and the screen closes. Error codes only
                        // show the server message.
                        list.clear();
                        finish();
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
     * Fetches one page from the EACH_OTHER_LIST endpoint. A response body that is an empty string
     * is skipped, and nothing on screen changes.
     */
    private void getGoodsList(int mPage) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.EACH_OTHER_LIST)
                .addParam("page", mPage)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        if (!response.isEmpty()) {
                            MyFriendBean myCollection = JSONUtils.jsonString2Bean(response, MyFriendBean.class);
                            List<MyFriendBean.DataBean> data = myCollection.getData();
                            if (isInitPage()) {
                                // A refresh drops old rows and their checked state, and ids is
                                // cleared to match.
                                if (list != null && list.size() > 0) {
                                    list.clear();
                                }
                                ids = "";
                                if (data == null || data.size() == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                    srlGroupChat.finishRefresh();
                                } else {
                                    noData.setVisibility(View.GONE);
                                    list.addAll(data);
                                    adapter.notifyDataSetChanged();
                                    srlGroupChat.finishRefresh();
                                }
                            } else {
                                // A later page appends its rows. When it is empty, the layout is
                                // told there is no more data, which stops further load-more
                                // requests.
                                if (data != null && data.size() > 0) {
                                    noData.setVisibility(View.GONE);
                                    list.addAll(data);
                                    adapter.notifyDataSetChanged();
                                    srlGroupChat.finishLoadMore();
                                } else {
                                    srlGroupChat.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    }

                    // Errors and failures end the refresh or load-more spinner as unsuccessful.
                    @Override
                    public void onError(int code, String msg) {
                        finishWithError();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        finishWithError();
                    }
                });
    }

    /**
     * Ends whichever gesture is running as failed, and leaves the page counter unchanged.
     */
    private void finishWithError() {
        if (isInitPage()) {
            srlGroupChat.finishRefresh(false);
        } else {
            srlGroupChat.finishLoadMore(false);
        }
    }

    /**
     * 是否是初始页
     *
     * @return true/false
     */
    public boolean isInitPage() {
        // True at PAGE_INIT. Responses read the field when they arrive to choose between replacing
        // rows and appending them.
        return mPage == CommonConfig.PAGE_INIT;
    }

    public void resetPage() {
        mPage = CommonConfig.PAGE_INIT;
    }

    public void addPage() {
        // Raised before each load-more request, so the request carries the next page number.
        mPage++;
    }
}
