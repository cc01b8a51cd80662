/*
 * Connects the seven views of a message row to the fields of NewsAdapter.SViewHolder, and
 * disconnects them in unbind. The constructor must run once for each holder, before setContent
 * reads those fields. unbind clears the target and then each field, and it throws if it is called
 * a second time.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class NewsAdapter$SViewHolder_ViewBinding implements Unbinder {

    private NewsAdapter.SViewHolder target;

    public NewsAdapter$SViewHolder_ViewBinding(NewsAdapter.SViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source, or if the view is not
        // of the stated class. ivGo is looked up as a TextView, which matches its field type.
        target.ivHeadVideo = Utils.findRequiredViewAsType(source, R.id.iv_head_video, "field 'ivHeadVideo'", CircleImageView.class);
        target.tvNameVideo = Utils.findRequiredViewAsType(source, R.id.tv_name_video, "field 'tvNameVideo'", TextView.class);
        target.tvMotorcycleVideo = Utils.findRequiredViewAsType(source, R.id.tv_motorcycle_video, "field 'tvMotorcycleVideo'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_message, "field 'tvTime'", TextView.class);
        target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    }

    @Override
    public void unbind() {
        NewsAdapter.SViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so that a repeated unbind hits the check above instead of
        // running again.
        this.target = null;

        target.ivHeadVideo = null;
        target.tvNameVideo = null;
        target.tvMotorcycleVideo = null;
        target.tvTime = null;
        target.ivGo = null;
        target.tvCount = null;
        target.btnDelete = null;
    }
}
