/*
 * Connects DiscountFragment's three view fields to views in its inflated layout and clears them
 * again on unbind.
 */
package com.ixvera.chebake.ui.discount;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ali.view.dd.INATabLayout;
import com.ixvera.chebake.R;
import com.ixvera.chebake.widget.NoScrollViewPager;

public class DiscountFragment_ViewBinding implements Unbinder {
  private DiscountFragment target;

  public DiscountFragment_ViewBinding(DiscountFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has a different type.
    target.tabFragDiscount = Utils.findRequiredViewAsType(source, R.id.tab_frag_discount, "field 'tabFragDiscount'", INATabLayout.class);
    target.vpFragDiscount = Utils.findRequiredViewAsType(source, R.id.vp_frag_discount, "field 'vpFragDiscount'", NoScrollViewPager.class);
    target.ivFiltrateDiscount = Utils.findRequiredViewAsType(source, R.id.iv_filtrate_discount, "field 'ivFiltrateDiscount'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiscountFragment target = this.target;
    // A second unbind call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.tabFragDiscount = null;
    target.vpFragDiscount = null;
    target.ivFiltrateDiscount = null;
  }
}
