/*
 * Connects AlipayActivity's fields and click handlers to its inflated layout and later releases
 * them. The constructor looks up each required view by id, assigns it to the activity, and wires
 * debounced click listeners for back, confirm and the QR code picture. unbind clears the fields
 * and listeners and can run only once.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class AlipayActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear its fields; null once unbind has run.
   */
  private AlipayActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View rlBackView;
  private View rightTitleView;
  private View ivView;

  public AlipayActivity_ViewBinding(AlipayActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AlipayActivity_ViewBinding(final AlipayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using this description in the message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back and confirm both go to onViewClicked(View), which switches on the id.
        target.onViewClicked(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    ivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The picture goes to the no-argument overload, which opens the photo picker.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AlipayActivity target = this.target;
    // A second call throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.etName = null;
    target.iv = null;

    // Listeners are removed so the views no longer refer to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    ivView.setOnClickListener(null);
    ivView = null;
  }
}
