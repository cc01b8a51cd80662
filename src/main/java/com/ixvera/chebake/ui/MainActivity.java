package com.ixvera.chebake.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvera.chebake.R;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.ui.discount.DiscountFragment;
import com.ixvera.chebake.ui.message.ServiceFragment;
import com.ixvera.chebake.ui.mine.MineFragment;
import com.ixvera.chebake.ui.playvideo.HomeVideoFragment;
import com.ixvera.chebake.ui.tea.TeaFragment;
import com.ixvera.chebake.utils.SPUtils;
import com.ixvera.chebake.widget.pop.PopDeal;

/**
 * The launcher: hosts the five tabs (home videos, car circle, publish, messages, mine) and switches
 * them with fragment show/hide, so each tab keeps its state and HomeVideoFragment learns through
 * onHiddenChanged when its feed leaves the screen. Until the agreement popup is consented to, it
 * shows it at each launch, and it stores the device position under the SPUtils keys the screens read.
 */
public class MainActivity extends BaseActivity {

    /**
     * Preference key for the agreement popup. When nothing is stored it reads as true, so a fresh
     * install shows the popup.
     */
    private static final String FIRST_LAUNCH = "first_launch";

    /**
     * The tab index is also the fragment's tag ("0".."4"), which is how initData finds the
     * fragments again after the activity is recreated.
     */
    private final Fragment[] fragments = new Fragment[5];
    private TextView[] tabs;
    /**
     * -1 means no tab is shown yet, so the first selectTab has nothing to hide.
     */
    private int current = -1;
    private AMapLocationClient locationClient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        fragments[0] = HomeVideoFragment.newInstance();
        fragments[1] = new DiscountFragment();
        fragments[2] = new TeaFragment();
        fragments[3] = new ServiceFragment();
        fragments[4] = new MineFragment();
        // After recreation the fragment manager already holds the tab fragments. Reusing them
        // stops selectTab from adding a second copy under the same tag.
        FragmentTransaction restoredTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                fragments[i] = restored;
                // Only tab 0 stays visible. current is -1 here, so selectTab(0) would not hide any
                // other restored tab.
                if (i != 0) {
                    restoredTransaction.hide(restored);
                }
            }
        }
        // Committed now so these hides are applied before selectTab(0) runs its own transaction.
        restoredTransaction.commitNowAllowingStateLoss();
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_discount),
                findViewById(R.id.tv_tab_tea), findViewById(R.id.tv_tab_message), findViewById(R.id.tv_tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        selectTab(0);
        locate();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The popup needs the window, so it is shown once the first layout pass has run.
        if ((boolean) SPUtils.getInstance().get(mContext, FIRST_LAUNCH, true)) {
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    new PopDeal(mContext).showPopupWindow(Gravity.CENTER);
                }
            });
        }
    }

    /**
     * Shows the tab at index, adding its fragment on first use and hiding the one shown before.
     */
    public void selectTab(int index) {
        // Tapping the tab that is already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        Fragment fragment = fragments[index];
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // Tagged with its index so the lookup in initData can match it.
            transaction.add(R.id.fl_main_content, fragment, String.valueOf(index));
        }
        // Run now so that isAdded() is already true on the next tap. Allowing state loss lets a
        // switch go through after the state has been saved.
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.theme : R.color.color_69));
        }
        current = index;
    }

    /**
     * Asks for one position fix and stores it as the "latitude"/"longitude" strings that the feeds
     * and filters read. Without a fix the stored values stay as they were.
     */
    private void locate() {
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // A single fix, after which the client stops by itself.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // In AMap an error code of 0 means a valid fix. On any other code the last stored
                // position is kept.
                if (location != null && location.getErrorCode() == 0) {
                    SPUtils.getInstance().put(mContext, "latitude", location.getLatitude() + "");
                    SPUtils.getInstance().put(mContext, "longitude", location.getLongitude() + "");
                }
            }
        });
        locationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }
}
