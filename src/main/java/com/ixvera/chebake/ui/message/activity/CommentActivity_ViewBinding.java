/*
 * Looks up the comment list, its refresh layout and the no-data view by id in a source view, and
 * assigns them to a CommentActivity's fields. unbind sets those fields to null and can run only
 * once per binding.
 */
package com.ixvera.chebake.ui.message.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // The decor view of the activity's window is the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    target.rclComment = Utils.findRequiredViewAsType(source, R.id.rcl_comment, "field 'rclComment'", RecyclerView.class);
    target.srlComment = Utils.findRequiredViewAsType(source, R.id.srl_comment, "field 'srlComment'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclComment = null;
    target.srlComment = null;
    target.noData = null;
  }
}
