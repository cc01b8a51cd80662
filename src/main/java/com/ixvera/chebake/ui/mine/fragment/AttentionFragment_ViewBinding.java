/*
 * Binds the fragment's two RecyclerViews from the given root view and sets them back to null on
 * unbind.
 */
package com.ixvera.chebake.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class AttentionFragment_ViewBinding implements Unbinder {
    private AttentionFragment target;

    /**
     * Only a root-view constructor exists, so the caller passes the fragment's inflated view. Each
     * id must be present in it, or the required-view lookup fails.
     */
    public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
        this.target = target;

        target.rlv_follow_recommend = Utils.findRequiredViewAsType(source, R.id.rlv_follow_recommend, "field 'rlv_follow_recommend'", RecyclerView.class);
        target.rlv_follow = Utils.findRequiredViewAsType(source, R.id.rlv_follow, "field 'rlv_follow'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AttentionFragment target = this.target;
        // Calling unbind a second time throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlv_follow_recommend = null;
        target.rlv_follow = null;
    }
}
