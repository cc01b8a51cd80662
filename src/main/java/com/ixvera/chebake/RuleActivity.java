/*
 * Rule-text screen. start() opens it with an int "type" extra. initData finds the WebView, clears
 * the title, and requests NetUrlUtils.RULE with that type without a progress dialog. On success
 * the JSON data's "title" becomes the page title and its "value" is loaded as HTML. On an error
 * response the server's message is toasted; a network failure shows nothing.
 */
package com.ixvera.chebake;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * Shows one of the server's rule texts (RULE: type 1 the user agreement, 2 the privacy policy)
 * under the title the server gives it.
 */
public class RuleActivity extends BaseActivity {

    private WebView web;

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, RuleActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * The RULE type to show.
     */
    protected int getType() {
        // Defaults to 1 when the extra is absent, so a start without it shows the type-1 text.
        return getIntent().getIntExtra("type", 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initData() {
        web = findViewById(R.id.web);
        // Blank until the response arrives, so no title shows while the request is pending.
        initTitle("");
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.RULE)
                .addParam("type", getType())
                .get()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        JSONObject rule = JSON.parseObject(data);
                        initTitle(rule.getString("title"));
                        // The value string is rendered as an HTML document in UTF-8 with no base
                        // URL, so relative links in it have nothing to resolve against.
                        web.loadDataWithBaseURL(null, rule.getString("value"), "text/html", "utf-8", null);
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
