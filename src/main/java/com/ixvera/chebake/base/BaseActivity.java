/*
 * Gives every screen the same lifecycle: onCreate registers the activity with AppManager, locks
 * portrait, colors the status bar, inflates the subclass layout, binds views with ButterKnife,
 * optionally registers with EventBus, runs initData, registers with RxBus and finally calls
 * initView. Subclasses must supply getLayoutId and initData, and may override the status-bar,
 * EventBus and initView hooks. onDestroy reverses the AppManager, EventBus and RxBus
 * registrations, so the EventBus hook has to answer the same way at both ends.
 */
package com.ixvera.chebake.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.AppManager;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hyphenate.easeui.utils.EventBusUtils;

public abstract class BaseActivity extends AppCompatActivity {


    /**
     * Assigned to this in onCreate before setStatusBar reads it; it is null until onCreate runs.
     */
    protected Activity mContext;
    Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        mContext = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come after mContext is assigned, because both StatusBarUtils calls receive
        // mContext.
        setStatusBar();
        setContentView(getLayoutId());
        // Binding has to follow setContentView so the annotated views exist in the inflated
        // layout; initData, called after it, can therefore use bound fields.
        unbinder = ButterKnife.bind(this, this);
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }
        initData();
        RxBus.get().register(this);
        // Runs last, after data setup and both bus registrations; the bundle is null on a first
        // launch and non-null when the system recreates the activity.
        initView(savedInstanceState);
    }

    /**
     * 判断页面上是否获得焦点的EditText,如果有，间接性方法让焦点消失
     */
    protected void clearFocus() {
        // Searches the whole window's view tree; when nothing has focus, or the focused view is
        // not an EditText, the method does nothing.
        View view = getWindow().getDecorView().getRootView().findFocus();
        if (view != null && view instanceof EditText) {
            ScreenUtils.closeKeybord((EditText) view, mContext);
        }
    }

    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Requires the current layout to contain views with ids center_title and rl_back, since the
     * result of each lookup is used without a null check.
     */
    protected void initTitle(String title) {
        TextView textView = findViewById(R.id.center_title);
        textView.setText(title);
        RelativeLayout backView = findViewById(R.id.rl_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back removes this activity from ActivityManagerUtils before finishing; the
                // AppManager entry is cleared separately in onDestroy.
                ActivityManagerUtils.remove(BaseActivity.this);
                finish();
            }
        });
    }

    protected boolean needFitsSystemWindows() {
        return true;
    }

    /**
     * Returns a color resource id, not a color value, which setStatusBar hands to StatusBarUtils;
     * override it to recolor the bar.
     */
    protected int getStatusBarColor() {
        return R.color.theme;
    }

    protected boolean needStatusBarDarkText() {
        return false;
    }

    /**
     * Read in both onCreate and onDestroy, so an override should return a constant or register and
     * unregister will not pair up.
     */
    protected boolean isRegisteredEventBus() {
        return false;
    }

    protected void setStatusBar() {
        StatusBarUtils.setStatusBarColor(mContext, getStatusBarColor());
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, needStatusBarDarkText());
    }


    public void showProgress() {
    }

    public void closeProgress() {
    }

    /**
     * 弹出吐司,@param msg 吐司内容
     */
    public void toast(String msg) {
        ToastUtils.show(this, msg);
    }

    public void toast(int msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    protected void onDestroy() {
        // Tears down in the same pairs set up in onCreate: AppManager, EventBus only when the hook
        // allows it, then RxBus.
        super.onDestroy();
        AppManager.getInstance().finishActivity(this);
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }
        RxBus.get().unregister(this);
    }

}
