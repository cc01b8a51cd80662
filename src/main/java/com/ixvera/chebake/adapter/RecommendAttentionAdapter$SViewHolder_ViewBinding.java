/*
 * Binds the five view fields of a recommended-user row holder to views looked up by id in the row,
 * and nulls them again on unbind. The constructor fills every field before returning. unbind works
 * once per binding and throws on a second call because target is already null.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class RecommendAttentionAdapter$SViewHolder_ViewBinding implements Unbinder {
  private RecommendAttentionAdapter.SViewHolder target;

  public RecommendAttentionAdapter$SViewHolder_ViewBinding(RecommendAttentionAdapter.SViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another type, so a layout
    // that lacks one of these ids fails at binding.
    target.ivHeadAttention = Utils.findRequiredViewAsType(source, R.id.iv_head_attention, "field 'ivHeadAttention'", CircleImageView.class);
    target.tvNameAttention = Utils.findRequiredViewAsType(source, R.id.tv_name_attention, "field 'tvNameAttention'", TextView.class);
    target.tvMotorcycleAttention = Utils.findRequiredViewAsType(source, R.id.tv_motorcycle_attention, "field 'tvMotorcycleAttention'", TextView.class);
    target.tvTimeAttention = Utils.findRequiredViewAsType(source, R.id.tv_time_attention, "field 'tvTimeAttention'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", Button.class);
  }

  @Override
  public void unbind() {
    RecommendAttentionAdapter.SViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadAttention = null;
    target.tvNameAttention = null;
    target.tvMotorcycleAttention = null;
    target.tvTimeAttention = null;
    target.btnFollow = null;
  }
}
