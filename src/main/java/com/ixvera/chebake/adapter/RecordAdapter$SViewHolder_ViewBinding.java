/*
 * Binds the title, time and money text views of a RecordAdapter.SViewHolder by id from the row
 * view. The constructor fills the three fields and throws if any id is missing or has another view
 * type. unbind nulls the fields and the target, and it throws if called a second time.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class RecordAdapter$SViewHolder_ViewBinding implements Unbinder {
  private RecordAdapter.SViewHolder target;

  public RecordAdapter$SViewHolder_ViewBinding(RecordAdapter.SViewHolder target, View source) {
    this.target = target;

    target.tvTit = Utils.findRequiredViewAsType(source, R.id.tv_tit, "field 'tvTit'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordAdapter.SViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTit = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
