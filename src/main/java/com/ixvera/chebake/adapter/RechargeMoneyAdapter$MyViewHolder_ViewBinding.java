/*
 * Connects the three fields of a recharge row holder to their views by id and clears them on
 * unbind. unbind may run only once; a second call throws.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class RechargeMoneyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RechargeMoneyAdapter.MyViewHolder target;

  public RechargeMoneyAdapter$MyViewHolder_ViewBinding(RechargeMoneyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another type throws here rather than
    // leaving a field null.
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.llyt_ten, "field 'tvFeedback'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'textView'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeMoneyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeedback = null;
    target.textView = null;
    target.tvNumber = null;
  }
}
