/*
 * Loads the balance and the list of recharge amounts from MONEY_MESSAGE, then lets the user pick
 * an amount in a grid and a payment method. Two requests run in order: order posts the amount to
 * create an order and, on success, pay posts the returned order number to the endpoint matching
 * the checked radio button. After pay succeeds, getDate runs again to refresh the balance.
 * position and moneyList are shared between the grid callback and the recharge button.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.RechargeMoneyAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.GiftBean;
import com.ixvera.chebake.bean.RechargeMoneyBean;
import com.ixvera.chebake.bean.WithdrawBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Recharge (MyBuckActivity tv_recharge, PopGift when coins are short): pick an amount of the
 * wallet's recharge list and Alipay or WeChat, create the order (ORDER) and ask the chosen payment
 * endpoint for it. The payment SDKs are not in the app, so the order stays unpaid and the server's
 * answer is shown; the balance is read again afterwards.
 */
public class RechargeActivity extends BaseActivity {

    private TextView tvMoney;
    private RadioButton rbWechat;
    private RechargeMoneyAdapter adapter;
    /**
     * Filled once by the first successful getDate. Later reloads keep it, so positions stay valid
     * for the adapter's items.
     */
    private List<RechargeMoneyBean> moneyList = new ArrayList<>();
    /**
     * The chosen amount; the adapter shows the first one selected until another is tapped.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData() {
        initTitle("充值");
        tvMoney = findViewById(R.id.tv_money);
        rbWechat = findViewById(R.id.rb_wechat);
        RecyclerView rvRecharge = findViewById(R.id.rv_recharge);
        // The grid lays out three amounts per row.
        rvRecharge.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new RechargeMoneyAdapter(mContext, new LinearLayoutHelper());
        adapter.setOnClick(new RechargeMoneyAdapter.OnClick() {
            @Override
            public void onItemClick(int position, List<RechargeMoneyBean> list) {
                // singleChoose updates the adapter's highlighted item, while the recharge button
                // reads this field.
                RechargeActivity.this.position = position;
                adapter.singleChoose(position);
            }
        });
        rvRecharge.setAdapter(adapter);
        findViewById(R.id.btn_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the amounts load there is nothing to index, so the button only shows a
                // toast. Once they load, position defaults to 0, so pressing without tapping
                // orders the first amount.
                if (moneyList.isEmpty()) {
                    ToastUtils.show(mContext, "请选择充值金额");
                    return;
                }
                // The amount goes to the server as the bean's money string.
                order(moneyList.get(position).getMoney());
            }
        });
        getDate();
    }

    //获取余额和充值金额
    private void getDate() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MONEY_MESSAGE)
                .get()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        WithdrawBean withdrawBean = JSONUtils.jsonString2Bean(data, WithdrawBean.class);
                        tvMoney.setText(withdrawBean.getTotal_virtual_money() + "");
                        // Only the first load fills the list. Reloads after a payment update just
                        // the balance, so a new list never resets the user's selected position.
                        if (moneyList.isEmpty()) {
                            // The amounts arrive in the same response under recharge_list, next to
                            // the balance fields read into WithdrawBean.
                            moneyList = JSONUtils.parserArray(data, "recharge_list", RechargeMoneyBean.class);
                            adapter.setDatas(moneyList);
                        }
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

    //下单
    private void order(String money) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER)
                .addParam("money", money)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The order response is read with GiftBean only for its order number,
                        // which goes straight into pay.
                        pay(JSONUtils.jsonString2Bean(data, GiftBean.class).getOrder_no());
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

    //支付宝或微信支付
    private void pay(String orderNo) {
        BaseOkHttpClient.newBuilder()
                .url(rbWechat.isChecked() ? NetUrlUtils.WECHATPAY : NetUrlUtils.ALAPAY)
                .addParam("order_no", orderNo)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtils.show(mContext, msg);
                        // Reloads only the balance, since moneyList is already filled.
                        getDate();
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
