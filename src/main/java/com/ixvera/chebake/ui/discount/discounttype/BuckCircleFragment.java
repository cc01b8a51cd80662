/*
 * Shows a paged, pull-to-refresh list of posts from BUCK_CIRCLE_LIST, filtered by brand, series,
 * model, a type (all, same city, followed), the stored location, a keyword argument and the user
 * id. initData sends the first request, then fetches the site list that turns the device location
 * into cityId; the refresh and load-more listeners adjust mPage before each getData. onResume and
 * MessageBean events on EventBus reload from page 1. Each reply replaces or extends list, which is
 * then copied whole into the adapter, and taps on an item's like or collect icon call their own
 * endpoints.
 */
package com.ixvera.chebake.ui.discount.discounttype;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.MyApplication;
import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.adapter.BuckCircleAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.BuckCircleBean;
import com.ixvera.chebake.bean.CityBean;
import com.ixvera.chebake.bean.MessageBean;
import com.ixvera.chebake.bean.ProvinceBean;
import com.ixvera.chebake.bean.SiteBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.GetAddressUtil;
import com.ixvera.chebake.utils.SPUtils;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.bean.AreaBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuckCircleFragment extends LazyBaseFragments {
    @BindView(R.id.rcl_buck_circle)
    RecyclerView rclBuckCircle;

    @BindView(R.id.srl_buck_circle)
    SmartRefreshLayout srlBuckCircle;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * Current page number: resetPage and addPage move it, and onLoadFailed steps it back after a
     * failed load-more; isInitPage compares it with CommonConfig.PAGE_INIT.
     */
    private int mPage = CommonConfig.PAGE_INIT;
    private BuckCircleAdapter adapter;
    /**
     * Rows gathered over all pages loaded since the last first-page reply; after every non-empty
     * reply the adapter is emptied and refilled from this list.
     */
    private ArrayList<BuckCircleBean.DataBean> list = new ArrayList<>();
    //热门类型，全部为0，同城为1，关注为2
    public int bkType;
    /**
     * Sent as login_user_id; 0 when UserUtils finds no user info.
     */
    private int userid = 0;

    /**
     * Brand, series and model filters stay 0 until getMessage reads them from SPUtils.
     */
    private int brand_id;
    private int series_id;
    private int modelId;
    /**
     * Assigned as strings in every getData call; initJsonData reads them later to resolve the
     * current city.
     */
    private String latitude;
    private String longitude;
    private List<ProvinceBean> mOptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> mOptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> mOptions3Items = new ArrayList<>();
    /**
     * Id of the site city whose name matches the address resolved from the location; it is sent
     * only for the same-city type and stays 0 until a match is found.
     */
    private int cityId=0;

    public static BuckCircleFragment newInstance(String key) {
        BuckCircleFragment fragment = new BuckCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key",key);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the "key" argument given to newInstance, or "" when the fragment has no arguments.
     */
    private String getKeyword(){
        if (getArguments() != null) {
            return getArguments().getString("key");
        } else {
            return "";
        }
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Registered while the layout is built and unregistered in onDestroy, so getMessage
        // receives MessageBean events for as long as the fragment lives.
        EventBus.getDefault().register(this);
        mRootView = inflater.inflate(R.layout.fragment_buckcircle, null);
        return mRootView;
    }

    @Override
    public void initView() {
        rclBuckCircle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BuckCircleAdapter(mContext);
        rclBuckCircle.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // userid is set before the first request so that login_user_id is right; the stored id
        // string is parsed with Integer.valueOf.
        if (UserUtils.getUserInfo(mContext) == null) {
            userid = 0;
        } else {
            userid = Integer.valueOf(MyApplication.mPreferenceProvider.getId());
        }
        getData(mPage, brand_id, series_id, modelId, bkType);
        // getData runs first because it assigns latitude and longitude synchronously, and
        // initJsonData reads them when the site list arrives.
        getSite();

        // A refresh returns to the first page so the reply replaces the list; a load-more moves
        // one page forward so the reply is appended.
        srlBuckCircle.setOnRefreshListener(refreshLayout -> {
            resetPage();
            getData(mPage, brand_id, series_id, modelId, bkType);
        });
        srlBuckCircle.setOnLoadMoreListener(refreshLayout -> {
            addPage();
            getData(mPage, brand_id, series_id, modelId, bkType);
        });
    }

    /**
     * Fetches SITE_LIST, parses it into SiteBean items and hands them to initJsonData to set
     * cityId; errors and failures are ignored, so cityId keeps its previous value.
     */
    public void getSite() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SITE_LIST)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String json, String msg) {
                        List<SiteBean> siteBeans = JSONUtils.jsonString2Beans(json, SiteBean.class);
                        initJsonData(siteBeans);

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
     * The parameters shadow the fields of the same names, so a caller may pass filters other than
     * the stored ones; every caller shown passes the fields.
     */
    public void getData(int page, int brand_id, int series_id, int modelId, int bkType) {
        // The location is re-read from SPUtils on every request, and "0.00" is used when nothing
        // has been saved.
        latitude = (String) SPUtils.getInstance().get(mContext, "latitude", "0.00");
        longitude = (String) SPUtils.getInstance().get(mContext, "longitude", "0.00");
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.BUCK_CIRCLE_LIST);
                builder.addParam("page", page)
                .addParam("brand_id", brand_id)
                .addParam("series_id", series_id)
                .addParam("model_id", modelId)
                .addParam("bk_type", bkType)
                .addParam("lon", longitude)
                .addParam("lat", latitude)
                .addParam("keywords", TextUtils.isEmpty(getKeyword()) ? "" : getKeyword())
                .addParam("login_user_id", userid);
        // city_id is added only for type 1 (same city), and its value is cityId, which is still 0
        // if the site list has not matched a city.
        if (bkType==1){
            //同城条件传city_id
            builder.addParam("city_id",""+cityId);
        }
                builder.post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                // For an empty body none of the list, adapter or refresh-indicator updates below
                // run.
                if (!json.isEmpty()) {
                    BuckCircleBean buckCircleBean = JSONUtils.jsonString2Bean(json, BuckCircleBean.class);
                    List<BuckCircleBean.DataBean> data = buckCircleBean.getData();
                    // On the first page the old rows are dropped before the new ones go in. For
                    // example, page 1 with 10 rows gives a list of 10, and a load-more of page 2
                    // with 10 rows grows it to 20, all of which are put back into the adapter.
                    if (isInitPage()) {
                        if (list != null && list.size() > 0) {
                            list.clear();
                        }
                        // An empty first page shows a "no data" toast, empties the adapter and
                        // shows the no_data view.
                        if (data == null || data.size() == 0) {
                            ToastUtils.show(mContext, "无数据");
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                            srlBuckCircle.finishRefresh();
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                            list.addAll(data);
                            adapter.clear();
                            adapter.appendToList(list);
                            adapter.notifyDataSetChanged();

                            srlBuckCircle.finishRefresh();
                        }
                    } else {
                        if (data != null && data.size() > 0) {
                            list.addAll(data);
                            adapter.clear();
                            adapter.appendToList(list);
                            adapter.notifyDataSetChanged();
                            srlBuckCircle.finishLoadMore();
                            noData.setVisibility(View.GONE);
                        } else {
                            srlBuckCircle.finishLoadMoreWithNoMoreData();
                        }
                    }

//        点赞、取消点赞,收藏、取消收藏
                    adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<BuckCircleBean.DataBean>() {
                        @Override
                        public void onItemClick(View view, int position, BuckCircleBean.DataBean data) {
                            // findViewById also matches the view's own id, so ivLikeBuck is the
                            // clicked view itself when the like icon was tapped, and likewise for
                            // the collect icon.
                            ImageView ivLikeBuck = view.findViewById(R.id.iv_like_buck);
                            ImageView ivCollectBuck = view.findViewById(R.id.iv_collect_buck);
                            switch (view.getId()) {
                                case R.id.iv_like_buck:
                                    BaseOkHttpClient.newBuilder().url(NetUrlUtils.DYNAMIC_PRAISE)
                                            .addParam("id", data.getId())
                                            .addParam("to_user_id", data.getUser_id())
                                            .post().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
                                        @Override
                                        public void onSuccess(String json, String msg) {
                                            if (!json.isEmpty()) {
                                                if (!msg.isEmpty()) {
                                                    // The icon follows the server's message text: the
                                                    // like-success text selects it, the cancel text
                                                    // clears it, and any other text leaves it unchanged.
                                                    if (msg.equals("点赞成功")) {
                                                        ivLikeBuck.setImageResource(R.mipmap.iv_like_sel);
                                                    } else if (msg.equals("取消成功")) {
                                                        ivLikeBuck.setImageResource(R.mipmap.iv_like);
                                                    }
                                                }
                                                // After a like or unlike the list is reloaded from
                                                // page 1 so the reply replaces the rows.
                                                mPage = 1;
                                                getData(mPage, brand_id, series_id, modelId, bkType);
                                            }
                                        }

                                        @Override
                                        public void onError(int code, String msg) {
                                            ToastUtils.show(mContext, msg);
                                        }

                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            ToastUtils.show(mContext, e.getMessage());
                                        }
                                    });
                                    break;
                                case R.id.iv_collect_buck:
                                    BaseOkHttpClient.newBuilder().url(NetUrlUtils.DYNAMIC_COLLECT)
                                            .addParam("id", data.getId()).post().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
                                        @Override
                                        public void onSuccess(String json, String msg) {
                                            // Collecting only switches the icon from the message
                                            // text and does not reload the list.
                                            if (!msg.isEmpty()) {
                                                if (msg.equals("收藏成功")) {
                                                    ivCollectBuck.setImageResource(R.mipmap.iv_collect_sel);
                                                } else if (msg.equals("取消收藏成功")) {
                                                    ivCollectBuck.setImageResource(R.mipmap.iv_collect);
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
                                    break;
                            }
                        }

                        @Override
                        public void onItemLongClick(View view, int position, BuckCircleBean.DataBean data) {

                        }
                    });
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Errors and network failures both go to onLoadFailed, which ends the indicator
                // that is running and rolls back the page.
                onLoadFailed();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                onLoadFailed();
            }
        });

    }

    /**
     * 是否是第一页
     *
     * @return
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
     * On the first page this only ends the refresh. On a later page mPage is stepped back so the
     * next load-more asks for the same page again; for example, a failed page 3 sets mPage to 2,
     * and the next load-more requests page 3 again.
     */
    private void onLoadFailed() {
        if (isInitPage()) {
            srlBuckCircle.finishRefresh();
        } else {
            mPage--;
            srlBuckCircle.finishLoadMore();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every time the fragment resumes, the list is reloaded from page 1.
        mPage = 1;
        getData(mPage, brand_id, series_id, modelId, bkType);
    }

    /**
     * Maps the event's label to bkType (all is 0, same city is 1, followed is 2); any other label
     * leaves bkType unchanged. It then takes the brand, series and model filters from SPUtils and
     * reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void getMessage(MessageBean messageBean) {
        String all = messageBean.getAll();
        if (all.equals("全部")) {
            bkType = 0;
        } else if (all.equals("同城")) {
            bkType = 1;

        } else if (all.equals("关注")) {
            bkType = 2;
        }
        brand_id = (int) SPUtils.getInstance().get(mContext, CommonConfig.BRAND_ID, 0);
        series_id = (int) SPUtils.getInstance().get(mContext, CommonConfig.SERIES_ID, 0);
        modelId = (int) SPUtils.getInstance().get(mContext, CommonConfig.MODEL_ID, 0);
        // The stored ids are reset to 0 after they are read, so each stored filter applies to one
        // event only; a later event reads 0 unless new ids were saved in between.
        SPUtils.getInstance().put(getContext(), CommonConfig.BRAND_ID, 0);
        SPUtils.getInstance().put(getContext(), CommonConfig.SERIES_ID, 0);
        SPUtils.getInstance().put(getContext(), CommonConfig.MODEL_ID, 0);
        mPage = 1;
        getData(mPage, brand_id, series_id, modelId, bkType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in bindLayout.
        EventBus.getDefault().unregister(this);
    }

    /*
        判断是否打开GPS
     * */
    public static boolean isLocationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                return Settings.Secure.getInt(context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return !TextUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
        }
    }

    private void initJsonData(List<SiteBean> siteBeans) {//解析数据

        GetAddressUtil getAddressUtil = new GetAddressUtil(mContext);
        // Returns when either coordinate string is empty; the "0.00" default from getData is not
        // empty, so it passes this check.
        if (latitude.isEmpty() || longitude.isEmpty()) {
            return;
        }
        // getAddress takes longitude first and latitude second, and its result is compared with
        // the site city names.
        String s = getAddressUtil.getAddress(Double.valueOf(longitude),
                Double.valueOf(latitude));
        // Every city of every site is checked; a later match overwrites an earlier one, and cityId
        // keeps its old value when no name matches.
        if (siteBeans != null && siteBeans.size()>0){
            for (int i = 0; i < siteBeans.size(); i++) {
                List<SiteBean.CityBeanX> siteBeansCity=siteBeans.get(i).getCity();
                for (int j = 0; j < siteBeansCity.size(); j++) {
                    if (siteBeansCity.get(j).getName().equals(s)){
                        cityId=siteBeansCity.get(j).getId();
                    }
                }
            }
        }
    }


}
