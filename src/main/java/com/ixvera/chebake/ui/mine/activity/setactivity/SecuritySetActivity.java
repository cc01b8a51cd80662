/*
 * Shows the account and security screen, whose only action opens ChangePassActivity.
 */
package com.ixvera.chebake.ui.mine.activity.setactivity;

import android.content.Intent;
import android.view.View;

import com.ixvera.chebake.R;
import com.ixvera.chebake.base.BaseActivity;

/**
 * 账号与安全: leads to changing the password.
 */
public class SecuritySetActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_set;
    }

    @Override
    protected void initData() {
        initTitle("账号与安全");
        // Each tap starts a new ChangePassActivity; this screen waits for no result.
        findViewById(R.id.llyt_security_changePass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ChangePassActivity.class));
            }
        });
    }
}
