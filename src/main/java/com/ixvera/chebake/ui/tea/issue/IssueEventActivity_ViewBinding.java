/*
 * Binds the views of an IssueEventActivity's layout into the activity's fields and wires four of
 * them to its click handlers. The constructor looks up each view by id under a root view, and a
 * missing id or a view of the wrong class makes the lookup fail there instead of leaving a null
 * field. The four clickable views are also kept in this object's own fields, so that unbind can
 * later detach their listeners. unbind nulls every bound field and listener, and may run only once
 * per binding.
 */
package com.ixvera.chebake.ui.tea.issue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class IssueEventActivity_ViewBinding implements Unbinder {
  private IssueEventActivity target;

  /**
   * Raw view kept only so unbind can remove its click listener; the typed copy lives on the
   * target.
   */
  private View ivEventHeadView;

  private View llytTimeView;

  private View btnEventCommitView;

  private View siteView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window.
   */
  public IssueEventActivity_ViewBinding(IssueEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IssueEventActivity_ViewBinding(final IssueEventActivity target, View source) {
    this.target = target;

    View view;
    // Looked up untyped first because the same view is needed both for the typed field and for
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_event_head, "field 'ivEventHead' and method 'onViewClicked'");
    target.ivEventHead = Utils.castView(view, R.id.iv_event_head, "field 'ivEventHead'", ImageView.class);
    ivEventHeadView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to doClick, which
    // passes the clicked view so one handler can tell the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editEventTitle = Utils.findRequiredViewAsType(source, R.id.edit_event_title, "field 'editEventTitle'", EditText.class);
    // Despite its rlyt prefix this id is cast to LinearLayout, so the layout must declare it as a
    // LinearLayout or the cast fails at bind time.
    target.rlytIssueClassifyOne = Utils.findRequiredViewAsType(source, R.id.rlyt_issue_classifyOne, "field 'rlytIssueClassifyOne'", LinearLayout.class);
    target.editEventNumber = Utils.findRequiredViewAsType(source, R.id.edit_event_number, "field 'editEventNumber'", EditText.class);
    target.rlytIssueClassifyTwo = Utils.findRequiredViewAsType(source, R.id.rlyt_issue_classifyTwo, "field 'rlytIssueClassifyTwo'", RelativeLayout.class);
    target.tvEventYear = Utils.findRequiredViewAsType(source, R.id.tv_event_year, "field 'tvEventYear'", TextView.class);
    target.tvEventMonth = Utils.findRequiredViewAsType(source, R.id.tv_event_month, "field 'tvEventMonth'", TextView.class);
    target.tvEventDay = Utils.findRequiredViewAsType(source, R.id.tv_event_day, "field 'tvEventDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_time, "field 'llytTime' and method 'onViewClicked'");
    target.llytTime = Utils.castView(view, R.id.llyt_time, "field 'llytTime'", LinearLayout.class);
    llytTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlytIssueClassifyThree = Utils.findRequiredViewAsType(source, R.id.rlyt_issue_classifyThree, "field 'rlytIssueClassifyThree'", RelativeLayout.class);
    target.editEventContent = Utils.findRequiredViewAsType(source, R.id.edit_event_content, "field 'editEventContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_event_commit, "field 'btnEventCommit' and method 'onViewClicked'");
    target.btnEventCommit = Utils.castView(view, R.id.btn_event_commit, "field 'btnEventCommit'", Button.class);
    btnEventCommitView = view;
    // The commit button calls the no-argument onViewClicked overload, so its handler never
    // receives the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.editEventCondition = Utils.findRequiredViewAsType(source, R.id.edit_event_condition, "field 'editEventCondition'", EditText.class);
    // The field site is bound to the edit_event_site id as a plain TextView; an EditText there
    // would also pass the cast since it extends TextView.
    view = Utils.findRequiredView(source, R.id.edit_event_site, "field 'site' and method 'onViewClicked'");
    target.site = Utils.castView(view, R.id.edit_event_site, "field 'site'", TextView.class);
    siteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.detailsSite = Utils.findRequiredViewAsType(source, R.id.edit_event_details_site, "field 'detailsSite'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled first, so a second unbind hits the null check and
    // throws instead of clearing twice.
    IssueEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEventHead = null;
    target.editEventTitle = null;
    target.rlytIssueClassifyOne = null;
    target.editEventNumber = null;
    target.rlytIssueClassifyTwo = null;
    target.tvEventYear = null;
    target.tvEventMonth = null;
    target.tvEventDay = null;
    target.llytTime = null;
    target.rlytIssueClassifyThree = null;
    target.editEventContent = null;
    target.btnEventCommit = null;
    target.editEventCondition = null;
    target.site = null;
    target.detailsSite = null;

    // Listeners are removed so the views no longer hold anonymous listeners that reference the
    // activity.
    ivEventHeadView.setOnClickListener(null);
    ivEventHeadView = null;
    llytTimeView.setOnClickListener(null);
    llytTimeView = null;
    btnEventCommitView.setOnClickListener(null);
    btnEventCommitView = null;
    siteView.setOnClickListener(null);
    siteView = null;
  }
}
