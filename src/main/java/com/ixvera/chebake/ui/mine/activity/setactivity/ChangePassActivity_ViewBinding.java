/*
 * Connects ChangePassActivity to its layout. The constructor looks up the three password fields
 * and the submit button under the given root view, assigns them to the activity's fields, and
 * routes clicks on the button to onViewClicked. unbind reverses this by clearing the fields and
 * the listener, and it works only once.
 */
package com.ixvera.chebake.ui.mine.activity.setactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class ChangePassActivity_ViewBinding implements Unbinder {
  private ChangePassActivity target;

  /**
   * Keeps the submit button so unbind can detach its click listener after the activity fields are
   * cleared.
   */
  private View view7f090145;

  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    // With no explicit root, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout and
    // fields must stay in sync.
    target.edtOldPass = Utils.findRequiredViewAsType(source, R.id.edt_oldPass, "field 'edtOldPass'", EditText.class);
    target.edtNewPass = Utils.findRequiredViewAsType(source, R.id.edt_newPass, "field 'edtNewPass'", EditText.class);
    target.edtConfirmNewPass = Utils.findRequiredViewAsType(source, R.id.edt_confirmNewPass, "field 'edtConfirmNewPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_myChangePass_submit, "field 'btnMyChangePassSubmit' and method 'onViewClicked'");
    target.btnMyChangePassSubmit = Utils.castView(view, R.id.btn_myChangePass_submit, "field 'btnMyChangePassSubmit'", Button.class);
    view7f090145 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not send two
    // change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOldPass = null;
    target.edtNewPass = null;
    target.edtConfirmNewPass = null;
    target.btnMyChangePassSubmit = null;

    view7f090145.setOnClickListener(null);
    view7f090145 = null;
  }
}
