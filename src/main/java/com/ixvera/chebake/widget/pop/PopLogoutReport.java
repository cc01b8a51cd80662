/*
 * Shows a popup with a text box for a reason and submits that reason in a POST to the logout
 * endpoint, under the parameter cancelreason. Cancel closes the popup. Submit checks that the text
 * is not empty, sends the request and reports the result with toasts. Both constructors bind the
 * same views and route both buttons to onClick, but only the one-argument form sets the hint text.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

import razerdp.basepopup.BasePopupWindow;

public class PopLogoutReport extends BasePopupWindow implements View.OnClickListener {
    private TextView tvBlack, tvReport;

    private EditText edt_content;

    private int id;

    private String user_id, video_id;

    public PopLogoutReport(Context context) {
        super(context);
        tvBlack = (TextView) findViewById(R.id.tv_cancel);
        edt_content = (EditText) findViewById(R.id.edt_content);
        tvReport = (TextView) findViewById(R.id.tv_submit);

        edt_content.setHint("请输入注销原因");

        setViewClickListener(this, tvBlack, tvReport);
    }

    /**
     * Stores id and leaves the hint as the layout defines it.
     */
    public PopLogoutReport(Context context, int id) {
        super(context);
        this.id = id;
        edt_content = (EditText) findViewById(R.id.edt_content);
        tvBlack = (TextView) findViewById(R.id.tv_cancel);
        tvReport = (TextView) findViewById(R.id.tv_submit);

        setViewClickListener(this, tvBlack, tvReport);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_edit_report);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                String content = edt_content.getText().toString();
                // Only non-empty text is sent, and text made only of spaces still counts as
                // non-empty.
                if (!content.isEmpty()) {
                    BaseOkHttpClient.newBuilder()
                            .url(NetUrlUtils.LOGOUT)
                            .addParam("cancelreason", content)
                            .post()
                            .build()
                            .enqueue(getContext(), new BaseCallBack<String>() {
                                @Override
                                public void onSuccess(String data, String msg) {
                                    // The success toast shows for every successful response, but
                                    // the popup closes only when data is non-empty.
                                    ToastUtils.show(getContext(), "申请成功，请联系管理员进行审核！");
                                    if (!data.isEmpty()) {
                                        dismiss();
                                    }
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    // A null msg shows as "null", because it is joined to a
                                    // string.
                                    ToastUtils.show(getContext(), "" + msg);
                                }

                                @Override
                                public void onFailure(Call call, IOException e) {
                                    ToastUtils.show(getContext(), "服务器异常");
                                }
                            });

                } else {
                    ToastUtils.show(getContext(), "请输入注销原因");
                }
                break;

        }
    }

    /**
     * Stores both ids in fields; the submit request sends only the reason.
     */
    public void setData(String user_id, String video_id) {
        this.user_id = user_id;
        this.video_id = video_id;
    }
}
