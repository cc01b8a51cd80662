/*
 * Form popup for a gift request: the user types a number and picks a gift, and confirm posts the
 * number, gift id and a sex value to SYSTEM, then opens SaveSucceedActivity with the gift name.
 * The gift arrives over EventBus: the popup registers in its constructor, the brand row opens
 * PopGiftRose, and getMessage stores the EventBusBean2 id and name and shows the name. onDestroy
 * unregisters.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.chebake.MyApplication;
import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.EventBusBean2;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.discount.SaveSucceedActivity;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class PopScreen extends BasePopupWindow implements View.OnClickListener {

    private String num;
    /**
     * Gift chosen through getMessage; -1 and the empty name mean nothing is chosen yet, and
     * confirm checks the name.
     */
    private int id = -1;
    private String name = "";
    private final TextView tvBrand;
    private final EditText etNumber;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_screen);
    }


    public PopScreen(Context context) {
        super(context);
        // Registered before any gift can be picked so an EventBusBean2 from PopGiftRose reaches
        // getMessage; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        View disagree = findViewById(R.id.disagree_discount);
        View consent = findViewById(R.id.consent_discount);
        View rel_brand = findViewById(R.id.rel_brand);
        disagree.setOnClickListener(this);
        consent.setOnClickListener(this);
        rel_brand.setOnClickListener(this);
        tvBrand = (TextView) findViewById(R.id.tv_brand_discount);

        etNumber = (EditText) findViewById(R.id.et_number);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_brand:
                PopGiftRose popGiftRose = new PopGiftRose(getContext());
                popGiftRose.showPopupWindow();
                break;
            case R.id.disagree_discount:
                dismiss();
                break;
            case R.id.consent_discount:
                // The checks run in order, empty number first and then missing gift; either one
                // shows a toast and keeps the popup open.
                num = etNumber.getText().toString().trim();
                if (num.isEmpty()) {
                    ToastUtils.show(getContext(), "请输入人数");
                    return;
                }
                if (name.isEmpty()) {
                    ToastUtils.show(getContext(), "请选择礼物");
                    return;
                }
                goToGift();
                break;
        }

    }

    private void goToGift() {
        // The stored sex is sent swapped: 1 becomes 2, 2 becomes 1, and anything else becomes 0.
        // Example: a stored 1 sends "2".
        int sex = MyApplication.mPreferenceProvider.getSex();
        switch (sex) {
            case 1:
                sex = 2;
                break;
            case 2:
                sex = 1;
                break;
            default:
                sex = 0;
                break;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SYSTEM)
                .addParam("number", num)
                .addParam("gift_id",id)
                .addParam("sex",sex+"")
                .post()
                .build()
                .enqueue(getContext(), new BaseCallBack<String>() {
                    // On success close first, then open the result screen with the gift name; an
                    // error only shows the message and a network failure does nothing.
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtils.show(getContext(), msg);
                        dismiss();
                        Intent intent = new Intent(getContext(), SaveSucceedActivity.class);
                        intent.putExtra("name",name);
                        getContext().startActivity(intent);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(getContext(), msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Runs on the main thread because it updates tvBrand; a later event simply overwrites the
     * earlier choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventBusBean2 messageBean) {

        id = messageBean.getId();
        name = messageBean.getName();
        tvBrand.setText(name);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
