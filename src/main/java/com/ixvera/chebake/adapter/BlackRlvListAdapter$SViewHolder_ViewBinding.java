/*
 * Binds a blacklist SViewHolder's avatar, name and button fields to the views with matching ids in
 * its row. unbind clears them, and it can run only once per binding.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class BlackRlvListAdapter$SViewHolder_ViewBinding implements Unbinder {
  private BlackRlvListAdapter.SViewHolder target;

  public BlackRlvListAdapter$SViewHolder_ViewBinding(BlackRlvListAdapter.SViewHolder target,
      View source) {
    this.target = target;

    target.ivHeadBlack = Utils.findRequiredViewAsType(source, R.id.iv_head_black, "field 'ivHeadBlack'", CircleImageView.class);
    target.tvNameBlack = Utils.findRequiredViewAsType(source, R.id.tv_name_black, "field 'tvNameBlack'", TextView.class);
    // Throws with the quoted field name if btn_lahei_black is missing from the row or is not a
    // Button.
    target.btnLaheiBlack = Utils.findRequiredViewAsType(source, R.id.btn_lahei_black, "field 'btnLaheiBlack'", Button.class);
  }

  @Override
  public void unbind() {
    BlackRlvListAdapter.SViewHolder target = this.target;
    // target is nulled by the first unbind, so a repeated call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadBlack = null;
    target.tvNameBlack = null;
    target.btnLaheiBlack = null;
  }
}
