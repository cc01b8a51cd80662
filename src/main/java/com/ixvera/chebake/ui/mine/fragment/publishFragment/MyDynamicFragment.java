/*
 * Lists the dynamics published by the user passed as id, with pull-to-refresh and load-more,
 * posting page, publish_id and login_user_id to DYNAMIC_LIST. initView picks the viewer id and
 * sets the layout manager. initData reads the id argument, requests the initial page, then creates
 * the adapter and wires refresh (reset mPage) and load more (advance mPage). onResume repeats the
 * initial-page request. Each response either rebuilds the adapter from the accumulated list or
 * appends the new page, choosing by mPage at the moment the response arrives.
 */
package com.ixvera.chebake.ui.mine.fragment.publishFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.MyApplication;
import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.MyDynamicAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.MyDynamicBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyDynamicFragment extends LazyBaseFragments {
    @BindView(R.id.rlv_my_dynamic)
    RecyclerView rlvMyDynamic;
    @BindView(R.id.srl_my_dynamic)
    SmartRefreshLayout srlMyDynamic;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * Publisher whose dynamics are listed, sent as publish_id.
     */
    private int id;
    private int mPage = CommonConfig.PAGE_INIT;
    /**
     * Viewer id sent as login_user_id; it stays 0 when UserUtils has no stored user info.
     */
    private int userid = 0;

    private ArrayList<MyDynamicBean.DataBean> list;

    private MyDynamicAdapter adapter;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_my_dynamic, null);
        return mRootView;
    }

    public static MyDynamicFragment newInstance(int id) {
        MyDynamicFragment fragment = new MyDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView() {
        if (UserUtils.getUserInfo(mContext) == null) {
            userid = 0;
        } else {
            // The logged-in id comes from the preference provider, not from the user info object
            // checked above.
            userid = Integer.valueOf(MyApplication.mPreferenceProvider.getId());
        }
        rlvMyDynamic.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        // getArguments() is non-null only if arguments were set, as newInstance does; without them
        // this line throws.
        id = getArguments().getInt("id");
        list = new ArrayList<>();
        getDate(mPage);
        adapter = new MyDynamicAdapter(mContext);
        rlvMyDynamic.setAdapter(adapter);
        srlMyDynamic.setOnRefreshListener(refreshLayout -> {
            resetPage();
            getDate(mPage);
        });
        srlMyDynamic.setOnLoadMoreListener(refreshLayout -> {
            addPage();
            getDate(mPage);
        });
    }

    /**
     * Posts one page of dynamics for publish_id, as seen by login_user_id; errors and failures
     * finish a pending refresh or load more.
     */
    public void getDate(int page) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DYNAMIC_LIST)
                .addParam("page", page)
                .addParam("publish_id", id)
                .addParam("login_user_id", userid)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        MyDynamicBean bean = JSONUtils.jsonString2Bean(response, MyDynamicBean.class);
                        List<MyDynamicBean.DataBean> data = bean.getData();
                        // Branches on mPage as it stands when the response arrives, not on the
                        // page argument.
                        if (isInitPage()) {
                            if (list != null && list.size() > 0) {
                                list.clear();
                            }
                            // An empty first page shows the empty view and clears the previous
                            // adapter contents.
                            if (data == null || data.size() == 0) {
                                noData.setVisibility(View.VISIBLE);
                                adapter.clear();
                                adapter.notifyDataSetChanged();
                                srlMyDynamic.finishRefresh();
                            } else {
                                noData.setVisibility(View.GONE);
                                list.addAll(data);
                                adapter.clear();
                                // The cleared adapter is refilled with the whole accumulated list,
                                // while the later-page branch passes only the new data.
                                adapter.appendToList(list);
                                adapter.notifyDataSetChanged();
                                srlMyDynamic.finishRefresh();
                            }
                        } else {
                            if (data == null || data.size() <= 0) {
                                // An empty later page puts the layout into its no-more-data state;
                                // mPage keeps its advanced value.
                                srlMyDynamic.finishLoadMoreWithNoMoreData();
                            } else {
                                noData.setVisibility(View.GONE);
                                list.addAll(data);
                                adapter.appendToList(data);
                                adapter.notifyDataSetChanged();
                                srlMyDynamic.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Both indicators are finished because this callback does not know which
                        // one is pending. mPage is not changed, and the server's msg is shown as a
                        // short toast.
                        srlMyDynamic.finishRefresh();
                        srlMyDynamic.finishLoadMore();
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Handled like onError, but without a toast.
                        srlMyDynamic.finishRefresh();
                        srlMyDynamic.finishLoadMore();
                    }
                });
    }

    /**
     * 是否是初始页
     *
     * @return true 是
     */
    public boolean isInitPage() {
        return mPage == CommonConfig.PAGE_INIT;
    }

    public void resetPage() {
        mPage = CommonConfig.PAGE_INIT;
    }

    public void addPage() {
        // Raised by one before each load-more request; only resetPage lowers it.
        mPage++;
    }
    @Override
    public void onResume() {
        // Reloads the initial page each time the fragment resumes, in addition to the request made
        // in initData.
        super.onResume();
        resetPage();
        getDate(mPage);
    }
}
