/*
 * Binds MessageActivity's list, refresh layout and empty-state view to its fields by ID.
 * Construction fails if any of them is missing or has the wrong type, and unbind clears the
 * fields.
 */
package com.ixvera.chebake.ui.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches the activity's window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.rclMessage = Utils.findRequiredViewAsType(source, R.id.rcl_message, "field 'rclMessage'", RecyclerView.class);
    target.srlMessage = Utils.findRequiredViewAsType(source, R.id.srl_message, "field 'srlMessage'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second call to unbind fails here rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclMessage = null;
    target.srlMessage = null;
    target.noData = null;
  }
}
