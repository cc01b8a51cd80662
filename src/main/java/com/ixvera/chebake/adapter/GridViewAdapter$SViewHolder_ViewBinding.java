/*
 * Finds the single grid image of a GridViewAdapter row by id and stores it on the holder. unbind
 * clears it, and throws if the binding was already released.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class GridViewAdapter$SViewHolder_ViewBinding implements Unbinder {
  private GridViewAdapter.SViewHolder target;

  @UiThread
  public GridViewAdapter$SViewHolder_ViewBinding(GridViewAdapter.SViewHolder target,
      View source) {
    this.target = target;

    target.ivImgGrid = Utils.findRequiredViewAsType(source, R.id.iv_img_grid, "field 'ivImgGrid'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridViewAdapter.SViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.ivImgGrid = null;
  }
}
