/*
 * Binds the credentials screen's views into a CredentialsActivity and routes their clicks to it,
 * then reverses both on unbind. The constructor looks up each view once, stores it in the
 * activity's field and, for clickable views, keeps a private reference and attaches a listener.
 * unbind() uses those private references to detach the listeners, and it must run at most once per
 * binding.
 */
package com.ixvera.chebake.ui.mine.activity.setactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

/**
 * Maps ten layout ids to activity fields; six of them (five containers or images and the submit
 * button) also forward clicks to the activity.
 */
public class CredentialsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind(); unbind() treats null as "already
     * cleared".
     */
    private CredentialsActivity target;

    /**
     * Each clickable view is kept here only so unbind() can remove its listener without looking it
     * up again.
     */
    private View imgCredentialsTypeView;
    private View imgCredentialsColorView;
    private View imgCredentialsAddLicenseInformationView;
    private View btnCredentialsSubmitView;
    private View imgCredentialsSeriesView;
    private View ivAddImgView;

    /**
     * Searches the whole window, starting at the decor view, so every bound id must be somewhere
     * in the activity's content.
     */
    public CredentialsActivity_ViewBinding(CredentialsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CredentialsActivity_ViewBinding(final CredentialsActivity target, View source) {
        this.target = target;

        // If the id is missing or the view has the wrong type, ButterKnife throws, and the quoted
        // text names the field in that error.
        target.edtCredentialsPlateNumber = Utils.findRequiredViewAsType(source, R.id.edt_credentials_plateNumber, "field 'edtCredentialsPlateNumber'", EditText.class);
        target.tvCredentialsType = Utils.findRequiredViewAsType(source, R.id.tv_credentials_type, "field 'tvCredentialsType'", TextView.class);
        // One lookup serves both the field and the click listener, so the cast and the listener
        // always act on the same view.
        View view = Utils.findRequiredView(source, R.id.img_credentials_type, "field 'imgCredentialsType' and method 'onViewClicked'");
        target.imgCredentialsType = Utils.castView(view, R.id.img_credentials_type, "field 'imgCredentialsType'", LinearLayout.class);
        imgCredentialsTypeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks and passes each accepted click to
        // doClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All clickable views share this handler, so the activity must tell them apart by
                // the view's id.
                target.onViewClicked(p0);
            }
        });
        target.tvCredentialsColor = Utils.findRequiredViewAsType(source, R.id.tv_credentials_color, "field 'tvCredentialsColor'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_credentials_color, "field 'imgCredentialsColor' and method 'onViewClicked'");
        target.imgCredentialsColor = Utils.castView(view, R.id.img_credentials_color, "field 'imgCredentialsColor'", LinearLayout.class);
        imgCredentialsColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_credentials_addLicenseInformation, "field 'imgCredentialsAddLicenseInformation' and method 'onViewClicked'");
        target.imgCredentialsAddLicenseInformation = Utils.castView(view, R.id.img_credentials_addLicenseInformation, "field 'imgCredentialsAddLicenseInformation'", ImageView.class);
        imgCredentialsAddLicenseInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_credentials_submit, "field 'btnCredentialsSubmit' and method 'onViewClicked'");
        target.btnCredentialsSubmit = Utils.castView(view, R.id.btn_credentials_submit, "field 'btnCredentialsSubmit'", Button.class);
        btnCredentialsSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCredentialsSeries = Utils.findRequiredViewAsType(source, R.id.tv_credentials_series, "field 'tvCredentialsSeries'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_credentials_series, "field 'imgCredentialsSeries' and method 'onViewClicked'");
        target.imgCredentialsSeries = Utils.castView(view, R.id.img_credentials_series, "field 'imgCredentialsSeries'", LinearLayout.class);
        imgCredentialsSeriesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other five listeners, this one calls the no-argument onViewClicked
                // overload, so the activity never receives the clicked view here.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_img, "field 'ivAddImg' and method 'onViewClicked'");
        target.ivAddImg = Utils.castView(view, R.id.iv_add_img, "field 'ivAddImg'", ImageView.class);
        ivAddImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CredentialsActivity target = this.target;
        // A second call to unbind() fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked cleared before the fields are reset, so even a partly completed
        // unbind cannot be repeated.
        this.target = null;

        // Nulling the fields means the activity holds no views after unbind, and any later use of
        // these fields fails with a null reference.
        target.edtCredentialsPlateNumber = null;
        target.tvCredentialsType = null;
        target.imgCredentialsType = null;
        target.tvCredentialsColor = null;
        target.imgCredentialsColor = null;
        target.imgCredentialsAddLicenseInformation = null;
        target.btnCredentialsSubmit = null;
        target.tvCredentialsSeries = null;
        target.imgCredentialsSeries = null;
        target.ivAddImg = null;

        // Each listener is removed so a late click cannot reach the activity after unbinding.
        imgCredentialsTypeView.setOnClickListener(null);
        imgCredentialsTypeView = null;
        imgCredentialsColorView.setOnClickListener(null);
        imgCredentialsColorView = null;
        imgCredentialsAddLicenseInformationView.setOnClickListener(null);
        imgCredentialsAddLicenseInformationView = null;
        btnCredentialsSubmitView.setOnClickListener(null);
        btnCredentialsSubmitView = null;
        imgCredentialsSeriesView.setOnClickListener(null);
        imgCredentialsSeriesView = null;
        ivAddImgView.setOnClickListener(null);
        ivAddImgView = null;
    }
}
