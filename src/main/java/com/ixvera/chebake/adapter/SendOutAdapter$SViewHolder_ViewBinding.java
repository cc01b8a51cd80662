/*
 * Wires the six row views of the send-out list holder from an inflated row and detaches them
 * again. The constructor looks up each view by id and assigns it straight into the holder's
 * fields, failing if any id is absent or has another type. unbind later nulls the same fields so
 * the holder no longer references the views.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class SendOutAdapter$SViewHolder_ViewBinding implements Unbinder {
  private SendOutAdapter.SViewHolder target;

  public SendOutAdapter$SViewHolder_ViewBinding(SendOutAdapter.SViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.tvPastTime = Utils.findRequiredViewAsType(source, R.id.tv_past_time, "field 'tvPastTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SendOutAdapter.SViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.btnConfirm = null;
    target.tvPastTime = null;
  }
}
