/*
 * Binds MessageCheckActivity's tab layout and pager to its fields by ID. Construction fails if
 * either is missing or has the wrong type, and unbind clears both and rejects a second call.
 */
package com.ixvera.chebake.ui.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ali.view.dd.INATabLayout;
import com.ixvera.chebake.R;
import com.ixvera.chebake.widget.NoScrollViewPager;

public class MessageCheckActivity_ViewBinding implements Unbinder {
  private MessageCheckActivity target;

  public MessageCheckActivity_ViewBinding(MessageCheckActivity target) {
    // Searches the activity's window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageCheckActivity_ViewBinding(MessageCheckActivity target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", INATabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MessageCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewPager = null;
  }
}
