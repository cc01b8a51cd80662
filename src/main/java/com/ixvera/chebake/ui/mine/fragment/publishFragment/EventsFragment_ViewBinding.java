/*
 * Connects EventsFragment's three view fields to views found by id under a root view, and clears
 * them again on unbind.
 */
package com.ixvera.chebake.ui.mine.fragment.publishFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view has another type, so
   * a layout lacking these ids fails here.
   */
  public EventsFragment_ViewBinding(EventsFragment target, View source) {
    this.target = target;

    target.rlvMyDynamic = Utils.findRequiredViewAsType(source, R.id.rlv_my_event, "field 'rlvMyDynamic'", RecyclerView.class);
    target.srlMyDynamic = Utils.findRequiredViewAsType(source, R.id.srl_my_event, "field 'srlMyDynamic'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EventsFragment target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMyDynamic = null;
    target.srlMyDynamic = null;
    target.noData = null;
  }
}
