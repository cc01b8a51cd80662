/*
 * Drives the app's account and settings screens under Robolectric, then checks what the user sees
 * and what the backend holds. Each test opens MainActivity, clicks through to a screen and steps
 * to the next started activity with next(). It then checks toasts, view text, popups, and backend
 * records read with call, callAs or way. Robolectric does not run a screen started for result by
 * itself. choose and the photo and privacy tests therefore build that screen from the recorded
 * intent and hand its result back with receiveResult. The private helpers at the end chain these
 * steps: openSignIn goes through openLogin, and openChangePass and openPrivacy go through
 * openSettings.
 */
package com.ixvera.chebake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.ixvera.chebake.ui.MainActivity;
import com.ixvera.chebake.ui.login.PerfectDataActivity;
import com.ixvera.chebake.ui.login.login.LoginActivity;
import com.ixvera.chebake.ui.login.register.SignInActivity;
import com.ixvera.chebake.ui.mine.activity.MySetActivity;
import com.ixvera.chebake.ui.mine.activity.setactivity.AboutUsActivity;
import com.ixvera.chebake.ui.mine.activity.setactivity.ChangePassActivity;
import com.ixvera.chebake.ui.mine.activity.setactivity.FeedBackActivity;
import com.ixvera.chebake.ui.mine.activity.setactivity.LimitedActivity;
import com.ixvera.chebake.ui.mine.activity.setactivity.PrivacyPolicyActivity;
import com.ixvera.chebake.ui.mine.activity.setactivity.PrivacySettingActivity;
import com.ixvera.chebake.ui.mine.activity.setactivity.SecuritySetActivity;
import com.ixvera.chebake.ui.mine.activity.setactivity.SeekUsActivity;
import com.ixvera.chebake.ui.mine.activity.setactivity.UserAgreementActivity;
import com.ixvera.chebake.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account and settings jobs (A1–A13): registering, logging in and out, and the settings reached
 * from the Mine tab, against the stand-in backend.
 */
public class AccountJobsTest extends JobTestBase {

    @Test
    public void a1_registerShowsNicknameOnMineTab() {
        ActivityController<MainActivity> main = startOnMineTab();
        SignInActivity signIn = openSignIn(main.get());
        // Builds an 11-digit mobile from "137" and the last eight digits of nanoTime, zero-padded.
        // For example, a nanoTime ending in 00012345 gives "13700012345", so each run is very
        // likely to register a new number.
        String mobile = "137" + String.format("%08d", System.nanoTime() % 100000000L);
        type(signIn, R.id.et_phone, mobile);
        click(signIn, R.id.btn_code);
        waitUntil("the SMS", () -> backend.smsCode(mobile, 1) != null);
        // The verification code is the one the backend holds for this mobile. The test reads it
        // instead of guessing it.
        type(signIn, R.id.et_verify, backend.smsCode(mobile, 1));
        type(signIn, R.id.et_pwd, "abc123");
        click(signIn, R.id.rb_all_discount);
        click(signIn, R.id.btn_register);
        waitUntil("registration", signIn::isFinishing);

        PerfectDataActivity perfect = next(signIn, PerfectDataActivity.class);
        // The chat login must use "car_" plus the id that was stored locally after registration.
        int id = UserUtils.getUserInfo(app).getUserinfo().getId();
        assertEquals("car_" + id, EMClient.getInstance().getCurrentUser());
        type(perfect, R.id.et_perfect_nickName, "新车友小李");
        click(perfect, R.id.tv_perfect_sex);
        // The second option in the sex popup must show as "女". It is checked below as sex 2 on the
        // backend.
        click(latestPopup().getContentView().findViewById(R.id.tv_two));
        assertEquals("女", text(screen(perfect), R.id.tv_perfect_sex));
        click(perfect, R.id.btn_perfect_complete);
        waitUntil("profile saved", perfect::isFinishing);

        // backTo resumes the main screen, so the Mine tab shows the nickname saved on the profile
        // screen.
        assertEquals("新车友小李", text(backTo(main), R.id.tv_name));
        // The profile queried by user_id must hold sex 2. The mobile and password pair must answer
        // code 1, which shows the password set during registration is accepted.
        assertEquals(2, call("5c78c4772da97", "user_id", String.valueOf(id)).getJSONObject("data").getIntValue("sex"));
        assertEquals(1, call("5c78dca45ebc1", "mobile", mobile, "password", "abc123").getIntValue("code"));
    }

    @Test
    public void a1_wrongCodeUntickedAgreementAndUsedMobileAreRefused() {
        SignInActivity signIn = openSignIn(launchTab(4));
        User used = newUser();
        type(signIn, R.id.et_phone, used.mobile);
        click(signIn, R.id.btn_code);
        // An already registered mobile is refused when the code is requested, with the server's
        // own message.
        waitUntil("server message", () -> "该手机号已注册".equals(latestToast()));

        type(signIn, R.id.et_phone, "13600000001");
        type(signIn, R.id.et_verify, "000000");
        type(signIn, R.id.et_pwd, "abc123");
        click(signIn, R.id.btn_register);
        // This is checked without waiting: the unticked agreement must be refused on the device
        // before any request is sent.
        assertEquals("请勾选用户协议", latestToast());
        click(signIn, R.id.rb_all_discount);
        click(signIn, R.id.btn_register);
        // With the agreement ticked, the wrong code reaches the server. The screen stays open and
        // nobody is logged in.
        waitUntil("server message", () -> "验证码错误".equals(latestToast()));
        assertFalse(signIn.isFinishing());
        assertFalse(UserUtils.isLogin(app));
    }

    @Test
    public void a2_agreementOpensFromRegistration() {
        SignInActivity signIn = openSignIn(launchTab(4));
        click(signIn, R.id.tv_agreement);
        RuleActivity rule = next(signIn, RuleActivity.class);
        // The title arrives after the agreement loads, so the test waits for it before reading the
        // HTML handed to the WebView.
        waitUntil("agreement", () -> "用户注册协议".equals(text(screen(rule), R.id.center_title)));
        assertTrue(page(rule).contains("<h3>用户注册协议</h3>"));
    }

    @Test
    public void a3_loginShowsUserOnMineTabAndChat() {
        User user = newUser();
        ActivityController<MainActivity> main = startOnMineTab();
        LoginActivity login = openLogin(main.get());
        type(login, R.id.et_phone, user.mobile);
        type(login, R.id.et_pwd, user.password);
        click(login, R.id.btn_login);
        waitUntil("login", login::isFinishing);
        assertEquals("登录成功", latestToast());
        assertEquals("car_" + user.id, EMClient.getInstance().getCurrentUser());

        View mine = backTo(main);
        assertEquals(View.GONE, mine.findViewById(R.id.tv_no_login).getVisibility());
        // A user with no nickname is shown as "车友" plus the mobile from index 7 on. For example,
        // "13712345678" shows as "车友5678".
        assertEquals("车友" + user.mobile.substring(7), text(mine, R.id.tv_name));
    }

    @Test
    public void a3_wrongPasswordShowsServerMessageAndEmptyFieldsAreRefused() {
        User user = newUser();
        LoginActivity login = openLogin(launchTab(4));
        click(login, R.id.btn_login);
        assertEquals("请输入手机号", latestToast());
        type(login, R.id.et_phone, user.mobile);
        click(login, R.id.btn_login);
        assertEquals("请输入密码", latestToast());
        type(login, R.id.et_pwd, "wrong-password");
        click(login, R.id.btn_login);
        waitUntil("server message", () -> "账号或密码错误".equals(latestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserUtils.isLogin(app));
    }

    @Test
    public void a4_logoutLeadsToLoginPrompt() {
        // Logs in before the main screen starts, so the Mine tab opens in the logged-in state.
        loginAsNewUser();
        ActivityController<MainActivity> main = startOnMineTab();
        MySetActivity set = openSettings(main.get());
        click(set, R.id.log_out);
        next(set, LoginActivity.class);
        assertTrue(set.isFinishing());
        assertFalse(UserUtils.isLogin(app));
        // Logging out must also sign out of chat, which leaves no current chat user.
        assertNull(EMClient.getInstance().getCurrentUser());

        View mine = backTo(main);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_no_login).getVisibility());
        // Once logged out, the settings row shows a dialog instead of opening settings. That is
        // why no activity may be started.
        click(mine.findViewById(R.id.ll_set));
        assertTrue(latestDialog().isShowing());
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void a5_accountCancellationIsRequested() {
        loginAsNewUser();
        MySetActivity set = openSettings(launchTab(4));
        click(set, R.id.llyt_mySet_logout);
        PopupWindow pop = latestPopup();
        View content = pop.getContentView();
        click(content.findViewById(R.id.tv_submit));
        assertEquals("请输入注销原因", latestToast());
        // An empty reason is refused on the device, and the popup stays open for input.
        assertTrue(pop.isShowing());

        ((EditText) content.findViewById(R.id.edt_content)).setText("不再使用");
        // A reason is typed into the popup's field before the request is sent again.
        click(content.findViewById(R.id.tv_submit));
        // The popup closes only once the server accepts the request.
        waitUntil("request sent", () -> !pop.isShowing());
        assertEquals("申请成功，请联系管理员进行审核！", latestToast());
    }

    @Test
    public void a6_changePasswordThenLoginWithIt() {
        User user = loginAsNewUser();
        ChangePassActivity change = openChangePass();
        type(change, R.id.edt_oldPass, user.password);
        type(change, R.id.edt_newPass, "654321");
        type(change, R.id.edt_confirmNewPass, "654321");
        click(change, R.id.btn_myChangePass_submit);
        waitUntil("password changed", change::isFinishing);
        assertEquals("密码修改成功", latestToast());
        // After the change, the new password answers code 1 and the old one answers 0.
        assertEquals(1, call("5c78dca45ebc1", "mobile", user.mobile, "password", "654321").getIntValue("code"));
        assertEquals(0, call("5c78dca45ebc1", "mobile", user.mobile, "password", user.password).getIntValue("code"));
    }

    @Test
    public void a6_wrongOldPasswordMismatchAndEmptyAreRefused() {
        User user = loginAsNewUser();
        ChangePassActivity change = openChangePass();
        type(change, R.id.edt_oldPass, user.password);
        click(change, R.id.btn_myChangePass_submit);
        // The device checks run in this order: empty new password, then mismatch, then the server.
        // Only the last attempt sends a request.
        assertEquals("新密码不能为空", latestToast());
        type(change, R.id.edt_newPass, "654321");
        type(change, R.id.edt_confirmNewPass, "654320");
        click(change, R.id.btn_myChangePass_submit);
        assertEquals("密码不一致", latestToast());
        type(change, R.id.edt_oldPass, "not-mine");
        // The new-password field still holds "654321", so only the old password and the
        // confirmation change here.
        type(change, R.id.edt_confirmNewPass, "654321");
        click(change, R.id.btn_myChangePass_submit);
        waitUntil("server message", () -> "原密码错误".equals(latestToast()));
        assertFalse(change.isFinishing());
        // The refused change must leave the original password working.
        assertEquals(1, call("5c78dca45ebc1", "mobile", user.mobile, "password", user.password).getIntValue("code"));
    }

    @Test
    public void a7_turningOffQrCodeFinding() {
        User user = loginAsNewUser();
        PrivacySettingActivity privacy = openPrivacy();
        click(privacy, R.id.llyt_privacy_seekUs);
        SeekUsActivity seek = next(privacy, SeekUsActivity.class);
        Switch qrCode = seek.findViewById(R.id.sw_seekUs_qrCode);
        // The switch is filled from the server, so the test waits until it shows the current value
        // before toggling it.
        waitUntil("switches", qrCode::isChecked);
        click(qrCode);
        // Only by_qrcode may change. by_mobile must stay at 1.
        waitUntil("saved", () -> way(user).getIntValue("by_qrcode") == 0);
        assertEquals(1, way(user).getIntValue("by_mobile"));
    }

    @Test
    public void a8_whoSeesMyPostsAndWhoMayMessageMe() {
        User user = loginAsNewUser();
        PrivacySettingActivity privacy = openPrivacy();
        // Waits until the current settings have loaded, so the choices below start from the known
        // defaults.
        waitUntil("current settings", () -> "所有人".equals(text(screen(privacy), R.id.tv_privacy_lookUs)));
        choose(privacy, R.id.llyt_privacy_lookUs, R.id.cb_limited_crossCorrelation);
        choose(privacy, R.id.llyt_privacy_sendUs, R.id.cb_limited_NoOne);
        assertEquals("互相关注的人", text(screen(privacy), R.id.tv_privacy_lookUs));
        assertEquals("任何人都不可以发消息给我", text(screen(privacy), R.id.tv_privacy_sendUs));
        // The two choices are stored on the backend as 4 and 5.
        assertEquals(4, way(user).getIntValue("who_can_see"));
        assertEquals(5, way(user).getIntValue("send_me_message"));
    }

    @Test
    public void a8_aChoiceTheServerRefusesIsNotShownAsSaved() {
        User user = loginAsNewUser();
        PrivacySettingActivity privacy = openPrivacy();
        waitUntil("current settings", () -> "所有人".equals(text(screen(privacy), R.id.tv_privacy_sendUs)));
        click(privacy, R.id.llyt_privacy_sendUs);
        ShadowActivity.IntentForResult started = shadowOf(privacy).getNextStartedActivityForResult();
        LimitedActivity limited = Robolectric.buildActivity(LimitedActivity.class, started.intent).setup().get();
        // The refusal is undone in finally, so later steps and tests reach the endpoint normally
        // even if the click throws.
        backend.refusePath("5ecf353f5f784", true); // SETPRIVACY
        try {
            click(limited, R.id.cb_limited_NoOne);
        } finally {
            backend.refusePath("5ecf353f5f784", false);
        }
        assertEquals("服务暂不可用", latestToast());
        // The refused option's confirm mark must stay hidden. After going back, the privacy row
        // and the backend must still hold the old value.
        assertEquals(View.INVISIBLE, limited.findViewById(R.id.img_limited_NoOneConfirm).getVisibility());
        limited.onBackPressed();
        shadowOf(privacy).receiveResult(started.intent, shadowOf(limited).getResultCode(), shadowOf(limited).getResultIntent());
        assertEquals("所有人", text(screen(privacy), R.id.tv_privacy_sendUs));
        assertEquals(1, way(user).getIntValue("send_me_message"));
    }

    @Test
    public void a9_feedbackIsSentWhenItsCategoriesDidNotLoad() {
        loginAsNewUser();
        MySetActivity set = openSettings(launchTab(4));
        click(set, R.id.llyt_mySet_feedback);
        FeedBackActivity feedback;
        // The categories request is refused only while the feedback screen opens, so submitting
        // later still works.
        backend.refusePath("5d63ba953ee01", true); // FEEDBACK_TYPE
        try {
            feedback = next(set, FeedBackActivity.class);
        } finally {
            backend.refusePath("5d63ba953ee01", false);
        }
        type(feedback, R.id.edit_content, "分类没有出来");
        click(feedback, R.id.btn_submit);
        // This is checked without waiting: with no categories loaded, the screen must still finish
        // on submit.
        assertTrue(feedback.isFinishing());
    }

    /** Native graphics: the screen reads the photo's type from its file header. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void a9_feedbackWithPhoto() throws IOException {
        loginAsNewUser();
        MySetActivity set = openSettings(launchTab(4));
        click(set, R.id.llyt_mySet_feedback);
        FeedBackActivity feedback = next(set, FeedBackActivity.class);
        click(feedback, R.id.btn_submit);
        // Empty content is refused before anything else is checked.
        assertEquals("请说明反馈内容", latestToast());

        RecyclerView types = feedback.findViewById(R.id.rlv_feedback);
        // Picks the second category row; row index 1 is the second entry.
        click(row(types, 1).itemView.findViewById(R.id.tv_feedback));
        type(feedback, R.id.edit_content, "视频加载太慢");
        type(feedback, R.id.edit_mobile, "13800000000");
        File photo = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "feedback.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 8×8 PNG file for the picker to offer.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Tapping the first cell of the photo grid starts the picker for result.
        click(row(feedback.findViewById(R.id.snpl_moment_add_photos), 0).itemView);
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick.intent).setup().get();
        // Selects the first photo. The confirm button must then count it as 1 of 9.
        first(screen(picker), ListView.class).performItemClick(null, 0, 0);
        Button confirm = first(screen(picker), Button.class);
        assertEquals("确定(1/9)", confirm.getText().toString());
        click(confirm);
        // Hands the picker's result to the feedback screen, as the system would when the picker
        // closes.
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        whileTheUploadIsHeld(() -> click(feedback, R.id.btn_submit));
        waitUntil("feedback sent", feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", latestToast());
    }

    @Test
    public void a10_userAgreementFromSettings() throws IOException {
        loginAsNewUser();
        MySetActivity set = openSettings(launchTab(4));
        click(set, R.id.llyt_mySet_userAgreement);
        UserAgreementActivity agreement = next(set, UserAgreementActivity.class);
        assertEquals("用户协议", text(screen(agreement), R.id.center_title));
        String url = shadowOf((WebView) agreement.findViewById(R.id.web)).getLastLoadedUrl();
        // The agreement URL is built from the backend's loopback port. It is then fetched directly
        // to check the page content.
        assertEquals("http://127.0.0.1:" + backend.port() + "/html/index/protocol_info/id/register_protocol", url);
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("<h3>用户注册协议</h3>"));
        }
    }

    @Test
    public void a11_clearCache() throws IOException {
        loginAsNewUser();
        File cached = new File(app.getCacheDir(), "video-cache.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // A 200 KiB file makes the cache size non-zero before clearing.
            out.write(new byte[200 * 1024]);
        }
        MySetActivity set = openSettings(launchTab(4));
        String before = text(screen(set), R.id.tv_cache);
        click(set, R.id.llyt_mySet_wipeCache);
        // Clearing must delete the file and set the size text to "0K" at once, without waiting.
        assertFalse(cached.exists());
        assertNotEquals("0K", before);
        assertEquals("0K", text(screen(set), R.id.tv_cache));
    }

    @Test
    public void a12_securityPrivacyAboutAndPolicyScreens() {
        loginAsNewUser();
        MySetActivity set = openSettings(launchTab(4));
        click(set, R.id.llyt_mySet_security);
        SecuritySetActivity security = next(set, SecuritySetActivity.class);
        click(security, R.id.llyt_security_changePass);
        next(security, ChangePassActivity.class);

        // Each row is clicked on the same settings screen. next() takes the screen each click
        // started.
        click(set, R.id.llyt_mySet_privacySetting);
        assertTrue(texts(screen(next(set, PrivacySettingActivity.class))).contains("找到我的方式"));
        click(set, R.id.llyt_mySet_AboutUs);
        assertTrue(texts(screen(next(set, AboutUsActivity.class))).contains(app.getString(R.string.app_name)));
        click(set, R.id.llyt_mySet_privacyPolicy);
        PrivacyPolicyActivity policy = next(set, PrivacyPolicyActivity.class);
        waitUntil("policy", () -> "隐私政策".equals(text(screen(policy), R.id.center_title)));
        // The policy HTML comes in after the screen opens, so the title is awaited first.
        assertTrue(page(policy).contains("<h3>隐私政策</h3>"));
    }

    @Test
    public void a13_privacyTermsShownUntilConsented() {
        // On a first launch with no consent given, the terms popup shows at once.
        MainActivity main = launch();
        PopupWindow pop = latestPopup();
        assertTrue(pop.isShowing());
        assertTrue(texts(pop.getContentView()).contains("《隐私政策》"));
        click(pop.getContentView().findViewById(R.id.tv_privacy));
        next(main, PrivacyPolicyActivity.class);
        // Both links open their screens while the popup stays the latest one.
        click(pop.getContentView().findViewById(R.id.tv_user));
        next(main, UserAgreementActivity.class);

        click(pop.getContentView().findViewById(R.id.consent_discount));
        assertFalse(pop.isShowing());
        assertFalse(main.isFinishing());
        launch();
        // After consent, a second launch must not show a new terms popup.
        assertFalse(latestPopup() != pop && latestPopup().isShowing());
    }

    @Test
    public void a13_refusingTheTermsLeavesTheAppAndAsksAgain() {
        MainActivity main = launch();
        PopupWindow pop = latestPopup();
        click(pop.getContentView().findViewById(R.id.cancel_discount));
        assertFalse(pop.isShowing());
        assertTrue(main.isFinishing());
        launch();
        // Refusing closes the app, and the next launch must show the popup again.
        assertTrue(latestPopup() != pop && latestPopup().isShowing());
    }

    // ------------------------------------------------------------------ ways through the screens

    /** The program's start, on the Mine tab; the controller moves the main screen through its lifecycle. */
    private ActivityController<MainActivity> startOnMineTab() {
        // Uses the package's launch intent, so MainActivity starts the way it would from the
        // launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Tab index 4 is the Mine tab in these tests. backTo looks up its fragment by the tag "4".
        main.get().selectTab(4);
        settle();
        return main;
    }

    /** Back on the main screen after the screens opened over it closed; returns the Mine tab's view. */
    private static View backTo(ActivityController<MainActivity> main) {
        // Drives the pause, stop, restart, start and resume steps that returning from another
        // screen would cause, so the Mine tab refreshes its content.
        main.pause().stop().restart().start().resume();
        settle();
        return main.get().getSupportFragmentManager().findFragmentByTag("4").getView();
    }

    /** From the Mine tab, logged out: the profile header asks for login. */
    private static LoginActivity openLogin(MainActivity main) {
        // Logged out, the profile header opens the login screen.
        click(main, R.id.ll_user_info_parent);
        return next(main, LoginActivity.class);
    }

    private static SignInActivity openSignIn(MainActivity main) {
        LoginActivity login = openLogin(main);
        click(login, R.id.tv_register);
        return next(login, SignInActivity.class);
    }

    private static MySetActivity openSettings(MainActivity main) {
        click(main, R.id.ll_set);
        return next(main, MySetActivity.class);
    }

    private ChangePassActivity openChangePass() {
        MySetActivity set = openSettings(launchTab(4));
        click(set, R.id.llyt_mySet_security);
        SecuritySetActivity security = next(set, SecuritySetActivity.class);
        click(security, R.id.llyt_security_changePass);
        return next(security, ChangePassActivity.class);
    }

    private PrivacySettingActivity openPrivacy() {
        MySetActivity set = openSettings(launchTab(4));
        click(set, R.id.llyt_mySet_privacySetting);
        return next(set, PrivacySettingActivity.class);
    }

    /** Opens the option screen from a privacy row, ticks an option and goes back with it. */
    private static void choose(PrivacySettingActivity privacy, int row, int option) {
        click(privacy, row);
        // Takes the intent recorded for the option screen, so that screen can be built and its
        // result handed back.
        ShadowActivity.IntentForResult started = shadowOf(privacy).getNextStartedActivityForResult();
        LimitedActivity limited = Robolectric.buildActivity(LimitedActivity.class, started.intent).setup().get();
        click(limited, option);
        // Asserts the option is ticked before leaving, so a failure points at the option screen
        // and not at the privacy row.
        assertTrue(((CheckBox) limited.findViewById(option)).isChecked());
        limited.onBackPressed();
        settle();
        ShadowActivity result = shadowOf(limited);
        shadowOf(privacy).receiveResult(started.intent, result.getResultCode(), result.getResultIntent());
    }

    /**
     * Searches depth first, checking the view itself before its children in order. It returns null
     * when no view of the type exists.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The HTML a screen's WebView was given. */
    private static String page(Activity activity) {
        // Returns the HTML passed to loadDataWithBaseURL, not the content of a loaded URL.
        return shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
    }

    private static JSONObject way(User user) {
        // Returns the data object of the backend's privacy record for the user, queried as that
        // user.
        return callAs(user, "5ecf674bb9cda", "user_id", String.valueOf(user.id)).getJSONObject("data");
    }
}
