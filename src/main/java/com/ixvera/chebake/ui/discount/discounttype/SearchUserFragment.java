/*
 * Shows a paged list of users matching a search keyword, fetched by POST and displayed in a
 * RecyclerView inside a pull-to-refresh layout. initView attaches the adapter, and initData checks
 * login before loading the first page and wiring refresh and load-more to getData. The mPage field
 * is shared state: the listeners change it before calling getData, and the response callback reads
 * it through isInitPage to decide whether to replace the accumulated list or extend it. onResume
 * requests page 1 again on every resume.
 */
package com.ixvera.chebake.ui.discount.discounttype;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.SearchUserAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.SearchUserBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索页面 用户
 */
public class SearchUserFragment extends LazyBaseFragments {
    @BindView(R.id.rcl_user_search)
    RecyclerView rclUserSearch;
    @BindView(R.id.srl_user_search)
    SmartRefreshLayout srlUserSearch;
    @BindView(R.id.no_data)
    LinearLayout noData;
    public int unusedCounter;
    private SearchUserAdapter adapter;
    /**
     * Current page number. The response handler compares it with PAGE_INIT, so it must be set
     * before getData is called.
     */
    private int mPage = CommonConfig.PAGE_INIT;
    /**
     * Holds every row received since the last first-page load; the adapter is refilled from this
     * whole list after each response.
     */
    private ArrayList<SearchUserBean> list = new ArrayList<>();

    /**
     * Stores the keyword under "key" in the fragment arguments, where getKeyword reads it back.
     */
    public static SearchUserFragment newInstance(String key) {
        SearchUserFragment fragment = new SearchUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 搜索的关键词
     */
    private String getKeyword() {
        // If no arguments were set, this returns "". If arguments exist but lack "key", getString
        // returns null, and getData's isEmpty check turns that into "".
        if (getArguments() != null) {
            return getArguments().getString("key");
        }
        return "";
    }


    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Registers this fragment with the default EventBus as soon as the layout is inflated.
        EventBus.getDefault().register(this);
        mRootView = inflater.inflate(R.layout.fragment_user_search, null);
        return mRootView;
    }


    @Override
    public void initView() {
        rclUserSearch.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SearchUserAdapter(mContext);
        rclUserSearch.setAdapter(adapter);
    }


    @Override
    public void initData() {

        // When the user is not logged in, this returns before the first request and before the
        // listeners are attached, so pulling the layout loads nothing.
        if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
            LoginCheckUtils.showLoginDialog(mContext, true);
            return;
        }
        getData(mPage);

        // Refresh resets the page so the callback clears the list. Load-more increments first so
        // the request asks for the next page, and onLoadFailed undoes that increment on failure.
        srlUserSearch.setOnRefreshListener(refreshLayout -> {
            resetPage();
            getData(mPage);
        });
        srlUserSearch.setOnLoadMoreListener(refreshLayout -> {
            addPage();
            getData(mPage);
        });
    }

    public void getData(int page) {

        // The keyword is sent as "" when it is null or empty. The page sent is the argument, while
        // the callback checks the field.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SEARCH_USER)
                .addParam("page", page)
                .addParam("keywords", TextUtils.isEmpty(getKeyword()) ? "" : getKeyword())
                .post().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // An empty result string leaves the list, the adapter and both refresh indicators
                // untouched.
                if (!result.isEmpty()) {
                    List<SearchUserBean> beans = JSONUtils.jsonString2Beans(result, SearchUserBean.class);
                    // A first-page response replaces everything: the old rows are cleared, and
                    // then either the no-data view is shown or the new rows fill the list.
                    if (isInitPage()) {
                        if (list != null && list.size() > 0) list.clear();
                        if (beans == null || beans.size() == 0) {
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                            srlUserSearch.finishRefresh();
                            noData.setVisibility(View.VISIBLE);

                        } else {

                            noData.setVisibility(View.GONE);
                            list.addAll(beans);
                            adapter.clear();
                            // The adapter is cleared and reloaded with the whole accumulated list,
                            // not just the new beans, so it mirrors list exactly.
                            adapter.appendToList(list);
                            adapter.notifyDataSetChanged();
                            srlUserSearch.finishRefresh();
                        }
                    } else if (beans != null && beans.size() > 0) {
                        list.addAll(beans);
                        adapter.clear();
                        adapter.appendToList(list);
                        adapter.notifyDataSetChanged();
                        srlUserSearch.finishLoadMore();
                        noData.setVisibility(View.GONE);
                    } else {
                        // A later page with no rows marks the footer as having no more data. mPage
                        // keeps its incremented value.
                        srlUserSearch.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                onLoadFailed();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                onLoadFailed();
            }
        });
    }

    /**
     * @return true: 初始化页面
     */
    public boolean isInitPage() {
        return mPage == CommonConfig.PAGE_INIT;
    }

    public void resetPage() {
        mPage = CommonConfig.PAGE_INIT;
    }

    public void addPage() {
        mPage++;
    }

    /**
     * On a failed later page, mPage is stepped back so the next load-more retries it. For example,
     * if page 3 fails, mPage returns to 2, and the next load-more asks for 3 again.
     */
    private void onLoadFailed() {
        if (isInitPage()) {
            srlUserSearch.finishRefresh();
        } else {
            mPage--;
            srlUserSearch.finishLoadMore();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Uses the literal 1. The callback treats this as a first page, clearing the list, only
        // when 1 equals CommonConfig.PAGE_INIT.
        mPage = 1;
        getData(mPage);
    }
}
