/*
 * Binds the six view fields of an UnclaumedAdapter.SViewHolder to the views inside an inflated
 * row, and clears them again. The constructor looks up each id in the source view and assigns the
 * cast result to the holder. unbind nulls the same fields and throws if it is called a second
 * time.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class UnclaumedAdapter$SViewHolder_ViewBinding implements Unbinder {
  private UnclaumedAdapter.SViewHolder target;

  public UnclaumedAdapter$SViewHolder_ViewBinding(UnclaumedAdapter.SViewHolder target,
      View source) {
    this.target = target;

    // Each lookup carries the field name in its message, so a layout missing one of these ids
    // fails while the row is being constructed, and the error names that field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.tvPastTime = Utils.findRequiredViewAsType(source, R.id.tv_past_time, "field 'tvPastTime'", TextView.class);
  }

  @Override
  public void unbind() {
    UnclaumedAdapter.SViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind finds it null at the check
    // above and throws.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.btnConfirm = null;
    target.tvPastTime = null;
  }
}
