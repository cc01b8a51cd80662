/*
 * Shows a web page in a WebView, with JavaScript on. The URL comes from the launching Intent's
 * "link" extra and the title from its "tit" extra.
 */
package com.ixvera.chebake.ui.message.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.base.BaseActivity;

public class WebActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView web;
    public static final String CSS_STYLE ="<style>* {font-size:16px;line-height:20px;}p {color:#FFFFFF;}</style>";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String link = intent.getStringExtra("link");
        // Appending "" turns a missing title extra into the text "null".
        initTitle(intent.getStringExtra("tit")+ "");
        web.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links load inside this WebView.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(link);
        // A color of 0 is fully transparent, so the layout behind the page shows through.
        web.setBackgroundColor(0);
    }


}
