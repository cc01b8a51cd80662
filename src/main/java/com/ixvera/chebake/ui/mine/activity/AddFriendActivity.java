/*
 * Runs a screen for adding friends. A keyword search posts to the server and fills one list, a
 * recommended-friend request fills another at startup, and a QR scan resolves a scanned user to a
 * details page. initData sets up the pieces in order: scanner config, title, both RecyclerViews
 * with their adapters, the editor listener, then the recommendation request. Search results pass
 * through the shared list field, and mPage decides whether a response replaces or extends what the
 * search adapter shows. QR content starting with "http" is rejected, and other content is read as
 * JSON carrying an id.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AddFriendListAdapter;
import com.ixvera.chebake.adapter.RecommendFriendAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.AddFriendsSearchBean;
import com.ixvera.chebake.bean.RecommendFriendBean;
import com.ixvera.chebake.bean.ResuleBean;
import com.ixvera.chebake.bean.WayBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddFriendActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_myAddFriend_scan)
    ImageView ivMyAddFriendScan;
    @BindView(R.id.edt_myAddFriend_content)
    EditText edtMyAddFriendContent;
    @BindView(R.id.tv_myAddFriend_search)
    TextView tvMyAddFriendSearch;
    @BindView(R.id.rlv_addfriends)
    RecyclerView rlvAddFriends;
    @BindView(R.id.no_data)
    LinearLayout noData;

    /**
     * Fed only by getRecommendFrimend, whose response is handed to appendToList.
     */
    private RecommendFriendAdapter recommendFriendAdapter;
    @BindView(R.id.rlv_searchfriends)
    RecyclerView rlv_searchfriends;
    /**
     * Empty view for the search list, toggled in getEventDatas; noData above belongs to the
     * recommendation list.
     */
    @BindView(R.id.no_date)
    LinearLayout noDate;

    /**
     * Starts at PAGE_INIT and only addPage moves it, so while it stays there each search response
     * replaces the shown results instead of extending them.
     */
    private int mPage = CommonConfig.PAGE_INIT;
    private AddFriendListAdapter addFriendListAdapter;
    /**
     * Holds the results that back the search adapter: it is cleared and refilled on the first page
     * and grown on later pages.
     */
    private ArrayList<AddFriendsSearchBean> list = new ArrayList<>();
    /**
     * Built once in initQrConfig and handed to QrManager on every scan.
     */
    private QrConfig qrConfig;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void initData() {

        // Runs first so qrConfig exists before the scan icon can be tapped.
        initQrConfig();
        initTitle("添加好友");
        initRlv();
        initSearchEvent();
        // Runs after initRlv, so recommendFriendAdapter exists when the asynchronous response
        // arrives.
        getRecommendFrimend();
    }

    private void initRlv() {

        rlv_searchfriends.setLayoutManager(new LinearLayoutManager(mContext));
        addFriendListAdapter = new AddFriendListAdapter(mContext);

        rlv_searchfriends.setAdapter(addFriendListAdapter);

        rlvAddFriends.setLayoutManager(new LinearLayoutManager(mContext));
        recommendFriendAdapter = new RecommendFriendAdapter(mContext);
        rlvAddFriends.setAdapter(recommendFriendAdapter);


        clearFocus();
    }

    @OnClick({R.id.iv_myAddFriend_scan, R.id.tv_myAddFriend_search})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_myAddFriend_scan:
                startScan();

                break;
            case R.id.tv_myAddFriend_search:

                String etcontent = edtMyAddFriendContent.getText().toString();
                // Only a truly empty field is refused; text of only spaces passes isEmpty and is
                // sent as the keyword.
                if (etcontent.isEmpty()) {
                    ToastUtils.show(mContext, "请输入搜索内容");

                } else {
                    getEventDatas(etcontent);
                    clearFocus();
                    // The keyword was already captured into etcontent, so clearing the field here
                    // does not change the request in flight.
                    edtMyAddFriendContent.setText("");
                }

                break;
        }
    }

    private void initSearchEvent() {

        // Unlike the search button, this listener sends whatever is in the field, even an empty
        // string. It consumes the action, so the editor sends no Enter key that would search again
        // with the cleared field; a key release is passed over.
        edtMyAddFriendContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
                    return false;
                }
                // 3: search action
                if (actionId == 3) {
                    // Other actions still run the search below but leave the keyboard open.
                    ScreenUtils.closeKeybord(edtMyAddFriendContent, mContext);
                }

                String etContent = edtMyAddFriendContent.getText().toString();

                getEventDatas(etContent);
                edtMyAddFriendContent.setText("");
                return true;
            }
        });

    }

    /**
     * Posts the keyword without a progress dialog. onError and onFailure do nothing, so a failed
     * search leaves the previous results and empty view as they were.
     */
    private void getEventDatas(String etcontent) {

        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADDFRIEND)
                .addParam("keywords", etcontent)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {

                        // A null body changes nothing on screen, not even the search list's
                        // visibility.
                        if (data != null) {

                            List<AddFriendsSearchBean> addFriendsSearchBeanList =
                                    JSONUtils.jsonString2Beans(data, AddFriendsSearchBean.class);
                            rlv_searchfriends.setVisibility(View.VISIBLE);
                            // On the first page the old results are dropped before the new ones
                            // are shown, so a second search does not mix with the first.
                            if (isInitPage()) {
                                addFriendListAdapter.clear();
                                addFriendListAdapter.notifyDataSetChanged();
                                if (list != null && list.size() > 0) {
                                    list.clear();
                                }


                                // A response of "[]" lands here: the adapter was already cleared
                                // above, so the list shows nothing and noDate appears.
                                if (addFriendsSearchBeanList == null || addFriendsSearchBeanList.size() == 0) {
                                    noDate.setVisibility(View.VISIBLE);

                                } else {

                                    noDate.setVisibility(View.GONE);
                                    list.addAll(addFriendsSearchBeanList);
                                    addFriendListAdapter.clear();
                                    addFriendListAdapter.appendToList(list);
                                    addFriendListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // On later pages an empty response leaves both the list and noDate
                                // as they were.
                                if (addFriendsSearchBeanList != null && addFriendsSearchBeanList.size() > 0) {
                                    noDate.setVisibility(View.GONE);
                                    list.addAll(addFriendsSearchBeanList);
                                    addFriendListAdapter.appendToList(list);
                                    addFriendListAdapter.notifyDataSetChanged();
                                }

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
    }

    /**
     * 获取推荐好友
     */
    private void getRecommendFrimend() {
        // Sends type 3 without a dialog; like the search request, errors and failures show
        // nothing.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.RECOMMEND_FRIEND)
                .addParam("type", 3)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {

                        List<RecommendFriendBean> recommendFriendBeanList =
                                JSONUtils.jsonString2Beans(data, RecommendFriendBean.class);
                        // Only null shows noData; an empty but non-null list hides noData and
                        // appends nothing.
                        if (recommendFriendBeanList != null) {
                            noData.setVisibility(View.GONE);
                            recommendFriendAdapter.appendToList(recommendFriendBeanList);
                        } else {

                            noData.setVisibility(View.VISIBLE);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checks only the request code, not resultCode, before reading the "result" extra.
        if (requestCode == 103) {
            String content = data.getStringExtra("result");
            Log.i("tag", "" + content);
            String str = content.substring(0, 4);
            if (str.equals("http")) {
                ToastUtils.show(mContext, "只能扫描个人信息二维码");

            } else {
                // Any other content is parsed as JSON into ResuleBean. A non-empty id opens the
                // details page with the id as an Integer extra, the type ParticularsActivity reads.
                ResuleBean resuleBean = JSONUtils.jsonString2Bean(content, ResuleBean.class);

                String id = resuleBean.getId();
                // For example, an id of "12" opens ParticularsActivity with Integer 12, while ""
                // shows the invalid-code toast.
                if (!id.isEmpty()) {
                    Intent intent = new Intent(mContext, ParticularsActivity.class);
                    intent.putExtra("id", Integer.valueOf(id));
                    startActivity(intent);
                } else {
                    ToastUtils.show(mContext, "二维码无效");
                }
            }
        }
    }

    /**
     * Configures a single scan that reads only the center frame, with a torch button, automatic
     * light, sound and vibration on success, and no album, crop or zoom controls.
     */
    void initQrConfig() {
        qrConfig = new QrConfig.Builder()
                .setDesText("")//扫描框下文字
                .setShowDes(false)//是否显示扫描框下面文字
                .setShowLight(true)//显示手电筒按钮
                .setShowTitle(true)//显示Title
                .setShowAlbum(false)//显示从相册选择按钮
                .setLineSpeed(2 * 1000)//线条移动速度
                .setNeedCrop(false)//裁剪功能
                .setPlaySound(true)//是否扫描成功后bi~的声音
                .setIsOnlyCenter(true)//是否只识别框中内容(默认为全屏识别)
                .setShowZoom(false)//显示Zoom按钮
                .setAutoZoom(false)//自动缩放
                .setFingerZoom(false)//双指缩放
                .setScreenOrientation(1)//设置屏幕方向
                .setDoubleEngine(false)//双引擎识别
                .setOpenAlbumText("")//打开相册的文字
                .setLooperScan(false)//循环扫描
                .setLooperWaitTime(5 * 1000)//循环扫描时间间隔
                .setScanLineStyle(1)//扫描线的样式
                .setAutoLight(true)//自动光线
                .setShowVibrator(true)//震动
                .create();
    }

    /**
     * Unlike onActivityResult, this path checks with the server that the scanned user allows being
     * found by QR before opening the details page.
     */
    void startScan() {
        QrManager.getInstance().init(qrConfig).startScan(mContext, new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(ScanResult result) {

                Log.e("ContentValues", "onScanSuccess: "+result );
                String content = result.getContent();
                Log.i("tag", "" + result);

                // Content shorter than four characters is compared whole, so "abc" is not taken as
                // a link and goes on to JSON parsing.
                String str = content.length() >= 4 ? content.substring(0, 4) : content;
                if (str.equals("http")) {
                    ToastUtils.show(mContext, "只能扫描个人信息二维码");

                } else {
                    ResuleBean resuleBean = JSONUtils.jsonString2Bean(content, ResuleBean.class);

                    // A failed parse and a missing id both end at the invalid-code toast.
                    String id = resuleBean == null ? null : resuleBean.getId();
                    if (id != null && !id.isEmpty()) {

                        // Sends the scanned id as user_id in a GET request; the details page opens
                        // only inside this callback, after the server answers.
                        BaseOkHttpClient.newBuilder().url(NetUrlUtils.FIND_WAY).addParam("user_id", id).get().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                WayBean usWay = JSONUtils.jsonString2Bean(data, WayBean.class);

                                // Only a value of 1 lets the page open; any other value, such as
                                // 0, shows the privacy-setting toast.
                                int by_qrcode = usWay.getBy_qrcode();
                                if (by_qrcode == 1) {
                                    Intent intent = new Intent(mContext, ParticularsActivity.class);
                                    // Like onActivityResult, this path passes the id as an
                                    // Integer extra. Integer.valueOf throws on an id that is not
                                    // numeric.
                                    intent.putExtra("id", Integer.valueOf(id));
                                    startActivity(intent);
                                } else {
                                    ToastUtils.show(mContext, "该用户暂时关闭了“扫码找到我”的功能，详情可以到“设置->隐私设置->找到我的方式”中开启\n");
                                }
                            }

                            // Errors and failures are ignored, so a failed lookup leaves the user
                            // on this screen with no message.
                            @Override
                            public void onError(int code, String msg) {

                            }

                            @Override
                            public void onFailure(Call call, IOException e) {

                            }
                        });

                    } else {
                        ToastUtils.show(mContext, "二维码无效");
                    }
                }

            }
        });
    }

}
