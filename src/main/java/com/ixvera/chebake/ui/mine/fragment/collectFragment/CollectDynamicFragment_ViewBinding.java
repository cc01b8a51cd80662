/*
 * Connects CollectDynamicFragment to the three views its code reads. The constructor finds each id
 * in the given root view, checks its type and stores it in the matching fragment field, and unbind
 * clears those fields again. The field names keep the underscores used in the fragment.
 */
package com.ixvera.chebake.ui.mine.fragment.collectFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectDynamicFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled; it is set to null on the first unbind.
   */
  private CollectDynamicFragment target;

  public CollectDynamicFragment_ViewBinding(CollectDynamicFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view is of another type.
    target.rcl_collectDynamic = Utils.findRequiredViewAsType(source, R.id.rcl_collectDynamic, "field 'rcl_collectDynamic'", RecyclerView.class);
    target.smart_collectDynamic = Utils.findRequiredViewAsType(source, R.id.smart_collectDynamic, "field 'smart_collectDynamic'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectDynamicFragment target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcl_collectDynamic = null;
    target.smart_collectDynamic = null;
    target.noData = null;
  }
}
