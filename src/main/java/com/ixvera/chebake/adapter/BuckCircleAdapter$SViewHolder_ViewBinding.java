/*
 * Binds a circle-post SViewHolder's thirteen view fields, including the nested image grid angv, to
 * the views with matching ids in item_buck_circle. unbind sets every field back to null.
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

public class BuckCircleAdapter$SViewHolder_ViewBinding implements Unbinder {
  private BuckCircleAdapter.SViewHolder target;

  public BuckCircleAdapter$SViewHolder_ViewBinding(BuckCircleAdapter.SViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has a different
    // class. The row must therefore contain all thirteen views, and each must have the stated
    // type.
    target.ivHeadBuck = Utils.findRequiredViewAsType(source, R.id.iv_head_buck, "field 'ivHeadBuck'", CircleImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvNameBuck = Utils.findRequiredViewAsType(source, R.id.tv_name_buck, "field 'tvNameBuck'", TextView.class);
    target.tvMotorcycleBuck = Utils.findRequiredViewAsType(source, R.id.tv_motorcycle_buck, "field 'tvMotorcycleBuck'", TextView.class);
    target.ivCollectBuck = Utils.findRequiredViewAsType(source, R.id.iv_collect_buck, "field 'ivCollectBuck'", ImageView.class);
    target.tvContentBuck = Utils.findRequiredViewAsType(source, R.id.tv_content_buck, "field 'tvContentBuck'", TextView.class);
    // angv is looked up as a RecyclerView, which BuckCircleAdapter then gives a two-column grid of
    // post images.
    target.angv = Utils.findRequiredViewAsType(source, R.id.angv, "field 'angv'", RecyclerView.class);
    target.tvMessageBuck = Utils.findRequiredViewAsType(source, R.id.tv_message_buck, "field 'tvMessageBuck'", TextView.class);
    target.ivLikeBuck = Utils.findRequiredViewAsType(source, R.id.iv_like_buck, "field 'ivLikeBuck'", ImageView.class);
    target.tvQuantityBuck = Utils.findRequiredViewAsType(source, R.id.tv_quantity_buck, "field 'tvQuantityBuck'", TextView.class);
    target.ivInformationBuck = Utils.findRequiredViewAsType(source, R.id.iv_information_buck, "field 'ivInformationBuck'", ImageView.class);
    target.tvCountBuck = Utils.findRequiredViewAsType(source, R.id.tv_count_buck, "field 'tvCountBuck'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
  }

  @Override
  public void unbind() {
    BuckCircleAdapter.SViewHolder target = this.target;
    // unbind is allowed once; after the first call target is null and a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding cleared before each of the thirteen fields is
    // released.
    this.target = null;

    target.ivHeadBuck = null;
    target.ivVip = null;
    target.tvNameBuck = null;
    target.tvMotorcycleBuck = null;
    target.ivCollectBuck = null;
    target.tvContentBuck = null;
    target.angv = null;
    target.tvMessageBuck = null;
    target.ivLikeBuck = null;
    target.tvQuantityBuck = null;
    target.ivInformationBuck = null;
    target.tvCountBuck = null;
    target.ivSex = null;
  }
}
