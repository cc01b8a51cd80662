/*
 * Popup for filtering by car brand, series and model; it holds the chosen beans and reports their
 * ids on confirm. Each selection row starts a picker activity through context and fragment, and
 * the owner passes the picked bean back through the setters. The choices form a chain: setting a
 * brand clears series and model, and setting a series clears model. showPopupWindow resets all
 * three to "全部" on every opening. Confirm sends the three ids to SelectScreenListener, using an
 * empty string for any level not chosen, and then closes the popup.
 */
package com.ixvera.chebake.ui.playvideo;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.utils.ToastUtils;
import com.tencent.liteav.demo.SelectCarActivity;
import com.tencent.liteav.demo.SelectCarModelActivity;
import com.tencent.liteav.demo.SelectCarTypeActivity;
import com.tencent.liteav.demo.bean.CarModelBean;
import com.tencent.liteav.demo.bean.CarSeriesBean;
import com.tencent.liteav.demo.bean.CarTypeBean;

import razerdp.basepopup.BasePopupWindow;

public class ScreenPop extends BasePopupWindow implements View.OnClickListener {

    /**
     * Content view of the popup, read once in initView to find the rows and labels.
     */
    private View rootView;
    private TextView tvCarBrand, tvCarSeries, tvCarModel;

    private CarSeriesBean carSeriesBean;//车辆品牌实体类
    private CarTypeBean carTypeBean;//车辆品牌系列实体类
    private CarModelBean carModelBean;//车辆品牌型号实体类
    /**
     * Passed, together with context, to every picker's start call.
     */
    private Fragment fragment;
    private Activity context;
    /**
     * When this is null, confirm does nothing, and the popup does not even dismiss.
     */
    private SelectScreenListener selectScreenListener;

    public SelectScreenListener getSelectScreenListener() {
      return selectScreenListener;
    }

    public void setSelectScreenListener(SelectScreenListener selectScreenListener) {
      this.selectScreenListener = selectScreenListener;
    }

    public ScreenPop(Activity context, Fragment fragment) {
        super(context);
        this.context = context;
        this.fragment = fragment;
        // initView reads getContentView, so it runs only after super(context) has returned.
        initView();
    }

    private void initView() {
        rootView = getContentView();
        RelativeLayout rl_cancel = rootView.findViewById(R.id.rl_cancel);
        RelativeLayout rl_sure = rootView.findViewById(R.id.rl_sure);
        RelativeLayout rl_select_brand = rootView.findViewById(R.id.rl_select_brand);
        RelativeLayout rl_select_car_series = rootView.findViewById(R.id.rl_select_car_series);
        RelativeLayout rl_select_car_model = rootView.findViewById(R.id.rl_select_car_model);
        tvCarBrand = rootView.findViewById(R.id.tv_car_brand);
        tvCarSeries = rootView.findViewById(R.id.tv_car_series);
        tvCarModel = rootView.findViewById(R.id.tv_car_model);
        rl_select_brand.setOnClickListener(this);
        rl_select_car_series.setOnClickListener(this);
        rl_select_car_model.setOnClickListener(this);
        rl_cancel.setOnClickListener(this);
        rl_sure.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_screen_layout);
    }

    @Override
    public void showPopupWindow() {
        // The reset happens after showing, so every opening starts unfiltered and any bean set
        // before the call is discarded.
        super.showPopupWindow();
        tvCarBrand.setText("全部");
        tvCarSeries.setText("全部");
        tvCarModel.setText("全部");
        carSeriesBean = null;
        carTypeBean = null;
        carModelBean = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cancel:
                dismiss();
                break;
            case R.id.rl_sure:
                if (selectScreenListener != null){
                    // An empty string means no filter at that level; for example, choosing only a
                    // brand sends (brandId, "", "").
                    String carBrandId="";
                    String carSeriesId="";
                    String carModelId="";
                    if (carSeriesBean!=null){
                        // Concatenating with "" turns the id into a string whatever its type.
                        carBrandId=carSeriesBean.getBrand_id()+"";
                        Log.i("screen_pop","ss : "+carSeriesBean.getBrand());
                    }
                    if (carTypeBean!=null){
                        carSeriesId=carTypeBean.getSeries_id()+"";
                        Log.i("screen_pop","ss : "+carTypeBean.getSeries());
                    }
                    if (carModelBean!=null){
                        carModelId=carModelBean.getModel_id()+"";
                        Log.i("screen_pop","ss : "+carModelBean.getModel_name());
                    }
                    selectScreenListener.sureSelectScreen(carBrandId,carSeriesId,carModelId);
                    // Dismissal happens only inside the listener check.
                    dismiss();
                }
                break;
            case R.id.rl_select_brand:
                SelectCarActivity.start(context, fragment);
                break;
            case R.id.rl_select_car_series:
                // The series picker needs a brand id; without a chosen brand a toast asks the user
                // to pick a brand first.
                if (carSeriesBean != null) {
                    SelectCarTypeActivity.start(context, fragment, carSeriesBean.getBrand_id() + "");
                } else {
                    ToastUtils.show(context, "请选择品牌");
                }
                break;
            case R.id.rl_select_car_model:
                if (carTypeBean != null) {
                    // The model picker is started with both the brand id and the series id.
                    SelectCarModelActivity.start(context, fragment, carSeriesBean.getBrand_id() + "", carTypeBean.getSeries_id() + "");
                } else {
                    ToastUtils.show(context, "请选择车系");
                }
                break;
        }
    }
    public CarSeriesBean getCarSeriesBean() {
        return carSeriesBean;
    }

    public void setCarSeriesBean(CarSeriesBean carSeriesBean) {
        // A new brand makes the old series and model meaningless, so their labels go back to "全部"
        // and their beans are cleared. The argument must be non-null because getBrand is called on
        // it.
        tvCarBrand.setText(carSeriesBean.getBrand());
        tvCarSeries.setText("全部");
        tvCarModel.setText("全部");
        carTypeBean=null;
        carModelBean=null;
        this.carSeriesBean = carSeriesBean;
    }

    public void setCarTypeBean(CarTypeBean carTypeBean) {
        // A new series clears only the model below it; the brand is kept.
        tvCarSeries.setText(carTypeBean.getSeries());
        tvCarModel.setText("全部");
        carModelBean=null;
        this.carTypeBean = carTypeBean;
    }

    public void setCarModelBean(CarModelBean carModelBean) {
        // Model is the lowest level, so setting it clears nothing else.
        tvCarModel.setText(carModelBean.getModel_name());
        this.carModelBean = carModelBean;
    }

    public CarTypeBean getCarTypeBean() {
        return carTypeBean;
    }

    public CarModelBean getCarModelBean() {
        return carModelBean;
    }

    /**
     * Callback that receives the three ids as strings, each empty when that level was not chosen.
     */
    public interface SelectScreenListener{
        void sureSelectScreen(String carBrandId,String carSeriesId,String carModelId);
    }
}
