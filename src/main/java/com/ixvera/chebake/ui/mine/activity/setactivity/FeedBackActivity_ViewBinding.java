/*
 * Binds the feedback screen's views to FeedBackActivity's fields and sends clicks on six of them
 * to the activity's single onClick method. The constructor finds each id under a root view, checks
 * that the view has the expected type and stores it in the target. unbind then undoes both the
 * field assignments and the listeners. It may run only once, because a null target marks bindings
 * that are already cleared.
 */
package com.ixvera.chebake.ui.mine.activity.setactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.ixvera.chebake.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * These are private copies of the six clickable views. They exist only so that unbind can remove
   * their listeners after it has already nulled the activity's own fields.
   */
  private View rlBackClick;
  private View centerTitleClick;
  private View rightTitleClick;
  private View viewLineClick;
  private View rlvFeedbackClick;
  private View btnSubmitClick;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The window's decor view is used as the root, so ids are searched across the whole window.
    // The activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception if the id is absent, and the message includes this
    // description string. castView does the same when the view is not of the requested class.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackClick = view;
    // Each listener only forwards to target.onClick, so the activity has to tell the six views
    // apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_title, "field 'mCenterTitle' and method 'onClick'");
    target.mCenterTitle = Utils.castView(view, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    centerTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_title, "field 'mRightTitle' and method 'onClick'");
    target.mRightTitle = Utils.castView(view, R.id.right_title, "field 'mRightTitle'", TextView.class);
    rightTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine' and method 'onClick'");
    // view_line is stored as a plain View with no cast, so a widget of any type at that id binds
    // here.
    target.mViewLine = view;
    viewLineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlv_feedback, "field 'mRlvFeedback' and method 'onClick'");
    target.mRlvFeedback = Utils.castView(view, R.id.rlv_feedback, "field 'mRlvFeedback'", RecyclerView.class);
    rlvFeedbackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views and the two EditTexts below get no listener. They therefore have no private
    // field, and unbind only nulls them.
    target.ivAddImg = Utils.findRequiredViewAsType(source, R.id.iv_add_img, "field 'ivAddImg'", ImageView.class);
    target.snpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'snpl'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.edit_mobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'edit_mobile'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so any second call reaches
    // the check above and throws IllegalStateException.
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mCenterTitle = null;
    target.mRightTitle = null;
    target.mViewLine = null;
    target.mRlvFeedback = null;
    target.ivAddImg = null;
    target.snpl = null;
    target.btn_submit = null;
    target.edit_content = null;
    target.edit_mobile = null;

    // Clearing each listener drops the anonymous class that holds target, so the views stop
    // keeping the activity reachable.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    centerTitleClick.setOnClickListener(null);
    centerTitleClick = null;
    rightTitleClick.setOnClickListener(null);
    rightTitleClick = null;
    viewLineClick.setOnClickListener(null);
    viewLineClick = null;
    rlvFeedbackClick.setOnClickListener(null);
    rlvFeedbackClick = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
  }
}
