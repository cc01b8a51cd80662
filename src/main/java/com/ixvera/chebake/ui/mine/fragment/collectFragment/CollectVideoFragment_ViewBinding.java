/*
 * Connects CollectVideoFragment to the three views its code reads. The constructor finds each id
 * in the given root view, checks its type and stores it in the matching fragment field. unbind
 * sets those fields to null so the fragment stops referring to the views.
 */
package com.ixvera.chebake.ui.mine.fragment.collectFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectVideoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled; it is cleared by the first unbind.
   */
  private CollectVideoFragment target;

  public CollectVideoFragment_ViewBinding(CollectVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or has a different view type.
    target.rclCollectVideo = Utils.findRequiredViewAsType(source, R.id.rcl_collectVideo, "field 'rclCollectVideo'", RecyclerView.class);
    target.smart_collectVideo = Utils.findRequiredViewAsType(source, R.id.smart_collectVideo, "field 'smart_collectVideo'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectVideoFragment target = this.target;
    // A repeated unbind throws, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclCollectVideo = null;
    target.smart_collectVideo = null;
    target.noData = null;
  }
}
