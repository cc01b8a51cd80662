/*
 * Connects a video row holder to the views of its inflated layout and later releases them. The
 * constructor looks up each of fifteen required views under source by id, casts it to the field's
 * type and stores it on the holder. Utils.findRequiredViewAsType throws when a view is missing,
 * and the quoted field description goes into that error. unbind reverses the work by nulling every
 * field.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class MyVideoAdapter$SViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is non-null from construction until unbind, and null afterwards marks
   * the binding as cleared.
   */
  private MyVideoAdapter.SViewHolder target;

  /**
   * source must be the holder's row view, since every id is searched beneath it. Any view field
   * added to the holder needs a matching lookup here and a matching null in unbind.
   */
  public MyVideoAdapter$SViewHolder_ViewBinding(MyVideoAdapter.SViewHolder target, View source) {
    this.target = target;

    target.ivHeadVideo = Utils.findRequiredViewAsType(source, R.id.iv_head_video, "field 'ivHeadVideo'", CircleImageView.class);
    target.tvNameVideo = Utils.findRequiredViewAsType(source, R.id.tv_name_video, "field 'tvNameVideo'", TextView.class);
    target.tvMotorcycleVideo = Utils.findRequiredViewAsType(source, R.id.tv_motorcycle_video, "field 'tvMotorcycleVideo'", TextView.class);
    target.ivDelVideo = Utils.findRequiredViewAsType(source, R.id.iv_del_video, "field 'ivDelVideo'", ImageView.class);
    target.tvContentVideo = Utils.findRequiredViewAsType(source, R.id.tv_content_video, "field 'tvContentVideo'", TextView.class);
    target.ivMaster = Utils.findRequiredViewAsType(source, R.id.iv_master_my_video, "field 'ivMaster'", ImageView.class);
    target.ivMasterBack = Utils.findRequiredViewAsType(source, R.id.iv_master_my_video_back, "field 'ivMasterBack'", ImageView.class);
    target.tvMessageVideo = Utils.findRequiredViewAsType(source, R.id.tv_message_video, "field 'tvMessageVideo'", TextView.class);
    target.ivLikeBuck = Utils.findRequiredViewAsType(source, R.id.iv_like_buck, "field 'ivLikeBuck'", ImageView.class);
    target.tvQuantityVideo = Utils.findRequiredViewAsType(source, R.id.tv_quantity_video, "field 'tvQuantityVideo'", TextView.class);
    target.ivInformationBuck = Utils.findRequiredViewAsType(source, R.id.iv_information_buck, "field 'ivInformationBuck'", ImageView.class);
    target.tvCountVideo = Utils.findRequiredViewAsType(source, R.id.tv_count_video, "field 'tvCountVideo'", TextView.class);
    target.tvMasterMy = Utils.findRequiredViewAsType(source, R.id.tv_master_my_video, "field 'tvMasterMy'", TextView.class);
    target.rllt_video = Utils.findRequiredViewAsType(source, R.id.rllt_video, "field 'rllt_video'", RelativeLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyVideoAdapter.SViewHolder target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared, so this binding no longer
    // keeps the holder reachable.
    this.target = null;

    target.ivHeadVideo = null;
    target.tvNameVideo = null;
    target.tvMotorcycleVideo = null;
    target.ivDelVideo = null;
    target.tvContentVideo = null;
    target.ivMaster = null;
    target.ivMasterBack = null;
    target.tvMessageVideo = null;
    target.ivLikeBuck = null;
    target.tvQuantityVideo = null;
    target.ivInformationBuck = null;
    target.tvCountVideo = null;
    target.tvMasterMy = null;
    target.rllt_video = null;
    target.ivVip = null;
  }
}
