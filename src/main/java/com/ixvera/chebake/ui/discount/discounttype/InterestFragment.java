/*
 * Shows a paged, pull-to-refresh list of interest posts fetched from the server by page, an age
 * filter and the device location stored in SPUtils. initData loads the first page and wires
 * refresh to reset mPage and load-more to advance it. Each response either replaces the
 * accumulated list (first page) or appends to it, and the adapter is refilled from that list. A
 * filter event, delivered through EventBus (registered in bindLayout, dropped in onDestroy),
 * stores the filter and reloads from the first page, as does every resume. After a response in the
 * empty-tags branch, like and collect taps on an item post a toggle and then reload page 1.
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

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.adapter.InterestAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.EventBusBean2;
import com.ixvera.chebake.bean.InterestBean;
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
 * @Description兴趣列表界面
 */
public class InterestFragment extends LazyBaseFragments {

    /**
     * Filled in by InterestFragment_ViewBinding from the inflated layout and set back to null by
     * its unbind.
     */
    @BindView(R.id.rcl_interest)
    RecyclerView rclInterest;
    @BindView(R.id.srl_interest)
    SmartRefreshLayout srlInterest;

    /**
     * Page the next request asks for. Refresh sets it back to PAGE_INIT, load-more increments it
     * before the request, and isInitPage compares against it to choose between replacing and
     * appending.
     */
    private int mPage = CommonConfig.PAGE_INIT;
    private InterestAdapter adapter;

    /**
     * All items loaded so far across pages; after each successful page the adapter is cleared and
     * refilled from this whole list.
     */
    private ArrayList<InterestBean.DataBean> list = new ArrayList<>();
    /**
     * Tag names from the last filter event, joined by commas; only the like and collect reloads
     * read it, passing it to getData as the tags argument.
     */
    public String selectedTags = "";
    /**
     * Age range from the last filter event, sent as the tags parameter; it stays empty until the
     * first event, which makes getData take its first branch.
     */
    private String age = "";
    /**
     * Placeholder shown when the first page comes back empty.
     */
    @BindView(R.id.no_data)
    LinearLayout noData;

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static InterestFragment newInstance() {

        InterestFragment fragment = new InterestFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Registered here so filter events reach getMessage; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mRootView = inflater.inflate(R.layout.fragment_interest, null);
        return mRootView;
    }

    @Override
    public void initView() {
        rclInterest.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new InterestAdapter(mContext);
        rclInterest.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // First load uses the current age, which is still empty here unless a filter event has
        // already arrived.
        getData(mPage, age);

        srlInterest.setOnRefreshListener(refreshLayout -> {
            // Refresh starts over at the first page, so its response replaces the list.
            resetPage();
            getData(mPage, age);
        });

        srlInterest.setOnLoadMoreListener(refreshLayout -> {
            // mPage is advanced before the request, so the response is treated as a later page and
            // appended.
            addPage();
            getData(mPage, age);
        });
    }


    /**
     * Posts the list request and applies the result to list, the adapter, the placeholder and the
     * refresh layout. The branch depends on tags: an empty string takes the first branch, which
     * also installs the item click listener, while any other value, null included, takes the
     * second. For example, with age "" the first branch runs, and after a filter event with age
     * "18-25" the second does. The second branch reads the page number from the mPage field rather
     * than from the page argument.
     */
    public void getData(int page, String tags) {

        // Coordinates are read from SPUtils as strings, defaulting to "0.00" when none are stored;
        // the cast expects them to have been stored as strings.
        String latitude = (String) SPUtils.getInstance().get(mContext, "latitude", "0.00");//纬度
        String longitude = (String) SPUtils.getInstance().get(mContext, "longitude", "0.00");//经度

        if (tags != null && tags.isEmpty()) {
            BaseOkHttpClient.newBuilder()
                    .url(NetUrlUtils.BUCK_INTEREST_LIST)
                    .addParam("page", page)
                    .addParam("tags", tags) //年龄范围
                    .addParam("lon", longitude)//经度
                    .addParam("lat", latitude)//纬度
                    .post()
                    .build()
                    .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String fromJson, String msg) {
                            // An empty body skips every update, including finishing the refresh or
                            // load-more.
                            if (!fromJson.isEmpty()) {
                                List<InterestBean.DataBean> data = JSONUtils.jsonString2Bean(fromJson, InterestBean.class).getData();
                                // On the first page the accumulated list is emptied first, so a
                                // refresh never duplicates items.
                                if (isInitPage()) {
                                    if (list != null && list.size() > 0)
                                        list.clear();
                                    if (data != null && data.size() != 0) {
                                        noData.setVisibility(View.GONE);
                                        list.addAll(data);
                                        // The adapter is cleared and refilled from the whole list
                                        // rather than given only the new page, so the adapter and
                                        // list hold the same items in the same order.
                                        adapter.clear();
                                        adapter.appendToList(list);
                                        adapter.notifyDataSetChanged();
                                        srlInterest.finishRefresh();
                                    } else {//isInitPage 空数据
                                        // An empty first page clears the adapter and shows the
                                        // placeholder.
                                        ToastUtils.show(mContext, "无数据");
                                        srlInterest.finishRefresh();
                                        adapter.clear();
                                        adapter.notifyDataSetChanged();
                                        noData.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // A later page is appended; an empty or missing page instead
                                    // ends load-more below.
                                    if (data != null && data.size() > 0) {
                                        noData.setVisibility(View.GONE);
                                        list.addAll(data);
                                        adapter.clear();
                                        adapter.appendToList(list);
                                        adapter.notifyDataSetChanged();
                                        srlInterest.finishLoadMore();
                                    } else {//没有更多数据了
                                        // Marks the footer as having no more data, so
                                        // SmartRefreshLayout stops offering further load-more.
                                        srlInterest.finishLoadMoreWithNoMoreData();
                                    }
                                }

                                // The listener is installed only from this branch, again after
                                // each successful response.
                                adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<InterestBean.DataBean>() {
                                    @Override
                                    public void onItemClick(View view, int position, InterestBean.DataBean itembean) {
                                        // findViewById also matches the view it is called on, so
                                        // when the tapped view is the like or collect icon, the
                                        // matching lookup returns that icon. The icon is captured
                                        // for use in the callback below.
                                        ImageView ivLikeInterest = view.findViewById(R.id.iv_like_interest);
                                        ImageView ivCollectInterest = view.findViewById(R.id.iv_collect_interest);
                                        // The choice follows the id of the tapped view, so only
                                        // taps reported for the two icons send a request; any
                                        // other id falls through to default.
                                        switch (view.getId()) {
                                            case R.id.iv_like_interest://点赞

                                                // Toggles the like on the post, sending the post id
                                                // and its author's user id.
                                                BaseOkHttpClient.newBuilder()
                                                        .url(NetUrlUtils.DYNAMIC_PRAISE)
                                                        .addParam("id", itembean.getId())
                                                        .addParam("to_user_id", itembean.getUser_id())
                                                        .post()
                                                        .build()
                                                        .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                                                            @Override
                                                            public void onSuccess(String fromJson, String msg) {
                                                                // The server message picks the icon: the liked text
                                                                // selects the filled icon and the cancel text the
                                                                // plain one. Any other non-empty message leaves the
                                                                // icon unchanged but still reloads the list.
                                                                if (!fromJson.isEmpty() && !msg.isEmpty()) {
                                                                    if (msg.equals("点赞成功")) {
                                                                        ivLikeInterest.setImageResource(R.mipmap.iv_like_sel);
                                                                    } else if (msg.equals("取消成功")) {
                                                                        ivLikeInterest.setImageResource(R.mipmap.iv_like);
                                                                    }
                                                                    // After a toggle the list reloads from page 1 with
                                                                    // selectedTags as the tags argument, so the last
                                                                    // filter's tag names decide which branch of getData
                                                                    // runs.
                                                                    mPage = 1;
                                                                    getData(mPage, selectedTags);
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(int code, String msg) {
                                                                // Server errors show their message; transport
                                                                // failures below are silent.
                                                                ToastUtils.show(mContext, msg);
                                                            }

                                                            @Override
                                                            public void onFailure(Call call, IOException e) {

                                                            }
                                                        });
                                                break;
                                            case R.id.iv_collect_interest://收藏
                                                // Toggles the collect state of the post; here only
                                                // the message is checked before updating, not the
                                                // body.
                                                BaseOkHttpClient.newBuilder()
                                                        .url(NetUrlUtils.DYNAMIC_COLLECT)
                                                        .addParam("id", itembean.getId())
                                                        .post()
                                                        .build()
                                                        .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                                                            @Override
                                                            public void onSuccess(String fromJson, String msg) {
                                                                if (!msg.isEmpty()) {
                                                                    if (msg.equals("收藏成功")) {
                                                                        ivCollectInterest.setImageResource(R.mipmap.iv_collect_sel);
                                                                    } else if (msg.equals("取消收藏成功")) {
                                                                        ivCollectInterest.setImageResource(R.mipmap.iv_collect);
                                                                    }
                                                                    mPage = 1;
                                                                    getData(mPage, selectedTags);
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
                                                break;
                                            default:
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onItemLongClick(View view, int position, InterestBean.DataBean itembean) {

                                    }
                                });
                            }
                        }

                        // Network and server errors stop the refresh or load-more spinner and show
                        // a message.
                        @Override
                        public void onError(int code, String msg) {
                            finishWithError(msg);
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            finishWithError("网络异常");
                        }
                    });
        } else {
            // Unlike the branch above, this one never hides noData once it has been shown.
            BaseOkHttpClient.newBuilder()
                    .url(NetUrlUtils.BUCK_INTEREST_LIST)
                    .addParam("page", mPage)
                    .addParam("tags", tags) //年龄范围
                    .addParam("lon", longitude)//经度
                    .addParam("lat", latitude)//纬度
                    .post()
                    .build()
                    .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String fromJson, String msg) {
                            if (!fromJson.isEmpty()) {
                                List<InterestBean.DataBean> data = JSONUtils.jsonString2Bean(fromJson, InterestBean.class).getData();
                                if (isInitPage()) {
                                    if (list != null && list.size() > 0)
                                        list.clear();
                                    if (data != null && data.size() != 0) {
                                        list.addAll(data);
                                        adapter.clear();
                                        adapter.appendToList(list);
                                        adapter.notifyDataSetChanged();
                                        srlInterest.finishRefresh();
                                    } else {//isInitPage 空数据
                                        ToastUtils.show(mContext, "无数据");
                                        srlInterest.finishRefresh();
                                        adapter.clear();
                                        adapter.notifyDataSetChanged();
                                        noData.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (data != null && data.size() > 0) {
                                        list.addAll(data);
                                        adapter.clear();
                                        adapter.appendToList(list);
                                        adapter.notifyDataSetChanged();
                                        srlInterest.finishLoadMore();
                                    } else {//没有更多数据了
                                        srlInterest.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            finishWithError(msg);
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            finishWithError("网络异常");
                        }
                    });
        }

    }

    /**
     * True when mPage is at its start value, which makes a response count as a fresh first page.
     */
    public boolean isInitPage() {
        return mPage == CommonConfig.PAGE_INIT;
    }

    public void resetPage() {
        mPage = CommonConfig.PAGE_INIT;
    }

    /**
     * Moves to the next page before a load-more request, so the response is appended.
     */
    public void addPage() {
        mPage++;
    }

    /**
     * Ends both the refresh and the load-more animation, because the caller does not track which
     * one is running, and shows msg unless it is null or empty. post runs the block on the UI
     * thread of srlInterest.
     */
    private void finishWithError(String msg) {
        srlInterest.post(() -> {
            srlInterest.finishRefresh();
            srlInterest.finishLoadMore();
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.show(mContext, msg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventBusBean2 bean2) {
        //标签筛选
        String tag;
        // The tag string is rebuilt from scratch for each event.
        selectedTags = "";
        age = bean2.getAge();//年龄段
        tag = bean2.getName();//标签，以逗号分隔
        // Splitting on commas and joining back keeps inner empty entries but drops trailing ones,
        // as String.split does: "a,b," becomes "a,b", while "a,,b" stays "a,,b".
        String[] split = tag.split(",");
        for (int i = 0; i < split.length; i++) {
            if (i == split.length - 1) {
                selectedTags += split[i];
            } else {
                selectedTags += split[i];
                selectedTags += ",";
            }
        }
        resetPage();
        // The reload sends age as the tags parameter; selectedTags is not part of this request.
        getData(1, age);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list from the first page, replacing what was shown.
        resetPage();
        getData(mPage, age);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in bindLayout so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 判断GPS是否开启，GPS或者AGPS开启一个就认为是开启的
     *
     * @param context
     * @return true 表示开启
     */
    public static boolean isLocationEnabled(Context context) {
        // From API 19 the single LOCATION_MODE setting is read, and any mode other than off counts
        // as enabled.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            int locationMode = Settings.Secure.LOCATION_MODE_OFF;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // A device without this setting is reported as disabled.
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else { // 旧版本的判断方式 已弃用
            // Before API 19 the allowed-providers setting is a comma-separated list, and any
            // non-empty list counts as enabled.
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }
}
