/*
 * Finds BuckCircleFragment's list, refresh layout and empty-state view in the inflated source by
 * id and assigns them to its fields; unbind clears them. findRequiredViewAsType fails with the
 * given field description when a view is missing or has another type. The constructor runs on the
 * UI thread, and unbind may run only once.
 */
package com.ixvera.chebake.ui.discount.discounttype;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuckCircleFragment_ViewBinding implements Unbinder {
  private BuckCircleFragment target;

  @UiThread
  public BuckCircleFragment_ViewBinding(BuckCircleFragment target, View source) {
    this.target = target;

    target.rclBuckCircle = Utils.findRequiredViewAsType(source, R.id.rcl_buck_circle, "field 'rclBuckCircle'", RecyclerView.class);
    target.srlBuckCircle = Utils.findRequiredViewAsType(source, R.id.srl_buck_circle, "field 'srlBuckCircle'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuckCircleFragment target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclBuckCircle = null;
    target.srlBuckCircle = null;
    target.noData = null;
  }
}
