/*
 * Connects the single text view of a PopClassifyAdapter row holder to the inflated row and sets it
 * back to null on unbind. A second unbind throws because target is already cleared.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class PopClassifyAdapter$SViewHolder_ViewBinding implements Unbinder {
  private PopClassifyAdapter.SViewHolder target;

  public PopClassifyAdapter$SViewHolder_ViewBinding(PopClassifyAdapter.SViewHolder target, View source
  ) {
    this.target = target;

    // Throws with a message naming this field if the row layout has no view with this id.
    target.tvPopContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_content, "field 'tvPopContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PopClassifyAdapter.SViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPopContent = null;
  }
}
