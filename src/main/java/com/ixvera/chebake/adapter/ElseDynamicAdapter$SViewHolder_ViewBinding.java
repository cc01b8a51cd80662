/*
 * Connects the twelve view fields of ElseDynamicAdapter's SViewHolder to the views of one inflated
 * row, and clears them again on unbind. The constructor resolves each id beneath the row root and
 * casts it to the field's type, including the BGANinePhotoLayout grid npl. Unbind nulls those same
 * fields and forgets the holder.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class ElseDynamicAdapter$SViewHolder_ViewBinding implements Unbinder {
  private ElseDynamicAdapter.SViewHolder target;

  /**
   * A missing id or a view of the wrong class makes the lookup throw, naming the field from the
   * quoted label, so the layout must hold all twelve ids.
   */
  public ElseDynamicAdapter$SViewHolder_ViewBinding(ElseDynamicAdapter.SViewHolder target,
      View source) {
    this.target = target;

    target.ivHeadBuck = Utils.findRequiredViewAsType(source, R.id.iv_head_buck, "field 'ivHeadBuck'", CircleImageView.class);
    target.tvNameBuck = Utils.findRequiredViewAsType(source, R.id.tv_name_buck, "field 'tvNameBuck'", TextView.class);
    target.tvMotorcycleBuck = Utils.findRequiredViewAsType(source, R.id.tv_motorcycle_buck, "field 'tvMotorcycleBuck'", TextView.class);
    target.ivCollectBuck = Utils.findRequiredViewAsType(source, R.id.iv_collect_buck, "field 'ivCollectBuck'", ImageView.class);
    target.tvContentBuck = Utils.findRequiredViewAsType(source, R.id.tv_content_buck, "field 'tvContentBuck'", TextView.class);
    target.npl = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos, "field 'npl'", BGANinePhotoLayout.class);
    target.tvMessageBuck = Utils.findRequiredViewAsType(source, R.id.tv_message_buck, "field 'tvMessageBuck'", TextView.class);
    target.ivLikeBuck = Utils.findRequiredViewAsType(source, R.id.iv_like_buck, "field 'ivLikeBuck'", ImageView.class);
    target.tvQuantityBuck = Utils.findRequiredViewAsType(source, R.id.tv_quantity_buck, "field 'tvQuantityBuck'", TextView.class);
    target.ivInformationBuck = Utils.findRequiredViewAsType(source, R.id.iv_information_buck, "field 'ivInformationBuck'", ImageView.class);
    target.tvCountBuck = Utils.findRequiredViewAsType(source, R.id.tv_count_buck, "field 'tvCountBuck'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    ElseDynamicAdapter.SViewHolder target = this.target;
    // Guards against a second unbind: once target is null, calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the holder's fields are nulled, so any later call hits the guard
    // above.
    this.target = null;

    target.ivHeadBuck = null;
    target.tvNameBuck = null;
    target.tvMotorcycleBuck = null;
    target.ivCollectBuck = null;
    target.tvContentBuck = null;
    target.npl = null;
    target.tvMessageBuck = null;
    target.ivLikeBuck = null;
    target.tvQuantityBuck = null;
    target.ivInformationBuck = null;
    target.tvCountBuck = null;
    target.ivVip = null;
  }
}
