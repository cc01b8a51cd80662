/*
 * Filter popup where the user picks one radio option and an age range, then the choice is posted
 * on the default EventBus as a NearbyMessageBean and the popup closes. The label of the chosen
 * option lives in all, which onClick updates as radio buttons are tapped. The two-argument
 * constructor also preselects an option from checked and wires a SingleSeekBar2 whose drags write
 * the range ends into the small and big fields. The three row layouts each open a PopIssueDynamic
 * list popup aimed at their own TextView. Confirm posts the label and range; cancel only
 * dismisses.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.NearbyMessageBean;
import com.ixvera.chebake.widget.PopIssueDynamic;
import com.ixvera.chebake.widget.SingleSeekBar2;
import com.ixvera.commoncore.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class PopNearbyScreen extends BasePopupWindow implements View.OnClickListener {

    private RadioButton rbLocalDiscount;
    private RadioButton rbAttentionDiscount;
    private RadioGroup rgDiscount;
    private RelativeLayout relBrand;
    private RelativeLayout relSeries;
    private TextView disagree;
    private TextView consent;
    private RelativeLayout relType;
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    /**
     * Label text of the chosen radio option; confirm posts only while it is non-empty, and both
     * constructors seed it from rbLocalDiscount's label.
     */
    private String all = "";
    /**
     * Lower and upper range ends, typed by hand or written by the seek bar listener; both are read
     * and trimmed on confirm.
     */
    private EditText small,big;
    private RadioButton rball;
    private SingleSeekBar2 sing;


    /**
     * This constructor never looks up rball or sing. The rb_attention_all branch reads rball, so
     * it is null when the popup is built this way.
     */
    public PopNearbyScreen(Context context) {
        super(context);
        small = (EditText) findViewById(R.id.edt_small);
        big = (EditText) findViewById(R.id.edt_big);
        rbLocalDiscount = (RadioButton) findViewById(R.id.rb_local_discount);
        rbAttentionDiscount = (RadioButton) findViewById(R.id.rb_attention_discount);
        rgDiscount = (RadioGroup) findViewById(R.id.rg_discount);
        relBrand = (RelativeLayout) findViewById(R.id.rel_brand);
        relSeries = (RelativeLayout) findViewById(R.id.rel_series);
        relType = (RelativeLayout) findViewById(R.id.rel_type);
        disagree = (TextView) findViewById(R.id.disagree_discount);
        consent = (TextView) findViewById(R.id.consent_discount);
        tvOne = (TextView) findViewById(R.id.tv_brand_discount);
        tvTwo = (TextView) findViewById(R.id.tv_series_discount);
        tvThree = (TextView) findViewById(R.id.tv_type_discount);
        // Seed the selection with the local option's label so confirm has a value even if no radio
        // button is tapped.
        all = rbLocalDiscount.getText().toString();
        // Routes taps on the radio buttons, the group, the three rows and both action buttons to
        // onClick.
        setViewClickListener(this, rbAttentionDiscount, rbLocalDiscount, relBrand, relSeries, relType, rgDiscount, consent, disagree);
    }

    /**
     * The constructors call findViewById straight after super(context), so the pop_nearby layout
     * must already be in place by then.
     */
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_nearby);
    }
    /**
     * checked picks the preselected option: 0 checks rball, 1 rbLocalDiscount, 2
     * rbAttentionDiscount, and any other value checks nothing and keeps all as the local label.
     * Example: checked 2 checks rbAttentionDiscount and sets all to its label.
     */
    public PopNearbyScreen(Context context,int checked) {
        super(context);
        small = (EditText) findViewById(R.id.edt_small);
        big = (EditText) findViewById(R.id.edt_big);
        rbLocalDiscount = (RadioButton) findViewById(R.id.rb_local_discount);
        rbAttentionDiscount = (RadioButton) findViewById(R.id.rb_attention_discount);
        rgDiscount = (RadioGroup) findViewById(R.id.rg_discount);
        relBrand = (RelativeLayout) findViewById(R.id.rel_brand);
        relSeries = (RelativeLayout) findViewById(R.id.rel_series);
        relType = (RelativeLayout) findViewById(R.id.rel_type);
        disagree = (TextView) findViewById(R.id.disagree_discount);
        consent = (TextView) findViewById(R.id.consent_discount);
        tvOne = (TextView) findViewById(R.id.tv_brand_discount);
        tvTwo = (TextView) findViewById(R.id.tv_series_discount);
        tvThree = (TextView) findViewById(R.id.tv_type_discount);
        rball = (RadioButton)findViewById(R.id.rb_attention_all);
        // Set before the branch so unknown values still leave all non-empty.
        all= rbLocalDiscount.getText().toString();
        if (checked==0){
            rball.setChecked(true);
            all= rball.getText().toString();
        }else  if (checked==1){
            rbLocalDiscount.setChecked(true);
            all= rbLocalDiscount.getText().toString();

        }else  if (checked==2){
            rbAttentionDiscount.setChecked(true);
            all= rbAttentionDiscount.getText().toString();

        }
        sing= (SingleSeekBar2)findViewById(R.id.sing);
        setViewClickListener(this, rball, rbAttentionDiscount, rbLocalDiscount, relBrand, relSeries, relType, rgDiscount, consent, disagree);
        // Mirror the seek bar into the text fields so confirm sends whatever range was last
        // dragged. Example: left 18 and right 35 give small "18" and big "35".
        sing.setOnRangeChangedListener(new SingleSeekBar2.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(int left, int right) {
                small.setText(""+left);
                big.setText(""+right);
            }
        });
    }

    /**
     * Each radio case copies the tapped button's label into all only if that button ended up
     * checked, so a tap that leaves it unchecked keeps the earlier choice.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_local_discount:
                if (rbLocalDiscount.isChecked()) {
                    all = rbLocalDiscount.getText().toString();
                }
                break;
            case R.id.rb_attention_all:
                if (rball.isChecked()) {
                    all = rball.getText().toString();
                }
                break;
            case R.id.rb_attention_discount:
                if (rbAttentionDiscount.isChecked()) {
                    all = rbAttentionDiscount.getText().toString();
                }
                break;
            // Each row opens a list popup fed from its own URL with its own type code (2, 3 or 5),
            // targeting the matching TextView.
            case R.id.rel_brand:
                popWindow(tvOne, NetUrlUtils.BRAND_LIST, 2);
                break;
            case R.id.rel_series:
                popWindow(tvTwo, NetUrlUtils.SERIES_LIST, 3);
                break;
            case R.id.rel_type:
                popWindow(tvThree, NetUrlUtils.COLOR_LIST, 5);
                break;
            case R.id.consent_discount:
                if (!all.isEmpty()) {

                    String a = tvOne.getText().toString(); //品牌
                    String b = tvTwo.getText().toString(); //车系
                    String name1 =small.getText().toString().trim();
                    String name2=big.getText().toString().trim();
                    // Only the upper bound is checked, and an empty one (the seek bar not moved) is
                    // no bound. Example: "20" and "65" are rejected, "20" and "60" pass. small is
                    // not parsed or compared with big.
                    if (!name2.isEmpty() && Integer.valueOf(name2)>60){
                        ToastUtils.show(getContext(),"筛选年龄最大为60，请重新输入");
                        return;
                    }
                    // Only the label and the joined range are posted; the two middle fields are
                    // empty strings. Example: small "20" and big "40" give "20-40", and with both
                    // fields empty the range is "-".
                    EventBus.getDefault().post(new NearbyMessageBean(all, "", "", name1+"-"+name2));
                    dismiss();
                } else {
                    ToastUtils.show(getContext(), "请选择性别");
                }
                break;
            case R.id.disagree_discount:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a PopIssueDynamic centred horizontally, handing it the target TextView, the URL and
     * the type code.
     */
    public void popWindow(TextView one, String url, int app) {
        PopIssueDynamic popIssueDynamic = new PopIssueDynamic(getContext(), one, url, app);
        popIssueDynamic.showPopupWindow(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
