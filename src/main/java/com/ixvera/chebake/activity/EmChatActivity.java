package com.ixvera.chebake.activity;

import android.os.Bundle;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.GiftListBean;
import com.ixvera.chebake.bean.ReferHealthBean;
import com.ixvera.chebake.fragment.EmChatFragment;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.ToastUtils;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.config.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;

import okhttp3.Call;

/**
 * Chat screen: hosts EmChatFragment. Its extras ("data_key" ReferHealthBean of the other side,
 * "type" 3 single / 4 group, "id", "friendId", "states", "collection", "forward_msg_id") become
 * the fragment's arguments, with the chat id taken from the bean and the chat type from "type".
 * It sends the gift chosen in PopGift (event 279) and claims a received gift when its row is
 * tapped (event 280).
 */
public class EmChatActivity extends BaseActivity {

    private EmChatFragment chatFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.ease_activity_chat;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // A recreated activity gets its chat back from the fragment manager; only a new start
        // adds one.
        chatFragment = (EmChatFragment) getSupportFragmentManager().findFragmentById(R.id.ease_chat_container);
        // Already restored with the activity; adding another fragment here would put two chats in
        // the container.
        if (chatFragment != null) {
            return;
        }
        // A copy of the extras, so the keys added below leave the intent unchanged; every extra,
        // "forward_msg_id" included, reaches the fragment.
        Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        ReferHealthBean bean = (ReferHealthBean) args.getSerializable("data_key");
        args.putString(EaseConstant.EXTRA_USER_ID, bean.getEchat_id());
        // Only "type" 4 opens a group chat; 3, a missing value (0) and anything else open a single
        // chat.
        args.putInt(EaseConstant.EXTRA_CHAT_TYPE, args.getInt("type") == 4 ? EaseConstant.CHATTYPE_GROUP : EaseConstant.CHATTYPE_SINGLE);
        chatFragment = new EmChatFragment();
        chatFragment.setArguments(args);
        // Added to ease_chat_container so findFragmentById finds it when the activity is
        // recreated.
        getSupportFragmentManager().beginTransaction().add(R.id.ease_chat_container, chatFragment).commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        // Event 279 carries the chosen OtherGiftsBean; event 280 carries the order number of the
        // tapped gift.
        if (event.getCode() == 279) {
            chatFragment.sendGiftMessage((GiftListBean.OtherGiftsBean) event.getData());
        } else if (event.getCode() == 280) {
            getGift(event.getOrderNo());
        }
    }

    /**
     * Claims the gift of this order and tells the giver with a "[领取]" message.
     */
    private void getGift(String orderNo) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GIFT_GET)
                .addParam("order_no", orderNo)
                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtils.show(mContext, msg);
                        // The giver is told only after the server confirms the claim.
                        chatFragment.sendGiftMessage();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    // A network failure shows nothing.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
