/*
 * Gift-sending popup: it loads the gift list into a four-column grid and preselects the first
 * gift. The user can pick another gift and set a count with plus and minus buttons. Confirming
 * sends a gift request for the chosen id and count to a recipient derived from the name passed in,
 * then closes at once. On success the returned order number is stored on the chosen gift bean,
 * which is posted under event code 279. On a request error a dialog offers to open
 * RechargeActivity.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.adapter.GiftListAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.GiftBean;
import com.ixvera.chebake.bean.GiftListBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.mine.activity.RechargeActivity;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.hyphenate.easeui.config.EventMessage;
import com.hyphenate.easeui.utils.EventBusUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import razerdp.basepopup.BasePopupWindow;

public class PopGift extends BasePopupWindow implements View.OnClickListener {
    /**
     * Recipient string from the constructor. goToGift drops its first four characters to form
     * to_user_ids.
     */
    private String name;
    private final TextView tvNum;
    /**
     * Gift count to send. It starts at 1, the minus button never takes it below 1, and each gift
     * tap resets it to 1.
     */
    private int num = 1;
    private int id;
    private final GiftListAdapter giftListAdapter;
    /**
     * Currently chosen gift. After a successful send it carries the order number and is the object
     * that gets posted.
     */
    private GiftListBean.OtherGiftsBean beans;


    public PopGift(Context context, String positionId) {
        super(context);
        name = positionId;
        TextView cancel = findViewById(R.id.disagree_discount);
        TextView ok = findViewById(R.id.consent_discount);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
        findViewById(R.id.jian).setOnClickListener(this);
        findViewById(R.id.jia).setOnClickListener(this);
        tvNum = findViewById(R.id.tv_number);
        RecyclerView rlMinAge = findViewById(R.id.rl_min_age);
        rlMinAge.setLayoutManager(new GridLayoutManager(getContext(), 4));
        giftListAdapter = new GiftListAdapter(getContext());
        rlMinAge.setAdapter(giftListAdapter);
        getDate();
    }

    private void getDate() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GIFT_LIST).get().build().enqueueNoDialog(getContext(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                GiftListBean giftListBean = JSONUtils.jsonString2Bean(data, GiftListBean.class);
                List<GiftListBean.OtherGiftsBean> otherGifts = giftListBean.getOther_gifts();
                // Preselects the first gift, so confirming without a tap still sends a gift id and
                // has a bean to post.
                id = otherGifts.get(0).getId();
                beans = giftListBean.getOther_gifts().get(0);
                giftListAdapter.refreshList(otherGifts);

            }

            @Override
            public void onError(int code, String msg) {
                // Only code -201 is shown, and it also closes the popup. Other error codes and
                // network failures leave the popup open with no message.
                if (code == -201) {
                    ToastUtils.show(getContext(), msg);
                    dismiss();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

        giftListAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<GiftListBean.OtherGiftsBean>() {
            @Override
            public void onItemClick(View view, int position, GiftListBean.OtherGiftsBean item) {
                // Switching gifts resets the count to 1, so a count chosen for one gift does not
                // carry over to another.
                giftListAdapter.singleChoose(position);
                id = item.getId();
                beans = item;
                num = 1;
                tvNum.setText(num + "");
            }

            @Override
            public void onItemLongClick(View view, int position, GiftListBean.OtherGiftsBean item) {

            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_gift);
    }

    /**
     * 去赠送礼物
     */
    private void goToGift() {
        // substring(4) needs name to have at least four characters. For example, "abcd42" sends
        // "42".
        String substring = name.substring(4, name.length());
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GIVE_GIFT)
                .addParam("gift_id", id)
                .addParam("number", num)
                .addParam("to_user_ids", substring)
                .post().build().enqueueNoDialog(getContext(),
                new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtils.show(getContext(), msg);
                        GiftBean giftBean = JSONUtils.jsonString2Bean(data, GiftBean.class);
                        String orderNo = giftBean.getOrder_no();
                        // The order number is stored in the bean's money field, so listeners of
                        // event 279 read it from there.
                        beans.setMoney(orderNo);
                        EventBusUtils.post(new EventMessage<GiftListBean.OtherGiftsBean>(279, beans));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Any send error shows the server message with a recharge action, not a
                        // retry.
                        new AlertDialog(getContext()).builder()
                                .setGone().setTitle("")
                                .setMsg(msg)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("去充值", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getContext().startActivity(new Intent(getContext(), RechargeActivity.class));
                                    }
                                }).show();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.disagree_discount:
                dismiss();
                break;
            case R.id.consent_discount:
                // The send is only enqueued, so the popup is dismissed before the reply arrives.
                // The outcome is reported later by a toast and event, or by the dialog.
                goToGift();
                dismiss();
                break;
            case R.id.jia:
                num++;
                tvNum.setText(num + "");
                break;
            case R.id.jian:
                // At 1 the minus button only shows a toast and returns, so the count never reaches
                // 0.
                if (num == 1) {
                    ToastUtils.show(getContext(), "赠送礼物的数量最少为1");
                    return;
                }
                num--;
                tvNum.setText(num + "");
                break;
        }
    }
}
