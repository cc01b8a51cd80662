/*
 * Lists car types for one brand, grouped by first letter, and returns the tapped type to the
 * caller as JSON. The brand id arrives as an Intent extra and onCreate passes it to getCarType
 * after the views and adapter are set up. The network callback reads the body on an OkHttp worker
 * thread. It then hands parsing, sorting, group flagging and the adapter refresh to the UI thread.
 * A tap finishes with CODE_RESPONSE and the chosen item under the extra "data".
 */
package com.tencent.liteav.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.tencent.liteav.demo.adapter.SelectCarAdapter2;
import com.tencent.liteav.demo.bean.CarTypeBean;
import com.tencent.liteav.demo.bean.CarTypeInfoBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SelectCarTypeActivity extends Activity
{
    /**
     * Request and result codes; 3001/3002 tell this picker's result apart from those of the series
     * and model pickers.
     */
    public static final int CODE_REQUEST = 3001;
    public static final int CODE_RESPONSE = 3002;
    private RecyclerView              rvCar;
    private SelectCarAdapter2          selectCarAdapter;
    List<CarTypeBean> carSeriesBeanList = new ArrayList<>();
    private             LinearLayoutManager lm;
    private Gson gson;

    /**
     * Puts the brand id in the extra "brandId" and starts for a result returned to context.
     */
    public static void start(Activity context, String brandId)
    {
        Intent intent = new Intent(context, SelectCarTypeActivity.class);
        intent.putExtra("brandId", brandId);
        context.startActivityForResult(intent, CODE_REQUEST);
    }

    /**
     * Same extra, but the fragment receives the result; context only builds the Intent.
     */
    public static void start(Activity context, Fragment fragment, String brandId)
    {
        Intent intent = new Intent(context, SelectCarTypeActivity.class);
        intent.putExtra("brandId", brandId);
        fragment.startActivityForResult(intent, CODE_REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_type);

        gson = new Gson();

        initView();

        // Needs rvCar from initView, and the adapter must exist before the load below can notify
        // it.
        initRv();

        // The brand id is read here and passed in, so getCarType does not touch the Intent; a
        // missing extra gives null.
        getCarType(getBrandId());
    }

    private String getBrandId() {
        return getIntent().getStringExtra("brandId");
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
        // Loads refill carSeriesBeanList and call notifyDataSetChanged rather than handing the
        // adapter a new list.
        selectCarAdapter = new SelectCarAdapter2(R.layout.item_select_car_type_layout, carSeriesBeanList);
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
     * Queues one asynchronous GET for brandId. Neither failure path logs anything; each only shows
     * a toast.
     */
    private void getCarType(String brandId)
    {
        try
        {
            // brandId is appended unencoded, so null concatenates as the text null. A system
            // property can replace the default base URL.
            String url = System.getProperty("chebake.autodata.url", "http://app.autodata.example/api/v1/") + "5ec65ccfecb6b?brand_id="+brandId;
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
                    // onFailure runs on a worker thread, so the toast is posted to the UI thread.
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Toast.makeText(SelectCarTypeActivity.this, "请检查网络状态", Toast.LENGTH_SHORT).show();
                        }
                    });

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException
                {
                    // The body is read here on the worker thread, because Android refuses network
                    // reads on the main thread; only the resulting string is passed on.
                    String result = response.body().string();
                    // Parsing, sorting and flagging all run on the UI thread from here on, so
                    // carSeriesBeanList is only changed there.
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            CarTypeInfoBean carSeriesInfoBean = null;
                            try
                            {
                                // Parsing happens before the status check, so an error body is
                                // parsed too and then rejected below.
                                carSeriesInfoBean = gson.fromJson(result, CarTypeInfoBean.class);
                            } catch (RuntimeException e)
                            {
                                // Left null, so the check below keeps the list.
                            }
                            // An error status, or a body that does not parse or has no data array,
                            // leaves the list as it was.
                            if (!response.isSuccessful() || carSeriesInfoBean == null || carSeriesInfoBean.getData() == null)
                            {
                                Toast.makeText(SelectCarTypeActivity.this, "网络状态较差，请稍后再试", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            carSeriesBeanList.clear();
                            carSeriesBeanList.addAll(carSeriesInfoBean.getData());
                            // Sorts by first letter with String.compareTo. The sort is stable, so
                            // types sharing a letter keep server order.
                            Collections.sort(carSeriesBeanList, new Comparator<CarTypeBean>()
                            {
                                @Override
                                public int compare(CarTypeBean first, CarTypeBean second)
                                {
                                    return first.getFirst_letter().compareTo(second.getFirst_letter());
                                }
                            });

                            //每组首字母的第一项显示索引
                            for (int i = 0; i < carSeriesBeanList.size(); i++)
                            {
                                // Holds the previous row's letter, and the first row is compared
                                // with an empty string. Letters B, B, C give flags true, false,
                                // true, one header per group.
                                String nextValue = i >= 1 ? carSeriesBeanList.get(i - 1).getFirst_letter() : "";
                                if (carSeriesBeanList.get(i).getFirst_letter().equals(nextValue))
                                {
                                    carSeriesBeanList.get(i).setShowIndex(false);
                                }
                                else
                                {
                                    carSeriesBeanList.get(i).setShowIndex(true);
                                }
                            }
                            // This code already runs on the UI thread, where
                            // Activity.runOnUiThread runs the action at once, so the refresh
                            // directly follows the flag updates.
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
                }
            });
        } catch (Exception exception)
        {
            // Reached when building the request throws, such as for a URL OkHttp rejects. onCreate
            // runs on the UI thread, so the toast is shown directly.
            Toast.makeText(this, "网络状态较差，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The clicked position indexes carSeriesBeanList; the type is returned as Gson JSON under
     * "data" with CODE_RESPONSE.
     */
    private void backData(int index)
    {
        CarTypeBean carSeriesBean = carSeriesBeanList.get(index);
        Intent intent = new Intent();
        intent.putExtra("data", gson.toJson(carSeriesBean));
        setResult(CODE_RESPONSE, intent);
        finish();
    }
}
