/*
 * Ties each view field of a CollectDynamicAdapter.MyViewHolder to the child with the matching id
 * under a row's root view, and clears those fields again on unbind. The constructor looks up all
 * fourteen views with Utils.findRequiredViewAsType, which fails with the given field description
 * when an id is absent or the view has the wrong type. unbind nulls the same fields and may run
 * only once.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.chebake.widget.FlowLayout;
import com.ixvera.commoncore.widget.CircleImageView;

public class CollectDynamicAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private CollectDynamicAdapter.MyViewHolder target;

  /**
   * Runs on the UI thread with source as the inflated row. Each lookup checks the found view
   * against the field's declared type, so the layout must use those exact widget types under these
   * ids.
   */
  @UiThread
  public CollectDynamicAdapter$MyViewHolder_ViewBinding(CollectDynamicAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivHeadInterest = Utils.findRequiredViewAsType(source, R.id.iv_head_dynamic, "field 'ivHeadInterest'", CircleImageView.class);
    target.tvNameInterest = Utils.findRequiredViewAsType(source, R.id.tv_name_dynamic, "field 'tvNameInterest'", TextView.class);
    target.tvMotorcycleInterest = Utils.findRequiredViewAsType(source, R.id.tv_motorcycle_dynamic, "field 'tvMotorcycleInterest'", TextView.class);
    target.ivCollectInterest = Utils.findRequiredViewAsType(source, R.id.iv_collect_dynamic, "field 'ivCollectInterest'", ImageView.class);
    target.flInterest = Utils.findRequiredViewAsType(source, R.id.fl_dynamic, "field 'flInterest'", FlowLayout.class);
    target.tvContentInterest = Utils.findRequiredViewAsType(source, R.id.tv_content_dynamic, "field 'tvContentInterest'", TextView.class);
    target.angv = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos_dynamic, "field 'angv'", RecyclerView.class);
    target.tvMessageInterest = Utils.findRequiredViewAsType(source, R.id.tv_message_dynamic, "field 'tvMessageInterest'", TextView.class);
    target.ivLikeInterest = Utils.findRequiredViewAsType(source, R.id.iv_like_dynamic, "field 'ivLikeInterest'", ImageView.class);
    target.tvQuantityInterest = Utils.findRequiredViewAsType(source, R.id.tv_quantity_dynamic, "field 'tvQuantityInterest'", TextView.class);
    target.ivInformationInterest = Utils.findRequiredViewAsType(source, R.id.iv_information_dynamic, "field 'ivInformationInterest'", ImageView.class);
    target.tvCountInterest = Utils.findRequiredViewAsType(source, R.id.tv_count_dynamic, "field 'tvCountInterest'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
  }

  /**
   * Callable once: a second call finds target already null and throws IllegalStateException.
   * Overriding code must call this method too.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectDynamicAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views, so a later read of any
    // of them gets null.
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
