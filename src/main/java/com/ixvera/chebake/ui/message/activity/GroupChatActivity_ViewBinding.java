/*
 * Binds the chat screen's views into the GroupChatActivity it is given, and wires the confirm
 * button to that activity's onViewClicked. unbind later clears those references and the click
 * listener.
 */
package com.ixvera.chebake.ui.message.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupChatActivity_ViewBinding implements Unbinder {
  private GroupChatActivity target;

  private View btnConfirmView;

  @UiThread
  public GroupChatActivity_ViewBinding(GroupChatActivity target) {
    // Uses the window's decor view as the root, so every id below is looked up in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChatActivity_ViewBinding(final GroupChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once, with this description in its message, if the layout lacks
    // the id. That keeps a missing view from surfacing later as a null field.
    view = Utils.findRequiredView(source, R.id.btn_groupChat_confirm, "field 'btnGroupChatConfirm' and method 'onViewClicked'");
    target.btnGroupChatConfirm = Utils.castView(view, R.id.btn_groupChat_confirm, "field 'btnGroupChatConfirm'", Button.class);
    // Keeps the button so unbind can remove its listener even after the activity field has been
    // set to null.
    btnConfirmView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap triggers onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rclGroupChat = Utils.findRequiredViewAsType(source, R.id.rcl_groupChat, "field 'rclGroupChat'", RecyclerView.class);
    target.srlGroupChat = Utils.findRequiredViewAsType(source, R.id.srl_groupChat, "field 'srlGroupChat'", SmartRefreshLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatActivity target = this.target;
    // A second unbind call throws instead of silently running on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGroupChatConfirm = null;
    target.rclGroupChat = null;
    target.srlGroupChat = null;
    target.back = null;
    target.noData = null;

    // Detaching the listener breaks the link from the button back to the activity captured in the
    // anonymous class.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
