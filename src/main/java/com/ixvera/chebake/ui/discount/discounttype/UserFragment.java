/*
 * Lists nearby riders filtered by brand, series, colour, sex and age, sending the device's
 * latitude and longitude with each paged POST request. initView attaches the adapter, and initData
 * checks login before attaching refresh and load-more listeners. Those listeners only move the
 * shared mPage counter. The public getData takes the page and filters as parameters, and its
 * callback uses isInitPage on mPage to choose between replacing the list and appending to it.
 */
package com.ixvera.chebake.ui.discount.discounttype;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.NearbyAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.NearByBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.LocationUtils;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 附近的车主 页面
 */
public class UserFragment extends LazyBaseFragments {
    @BindView(R.id.rcl_buck_circle)
    RecyclerView rclBuckCircle;
    @BindView(R.id.srl_buck_circle)
    SmartRefreshLayout srlBuckCircle;
    @BindView(R.id.no_data)
    LinearLayout noData;
    private NearbyAdapter adapter;
    /**
     * Page counter read by the response handler. The page passed to getData should match it for
     * replace/append to be chosen correctly.
     */
    private int mPage = CommonConfig.PAGE_INIT;
    /**
     * Accumulated rows; the adapter is rebuilt from it after each successful response.
     */
    private ArrayList<NearByBean.DataBean> list = new ArrayList<>();

    /**
     * Stores the keyword under "key" in the arguments, where getKeyword reads it.
     */
    public static UserFragment newInstance(String key) {
        UserFragment fragment = new UserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 搜索的关键词
     */
    private String getKeyword() {
        // Returns "" when no arguments exist, but null when arguments lack "key".
        if (getArguments() != null) {
            return getArguments().getString("key");
        }
        return "";
    }


    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Registers this fragment with the default EventBus when its layout is inflated.
        EventBus.getDefault().register(this);
        mRootView = inflater.inflate(R.layout.fragment_user, null);
        return mRootView;
    }


    @Override
    public void initView() {
        rclBuckCircle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NearbyAdapter(mContext);
        rclBuckCircle.setAdapter(adapter);
    }


    @Override
    public void initData() {

        // The listeners are attached only after the login check passes.
        if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
            LoginCheckUtils.showLoginDialog(mContext, true);
            return;
        }
        // These listeners adjust mPage without issuing a request, so getData must be called with
        // the new page for rows to appear.
        srlBuckCircle.setOnRefreshListener(refreshLayout -> {
            resetPage();
        });
        srlBuckCircle.setOnLoadMoreListener(refreshLayout -> {
            addPage();
        });
    }

    public boolean isInitPage() {
        return mPage == CommonConfig.PAGE_INIT;
    }

    public void resetPage() {
        mPage = CommonConfig.PAGE_INIT;
    }

    public void addPage() {
        mPage++;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only resets the counter to 1; no request is made here.
        mPage = 1;
    }


    /**
     * Sends the page and every filter as form parameters, with age as text and the others as ints.
     */
    public void getData(int page, int brandId, int seriesId, int colorId, int sex, String age) {

        // Coordinates come from the Location returned by LocationUtils and are sent as the lat and
        // lon parameters.
        Location location = LocationUtils.getInstance(mContext).showLocation();
        double lat = location.getLatitude();
        double lon = location.getLongitude();

        BaseOkHttpClient.newBuilder().url(NetUrlUtils.BUCK_CIRCLE_RIDERS)
                .addParam("page", page)
                .addParam("brand_id", brandId)
                .addParam("series_id", seriesId)
                .addParam("color_id", colorId)
                .addParam("sex", sex)
                .addParam("age", age)
                .addParam("lon", lon)
                .addParam("lat", lat)
                .post().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                if (!result.isEmpty()) {
                    // The response is parsed as a single NearByBean object whose getData holds the
                    // rows.
                    NearByBean bean = JSONUtils.jsonString2Bean(result, NearByBean.class);
                    List<NearByBean.DataBean> rows = bean.getData();
                    // A first-page response clears the old rows. If it has no rows, a "无数据" toast
                    // and the no-data view are shown.
                    if (isInitPage()) {
                        if (list != null && list.size() > 0)
                            list.clear();
                        if (rows == null || rows.size() == 0) {
                            ToastUtils.show(mContext, "无数据");
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                            noData.setVisibility(View.VISIBLE);
                            srlBuckCircle.finishRefresh();
                        } else {

                            noData.setVisibility(View.GONE);
                            list.addAll(rows);
                            adapter.clear();
                            // The whole accumulated list is reloaded into the cleared adapter.
                            adapter.appendToList(list);
                            adapter.notifyDataSetChanged();
                            srlBuckCircle.finishRefresh();
                        }
                    } else if (rows != null && rows.size() > 0) {
                        noData.setVisibility(View.GONE);
                        list.addAll(rows);
                        adapter.clear();
                        adapter.appendToList(list);
                        adapter.notifyDataSetChanged();
                        srlBuckCircle.finishLoadMore();
                    } else {
                        // A later page with no rows stops load-more with the no-more-data footer.
                        srlBuckCircle.finishLoadMoreWithNoMoreData();
                    }
                }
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
