/*
 * Binds MyPublishActivity's six view fields using ButterKnife's required-view lookups, and nulls
 * them all again in unbind.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ali.view.dd.INATabLayout;
import com.ixvera.chebake.R;
import com.ixvera.chebake.widget.NoScrollViewPager;

public class MyPublishActivity_ViewBinding implements Unbinder {
  private MyPublishActivity target;

  public MyPublishActivity_ViewBinding(MyPublishActivity target) {
    // The one-argument form uses the activity window's decor view as the lookup root, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyPublishActivity_ViewBinding(MyPublishActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has another type.
    // The quoted field name is used in that error text.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    // viewLine is looked up without a cast, because its field is typed as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tablytMyIssueTab = Utils.findRequiredViewAsType(source, R.id.tablyt_myIssue_tab, "field 'tablytMyIssueTab'", INATabLayout.class);
    target.vpMyIssueOccupation = Utils.findRequiredViewAsType(source, R.id.vp_myIssue_occupation, "field 'vpMyIssueOccupation'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MyPublishActivity target = this.target;
    // unbind may run only once: a second call finds target null and throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.tablytMyIssueTab = null;
    target.vpMyIssueOccupation = null;
  }
}
