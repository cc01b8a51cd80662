/*
 * Assigns the single tag text view into the tags holder from an inflated row, requiring it to
 * exist as a TextView. unbind nulls it, and a second unbind throws.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class TagsAdapter$SViewHolder_ViewBinding implements Unbinder {
  private TagsAdapter.SViewHolder target;

  public TagsAdapter$SViewHolder_ViewBinding(TagsAdapter.SViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    TagsAdapter.SViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
