/*
 * Binds the six view fields of LoseAdapter.SViewHolder to the views in one inflated row and clears
 * them on unbind. The constructor is reached through ButterKnife.bind in the holder. It looks up
 * each id with a type check and throws an exception naming the field if one is missing.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class LoseAdapter$SViewHolder_ViewBinding implements Unbinder {
  private LoseAdapter.SViewHolder target;

  public LoseAdapter$SViewHolder_ViewBinding(LoseAdapter.SViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.tvPastTime = Utils.findRequiredViewAsType(source, R.id.tv_past_time, "field 'tvPastTime'", TextView.class);
    // The avatar view with id iv_head is stored in the field named imageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imageView'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    LoseAdapter.SViewHolder target = this.target;
    // The first call has already nulled target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.btnConfirm = null;
    target.tvPastTime = null;
    target.imageView = null;
  }
}
