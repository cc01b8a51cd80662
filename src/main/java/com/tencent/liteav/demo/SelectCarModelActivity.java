/*
 * Lists car models for one brand and series and returns the tapped model to the caller as JSON.
 * start stores the brand and series ids as Intent extras, which are read back when the query URL
 * is built. onCreate binds the back button, attaches the adapter to carSeriesBeanList, then starts
 * an asynchronous GET. Its callback replaces the list contents in server order and refreshes the
 * adapter on the UI thread. A tap finishes the activity with CODE_RESPONSE and the chosen item
 * under the extra "data".
 */
package com.tencent.liteav.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.tencent.liteav.demo.adapter.SelectCarAdapter3;
import com.tencent.liteav.demo.bean.CarModelBean;
import com.tencent.liteav.demo.bean.CarModelInfoBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SelectCarModelActivity extends Activity
{
    /**
     * Request and result codes for this picker; 4001/4002 keep its result apart from the series
     * and type pickers.
     */
    public static final int CODE_REQUEST = 4001;
    public static final int CODE_RESPONSE = 4002;
    private RecyclerView              rvCar;
    private SelectCarAdapter3          selectCarAdapter;
    List<CarModelBean> carSeriesBeanList = new ArrayList<>();
    private             LinearLayoutManager lm;
    private Gson gson;

    /**
     * Stores both ids as extras and launches for a result that returns to context.
     */
    public static void start(Activity context, String brandId, String seriesId)
    {
        Intent intent = new Intent(context, SelectCarModelActivity.class);
        intent.putExtra("brandId", brandId);
        intent.putExtra("seriesId", seriesId);
        context.startActivityForResult(intent, CODE_REQUEST);
    }

    /**
     * Same extras, but the fragment receives the result; context is only used to build the Intent.
     */
    public static void start(Activity context, Fragment fragment, String brandId, String seriesId)
    {
        Intent intent = new Intent(context, SelectCarModelActivity.class);
        intent.putExtra("brandId", brandId);
        intent.putExtra("seriesId", seriesId);
        fragment.startActivityForResult(intent, CODE_REQUEST);
    }

    /**
     * Returns null when the extra was never set, for example when the activity is launched without
     * start.
     */
    private String getBrandId() {
        String brandId = getIntent().getStringExtra("brandId");
        return brandId;
    }
    private String getSeriesId() {
        String seriesId = getIntent().getStringExtra("seriesId");
        return seriesId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_model);

        gson = new Gson();

        initView();

        // initRv must follow initView, which finds rvCar, and the request comes last so its
        // callback updates an attached adapter.
        initRv();

        getCarSeries();
    }


    private void initView()
    {
        rvCar = findViewById(R.id.rv_car);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    private void initRv()
    {
        // The adapter is given carSeriesBeanList once; loads refill that list and notify rather
        // than supplying a new one.
        selectCarAdapter = new SelectCarAdapter3(R.layout.item_select_car_model_layout, carSeriesBeanList);
        lm = new LinearLayoutManager(this);
        rvCar.setLayoutManager(lm);
        rvCar.setAdapter(selectCarAdapter);

        selectCarAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position)
            {
                backData(position);
            }
        });
    }


    /**
     * Queues one GET. The Callback runs on an OkHttp worker thread, so UI work inside it is posted
     * with runOnUiThread.
     */
    private void getCarSeries()
    {
        try
        {
            // Both ids are concatenated into the query unencoded, and a missing extra appears as
            // the text null. A system property can override the base URL.
            String url = System.getProperty("chebake.autodata.url", "http://app.autodata.example/api/v1/") + "5ec50c7021c67?brand_id="+getBrandId()+"&series_id="+getSeriesId();
            //1、获取okhttpclient实例
            OkHttpClient okHttpClient = new OkHttpClient();
            //设置连接超时时间为十五秒
            okHttpClient = okHttpClient.newBuilder().connectTimeout(15, TimeUnit.SECONDS).build();
            //2、创建builder对象，在此对象中，对象请求资料进行封装。
            Request.Builder builder = new Request.Builder();
            //3、设置请求头，编码为UTF-8
            builder.addHeader("Content-Type", "application/json; charset=UTF-8") //设置文本编码格式
                    .addHeader("Accept-Encoding", "*")          //返回进行压缩的格式
                    .addHeader("Connection", "keep-alive")      //响应完成长链接的状态，依旧选择链接
                    .addHeader("Accept", "*/*")                 //响应数据类型为全部
                    .addHeader("Access-Control-Allow-Origin", "*")
                    .addHeader("Access-Control-Allow-Headers", "X-Requested-With")
                    .addHeader("Vary", "Accept-Encoding");

            //4、创建GET请求对象
            Request request = builder.get().url(url).build();

            //5、异步发送请求并接收响应
            okHttpClient.newCall(request).enqueue(new Callback()
            {
                @Override
                public void onFailure(Call call, IOException e)
                {
                    // Connection failures and timeouts leave the list unchanged and show a toast.
                    Log.i("car_select", "ss : " + e.getMessage());
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Toast.makeText(SelectCarModelActivity.this, "请检查网络状态", Toast.LENGTH_SHORT).show();
                        }
                    });

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException
                {
                    // The body is read before the status is checked, so an error response is still
                    // consumed; a missing body leaves result null.
                    String result = response.body() != null ? response.body().string() : null;
                    CarModelInfoBean carSeriesInfoBean = null;
                    try
                    {
                        // Parse failures are logged and leave the bean null, which the check below
                        // handles the same way as an error status.
                        carSeriesInfoBean = gson.fromJson(result, CarModelInfoBean.class);
                    } catch (RuntimeException e)
                    {
                        Log.i("car_select", "ss : " + e.getMessage());
                    }
                    // An error status, or a body that does not parse or has no data array, leaves
                    // the list as it was.
                    if (!response.isSuccessful() || carSeriesInfoBean == null || carSeriesInfoBean.getData() == null)
                    {
                        // Unlike the series picker, this path shows a toast for error statuses as
                        // well as for unparseable bodies.
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                Toast.makeText(SelectCarModelActivity.this, "网络状态较差，请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        });
                        return;
                    }
                    // Rows keep the server's order; nothing is sorted or grouped here. The list
                    // changes on the worker thread before the adapter is told on the UI thread.
                    carSeriesBeanList.clear();
                    carSeriesBeanList.addAll(carSeriesInfoBean.getData());

                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            selectCarAdapter.notifyDataSetChanged();
                        }
                    });

                }
            });
        } catch (Exception exception)
        {
            // Reached when the request cannot be built, such as a URL OkHttp rejects. This runs
            // inside onCreate on the UI thread, so the toast is shown directly.
            Log.i("car_select", "ss : " + exception.getMessage());
            Toast.makeText(this, "网络状态较差，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the clicked position as an index into carSeriesBeanList and returns that model,
     * serialized by Gson, under "data" with CODE_RESPONSE.
     */
    private void backData(int index)
    {
        CarModelBean carSeriesBean = carSeriesBeanList.get(index);
        Intent intent = new Intent();
        intent.putExtra("data", gson.toJson(carSeriesBean));
        setResult(CODE_RESPONSE, intent);
        finish();
    }
}
