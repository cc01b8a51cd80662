/*
 * Connects MySetActivity's ten view fields to the layout and routes each view's clicks to the
 * activity's onViewClicked. For each id, the constructor looks up the required view and casts it
 * into the matching activity field. It also keeps the raw view in a private field and attaches a
 * DebouncingOnClickListener. unbind undoes both halves: it nulls the activity fields, then
 * detaches the listener from each stored view and drops that view.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class MySetActivity_ViewBinding implements Unbinder {
  private MySetActivity target;

  /**
   * One slot for each clicked view, declared in the same order as the bindings; each is set in the
   * constructor and released in unbind. logOutView holds R.id.log_out and logoutView holds
   * R.id.llyt_mySet_logout, so the two names point to different views.
   */
  private View securityView;
  private View privacySettingView;
  private View feedbackView;
  private View aboutUsView;
  private View wipeCacheView;
  private View privacyPolicyView;
  private View userAgreementView;
  private View logOutView;
  private View cacheView;
  private View logoutView;

  public MySetActivity_ViewBinding(MySetActivity target) {
    // Uses the activity window's decor view as the lookup root, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it. They call onViewClicked on the
   * captured activity, not through this.target, so they keep firing after this.target is cleared
   * until unbind removes them.
   */
  public MySetActivity_ViewBinding(final MySetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. castView then throws if the view is not a
    // LinearLayout. The quoted text names the field and method for either error.
    view = Utils.findRequiredView(source, R.id.llyt_mySet_security, "field 'llytMySetSecurity' and method 'onViewClicked'");
    target.llytMySetSecurity = Utils.castView(view, R.id.llyt_mySet_security, "field 'llytMySetSecurity'", LinearLayout.class);
    securityView = view;
    // DebouncingOnClickListener hands each accepted click to doClick, which forwards the clicked
    // view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mySet_privacySetting, "field 'llytMySetPrivacySetting' and method 'onViewClicked'");
    target.llytMySetPrivacySetting = Utils.castView(view, R.id.llyt_mySet_privacySetting, "field 'llytMySetPrivacySetting'", LinearLayout.class);
    privacySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mySet_feedback, "field 'llytMySetFeedback' and method 'onViewClicked'");
    target.llytMySetFeedback = Utils.castView(view, R.id.llyt_mySet_feedback, "field 'llytMySetFeedback'", LinearLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mySet_AboutUs, "field 'llytMySetAboutUs' and method 'onViewClicked'");
    target.llytMySetAboutUs = Utils.castView(view, R.id.llyt_mySet_AboutUs, "field 'llytMySetAboutUs'", LinearLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mySet_wipeCache, "field 'llytMySetWipeCache' and method 'onViewClicked'");
    target.llytMySetWipeCache = Utils.castView(view, R.id.llyt_mySet_wipeCache, "field 'llytMySetWipeCache'", LinearLayout.class);
    wipeCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mySet_privacyPolicy, "field 'llytMySetPrivacyPolicy' and method 'onViewClicked'");
    target.llytMySetPrivacyPolicy = Utils.castView(view, R.id.llyt_mySet_privacyPolicy, "field 'llytMySetPrivacyPolicy'", LinearLayout.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mySet_userAgreement, "field 'llytMySetUserAgreement' and method 'onViewClicked'");
    target.llytMySetUserAgreement = Utils.castView(view, R.id.llyt_mySet_userAgreement, "field 'llytMySetUserAgreement'", LinearLayout.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // logOut is the only binding cast to Button; each of the others is a LinearLayout, apart from
    // the TextView below.
    view = Utils.findRequiredView(source, R.id.log_out, "field 'logOut' and method 'onViewClicked'");
    target.logOut = Utils.castView(view, R.id.log_out, "field 'logOut'", Button.class);
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_cache is both the label for the cache size and a click target, so tapping it reaches the
    // same handler as the rows.
    view = Utils.findRequiredView(source, R.id.tv_cache, "field 'tvCaChe' and method 'onViewClicked'");
    target.tvCaChe = Utils.castView(view, R.id.tv_cache, "field 'tvCaChe'", TextView.class);
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mySet_logout, "field 'llytMySetLogout' and method 'onViewClicked'");
    target.llytMySetLogout = Utils.castView(view, R.id.llyt_mySet_logout, "field 'llytMySetLogout'", LinearLayout.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MySetActivity target = this.target;
    // A second unbind finds target null and throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled first. The listeners are still reachable afterwards because
    // the raw views were kept in this class's own fields.
    target.llytMySetSecurity = null;
    target.llytMySetPrivacySetting = null;
    target.llytMySetFeedback = null;
    target.llytMySetAboutUs = null;
    target.llytMySetWipeCache = null;
    target.llytMySetPrivacyPolicy = null;
    target.llytMySetUserAgreement = null;
    target.logOut = null;
    target.tvCaChe = null;
    target.llytMySetLogout = null;

    // Each listener is removed from its stored view before that slot is nulled. This cuts the
    // captured reference from the view back to the activity.
    securityView.setOnClickListener(null);
    securityView = null;
    privacySettingView.setOnClickListener(null);
    privacySettingView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    wipeCacheView.setOnClickListener(null);
    wipeCacheView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
