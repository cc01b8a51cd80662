package com.ixvera.chebake.ui.mine.activity.setactivity;

import com.ixvera.chebake.R;
import com.ixvera.chebake.base.BaseActivity;

/**
 * 关于我们: the app's name and what it is for.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        // Only the title is set here; everything else comes from activity_about_us.
        initTitle("关于我们");
    }
}
