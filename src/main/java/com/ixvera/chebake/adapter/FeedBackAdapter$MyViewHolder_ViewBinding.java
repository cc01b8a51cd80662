/*
 * Looks up the single TextView of a FeedBackAdapter.MyViewHolder by id in the row's root view, and
 * clears that field again in unbind.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class FeedBackAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FeedBackAdapter.MyViewHolder target;

  public FeedBackAdapter$MyViewHolder_ViewBinding(FeedBackAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_feedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackAdapter.MyViewHolder target = this.target;
    // unbind may run only once per binding object; a second call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_feedback = null;
  }
}
