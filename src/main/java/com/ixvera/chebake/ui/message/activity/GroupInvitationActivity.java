/*
 * Lets the user pick members to invite into the group whose id arrives in the "id" intent extra.
 * It shows candidates from a paged list that can be filtered by nickname. Search, pull-to-refresh
 * and load-more all share mPage and mSearch and then call getData. getData's callbacks read mPage
 * when the response arrives to decide whether to replace or append rows. Tapping the right title
 * collects the ticked rows into a comma-separated id string, posts it, and closes the screen on
 * success.
 */
package com.ixvera.chebake.ui.message.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.message.adapter.InvitationAdapter;
import com.ixvera.chebake.ui.message.bean.InvitationBean;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class GroupInvitationActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rlv_member)
    RecyclerView rlvMember;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the loaded candidates; addMember reads each row's isSelect flag from it.
     */
    private InvitationAdapter mAdapter;

    private String mId = "";
    /**
     * Nickname filter, changed only by the search key. Refresh and load-more reuse whatever it
     * last held, so paging stays within the current search.
     */
    private String mSearch = "";
    /**
     * One-based page number; 1 means the response replaces the list instead of extending it.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_invitation;
    }

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("id");

        initTitle("邀请好友");

        // The right title acts as the invite button; its click is routed to onViewClicked.
        rightTitle.setText("邀请");

        rlvMember.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new InvitationAdapter(mContext);
        rlvMember.setAdapter(mAdapter);

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a query. Other actions return false so
                // the editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearch = edtSearch.getText().toString().trim();
                    SoftInputUtils.hideSoftInput(mContext);
                    // Restarting at page 1 makes the filtered result replace the old rows instead
                    // of being appended to them.
                    mPage = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });

        // 下拉刷新
        initRefreshLayout();

        // First load: page 1 with an empty filter.
        getData();
    }

    /**
     * Posts the group id, nickname filter and page number. Each value is read at call time, so a
     * later change to mPage or mSearch does not affect a request already sent.
     */
    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.EACH_OTHER_LIST)
                .addParam("group_id", "" + mId)
                .addParam("user_nickname", "" + mSearch)
                .addParam("page", "" + mPage)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        // Rows come from the "data" array of the response; a missing or empty
                        // array goes down the empty branches below.
                        List<InvitationBean> list = JSONUtils.parserArray(json, "data", InvitationBean.class);
                        if (mPage == 1) {
                            // 结束刷新动画
                            refreshLayout.finishRefresh();
                            if (list != null && list.size() > 0) {
                                // Re-enables load-more in case an earlier empty page had marked
                                // the list as finished.
                                refreshLayout.resetNoMoreData();
                                mAdapter.refreshList(list);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                // An empty first page clears any old rows, shows the empty view
                                // and stops further paging.
                                mAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            if (list != null && list.size() > 0) {
                                // Later pages extend the existing rows. An empty later page only
                                // marks the end; mPage keeps its incremented value.
                                mAdapter.appendToList(list);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On a failed first page the empty view is shown and paging is closed; on
                        // a failed later page the footer spinner stops and mPage steps back, so the
                        // next load-more asks for the same page again.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure is handled the same way as a server error.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 下拉刷新
     */
    private void initRefreshLayout() {
        // 列表刷新和加载数据监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over from page 1 but keeps the current nickname filter.
                mPage = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. The error callbacks step it back so
                // that failed pages are not skipped.
                mPage++;
                getData();
            }
        });
    }

    @OnClick(R.id.right_title)
    public void onViewClicked() {
        addMember();
    }

    /**
     * Joins the ids of ticked rows in list order, putting a comma only between ids. For example,
     * rows with ids 5 and 9 ticked give "5,9".
     */
    private void addMember() {
        String ids = "";
        for (int i = 0; i < mAdapter.getList().size(); i++) {
            if (mAdapter.getList().get(i).isSelect()) {
                if (StringUtils.isEmpty(ids)) {
                    ids += mAdapter.getList().get(i).getId();
                } else {
                    ids += "," + mAdapter.getList().get(i).getId();
                }
            }
        }
        // With nothing ticked, a toast is shown and no request is sent.
        if (StringUtils.isEmpty(ids)) {
            ToastUtils.show(mContext, "请选择邀请的好友");
            return;
        }

        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GROUP_ADD_MEMBER)
                .addParam("group_id", "" + mId)
                .addParam("member_id", "" + ids)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        ToastUtils.show(mContext, msg);
                        // On success the server's message is shown and the screen closes.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    }
                });
    }

}
