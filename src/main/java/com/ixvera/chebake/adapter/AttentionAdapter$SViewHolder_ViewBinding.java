/*
 * Binds an attention-list SViewHolder's eight view fields to the views with matching ids in the
 * inflated row, and unbind sets them back to null.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class AttentionAdapter$SViewHolder_ViewBinding implements Unbinder {
  private AttentionAdapter.SViewHolder target;

  public AttentionAdapter$SViewHolder_ViewBinding(AttentionAdapter.SViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the row or the view is not of the given
    // class. The quoted field name goes into that error message.
    target.ivHeadAttention = Utils.findRequiredViewAsType(source, R.id.iv_head_attention, "field 'ivHeadAttention'", CircleImageView.class);
    target.tvNameAttention = Utils.findRequiredViewAsType(source, R.id.tv_name_attention, "field 'tvNameAttention'", TextView.class);
    target.tvMotorcycleAttention = Utils.findRequiredViewAsType(source, R.id.tv_motorcycle_attention, "field 'tvMotorcycleAttention'", TextView.class);
    target.tvTimeAttention = Utils.findRequiredViewAsType(source, R.id.tv_time_attention, "field 'tvTimeAttention'", TextView.class);
    target.btnCollectAttention = Utils.findRequiredViewAsType(source, R.id.btn_collect_attention, "field 'btnCollectAttention'", Button.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", Button.class);
    target.btnAddfriends = Utils.findRequiredViewAsType(source, R.id.btn_addfriends, "field 'btnAddfriends'", Button.class);
    target.btnHuiguan = Utils.findRequiredViewAsType(source, R.id.btn_huiguan, "field 'btnHuiguan'", Button.class);
  }

  @Override
  public void unbind() {
    AttentionAdapter.SViewHolder target = this.target;
    // A binding can be cleared once only: the first unbind nulls target, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first marks the binding as cleared. The view fields are nulled
    // after that.
    this.target = null;

    target.ivHeadAttention = null;
    target.tvNameAttention = null;
    target.tvMotorcycleAttention = null;
    target.tvTimeAttention = null;
    target.btnCollectAttention = null;
    target.btnFollow = null;
    target.btnAddfriends = null;
    target.btnHuiguan = null;
  }
}
