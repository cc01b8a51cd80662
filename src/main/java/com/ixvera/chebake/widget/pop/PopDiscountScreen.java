/*
 * Filter popup for the discount list. A radio group picks the scope, three rows each open a
 * PopIssueDynamic picker, and consent posts the chosen scope as a MessageBean on the default
 * EventBus. The field all holds the label of the checked radio button: both constructors seed it,
 * the radio clicks update it and the consent branch reads it. On consent the brand, series and
 * type TextViews are read, but only the scope label goes into the posted message.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.MessageBean;
import com.ixvera.chebake.widget.PopIssueDynamic;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * 优惠列表筛选
 */
public class PopDiscountScreen extends BasePopupWindow implements View.OnClickListener {

    private final RadioButton rbAllDiscount;
    private final RadioButton rbLocalDiscount;
    private final RadioButton rbAttentionDiscount;
    private final RadioGroup rgDiscount;
    private final RelativeLayout relBrand;
    private final RelativeLayout relSeries;
    private final RelativeLayout relType;
    private final TextView disagree;
    private final TextView consent;
    private final TextView tvOne;
    private final TextView tvTwo;
    private final TextView tvThree;
    /**
     * Label of the checked scope button; consent does nothing while it is empty.
     */
    private String all = "";


    public PopDiscountScreen(Context context) {
        super(context);
        rbAllDiscount = findViewById(R.id.rb_all_discount);
        rbLocalDiscount = findViewById(R.id.rb_local_discount);
        rbAttentionDiscount = findViewById(R.id.rb_attention_discount);
        rgDiscount = findViewById(R.id.rg_discount);
        relBrand = findViewById(R.id.rel_brand);
        relSeries = findViewById(R.id.rel_series);
        relType = findViewById(R.id.rel_type);
        disagree = findViewById(R.id.disagree_discount);
        consent = findViewById(R.id.consent_discount);
        tvOne = findViewById(R.id.tv_brand_discount);
        tvTwo = findViewById(R.id.tv_series_discount);
        tvThree = findViewById(R.id.tv_type_discount);
        // Takes the "all" button's label as the default scope without checking the button, so
        // consent works even if no radio is tapped.
        all = rbAllDiscount.getText().toString();
        setViewClickListener(this, rbAllDiscount, rbAttentionDiscount, rbLocalDiscount, relBrand,
                relSeries, relType, rgDiscount, consent, disagree);
    }

    /**
     * type selects the button that starts checked: 0 all, 1 local, 2 attention. Any other value
     * checks nothing and leaves all empty, so consent does nothing until a radio is tapped.
     */
    public PopDiscountScreen(Context context, int type) {
        super(context);
        rbAllDiscount = findViewById(R.id.rb_all_discount);
        rbLocalDiscount = findViewById(R.id.rb_local_discount);
        rbAttentionDiscount = findViewById(R.id.rb_attention_discount);
        rgDiscount = findViewById(R.id.rg_discount);
        relBrand = findViewById(R.id.rel_brand);
        relSeries = findViewById(R.id.rel_series);
        relType = findViewById(R.id.rel_type);
        disagree = findViewById(R.id.disagree_discount);
        consent = findViewById(R.id.consent_discount);
        tvOne = findViewById(R.id.tv_brand_discount);
        tvTwo = findViewById(R.id.tv_series_discount);
        tvThree = findViewById(R.id.tv_type_discount);
        if (type == 0) {
            rbAllDiscount.setChecked(true);
            all = rbAllDiscount.getText().toString();
        } else if (type == 1) {
            rbLocalDiscount.setChecked(true);
            all = rbLocalDiscount.getText().toString();
        } else if (type == 2) {
            rbAttentionDiscount.setChecked(true);
            all = rbAttentionDiscount.getText().toString();
        }
        setViewClickListener(this, rbAllDiscount, rbAttentionDiscount, rbLocalDiscount, relBrand,
                relSeries, relType, rgDiscount, consent, disagree);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_discount);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_brand:
                // Each row passes its TextView and list URL to PopIssueDynamic with its own flag:
                // 2 for brand, 3 for series, 4 for type.
                popWindow(tvOne, NetUrlUtils.BRAND_LIST, 2);
                break;
            case R.id.rel_series:
                popWindow(tvTwo, NetUrlUtils.SERIES_LIST, 3);
                break;
            case R.id.rel_type:
                popWindow(tvThree, NetUrlUtils.TYPE_LIST, 4);
                break;
            case R.id.rb_all_discount:
                // The isChecked test records a click only when it leaves that button checked.
                if (rbAllDiscount.isChecked()) {
                    all = rbAllDiscount.getText().toString();
                }
                break;
            case R.id.rb_attention_discount:
                if (rbAttentionDiscount.isChecked()) {
                    all = rbAttentionDiscount.getText().toString();
                }
                break;
            case R.id.rb_local_discount:
                if (rbLocalDiscount.isChecked()) {
                    all = rbLocalDiscount.getText().toString();
                }
                break;
            case R.id.consent_discount://同意
                if (!all.isEmpty()) {
                    String s = tvOne.getText().toString();
                    String s1 = tvTwo.getText().toString();
                    String typeName = tvThree.getText().toString();
                    // The scope label is the only value in the message; the other three
                    // MessageBean fields are empty strings.
                    EventBus.getDefault().post(new MessageBean(all, "", "", ""));
                    dismiss();
                }
                break;
            case R.id.disagree_discount:
                dismiss();
                break;
        }
    }

    /**
     * Creates and shows a new picker popup on each call and keeps no reference to it.
     */
    public void popWindow(TextView tvName, String url, int flag) {
        new PopIssueDynamic(getContext(), tvName, url, flag).showPopupWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
