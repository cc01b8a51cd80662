/*
 * Binds the name label and the frame of an IndustryAdapter row to the holder's tvName and layout
 * fields by id. unbind clears both fields.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class IndustryAdapter$SViewHolder_ViewBinding implements Unbinder {
  private IndustryAdapter.SViewHolder target;

  @UiThread
  public IndustryAdapter$SViewHolder_ViewBinding(IndustryAdapter.SViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.llyt, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryAdapter.SViewHolder target = this.target;
    // A binding can be released only once: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.layout = null;
  }
}
