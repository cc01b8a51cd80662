/*
 * Connects one MyDynamicAdapter.SViewHolder to the views of its row. The constructor looks up
 * thirteen views by id under the given source view and stores each in the holder's matching field,
 * and unbind sets those same fields back to null. Unbinding works once: it nulls the stored
 * target, so a second call throws IllegalStateException. The holder's view fields stay empty until
 * this constructor has run, because nothing else fills them.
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

public class MyDynamicAdapter$SViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and the first unbind clears it, and unbind treats
   * a null value as already cleared.
   */
  private MyDynamicAdapter.SViewHolder target;

  public MyDynamicAdapter$SViewHolder_ViewBinding(MyDynamicAdapter.SViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names the quoted field when the
    // id is not under source or the view has another class. The item layout must therefore contain
    // every id listed here with the matching view type.
    target.ivHeadBuck = Utils.findRequiredViewAsType(source, R.id.iv_head_buck, "field 'ivHeadBuck'", CircleImageView.class);
    target.tvNameBuck = Utils.findRequiredViewAsType(source, R.id.tv_name_buck, "field 'tvNameBuck'", TextView.class);
    target.tvMotorcycleBuck = Utils.findRequiredViewAsType(source, R.id.tv_motorcycle_buck, "field 'tvMotorcycleBuck'", TextView.class);
    target.ivDeleteBuck = Utils.findRequiredViewAsType(source, R.id.iv_delete_buck, "field 'ivDeleteBuck'", ImageView.class);
    target.tvContentBuck = Utils.findRequiredViewAsType(source, R.id.tv_content_buck, "field 'tvContentBuck'", TextView.class);
    target.photosRecycler = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos, "field 'photosRecycler'", RecyclerView.class);
    target.tvMessageBuck = Utils.findRequiredViewAsType(source, R.id.tv_message_buck, "field 'tvMessageBuck'", TextView.class);
    target.ivLikeBuck = Utils.findRequiredViewAsType(source, R.id.iv_like_buck, "field 'ivLikeBuck'", ImageView.class);
    target.tvQuantityBuck = Utils.findRequiredViewAsType(source, R.id.tv_quantity_buck, "field 'tvQuantityBuck'", TextView.class);
    target.ivInformationBuck = Utils.findRequiredViewAsType(source, R.id.iv_information_buck, "field 'ivInformationBuck'", ImageView.class);
    target.tvCountBuck = Utils.findRequiredViewAsType(source, R.id.tv_count_buck, "field 'tvCountBuck'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the holder into a local first, so the fields can still be cleared after this.target is
    // set to null.
    MyDynamicAdapter.SViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views.
    target.ivHeadBuck = null;
    target.tvNameBuck = null;
    target.tvMotorcycleBuck = null;
    target.ivDeleteBuck = null;
    target.tvContentBuck = null;
    target.photosRecycler = null;
    target.tvMessageBuck = null;
    target.ivLikeBuck = null;
    target.tvQuantityBuck = null;
    target.ivInformationBuck = null;
    target.tvCountBuck = null;
    target.ivVip = null;
    target.ivSex = null;
  }
}
