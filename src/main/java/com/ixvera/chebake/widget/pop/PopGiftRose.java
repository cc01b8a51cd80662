/*
 * Rose picker popup: it fetches the gift list, shows only its rose entries in a vertical list, and
 * records the name and id of the tapped row. Confirming posts an EventBusBean2 with that id and
 * name on the default EventBus and closes; cancelling just closes.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.adapter.GiftRoseAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.EventBusBean2;
import com.ixvera.chebake.bean.GiftListBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class PopGiftRose extends BasePopupWindow implements View.OnClickListener {
    /**
     * Rose entries from the last successful fetch. It stays null until then, which the confirm
     * handler checks.
     */
    private List<GiftListBean.RoseBean> list;
    /**
     * Selected rose: an empty name means no row has been tapped, and 0 is the unset id.
     */
    private String name = "";
    private int id = 0;
    private final GiftRoseAdapter adapter;
    private RecyclerView rl;

    public PopGiftRose(Context context) {
        super(context);
        TextView cancel = findViewById(R.id.disagree_discount);
        TextView ok = findViewById(R.id.consent_discount);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
        rl = findViewById(R.id.rl_min_age);
        rl.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GiftRoseAdapter(getContext());
        rl.setAdapter(adapter);
        getDate();
    }

    private void getDate() {
        // Uses enqueue rather than enqueueNoDialog. Errors and failures are ignored, which leaves
        // the list empty and list null.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GIFT_LIST).get().build().enqueue(getContext(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                GiftListBean giftListBean = JSONUtils.jsonString2Bean(data, GiftListBean.class);
                list = giftListBean.getRose();
                adapter.refreshList(list);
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
            public void onItemClick(View view, int position, GiftListBean.RoseBean item) {
                // singleChoose marks only this row. Name and id are kept for confirm, and a later
                // tap replaces both.
                adapter.singleChoose(position);
                name = item.getName();
                id = item.getId();
            }

            @Override
            public void onItemLongClick(View view, int position, GiftListBean.RoseBean item) {

            }
        });
    }

    @Override
    public View onCreateContentView() {
        // Reuses the pop_industry layout, of which only rl_min_age and the two confirm/cancel
        // views are looked up.
        return createPopupById(R.layout.pop_industry);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.disagree_discount:
                dismiss();
                break;
            case R.id.consent_discount:
                // With no tap, falls back to the first rose; list is null until loading succeeds,
                // and then nothing is posted; empty throws.
                if (name.isEmpty()) {
                    if (list == null) {
                        break;
                    }
                    name = list.get(0).getName();
                    id = list.get(0).getId();
                }
                // The posted id and name come from the same rose, either the tapped row or the
                // first entry.
                EventBus.getDefault().post(new EventBusBean2(id, name));
                dismiss();
                break;
        }
    }
}
