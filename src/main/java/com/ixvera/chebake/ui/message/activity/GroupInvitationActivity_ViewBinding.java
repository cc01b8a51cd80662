/*
 * Binds the invitation screen's views into the GroupInvitationActivity it is given. The
 * right-title text view doubles as the invite button, and its clicks go to onViewClicked. unbind
 * clears those fields and the listener in one pass and may run only once.
 */
package com.ixvera.chebake.ui.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupInvitationActivity_ViewBinding implements Unbinder {
  private GroupInvitationActivity target;

  private View rightTitleView;

  @UiThread
  public GroupInvitationActivity_ViewBinding(GroupInvitationActivity target) {
    // Looks ids up under the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInvitationActivity_ViewBinding(final GroupInvitationActivity target, View source) {
    this.target = target;

    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    // The right title is both a field and a click target, so it is fetched as a plain View first,
    // then cast, then given a listener.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    // Stored separately so unbind can still reach the view after the activity's field is nulled.
    rightTitleView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on the invite title does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Kept as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rlvMember = Utils.findRequiredViewAsType(source, R.id.rlv_member, "field 'rlvMember'", RecyclerView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInvitationActivity target = this.target;
    // Calling unbind twice throws instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.edtSearch = null;
    target.rlvMember = null;
    target.llytNoData = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
