/*
 * Builds a filter screen where the user chooses gender, age range, city, constellation, industry,
 * tags and interests, then opens SeekActivity with those choices as string extras. Gender is set
 * directly by tapping. The age, constellation, industry, tag and interest choices arrive as
 * EventBus events handled on the main thread. Each handler stores the event's values in fields,
 * and the list-type handlers also draw one label per comma-separated name. The city comes from a
 * server site list that is flattened into three parallel province, city and area lists for a
 * linked three-level picker, whose selection sets mCity. seek reads the stored fields, requires at
 * least one condition and closes this screen after starting the search.
 */
package com.ixvera.chebake.ui.discount;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.CityBean;
import com.ixvera.chebake.bean.EventBusBean;
import com.ixvera.chebake.bean.EventBusBean1;
import com.ixvera.chebake.bean.EventBusBean2;
import com.ixvera.chebake.bean.EventBusBean3;
import com.ixvera.chebake.bean.EventBusBean4;
import com.ixvera.chebake.bean.ProvinceBean;
import com.ixvera.chebake.bean.SiteBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.widget.FlowTagLayout;
import com.ixvera.chebake.widget.pop.PopAge;
import com.ixvera.chebake.widget.pop.PopConstellationTag;
import com.ixvera.chebake.widget.pop.PopIndustry;
import com.ixvera.chebake.widget.pop.PopInterest;
import com.ixvera.chebake.widget.pop.PopScreen;
import com.ixvera.chebake.widget.pop.PopTag;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.tencent.liteav.demo.bean.AreaBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreenActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_nv)
    TextView tvNv;
    @BindView(R.id.tv_nan)
    TextView tvNan;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rel_city)
    RelativeLayout relCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rel_birthday)
    RelativeLayout relBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rel_constellation)
    RelativeLayout relConstellation;
    @BindView(R.id.tv_constellation)
    FlowTagLayout tvConstellation;
    @BindView(R.id.rel_industry)
    RelativeLayout relIndustry;
    @BindView(R.id.tv_industry)
    FlowTagLayout tvIndustry;
    @BindView(R.id.rel_label)
    RelativeLayout relLabel;
    @BindView(R.id.tv_label)
    FlowTagLayout tvLabel;
    @BindView(R.id.btn_matching)
    Button btnMatching;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rel_interest)
    RelativeLayout relInterest;
    @BindView(R.id.tv_interest)
    FlowTagLayout tvInterest;
    @BindView(R.id.tv_right)
    TextView textView;

    private Gson gson;
    /**
     * Province rows for the picker's first column. Index p here matches index p in mOptions2Items
     * and mOptions3Items, so initJsonData clears and rebuilds all three together.
     */
    private List<ProvinceBean> mOptions1Items = new ArrayList<>();
    /**
     * Cities per province: mOptions2Items.get(p) lists the cities of province p, in the server's
     * order.
     */
    private ArrayList<ArrayList<CityBean>> mOptions2Items = new ArrayList<>();
    /**
     * Areas per city: mOptions3Items.get(p).get(c) lists the areas of city c in province p.
     */
    private ArrayList<ArrayList<ArrayList<AreaBean>>> mOptions3Items = new ArrayList<>();
    /**
     * Set from the picker selection. Only mCity is sent to the search, and it stays empty until a
     * province that has cities is picked.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    /**
     * Province, city and area names joined with no separator, as shown in tvCity.
     */
    private String addressText = "";

    /**
     * Id of the picked city, which initJsonData takes from the city's zip code. Only the picker
     * writes it.
     */
    private String cityId = "";
    /**
     * Comma-separated constellation names from the last EventBusBean1, used only to build the
     * labels.
     */
    private String constellation;
    /**
     * Tag names from the last EventBusBean3, rejoined with commas.
     */
    public String tagNames = "";
    /**
     * Interest names from the last EventBusBean4, rejoined with commas.
     */
    public String interest = "";


    @Override
    protected void initData() {
        // The title bar's right text opens PlayingActivity. It is wired here rather than through
        // the @OnClick list.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, PlayingActivity.class));
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }


    /**
     * Gender filter: "0" means not chosen, "" means all, and "1" and "2" come from the tv_nan and
     * tv_nv taps. Tapping all sets sex to "", and seek counts that as a set condition because it
     * only checks for "0".
     */
    public String sex = "0";
    /**
     * Age bounds from EventBusBean. seek sends an age range only when both are non-empty.
     */
    private String minAge = "";
    private String maxAge = "";
    /**
     * Id strings taken from each event's age field: conId for constellations, indId for
     * industries, interestIds for interests and ids for tags. Each stays empty until its event
     * arrives.
     */
    private String conId = "";
    private String indId = "";
    private String interestIds = "";
    private String ids = "";

    /**
     * Popups are only shown here, not awaited. The filter fields change only in the onMessage
     * handlers, the gender cases and the city picker.
     */
    @OnClick({R.id.btn_matching, R.id.btn_submit, R.id.iv_back, R.id.rel_birthday, R.id.rel_city, R.id.rel_constellation, R.id.rel_industry, R.id.rel_label, R.id.tv_all, R.id.tv_nan, R.id.tv_nv, R.id.rel_interest})
    public void onViewClicked(View view) {
        Drawable drawable;
        switch (view.getId()) {
            case R.id.btn_matching:
                new PopScreen(mContext).showPopupWindow();
                break;
            case R.id.btn_submit:
                seek();
                break;
            //生日选择
            case R.id.rel_birthday:
                new PopAge(mContext).showPopupWindow();
                break;
            //地址选择
            case R.id.rel_city:
                getSite();
                break;
            //兴趣
            case R.id.rel_interest:
                new PopInterest(mContext).showPopupWindow();
                break;

            //行业
            case R.id.rel_industry:
                new PopIndustry(mContext).showPopupWindow();
                break;
            //星座
            case R.id.rel_constellation:
                new PopConstellationTag(mContext).showPopupWindow();
                break;
            //标签
            case R.id.rel_label:
                new PopTag(mContext).showPopupWindow();
                break;
            case R.id.iv_back:
                finish();
                break;
            //性别
            case R.id.tv_all:
                // The tapped gender option gets ic_select and the other two get selector_can_look,
                // so only one option looks chosen.
                drawable = mContext.getResources().getDrawable(R.drawable.selector_can_look);
                tvNv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvNan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                drawable = mContext.getResources().getDrawable(R.mipmap.ic_select);
                tvAll.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                sex = "";
                break;
            case R.id.tv_nan:
                drawable = mContext.getResources().getDrawable(R.drawable.selector_can_look);
                tvNv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvNan.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_select), null, null, null);
                tvAll.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                sex = "1";
                break;
            case R.id.tv_nv:
                drawable = mContext.getResources().getDrawable(R.mipmap.ic_select);
                tvNv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                drawable = mContext.getResources().getDrawable(R.drawable.selector_can_look);
                tvNan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvAll.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                sex = "2";
                break;
        }
    }

    private void seek() {
        // At least one condition must be set before searching. Age counts once both ends are set,
        // so an age range alone is enough; the city check uses mCity, so a province
        // with no cities leaves it empty and also counts as unset.
        if (sex.equals("0") && mCity.isEmpty() && conId.isEmpty() && ids.isEmpty()
                && indId.isEmpty() && interestIds.isEmpty()
                && (minAge.isEmpty() || maxAge.isEmpty())) {
            ToastUtils.show(mContext, "请至少选择一个筛选条件");
            return;
        }
        // Age is sent as "min-max": minAge "18" and maxAge "25" give "18-25". If either end is
        // missing, an empty string is sent.
        String age = "";
        if (!minAge.isEmpty() && !maxAge.isEmpty()) {
            age = minAge + "-" + maxAge;
        }
        // Every extra is a string, and an empty value means that filter is unset. The city extra
        // carries the city name, not cityId.
        Intent intent = new Intent(mContext, SeekActivity.class);
        intent.putExtra("sex", "" + sex);
        intent.putExtra("age", age);
        intent.putExtra("city", "" + mCity);
        intent.putExtra("constellation_id", conId);
        intent.putExtra("industry_id", "" + indId);
        intent.putExtra("tags", "" + ids);
        intent.putExtra("interest_ids", "" + interestIds);
        startActivity(intent);
        // Finishing removes the filter screen from the back stack, so going back from SeekActivity
        // skips it.
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventBusBean event) {
        // The event's name field holds the lower bound and its age field the upper bound. For
        // example, "18" and "25" display as "18-25岁".
        minAge = event.getName();
        maxAge = event.getAge();
        tvBirthday.setText(minAge + "-" + maxAge + "岁");
    }

    //星座
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventBusBean1 event) {
        // name is a comma-separated list of constellation names for display, and age carries their
        // ids. An empty name draws nothing but still overwrites conId.
        constellation = event.getName();
        conId = event.getAge();
        if (!constellation.isEmpty()) {
            String[] arry = constellation.split(",");
            // One LayoutParams with 10px side margins and 5px vertical margins is shared by every
            // label in this batch.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 5, 10, 5);
            for (int i = 0; i < arry.length; i++) {
                Log.i("tag", arry[i]);
                // Each name becomes a single-line white 12sp label, capped at 10 ems, on the
                // tvlabel_normal background.
                TextView tv = new TextView(mContext);
                tv.setPadding(28, 10, 28, 10);
                tv.setText(arry[i]);
                tv.setMaxEms(10);
                tv.setSingleLine();
                tv.setTextSize(12.0F);
                tv.setTextColor(getResources().getColor(R.color.ColorWhite));
                tv.setBackgroundResource(R.drawable.tvlabel_normal);
                tv.setLayoutParams(lp);
                tvConstellation.addView(tv, lp);
            }
        }
    }

    //行业
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventBusBean2 event) {
        String name = event.getName();
        // Same flow as the constellation handler, except the industry names are not kept in a
        // field; only the ids in indId are.
        indId = event.getAge();
        if (!name.isEmpty()) {
            String[] arry = name.split(",");
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 5, 10, 5);
            for (int i = 0; i < arry.length; i++) {
                Log.i("tag", arry[i]);
                TextView tv = new TextView(mContext);
                tv.setPadding(28, 10, 28, 10);
                tv.setText(arry[i]);
                tv.setMaxEms(10);
                tv.setSingleLine();
                tv.setTextSize(12.0F);
                tv.setTextColor(getResources().getColor(R.color.ColorWhite));
                tv.setBackgroundResource(R.drawable.tvlabel_normal);
                tv.setLayoutParams(lp);
                tvIndustry.addView(tv, lp);
            }
        }
    }


    //标签
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventBusBean3 event) {
        tagNames = "";
        ids = event.getAge();
        // Rebuilds tagNames by splitting on commas and rejoining. "a,b," becomes "a,b" because
        // split drops trailing empty pieces, and an empty name leaves tagNames empty.
        String[] arrays = event.getName().split(",");
        for (int j = 0; j < arrays.length; j++) {
            if (j == arrays.length - 1) {
                tagNames = tagNames + arrays[j];
            } else {
                tagNames = tagNames + arrays[j];
                tagNames = tagNames + ",";
            }
        }
        // Labels are drawn only for a non-empty name, since splitting "" would yield one empty
        // label.
        if (!event.getName().isEmpty()) {
            String[] arry = event.getName().split(",");
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 5, 10, 5);
            for (int i = 0; i < arry.length; i++) {
                Log.i("tag", arry[i]);
                TextView tv = new TextView(mContext);
                tv.setPadding(28, 10, 28, 10);
                tv.setText(arry[i]);
                tv.setMaxEms(10);
                tv.setSingleLine();
                tv.setTextSize(12.0F);
                tv.setTextColor(getResources().getColor(R.color.ColorWhite));
                tv.setBackgroundResource(R.drawable.tvlabel_normal);
                tv.setLayoutParams(lp);
                tvLabel.addView(tv, lp);
            }
        }
    }


    //兴趣
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventBusBean4 event) {
        interest = "";
        interestIds = event.getAge();
        // Same rejoin as for tags: "x,y" stays "x,y", and an empty name leaves interest empty
        // while interestIds still takes the event's age value.
        String[] arrays = event.getName().split(",");
        for (int j = 0; j < arrays.length; j++) {
            if (j == arrays.length - 1) {
                interest = interest + arrays[j];
            } else {
                interest = interest + arrays[j];
                interest = interest + ",";
            }
        }
        // Labels go into tvInterest with the same styling as the other list filters.
        if (!event.getName().isEmpty()) {
            String[] arry = event.getName().split(",");
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 5, 10, 5);
            for (int i = 0; i < arry.length; i++) {
                Log.i("tag", arry[i]);
                TextView tv = new TextView(mContext);
                tv.setPadding(28, 10, 28, 10);
                tv.setText(arry[i]);
                tv.setMaxEms(10);
                tv.setSingleLine();
                tv.setTextSize(12.0F);
                tv.setTextColor(getResources().getColor(R.color.ColorWhite));
                tv.setBackgroundResource(R.drawable.tvlabel_normal);
                tv.setLayoutParams(lp);
                tvInterest.addView(tv, lp);
            }
        }
    }


    public void getSite() {
        // Fetches the site list asynchronously, and the picker opens only from onSuccess.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SITE_LIST)
                .get()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The data string is parsed as a JSON array of SiteBean, where each province holds
                // its cities and each city holds its areas.
                List<SiteBean> siteBeans = JSONUtils.jsonString2Beans(data, SiteBean.class);
                initJsonData(siteBeans);
            }

            // On an error response or network failure nothing is shown, so the picker simply does
            // not open.
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }

    /**
     * Reads a text asset line by line and joins the lines with no line breaks between them. On an
     * IOException it returns whatever was read before the failure, which may be an empty string.
     */
    public String getJson(String fileName) {
        StringBuffer stringBuffer = new StringBuffer();
        AssetManager assetManager = mContext.getAssets();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuffer.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Trimming removes leading and trailing whitespace of the joined text.
        return stringBuffer.toString().trim();
    }

    /**
     * Builds the three parallel lists from one pass per level. Two provinces, the first with three
     * cities, give mOptions1Items size 2, mOptions2Items.get(0) size 3 and mOptions3Items.get(0)
     * size 3. Clearing first keeps a repeated fetch from appending duplicates.
     */
    private void initJsonData(List<SiteBean> siteBeans) {//解析数据
        // 重新加载前清空旧数据，避免重复
        mOptions1Items.clear();
        mOptions2Items.clear();
        mOptions3Items.clear();
        for (int i = 0; i < siteBeans.size(); i++) {//遍历省份
            ProvinceBean provinceBean = new ProvinceBean();
            provinceBean.setName(siteBeans.get(i).getName());
            provinceBean.setId(siteBeans.get(i).getId());
            mOptions1Items.add(provinceBean);
        }

        for (int i = 0; i < siteBeans.size(); i++) {
            //遍历该省份的所有城市
            ArrayList<CityBean> cityList = new ArrayList<>();
            List<SiteBean.CityBeanX> CityBeans = siteBeans.get(i).getCity();
            for (int k = 0; k < CityBeans.size(); k++) {//遍历省份下面的所有城市
                CityBean cityBean = new CityBean();
                cityBean.setName(CityBeans.get(k).getName());
                // The city id is the zip code from the response, and this is the value later
                // copied into cityId.
                cityBean.setId(CityBeans.get(k).getZip_code());
                cityList.add(cityBean);
            }

            mOptions2Items.add(cityList);
        }


        for (int i = 0; i < siteBeans.size(); i++) {//遍历最底层，县，区
            List<SiteBean.CityBeanX> CityBeans = siteBeans.get(i).getCity();
            ArrayList<ArrayList<AreaBean>> provinceAreaList = new ArrayList<>();
            // One area list is added per city, even when it is empty, so
            // mOptions3Items.get(p).get(c) stays aligned with mOptions2Items.get(p).get(c).
            for (int m = 0; m < CityBeans.size(); m++) {
                List<SiteBean.CityBeanX.CityBean> CCityBeans = CityBeans.get(m).getCity();
                ArrayList<AreaBean> areaBeans = new ArrayList<>();
                for (int l = 0; l < CCityBeans.size(); l++) {
                    AreaBean areaBean = new AreaBean();
                    areaBean.setName(CCityBeans.get(l).getName());
                    areaBean.setId(CCityBeans.get(l).getId());
                    areaBeans.add(areaBean);
                }
                provinceAreaList.add(areaBeans);
            }
            mOptions3Items.add(provinceAreaList);
        }
        // Shown only after all three levels are built, because the picker reads them as linked
        // data.
        showSelectAddress();
    }


    //逐级联动弹出框
    public void showSelectAddress()//三级地址选择
    {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ScreenActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v)// 第几条，第几个，第几个
            {
                //返回的分别是三个级别的选中位置
                String province = "";
                String city = "";
                String area = "";
                String provinceId = "";
                String cityId = "";
                String areaId = "";
                // The size guards keep the get calls from failing when a level is empty. For a
                // province with no cities, city, cityId, area and areaId all stay empty.
                if (mOptions1Items.size() > 0) {
                    province = mOptions1Items.get(options1).getPickerViewText();
                }
                if (mOptions1Items.size() > 0) {
                    provinceId = mOptions1Items.get(options1).getId() + "";
                }
                if (mOptions2Items.size() > 0 && mOptions2Items.get(options1).size() > 0) {
                    city = mOptions2Items.get(options1).get(option2).getPickerViewText();
                }
                if (mOptions2Items.size() > 0 && mOptions2Items.get(options1).size() > 0) {
                    cityId = mOptions2Items.get(options1).get(option2).getId() + "";
                }

                // The area guard checks the province's city-area list and then the chosen city's
                // area list before indexing options3.
                if (mOptions2Items.size() > 0
                        && mOptions3Items.get(options1).size() > 0 && mOptions3Items.get(options1).get(option2).size() > 0) {
                    area = mOptions3Items.get(options1).get(option2).get(options3).getPickerViewText();
                }
                if (mOptions2Items.size() > 0
                        && mOptions3Items.get(options1).size() > 0 && mOptions3Items.get(options1).get(option2).size() > 0) {
                    areaId = mOptions3Items.get(options1).get(option2).get(options3).getId() + "";
                }
                // Province P, city C and no areas give addressText "PC", mCity "C" and mArea "".
                addressText = province + city + area;
                mProvince = province;
                mCity = city;
                mArea = area;
                tvCity.setText(addressText);
                // The outer field is written through ScreenActivity.this because the local cityId
                // shadows it.
                ScreenActivity.this.cityId = cityId;
            }
        })
                .setTitleText("城市选择")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .build();
        //三级选择器
        pvOptions.setPicker(mOptions1Items, mOptions2Items, mOptions3Items);
        pvOptions.show();
    }

}
