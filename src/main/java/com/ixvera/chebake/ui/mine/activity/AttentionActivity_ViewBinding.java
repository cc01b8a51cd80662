/*
 * Connects AttentionActivity's tab bar, pager, back arrow and search box to its inflated layout
 * and releases them on unbind. The constructor looks up each required view by id and assigns it,
 * giving the back arrow and the search box debounced click listeners that call onViewClicked.
 * unbind clears the fields and listeners and throws if called a second time.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ali.view.dd.INATabLayout;
import com.ixvera.chebake.R;
import com.ixvera.chebake.widget.NoScrollViewPager;

public class AttentionActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear its fields; null once unbind has run.
   */
  private AttentionActivity target;

  private View ivMyAttentionBackView;

  private View etMyFriendSearchUserView;

  public AttentionActivity_ViewBinding(AttentionActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AttentionActivity_ViewBinding(final AttentionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.tablytMyTab = Utils.findRequiredViewAsType(source, R.id.tablyt_my_tab, "field 'tablytMyTab'", INATabLayout.class);
    target.vpMyOccupation = Utils.findRequiredViewAsType(source, R.id.vp_my_occupation, "field 'vpMyOccupation'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_my_attentionBack, "field 'ivMyAttentionBack' and method 'onViewClicked'");
    target.ivMyAttentionBack = Utils.castView(view, R.id.iv_my_attentionBack, "field 'ivMyAttentionBack'", ImageView.class);
    ivMyAttentionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same handler, which acts only on the back arrow's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_myFriend_searchUser, "field 'etMyFriendSearchUser' and method 'onViewClicked'");
    target.etMyFriendSearchUser = Utils.castView(view, R.id.et_myFriend_searchUser, "field 'etMyFriendSearchUser'", EditText.class);
    etMyFriendSearchUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttentionActivity target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablytMyTab = null;
    target.vpMyOccupation = null;
    target.ivMyAttentionBack = null;
    target.etMyFriendSearchUser = null;

    // Listeners are detached so the views no longer refer to the activity.
    ivMyAttentionBackView.setOnClickListener(null);
    ivMyAttentionBackView = null;
    etMyFriendSearchUserView.setOnClickListener(null);
    etMyFriendSearchUserView = null;
  }
}
