/*
 * Shows a paged, pull-to-refresh list of nearby riders, fetched by page, brand, series, colour,
 * sex, age range and the location stored in SPUtils. initData loads the first page and wires
 * refresh to reset mPage and load-more to advance it. The first page replaces the accumulated list
 * and later pages append to it, with the adapter refilled from the whole list each time. A filter
 * event, delivered through EventBus (registered in bindLayout, dropped in onDestroy), updates the
 * filter fields and reloads from the first page, as does each resume.
 */
package com.ixvera.chebake.ui.discount.discounttype;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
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
import com.ixvera.chebake.bean.NearbyMessageBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.SPUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 附近界面
 */
public class NearbyFragment extends LazyBaseFragments {
    @BindView(R.id.rcl_nearby)
    RecyclerView rclNearby;
    @BindView(R.id.srl_nearby)
    SmartRefreshLayout srlNearby;

    private int mPage = CommonConfig.PAGE_INIT;
    private NearbyAdapter adapter;
    private ArrayList<NearByBean.DataBean> list = new ArrayList<>();

    /**
     * The brand, series and colour ids stay 0 until a filter event copies them from SPUtils.
     */
    private int brand_id;//筛选传过来的品牌id
    private int series_id;//筛选传过来的系列id
    private int color_id;//筛选传过来的颜色id
    /**
     * Sent as the age parameter; it starts as "0-60" and is replaced by each filter event.
     */
    private String discount = "0-60";//年龄范围
    public int sex;//性别发送过来：0=全部，1=男，2=女
    @BindView(R.id.no_data)
    LinearLayout noData;

    public static NearbyFragment newInstance() {

        NearbyFragment fragment = new NearbyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Registered here so NearbyMessageBean events reach getMessage; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mRootView = inflater.inflate(R.layout.fragment_nearby, null);
        return mRootView;
    }

    @Override
    public void initView() {

        rclNearby.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NearbyAdapter(mContext);
        rclNearby.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // The first load uses the field defaults: ids 0, sex 0 unless set beforehand, and age
        // "0-60".
        getData(mPage, brand_id, series_id, color_id, sex, discount);

        srlNearby.setOnRefreshListener(refreshLayout -> {
            resetPage();
            getData(mPage, brand_id, series_id, color_id, sex, discount);
        });

        srlNearby.setOnLoadMoreListener(refreshLayout -> {
            // mPage moves on before the request, so the response is appended as a later page.
            addPage();
            getData(mPage, brand_id, series_id, color_id, sex, discount);
        });

    }

    /**
     * Posts the rider search and applies the result. A first page replaces list and the adapter
     * contents, showing the placeholder if it is empty. A later page is appended or, if empty,
     * marks the footer as having no more data. The parameters shadow the fields of the same names,
     * so the caller chooses the values sent.
     */
    public void getData(int page, int brand_id, int series_id, int color_id, int sex, String discount) {

        String latitude = (String) SPUtils.getInstance().get(mContext, "latitude", "0.00");//纬度
        String longitude = (String) SPUtils.getInstance().get(mContext, "longitude", "0.00");//经度

        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BUCK_CIRCLE_RIDERS)
                .addParam("page", page)
                .addParam("brand_id", brand_id)
                .addParam("series_id", series_id)
                .addParam("color_id", color_id)
                .addParam("sex", sex)//0=全部，1=男，2=女
                .addParam("age", discount)//年龄
                .addParam("lon", longitude)//经度
                .addParam("lat", latitude)//纬度
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String fromJson, String msg) {
                        // An empty body skips every update, including finishing the refresh or
                        // load-more.
                        if (!fromJson.isEmpty()) {
                            List<NearByBean.DataBean> data = JSONUtils.jsonString2Bean(fromJson, NearByBean.class).getData();
                            if (isInitPage()) {
                                if (list != null && list.size() > 0)
                                    list.clear();
                                if (data != null && data.size() != 0) {
                                    noData.setVisibility(View.GONE);
                                    list.addAll(data);
                                    adapter.clear();
                                    adapter.appendToList(list);
                                    adapter.notifyDataSetChanged();
                                    srlNearby.finishRefresh();
                                } else {//isInitPage 空数据
                                    ToastUtils.show(mContext, "无数据");
                                    adapter.clear();
                                    adapter.notifyDataSetChanged();
                                    noData.setVisibility(View.VISIBLE);
                                    srlNearby.finishRefresh();
                                }
                            } else {
                                if (data != null && data.size() > 0) {
                                    noData.setVisibility(View.GONE);
                                    list.addAll(data);
                                    adapter.clear();
                                    adapter.appendToList(list);
                                    adapter.notifyDataSetChanged();
                                    srlNearby.finishLoadMore();
                                } else {//没有更多数据了
                                    srlNearby.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors show no message; both indicators are stopped and the footer is
                        // marked as having no more data, whichever request was running.
                        srlNearby.finishRefresh();
                        srlNearby.finishLoadMoreWithNoMoreData();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        srlNearby.finishRefresh();
                        srlNearby.finishLoadMoreWithNoMoreData();
                    }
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(NearbyMessageBean bean) {
        sex = 0;
        String checked = bean.getAll();
        discount = bean.getDiscount();//年龄范围
        // "男" maps to 1 and "女" to 2; any other value keeps the 0 set above, which means all.
        if (checked.equals("男")) {
            sex = 1;
        } else if (checked.equals("女")) {
            sex = 2;
        }
        // The casts expect Integer values under these keys; 0 is used when nothing is stored.
        brand_id = (int) SPUtils.getInstance().get(mContext, CommonConfig.BRAND_ID, 0);//筛选传过来的品牌id
        series_id = (int) SPUtils.getInstance().get(mContext, CommonConfig.SERIES_ID, 0);//筛选传过来的系列id
        color_id = (int) SPUtils.getInstance().get(mContext, CommonConfig.COLOR_ID, 0);//筛选传过来的颜色id
        // The stored ids are reset to 0 right after reading, so each stored choice applies to one
        // filter event; a later event with nothing newly stored sends 0 for all three.
        SPUtils.getInstance().put(getContext(), CommonConfig.BRAND_ID, 0);
        SPUtils.getInstance().put(getContext(), CommonConfig.SERIES_ID, 0);
        SPUtils.getInstance().put(getContext(), CommonConfig.COLOR_ID, 0);

        // A new filter starts again from the first page.
        resetPage();
        getData(1, brand_id, series_id, color_id, sex, discount);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resume reloads page 1 with the current filter fields, replacing the list.
        mPage = 1;
        getData(mPage, brand_id, series_id, color_id, sex, discount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 判断GPS是否开启，GPS或者AGPS开启一个就认为是开启的
     *
     * @param context
     * @return true 表示开启
     */
    public static boolean isLocationEnabled(Context context) {
        // From API 19 LOCATION_MODE is read and any mode but off counts as on; a missing setting
        // gives false.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            int locationMode = Settings.Secure.LOCATION_MODE_OFF;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else { // 旧版本的判断方式 已弃用
            // On older versions a non-empty allowed-providers list counts as on.
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }
}
