/*
 * Settings screen that routes each row tap to a sub-screen, clears and re-measures the cache, or
 * signs the user out. initData checks the login first. It then shows the current cache size in
 * tvCaChe, and any exception from that lookup is printed while the label keeps its layout text.
 * onViewClicked is the single handler for ten ids, attached by MySetActivity_ViewBinding, and it
 * switches on the tapped view's id.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixvera.chebake.MyApplication;
import com.ixvera.chebake.R;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.ui.login.login.LoginActivity;
import com.ixvera.chebake.ui.mine.activity.setactivity.AboutUsActivity;
import com.ixvera.chebake.ui.mine.activity.setactivity.FeedBackActivity;
import com.ixvera.chebake.ui.mine.activity.setactivity.PrivacyPolicyActivity;
import com.ixvera.chebake.ui.mine.activity.setactivity.PrivacySettingActivity;
import com.ixvera.chebake.ui.mine.activity.setactivity.SecuritySetActivity;
import com.ixvera.chebake.ui.mine.activity.setactivity.UserAgreementActivity;
import com.ixvera.chebake.utils.CleanDataUtils;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.chebake.widget.pop.PopLogoutReport;
import com.hyphenate.chat.EMClient;

public class MySetActivity extends BaseActivity {
    @BindView(R.id.llyt_mySet_security)
    LinearLayout llytMySetSecurity;
    @BindView(R.id.llyt_mySet_privacySetting)
    LinearLayout llytMySetPrivacySetting;
    @BindView(R.id.llyt_mySet_feedback)
    LinearLayout llytMySetFeedback;
    @BindView(R.id.llyt_mySet_AboutUs)
    LinearLayout llytMySetAboutUs;
    @BindView(R.id.llyt_mySet_wipeCache)
    LinearLayout llytMySetWipeCache;
    @BindView(R.id.llyt_mySet_privacyPolicy)
    LinearLayout llytMySetPrivacyPolicy;
    @BindView(R.id.llyt_mySet_userAgreement)
    LinearLayout llytMySetUserAgreement;
    @BindView(R.id.log_out)
    Button logOut;
    @BindView(R.id.tv_cache)
    TextView tvCaChe;
    @BindView(R.id.llyt_mySet_logout)
    LinearLayout llytMySetLogout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set;
    }

    @Override
    protected void initData() {
        // Here the login check runs before initTitle, so a signed-out user returns before the
        // title is set.
        if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
            LoginCheckUtils.showLoginDialog(mContext, true);
            return;
        }
        initTitle("设置");
        String totalCacheSize = null;
        try {
            totalCacheSize = CleanDataUtils.getTotalCacheSize(mContext);
            // The text is set inside the try, so a failed size lookup never writes null into the
            // label.
            tvCaChe.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the wipe-cache row and the cache-size label clear the cache, and their two cases run
     * identical code. llytMySetLogout only opens a PopLogoutReport popup, while the log_out button
     * signs out at once. Ids not matched by a case do nothing.
     */
    @OnClick({R.id.llyt_mySet_security, R.id.llyt_mySet_privacySetting, R.id.llyt_mySet_feedback,
            R.id.llyt_mySet_AboutUs, R.id.llyt_mySet_wipeCache, R.id.llyt_mySet_privacyPolicy,
            R.id.llyt_mySet_userAgreement, R.id.llyt_mySet_logout, R.id.log_out,
            R.id.tv_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_mySet_security:
                startActivity(new Intent(this, SecuritySetActivity.class));
                break;
            case R.id.llyt_mySet_privacySetting:
                startActivity(new Intent(this, PrivacySettingActivity.class));
                break;
            case R.id.llyt_mySet_logout:
                // The popup is built from mContext and shown here; this activity stays open and
                // keeps no reference to it.
                new PopLogoutReport(mContext).showPopupWindow();
                break;
            case R.id.llyt_mySet_userAgreement:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.llyt_mySet_privacyPolicy:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
            case R.id.llyt_mySet_wipeCache:
                try {
                    // Clearing runs before the size is read again, so the label shows what remains
                    // afterwards. If either call throws, the label keeps its previous value.
                    CleanDataUtils.clearAllCache(mContext);
                    String totalCacheSize = CleanDataUtils.getTotalCacheSize(mContext);
                    tvCaChe.setText(totalCacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.llyt_mySet_AboutUs:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.llyt_mySet_feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.tv_cache:
                try {
                    CleanDataUtils.clearAllCache(mContext);
                    String totalCacheSize = CleanDataUtils.getTotalCacheSize(mContext);
                    tvCaChe.setText(totalCacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Sign-out runs in this order. The stored token and user id are overwritten with empty
            // strings, then UserUtils clears the local user. The chat client then logs out, with
            // true passed to logout, and push delivery stops. LoginActivity starts before finish,
            // so the login screen replaces this one.
            case R.id.log_out:
                MyApplication.mPreferenceProvider.setToken("");
                MyApplication.mPreferenceProvider.setUId("");
                UserUtils.exitUser(mContext);
                EMClient.getInstance().logout(true);
                JPushInterface.stopPush(this);
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                break;
        }
    }

}
