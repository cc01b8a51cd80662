/*
 * Assigns SaveSucceedActivity's seven view fields from its layout and routes clicks on three of
 * them to onViewClicked. The clickable views are also kept in private fields, so unbind can still
 * remove their listeners after the activity's fields have been nulled.
 */
package com.ixvera.chebake.ui.discount;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class SaveSucceedActivity_ViewBinding implements Unbinder {
  private SaveSucceedActivity target;

  /**
   * These exist only so unbind can detach the listeners, since the target's own fields are cleared
   * first.
   */
  private View rlBackView;
  private View tvNextView;
  private View tvConfirmView;

  public SaveSucceedActivity_ViewBinding(SaveSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaveSucceedActivity_ViewBinding(final SaveSucceedActivity target, View source) {
    this.target = target;

    View view;
    // The view is found as a plain View first, so the same instance gets both the typed field and
    // the listener; the message names both uses in case the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores further clicks until it is re-enabled after the previous
    // one, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    // view_line needs no cast, so it is bound as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", Button.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", Button.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SaveSucceedActivity target = this.target;
    // A second unbind throws because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.tvNext = null;
    target.tvConfirm = null;
    target.tvName = null;

    // Removing the listeners stops late clicks from reaching the activity after unbinding.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
