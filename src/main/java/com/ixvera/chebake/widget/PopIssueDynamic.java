/*
 * Shows a popup that fetches one kind of choice list from a URL and lets the user pick one entry.
 * The int type picks the list: 1 event labels, 2 brands, 3 series, 4 car types, 5 colors. When the
 * response arrives, each fetch fills a fresh adapter on the shared RecyclerView. A pick writes the
 * entry's name into the caller's TextView, saves its id through SPUtils and dismisses. The saved
 * ids chain the popups: a brand must be stored before series load, a series before car types, and
 * choosing a different brand clears the stored series.
 */
package com.ixvera.chebake.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.adapter.PopBrandAdapter;
import com.ixvera.chebake.adapter.PopCarTypeAdapter;
import com.ixvera.chebake.adapter.PopClassifyAdapter;
import com.ixvera.chebake.adapter.PopColorAdapter;
import com.ixvera.chebake.adapter.PopSeriesAdapter;
import com.ixvera.chebake.bean.BrandBean;
import com.ixvera.chebake.bean.CarTypeBean;
import com.ixvera.chebake.bean.ColorBean;
import com.ixvera.chebake.bean.EventLabelBean;
import com.ixvera.chebake.bean.SeriesBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.SPUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import razerdp.basepopup.BasePopupWindow;

public class PopIssueDynamic extends BasePopupWindow implements View.OnClickListener {
    /**
     * Last picked label, or the cancel prompt once cancel is tapped; null until one of these
     * happens.
     */
    public String text;
    /**
     * One list reused by every type; each successful fetch replaces its adapter.
     */
    private RecyclerView rclPopClassify;
    private final TextView cancel;
    /**
     * TextView that receives the prompt as a hint on cancel; only the four-argument constructor
     * sets it.
     */
    TextView view;

    /**
     * This constructor loads no data and leaves view null, so tapping cancel here skips
     * setHint.
     */
    public PopIssueDynamic(Context context) {
        super(context);
        rclPopClassify = findViewById(R.id.rcl_pop_classify);
        rclPopClassify.setLayoutManager(new LinearLayoutManager(getContext()));
        cancel = findViewById(R.id.llyt_cancel);
        setViewClickListener(this, cancel);
    }

    /**
     * Starts at most one asynchronous GET, chosen by type; a type outside 1 to 5 sends nothing and
     * leaves the list empty. The popup can open before data arrives. The callbacks attach the
     * adapter later to the RecyclerView prepared here and write picks straight into view1.
     */
    public PopIssueDynamic(Context context, TextView view1, String url, int type) {
        super(context);
        // Kept in a field only so onClick can reach it; the item callbacks use view1 directly.
        view = view1;
        cancel = findViewById(R.id.llyt_cancel);
        setViewClickListener(this, cancel);
        rclPopClassify = findViewById(R.id.rcl_pop_classify);
        rclPopClassify.setLayoutManager(new LinearLayoutManager(getContext()));
        if (type == 1) {
            BaseOkHttpClient.newBuilder()
                    .url(url)
                    .get()
                    .build()
                    .enqueue(getContext(), new BaseCallBack<String>() {

                        @Override
                        public void onSuccess(String responseBody, String msg) {
                            // The adapter is filled with this list in order, so the tapped
                            // position is looked up in the same list to read the name and id.
                            List<EventLabelBean> eventLabelBeans = JSONUtils.jsonString2Beans(responseBody, EventLabelBean.class);
                            PopClassifyAdapter popClassifyAdapter = new PopClassifyAdapter(getContext());
                            rclPopClassify.setAdapter(popClassifyAdapter);
                            popClassifyAdapter.appendToList(eventLabelBeans);
                            popClassifyAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<EventLabelBean>() {
                                @Override
                                public void onItemClick(View itemView, int position, EventLabelBean item) {
                                    String label = eventLabelBeans.get(position).getName();
                                    int aid = eventLabelBeans.get(position).getAid();
                                    // An empty name is ignored: nothing is saved and the popup
                                    // stays open. Otherwise the label goes into the text field
                                    // before being shown.
                                    if (!label.isEmpty()) {
                                        text = label;
                                        if (!text.isEmpty()) {
                                            view1.setText(text);
                                            // CommonConfig.AID holds only the latest pick; each
                                            // new choice overwrites it.
                                            SPUtils.getInstance().put(context, CommonConfig.AID, aid);
                                            dismiss();
                                        }
                                    }
                                }

                                @Override
                                public void onItemLongClick(View itemView, int position, EventLabelBean item) {

                                }
                            });
                        }

                        // Errors and network failures are not reported, so the list stays empty
                        // and only cancel closes the popup.
                        @Override
                        public void onError(int code, String msg) {

                        }

                        @Override
                        public void onFailure(Call call, IOException e) {

                        }
                    });
        } else if (type == 2) {
            BaseOkHttpClient.newBuilder()
                    .url(url)
                    .get()
                    .build()
                    .enqueue(getContext(), new BaseCallBack<String>() {

                        @Override
                        public void onSuccess(String responseBody, String msg) {
                            List<BrandBean> eventLabelBeans = JSONUtils.jsonString2Beans(responseBody, BrandBean.class);
                            PopBrandAdapter popClassifyAdapter = new PopBrandAdapter(getContext());
                            rclPopClassify.setAdapter(popClassifyAdapter);
                            popClassifyAdapter.appendToList(eventLabelBeans);
                            popClassifyAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<BrandBean>() {
                                @Override
                                public void onItemClick(View itemView, int position, BrandBean item) {
                                    String label = eventLabelBeans.get(position).getBrand();
                                    int brand_id = eventLabelBeans.get(position).getBrand_id();
                                    if (!label.isEmpty()) {
                                        text = label;
                                        if (!text.isEmpty()) {
                                            view1.setText(text);
                                            // A different brand makes the stored series invalid,
                                            // so SERIES_ID is reset to 0 and type 4 refuses to
                                            // load until a series is picked again. Example: with
                                            // stored brand 5, picking brand 7 sets series to 0 and
                                            // brand to 7; picking brand 5 again leaves the series
                                            // alone.
                                            if (brand_id != (int) SPUtils.getInstance().get(context, CommonConfig.BRAND_ID, 0)) {
                                                SPUtils.getInstance().put(context, CommonConfig.SERIES_ID, 0);
                                            }
                                            // Written only after the comparison above, which needs
                                            // the previous brand.
                                            SPUtils.getInstance().put(context, CommonConfig.BRAND_ID, brand_id);
                                            dismiss();
                                        }
                                    }
                                }

                                @Override
                                public void onItemLongClick(View itemView, int position, BrandBean item) {

                                }
                            });
                        }

                        @Override
                        public void onError(int code, String msg) {

                        }

                        @Override
                        public void onFailure(Call call, IOException e) {

                        }
                    });
        } else if (type == 3) {
            // Series depend on a brand: with no stored brand (default 0), no request is sent. A
            // toast asks the user to pick a brand first, and the popup stays open with an empty
            // list.
            int brand_id = (int) SPUtils.getInstance().get(context, CommonConfig.BRAND_ID, 0);
            if (brand_id != 0) {
                BaseOkHttpClient.newBuilder()
                        .url(url)
                        .addParam("brand_id", brand_id)
                        .get()
                        .build()
                        .enqueue(getContext(), new BaseCallBack<String>() {

                            @Override
                            public void onSuccess(String responseBody, String msg) {
                                List<SeriesBean> eventLabelBeans = JSONUtils.jsonString2Beans(responseBody, SeriesBean.class);
                                PopSeriesAdapter popClassifyAdapter = new PopSeriesAdapter(getContext());
                                rclPopClassify.setAdapter(popClassifyAdapter);
                                popClassifyAdapter.appendToList(eventLabelBeans);
                                popClassifyAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<SeriesBean>() {
                                    @Override
                                    public void onItemClick(View itemView, int position, SeriesBean item) {
                                        String label = eventLabelBeans.get(position).getSeries();
                                        int series_id = eventLabelBeans.get(position).getSeries_id();
                                        // The tapped series name is shown as a toast before the
                                        // empty check, so even an empty name produces a toast.
                                        ToastUtils.show(getContext(), label);
                                        if (!label.isEmpty()) {
                                            text = label;
                                            if (!text.isEmpty()) {
                                                view1.setText(text);
                                                SPUtils.getInstance().put(context, CommonConfig.SERIES_ID, series_id);
                                                dismiss();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onItemLongClick(View itemView, int position, SeriesBean item) {

                                    }
                                });
                            }

                            @Override
                            public void onError(int code, String msg) {

                            }

                            @Override
                            public void onFailure(Call call, IOException e) {

                            }
                        });
            } else {
                ToastUtils.show(context, "请先选择品牌");
            }
        } else if (type == 4) {
            int brand_id = (int) SPUtils.getInstance().get(context, CommonConfig.BRAND_ID, 0);
            // Both ids are read once, when the popup is built, so picks saved after it opens do
            // not change this request.
            int series_id = (int) SPUtils.getInstance().get(context, CommonConfig.SERIES_ID, 0);
            // Only the series id is required; it is reset to 0 whenever a different brand is
            // chosen.
            if (series_id != 0) {
                BaseOkHttpClient.newBuilder()
                        .url(url)
                        .addParam("brand_id", brand_id)
                        .addParam("series_id", series_id)
                        .get()
                        .build()
                        .enqueue(getContext(), new BaseCallBack<String>() {

                            @Override
                            public void onSuccess(String responseBody, String msg) {
                                // Logs both ids and the raw response under the tag "tag".
                                Log.i("tag", brand_id + ":" + series_id + "车型" + responseBody);
                                List<CarTypeBean> eventLabelBeans = JSONUtils.jsonString2Beans(responseBody, CarTypeBean.class);
                                PopCarTypeAdapter popCarTypeAdapter = new PopCarTypeAdapter(getContext());
                                rclPopClassify.setAdapter(popCarTypeAdapter);
                                popCarTypeAdapter.appendToList(eventLabelBeans);
                                popCarTypeAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CarTypeBean>() {
                                    @Override
                                    public void onItemClick(View itemView, int position, CarTypeBean item) {
                                        String model_name = eventLabelBeans.get(position).getModel_name();
                                        int model_id = eventLabelBeans.get(position).getModel_id();
                                        // Unlike the other types, MODEL_ID is saved before the
                                        // empty-name check, so an entry with an empty name still
                                        // overwrites the stored model.
                                        SPUtils.getInstance().put(context, CommonConfig.MODEL_ID, model_id);
                                        ToastUtils.show(getContext(), model_name);
                                        if (!model_name.isEmpty()) {
                                            text = model_name;
                                            if (!text.isEmpty()) {
                                                view1.setText(text);
                                                dismiss();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onItemLongClick(View itemView, int position, CarTypeBean item) {

                                    }
                                });
                            }

                            @Override
                            public void onError(int code, String msg) {

                            }

                            @Override
                            public void onFailure(Call call, IOException e) {

                            }
                        });
            } else {
                ToastUtils.show(context, "请先选择车系");
            }
        } else if (type == 5) {
            // Colors need no earlier pick and send no parameters.
            BaseOkHttpClient.newBuilder()
                    .url(url)
                    .get()
                    .build()
                    .enqueue(getContext(), new BaseCallBack<String>() {

                        @Override
                        public void onSuccess(String responseBody, String msg) {
                            List<ColorBean> eventLabelBeans = JSONUtils.jsonString2Beans(responseBody, ColorBean.class);
                            PopColorAdapter popColorAdapter = new PopColorAdapter(getContext());
                            rclPopClassify.setAdapter(popColorAdapter);
                            popColorAdapter.appendToList(eventLabelBeans);
                            popColorAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ColorBean>() {
                                @Override
                                public void onItemClick(View itemView, int position, ColorBean item) {
                                    String label = eventLabelBeans.get(position).getColor();
                                    if (!label.isEmpty()) {
                                        text = label;
                                        if (!text.isEmpty()) {
                                            view1.setText(text);
                                            SPUtils.getInstance().put(getContext(), CommonConfig.COLOR_ID, eventLabelBeans.get(position).getColor_id());
                                            dismiss();
                                        }
                                    }
                                }

                                @Override
                                public void onItemLongClick(View itemView, int position, ColorBean item) {

                                }
                            });
                        }

                        @Override
                        public void onError(int code, String msg) {

                        }

                        @Override
                        public void onFailure(Call call, IOException e) {

                        }
                    });
        }
    }

    @Override
    public View onCreateContentView() {


        // Inflates pop_classify, which must contain the rcl_pop_classify list and the llyt_cancel
        // row that both constructors look up.
        return createPopupById(R.layout.pop_classify);
    }

    /**
     * Only llyt_cancel is registered with this listener, so text is already the prompt when the
     * second check runs, and dismiss is reached from both branches. Cancel leaves every stored id
     * as it is. setHint only shows while the TextView is empty, so a label picked earlier stays
     * visible.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.llyt_cancel) {
            text = "请选择";
            if (view != null) {
                view.setHint(text);
            }
            dismiss();
        }
        if (!text.isEmpty()) {

            dismiss();

        }
    }
}
