/*
 * Copies view references from an inflated nearby-user row into the fields of
 * NearbyAdapter.SViewHolder, and later clears them. The constructor runs once for each holder. It
 * looks up every view by id inside source and casts it to the field's type. unbind must come after
 * the constructor and may run only once. Each field that setContent reads is filled here, so a
 * field added to the holder needs a matching lookup line and a matching null-out line.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.chebake.widget.FlowTagLayout;
import com.ixvera.commoncore.widget.CircleImageView;

public class NearbyAdapter$SViewHolder_ViewBinding  implements Unbinder {
    /**
     * Holder whose fields are filled here. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private NearbyAdapter.SViewHolder target;

    public NearbyAdapter$SViewHolder_ViewBinding(NearbyAdapter.SViewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws when the id is not found under source, or when the
        // view is not of the given class, and it names the field in the message. A layout missing
        // any of these twelve ids therefore fails here, when the holder is built, rather than
        // later in setContent.
        target.ivHeadNearby = Utils.findRequiredViewAsType(source, R.id.iv_head_nearby, "field 'ivHeadNearby'", CircleImageView.class);
        target.tvNameNearby = Utils.findRequiredViewAsType(source, R.id.tv_name_nearby, "field 'tvNameNearby'", TextView.class);
        target.tvMotorcycleNearby = Utils.findRequiredViewAsType(source, R.id.tv_motorcycle_nearby, "field 'tvMotorcycleNearby'", FlowTagLayout.class);
        target.tvCollectNearby = Utils.findRequiredViewAsType(source, R.id.tv_collect_nearby, "field 'tvCollectNearby'", TextView.class);
        target.angv = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos, "field 'angv'", RecyclerView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_collect_state, "field 'tvState'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.ivExtend = Utils.findRequiredViewAsType(source, R.id.iv_extend, "field 'ivExtend'", ImageView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvCon = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvCon'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSign'", TextView.class);
    }

    @Override
    public void unbind() {
        NearbyAdapter.SViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a second unbind reaches the
        // exception above instead of touching the holder again.
        this.target = null;

        // Nulling each reference means the holder no longer points at the row's views once
        // unbinding is done.
        target.ivHeadNearby = null;
        target.tvNameNearby = null;
        target.tvMotorcycleNearby = null;
        target.tvCollectNearby = null;
        target.angv = null;
        target.tvState = null;
        target.ivVip =null;
        target.ivExtend = null;
        target.ivSex =null;
        target.tvAge = null;
        target.tvCon =null;
        target.tvSign = null;
    }
}
