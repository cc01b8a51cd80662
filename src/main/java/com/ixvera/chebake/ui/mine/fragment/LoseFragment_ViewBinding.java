/*
 * Binds LoseFragment's RecyclerView, SmartRefreshLayout and no-data LinearLayout fields to views
 * in the inflated layout by id. unbind clears all three fields again.
 */
package com.ixvera.chebake.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LoseFragment_ViewBinding implements Unbinder {
  private LoseFragment target;

  public LoseFragment_ViewBinding(LoseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type. No field is left holding an
    // unexpected view.
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RecyclerView.class);
    target.srlNearby = Utils.findRequiredViewAsType(source, R.id.srl_record, "field 'srlNearby'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoseFragment target = this.target;
    // The target is cleared before the fields are nulled, so calling unbind twice throws here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRecord = null;
    target.srlNearby = null;
    target.noData = null;
  }
}
