package com.ixvera.chebake.ui.mine.activity;

import com.ixvera.chebake.R;
import com.ixvera.chebake.base.BaseActivity;

/**
 * Contact us (Mine tab ll_connect_us): how to reach customer service.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    /**
     * Only sets the title. The contact details come from the layout itself.
     */
    @Override
    protected void initData() {
        initTitle("联系我们");
    }
}
