/*
 * Report popup with a free-text box. Submit sends the text, a user id and video_id to the REPORT
 * endpoint and closes on a non-empty response, while cancel just closes. The constructor chosen
 * sets id, and setData supplies user_id and video_id. Both must be in place before submit, because
 * the request reads them when it is built.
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

/**
 * 自定义举报内容
 */
public class PopEditReport extends BasePopupWindow implements View.OnClickListener {

    private TextView tvBlack,tvReport;
    private EditText edt_content;

    private String user_id;
    private String video_id;
    /**
     * The value sent as user_id; the one-argument constructor leaves it 0, and then setData's user_id
     * is sent instead.
     */
    private int id;

    public PopEditReport(Context context) {
        super(context);
        tvBlack = findViewById(R.id.tv_cancel);
        edt_content = findViewById(R.id.edt_content);
        tvReport = findViewById(R.id.tv_submit);
        setViewClickListener(this, tvBlack, tvReport);
    }

    public PopEditReport(Context context,int id) {
        super(context);
        this.id=id;
        edt_content = findViewById(R.id.edt_content);
        tvBlack = findViewById(R.id.tv_cancel);
        tvReport = findViewById(R.id.tv_submit);
        setViewClickListener(this, tvBlack, tvReport);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_edit_report);
    }

    /**
     * Must run before submit for these values to be sent; without it video_id is null and, when id
     * is 0, the string "0" is sent as user_id.
     */
    public void setData(String user_id, String video_id) {
        this.user_id = user_id;
        this.video_id = video_id;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                String content = edt_content.getText().toString();
                // Only zero-length text is rejected; any other text, including spaces alone, is
                // sent.
                if (!content.isEmpty()) {
                    // For user_id, id is used unless it is 0 and setData supplied user_id. E.g. id
                    // 0 with user_id "15" sends "15", and id 8 sends "8".
                    BaseOkHttpClient.newBuilder()//
                            .url(NetUrlUtils.REPORT)//
                            .addParam("user_id", id == 0 && user_id != null ? user_id : String.valueOf(id))//
                            .addParam("content", content)//
                            .addParam("video_id",video_id)//
                            .post()//
                            .build()//
                            .enqueue(getContext(),new BaseCallBack<String>() {

                                @Override
                                public void onSuccess(String data, String msg) {
                                    // On an empty body, an error code or a network failure the
                                    // popup stays open, and the typed text remains for another
                                    // submit.
                                    if (!data.isEmpty()) {
                                        dismiss();
                                    }
                                }

                                @Override
                                public void onError(int code, String msg) {

                                }

                                @Override
                                public void onFailure(Call call, IOException exception) {

                                }
                            });
                } else {
                    // Empty input keeps the popup open and shows a prompt instead of sending
                    // anything.
                    ToastUtils.show(getContext(), "请输入举报内容");
                }
                break;
        }
    }
}
