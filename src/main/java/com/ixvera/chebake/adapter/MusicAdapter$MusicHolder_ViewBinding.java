/*
 * Binds MusicAdapter.MusicHolder's tvName field to the TextView with id tv_name, throwing with the
 * field's name if it is missing or of another type. unbind clears the field and throws if called
 * twice.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class MusicAdapter$MusicHolder_ViewBinding implements Unbinder {
  private MusicAdapter.MusicHolder target;

  public MusicAdapter$MusicHolder_ViewBinding(MusicAdapter.MusicHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicAdapter.MusicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
