/*
 * Binds the views of a CarClubActivity to its fields, and sends clicks on the right-hand title to
 * the activity's onViewClicked method. The constructor looks up each view by id in a source view.
 * unbind later clears every field the constructor set and removes the click listener. So unbind
 * must come after construction, and it can run only once.
 */
package com.ixvera.chebake.ui.message.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class CarClubActivity_ViewBinding implements Unbinder {
  private CarClubActivity target;

  /**
   * Keeps the right-title view so that unbind can remove the click listener attached to it.
   */
  private View view7f0907b6;

  public CarClubActivity_ViewBinding(CarClubActivity target) {
    // Uses the decor view of the activity's window as the lookup root, so the activity's layout
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public CarClubActivity_ViewBinding(final CarClubActivity target, View source) {
    this.target = target;

    View view;
    target.rclCarClub = Utils.findRequiredViewAsType(source, R.id.rcl_carClub, "field 'rclCarClub'", RecyclerView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view7f0907b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    CarClubActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclCarClub = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;

    view7f0907b6.setOnClickListener(null);
    view7f0907b6 = null;
  }
}
