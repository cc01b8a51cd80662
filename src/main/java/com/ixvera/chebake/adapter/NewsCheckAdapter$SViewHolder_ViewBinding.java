/*
 * Connects the seven views of a message row to the fields of NewsCheckAdapter.SViewHolder, and
 * disconnects them in unbind. The constructor runs once for each holder, before setContent reads
 * those fields. unbind clears the target and then each field, and it throws if it is called again
 * after that.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class NewsCheckAdapter$SViewHolder_ViewBinding implements Unbinder {

    private NewsCheckAdapter.SViewHolder target;

    public NewsCheckAdapter$SViewHolder_ViewBinding(NewsCheckAdapter.SViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is not found under source or the view has the
        // wrong class. For that reason, the row layout must contain all seven ids.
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
        NewsCheckAdapter.SViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a second unbind reach the exception above.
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
