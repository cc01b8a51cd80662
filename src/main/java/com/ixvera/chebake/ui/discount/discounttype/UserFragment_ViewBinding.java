/*
 * Connects the nearby-riders fragment's list, refresh layout and no-data view fields to views in
 * the inflated layout, and releases them later. The constructor finds each id in source and casts
 * it to the field's type through Butter Knife's Utils. unbind sets the same three fields to null.
 */
package com.ixvera.chebake.ui.discount.discounttype;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserFragment_ViewBinding implements Unbinder {
    private UserFragment target;

    public UserFragment_ViewBinding(UserFragment target, View source) {
        this.target = target;

        target.rclBuckCircle = Utils.findRequiredViewAsType(source, R.id.rcl_buck_circle, "field 'rclBuckCircle'", RecyclerView.class);
        target.srlBuckCircle = Utils.findRequiredViewAsType(source, R.id.srl_buck_circle, "field 'srlBuckCircle'", SmartRefreshLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserFragment target = this.target;
        // Because target is nulled on the first call, calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rclBuckCircle = null;
        target.srlBuckCircle = null;
        target.noData = null;
    }
}
