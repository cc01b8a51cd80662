/*
 * Connects each view field of CollectVideoAdapter.ViewHolder to its view in an inflated row, and
 * releases those references again. ButterKnife.bind in the holder's constructor finds this class
 * by the holder's class name with _ViewBinding appended, then calls the constructor, which assigns
 * all fourteen fields. unbind sets the same fields back to null. The target reference is the only
 * state, and it records whether the bindings are still live.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.chebake.widget.FlowLayout;
import com.ixvera.commoncore.widget.CircleImageView;

public class CollectVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how unbind detects a second
   * call.
   */
  private CollectVideoAdapter.ViewHolder target;

  public CollectVideoAdapter$ViewHolder_ViewBinding(CollectVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. Butter Knife
    // throws an IllegalStateException, with the quoted field name in its message, if the id is
    // missing or the view has another type.
    target.ivHeadInterest = Utils.findRequiredViewAsType(source, R.id.iv_head_collectvideo, "field 'ivHeadInterest'", CircleImageView.class);
    target.tvNameInterest = Utils.findRequiredViewAsType(source, R.id.tv_name_collectvideo, "field 'tvNameInterest'", TextView.class);
    target.tvMotorcycleInterest = Utils.findRequiredViewAsType(source, R.id.tv_motorcycle_collectvideo, "field 'tvMotorcycleInterest'", TextView.class);
    target.ivCollectInterest = Utils.findRequiredViewAsType(source, R.id.iv_collect_collectvideo, "field 'ivCollectInterest'", ImageView.class);
    // flInterest is looked up by R.id.fl_dynamic rather than a _collectvideo id, so the row layout
    // must keep that id.
    target.flInterest = Utils.findRequiredViewAsType(source, R.id.fl_dynamic, "field 'flInterest'", FlowLayout.class);
    target.tvContentInterest = Utils.findRequiredViewAsType(source, R.id.tv_content_collectvideo, "field 'tvContentInterest'", TextView.class);
    target.tvMessageInterest = Utils.findRequiredViewAsType(source, R.id.tv_message_collectvideo, "field 'tvMessageInterest'", TextView.class);
    target.ivLikeInterest = Utils.findRequiredViewAsType(source, R.id.iv_like_collectvideo, "field 'ivLikeInterest'", ImageView.class);
    target.tvQuantityInterest = Utils.findRequiredViewAsType(source, R.id.tv_quantity_collectvideo, "field 'tvQuantityInterest'", TextView.class);
    target.ivInformationInterest = Utils.findRequiredViewAsType(source, R.id.iv_information_collectvideo, "field 'ivInformationInterest'", ImageView.class);
    target.iv_video_collect = Utils.findRequiredViewAsType(source, R.id.iv_video_collect, "field 'iv_video_collect'", ImageView.class);
    target.tvCountInterest = Utils.findRequiredViewAsType(source, R.id.tv_count_collectvideo, "field 'tvCountInterest'", TextView.class);
    target.rllyt_video = Utils.findRequiredViewAsType(source, R.id.rllyt_video, "field 'rllyt_video'", RelativeLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectVideoAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, and the local copy above is what the nulling below works on.
    this.target = null;

    // Nulling every view field drops the holder's references to the row's views, so any later use
    // of them sees null.
    target.ivHeadInterest = null;
    target.tvNameInterest = null;
    target.tvMotorcycleInterest = null;
    target.ivCollectInterest = null;
    target.flInterest = null;
    target.tvContentInterest = null;
    target.tvMessageInterest = null;
    target.ivLikeInterest = null;
    target.tvQuantityInterest = null;
    target.ivInformationInterest = null;
    target.iv_video_collect = null;
    target.tvCountInterest = null;
    target.rllyt_video = null;
    target.ivVip = null;
  }
}
