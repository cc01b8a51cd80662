/*
 * Connects SignInActivity's layout to its fields and click handler. The constructor finds each
 * required view by ID, casts it into the matching activity field, and attaches click listeners
 * that all call onViewClicked. The four clickable views are kept in fields so that unbind can
 * detach their listeners and clear every reference it set.
 */
package com.ixvera.chebake.ui.login.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.chebake.widget.VerifyCodeButton;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View viewBtnCode;

  private View viewIvBack;

  private View viewBtnRegister;

  private View viewTvAgreement;

  public SignInActivity_ViewBinding(SignInActivity target) {
    // This form searches the activity's window decor view, so the activity's content must already
    // be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    target.cbArgument = Utils.findRequiredViewAsType(source, R.id.rb_all_discount, "field 'cbArgument'", CheckBox.class);
    // btn_code is both a field and a click source, so the view is found once and then cast to
    // VerifyCodeButton for the field.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", VerifyCodeButton.class);
    viewBtnCode = view;
    // ButterKnife's debouncing listener ignores clicks that arrive back-to-back, so one quick
    // double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A second call to unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerify = null;
    target.cbArgument = null;
    target.btnCode = null;
    target.etPwd = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // callbacks that were created in the constructor.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
  }
}
