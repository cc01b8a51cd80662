/*
 * Gift list popup: the constructor sets up a vertical RecyclerView with a GiftAdapter and calls
 * getDate. getDate fetches GIFT_LIST, fills the adapter with the rose entries and installs the
 * item click handler. Tapping an item posts an EventBusBean4 with its id, name and money on the
 * default EventBus and closes the popup.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.adapter.GiftAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.EventBusBean4;
import com.ixvera.chebake.bean.GiftListBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class PopSeek extends BasePopupWindow implements View.OnClickListener {

    private GiftAdapter adapter;
    private RecyclerView rl;
    /**
     * Name and id of the last tapped item, set just before the event is posted.
     */
    private String name="";
    private int id=0;
    public String text;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_seek);
    }


    public PopSeek(Context context) {
        super(context);
        rl= (RecyclerView)findViewById(R.id.rl_min_age);
        rl.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new GiftAdapter(getContext());
        rl.setAdapter(adapter);
        getDate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }

    }
    /**
     * The click listener is attached right after the request is queued, not inside its callback,
     * so it is already in place when rows appear. Errors and failures leave the list empty with no
     * message.
     */
    private void getDate() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GIFT_LIST)
                .get()
                .build()
                .enqueue(getContext(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        GiftListBean giftListBean = JSONUtils.jsonString2Bean(data, GiftListBean.class);
                        List<GiftListBean.RoseBean> rose = giftListBean.getRose();
                        adapter.refreshList(rose);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
        adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<GiftListBean.RoseBean>() {
            @Override
            public void onItemClick(View v, int position, GiftListBean.RoseBean item) {
                name=item.getName();
                id=item.getId();
                String price=item.getMoney();
                // The money string is passed on as the price without being parsed.
                EventBusBean4 messageBean=new EventBusBean4(id,name,price);
                EventBus.getDefault().post(messageBean);
                dismiss();
            }

            @Override
            public void onItemLongClick(View v, int position, GiftListBean.RoseBean item) {

            }
        });
    }

}
