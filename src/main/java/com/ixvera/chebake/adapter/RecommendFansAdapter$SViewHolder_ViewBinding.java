/*
 * Binds the five row views of a RecommendFansAdapter.SViewHolder from its row view, and later
 * clears them. The constructor finds each view by id in the source view and writes it into the
 * matching holder field. unbind nulls those fields and drops the target reference.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class RecommendFansAdapter$SViewHolder_ViewBinding implements Unbinder {
  private RecommendFansAdapter.SViewHolder target;

  /**
   * Each lookup is required. If an id is missing from the source view or the view has another
   * type, Utils throws, and the quoted string names the field in that error.
   */
  public RecommendFansAdapter$SViewHolder_ViewBinding(RecommendFansAdapter.SViewHolder target,
      View source) {
    this.target = target;

    target.ivHeadAttention = Utils.findRequiredViewAsType(source, R.id.iv_head_attention, "field 'ivHeadAttention'", CircleImageView.class);
    target.tvNameAttention = Utils.findRequiredViewAsType(source, R.id.tv_name_attention, "field 'tvNameAttention'", TextView.class);
    target.tvMotorcycleAttention = Utils.findRequiredViewAsType(source, R.id.tv_motorcycle_attention, "field 'tvMotorcycleAttention'", TextView.class);
    target.tvTimeAttention = Utils.findRequiredViewAsType(source, R.id.tv_time_attention, "field 'tvTimeAttention'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", Button.class);
  }

  @Override
  public void unbind() {
    RecommendFansAdapter.SViewHolder target = this.target;
    // Because target is cleared first, a second unbind call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadAttention = null;
    target.tvNameAttention = null;
    target.tvMotorcycleAttention = null;
    target.tvTimeAttention = null;
    target.btnFollow = null;
  }
}
