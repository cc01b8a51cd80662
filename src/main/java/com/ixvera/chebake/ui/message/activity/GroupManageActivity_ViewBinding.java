/*
 * Connects GroupManageActivity to its layout by finding each required view by id and storing it in
 * the activity's field. The two switches, the exit text, and the member and name rows also get a
 * click listener that forwards to onViewClicked. These five clickable views are kept in fields of
 * their own so unbind can remove their listeners after nulling the activity's fields. Each lookup
 * throws if the id is absent or the view has another type, and the quoted text names the field in
 * the message.
 */
package com.ixvera.chebake.ui.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.chebake.widget.CustomRecyclerView;

/**
 * Binds the views that GroupManageActivity annotates with {@code @BindView},
 * wires its {@code @OnClick} handlers, and clears them again in unbind.
 */
public class GroupManageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    private GroupManageActivity target;

    /**
     * The five views below are kept so unbind can detach their listeners even after the activity's
     * fields are nulled.
     */
    private View swTopView;
    private View swDisturbView;
    private View tvExitView;
    private View llytMemberView;
    private View llytNameView;

    @UiThread
    public GroupManageActivity_ViewBinding(GroupManageActivity target) {
        // Uses the window's decor view as the root, so ids are searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupManageActivity_ViewBinding(final GroupManageActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is first found as a plain View, then cast and stored
        // in the activity's field.
        View view;
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.rlvMember = Utils.findRequiredViewAsType(source, R.id.rlv_member, "field 'rlvMember'", CustomRecyclerView.class);
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sw_top, "field 'swTop' and method 'onViewClicked'");
        target.swTop = Utils.castView(view, R.id.sw_top, "field 'swTop'", Switch.class);
        swTopView = view;
        // The debouncing listener ignores a click that arrives before the previous one has
        // finished being handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method with the tapped view, so onViewClicked
                // tells them apart by that view.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sw_disturb, "field 'swDisturb' and method 'onViewClicked'");
        target.swDisturb = Utils.castView(view, R.id.sw_disturb, "field 'swDisturb'", Switch.class);
        swDisturbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
        target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
        tvExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_member, "field 'llytMember' and method 'onViewClicked'");
        target.llytMember = Utils.castView(view, R.id.llyt_member, "field 'llytMember'", LinearLayout.class);
        llytMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_name, "field 'llytName' and method 'onViewClicked'");
        target.llytName = Utils.castView(view, R.id.llyt_name, "field 'llytName'", LinearLayout.class);
        llytNameView = view;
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
        GroupManageActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.viewLine = null;
        target.tvId = null;
        target.rlvMember = null;
        target.tvMember = null;
        target.tvName = null;
        target.swTop = null;
        target.swDisturb = null;
        target.tvExit = null;
        target.llytMember = null;
        target.llytName = null;

        // Listeners are removed through the stored views because the activity's fields were
        // already set to null above.
        swTopView.setOnClickListener(null);
        swTopView = null;
        swDisturbView.setOnClickListener(null);
        swDisturbView = null;
        tvExitView.setOnClickListener(null);
        tvExitView = null;
        llytMemberView.setOnClickListener(null);
        llytMemberView = null;
        llytNameView.setOnClickListener(null);
        llytNameView = null;
    }
}
