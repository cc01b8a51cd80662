/*
 * Butter Knife binding for ExamineFragment: the constructor fills its three view fields from the
 * layout, and unbind clears them again.
 */
package com.ixvera.chebake.ui.message.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExamineFragment_ViewBinding implements Unbinder {
  private ExamineFragment target;

  public ExamineFragment_ViewBinding(ExamineFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error.
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.rlvExamine = Utils.findRequiredViewAsType(source, R.id.rlv_examine, "field 'rlvExamine'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExamineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a second unbind call fails the check above.
    this.target = null;

    target.llytNoData = null;
    target.rlvExamine = null;
    target.refreshLayout = null;
  }
}
