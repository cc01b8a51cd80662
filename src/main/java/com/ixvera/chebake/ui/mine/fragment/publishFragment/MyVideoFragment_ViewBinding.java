/*
 * Connects MyVideoFragment's three view fields to views found by id under a root view, and clears
 * them again on unbind.
 */
package com.ixvera.chebake.ui.mine.fragment.publishFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyVideoFragment_ViewBinding implements Unbinder {
  private MyVideoFragment target;

  /**
   * findRequiredViewAsType throws when source lacks one of these ids or the view has another type,
   * so binding fails immediately.
   */
  public MyVideoFragment_ViewBinding(MyVideoFragment target, View source) {
    this.target = target;

    target.rlvMyVideo = Utils.findRequiredViewAsType(source, R.id.rlv_my_video, "field 'rlvMyVideo'", RecyclerView.class);
    target.srlMyDynamic = Utils.findRequiredViewAsType(source, R.id.srl_my_dynamic, "field 'srlMyDynamic'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyVideoFragment target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMyVideo = null;
    target.srlMyDynamic = null;
    target.noData = null;
  }
}
