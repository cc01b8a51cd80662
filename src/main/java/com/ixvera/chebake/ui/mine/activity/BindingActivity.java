/*
 * Sets up two rows that open WXActivity and AlipayActivity. Every onResume sends two
 * GAIN_BINDING_NUM queries, one per account type, and each writes its result into its own row's
 * text.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.ixvera.chebake.MyApplication;
import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.BindingBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * Payout accounts (MyBuckActivity tv_binding): the WeChat and Alipay rows show the bound real name
 * (GAIN_BINDING_NUM, read again on each return) and open WXActivity / AlipayActivity to bind one.
 */
public class BindingActivity extends BaseActivity {

    private TextView tvWechat;
    private TextView tvAlipay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding;
    }

    @Override
    protected void initData() {
        initTitle("绑定账户");
        tvWechat = findViewById(R.id.tv_wechat);
        tvAlipay = findViewById(R.id.tv_alipay);
        findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.openActivity(mContext, WXActivity.class);
            }
        });
        findViewById(R.id.ll_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.openActivity(mContext, AlipayActivity.class);
            }
        });
    }

    /**
     * Both queries repeat on each resume, and neither result is cached between them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The two requests are independent: each callback owns its own TextView, so they can
        // finish in either order.
        getDate(1, tvWechat);
        getDate(2, tvAlipay);
    }

    //查询绑定状态，account_type 1 微信，2 支付宝
    private void getDate(int accountType, final TextView textView) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GAIN_BINDING_NUM)
                .addParam("account_type", accountType)
                .get().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                BindingBean bindingBean = JSONUtils.jsonString2Bean(data, BindingBean.class);
                // A null bean, or a null or empty true_name, shows the unbound text; any other
                // value is shown as it is.
                String trueName = bindingBean == null ? null : bindingBean.getTrue_name();
                textView.setText(trueName == null || trueName.isEmpty() ? "未绑定" : trueName);
            }

            // Errors and network failures are ignored here and in onFailure, so the row keeps
            // whatever text it had, from the layout or an earlier resume.
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
}
