/*
 * Connects BoringFragment's tv_confirm button to its tvConfirm field and sends taps to
 * onViewClicked through a debouncing listener; unbind reverses both steps. The constructor runs on
 * the UI thread and needs the inflated root as source, and unbind may run only once.
 */
package com.ixvera.chebake.ui.discount.discounttype;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class BoringFragment_ViewBinding implements Unbinder {
  private BoringFragment target;

  private View tvConfirmView;

  @UiThread
  public BoringFragment_ViewBinding(final BoringFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no tv_confirm view.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", Button.class);
    // Kept here so that unbind can still detach the click listener after the target's field has
    // been set to null.
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoringFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
