/*
 * Binds MineFragment's views and click handlers in one pass over the inflated source view, and
 * undoes this in unbind. The constructor fills twelve typed fields on the fragment and keeps
 * sixteen clickable views in its own fields. Each clickable view gets a listener that calls the
 * fragment's single onViewClicked, and some of those views have no fragment field at all. The
 * binding holds the fragment in target until unbind runs, and unbind may run only once.
 */
package com.ixvera.chebake.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

/**
 * Binds the views that MineFragment annotates with {@code @BindView},
 * wires its {@code @OnClick} handlers, and clears them again in unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind; a null value marks the binding as
     * already released.
     */
    private MineFragment target;

    /**
     * Each clickable view is kept here so unbind can remove its listener, which captures target.
     * The last twelve have no field on the fragment, so these fields are the binding's only
     * references to them.
     */
    private View btnAddFriendView;
    private View ivHeadView;
    private View llBuckView;
    private View llytMySetCredentialsView;
    private View ivMyScanView;
    private View llFansView;
    private View llFocusView;
    private View llUserInfoParentView;
    private View llFriendView;
    private View llPublishView;
    private View llAlbumView;
    private View llCollectView;
    private View llInviteView;
    private View llEventView;
    private View llSetView;
    private View llConnectUsView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // This one local holds each clickable view in turn while it is cast and wired.
        View view;
        // Display-only views are looked up and cast in one call and get no listener.
        target.tvFriendNumber = Utils.findRequiredViewAsType(source, R.id.tv_friend_number, "field 'tvFriendNumber'", TextView.class);
        target.tvAttentionNumber = Utils.findRequiredViewAsType(source, R.id.tv_attention_number, "field 'tvAttentionNumber'", TextView.class);
        target.tvFanNumber = Utils.findRequiredViewAsType(source, R.id.tv_fan_number, "field 'tvFanNumber'", TextView.class);
        target.tvBuckNumber = Utils.findRequiredViewAsType(source, R.id.tv_buck_number, "field 'tvBuckNumber'", TextView.class);
        // Clickable views that are also fields take two steps: find the view, then cast it for the
        // field. This lets the same untyped View be both stored and wired.
        view = Utils.findRequiredView(source, R.id.btn_add_friend, "field 'btnAddFriend' and method 'onViewClicked'");
        target.btnAddFriend = Utils.castView(view, R.id.btn_add_friend, "field 'btnAddFriend'", Button.class);
        btnAddFriendView = view;
        // DebouncingOnClickListener ignores clicks while a flag shared by all its instances is
        // off. The first click turns the flag off and a post to the main thread turns it back on,
        // so rapid taps across any of these views call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method with the clicked view, so the fragment has
                // to branch on the view's id.
                target.onViewClicked(p0);
            }
        });
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        ivHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tvNoLogin'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_buck, "field 'llBuck' and method 'onViewClicked'");
        target.llBuck = Utils.castView(view, R.id.ll_buck, "field 'llBuck'", LinearLayout.class);
        llBuckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_mySet_Credentials, "field 'llytMySetCredentials' and method 'onViewClicked'");
        target.llytMySetCredentials = Utils.castView(view, R.id.llyt_mySet_Credentials, "field 'llytMySetCredentials'", LinearLayout.class);
        llytMySetCredentialsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on only a click method is bound. The view is not stored on the fragment, so
        // the message names just the method.
        view = Utils.findRequiredView(source, R.id.iv_my_scan, "method 'onViewClicked'");
        ivMyScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
        llFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_focus, "method 'onViewClicked'");
        llFocusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_info_parent, "method 'onViewClicked'");
        llUserInfoParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_friend, "method 'onViewClicked'");
        llFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_publish, "method 'onViewClicked'");
        llPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_album, "method 'onViewClicked'");
        llAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
        llCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onViewClicked'");
        llInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_event, "method 'onViewClicked'");
        llEventView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_set, "method 'onViewClicked'");
        llSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_connect_us, "method 'onViewClicked'");
        llConnectUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the binding: it nulls the fragment's view fields and detaches every listener, so
     * the fragment holds no bound views and no listener still points at it.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind finds target already null and fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field is touched, so the check above catches a repeat call even if a
        // later step throws.
        this.target = null;

        // These are exactly the twelve fields set in the constructor; any field added there needs
        // a matching line here.
        target.tvFriendNumber = null;
        target.tvAttentionNumber = null;
        target.tvFanNumber = null;
        target.tvBuckNumber = null;
        target.btnAddFriend = null;
        target.tvSign = null;
        target.ivHead = null;
        target.tvNoLogin = null;
        target.tvName = null;
        target.llUserInfo = null;
        target.llBuck = null;
        target.llytMySetCredentials = null;

        // Each listener is removed before its stored view is dropped. These lines cover all
        // sixteen clickable views, including those with no fragment field.
        btnAddFriendView.setOnClickListener(null);
        btnAddFriendView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        llBuckView.setOnClickListener(null);
        llBuckView = null;
        llytMySetCredentialsView.setOnClickListener(null);
        llytMySetCredentialsView = null;
        ivMyScanView.setOnClickListener(null);
        ivMyScanView = null;
        llFansView.setOnClickListener(null);
        llFansView = null;
        llFocusView.setOnClickListener(null);
        llFocusView = null;
        llUserInfoParentView.setOnClickListener(null);
        llUserInfoParentView = null;
        llFriendView.setOnClickListener(null);
        llFriendView = null;
        llPublishView.setOnClickListener(null);
        llPublishView = null;
        llAlbumView.setOnClickListener(null);
        llAlbumView = null;
        llCollectView.setOnClickListener(null);
        llCollectView = null;
        llInviteView.setOnClickListener(null);
        llInviteView = null;
        llEventView.setOnClickListener(null);
        llEventView = null;
        llSetView.setOnClickListener(null);
        llSetView = null;
        llConnectUsView.setOnClickListener(null);
        llConnectUsView = null;
    }
}
