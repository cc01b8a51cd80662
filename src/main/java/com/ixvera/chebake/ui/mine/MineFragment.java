/*
 * Builds the personal-centre tab: it inflates the profile layout and shows or hides the user block
 * depending on login state. On each resume it fills the cached name and avatar, then fetches
 * follower, friend and virtual-money counts from the server into the counter views. Taps on menu
 * rows open the matching activities, and the scan button launches a QR scanner whose result is
 * parsed as a JSON user id. The id is then checked against the server before that user's page
 * opens. Static helpers format large amounts with 万, 亿 or k units.
 */
package com.ixvera.chebake.ui.mine;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.ResuleBean;
import com.ixvera.chebake.bean.StateBean;
import com.ixvera.chebake.bean.UserInfoDetailBean;
import com.ixvera.chebake.bean.WayBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.chebake.ui.login.login.LoginActivity;
import com.ixvera.chebake.ui.mine.activity.AddFriendActivity;
import com.ixvera.chebake.ui.mine.activity.AttentionActivity;
import com.ixvera.chebake.ui.mine.activity.ContactUsActivity;
import com.ixvera.chebake.ui.mine.activity.EventsActivity;
import com.ixvera.chebake.ui.mine.activity.InviteFriendsActivity;
import com.ixvera.chebake.ui.mine.activity.MyBuckActivity;
import com.ixvera.chebake.ui.mine.activity.MyCollectActivity;
import com.ixvera.chebake.ui.mine.activity.MyFriendActivity;
import com.ixvera.chebake.ui.mine.activity.MyPhotoActivity;
import com.ixvera.chebake.ui.mine.activity.MyPublishActivity;
import com.ixvera.chebake.ui.mine.activity.MySetActivity;
import com.ixvera.chebake.ui.mine.activity.PersonalDetailsActivity;
import com.ixvera.chebake.ui.mine.activity.setactivity.CredentialsActivity;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.chebake.utils.SPUtils;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import okhttp3.Call;

/**
 * 个人中心
 */
public class MineFragment extends LazyBaseFragments {
    @BindView(R.id.tv_friend_number)
    TextView tvFriendNumber;
    @BindView(R.id.tv_attention_number)
    TextView tvAttentionNumber;
    @BindView(R.id.tv_fan_number)
    TextView tvFanNumber;
    @BindView(R.id.tv_buck_number)
    TextView tvBuckNumber;
    @BindView(R.id.btn_add_friend)
    Button btnAddFriend;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_no_login)
    TextView tvNoLogin;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Built once in initView and reused by every startScan call, so initView must run before any
     * scan starts.
     */
    private QrConfig qrConfig;
    /**
     * Last total_virtual_money string from the user-info response, kept as text so it can be
     * compared and formatted later.
     */
    private String user_virtual_money;
    /**
     * Written only by getState's callback, and only for the listed status values; any other status
     * leaves the previous value in place.
     */
    private int state;//1已通过 2认证失败 0审核中 99暂未认证
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.ll_buck)
    LinearLayout llBuck;
    @BindView(R.id.llyt_mySet_Credentials)
    LinearLayout llytMySetCredentials;

    /**
     * Inflates with a null parent, so the root view's layout params come from the layout file
     * alone; the view is also stored in the base class's mRootView.
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_mine, null);
        return mRootView;
    }

    /**
     * Only prepares the scanner config; profile data is loaded in onResume instead, so it
     * refreshes each time the tab comes back into view.
     */
    @Override
    public void initView() {
        initQrConfig();
    }

    /**
     * Asks the server for the account's verification status without showing a loading dialog;
     * errors and failures are ignored, leaving state unchanged.
     */
    private void getState() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ATTESTATION_MESSAGE).get().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException ios) {
            }

            @Override
            public void onSuccess(String json, String msg) {
                // The server signals an unverified account through the message text rather than
                // the payload, so that case is mapped to 99 before any parsing.
                if (msg.equals("未认证")) {
                    state = 99;
                } else {
                    StateBean stateBean = JSONUtils.jsonString2Bean(json, StateBean.class);
                    int status = stateBean.getStatus();
                    // Only status 0 shows a toast, so the user sees "under review" each time this
                    // status is fetched.
                    if (status == 0) {
                        state = status;
                        ToastUtils.show(mContext, "审核中");
                    } else if (status == 1) {
                        state = status;
                    } else if (status == 2) {
                        state = status;
                    } else if (status == 99) {
                        state = status;
                    }
                }
            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Runs on every return to the fragment, so counts and avatar refresh after the user edits
     * their profile or logs in or out elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Name and avatar come from the locally cached user info straight away, while the counters
        // wait for the network reply from getUserInfo.
        if (UserUtils.isLogin(mContext)) {
            Log.i("token/userid", "logged in");
            llUserInfo.setVisibility(View.VISIBLE);
            tvNoLogin.setVisibility(View.GONE);
            ImageUtils.getPic(UserUtils.getUserInfo(mContext).getUserinfo().getHead_img(), ivHead, mContext);
            tvName.setText(UserUtils.getUserInfo(mContext).getUserinfo().getUser_nickname());
            // The numeric user id is turned into a string because the request layer sends
            // parameters as text.
            getUserInfo(UserUtils.getUserInfo(mContext).getUserinfo().getId() + "");
        } else {
            // A logged-out user sees the placeholder avatar and all four counters reset to "0", so
            // no numbers from a previous session stay on screen.
            llUserInfo.setVisibility(View.GONE);
            tvNoLogin.setVisibility(View.VISIBLE);
            ivHead.setImageResource(R.mipmap.icon_no_login);
            tvAttentionNumber.setText("0");
            tvFanNumber.setText("0");
            tvFriendNumber.setText("0");
            tvBuckNumber.setText("0");
        }
    }

    /**
     * One ButterKnife handler serves every clickable row, and it dispatches on the view id.
     */
    @OnClick({R.id.btn_add_friend, R.id.iv_my_scan, R.id.ll_fans, R.id.ll_focus, R.id.ll_user_info_parent, R.id.ll_friend, R.id.iv_head, R.id.ll_publish, R.id.ll_album, R.id.ll_collect,
            R.id.ll_invite, R.id.ll_buck, R.id.ll_event, R.id.llyt_mySet_Credentials, R.id.ll_set, R.id.ll_connect_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_friend://添加好友
                startActivity(new Intent(mContext, AddFriendActivity.class));
                break;
            case R.id.iv_my_scan://扫一扫
                startScan();
                break;
            case R.id.ll_collect://我的收藏
                startActivity(new Intent(mContext, MyCollectActivity.class));
                break;
            case R.id.ll_invite://好友邀请
                startActivity(new Intent(mContext, InviteFriendsActivity.class));
                break;
            case R.id.ll_set://设置
                Intent wm = new Intent(mContext, MySetActivity.class);
                // Settings opens only for a logged-in user; otherwise the login dialog appears,
                // but only if LoginCheckUtils also reports no login.
                if (UserUtils.isLogin(mContext)) {
                    startActivity(wm);
                } else if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
                    LoginCheckUtils.showLoginDialog(mContext, true);
                }
                break;
            case R.id.ll_connect_us://联系我们
                startActivity(new Intent(mContext, ContactUsActivity.class));
                break;
            case R.id.ll_focus://我的关注
                Intent myAttention = new Intent(mContext, AttentionActivity.class);//我的关注
                // The same AttentionActivity serves both lists: type 1 selects the following list
                // and type 2 the fans list, and both receive the counts currently displayed as
                // text.
                myAttention.putExtra("type", 1);
                myAttention.putExtra("AttentionNumber", tvAttentionNumber.getText().toString());//关注数
                myAttention.putExtra("FanNumber", tvFanNumber.getText().toString());//粉丝数
                startActivity(myAttention);
                break;
            case R.id.ll_fans://我的粉丝
                Intent fan = new Intent(mContext, AttentionActivity.class);//我的粉丝
                fan.putExtra("type", 2);
                fan.putExtra("AttentionNumber", tvAttentionNumber.getText().toString());//关注数
                fan.putExtra("FanNumber", tvFanNumber.getText().toString());//粉丝数
                startActivity(fan);
                break;
            case R.id.ll_friend://我的好友
                startActivity(new Intent(mContext, MyFriendActivity.class));
                break;
            // Editing the profile needs a login; a logged-out tap only shows a toast.
            case R.id.iv_head://编辑个人信息
                if (UserUtils.isLogin(mContext)) {
                    Intent intent = new Intent(mContext, PersonalDetailsActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.show(mContext, "未登录");
                    return;
                }
                break;
            case R.id.ll_publish://发布早捌
                startActivity(new Intent(mContext, MyPublishActivity.class));
                break;
            case R.id.ll_album://我的相册
                startActivity(new Intent(mContext, MyPhotoActivity.class));
                break;
            case R.id.ll_buck://我的早捌
                startActivity(new Intent(mContext, MyBuckActivity.class));
                break;
            case R.id.ll_event://活动
                startActivity(new Intent(mContext, EventsActivity.class));
                break;
            case R.id.llyt_mySet_Credentials://认证
                Intent attestation = new Intent(mContext, CredentialsActivity.class);
                startActivity(attestation);
                break;
            // Unlike the avatar tap, a logged-out tap on the info block opens the login screen
            // instead of showing a toast.
            case R.id.ll_user_info_parent://区域跳转
                if (UserUtils.isLogin(mContext)) {
                    PersonalDetailsActivity.start(mContext);
                } else {
                    LoginActivity.start(mContext);
                }
                break;
        }
    }

    //获取个人信息
    private void getUserInfo(String userId) {
        // Posts user_id to the user-info endpoint without a dialog; failures leave the counters
        // showing their earlier values.
        Log.i("token/userid", userId);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_USER_INFO)
                .addParam("user_id", userId).post().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException ios) {

            }

            @Override
            public void onSuccess(String json, String msg) {
                // The response is mapped to the detail bean, and every counter view is updated
                // from it on success.
                UserInfoDetailBean infoDetailBean = JSONUtils.jsonString2Bean(json, UserInfoDetailBean.class);
                tvSign.setText(infoDetailBean.getAutograph());
                int attentionNumber = infoDetailBean.getAttention_number();
                int fanNumber = infoDetailBean.getFan_number();
                int friendNumber = infoDetailBean.getFriend_number();
                String invite_code = infoDetailBean.getInvite_code();
                user_virtual_money = infoDetailBean.getTotal_virtual_money();
                // An empty money string skips the money update entirely, so the buck counter keeps
                // its previous text.
                if (!user_virtual_money.isEmpty()) {
                    String totalMoney = formatNum(user_virtual_money, false);
                    // Non-positive totals display as "0". For example "-5" or "0" both show "0".
                    if (Double.valueOf(user_virtual_money) <= 0) {
                        tvBuckNumber.setText("0");
                    } else if (Double.valueOf(user_virtual_money) < 10000) {
                        // Amounts under 10000 are shown exactly as the server sent them, for
                        // example "9876.5" stays "9876.5".
                        tvBuckNumber.setText("" + user_virtual_money);
                    } else {
                        // From 10000 up, the unit form computed by formatNum is used, for example
                        // "177756" becomes "17.7万".
                        tvBuckNumber.setText("" + totalMoney);
                    }
                }
                // The invite code is saved in shared preferences under "invite_code" so other
                // screens can read it without a new request.
                SPUtils.getInstance().put(mContext, "invite_code", invite_code);

                tvFanNumber.setText("" + fanNumber);
                tvAttentionNumber.setText("" + attentionNumber);
                tvFriendNumber.setText("" + friendNumber);
            }
        });
    }

    /**
     * Handles scanner results that come back through the activity-result path with request code
     * 103; a null intent means nothing was returned, so it exits early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 103) {
            String result = data.getStringExtra("result");
            Log.i("tag", result + "");
            String code = result;
            // Any content starting with "http" is treated as a web link rather than a personal QR
            // code, so it is rejected with a toast.
            if (code.startsWith("http")) {
                ToastUtils.show(mContext, "只能扫描个人信息二维码");
                return;
            }
            // A personal QR code is expected to hold JSON with an id field, and that id is taken
            // from the parsed bean.
            ResuleBean resuleBean = JSONUtils.jsonString2Bean(result, ResuleBean.class);
            String id = resuleBean.getId();
            if (!id.isEmpty()) {
                Intent intent = new Intent(mContext, ParticularsActivity.class);
                // The id string is parsed to an int because ParticularsActivity reads "id" as an
                // integer extra.
                intent.putExtra("id", Integer.valueOf(id));//路人id
                startActivity(intent);
            } else {
                ToastUtils.show(mContext, "二维码无效");
            }
        }
    }



    /**
     * 货币显示格式化
     *
     * @param money
     * @param useCap
     * @return
     */
    public static String formatNum(String money, Boolean useCap) {
        // Turns a numeric string into a short display form. With useCap true, values of 1000 or
        // more become "999+" and smaller values come back unchanged. Otherwise values under 10000
        // are shown as is, values up to 100000000 in 万, and larger ones in 亿, with at most one
        // decimal digit.
        StringBuffer result = new StringBuffer();
        // Any string rejected by StringUtils.isNumeric returns "0" before BigDecimal parsing is
        // attempted.
        if (!StringUtils.isNumeric(money)) {
            return "0";
        }
        // A null useCap is treated as false, so callers may pass a boxed null.
        Boolean capped = useCap;
        if (capped == null) {
            capped = false;
        }

        BigDecimal thousand = new BigDecimal("1000");
        BigDecimal TenThousand = new BigDecimal("10000");
        BigDecimal hundredMillion = new BigDecimal("100000000");
        BigDecimal bdhuyunNumber = new BigDecimal(money);
        String hasDot = "";
        String hasUnit = "";
        // The cap check runs before unit scaling, so a capped call never produces 万 or 亿. For
        // example "1500" gives "999+" and "999" gives "999".
        if (capped) {
            if (bdhuyunNumber.compareTo(thousand) == 0 || bdhuyunNumber.compareTo(thousand) == 1) {
                return "999+";
            } else {
                return money;
            }
        }
        // Below 10000 the BigDecimal's own string is used, so "123.40" keeps its trailing zero.
        if (bdhuyunNumber.compareTo(TenThousand) == -1) {
            result.append(bdhuyunNumber.toString());
        } else if (((bdhuyunNumber.compareTo(TenThousand) == 0) && (bdhuyunNumber.compareTo(TenThousand) == 1)) || ((bdhuyunNumber.compareTo(hundredMillion) == -1))) {
            // Dividing by a power of ten always has an exact decimal result, so this divide cannot
            // throw. For example 177756 gives 17.7756.
            hasDot = bdhuyunNumber.divide(TenThousand).toString();
            hasUnit = "万";
        } else if ((bdhuyunNumber.compareTo(hundredMillion) == 0) || (bdhuyunNumber.compareTo(hundredMillion) == 1)) {
            hasDot = bdhuyunNumber.divide(hundredMillion).toString();
            hasUnit = "亿";
        }
        // hasDot stays empty only when no unit branch was taken, and in that case result already
        // holds the plain number.
        if (!"".equals(hasDot)) {
            //有小数点(hasDot 万亿) 如17.7756万
            int index = hasDot.indexOf(".");
            if (index == -1) {
                result.append(hasDot);
                result.append(hasUnit);
            } else if (!hasDot.substring(index + 1, index + 2).equals("0")) {
                result.append(hasDot.substring(0, index + 2));
                result.append(hasUnit);
            } else {
                result.append(hasDot.substring(0, index));
                result.append(hasUnit);
            }
        }
        // This is a fallback so the method never returns an empty string.
        if (result.length() == 0) {
            return "0";
        }

        return result.toString();
    }

    /**
     * 数字显示格式化
     *
     * @param money
     * @return
     */
    public static String formatBigNum(String money) {
        // Like formatNum without the cap, but it also has a thousands (k) step and returns "0" for
        // empty input.
        if (StringUtils.isEmpty(money)) {
            return "0";
        }
        // Any exception in parsing or formatting is caught, and the original string is then
        // returned unchanged.
        try {
            StringBuffer result = new StringBuffer();
            if (!StringUtils.isNumeric(money)) {
                return "0";
            }

            BigDecimal thousand = new BigDecimal("1000");
            BigDecimal TenThousand = new BigDecimal("10000");
            BigDecimal hundredMillion = new BigDecimal("100000000");
            BigDecimal bdhuyunNumber = new BigDecimal(money);
            String hasDot = "";
            String hasUnit = "";
            // Values under 1000 are shown unchanged, for example "999" stays "999".
            if (bdhuyunNumber.compareTo(thousand) == -1) {
                result.append(bdhuyunNumber.toString());
            } else if (bdhuyunNumber.compareTo(thousand) == 0 || (bdhuyunNumber.compareTo(thousand) == 1 || (bdhuyunNumber.compareTo(TenThousand) == -1))) {
                // For example 1500 / 1000 = 1.5, which the decimal trimming below turns into
                // "1.5k"; 2000 gives "2k".
                hasDot = bdhuyunNumber.divide(thousand).toString();
                hasUnit = "k";
            } else if (((bdhuyunNumber.compareTo(TenThousand) == 0) && (bdhuyunNumber.compareTo(TenThousand) == 1)) || ((bdhuyunNumber.compareTo(hundredMillion) == -1))) {
                hasDot = bdhuyunNumber.divide(TenThousand).toString();
                hasUnit = "万";
            } else if ((bdhuyunNumber.compareTo(hundredMillion) == 0) || (bdhuyunNumber.compareTo(hundredMillion) == 1)) {
                hasDot = bdhuyunNumber.divide(hundredMillion).toString();
                hasUnit = "亿";
            }
            if (!"".equals(hasDot)) {
                //有小数点(hasDot 万亿) 如17.7756万
                int index = hasDot.indexOf(".");
                if (index == -1) {
                    result.append(hasDot);
                    result.append(hasUnit);
                } else if (!hasDot.substring(index + 1, index + 2).equals("0")) {
                    result.append(hasDot.substring(0, index + 2));
                    result.append(hasUnit);
                } else {
                    result.append(hasDot.substring(0, index));
                    result.append(hasUnit);
                }
            }
            if (result.length() == 0) {
                return "0";
            }

            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is reached only after an exception, so the caller gets back the raw input.
        return money;
    }


    /**
     * 将数值转换为以万为单位的字符串
     */
    private String intChange2Str(double str) {
        // Converts a number into a 万 string; values of zero or less and values under 10000 give an
        // empty string.
        double doubleStr = str;
        String result = "";

        if (doubleStr <= 0) {

        } else {
            if (doubleStr < 10000) {


            } else {
                doubleStr = doubleStr / 10000;
                // An exact multiple of 10000 uses Double.toString, so 50000 gives "5.0万".
                if (str % 10000 == 0) {
                    result = Double.toString(doubleStr) + "万";
                } else {
                    DecimalFormat df1 = new DecimalFormat("0.00");
                    String str1 = df1.format(doubleStr);
                    str1 = String.valueOf(doubleStr);
                    // Only the first three characters of the quotient are kept, for example 12345
                    // gives 1.2345, which becomes "1.2万".
                    if (str1.length() > 2) {
                        result = str1.substring(0, 3) + "万";
                    } else {
                        result = str1 + "万";
                    }
                }
            }
        }
        return result;
    }

    /**
     * Sets up a centre-only, single-shot scan with sound, vibration and automatic flash, and no
     * album picker, zoom or caption text.
     */
    void initQrConfig() {
        qrConfig = new QrConfig.Builder()
                .setDesText("")//扫描框下文字
                .setShowDes(false)//是否显示扫描框下面文字
                .setShowLight(true)//显示闪光灯
                .setShowTitle(true)//显示Title
                .setShowAlbum(false)//显示从相册选择
                .setLineSpeed(2000)//设置扫描线速度
                .setPlaySound(true)//是否扫描成功后bi~的声音
                .setNeedCrop(false)//是否裁剪
                .setIsOnlyCenter(true)//是否只识别框中内容(默认为全屏识别)
                .setShowZoom(false)//是否手动调整焦距
                .setAutoZoom(false)//是否自动调整焦距
                .setFingerZoom(false)//是否开启双指缩放(默认为true)
                .setScreenOrientation(1)//设置屏幕方向
                .setDoubleEngine(false)//是否开启双引擎识别(条码+二维码同时识别,仅对Zxing内核生效)
                .setOpenAlbumText("")//打开相册的文字
                .setLooperScan(false)//是否连扫
                .setLooperWaitTime(5 * 1000)//连扫间隔时长
                .setScanLineStyle(1)//线条样式
                .setAutoLight(true)//光线强的时候自动关闭闪光灯，弱的时候自动开启（默认为true）
                .setShowVibrator(true)
                .create();
    }

    /**
     * Needs qrConfig from initView. The result arrives through the callback below rather than
     * onActivityResult.
     */
    void startScan() {
        QrManager.getInstance().init(qrConfig)
                .startScan(mContext, new QrManager.OnScanResultCallback() {
                    @Override
                    public void onScanSuccess(ScanResult result) {
                        Log.e("ContentValues", "onScanSuccess: " + result);
                        String result1 = result.getContent();
                        String code = result1;
                        Log.i("tag", result + "");
                        // Web links are rejected here, the same way as in onActivityResult.
                        if (code.startsWith("http")) {
                            ToastUtils.show(mContext, "只能扫描个人信息二维码");
                            return;
                        }
                        ResuleBean resuleBean = JSONUtils.jsonString2Bean(result1, ResuleBean.class);
                        // Null-safe extraction: a payload that does not parse, or that has no id,
                        // falls through to the "invalid code" toast.
                        String id = resuleBean == null ? null : resuleBean.getId();
                        if (id != null && !id.isEmpty()) {
                            // Before the user's page opens, the server is asked whether that user
                            // allows being found by QR code.
                            BaseOkHttpClient.newBuilder().url(NetUrlUtils.FIND_WAY).addParam("user_id", id).get().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
                                @Override
                                public void onError(int code, String msg) {

                                }

                                @Override
                                public void onFailure(Call call, IOException ios) {

                                }

                                @Override
                                public void onSuccess(String json, String msg) {
                                    WayBean wayBean = JSONUtils.jsonString2Bean(json, WayBean.class);
                                    // Only a by_qrcode value of 1 opens the scanned user's page;
                                    // any other value shows the toast explaining that scan-to-find
                                    // is off.
                                    if (wayBean.getBy_qrcode() == 1) {
                                        Intent intent = new Intent(mContext, ParticularsActivity.class);
                                        intent.putExtra("id", Integer.valueOf(id));//路人id
                                        startActivity(intent);
                                    } else {
                                        // The message tells the scanner that the other user has
                                        // turned this option off in privacy settings.
                                        ToastUtils.show(mContext, "该用户暂时关闭了“扫码找到我”的功能，详情可以到“设置->隐私设置->找到我的方式”中开启\n");
                                    }
                                }
                            });

                        } else {
                            ToastUtils.show(mContext, "二维码无效");
                        }
                    }
                });
    }


}
