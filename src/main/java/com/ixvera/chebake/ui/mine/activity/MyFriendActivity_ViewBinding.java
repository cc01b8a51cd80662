/*
 * Binds MyFriendActivity's view fields to their layout ids and wires its click handling. The
 * constructor looks up each required view in the source view (the window's decor view by default)
 * and assigns it to the activity. Two of those views get debounced listeners that forward to
 * onViewClicked. unbind clears every bound field and detaches both listeners, and it works only
 * once: a second call throws IllegalStateException.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFriendActivity_ViewBinding implements Unbinder {
    private MyFriendActivity target;

    /**
     * Hold the two views that received click listeners, so unbind can remove those listeners after
     * the activity's fields are nulled.
     */
    private View view7f090146;
    private View view7f0902b9;

    public MyFriendActivity_ViewBinding(MyFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyFriendActivity_ViewBinding(final MyFriendActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or has the wrong type, instead of leaving the field null.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        view = Utils.findRequiredView(source, R.id.btn_myFriend_addFriend, "field 'btnMyFriendAddFriend' and method 'onViewClicked'");
        target.btnMyFriendAddFriend = Utils.castView(view, R.id.btn_myFriend_addFriend, "field 'btnMyFriendAddFriend'", Button.class);
        view7f090146 = view;
        // DebouncingOnClickListener ignores a repeated click that arrives in quick succession, so
        // a fast double tap opens the add-friend screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_myFriend_searchUser, "field 'etMyFriendSearchUser' and method 'onViewClicked'");
        target.etMyFriendSearchUser = Utils.castView(view, R.id.et_myFriend_searchUser, "field 'etMyFriendSearchUser'", EditText.class);
        view7f0902b9 = view;
        // The search box also forwards its clicks to onViewClicked, where only the add-friend id
        // leads to an action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlv_friends = Utils.findRequiredViewAsType(source, R.id.rlv_friends, "field 'rlv_friends'", RecyclerView.class);
        target.smart_friends = Utils.findRequiredViewAsType(source, R.id.smart_friends, "field 'smart_friends'", SmartRefreshLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyFriendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.viewLine = null;
        target.btnMyFriendAddFriend = null;
        target.etMyFriendSearchUser = null;
        target.rlv_friends = null;
        target.smart_friends = null;
        target.noData = null;

        // Removing the listeners also drops their captured reference to the activity.
        view7f090146.setOnClickListener(null);
        view7f090146 = null;
        view7f0902b9.setOnClickListener(null);
        view7f0902b9 = null;
    }
}
