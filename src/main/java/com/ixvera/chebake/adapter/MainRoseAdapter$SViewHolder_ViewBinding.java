/*
 * Binds the single ImageView field of MainRoseAdapter.SViewHolder to the view with id iv and
 * clears it on unbind. The lookup throws, naming the field, if that id is absent or is not an
 * ImageView, and unbind throws if called a second time.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class MainRoseAdapter$SViewHolder_ViewBinding implements Unbinder {
  private MainRoseAdapter.SViewHolder target;

  public MainRoseAdapter$SViewHolder_ViewBinding(MainRoseAdapter.SViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainRoseAdapter.SViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
