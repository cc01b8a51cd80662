/*
 * Loads the withdrawable balance, rule text and minimum once when the screen starts and keeps them
 * in withdrawBean. The withdraw button runs goTo, which checks the typed amount and the chosen
 * account's binding against that bean before it posts WITHDRAW. Until the load has succeeded,
 * withdrawBean stays null and the button does nothing. After a successful submit the screen shows
 * the server message and closes. After an error it stays open so the amount can be corrected.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.WithdrawBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * Withdraw (MyBuckActivity tv_withdraw): shows what can be withdrawn and the rules (MONEY_MESSAGE),
 * and asks WITHDRAW for an amount to the bound WeChat or Alipay account. An amount below the
 * minimum, or an account type that is not bound, is refused before submitting.
 */
public class WithdrawActivity extends BaseActivity {

    private TextView tvWithdrawMoney;
    private TextView tvWithdrawInfo;
    private EditText etMoney;
    private RadioButton rbWechat;
    /**
     * Null until MONEY_MESSAGE answers successfully; goTo reads this null as "not loaded yet" and
     * ignores the click.
     */
    private WithdrawBean withdrawBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initData() {
        initTitle("提现");
        tvWithdrawMoney = findViewById(R.id.tv_withdraw_money);
        tvWithdrawInfo = findViewById(R.id.tv_withdraw_info);
        etMoney = findViewById(R.id.et_money);
        rbWechat = findViewById(R.id.rb_wechat);
        // The button is live before getDate returns, so a press can arrive while withdrawBean is
        // still null.
        findViewById(R.id.btn_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo();
            }
        });
        getDate();
    }

    //获取可提现金额和提现说明
    private void getDate() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MONEY_MESSAGE)
                .get()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The minimum string stored here is both the text shown in the hint and
                        // the value goTo parses for its check, so the two always agree.
                        withdrawBean = JSONUtils.jsonString2Bean(data, WithdrawBean.class);
                        tvWithdrawMoney.setText(withdrawBean.getWithdraw_money() + "元");
                        tvWithdrawInfo.setText(withdrawBean.getWithdraw_info());
                        etMoney.setHint("最低提现" + withdrawBean.getMin_withdraw_money() + "元");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The server message is shown, but withdrawBean stays null, so the
                        // withdraw button stays inert for this screen.
                        ToastUtils.show(mContext, msg);
                    }

                    // A network failure is silent and also leaves withdrawBean null.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    private void goTo() {
        if (withdrawBean == null) {
            return;
        }
        // The text is trimmed, so input made only of spaces counts as empty.
        String money = etMoney.getText().toString().trim();
        if (money.isEmpty()) {
            ToastUtils.show(mContext, "请输入提现金额");
            return;
        }
        double amount;
        try {
            // For example, "12.5" gives 12.5, while "abc" or "12,5" is refused with a toast.
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            ToastUtils.show(mContext, "请输入正确的提现金额");
            return;
        }
        // With a minimum of "10", 9.99 is refused and 10 passes, because the check is a strict
        // less-than.
        if (amount < Double.parseDouble(withdrawBean.getMin_withdraw_money())) {
            ToastUtils.show(mContext, "提现金额不能低于" + withdrawBean.getMin_withdraw_money() + "元");
            return;
        }
        // Any state other than WeChat checked is sent as type 2.
        int accountType = rbWechat.isChecked() ? 1 : 2;
        // The chosen type's binding flag must be exactly 1; any other value blocks the request.
        if ((accountType == 1 ? withdrawBean.getIs_bind_wechat() : withdrawBean.getIs_bind_ali()) != 1) {
            ToastUtils.show(mContext, "请先绑定提现账户");
            return;
        }
        // The trimmed text as typed is posted, not the parsed double, so "10.50" goes out as
        // "10.50".
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.WITHDRAW)
                .addParam("money", money)
                .addParam("account_type", accountType)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtils.show(mContext, msg);
                        // The screen closes only after the server accepts the request.
                        finish();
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
