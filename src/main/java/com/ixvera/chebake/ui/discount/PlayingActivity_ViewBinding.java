/*
 * Binds PlayingActivity's WebView field to the view with id web and clears it on unbind.
 */
package com.ixvera.chebake.ui.discount;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class PlayingActivity_ViewBinding implements Unbinder {
  private PlayingActivity target;

  public PlayingActivity_ViewBinding(PlayingActivity target) {
    // For an activity, the lookup root is the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public PlayingActivity_ViewBinding(PlayingActivity target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    PlayingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
