/*
 * Connects the four views of a gift-list row to the fields of GiftListAdapter.MemberViewHolder,
 * and releases them again. The constructor looks up each view by id in the given row view and
 * stores it on the holder. unbind clears those fields.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class GiftListAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private GiftListAdapter.MemberViewHolder target;

  @UiThread
  public GiftListAdapter$MemberViewHolder_ViewBinding(GiftListAdapter.MemberViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at bind time if the row lacks the id or the view is of another class.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.llyt, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftListAdapter.MemberViewHolder target = this.target;
    // A second unbind finds target already cleared and throws, so a binding is released at most
    // once. Nulling the field before the views keeps this check valid.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvMoney = null;
    target.linearLayout = null;
  }
}
