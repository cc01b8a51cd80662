/*
 * Connects VideoLabelListActivity2's four view fields to the views with the matching ids, and
 * clears them again on unbind. findRequiredViewAsType throws an exception naming the field if a
 * view is missing or has the wrong type, so the activity's layout must contain all four ids.
 */
package com.ixvera.chebake.ui.playvideo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoLabelListActivity2_ViewBinding implements Unbinder {
  private VideoLabelListActivity2 target;

  @UiThread
  public VideoLabelListActivity2_ViewBinding(VideoLabelListActivity2 target) {
    // The whole window's decor view is searched, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoLabelListActivity2_ViewBinding(VideoLabelListActivity2 target, View source) {
    this.target = target;

    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLabelListActivity2 target = this.target;
    // unbind works only once; a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so any later unbind fails at the check above instead of
    // touching the activity.
    this.target = null;

    target.rvVideo = null;
    target.refreshLayout = null;
    target.noData = null;
    target.multipleStatusView = null;
  }
}
