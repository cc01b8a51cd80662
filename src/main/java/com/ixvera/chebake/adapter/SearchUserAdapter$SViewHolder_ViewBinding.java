/*
 * Binds the eight row views of a SearchUserAdapter.SViewHolder from the source view, and later
 * clears them. The constructor finds each view by id and casts it to the field's type. unbind
 * nulls every field and the target. Field names and ids do not always match: angv is found under
 * npl_item_moment_photos and tvState under tv_collect_state.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class SearchUserAdapter$SViewHolder_ViewBinding implements Unbinder {
  private SearchUserAdapter.SViewHolder target;

  /**
   * A missing id, or a view of another type, makes Utils throw here with the field named in the
   * message. The item layout must therefore keep all eight ids.
   */
  public SearchUserAdapter$SViewHolder_ViewBinding(SearchUserAdapter.SViewHolder target,
      View source) {
    this.target = target;

    target.ivHeadNearby = Utils.findRequiredViewAsType(source, R.id.iv_head_nearby, "field 'ivHeadNearby'", CircleImageView.class);
    target.tvNameNearby = Utils.findRequiredViewAsType(source, R.id.tv_name_nearby, "field 'tvNameNearby'", TextView.class);
    target.tvMotorcycleNearby = Utils.findRequiredViewAsType(source, R.id.tv_motorcycle_nearby, "field 'tvMotorcycleNearby'", TextView.class);
    target.tvCollectNearby = Utils.findRequiredViewAsType(source, R.id.tv_collect_nearby, "field 'tvCollectNearby'", TextView.class);
    target.angv = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos, "field 'angv'", RecyclerView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_collect_state, "field 'tvState'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivExtend = Utils.findRequiredViewAsType(source, R.id.iv_extend, "field 'ivExtend'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchUserAdapter.SViewHolder target = this.target;
    // The null check makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadNearby = null;
    target.tvNameNearby = null;
    target.tvMotorcycleNearby = null;
    target.tvCollectNearby = null;
    target.angv = null;
    target.tvState = null;
    target.ivVip = null;
    target.ivExtend = null;
  }
}
