/*
 * Binds LabelActivity's back icon to its ivBackLabel field and routes taps on it, through a
 * debouncing listener, to the no-argument onViewClicked. unbind clears the field and removes the
 * listener, and throws if the binding was already cleared.
 */
package com.ixvera.chebake.ui.tea.issue;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class LabelActivity_ViewBinding implements Unbinder {
  private LabelActivity target;

  private View ivBackLabelView;

  public LabelActivity_ViewBinding(LabelActivity target) {
    // Searches from the window's decor view, so the id can sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LabelActivity_ViewBinding(final LabelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_label, "field 'ivBackLabel' and method 'onViewClicked'");
    target.ivBackLabel = Utils.castView(view, R.id.iv_back_label, "field 'ivBackLabel'", ImageView.class);
    ivBackLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first lets a repeated unbind hit the check and throw instead of clearing
    // twice.
    LabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackLabel = null;

    ivBackLabelView.setOnClickListener(null);
    ivBackLabelView = null;
  }
}
