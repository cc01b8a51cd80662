/*
 * Connects PersonalDetailsActivity's view fields to the views of its layout and sends their clicks
 * to the activity's onViewClicked handlers. The constructor looks up each view by id, casts it to
 * the field's type and stores it on the activity. For clickable views it also keeps the view in a
 * field of its own, so unbind can later detach the listener. unbind may run only once; afterwards
 * the activity's view fields are null and the views no longer call back into it.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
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
import com.ixvera.commoncore.widget.CircleImageView;

/**
 * Binds the views that PersonalDetailsActivity annotates with {@code @BindView},
 * wires its {@code @OnClick} handlers, and clears them again in unbind.
 */
public class PersonalDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views. It is null after unbind, which is how a second
     * unbind is detected.
     */
    private PersonalDetailsActivity target;

    /**
     * Views that got a click listener, kept apart from the activity's fields so their listeners
     * can be removed even after those fields are cleared.
     */
    private View ivBackView;
    private View ivHeadView;
    private View tvSexView;
    private View tvBirthdayView;
    private View tvAddressView;
    private View tvAddLabelView;
    private View tvSaveView;
    private View rlQrCodeView;
    private View etIndustryView;
    private View tvAddInterestView;

    @UiThread
    public PersonalDetailsActivity_ViewBinding(PersonalDetailsActivity target) {
        // Uses the window's decor view as the search root, so it must run after setContentView or
        // the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalDetailsActivity_ViewBinding(final PersonalDetailsActivity target, View source) {
        this.target = target;

        // A single local is reused for each view that needs both a field and a listener.
        View view;
        // findRequiredView throws an IllegalStateException, naming the field and method from this
        // message, when the id is absent. castView throws when the view is not of the given class.
        // A layout change that drops or retypes one of these views therefore fails here, at bind
        // time.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Clicks pass through a debouncing listener, which drops a click that follows another too
        // quickly. They then reach onViewClicked with the clicked view, so the activity can tell
        // which one was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        ivHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step. Nothing is kept for
        // them here beyond clearing the field in unbind.
        target.etSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'etSign'", EditText.class);
        target.etNiceName = Utils.findRequiredViewAsType(source, R.id.et_nice_name, "field 'etNiceName'", EditText.class);
        target.tvSex1 = Utils.findRequiredViewAsType(source, R.id.tv_sex1, "field 'tvSex1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        tvSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field named etPhone is bound as a TextView, not an EditText.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
        target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        tvBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivMyDetailsQrCode = Utils.findRequiredViewAsType(source, R.id.iv_my_details_qr_code, "field 'ivMyDetailsQrCode'", ImageView.class);
        // flDetails and flInterest are FlowTagLayout views from the app's own widget package, cast
        // to that class.
        target.flDetails = Utils.findRequiredViewAsType(source, R.id.fl_details, "field 'flDetails'", FlowTagLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_label, "field 'tvAddLabel' and method 'onViewClicked'");
        target.tvAddLabel = Utils.castView(view, R.id.tv_add_label, "field 'tvAddLabel'", TextView.class);
        tvAddLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qr_code, "field 'rlQrCode' and method 'onViewClicked'");
        target.rlQrCode = Utils.castView(view, R.id.rl_qr_code, "field 'rlQrCode'", RelativeLayout.class);
        rlQrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_industry, "field 'etIndustry' and method 'onViewClicked'");
        target.etIndustry = Utils.castView(view, R.id.et_industry, "field 'etIndustry'", TextView.class);
        etIndustryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike every other handler here, this one calls the no-argument onViewClicked,
                // so a click on the industry field does not reach the view-based handler.
                target.onViewClicked();
            }
        });
        target.flInterest = Utils.findRequiredViewAsType(source, R.id.fl_interest, "field 'flInterest'", FlowTagLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_interest, "field 'tvAddInterest' and method 'onViewClicked'");
        target.tvAddInterest = Utils.castView(view, R.id.tv_add_interest, "field 'tvAddInterest'", TextView.class);
        tvAddInterestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMySignature = Utils.findRequiredViewAsType(source, R.id.tv_my_signature, "field 'tvMySignature'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalDetailsActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so the check above fails on every later call.
        this.target = null;

        // Every view field set in the constructor is nulled, so the activity holds no view
        // references after unbinding. Activity code that touches these fields afterwards sees
        // null.
        target.ivBack = null;
        target.ivHead = null;
        target.etSign = null;
        target.etNiceName = null;
        target.tvSex1 = null;
        target.tvSex = null;
        target.etPhone = null;
        target.tvPhone = null;
        target.tvBirthday = null;
        target.tvAddress = null;
        target.ivMyDetailsQrCode = null;
        target.flDetails = null;
        target.tvAddLabel = null;
        target.tvSave = null;
        target.rlQrCode = null;
        target.tvIndustry = null;
        target.etIndustry = null;
        target.flInterest = null;
        target.tvAddInterest = null;
        target.tvMySignature = null;
        target.tvNickname = null;

        // Listeners are removed from the kept views, so a late click cannot call onViewClicked on
        // an activity that has been unbound.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        tvSexView.setOnClickListener(null);
        tvSexView = null;
        tvBirthdayView.setOnClickListener(null);
        tvBirthdayView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        tvAddLabelView.setOnClickListener(null);
        tvAddLabelView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        rlQrCodeView.setOnClickListener(null);
        rlQrCodeView = null;
        etIndustryView.setOnClickListener(null);
        etIndustryView = null;
        tvAddInterestView.setOnClickListener(null);
        tvAddInterestView = null;
    }
}
