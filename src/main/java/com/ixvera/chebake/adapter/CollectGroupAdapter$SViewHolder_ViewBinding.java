/*
 * Ties the six view fields of a CollectGroupAdapter.SViewHolder to the children with matching ids
 * under a row's root, and nulls them again on unbind. Each lookup uses
 * Utils.findRequiredViewAsType, so a missing id or a view of another type fails with the given
 * field description. unbind may run only once.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class CollectGroupAdapter$SViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null means the bindings are cleared.
   */
  private CollectGroupAdapter.SViewHolder target;

  @UiThread
  public CollectGroupAdapter$SViewHolder_ViewBinding(CollectGroupAdapter.SViewHolder target,
      View source) {
    this.target = target;

    target.iv_event = Utils.findRequiredViewAsType(source, R.id.iv_event_, "field 'iv_event'", CircleImageView.class);
    target.tv_event_title = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", TextView.class);
    target.tv_event_time = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'tv_event_time'", TextView.class);
    target.llyt_event = Utils.findRequiredViewAsType(source, R.id.llyt_event, "field 'llyt_event'", SwipeMenuLayout.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del_event, "field 'ivDel'", Button.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_my_event, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectGroupAdapter.SViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_event = null;
    target.tv_event_title = null;
    target.tv_event_time = null;
    target.llyt_event = null;
    target.ivDel = null;
    target.relativeLayout = null;
  }
}
