/*
 * Shows car series fetched from a remote endpoint, sorted and grouped by first letter, and returns
 * the tapped entry to the caller as JSON. onCreate binds the views, attaches the adapter to
 * carSeriesBeanList and then starts an asynchronous GET. The callback replaces the list contents,
 * sorts them and flags the first row of each letter group, then asks the adapter to redraw on the
 * UI thread. The side letter bar looks up the first row with the touched letter and scrolls the
 * outer NestedScrollView to it. A tap on a row ends the activity with CODE_RESPONSE and the chosen
 * item serialized under the extra "data".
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

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.tencent.liteav.demo.adapter.SelectCarAdapter;
import com.tencent.liteav.demo.bean.CarSeriesBean;
import com.tencent.liteav.demo.bean.CarSeriesInfoBean;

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

public class SelectCarActivity extends Activity
{
    /**
     * Request code given to startActivityForResult; the caller matches result code CODE_RESPONSE
     * (2002), which differs from the 3001/3002 and 4001/4002 pairs of the other pickers.
     */
    public static final int CODE_REQUEST = 2001;
    public static final int CODE_RESPONSE = 2002;
    private RecyclerView              rvCar;
    private SideLetterBar             sideLetterBar;
    private TextView                  tvLetterOverlay;
    private NestedScrollView          srlContent;
    private SelectCarAdapter          selectCarAdapter;
    /**
     * Backing rows. The network callback refills this list in place; backData indexes it by
     * adapter position and getIndex scans it. After a load it is sorted by first letter.
     */
    List<CarSeriesBean> carSeriesBeanList = new ArrayList<>();
    /**
     * Kept so scrollToTop can find row views; null until initRv runs, which scrollToTop checks
     * for.
     */
    private             LinearLayoutManager lm;
    /**
     * One Gson instance parses the response and also serializes the chosen item.
     */
    private Gson gson;

    /**
     * Launches the picker from an activity, so the result comes back to that activity's
     * onActivityResult with request code CODE_REQUEST.
     */
    public static void start(Activity context)
    {
        Intent intent = new Intent(context, SelectCarActivity.class);
        context.startActivityForResult(intent, CODE_REQUEST);
    }

    /**
     * Same launch, but started through the fragment so the fragment's onActivityResult receives
     * the result; context only builds the Intent.
     */
    public static void start(Activity context, Fragment fragment)
    {
        Intent intent = new Intent(context, SelectCarActivity.class);
        fragment.startActivityForResult(intent, CODE_REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car);

        gson = new Gson();

        // Order matters: initRv needs rvCar from initView, and the load starts last so its
        // callback finds the adapter already attached.
        initView();

        initRv();

        getCarSeries();
    }


    private void initView()
    {
        rvCar = findViewById(R.id.rv_car);
        sideLetterBar = findViewById(R.id.side_letter_bar);
        tvLetterOverlay = findViewById(R.id.tv_letter_overlay);
        srlContent = findViewById(R.id.srl_content);
        ImageView ivBack = findViewById(R.id.iv_back);

        // The bar shows the touched letter in tvLetterOverlay and reports each change to the
        // listener below.
        sideLetterBar.setOverlay(tvLetterOverlay);
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener()
        {
            @Override
            public void onLetterChanged(String letter)
            {
                //滚动到当前字母对应的第一项
                int index = getIndex(letter);
                scrollToTop(index);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    /**
     * Scrolls the outer NestedScrollView, not the RecyclerView. The target is the child's top
     * inside rvCar plus rvCar's top inside the scroll content; for example, a child at 300 px in a
     * list placed at 120 px gives scrollTo(0, 420). Does nothing before initRv or when the layout
     * manager has no child view at that index.
     */
    private void scrollToTop(int index)
    {
        if (lm == null)
        {
            return;
        }
        View view = lm.getChildAt(index);
        if (view == null)
        {
            return;
        }
        srlContent.scrollTo(0, view.getTop() + rvCar.getTop());

    }

    private void initRv()
    {
        // The adapter gets carSeriesBeanList here; later loads change that list's contents and
        // call notifyDataSetChanged instead of supplying a new list.
        selectCarAdapter = new SelectCarAdapter(R.layout.item_select_car_layout, carSeriesBeanList);
        lm = new LinearLayoutManager(this);
        rvCar.setLayoutManager(lm);
        rvCar.setAdapter(selectCarAdapter);

        // Positions follow the order of carSeriesBeanList after sorting.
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
     * Linear scan for the first row whose first letter equals text; since the list is sorted by
     * letter, that row heads its group. Returns 0 when nothing matches or the list is empty, so an
     * unmatched letter scrolls to the first row.
     */
    private int getIndex(String text)
    {
        for (int i = 0; i < carSeriesBeanList.size(); i++)
        {
            if (carSeriesBeanList.get(i).getFirst_letter().equals(text))
            {
                return i;
            }
        }
        return 0;
    }


    /**
     * Queues the GET on OkHttp and returns at once. The Callback runs later on an OkHttp worker
     * thread, which is why the toasts and the adapter refresh are posted with runOnUiThread.
     */
    private void getCarSeries()
    {
        try
        {
            // A JVM system property, when set, replaces the built-in default base URL; the fixed
            // path segment is appended to either one.
            String url = System.getProperty("chebake.autodata.url", "http://app.autodata.example/api/v1/") + "5ec4e2b7229d4";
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
                    // Covers connection errors and timeouts, including the 15-second connect
                    // limit; the list stays unchanged and only a toast appears.
                    Log.i("car_select", "ss : " + e.getMessage());
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Toast.makeText(SelectCarActivity.this, "请检查网络状态", Toast.LENGTH_SHORT).show();
                        }
                    });

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException
                {
                    // A non-2xx status is only logged, with no toast. The response is closed here
                    // because its body is never read.
                    if (!response.isSuccessful())
                    {
                        Log.i("car_select", "ss : " + response.code());
                        response.close();
                        return;
                    }
                    // string() reads the whole body into memory and closes it.
                    String result = response.body().string();
                    CarSeriesInfoBean carSeriesInfoBean;
                    try
                    {
                        // Malformed JSON makes Gson throw a RuntimeException, which is logged and
                        // ends the callback with the list untouched.
                        carSeriesInfoBean = gson.fromJson(result, CarSeriesInfoBean.class);
                    } catch (RuntimeException e)
                    {
                        Log.i("car_select", "ss : " + e.getMessage());
                        return;
                    }
                    // A null or malformed body, or one without data, leaves the list as it was.
                    if (carSeriesInfoBean == null || carSeriesInfoBean.getData() == null)
                    {
                        return;
                    }
                    // clear and addAll run on the callback thread; the adapter learns of the
                    // change only through the notify posted below.
                    carSeriesBeanList.clear();
                    carSeriesBeanList.addAll(carSeriesInfoBean.getData());
                    // String.compareTo orders the rows by character code. Collections.sort is
                    // stable, so rows sharing a letter keep the server's order. Every item needs a
                    // non-null first letter.
                    Collections.sort(carSeriesBeanList, new Comparator<CarSeriesBean>()
                    {
                        @Override
                        public int compare(CarSeriesBean first, CarSeriesBean second)
                        {
                            return first.getFirst_letter().compareTo(second.getFirst_letter());
                        }
                    });

                    //每组首字母的第一项显示索引
                    for (int i = 0; i < carSeriesBeanList.size(); i++)
                    {
                        // The variable holds the previous row's letter, and row 0, which has no
                        // predecessor, is compared with an empty string. For letters A, A, B the
                        // flags come out true, false, true, giving one header at the start of each
                        // group.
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
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Redraws every row, including the header flags set above.
                            selectCarAdapter.notifyDataSetChanged();
                        }
                    });

                }
            });
        } catch (Exception exception)
        {
            // Reached when building the request throws, for example when OkHttp rejects a
            // malformed URL; failures of the call itself go to onFailure instead.
            Log.i("car_select", "ss : " + exception.getMessage());
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    Toast.makeText(SelectCarActivity.this, "网络状态较差，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Looks up the row by adapter position, serializes it with Gson into the extra "data", sets
     * CODE_RESPONSE and closes, so the caller receives the item as JSON text.
     */
    private void backData(int index)
    {
        CarSeriesBean carSeriesBean = carSeriesBeanList.get(index);
        Intent intent = new Intent();
        intent.putExtra("data", gson.toJson(carSeriesBean));
        setResult(CODE_RESPONSE, intent);
        finish();
    }
}
