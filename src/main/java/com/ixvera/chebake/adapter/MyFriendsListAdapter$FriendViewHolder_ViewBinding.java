/*
 * Wires a friend-list row's four views into a MyFriendsListAdapter.FriendViewHolder by id lookup
 * in the constructor, and unbind clears those same fields; the constructor must run before the
 * holder's fields are used, and unbind succeeds only once.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class MyFriendsListAdapter$FriendViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and kept until unbind, which sets it to null to mark the bindings as
   * cleared.
   */
  private MyFriendsListAdapter.FriendViewHolder target;

  public MyFriendsListAdapter$FriendViewHolder_ViewBinding(
      MyFriendsListAdapter.FriendViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that failure message.
    target.iv_head_friends = Utils.findRequiredViewAsType(source, R.id.iv_head_friends, "field 'iv_head_friends'", CircleImageView.class);
    target.tv_friends_name = Utils.findRequiredViewAsType(source, R.id.tv_friends_name, "field 'tv_friends_name'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyFriendsListAdapter.FriendViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head_friends = null;
    target.tv_friends_name = null;
    target.btnDelete = null;
    target.relativeLayout = null;
  }
}
