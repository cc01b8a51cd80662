/*
 * Finds the three views EventFragment needs in the given source view and stores them in its
 * fields, then nulls those fields again in unbind. Each lookup throws if the id is absent or the
 * view has another type.
 */
package com.ixvera.chebake.ui.discount.discounttype;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views that EventFragment annotates with {@code @BindView}
 * and clears them again in unbind.
 */
public class EventFragment_ViewBinding implements Unbinder {
    private EventFragment target;

    @UiThread
    public EventFragment_ViewBinding(EventFragment target, View source) {
        // Kept only so unbind can reach the fragment's fields later.
        this.target = target;

        target.rclEvent = Utils.findRequiredViewAsType(source, R.id.rcl_event, "field 'rclEvent'", RecyclerView.class);
        target.srlEvent = Utils.findRequiredViewAsType(source, R.id.srl_event, "field 'srlEvent'", SmartRefreshLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventFragment target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rclEvent = null;
        target.srlEvent = null;
        target.noData = null;
    }
}
