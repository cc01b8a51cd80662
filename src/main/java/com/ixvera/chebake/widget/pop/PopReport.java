/*
 * Action popup for another user with a blacklist toggle and a report entry. The three-argument
 * constructor reads a stored flag under the key "id"+id to choose the toggle's label. Tapping the
 * toggle posts the user id to BLACK_ADD, saves the returned is_black flag under that same key, and
 * mirrors it in the EMClient contact blacklist as "car_"+id. Report closes this popup and opens
 * PopEditReport for the same id.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.IsBlackBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.SPUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.io.IOException;

import okhttp3.Call;

import razerdp.basepopup.BasePopupWindow;

public class PopReport extends BasePopupWindow implements View.OnClickListener {

    private TextView tvBlack;
    private TextView tvReport;
    /**
     * User being acted on; it stays 0 with the one-argument constructor, and that 0 is what the
     * blacklist request then sends.
     */
    private int id;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_report);
    }

    public PopReport(Context context) {
        super(context);
        tvBlack = (TextView) findViewById(R.id.tv_blacklist);
        tvReport = (TextView) findViewById(R.id.tv_report);
        setViewClickListener(this, tvBlack, tvReport);

    }

    public PopReport(Context context, int id, int black) {
        super(context);
        this.id = id;
        tvBlack = (TextView) findViewById(R.id.tv_blacklist);
        tvReport = (TextView) findViewById(R.id.tv_report);
        // A stored 0, or no stored value, gives the add label and 1 gives the remove label; any
        // other value keeps the layout's own text.
        int id1 = (int) SPUtils.getInstance().get(getContext(), "id" + id, 0);
        if (id1 == 0) {
            tvBlack.setText("加入黑名单");
        } else if (id1 == 1) {
            tvBlack.setText("移出黑名单");
        }
        setViewClickListener(this, tvBlack, tvReport);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_blacklist:
                // Only user_id is sent; the new state is not chosen here but comes back in the
                // response as is_black.
                BaseOkHttpClient.newBuilder()
                        .url(NetUrlUtils.BLACK_ADD)
                        .addParam("user_id", id)
                        .post()
                        .build()
                        .enqueue(getContext(), new BaseCallBack<String>() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                if (!data.isEmpty()) {
                                    ToastUtils.show(getContext(), msg);
                                    dismiss();
                                }

                                // The returned flag is saved under the same key the constructor
                                // reads, so the next popup for this user shows the matching label.
                                IsBlackBean bean1 = JSONUtils.jsonString2Bean(data, IsBlackBean.class);
                                int id = bean1.getIs_black();
                                SPUtils.getInstance().put(getContext(), "id" + PopReport.this.id, id);

                                // Keep the chat SDK's blacklist in step with the server: 1 adds
                                // and 0 removes the "car_"-prefixed account, and SDK exceptions
                                // are only printed.
                                if (id == 1) {
                                    try {

                                        EMClient.getInstance().contactManager().addUserToBlackList("car_" + PopReport.this.id, false);
                                    } catch (HyphenateException e) {
                                        e.printStackTrace();
                                    }
                                } else if (id == 0) {
                                    try {
                                        EMClient.getInstance().contactManager().removeUserFromBlackList("car_" + PopReport.this.id);
                                    } catch (HyphenateException e) {
                                        e.printStackTrace();
                                    }
                                }

                                dismiss();
                            }

                            @Override
                            public void onError(int code, String msg) {
                                ToastUtils.show(getContext(), msg);
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {

                            }
                        });
                break;
            // Close this popup first, then open the report editor for the same user id.
            case R.id.tv_report:
                dismiss();
                new PopEditReport(getContext(), id).showPopupWindow(Gravity.CENTER);
                break;
        }
    }
}
