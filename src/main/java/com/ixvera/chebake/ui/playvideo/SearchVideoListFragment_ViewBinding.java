/*
 * Fills SearchVideoListFragment's four view fields by id from the given root view. No click
 * listeners are set here, so unbind only clears those fields. unbind throws if it is called a
 * second time, because the first call sets target to null.
 */
package com.ixvera.chebake.ui.playvideo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchVideoListFragment_ViewBinding implements Unbinder {
  private SearchVideoListFragment target;

  public SearchVideoListFragment_ViewBinding(SearchVideoListFragment target, View source) {
    this.target = target;

    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
    target.refreshLayout = null;
    target.multipleStatusView = null;
    target.noData = null;
  }
}
