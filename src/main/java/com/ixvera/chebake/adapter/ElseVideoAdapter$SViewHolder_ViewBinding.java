/*
 * Connects each view field of an ElseVideoAdapter row holder to its view in the inflated row, and
 * clears those fields again when the row is released. The constructor fills all twelve fields from
 * the source view. unbind may run only once, and it drops both the holder reference and every
 * field.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class ElseVideoAdapter$SViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null after unbind, which is how a second unbind is detected.
   */
  private ElseVideoAdapter.SViewHolder target;

  public ElseVideoAdapter$SViewHolder_ViewBinding(ElseVideoAdapter.SViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class,
    // and the quoted field name goes into that error message. ivHeadVideo is cast to the
    // CircleImageView widget, and the others to plain TextView or ImageView.
    target.ivHeadVideo = Utils.findRequiredViewAsType(source, R.id.iv_head_video, "field 'ivHeadVideo'", CircleImageView.class);
    target.tvNameVideo = Utils.findRequiredViewAsType(source, R.id.tv_name_video, "field 'tvNameVideo'", TextView.class);
    target.tvMotorcycleVideo = Utils.findRequiredViewAsType(source, R.id.tv_motorcycle_video, "field 'tvMotorcycleVideo'", TextView.class);
    target.ivCollectVideo = Utils.findRequiredViewAsType(source, R.id.iv_collect_video, "field 'ivCollectVideo'", ImageView.class);
    target.tvContentVideo = Utils.findRequiredViewAsType(source, R.id.tv_content_video, "field 'tvContentVideo'", TextView.class);
    target.ivMaster = Utils.findRequiredViewAsType(source, R.id.iv_master_my_video, "field 'ivMaster'", ImageView.class);
    target.tvMessageVideo = Utils.findRequiredViewAsType(source, R.id.tv_message_video, "field 'tvMessageVideo'", TextView.class);
    target.ivLikeBuck = Utils.findRequiredViewAsType(source, R.id.iv_like_buck, "field 'ivLikeBuck'", ImageView.class);
    target.tvQuantityVideo = Utils.findRequiredViewAsType(source, R.id.tv_quantity_video, "field 'tvQuantityVideo'", TextView.class);
    target.ivInformationBuck = Utils.findRequiredViewAsType(source, R.id.iv_information_buck, "field 'ivInformationBuck'", ImageView.class);
    target.tvCountVideo = Utils.findRequiredViewAsType(source, R.id.tv_count_video, "field 'tvCountVideo'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    ElseVideoAdapter.SViewHolder target = this.target;
    // A second call finds target null and throws, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer points at the row's views.
    target.ivHeadVideo = null;
    target.tvNameVideo = null;
    target.tvMotorcycleVideo = null;
    target.ivCollectVideo = null;
    target.tvContentVideo = null;
    target.ivMaster = null;
    target.tvMessageVideo = null;
    target.ivLikeBuck = null;
    target.tvQuantityVideo = null;
    target.ivInformationBuck = null;
    target.tvCountVideo = null;
    target.ivVip = null;
  }
}
