/*
 * Connects CanLookActivity's eight views to its fields. The six visibility rows get click
 * listeners that call onViewClicked; the back row and the title are only looked up and typed.
 * Binding can start from the activity alone, using its window's decor view as the search root, or
 * from any given source view. References to the six clickable views are kept so unbind can detach
 * their listeners. unbind nulls every bound field and throws if called a second time.
 */
package com.ixvera.chebake.ui.tea.issue;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.ixvera.chebake.R;

public class CanLookActivity_ViewBinding implements Unbinder {
  private CanLookActivity target;

  private View allClickTarget;

  private View myAttentionClickTarget;

  private View attentionMyClickTarget;

  private View eachOtherClickTarget;

  private View myFriendClickTarget;

  private View oneselfClickTarget;

  public CanLookActivity_ViewBinding(CanLookActivity target) {
    // The decor view holds the whole content hierarchy, so this works only after the activity's
    // layout has been set. Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CanLookActivity_ViewBinding(final CanLookActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with the quoted description if the id is missing, and castView throws if
    // the view is not a SuperTextView. A layout mismatch therefore fails at bind time rather than
    // as a null later.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", SuperTextView.class);
    allClickTarget = view;
    // Debounced, so rapid repeated taps on any bound row are collapsed before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_attention, "field 'tvMyAttention' and method 'onViewClicked'");
    target.tvMyAttention = Utils.castView(view, R.id.tv_my_attention, "field 'tvMyAttention'", SuperTextView.class);
    myAttentionClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention_my, "field 'tvAttentionMy' and method 'onViewClicked'");
    target.tvAttentionMy = Utils.castView(view, R.id.tv_attention_my, "field 'tvAttentionMy'", SuperTextView.class);
    attentionMyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_each_other, "field 'tvEachOther' and method 'onViewClicked'");
    target.tvEachOther = Utils.castView(view, R.id.tv_each_other, "field 'tvEachOther'", SuperTextView.class);
    eachOtherClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myFriend, "field 'tvMyFriend' and method 'onViewClicked'");
    target.tvMyFriend = Utils.castView(view, R.id.tv_myFriend, "field 'tvMyFriend'", SuperTextView.class);
    myFriendClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oneself, "field 'tvOneself' and method 'onViewClicked'");
    target.tvOneself = Utils.castView(view, R.id.tv_oneself, "field 'tvOneself'", SuperTextView.class);
    oneselfClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlBack gets its click listener in initData. It therefore has no stored click target here,
    // and unbind does not detach it.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CanLookActivity target = this.target;
    // target is cleared right after the check, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbind.
    target.tvAll = null;
    target.tvMyAttention = null;
    target.tvAttentionMy = null;
    target.tvEachOther = null;
    target.tvMyFriend = null;
    target.tvOneself = null;
    target.rlBack = null;
    target.centerTitle = null;

    // Each stored view drops its listener, which captured target, before the reference itself is
    // cleared. The order matters because the call needs the reference.
    allClickTarget.setOnClickListener(null);
    allClickTarget = null;
    myAttentionClickTarget.setOnClickListener(null);
    myAttentionClickTarget = null;
    attentionMyClickTarget.setOnClickListener(null);
    attentionMyClickTarget = null;
    eachOtherClickTarget.setOnClickListener(null);
    eachOtherClickTarget = null;
    myFriendClickTarget.setOnClickListener(null);
    myFriendClickTarget = null;
    oneselfClickTarget.setOnClickListener(null);
    oneselfClickTarget = null;
  }
}
