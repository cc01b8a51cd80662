/*
 * Registers a new account from a phone number, password and SMS code. SignInActivity_ViewBinding
 * puts the layout's widgets into the fields and sends the back, code, register and agreement taps
 * to a single click handler. initData reads the push registration ID, and register later sends it
 * as client_id. A successful registration stores the returned user and token in several stores,
 * then opens the profile-completion screen and closes this one.
 */
package com.ixvera.chebake.ui.login.register;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixvera.chebake.MyApplication;
import com.ixvera.chebake.R;
import com.ixvera.chebake.RuleActivity;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.UserInfoBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.login.PerfectDataActivity;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.chebake.utils.ValidatorUtils;
import com.ixvera.chebake.widget.VerifyCodeButton;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.EasePreferencesUtils;

import java.io.IOException;

import okhttp3.Call;

public class SignInActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.rb_all_discount)
    CheckBox cbArgument;
    @BindView(R.id.btn_code)
    VerifyCodeButton btnCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    /**
     * Push registration ID, read once in initData and sent with the registration request.
     */
    private String client_id;
    /**
     * Chat preference store that receives the new user's avatar URL and nickname after a
     * successful registration.
     */
    private EasePreferencesUtils preferencesUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initData() {
        client_id= JPushInterface.getRegistrationID(this);
        preferencesUtils = new EasePreferencesUtils(mContext);
    }

    /**
     * Launcher that starts this screen from the calling activity, passing no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SignInActivity.class));
    }

    @OnClick({R.id.iv_back, R.id.btn_code, R.id.btn_register, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_code:
                getVerifyCode();
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.tv_agreement:
                RuleActivity.start(mContext,1);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        String phone = etPhone.getText().toString().trim();
        // An invalid number ends the method before the countdown starts or any request is sent.
        if (!ValidatorUtils.checkPhone(phone, mContext)) return;

        // The countdown starts as soon as the number passes validation, before the request is
        // queued and whatever its outcome.
        btnCode.startTimer();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_VERIFY_CODE)
                .addParam("mobile", phone)
                .addParam("type", 1)
                .addParam("is_test", 1)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Only error code 0 shows the server message; other codes and network
                        // failures show nothing here.
                        if (code == 0) {
                            ToastUtils.show(mContext, message);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * 注册
     */
    private void register() {
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String verify = etVerify.getText().toString().trim();

        // The checks run in order: phone, then password, then code. The first one that fails ends
        // the method, so only one problem is reported per tap.
        if (!ValidatorUtils.checkPhone(phone, mContext)) return;
        if (!ValidatorUtils.checkPwd(pwd, mContext)) return;
        if (!ValidatorUtils.checkCode(verify, mContext)) return;

        // The agreement box is checked only after all three fields pass, so field errors are
        // reported before the agreement prompt.
        if (cbArgument.isChecked()) {
            BaseOkHttpClient.newBuilder()
                    .url(NetUrlUtils.REGISTER_USER)
                    .addParam("mobile", phone)
                    .addParam("code", verify)
                    .addParam("type", 1)
                    .addParam("password", pwd)
                    .addParam("client_id", client_id)
                    .post()
                    .build()
                    .enqueue(mContext, new BaseCallBack<String>() {

                        @Override
                        public void onSuccess(String json, String msg) {
                            // The parsed bean is serialised again with Gson before saving, so the
                            // stored user info is the bean's JSON form, not the raw response text.
                            Gson gson = new Gson();
                            UserInfoBean bean = JSONUtils.jsonString2Bean(json, UserInfoBean.class);
                            UserUtils.saveUserInfo(mContext, gson.toJson(bean));

                            ToastUtils.show(mContext, msg);
                            UserUtils.saveToken(mContext, bean);
                            // The token and user ID are also copied into the application-wide
                            // preference provider; appending "" turns the numeric ID into a
                            // string.
                            MyApplication.mPreferenceProvider.setToken(bean.getUserinfo().getUser_token());
                            MyApplication.mPreferenceProvider.setUId(bean.getUserinfo().getId() + "");
                            preferencesUtils.setChatHeadUrl(bean.getUserinfo().getHead_img());
                            preferencesUtils.setUserName(bean.getUserinfo().getUser_nickname());
                            LoginCheckUtils.updateUserInfo(bean);
                            // The next screen is opened before finish, so this registration screen
                            // is no longer on the back stack beneath it.
                            MyApplication.openActivity(mContext, PerfectDataActivity.class);
                            finish();
                        }

                        @Override
                        public void onError(int code, String message) {
                            // Unlike the code request, every error code shows the server message
                            // here.
                            ToastUtils.show(mContext, message);
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                        }
                    });
        } else {
            ToastUtils.show(mContext, "请勾选用户协议");
        }
    }
}
