/*
 * Connects the three view fields of InterestFragment to views in its inflated layout by id,
 * following Butter Knife's Unbinder contract. findRequiredViewAsType throws if an id is missing or
 * has another view type. unbind nulls the fields and the stored target, so a second call throws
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

public class InterestFragment_ViewBinding implements Unbinder {
  private InterestFragment target;

  public InterestFragment_ViewBinding(InterestFragment target, View source) {
    this.target = target;

    target.rclInterest = Utils.findRequiredViewAsType(source, R.id.rcl_interest, "field 'rclInterest'", RecyclerView.class);
    target.srlInterest = Utils.findRequiredViewAsType(source, R.id.srl_interest, "field 'srlInterest'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InterestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclInterest = null;
    target.srlInterest = null;
    target.noData = null;
  }
}
