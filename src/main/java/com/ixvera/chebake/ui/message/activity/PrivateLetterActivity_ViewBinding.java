/*
 * Binds the activity's RecyclerView and SmartRefreshLayout by id from a root view, and clears them
 * on unbind. The one-argument constructor uses the window's decor view as that root. Binding fails
 * if either id is absent or has the wrong view type.
 */
package com.ixvera.chebake.ui.message.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PrivateLetterActivity_ViewBinding implements Unbinder {
    private PrivateLetterActivity target;

    public PrivateLetterActivity_ViewBinding(PrivateLetterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivateLetterActivity_ViewBinding(PrivateLetterActivity target, View source) {
        this.target = target;

        target.rclLetter = Utils.findRequiredViewAsType(source, R.id.rcl_letter, "field 'rclLetter'", RecyclerView.class);
        target.srlLetter = Utils.findRequiredViewAsType(source, R.id.srl_letter, "field 'srlLetter'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PrivateLetterActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rclLetter = null;
        target.srlLetter = null;
    }
}
