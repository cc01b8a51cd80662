/*
 * Prefills an editor with the passed name; a tap on the title bar's right item posts the trimmed
 * text with the group id to GROUP_UPDATE_NAME. The server's message is toasted whether the update
 * succeeds or fails, and the screen closes only on success.
 */
package com.ixvera.chebake.ui.message.activity;

import android.widget.EditText;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * Renames the group of the "id" extra, starting from its current "name"; the group info screen
 * shows the new name when it comes back.
 */
public class GroupNameActivity extends BaseActivity {

    private EditText edtName;
    private String mId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_name;
    }

    @Override
    protected void initData() {
        // Read once here, and every later save reuses this id, so the screen only edits the group
        // it was opened for.
        mId = getIntent().getStringExtra("id");
        initTitle("群名称");
        edtName = findViewById(R.id.edt_name);
        edtName.setText(getIntent().getStringExtra("name"));
        findViewById(R.id.right_title).setOnClickListener(v -> updateName());
    }

    private void updateName() {
        // Nothing checks the text locally: an empty or all-space name is sent as an empty string,
        // and the server's reply decides whether it is accepted.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GROUP_UPDATE_NAME)
                .addParam("group_id", "" + mId)
                .addParam("name", edtName.getText().toString().trim())
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        ToastUtils.show(mContext, msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure leaves the screen open with the edited text, so the
                        // user can tap save again.
                        ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    }
                });
    }
}
