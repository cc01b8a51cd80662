/*
 * Assigns the tag row's label, delete icon and container layout into the tag-select holder from an
 * inflated row. Each view is looked up by id and must exist with the expected type, and unbind
 * nulls them all again.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class TagLabelAdapter$SViewHolder_ViewBinding implements Unbinder {
  private TagLabelAdapter.SViewHolder target;

  public TagLabelAdapter$SViewHolder_ViewBinding(TagLabelAdapter.SViewHolder target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.llyt = Utils.findRequiredViewAsType(source, R.id.llyt, "field 'llyt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TagLabelAdapter.SViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.ivDelete = null;
    target.llyt = null;
  }
}
