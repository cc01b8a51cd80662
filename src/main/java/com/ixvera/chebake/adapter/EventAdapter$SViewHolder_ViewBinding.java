/*
 * Connects the eight view fields of an EventAdapter row holder to views in the inflated row, and
 * nulls them again on unbind. unbind may run only once.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class EventAdapter$SViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set to null by unbind so that a repeat call can be detected.
   */
  private EventAdapter.SViewHolder target;

  public EventAdapter$SViewHolder_ViewBinding(EventAdapter.SViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another class, naming
    // the quoted field in the message.
    target.ivHeadEvent = Utils.findRequiredViewAsType(source, R.id.iv_head_event, "field 'ivHeadEvent'", ImageView.class);
    target.tvNameEvent = Utils.findRequiredViewAsType(source, R.id.tv_name_event, "field 'tvNameEvent'", TextView.class);
    target.tvMotorcycleEvent = Utils.findRequiredViewAsType(source, R.id.tv_motorcycle_event, "field 'tvMotorcycleEvent'", TextView.class);
    target.tvTimeEvent = Utils.findRequiredViewAsType(source, R.id.tv_time_event, "field 'tvTimeEvent'", TextView.class);
    target.tvCollectEvent = Utils.findRequiredViewAsType(source, R.id.tv_collect_event, "field 'tvCollectEvent'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    EventAdapter.SViewHolder target = this.target;
    // Clearing target before the fields makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadEvent = null;
    target.tvNameEvent = null;
    target.tvMotorcycleEvent = null;
    target.tvTimeEvent = null;
    target.tvCollectEvent = null;
    target.tv_status = null;
    target.tvSite = null;
    target.tvNum = null;
  }
}
