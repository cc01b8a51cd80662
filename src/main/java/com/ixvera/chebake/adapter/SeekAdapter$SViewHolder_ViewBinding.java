/*
 * Binds the check box, avatar and nickname views of a SeekAdapter.SViewHolder by id from the row
 * view. The constructor throws if any id is missing or has another view type. unbind nulls the
 * three fields and the target, and a second call throws because target is already null.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class SeekAdapter$SViewHolder_ViewBinding implements Unbinder {
  private SeekAdapter.SViewHolder target;

  public SeekAdapter$SViewHolder_ViewBinding(SeekAdapter.SViewHolder target, View source) {
    this.target = target;

    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
  }

  @Override
  public void unbind() {
    SeekAdapter.SViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelect = null;
    target.civHead = null;
    target.tvNickName = null;
  }
}
