/*
 * Assigns MyPhotoActivity's photo list, refresh layout, no-data view and right title from the
 * source view (the window's decor view by default), and fails on any id that is missing from the
 * layout. unbind nulls those four fields and throws IllegalStateException on a second call because
 * target is already cleared.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPhotoActivity_ViewBinding implements Unbinder {
  private MyPhotoActivity target;

  public MyPhotoActivity_ViewBinding(MyPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPhotoActivity_ViewBinding(MyPhotoActivity target, View source) {
    this.target = target;

    // Fields are assigned by id only; no click listeners are attached, so unbind has no listener
    // to detach.
    target.rclPhoto = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'rclPhoto'", RecyclerView.class);
    target.srlPhoto = Utils.findRequiredViewAsType(source, R.id.srl_photo, "field 'srlPhoto'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'right'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclPhoto = null;
    target.srlPhoto = null;
    target.noData = null;
    target.right = null;
  }
}
