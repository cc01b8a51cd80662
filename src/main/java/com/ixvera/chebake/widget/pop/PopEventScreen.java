/*
 * Filter popup for events: the user picks a scope from three radio buttons and a numeric range
 * through a slider that mirrors its ends into two text fields, and, in the two-argument form, a
 * province/city/area from a cascading picker. Confirming posts an EventMessageBean on the default
 * EventBus with the chosen scope text, the range as "min-max" and the selected city id. The city
 * picker is fed by a network request. Its success handler fills three parallel option lists and
 * then opens the picker, whose selection writes the display text, coordinates and city id back
 * into this popup's fields.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.CityBean;
import com.ixvera.chebake.bean.EventMessageBean;
import com.ixvera.chebake.bean.ProvinceBean;
import com.ixvera.chebake.bean.SiteBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.widget.PopIssueDynamic;
import com.ixvera.chebake.widget.SingleSeekBar;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tencent.liteav.demo.bean.AreaBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * Describe:活动筛选
 */
public class PopEventScreen extends BasePopupWindow implements View.OnClickListener {

    private SingleSeekBar sing;
    private EditText small, big;
    private RadioButton rbAllDiscount;
    private RadioButton rbLocalDiscount;
    private RadioButton rbAttentionDiscount;
    private RadioGroup rgDiscount;
    private TextView disagree, consent;
    /**
     * Label of the selected scope radio button. It is posted as the first field of the event, so
     * it holds display text, not an index.
     */
    private String all = "";
    private TextView site;
    /**
     * Three parallel option levels for the picker: index i of each outer list refers to the same
     * province, and mOptions3Items.get(i).get(j) holds the areas of city j in province i.
     * initJsonData keeps this alignment by walking the same response in the same order.
     */
    private List<ProvinceBean> mOptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> mOptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> mOptions3Items = new ArrayList<>();

    /**
     * Last picked province, city and area names and the city's coordinates. Only the picker
     * callback fills them, so they stay empty strings until a pick is made.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    private String latitude = "";
    private String longitude = "";
    /**
     * Id of the picked city, taken from its zip code. It stays empty until a city is picked, so
     * confirming earlier posts an empty id.
     */
    private String cityId = "";

    /**
     * Variant without the location picker: the site view is never looked up here, so only scope
     * and range are set up.
     */
    public PopEventScreen(Context context) {
        super(context);
        rbAllDiscount = findViewById(R.id.rb_all_discount);
        rbLocalDiscount = findViewById(R.id.rb_local_discount);
        rbAttentionDiscount = findViewById(R.id.rb_attention_discount);
        rgDiscount = findViewById(R.id.rg_discount);
        disagree = findViewById(R.id.disagree_discount);
        consent = findViewById(R.id.consent_discount);
        small = findViewById(R.id.edt_small);
        big = findViewById(R.id.edt_big);
        sing = findViewById(R.id.sing);
        // Defaults the scope to the first button's label, so confirming without touching the radio
        // group still posts a value.
        all = rbAllDiscount.getText().toString();
        setViewClickListener(this, rbAllDiscount, rbAttentionDiscount, rbLocalDiscount,
                rgDiscount, disagree, consent);
        // Keeps the two fields in step with the slider. A drag to 10..50 shows 10 and 50, and
        // consent later joins those texts into "10-50".
        sing.setOnRangeChangedListener(new SingleSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(int min, int max) {
                small.setText(min + "");
                big.setText(max + "");
            }
        });
    }

    /**
     * checked preselects a scope: 0, 1 and 2 check rbAllDiscount, rbLocalDiscount and
     * rbAttentionDiscount in that order. Any other value keeps the label from rbAllDiscount
     * without checking a button.
     */
    public PopEventScreen(Context context, int checked) {
        super(context);
        rbAllDiscount = findViewById(R.id.rb_all_discount);
        rbLocalDiscount = findViewById(R.id.rb_local_discount);
        rbAttentionDiscount = findViewById(R.id.rb_attention_discount);
        rgDiscount = findViewById(R.id.rg_discount);
        disagree = findViewById(R.id.disagree_discount);
        consent = findViewById(R.id.consent_discount);
        small = findViewById(R.id.edt_small);
        big = findViewById(R.id.edt_big);
        sing = findViewById(R.id.sing);
        site = findViewById(R.id.edit_event_site);
        all = rbAllDiscount.getText().toString();
        if (checked == 0) {
            rbAllDiscount.setChecked(true);
            all = rbAllDiscount.getText().toString();
        } else if (checked == 1) {
            rbLocalDiscount.setChecked(true);
            all = rbLocalDiscount.getText().toString();
        } else if (checked == 2) {
            rbAttentionDiscount.setChecked(true);
            all = rbAttentionDiscount.getText().toString();
        }
        setViewClickListener(this, rbAllDiscount, rbAttentionDiscount, rbLocalDiscount,
                rgDiscount, disagree, consent);
        sing.setOnRangeChangedListener(new SingleSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(int min, int max) {
                small.setText(min + "");
                big.setText(max + "");
            }
        });

        // Each tap starts a fresh network fetch, and the picker opens only after that fetch
        // succeeds with a non-empty body.
        site.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSite();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_event);
    }

    @Override
    public void onClick(View v) {
        // A radio button is already checked when its click arrives, so each scope case just copies
        // that button's label into all. rgDiscount is registered but has no case here.
        switch (v.getId()) {
            case R.id.rb_all_discount:
                if (rbAllDiscount.isChecked()) {
                    all = rbAllDiscount.getText().toString();
                }
                break;
            case R.id.rb_local_discount:
                if (rbLocalDiscount.isChecked()) {
                    all = rbLocalDiscount.getText().toString();
                }
                break;
            case R.id.rb_attention_discount:
                if (rbAttentionDiscount.isChecked()) {
                    all = rbAttentionDiscount.getText().toString();
                }
                break;
            case R.id.disagree_discount:
                dismiss();
                break;
            case R.id.consent_discount:
                // The range is read from the edit fields, not the slider, so hand-typed values are
                // posted as typed. For example, a blank upper field gives "5-".
                if (!all.isEmpty()) {
                    String trim1 = big.getText().toString().trim();
                    String trim = small.getText().toString().trim();
                    EventBus.getDefault().post(new EventMessageBean(all, trim + "-" + trim1, cityId));
                    dismiss();
                } else {
                    ToastUtils.show(getContext(), "请选择状态");
                }
                break;
        }
    }

    /**
     * Opens a PopIssueDynamic anchored on the confirm button, passing the target text view, string
     * and int straight through.
     */
    public void popWindow(TextView textView, String string, int i) {
        PopIssueDynamic pop = new PopIssueDynamic(getContext(), textView, string, i);
        pop.showPopupWindow(consent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each successful response rebuilds the option lists from scratch before opening the picker.
     */
    public void getSite() {
        // An empty body opens nothing, and errors and transport failures are ignored, so a failed
        // fetch leaves the site text unchanged.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SITE_LIST).get().build().enqueue(getContext(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (!data.isEmpty()) {
                    List<SiteBean> siteBeans = JSONUtils.jsonString2Beans(data, SiteBean.class);
                    initJsonData(siteBeans);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 整理省市区数据并弹出城市选择
     */
    private void initJsonData(List<SiteBean> siteBeans) {
        // Clearing first keeps a repeated fetch from appending a second copy of every province,
        // which would break the index alignment the picker relies on.
        mOptions1Items.clear();
        mOptions2Items.clear();
        mOptions3Items.clear();
        for (int i = 0; i < siteBeans.size(); i++) {//遍历省份
            ProvinceBean provinceBean = new ProvinceBean();
            provinceBean.setName(siteBeans.get(i).getName());
            provinceBean.setId(siteBeans.get(i).getId());
            mOptions1Items.add(provinceBean);
        }

        for (int i = 0; i < siteBeans.size(); i++) {//遍历城市
            ArrayList<CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            // Second level: one city list per province. The zip code is stored as the city id, and
            // lat/lng are carried along for the picker callback.
            List<SiteBean.CityBeanX> city = siteBeans.get(i).getCity();
            for (int c = 0; c < city.size(); c++) {
                CityBean cityBean = new CityBean();
                cityBean.setName(city.get(c).getName());
                cityBean.setId(city.get(c).getZip_code());
                cityBean.setLatitude(city.get(c).getLat());
                cityBean.setLongitude(city.get(c).getLng());
                cityList.add(cityBean);
            }
            mOptions2Items.add(cityList);
        }

        /**
         * 添加地区数据
         */
        for (int i = 0; i < siteBeans.size(); i++) {//遍历城市
            // Third level: for each province, one area list per city, built in the same order as
            // the second level so that [province][city] indexes line up.
            List<SiteBean.CityBeanX> list = siteBeans.get(i).getCity();
            ArrayList<ArrayList<AreaBean>> bbb = new ArrayList<>();
            for (int c = 0; c < list.size(); c++) {
                List<SiteBean.CityBeanX.CityBean> clist = list.get(c).getCity();
                ArrayList<AreaBean> ccc = new ArrayList<>();
                for (int cc = 0; cc < clist.size(); cc++) {
                    AreaBean areaBean = new AreaBean();
                    areaBean.setName(clist.get(cc).getName());
                    areaBean.setId(clist.get(cc).getId());
                    ccc.add(areaBean);
                }
                bbb.add(ccc);
            }
            mOptions3Items.add(bbb);
        }
        showSelectAddress();
    }

    public void showSelectAddress() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Each lookup is guarded by size checks, so an empty level yields "" instead of
                // indexing into it. Province X, city Y and area Z display as "XYZ" with no
                // separators.
                String tx = mOptions1Items.size() > 0 ? mOptions1Items.get(options1).getPickerViewText() : "";
                String areaId = mOptions1Items.size() > 0 ? mOptions1Items.get(options1).getId() + "" : "";
                String ty = mOptions2Items.size() > 0 && mOptions2Items.get(options1).size() > 0 ? mOptions2Items.get(options1).get(options2).getPickerViewText() : "";
                // This local shadows the field, which is why the last line of the callback writes
                // through PopEventScreen.this.
                String cityId = mOptions2Items.size() > 0 && mOptions2Items.get(options1).size() > 0 ? mOptions2Items.get(options1).get(options2).getId() + "" : "";
                String tz = mOptions2Items.size() > 0 && mOptions3Items.get(options1).size() > 0 && mOptions3Items.get(options1).get(options2).size() > 0 ? mOptions3Items.get(options1).get(options2).get(options3).getPickerViewText() : "";
                String countyInfo = mOptions2Items.size() > 0 && mOptions3Items.get(options1).size() > 0 && mOptions3Items.get(options1).get(options2).size() > 0 ? mOptions3Items.get(options1).get(options2).get(options3).getId() + "" : "";
                String siteStr = tx + ty + tz;
                // Coordinates come from the picked city, not the area, and are stored as strings.
                latitude = mOptions2Items.size() > 0 && mOptions2Items.get(options1).size() > 0 ? mOptions2Items.get(options1).get(options2).getLatitude() + "" : "";
                longitude = mOptions2Items.size() > 0 && mOptions2Items.get(options1).size() > 0 ? mOptions2Items.get(options1).get(options2).getLongitude() + "" : "";
                mProvince = tx;
                mCity = ty;
                mArea = tz;
                site.setText(siteStr);
                PopEventScreen.this.cityId = cityId;
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20)
                .isDialog(true)
                .build();
        // Passing all three lists makes the picker cascade: choosing a province swaps the city
        // column to that province's list, and a city swaps the area column.
        pvOptions.setPicker(mOptions1Items, mOptions2Items, mOptions3Items);
        pvOptions.show();
    }
}
