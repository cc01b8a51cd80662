/*
 * Connects each view field of InterestAdapter.SViewHolder to the matching view inside one inflated
 * row, and later releases those references. ButterKnife.bind, called from the holder's
 * constructor, finds this class by name and runs its constructor, which performs all fourteen
 * lookups at once. unbind reverses them and can succeed only once per instance.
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

public class InterestAdapter$SViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private InterestAdapter.SViewHolder target;

  /**
   * Each lookup searches source for the id, checks that the view is of the requested class, and
   * throws an exception naming the field if the id is absent or the type differs. A layout change
   * to any of these ids therefore fails when the row is created rather than when the view is first
   * used.
   */
  public InterestAdapter$SViewHolder_ViewBinding(InterestAdapter.SViewHolder target, View source) {
    this.target = target;

    target.ivHeadInterest = Utils.findRequiredViewAsType(source, R.id.iv_head_interest, "field 'ivHeadInterest'", CircleImageView.class);
    target.tvNameInterest = Utils.findRequiredViewAsType(source, R.id.tv_name_interest, "field 'tvNameInterest'", TextView.class);
    target.tvMotorcycleInterest = Utils.findRequiredViewAsType(source, R.id.tv_motorcycle_interest, "field 'tvMotorcycleInterest'", TextView.class);
    target.ivCollectInterest = Utils.findRequiredViewAsType(source, R.id.iv_collect_interest, "field 'ivCollectInterest'", ImageView.class);
    target.flInterest = Utils.findRequiredViewAsType(source, R.id.fl_interest, "field 'flInterest'", FlowTagLayout.class);
    target.tvContentInterest = Utils.findRequiredViewAsType(source, R.id.tv_content_interest, "field 'tvContentInterest'", TextView.class);
    // The photo grid is looked up by the id npl_item_moment_photos but stored in angv, so renaming
    // either side means changing this line and the holder's annotation.
    target.angv = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos, "field 'angv'", RecyclerView.class);
    target.tvMessageInterest = Utils.findRequiredViewAsType(source, R.id.tv_message_interest, "field 'tvMessageInterest'", TextView.class);
    target.ivLikeInterest = Utils.findRequiredViewAsType(source, R.id.iv_like_interest, "field 'ivLikeInterest'", ImageView.class);
    target.tvQuantityInterest = Utils.findRequiredViewAsType(source, R.id.tv_quantity_interest, "field 'tvQuantityInterest'", TextView.class);
    target.ivInformationInterest = Utils.findRequiredViewAsType(source, R.id.iv_information_interest, "field 'ivInformationInterest'", ImageView.class);
    target.tvCountInterest = Utils.findRequiredViewAsType(source, R.id.tv_count_interest, "field 'tvCountInterest'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
  }

  @Override
  public void unbind() {
    InterestAdapter.SViewHolder target = this.target;
    // The first call has already cleared target, so a repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder object no longer keeps the row's views
    // reachable.
    target.ivHeadInterest = null;
    target.tvNameInterest = null;
    target.tvMotorcycleInterest = null;
    target.ivCollectInterest = null;
    target.flInterest = null;
    target.tvContentInterest = null;
    target.angv = null;
    target.tvMessageInterest = null;
    target.ivLikeInterest = null;
    target.tvQuantityInterest = null;
    target.ivInformationInterest = null;
    target.tvCountInterest = null;
    target.ivVip = null;
    target.ivSex = null;
  }
}
