/*
 * Shows the current user's coin balance. On start it adds a RecordFragment into fl_record. It then
 * fetches MONEY_MESSAGE once, without a loading dialog, and writes the total coins, the
 * withdrawable coins and the withdrawable money into three text views.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.WithdrawBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.mine.fragment.RecordFragment;
import com.ixvera.commoncore.utils.JSONUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * The coin page (MyBuckActivity tv_buck, 巴克币明细): balance, the coins and money that can be
 * withdrawn (MONEY_MESSAGE), and the coin records below (RecordFragment).
 */
public class BuckActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buck;
    }

    @Override
    protected void initData() {
        initTitle("巴克币明细");
        // A recreated activity gets its records back from the fragment manager.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_record) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_record, new RecordFragment()).commit();
        }
        // Fetched on each initData call, also after recreation, so the figures come from the
        // server rather than from saved state.
        getDate();
    }

    //获取余额
    private void getDate() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MONEY_MESSAGE)
                .get()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Each number becomes text by joining it with an empty string. The money
                        // figure also gets 元 appended, so 12.5 shows as "12.5元".
                        WithdrawBean withdrawBean = JSONUtils.jsonString2Bean(data, WithdrawBean.class);
                        ((TextView) findViewById(R.id.tv_total)).setText(withdrawBean.getTotal_virtual_money() + "");
                        ((TextView) findViewById(R.id.tv_withdraw_buck)).setText(withdrawBean.getWithdraw_virtual_money() + "");
                        ((TextView) findViewById(R.id.tv_withdraw_money)).setText(withdrawBean.getWithdraw_money() + "元");
                    }

                    // Server errors and network failures leave the three views as they were laid
                    // out.
                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
