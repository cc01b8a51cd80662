/*
 * Fills one MyEventListAdapter.MyViewHolder with the five views of its event row, looked up by id
 * under source. unbind nulls them once, and a second call throws IllegalStateException because
 * target is already null.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class MyEventListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and cleared by the first unbind.
   */
  private MyEventListAdapter.MyViewHolder target;

  public MyEventListAdapter$MyViewHolder_ViewBinding(MyEventListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.iv_event = Utils.findRequiredViewAsType(source, R.id.iv_event_, "field 'iv_event'", ImageView.class);
    target.tv_event_title = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", TextView.class);
    target.tv_event_time = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'tv_event_time'", TextView.class);
    // The field named ivDel is looked up as a Button, so the layout must hold a Button at that id
    // or the lookup throws.
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del_event, "field 'ivDel'", Button.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_my_event, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyEventListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_event = null;
    target.tv_event_title = null;
    target.tv_event_time = null;
    target.ivDel = null;
    target.relativeLayout = null;
  }
}
