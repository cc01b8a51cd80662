/*
 * Fills the fragment's list, refresh layout and placeholder fields from the inflated view by id,
 * and unbind sets those fields back to null.
 */
package com.ixvera.chebake.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnclaimedFragment_ViewBinding implements Unbinder {
    private UnclaimedFragment target;

    public UnclaimedFragment_ViewBinding(UnclaimedFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup fail with a message naming the
        // field.
        target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RecyclerView.class);
        target.srlNearby = Utils.findRequiredViewAsType(source, R.id.srl_record, "field 'srlNearby'", SmartRefreshLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UnclaimedFragment target = this.target;
        // Only the first unbind succeeds, because it clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRecord = null;
        target.srlNearby = null;
        target.noData = null;
    }
}
