/*
 * Connects AddFriendActivity's view fields to the views in its layout and routes clicks on the
 * scan icon and on the search text to onViewClicked. The constructor looks up each id under
 * source, checks it against the field's type and assigns it. unbind undoes this by clearing the
 * fields and both click listeners, and it may run only once.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  private View ivMyAddFriendScanView;
  private View tvMyAddFriendSearchView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // absent or the view is of another type, so a layout change fails here rather than later.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_myAddFriend_scan, "field 'ivMyAddFriendScan' and method 'onViewClicked'");
    target.ivMyAddFriendScan = Utils.castView(view, R.id.iv_myAddFriend_scan, "field 'ivMyAddFriendScan'", ImageView.class);
    // The clickable view is kept so unbind can remove its listener.
    ivMyAddFriendScanView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtMyAddFriendContent = Utils.findRequiredViewAsType(source, R.id.edt_myAddFriend_content, "field 'edtMyAddFriendContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_myAddFriend_search, "field 'tvMyAddFriendSearch' and method 'onViewClicked'");
    target.tvMyAddFriendSearch = Utils.castView(view, R.id.tv_myAddFriend_search, "field 'tvMyAddFriendSearch'", TextView.class);
    tvMyAddFriendSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlvAddFriends = Utils.findRequiredViewAsType(source, R.id.rlv_addfriends, "field 'rlvAddFriends'", RecyclerView.class);
    target.rlv_searchfriends = Utils.findRequiredViewAsType(source, R.id.rlv_searchfriends, "field 'rlv_searchfriends'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.no_date, "field 'noDate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.ivMyAddFriendScan = null;
    target.edtMyAddFriendContent = null;
    target.tvMyAddFriendSearch = null;
    target.rlvAddFriends = null;
    target.rlv_searchfriends = null;
    target.noData = null;
    target.noDate = null;

    ivMyAddFriendScanView.setOnClickListener(null);
    ivMyAddFriendScanView = null;
    tvMyAddFriendSearchView.setOnClickListener(null);
    tvMyAddFriendSearchView = null;
  }
}
