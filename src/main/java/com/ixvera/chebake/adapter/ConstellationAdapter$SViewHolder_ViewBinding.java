/*
 * Fills SViewHolder's tvName and layout fields from the views with ids tv_name and llyt under the
 * given root, and fails at construction if either view is missing or has the wrong type. unbind
 * nulls both fields and can succeed only once, because a second call throws IllegalStateException.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class ConstellationAdapter$SViewHolder_ViewBinding implements Unbinder {
  private ConstellationAdapter.SViewHolder target;

  public ConstellationAdapter$SViewHolder_ViewBinding(ConstellationAdapter.SViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.llyt, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConstellationAdapter.SViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.layout = null;
  }
}
