/*
 * Fills MemberViewHolder's ivHeader and tvName fields from the views with ids iv_header and
 * tv_name under the given root, and throws at construction if either view is missing or has the
 * wrong type. unbind clears both fields and may run only once, because a second call throws
 * IllegalStateException.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class CrewListAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private CrewListAdapter.MemberViewHolder target;

  public CrewListAdapter$MemberViewHolder_ViewBinding(CrewListAdapter.MemberViewHolder target,
      View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    CrewListAdapter.MemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
  }
}
