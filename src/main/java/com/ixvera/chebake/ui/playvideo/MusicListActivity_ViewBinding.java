/*
 * Binds the RecyclerView and the back row of MusicListActivity and routes back clicks to
 * onViewClicked(View); unbind clears both. The one-argument constructor searches the window's
 * decor view, so it must run after the layout has been set. Any missing id throws during the
 * lookup.
 */
package com.ixvera.chebake.ui.playvideo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class MusicListActivity_ViewBinding implements Unbinder {
  private MusicListActivity target;

  /**
   * Back row, kept only so unbind can detach its listener.
   */
  private View view7f0907bd;

  @UiThread
  public MusicListActivity_ViewBinding(MusicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicListActivity_ViewBinding(final MusicListActivity target, View source) {
    this.target = target;

    View view;
    target.rvMusic = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rvMusic'", RecyclerView.class);
    // The back row has no field; it is looked up only to attach the click handler, and the lookup
    // throws if it is missing.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f0907bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMusic = null;

    view7f0907bd.setOnClickListener(null);
    view7f0907bd = null;
  }
}
