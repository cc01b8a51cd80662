/*
 * Lets the user change the account password: the activity shows an old-password field, two
 * new-password fields and a submit button. The click handler checks the two new-password entries
 * before posting all three values to the change-password endpoint. On success it shows the server
 * message and closes the screen. An error reply only shows the message and leaves the form open.
 */
package com.ixvera.chebake.ui.mine.activity.setactivity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 修改密码
 */
public class ChangePassActivity extends BaseActivity {

    @BindView(R.id.edt_oldPass)  //旧密码
            EditText edtOldPass;
    @BindView(R.id.edt_newPass)  //新密码
            EditText edtNewPass;
    @BindView(R.id.edt_confirmNewPass)  //再次输入新密码
            EditText edtConfirmNewPass;
    @BindView(R.id.btn_myChangePass_submit)  //提交
            Button btnMyChangePassSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pass;
    }

    @Override
    protected void initData() {
        initTitle("修改密码");

        
    }

    @OnClick(R.id.btn_myChangePass_submit)
    public void onViewClicked() {
        String oldPass = edtOldPass.getText().toString();
        String newPass = edtNewPass.getText().toString();
        String confirmPass = edtConfirmNewPass.getText().toString();
        // Only the new and confirmation fields are checked for emptiness, so the old password is
        // sent as typed, even when blank.
        if (newPass.isEmpty() || confirmPass.isEmpty()) {
            ToastUtils.show(mContext, "新密码不能为空");
            return;
        } else if (!newPass.equals(confirmPass)) {
            ToastUtils.show(mContext, "密码不一致");
            return;
        }
        // The old password is sent as security_code, the new one as password_code and the
        // confirmation as password, all in one POST.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CHANGE_PASS).addParam("security_code", "" + oldPass).addParam("password_code", newPass).addParam("password", confirmPass).post().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {


            @Override
            public void onSuccess(String data, String msg) {
                ToastUtils.show(mContext, msg);
                // Closing the activity returns the user to the previous screen only after the
                // server accepts the change.
                finish();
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
