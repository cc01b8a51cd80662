/*
 * Connects the SViewHolder fields of DiscussAdapter to the views inside one inflated comment row.
 * The constructor resolves each id under the given root view and stores it on the holder, and
 * unbind later drops all of those references. The binding keeps the holder so that unbind knows
 * which fields to clear.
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

public class DiscussAdapter$SViewHolder_ViewBinding implements Unbinder {
  private DiscussAdapter.SViewHolder target;

  /**
   * Each lookup throws if the id is absent or the view has another type; the quoted field name
   * only labels that error.
   */
  public DiscussAdapter$SViewHolder_ViewBinding(DiscussAdapter.SViewHolder target, View source) {
    this.target = target;

    target.ivHeadBuck = Utils.findRequiredViewAsType(source, R.id.iv_head_buck, "field 'ivHeadBuck'", CircleImageView.class);
    target.tvNameDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_name_discuss, "field 'tvNameDiscuss'", TextView.class);
    target.tvWhoDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_who_discuss, "field 'tvWhoDiscuss'", TextView.class);
    target.tvTimeDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_time_discuss, "field 'tvTimeDiscuss'", TextView.class);
    target.ivCollectDiscuss = Utils.findRequiredViewAsType(source, R.id.iv_collect_discuss, "field 'ivCollectDiscuss'", ImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DiscussAdapter.SViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadBuck = null;
    target.tvNameDiscuss = null;
    target.tvWhoDiscuss = null;
    target.tvTimeDiscuss = null;
    target.ivCollectDiscuss = null;
    target.btnDelete = null;
    target.relativeLayout = null;
  }
}
