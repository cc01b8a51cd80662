/*
 * Binds the three publishing rows of TeaFragment's layout to its fields and routes each row's
 * click to onViewClicked through a debouncing listener. The constructor finds each view in the
 * given source and keeps a reference to it so unbind can detach the listener later. unbind clears
 * the fragment's fields and these references, and it may be called only once.
 */
package com.ixvera.chebake.ui.tea;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class TeaFragment_ViewBinding implements Unbinder {
  private TeaFragment target;

  private View dynamicStateClickTarget;

  private View shortVideoClickTarget;

  private View activityClickTarget;

  public TeaFragment_ViewBinding(final TeaFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.rlyt_issue_dynamicState, "field 'rlytIssueDynamicState' and method 'onViewClicked'");
    target.rlytIssueDynamicState = Utils.castView(view, R.id.rlyt_issue_dynamicState, "field 'rlytIssueDynamicState'", RelativeLayout.class);
    dynamicStateClickTarget = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next pass, so a quick
    // double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_issue_shortVideo, "field 'rlytIssueShortVideo' and method 'onViewClicked'");
    target.rlytIssueShortVideo = Utils.castView(view, R.id.rlyt_issue_shortVideo, "field 'rlytIssueShortVideo'", RelativeLayout.class);
    shortVideoClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_issue_activity, "field 'rlytIssueActivity' and method 'onViewClicked'");
    target.rlytIssueActivity = Utils.castView(view, R.id.rlyt_issue_activity, "field 'rlytIssueActivity'", RelativeLayout.class);
    activityClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeaFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlytIssueDynamicState = null;
    target.rlytIssueShortVideo = null;
    target.rlytIssueActivity = null;

    // Listeners are removed because the anonymous classes capture the fragment, and the views
    // would otherwise keep referencing it.
    dynamicStateClickTarget.setOnClickListener(null);
    dynamicStateClickTarget = null;
    shortVideoClickTarget.setOnClickListener(null);
    shortVideoClickTarget = null;
    activityClickTarget.setOnClickListener(null);
    activityClickTarget = null;
  }
}
