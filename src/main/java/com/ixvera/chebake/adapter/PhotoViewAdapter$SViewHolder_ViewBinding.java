/*
 * Connects the two image views of a PhotoViewAdapter row holder to the views in the inflated row,
 * and clears them on unbind; ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class PhotoViewAdapter$SViewHolder_ViewBinding implements Unbinder {
  private PhotoViewAdapter.SViewHolder target;

  public PhotoViewAdapter$SViewHolder_ViewBinding(PhotoViewAdapter.SViewHolder target, View source) {
    this.target = target;

    target.ivImgGrid = Utils.findRequiredViewAsType(source, R.id.iv_img_grid, "field 'ivImgGrid'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoViewAdapter.SViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImgGrid = null;
    target.ivDel = null;
  }
}
