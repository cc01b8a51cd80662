/*
 * Wires views from a HomeVideoFragment layout into the fragment's fields and routes clicks on the
 * search and screen icons to its onViewClicked(View). unbind later reverses all of this. The
 * constructor must run on the UI thread once the fragment's view tree exists, because each lookup
 * throws if a required id is absent or has the wrong type. The two click views are stored only so
 * unbind can detach their listeners.
 */
package com.ixvera.chebake.ui.playvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.google.android.material.tabs.TabLayout;

public class HomeVideoFragment_ViewBinding implements Unbinder {
  private HomeVideoFragment target;

  /**
   * Search icon, kept so unbind can remove its click listener.
   */
  private View view7f09043a;

  private View view7f090439;

  @UiThread
  public HomeVideoFragment_ViewBinding(final HomeVideoFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // A single lookup serves both the field and the click handler, so the same View is cast,
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f09043a = view;
    // DebouncingOnClickListener ignores a repeat click until the main thread has handled the
    // current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both icons call the same method, so it has to tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_screen, "field 'ivScreen' and method 'onViewClicked'");
    target.ivScreen = Utils.castView(view, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    view7f090439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.ivSearch = null;
    target.ivScreen = null;
    target.rlTitle = null;
    target.mViewPager = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the fragment.
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
    view7f090439.setOnClickListener(null);
    view7f090439 = null;
  }
}
