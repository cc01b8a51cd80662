/*
 * Shows the user agreement in a WebView under the title 用户协议. initData loads a page whose base
 * address comes from the chebake.agreement.url system property, or a built-in default, with the
 * register_protocol path appended. getDate is an alternative that fetches the agreement as HTML
 * and renders it locally with CSS_STYLE placed in front.
 */
package com.ixvera.chebake.ui.mine.activity.setactivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.IntimacyBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;

import java.io.IOException;

import okhttp3.Call;

public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView web;
    /**
     * Placed before the fetched HTML: every element gets 16px text with a 20px line height, and
     * paragraphs are drawn in white.
     */
    public static final String CSS_STYLE = "<style>* {font-size:16px;line-height:20px;}p {color:#FFFFFF;}</style>";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initData() {
        initTitle("用户协议");
        // The page is loaded from the agreement host's address; getDate is not called here.
        web.loadUrl(System.getProperty("chebake.agreement.url", "http://agreement.example/") + "html/index/protocol_info/id/register_protocol");
        // With a WebViewClient set, links tapped in the page load inside this WebView instead of
        // being handed to another app.
        web.setWebViewClient(new WebViewClient());

    }

    public void getDate() {
        BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.INTIMACY)
                .get()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // An empty body leaves the WebView unchanged; otherwise the agreement HTML
                        // is read from protocol.register_protocol.value.
                        if (!data.isEmpty()) {
                            String register_protocol=JSONUtils.jsonString2Bean(data, IntimacyBean.class).getProtocol().getRegister_protocol().getValue();
                            String s = CSS_STYLE + register_protocol;
                            // The string is rendered as UTF-8 HTML with a null base URL and a null
                            // history URL.
                            web.loadDataWithBaseURL(null, s,"text/html","utf-8",null);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
}
