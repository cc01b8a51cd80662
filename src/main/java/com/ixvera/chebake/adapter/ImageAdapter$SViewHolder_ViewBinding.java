/*
 * Binds the iv_image view of an ImageAdapter row to the holder's ivHeadNearby field, and clears
 * that field on unbind.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class ImageAdapter$SViewHolder_ViewBinding implements Unbinder {
  private ImageAdapter.SViewHolder target;

  @UiThread
  public ImageAdapter$SViewHolder_ViewBinding(ImageAdapter.SViewHolder target, View source) {
    this.target = target;

    target.ivHeadNearby = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivHeadNearby'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAdapter.SViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a second unbind throw instead of repeating the
    // release.
    this.target = null;

    target.ivHeadNearby = null;
  }
}
