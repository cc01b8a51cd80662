/*
 * Finds MyCollectActivity's six bound views by id under a root view and stores them in its fields,
 * and unbind nulls them again. None of these views gets a click listener, so this class keeps no
 * view references.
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

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    // viewLine is declared as a plain View, so it needs no cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tablytMyCollectTab = Utils.findRequiredViewAsType(source, R.id.tablyt_myCollect_tab, "field 'tablytMyCollectTab'", INATabLayout.class);
    target.vpMyCollectOccupation = Utils.findRequiredViewAsType(source, R.id.vp_myCollect_occupation, "field 'vpMyCollectOccupation'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.tablytMyCollectTab = null;
    target.vpMyCollectOccupation = null;
  }
}
