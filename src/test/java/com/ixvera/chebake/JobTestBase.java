package com.ixvera.chebake;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.RxBus;
import com.ixvera.chebake.backend.StandInBackend;
import com.ixvera.chebake.ui.MainActivity;
import com.ixvera.chebake.ui.login.login.LoginActivity;
import com.ixvera.chebake.utils.SPUtils;
import com.ixvera.chebake.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs under Robolectric against the stand-in backend, which is
 * started once per Robolectric sandbox on a free loopback port; the four host settings point at it
 * before the app reads them. Each test starts from the launcher entry of the manifest and moves
 * through the screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class JobTestBase {

    protected static StandInBackend backend;

    protected Application app;

    @Before
    public void startBackend() throws IOException {
        if (backend == null) {
            backend = StandInBackend.start(0);
        }
        // Set again for each test: the settings are one per JVM, while each Robolectric sandbox
        // (tests under native graphics get their own) has its own backend.
        System.setProperty("chebake.baseurl", backend.baseUrl());
        System.setProperty("chebake.autodata.url", backend.baseUrl());
        System.setProperty("chebake.app.url", backend.baseUrl());
        System.setProperty("chebake.agreement.url", "http://127.0.0.1:" + backend.port() + "/");
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The position the screens read where no location fix comes (input of every job).
        SPUtils.getInstance().put(app, "latitude", "31.2304");
        SPUtils.getInstance().put(app, "longitude", "121.4737");
    }

    /**
     * Each test is a new start of the app, but the event buses (RxBus, EventBus) are static in this
     * JVM: drop the subscribers that the screens of earlier tests registered, so their events reach
     * only this test's screens.
     */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        Field subscribers = Bus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        synchronized (RxBus.get()) {
            ((List<?>) subscribers.get(RxBus.get())).clear();
        }
        Field defaultInstance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
    }

    /**
     * Ends the location threads that this test's screens started (each AMapLocationClient runs its
     * own looper thread, and the screens don't all destroy their clients), as the end of the app's
     * process would. Left running, they pile up over the tests and every step of the shared test
     * clock wakes them all.
     */
    @After
    public void endLocationThreads() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread && thread.getName().startsWith("amapLocManager")) {
                ((HandlerThread) thread).quit();
            }
        }
    }

    // ------------------------------------------------------------------ the program's start

    /** Starts the launcher activity named by the manifest, as the device's home screen would. */
    protected MainActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher entry in the manifest", intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    /** Starts the app and opens a tab of the main screen (0 home … 4 mine). */
    protected MainActivity launchTab(int tab) {
        MainActivity main = launch();
        main.selectTab(tab);
        settle();
        return main;
    }

    // ------------------------------------------------------------------ waiting

    /** Runs the main looper until the condition holds; the backend answers on other threads. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            sleep(10);
        }
    }

    /**
     * Lets pending requests answer and their callbacks run: the main looper runs until the app's
     * HTTP client has no call left in flight (or 10 s pass).
     */
    protected static void settle() {
        okhttp3.Dispatcher dispatcher = appHttpDispatcher();
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        for (int i = 0; (i < 25 || quiet < 3) && System.currentTimeMillis() < end; i++) {
            ShadowLooper.idleMainLooper();
            quiet = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 ? quiet + 1 : 0;
            sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /** A step of a test that may write files. */
    protected interface Step {
        void run() throws IOException;
    }

    /**
     * Takes a step that starts an upload while the storage holds it: the screen goes on answering
     * meanwhile, since the upload must not be waited for on the main thread; then the upload goes on.
     */
    protected static void whileTheUploadIsHeld(Step step) throws IOException {
        backend.holdUploads();
        try {
            step.run();
            waitUntil("the upload held while the screen answers", () -> backend.heldUploads() > 0);
        } finally {
            backend.releaseUploads();
        }
    }

    private static okhttp3.Dispatcher appHttpDispatcher() {
        try {
            Field client = com.ixvera.chebake.http.BaseOkHttpClient.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    // ------------------------------------------------------------------ moving through screens

    /** The activity that from started last, created and shown, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        ShadowActivity shadow = shadowOf(from);
        Intent intent = shadow.getNextStartedActivity();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Clicks a view and lets what it starts run. */
    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        settle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected PopupWindow latestPopup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The resource an image view of a row shows. */
    protected static int drawableOf(View row, int id) {
        return shadowOf(((android.widget.ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Lays out a list so that its adapter's rows exist as views. */
    protected static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder;
    }

    /** All texts shown under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The first view of a type under a view, the view itself included. */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    // ------------------------------------------------------------------ users

    /** A user the test registered: its id, session token and login. */
    protected static class User {
        public final int id;
        public final String token;
        public final String mobile;
        public final String password = "123456";

        User(int id, String token, String mobile) {
            this.id = id;
            this.token = token;
            this.mobile = mobile;
        }
    }

    private static long nextMobile = System.nanoTime() % 90000000L;

    /** Registers a new user with the backend over HTTP (the precondition of most jobs). */
    protected static synchronized User newUser() {
        String mobile = "139" + String.format("%08d", nextMobile++ % 100000000L);
        JSONObject code = call("5b5bdc44796e8", "mobile", mobile, "type", "1", "is_test", "1");
        JSONObject answer = call("5cad9f63e4f94", "mobile", mobile, "code", code.getJSONObject("data").getString("code"), "type", "1",
                "password", "123456", "client_id", "");
        JSONObject info = answer.getJSONObject("data").getJSONObject("userinfo");
        return new User(info.getIntValue("id"), info.getString("user_token"), mobile);
    }

    /** Logs in through the login screen, as a user does when the app asks for it. */
    protected void login(User user) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, user.mobile);
        type(login, R.id.et_pwd, user.password);
        click(login, R.id.btn_login);
        waitUntil("login", () -> UserUtils.isLogin(app));
    }

    /** Registers a new user and logs in as it. */
    protected User loginAsNewUser() {
        User user = newUser();
        login(user);
        return user;
    }

    /** One backend call from outside the app, e.g. what another user does. */
    protected static JSONObject call(String path, String... params) {
        return callAs(null, path, params);
    }

    /** One backend call made as the given user, from outside the app. */
    protected static JSONObject callAs(User user, String path, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path).post(form.build());
        if (user != null) {
            request.header("user-token", user.token).header("user-id", String.valueOf(user.id));
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static final OkHttpClient HTTP = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();
}
