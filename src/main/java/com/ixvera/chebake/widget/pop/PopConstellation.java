/*
 * Loads a list of ConstellationBean entries from the CONSTELLATION endpoint into a single-choice
 * RecyclerView, and on consent posts the chosen entry's id and name on the default EventBus. The
 * constructor wires both buttons and the adapter, then starts the request. The network callback
 * and the item click listener both write the shared minAge and id fields, and the consent handler
 * reads them. Until the request succeeds or an item is tapped, consent posts id 0 and an empty
 * name.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.adapter.ConstellationAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.ConstellationBean;
import com.ixvera.chebake.bean.EventBusBean1;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class PopConstellation extends BasePopupWindow implements View.OnClickListener {

    private final ConstellationAdapter adapter;
    private final RecyclerView rlMin;
    /**
     * Name of the current choice: empty at first, then set by the first loaded entry or by a tap.
     */
    private String minAge="";
    /**
     * Id paired with minAge; stays 0 until a list loads or an item is tapped.
     */
    private int id=0;

    public PopConstellation(Context context) {
        super(context);
        findViewById(R.id.disagree_discount).setOnClickListener(this);
        findViewById(R.id.consent_discount).setOnClickListener(this);
        rlMin = findViewById(R.id.rl_min_age);
        rlMin.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ConstellationAdapter(getContext());
        rlMin.setAdapter(adapter);
        // Runs last so that the RecyclerView and adapter exist before the asynchronous callback
        // refreshes the list.
        getDate();
    }

    /**
     * Enqueues the fetch and then registers the click listener at once, whether or not the
     * response has arrived yet.
     */
    private void getDate() {
        BaseOkHttpClient.newBuilder()//
                .url(NetUrlUtils.CONSTELLATION)//
                .get()//
                .build()//
                .enqueue(getContext(),new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<ConstellationBean> beans1 = JSONUtils.jsonString2Beans(data, ConstellationBean.class);
                        // The first entry becomes the default choice; an empty list leaves none.
                        if (!beans1.isEmpty()) {
                            minAge=beans1.get(0).getName();
                            id=beans1.get(0).getId();
                        }
                        adapter.refreshList(beans1);
                    }

                    // Errors and failures leave the list empty and the default id and name
                    // unchanged.
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException exception) {

                    }
                });
        adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ConstellationBean>() {
            @Override
            public void onItemClick(View v, int position, ConstellationBean data) {
                // The adapter marks the tapped row; the two fields keep the value that consent
                // will send.
                adapter.singleChoose(position);
                minAge=data.getName();
                id=data.getId();
            }

            @Override
            public void onItemLongClick(View v, int position, ConstellationBean data) {

            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_constellation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.disagree_discount:
                //关闭
                dismiss();
                break;
            case R.id.consent_discount:
                //同意
                EventBus.getDefault().post(new EventBusBean1(id, minAge));
                dismiss();
                break;
        }
    }
}
