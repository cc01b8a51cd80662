/*
 * Connects ScreenActivity's filter form to its layout. The constructor finds each required view
 * under source and stores it in the matching target field. For the twelve clickable views it also
 * keeps a private reference and sets a DebouncingOnClickListener that passes the clicked view to
 * target.onViewClicked. The city, birthday, constellation, industry, label and interest rows each
 * bind a clickable RelativeLayout plus a separate display view beside it. unbind nulls every bound
 * field, detaches the twelve listeners, and throws if it is called again.
 */
package com.ixvera.chebake.ui.discount;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.chebake.widget.FlowTagLayout;

/**
 * Binds the views that ScreenActivity annotates with {@code @BindView},
 * wires its {@code @OnClick} handlers, and clears them again in unbind.
 */
public class ScreenActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value means the bindings are already gone.
     */
    private ScreenActivity target;

    /**
     * The twelve views that carry listeners, held only so unbind can remove them.
     */
    private View ivBackView;
    private View tvNvView;
    private View tvNanView;
    private View tvAllView;
    private View relCityView;
    private View relBirthdayView;
    private View relConstellationView;
    private View relIndustryView;
    private View relLabelView;
    private View btnMatchingView;
    private View btnSubmitView;
    private View relInterestView;

    @UiThread
    public ScreenActivity_ViewBinding(ScreenActivity target) {
        // Searches from the window's decor view, so the ids may sit anywhere in the activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an IllegalStateException naming the field when the id is
        // missing. castView does the same when the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Debounced, so a second tap arriving too quickly is ignored. The clicked view is passed
        // on, and it is all onViewClicked gets to tell the twelve sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvNv, tvNan and tvAll are three text views, each with its own listener. They all end up
        // in the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_nv, "field 'tvNv' and method 'onViewClicked'");
        target.tvNv = Utils.castView(view, R.id.tv_nv, "field 'tvNv'", TextView.class);
        tvNvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nan, "field 'tvNan' and method 'onViewClicked'");
        target.tvNan = Utils.castView(view, R.id.tv_nan, "field 'tvNan'", TextView.class);
        tvNanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The whole row is the click target. tvCity, bound just after, is where the row's value is
        // shown.
        view = Utils.findRequiredView(source, R.id.rel_city, "field 'relCity' and method 'onViewClicked'");
        target.relCity = Utils.castView(view, R.id.rel_city, "field 'relCity'", RelativeLayout.class);
        relCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvCity is display only, so it gets no listener and nothing to detach in unbind.
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_birthday, "field 'relBirthday' and method 'onViewClicked'");
        target.relBirthday = Utils.castView(view, R.id.rel_birthday, "field 'relBirthday'", RelativeLayout.class);
        relBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_constellation, "field 'relConstellation' and method 'onViewClicked'");
        target.relConstellation = Utils.castView(view, R.id.rel_constellation, "field 'relConstellation'", RelativeLayout.class);
        relConstellationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Constellation, industry, label and interest values are shown in FlowTagLayouts rather
        // than plain text views, so these casts need that widget type in the layout.
        target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", FlowTagLayout.class);
        view = Utils.findRequiredView(source, R.id.rel_industry, "field 'relIndustry' and method 'onViewClicked'");
        target.relIndustry = Utils.castView(view, R.id.rel_industry, "field 'relIndustry'", RelativeLayout.class);
        relIndustryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", FlowTagLayout.class);
        view = Utils.findRequiredView(source, R.id.rel_label, "field 'relLabel' and method 'onViewClicked'");
        target.relLabel = Utils.castView(view, R.id.rel_label, "field 'relLabel'", RelativeLayout.class);
        relLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", FlowTagLayout.class);
        // btnMatching and btnSubmit are separate buttons, yet both report to the same
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_matching, "field 'btnMatching' and method 'onViewClicked'");
        target.btnMatching = Utils.castView(view, R.id.btn_matching, "field 'btnMatching'", Button.class);
        btnMatchingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_interest, "field 'relInterest' and method 'onViewClicked'");
        target.relInterest = Utils.castView(view, R.id.rel_interest, "field 'relInterest'", RelativeLayout.class);
        relInterestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", FlowTagLayout.class);
        // The field textView is bound to the id tv_right. Field and id names differ, and the id
        // decides which view is used.
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'textView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so any later unbind fails at the check
        // above.
        this.target = null;

        // Nulling the fields leaves the activity holding no view references after unbind.
        target.ivBack = null;
        target.tvNv = null;
        target.tvNan = null;
        target.tvAll = null;
        target.relCity = null;
        target.tvCity = null;
        target.relBirthday = null;
        target.tvBirthday = null;
        target.relConstellation = null;
        target.tvConstellation = null;
        target.relIndustry = null;
        target.tvIndustry = null;
        target.relLabel = null;
        target.tvLabel = null;
        target.btnMatching = null;
        target.btnSubmit = null;
        target.relInterest = null;
        target.tvInterest = null;
        target.textView = null;

        // Each listener is removed from its view before the kept reference is dropped.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvNvView.setOnClickListener(null);
        tvNvView = null;
        tvNanView.setOnClickListener(null);
        tvNanView = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        relCityView.setOnClickListener(null);
        relCityView = null;
        relBirthdayView.setOnClickListener(null);
        relBirthdayView = null;
        relConstellationView.setOnClickListener(null);
        relConstellationView = null;
        relIndustryView.setOnClickListener(null);
        relIndustryView = null;
        relLabelView.setOnClickListener(null);
        relLabelView = null;
        btnMatchingView.setOnClickListener(null);
        btnMatchingView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        relInterestView.setOnClickListener(null);
        relInterestView = null;
    }
}
