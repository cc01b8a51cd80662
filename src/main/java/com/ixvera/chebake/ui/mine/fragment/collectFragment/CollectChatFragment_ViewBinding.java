/*
 * Connects CollectChatFragment to the three views its code reads. The constructor finds each id in
 * the given root view, checks its type and stores it in the matching fragment field. unbind sets
 * those fields back to null, so the fragment no longer refers to the views.
 */
package com.ixvera.chebake.ui.mine.fragment.collectFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectChatFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled; it is set to null by the first unbind.
   */
  private CollectChatFragment target;

  public CollectChatFragment_ViewBinding(CollectChatFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so a layout change fails here.
    target.rclCollectChat = Utils.findRequiredViewAsType(source, R.id.rcl_collectChat, "field 'rclCollectChat'", RecyclerView.class);
    target.srlChat = Utils.findRequiredViewAsType(source, R.id.srl_chat, "field 'srlChat'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectChatFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclCollectChat = null;
    target.srlChat = null;
    target.noData = null;
  }
}
