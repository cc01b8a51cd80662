/*
 * Signs a user in with a phone number and password. login validates both fields locally and posts
 * them. On success it parses the user info and writes it to the user info and token store, the
 * application's preference provider, the chat profile preferences and the login check helper. It
 * then starts the chat login and closes without waiting for the chat result. Tapping register
 * opens the sign-up screen and closes this one.
 */
package com.ixvera.chebake.ui.login.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EasePreferencesUtils;
import com.ixvera.chebake.MyApplication;
import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.UserInfoBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.login.register.SignInActivity;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.chebake.utils.ValidatorUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * Login with mobile number and password. The session is stored the way registration stores it,
 * and the chat is logged in as "car_" + user id. Registration is reached from here.
 */
public class LoginActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etPwd;

    /**
     * Starter so callers need no Intent of their own.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        etPhone = findViewById(R.id.et_phone);
        etPwd = findViewById(R.id.et_pwd);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignInActivity.start(mContext);
                // Finishing here removes this screen from the back stack, so going back from
                // sign-up skips it.
                finish();
            }
        });
    }

    private void login() {
        // Both inputs are trimmed, so leading or trailing spaces are neither checked nor sent.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // A failed check stops here and no request is sent.
        if (!ValidatorUtils.checkPhone(phone, mContext)) return;
        if (!ValidatorUtils.checkPwd(pwd, mContext)) return;
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_MOBILE_LOGIN)
                .addParam("mobile", phone)
                .addParam("password", pwd)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        // Every store below is filled from this one parsed bean.
                        UserInfoBean bean = JSONUtils.jsonString2Bean(json, UserInfoBean.class);
                        UserUtils.saveUserInfo(mContext, new Gson().toJson(bean));
                        UserUtils.saveToken(mContext, bean);
                        // The token and the user id also go to the preference provider; the id
                        // becomes a string by concatenation.
                        MyApplication.mPreferenceProvider.setToken(bean.getUserinfo().getUser_token());
                        MyApplication.mPreferenceProvider.setUId(bean.getUserinfo().getId() + "");
                        EasePreferencesUtils preferencesUtils = new EasePreferencesUtils(mContext);
                        preferencesUtils.setChatHeadUrl(bean.getUserinfo().getHead_img());
                        preferencesUtils.setUserName(bean.getUserinfo().getUser_nickname());
                        LoginCheckUtils.updateUserInfo(bean);
                        // The chat login uses car_ plus the id with the user token. Its callbacks
                        // are empty, and the screen closes on the next lines without waiting for
                        // the result.
                        EMClient.getInstance().login("car_" + bean.getUserinfo().getId(), bean.getUserinfo().getUser_token(), new EMCallBack() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(int code, String error) {
                            }

                            @Override
                            public void onProgress(int progress, String status) {
                            }
                        });
                        ToastUtils.show(mContext, msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server error only shows the message and keeps the screen open for
                        // another try.
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
