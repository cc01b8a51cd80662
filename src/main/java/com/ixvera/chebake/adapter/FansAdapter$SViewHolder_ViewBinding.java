/*
 * Connects the five view fields of a FansAdapter row holder, including the follow button, to views
 * in the inflated row, and nulls them on a single allowed unbind.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class FansAdapter$SViewHolder_ViewBinding implements Unbinder {
  private FansAdapter.SViewHolder target;

  public FansAdapter$SViewHolder_ViewBinding(FansAdapter.SViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's class differs, naming the quoted field
    // in the message.
    target.ivHeadAttention = Utils.findRequiredViewAsType(source, R.id.iv_head_attention, "field 'ivHeadAttention'", CircleImageView.class);
    target.tvNameAttention = Utils.findRequiredViewAsType(source, R.id.tv_name_attention, "field 'tvNameAttention'", TextView.class);
    target.tvMotorcycleAttention = Utils.findRequiredViewAsType(source, R.id.tv_motorcycle_attention, "field 'tvMotorcycleAttention'", TextView.class);
    target.tvTimeAttention = Utils.findRequiredViewAsType(source, R.id.tv_time_attention, "field 'tvTimeAttention'", TextView.class);
    target.btnHuiguan = Utils.findRequiredViewAsType(source, R.id.btn_huiguan, "field 'btnHuiguan'", Button.class);
  }

  @Override
  public void unbind() {
    FansAdapter.SViewHolder target = this.target;
    // After the first unbind, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadAttention = null;
    target.tvNameAttention = null;
    target.tvMotorcycleAttention = null;
    target.tvTimeAttention = null;
    target.btnHuiguan = null;
  }
}
