/*
 * Connects the name, frame and icon views of a rose-gift row to GiftRoseAdapter.SViewHolder by id
 * in the constructor. unbind clears those fields again.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class GiftRoseAdapter$SViewHolder_ViewBinding implements Unbinder {
  private GiftRoseAdapter.SViewHolder target;

  @UiThread
  public GiftRoseAdapter$SViewHolder_ViewBinding(GiftRoseAdapter.SViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the row lacks the id or the view is of another class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.llyt, "field 'layout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftRoseAdapter.SViewHolder target = this.target;
    // Throws on a second call, because target is nulled the first time, before the views are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.layout = null;
    target.imageView = null;
  }
}
