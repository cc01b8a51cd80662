/*
 * Binds the five views of a joined-event row into MyJoinEventListAdapter.MyViewHolder on
 * construction and nulls them again on unbind, which succeeds once per binding.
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

public class MyJoinEventListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private MyJoinEventListAdapter.MyViewHolder target;

  public MyJoinEventListAdapter$MyViewHolder_ViewBinding(
      MyJoinEventListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Layout id iv_event_ maps to field iv_event, and iv_del_event maps to the Button field ivDel;
    // a missing id or a wrong view class makes the lookup throw.
    target.iv_event = Utils.findRequiredViewAsType(source, R.id.iv_event_, "field 'iv_event'", ImageView.class);
    target.tv_event_title = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", TextView.class);
    target.tv_event_time = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'tv_event_time'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del_event, "field 'ivDel'", Button.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_my_event, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyJoinEventListAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_event = null;
    target.tv_event_title = null;
    target.tv_event_time = null;
    target.ivDel = null;
    target.relativeLayout = null;
  }
}
