/*
 * Connects the RecyclerView, SmartRefreshLayout and placeholder fields of NearbyFragment to the
 * views with matching ids in its layout. findRequiredViewAsType throws when a view is missing or
 * has another type. unbind clears the fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.ixvera.chebake.ui.discount.discounttype;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyFragment_ViewBinding implements Unbinder {
  private NearbyFragment target;

  public NearbyFragment_ViewBinding(NearbyFragment target, View source) {
    this.target = target;

    target.rclNearby = Utils.findRequiredViewAsType(source, R.id.rcl_nearby, "field 'rclNearby'", RecyclerView.class);
    target.srlNearby = Utils.findRequiredViewAsType(source, R.id.srl_nearby, "field 'srlNearby'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NearbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclNearby = null;
    target.srlNearby = null;
    target.noData = null;
  }
}
