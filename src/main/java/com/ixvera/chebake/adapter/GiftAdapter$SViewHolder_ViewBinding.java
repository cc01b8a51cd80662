/*
 * Fills the name TextView and avatar ImageView of a GiftAdapter.SViewHolder from the row's root
 * view by id, and clears both in unbind, which works once and then throws.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class GiftAdapter$SViewHolder_ViewBinding implements Unbinder {
  private GiftAdapter.SViewHolder target;

  public GiftAdapter$SViewHolder_ViewBinding(GiftAdapter.SViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a layout lacking either id, or using another view type for it,
    // fails here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    GiftAdapter.SViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivAvatar = null;
  }
}
