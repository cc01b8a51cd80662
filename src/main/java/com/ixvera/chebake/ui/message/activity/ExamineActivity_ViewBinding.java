/*
 * Binds the back area, the title texts, the divider line, the no-data view, the examine list and
 * the refresh layout of an ExamineActivity to its fields, looking up each id in a source view.
 * Every lookup is required, so if the layout lacks any of these ids the constructor throws. unbind
 * later sets all seven fields to null and refuses a second call.
 */
package com.ixvera.chebake.ui.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExamineActivity_ViewBinding implements Unbinder {
  private ExamineActivity target;

  public ExamineActivity_ViewBinding(ExamineActivity target) {
    // With no explicit source, the decor view of the window is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public ExamineActivity_ViewBinding(ExamineActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.rlvExamine = Utils.findRequiredViewAsType(source, R.id.rlv_examine, "field 'rlvExamine'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExamineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a repeated unbind hits the check above and throws.
    this.target = null;

    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.llytNoData = null;
    target.rlvExamine = null;
    target.refreshLayout = null;
  }
}
