/*
 * Lets the user pick video tags from a list fetched from the server and hands the chosen ones back
 * to the calling activity. A caller starts it through start with a JSON array of tags it already
 * holds. onCreate builds the views and the adapter, then getLabs requests all tags, marks those
 * whose id matches a passed-in tag, and loads them into the flow-laid-out RecyclerView. Tapping an
 * item toggles its selection. The finish button serialises the selected tags into the "data" extra
 * and returns CODE_RESPONSE, while the back button just finishes.
 */
package com.tencent.liteav.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.tencent.liteav.demo.adapter.FlowLayoutManager;
import com.tencent.liteav.demo.adapter.SelectTabAdapter;
import com.tencent.liteav.demo.bean.TagsBean;
import com.tencent.liteav.demo.bean.TagsInfoBean;
import com.tencent.liteav.demo.util.PreferenceProvider;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SelectVideoTabActivity extends Activity implements View.OnClickListener {

    /**
     * Request code used by start for startActivityForResult; CODE_RESPONSE is the result code set
     * only when the finish button is pressed, so callers should check both before reading "data".
     */
    public static final int CODE_REQUEST = 5001;
    public static final int CODE_RESPONSE = 5002;
    private ImageView ivBack;
    private SelectTabAdapter selectTabAdapter;
    private RecyclerView rvTab;
    /**
     * Shared Gson instance, created in onCreate before any tag parsing or serialising happens.
     */
    private
    Gson gson;
    /**
     * data should be a JSON array of TagsBean, the same shape the finish button writes to "data",
     * so a previous result can be passed back in to restore the selection.
     */
    public static void start(Activity context,String data) {
        Intent starter = new Intent(context, SelectVideoTabActivity.class);
        starter.putExtra("tabList",data);
        context.startActivityForResult(starter,CODE_REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video_tab);
        gson = new Gson();
        initView();
        initRv();

        // initRv must have run before this, because the network callback writes the fetched tags
        // into selectTabAdapter.
        getLabs();
    }

    /**
     * Parses the "tabList" extra again on every call; a missing extra makes Gson return null,
     * which getLabs checks before using the list.
     */
    private List<TagsBean> getTabList(){
        String stringExtra = getIntent().getStringExtra("tabList");
        Type carListType = new TypeToken<List<TagsBean>>() {
        }.getType();
        List<TagsBean> carSeriesBeans = gson.fromJson(stringExtra, carListType);
        return carSeriesBeans;
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        rvTab = findViewById(R.id.rv_car);
        ((TextView)findViewById(R.id.tv_finish)).setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    private void initRv() {
        selectTabAdapter = new SelectTabAdapter(R.layout.item_select_tab_video_layout);
        selectTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Flips the tapped tag's flag in place; notifyDataSetChanged rebinds every row so
                // SelectTabAdapter.convert redraws it with the matching colours.
                boolean select = selectTabAdapter.getItem(position).isSelect();
                selectTabAdapter.getItem(position).setSelect(!select);
                selectTabAdapter.notifyDataSetChanged();

            }
        });
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        rvTab.setLayoutManager(flowLayoutManager);
        rvTab.setAdapter(selectTabAdapter);
    }

    @Override
    public void onClick(View v) {
        // Back finishes without calling setResult, so the caller gets RESULT_CANCELED and no
        // "data" extra.
        if (v.getId() == R.id.iv_back) finish();
        if (v.getId() == R.id.tv_finish){
            Intent intent = new Intent();
            List<TagsBean> tabList = new ArrayList<>();
            // Collects only the tags currently marked selected, in adapter order; with none
            // selected the extra holds the empty JSON array "[]".
            for (int i = 0; i < selectTabAdapter.getItemCount(); i++) {
                if (selectTabAdapter.getItem(i).isSelect()){
                    tabList.add(selectTabAdapter.getItem(i));
                }
            }
            intent.putExtra("data", gson.toJson(tabList));
            setResult(CODE_RESPONSE,intent);
            finish();
        }
    }

    private void getLabs(){
        try {
            PreferenceProvider provider = new PreferenceProvider(this);
            OkHttpClient client = new OkHttpClient();
            // the configured builder is not used; the client keeps its default timeouts
            client.newBuilder().connectTimeout(15, TimeUnit.SECONDS);
            Request.Builder request = new Request.Builder();
            // Missing credentials become empty header values, so both headers are always sent.
            String token = provider.getToken() == null ? "" :provider.getToken();
            request.addHeader("user-token", "" + token);
            String id = provider.getUId() == null ? "" :provider.getUId();
            request.addHeader("user-id", "" + id);
            request.addHeader("Content-Type", "application/json; charset=UTF-8")
                    .addHeader("Accept-Encoding", "*")
                    .addHeader("Connection", "keep-alive")
                    .addHeader("Accept", "*/*")
                    .addHeader("Access-Control-Allow-Origin", "*")
                    .addHeader("Access-Control-Allow-Headers", "X-Requested-With")
                    .addHeader("Vary", "Accept-Encoding");

            // enqueue runs the request asynchronously and both callbacks run on an OkHttp worker
            // thread, which is why all UI work is posted through runOnUiThread.
            client.newCall(request.get().url(System.getProperty("chebake.app.url", "https://app.example/api/v1/") + "5ec7c228f379a").build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i("demo_dev","ss : "+e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SelectVideoTabActivity.this,"请检查网络状态",Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read on the worker thread, where blocking I/O is allowed, and
                    // only the resulting string is handed to the UI thread.
                    String string = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TagsInfoBean tagsInfoBean;
                            // A malformed body is logged and the method returns, leaving the
                            // adapter's current list unchanged.
                            try {
                                tagsInfoBean = gson.fromJson(string, TagsInfoBean.class);
                            } catch (JsonParseException e) {
                                Log.i("demo_dev","ss : "+e.getMessage());
                                return;
                            }
                            if (tagsInfoBean == null) return;
                            // Preselection only happens when both lists are non-empty; for
                            // example, passed-in ids 3 and 7 against server ids 1, 3 and 5 mark
                            // only the tag with id 3.
                            if (tagsInfoBean.getData() != null
                                    && tagsInfoBean.getData().size() > 0
                                    && getTabList() != null
                                    && getTabList().size() > 0
                            ){
                                for (int i = 0; i < tagsInfoBean.getData().size(); i++) {
                                    for (int j = 0; j < getTabList().size(); j++) {
                                        if (tagsInfoBean.getData().get(i).getId() == getTabList().get(j).getId()) {
                                            tagsInfoBean.getData().get(i).setSelect(true);
                                        }
                                    }
                                }
                            }
                            // Replaces the adapter's whole list with the fetched tags, so any
                            // toggles made before this callback are lost.
                            selectTabAdapter.setNewInstance(tagsInfoBean.getData());
                        }
                    });
                }
            });
        }catch (Exception e){
            // Only exceptions thrown while building or enqueuing the request land here, on the
            // main thread, so the toast is shown directly; network errors arrive in onFailure
            // instead.
            Log.i("demo_dev","ss : "+e.getMessage());
            Toast.makeText(this,"网络状态较差，请稍后再试",Toast.LENGTH_SHORT).show();
        }
    }
}
