/*
 * Binds FansFragment's two RecyclerView fields to views in the inflated layout by id, and clears
 * them again when unbound.
 */
package com.ixvera.chebake.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class FansFragment_ViewBinding implements Unbinder {
  private FansFragment target;

  public FansFragment_ViewBinding(FansFragment target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or is not a RecyclerView.
    target.rlv_fans = Utils.findRequiredViewAsType(source, R.id.rlv_fans, "field 'rlv_fans'", RecyclerView.class);
    target.rlv_fans_recommend = Utils.findRequiredViewAsType(source, R.id.rlv_fans_recommend, "field 'rlv_fans_recommend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FansFragment target = this.target;
    // A second call to unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_fans = null;
    target.rlv_fans_recommend = null;
  }
}
