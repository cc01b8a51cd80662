/*
 * Links the search fragment's three annotated view fields to views in its inflated layout, and
 * clears them again. The constructor looks up each id in source and casts it to the field's type
 * through Butter Knife's Utils. unbind nulls the fields so the fragment stops referencing the
 * views.
 */
package com.ixvera.chebake.ui.discount.discounttype;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchUserFragment_ViewBinding implements Unbinder {
    private SearchUserFragment target;

    public SearchUserFragment_ViewBinding(SearchUserFragment target, View source) {
        this.target = target;

        target.rclUserSearch = Utils.findRequiredViewAsType(source, R.id.rcl_user_search, "field 'rclUserSearch'", RecyclerView.class);
        target.srlUserSearch = Utils.findRequiredViewAsType(source, R.id.srl_user_search, "field 'srlUserSearch'", SmartRefreshLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchUserFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rclUserSearch = null;
        target.srlUserSearch = null;
        target.noData = null;
    }
}
