/*
 * Wires the seven view fields of a praise row holder to the views with matching ids inside its
 * item view, and releases them again. The constructor sets every field at once, so the holder is
 * usable as soon as it returns. unbind then nulls the same seven fields and may run only once per
 * binding.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class PraiseAdapter$SViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, where null marks the bindings as released.
   */
  private PraiseAdapter.SViewHolder target;

  public PraiseAdapter$SViewHolder_ViewBinding(PraiseAdapter.SViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type stops the binding with an
    // exception rather than leaving a null field.
    target.ivHeadPraise = Utils.findRequiredViewAsType(source, R.id.iv_head_praise, "field 'ivHeadPraise'", CircleImageView.class);
    target.tvNamePraise = Utils.findRequiredViewAsType(source, R.id.tv_name_praise, "field 'tvNamePraise'", TextView.class);
    target.tvWhoPraise = Utils.findRequiredViewAsType(source, R.id.tv_who_praise, "field 'tvWhoPraise'", TextView.class);
    target.tvTimePraise = Utils.findRequiredViewAsType(source, R.id.tv_time_praise, "field 'tvTimePraise'", TextView.class);
    target.ivCollectPraise = Utils.findRequiredViewAsType(source, R.id.iv_collect_praise, "field 'ivCollectPraise'", ImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PraiseAdapter.SViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadPraise = null;
    target.tvNamePraise = null;
    target.tvWhoPraise = null;
    target.tvTimePraise = null;
    target.ivCollectPraise = null;
    target.btnDelete = null;
    target.relativeLayout = null;
  }
}
