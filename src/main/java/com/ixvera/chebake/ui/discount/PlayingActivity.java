/*
 * Shows a gameplay introduction page: it requests one HTML fragment from the server and renders it
 * in a WebView under a fixed title, with a small style block placed in front of it.
 */
package com.ixvera.chebake.ui.discount;

import android.webkit.WebView;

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

public class PlayingActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView web;

    @Override
    protected void initData() {
        initTitle("玩法介绍");
        getDate();
        // A background color of 0 is fully transparent, so the window background shows through
        // behind the white paragraph text set by CSS_STYLE.
        web.setBackgroundColor(0);
    }

    public void getDate() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INTIMACY).get().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // An empty response leaves the WebView blank; otherwise the game_info value under
                // protocol is used as the HTML body.
                if (!data.isEmpty()) {
                    IntimacyBean protocolBean = JSONUtils.jsonString2Bean(data, IntimacyBean.class);

                    // Base URL and history URL are both null, and the style element is prepended
                    // as plain text ahead of the fragment.
                    web.loadDataWithBaseURL(null, CSS_STYLE + protocolBean.getProtocol().getGame_info().getValue(), "text/html", "utf-8", null);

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

    public static final String CSS_STYLE = "<style>* {font-size:16px;line-height:20px;}p {color:#FFFFFF;}</style>";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }
}
