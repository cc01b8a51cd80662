/*
 * Binds the views of the issue screen's layout to fields on an IssueDynamicActivity and wires
 * click handling for the tappable rows, the add-image icon and the issue button. The constructor
 * looks up each view under a root view, assigns it to the activity, and, for clickable views,
 * keeps its own reference and installs a listener that forwards to the activity's single
 * onViewClicked. unbind reverses this by clearing the activity's fields and then detaching and
 * dropping every listener. It must run at most once, after the layout has been inflated and bound.
 */
package com.ixvera.chebake.ui.tea.issue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.ixvera.chebake.R;
import com.ixvera.chebake.widget.FlowLayout;

public class IssueDynamicActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind sets it to null and uses that null to detect a repeated
     * call.
     */
    private IssueDynamicActivity target;

    /**
     * Each of these fields keeps a clickable view so unbind can remove its listener after the
     * activity's own fields have already been cleared.
     */
    private View view7f090814;
    private View view7f090816;
    private View view7f090815;
    private View view7f090818;
    private View view7f090813;
    private View view7f090131;
    private View view7f090393;
    private View view7f09081a;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set, or the required lookups below find nothing and throw.
     */
    public IssueDynamicActivity_ViewBinding(IssueDynamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IssueDynamicActivity_ViewBinding(final IssueDynamicActivity target, View source) {
        this.target = target;

        View view;
        // The required lookup throws IllegalStateException if the id is absent from the layout or
        // the view has another type, so the layout must contain every view bound here.
        target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
        target.edtTit = Utils.findRequiredViewAsType(source, R.id.edt_tit, "field 'edtTit'", EditText.class);
        target.snpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'snpl'", BGASortableNinePhotoLayout.class);
        // The lookup and the cast are split so the raw view can also be stored and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.rlyt_issue_classifyOne, "field 'rlytIssueClassifyOne' and method 'onViewClicked'");
        target.rlytIssueClassifyOne = Utils.castView(view, R.id.rlyt_issue_classifyOne, "field 'rlytIssueClassifyOne'", RelativeLayout.class);
        view7f090814 = view;
        // A debouncing listener drops a repeated tap that arrives before it re-enables itself, so
        // a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view in this binding calls this same handler, so onViewClicked
                // has to tell them apart by the clicked view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyt_issue_classifyTwo, "field 'rlytIssueClassifyTwo' and method 'onViewClicked'");
        target.rlytIssueClassifyTwo = Utils.castView(view, R.id.rlyt_issue_classifyTwo, "field 'rlytIssueClassifyTwo'", RelativeLayout.class);
        view7f090816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyt_issue_classifyThree, "field 'rlytIssueClassifyThree' and method 'onViewClicked'");
        target.rlytIssueClassifyThree = Utils.castView(view, R.id.rlyt_issue_classifyThree, "field 'rlytIssueClassifyThree'", RelativeLayout.class);
        view7f090815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The flow layout is bound as a field only and gets no click listener, so unbind only
        // nulls its field.
        target.flIssueLabel = Utils.findRequiredViewAsType(source, R.id.fl_issue_label, "field 'flIssueLabel'", FlowLayout.class);
        view = Utils.findRequiredView(source, R.id.rlyt_issue_label, "field 'rlytIssueLabel' and method 'onViewClicked'");
        target.rlytIssueLabel = Utils.castView(view, R.id.rlyt_issue_label, "field 'rlytIssueLabel'", RelativeLayout.class);
        view7f090818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyt_issue_astrict, "field 'rlytIssueAstrict' and method 'onViewClicked'");
        target.rlytIssueAstrict = Utils.castView(view, R.id.rlyt_issue_astrict, "field 'rlytIssueAstrict'", RelativeLayout.class);
        view7f090813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The issue button shares the common handler, so the activity's id check decides whether a
        // tap on it issues the post.
        view = Utils.findRequiredView(source, R.id.btn_issue, "field 'btnIssue' and method 'onViewClicked'");
        target.btnIssue = Utils.castView(view, R.id.btn_issue, "field 'btnIssue'", Button.class);
        view7f090131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
        // The add-image icon also goes through onViewClicked rather than through the sortable
        // photo layout bound above.
        view = Utils.findRequiredView(source, R.id.iv_add_img, "field 'ivAddImg' and method 'onViewClicked'");
        target.ivAddImg = Utils.castView(view, R.id.iv_add_img, "field 'ivAddImg'", ImageView.class);
        view7f090393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_issue_site, "field 'rlytIssueSite' and method 'onViewClicked'");
        target.rlytIssueSite = Utils.castView(view, R.id.rlyt_issue_site, "field 'rlytIssueSite'", RelativeLayout.class);
        view7f09081a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local first so it can be nulled before the activity's fields
        // are cleared.
        IssueDynamicActivity target = this.target;
        // A second call to unbind fails here instead of calling setOnClickListener on view fields
        // that the first call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLable = null;
        target.edtTit = null;
        target.snpl = null;
        target.rlytIssueClassifyOne = null;
        target.rlytIssueClassifyTwo = null;
        target.rlytIssueClassifyThree = null;
        target.flIssueLabel = null;
        target.rlytIssueLabel = null;
        target.rlytIssueAstrict = null;
        target.btnIssue = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvScope = null;
        target.ivAddImg = null;
        target.tvSite = null;
        target.rlytIssueSite = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener, so a view that outlives the activity does not keep it reachable.
        view7f090814.setOnClickListener(null);
        view7f090814 = null;
        view7f090816.setOnClickListener(null);
        view7f090816 = null;
        view7f090815.setOnClickListener(null);
        view7f090815 = null;
        view7f090818.setOnClickListener(null);
        view7f090818 = null;
        view7f090813.setOnClickListener(null);
        view7f090813 = null;
        view7f090131.setOnClickListener(null);
        view7f090131 = null;
        view7f090393.setOnClickListener(null);
        view7f090393 = null;
        view7f09081a.setOnClickListener(null);
        view7f09081a = null;
    }
}
