/*
 * Fills the ten view fields of a FlockAdapter.SViewHolder by looking each one up by id in the
 * row's root view, and sets all ten back to null in unbind. Every lookup is a required one, so the
 * constructor needs each id present with the expected widget type. unbind works once per binding
 * object, because it drops its holder reference before clearing the fields.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class FlockAdapter$SViewHolder_ViewBinding implements Unbinder {
  private FlockAdapter.SViewHolder target;

  public FlockAdapter$SViewHolder_ViewBinding(FlockAdapter.SViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is absent from
    // source or the view is of another type, so the layout and these field types must stay in
    // step.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civHead'", CircleImageView.class);
    target.tvFlockTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_name, "field 'tvFlockTitle'", TextView.class);
    target.tvFlockContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvFlockContent'", TextView.class);
    target.tvFlockTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvFlockTime'", TextView.class);
    target.tvChatDisturb = Utils.findRequiredViewAsType(source, R.id.tv_chat_disturb, "field 'tvChatDisturb'", TextView.class);
    target.tvChatMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_chat_message_num, "field 'tvChatMessageNum'", TextView.class);
    target.ivMessageDisturbing = Utils.findRequiredViewAsType(source, R.id.iv_message_disturbing, "field 'ivMessageDisturbing'", ImageView.class);
    target.rlltMain = Utils.findRequiredViewAsType(source, R.id.rllt_main, "field 'rlltMain'", RelativeLayout.class);
    target.llytItem = Utils.findRequiredViewAsType(source, R.id.llyt_item, "field 'llytItem'", LinearLayout.class);
    target.tvMessageId = Utils.findRequiredViewAsType(source, R.id.tv_message_id, "field 'tvMessageId'", TextView.class);
  }

  @Override
  public void unbind() {
    FlockAdapter.SViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw at the check above instead
    // of touching an already cleared holder.
    this.target = null;

    target.civHead = null;
    target.tvFlockTitle = null;
    target.tvFlockContent = null;
    target.tvFlockTime = null;
    target.tvChatDisturb = null;
    target.tvChatMessageNum = null;
    target.ivMessageDisturbing = null;
    target.rlltMain = null;
    target.llytItem = null;
    target.tvMessageId = null;
  }
}
