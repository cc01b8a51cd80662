/*
 * Binds the list, refresh layout and no-data view of RecordFragment to views in its layout by id,
 * failing when one is missing or has another type. unbind sets those fields and the target to
 * null, so a second call throws IllegalStateException.
 */
package com.ixvera.chebake.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordFragment_ViewBinding implements Unbinder {
    private RecordFragment target;

    @UiThread
    public RecordFragment_ViewBinding(RecordFragment target, View source) {
        this.target = target;

        target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RecyclerView.class);
        target.srlNearby = Utils.findRequiredViewAsType(source, R.id.srl_record, "field 'srlNearby'", SmartRefreshLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRecord = null;
        target.srlNearby = null;
        target.noData = null;
    }
}
