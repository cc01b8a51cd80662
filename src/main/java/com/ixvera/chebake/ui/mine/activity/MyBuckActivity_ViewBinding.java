/*
 * Connects MyBuckActivity's annotated fields to views found by id under a root view, and forwards
 * clicks on five of them to onViewClicked. The constructor looks up each view and casts it to the
 * field's type. For each clickable view it also keeps the view in a field of this class, so unbind
 * can later detach its listener. unbind nulls every bound field on the activity, removes those
 * listeners and may run only once per binding.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ali.view.dd.INATabLayout;
import com.ixvera.chebake.R;
import com.ixvera.chebake.widget.NoScrollViewPager;

public class MyBuckActivity_ViewBinding implements Unbinder {
  private MyBuckActivity target;

  /**
   * Kept only so unbind can clear the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View ivBackView;
  private View tvBindingView;
  private View tvBuckView;
  private View tvRechargeView;
  private View tvWithdrawView;

  public MyBuckActivity_ViewBinding(MyBuckActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyBuckActivity_ViewBinding(final MyBuckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception when the id is absent instead of leaving the field
    // null; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing one on
    // to doClick, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_binding, "field 'tvBinding' and method 'onViewClicked'");
    target.tvBinding = Utils.castView(view, R.id.tv_binding, "field 'tvBinding'", TextView.class);
    tvBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buck, "field 'tvBuck' and method 'onViewClicked'");
    target.tvBuck = Utils.castView(view, R.id.tv_buck, "field 'tvBuck'", TextView.class);
    tvBuckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views take no clicks, so they are found and cast in one step and no view reference
    // is kept.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llytNum = Utils.findRequiredViewAsType(source, R.id.llyt_num, "field 'llytNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabFragDiscount = Utils.findRequiredViewAsType(source, R.id.tab_frag_discount, "field 'tabFragDiscount'", INATabLayout.class);
    target.vpFragDiscount = Utils.findRequiredViewAsType(source, R.id.vp_frag_discount, "field 'vpFragDiscount'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MyBuckActivity target = this.target;
    // Because target is cleared first, a second unbind call throws here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBinding = null;
    target.tvBuck = null;
    target.tvMoney = null;
    target.llytNum = null;
    target.tvRecharge = null;
    target.tvWithdraw = null;
    target.tabFragDiscount = null;
    target.vpFragDiscount = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from
    // referring to it after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBindingView.setOnClickListener(null);
    tvBindingView = null;
    tvBuckView.setOnClickListener(null);
    tvBuckView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
  }
}
