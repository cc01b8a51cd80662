/*
 * Lets a user fill in a nickname and a sex after sign-up and saves them to the server. initData
 * prefills the nickname from the stored user info, and the sex is picked through a popup. submit
 * checks both fields and maps the sex text to a number. On the success message it stores the
 * returned user info locally and in the chat preferences before closing.
 */
package com.ixvera.chebake.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EasePreferencesUtils;
import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.UserInfoBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.chebake.widget.pop.PopSex;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 完善资料, opened right after registration: the new user picks a nickname and a sex (MY_AMEND,
 * stored the way PersonalDetailsActivity stores it), then goes back to the screen below. The
 * chat is logged in here as "car_" + id, as registration leaves it logged out.
 */
public class PerfectDataActivity extends BaseActivity implements View.OnClickListener {

    private EditText etNickName;
    private TextView tvSex;
    /**
     * Chat profile store; after a successful save it receives the new avatar URL and nickname.
     */
    private EasePreferencesUtils preferencesUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_data;
    }

    @Override
    protected void initData() {
        initTitle("完善资料");
        preferencesUtils = new EasePreferencesUtils(mContext);
        etNickName = findViewById(R.id.et_perfect_nickName);
        tvSex = findViewById(R.id.tv_perfect_sex);
        // The stored user info supplies both the prefilled nickname and the id used for the chat
        // account below.
        UserInfoBean.UserinfoBean userinfo = UserUtils.getUserInfo(mContext).getUserinfo();
        etNickName.setText(userinfo.getUser_nickname());
        tvSex.setOnClickListener(this);
        findViewById(R.id.btn_perfect_complete).setOnClickListener(this);
        // The chat account name is the user id with the car_ prefix and the stored token as the
        // password. The callbacks are empty and nothing here waits on them.
        EMClient.getInstance().login("car_" + userinfo.getId(), UserUtils.getToken(mContext), new EMCallBack() {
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_perfect_sex:
                // tvSex is handed to the popup, and submit later reads the choice back from its
                // text.
                new PopSex(mContext, tvSex).showPopupWindow();
                break;
            case R.id.btn_perfect_complete:
                submit();
                break;
        }
    }

    /**
     * Sends nickname and sex (男 1, 女 2, 保密 0, as PersonalDetailsActivity maps them).
     */
    private void submit() {
        String nickName = etNickName.getText().toString();
        String sex = tvSex.getText().toString();
        // Nothing is sent until both the nickname and the sex text are non-empty.
        if (StringUtils.isEmpty(nickName) || StringUtils.isEmpty(sex)) {
            ToastUtils.show(mContext, "请补全数据");
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MY_AMEND)
                .addParam("user_nickname", nickName)
                .addParam("sex", sex.equals("男") ? 1 : sex.equals("女") ? 2 : 0)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtils.show(mContext, msg);
                        // Only this exact success text leads to saving and closing; any other
                        // message leaves the screen open after the toast.
                        if (msg.equals("操作成功")) {
                            UserInfoBean bean = JSONUtils.jsonString2Bean(data, UserInfoBean.class);
                            // The parsed response is serialized again and stored as the local user
                            // info, replacing the copy initData read.
                            UserUtils.saveUserInfo(mContext, new Gson().toJson(bean));
                            preferencesUtils.setChatHeadUrl(bean.getUserinfo().getHead_img());
                            preferencesUtils.setUserName(bean.getUserinfo().getUser_nickname());
                            finish();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
