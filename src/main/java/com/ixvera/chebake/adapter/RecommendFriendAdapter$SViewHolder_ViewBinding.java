package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

/**
 * Binds all eight views of the friend row, including buttons this adapter never sets, because the
 * layout provides them.
 */
public class RecommendFriendAdapter$SViewHolder_ViewBinding implements Unbinder {
  private RecommendFriendAdapter.SViewHolder target;

  /**
   * Each required lookup throws if the layout lacks the id or holds another view type. Every
   * listed id must therefore stay in the layout.
   */
  public RecommendFriendAdapter$SViewHolder_ViewBinding(RecommendFriendAdapter.SViewHolder target,
      View source) {
    this.target = target;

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
    RecommendFriendAdapter.SViewHolder target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view references are nulled so the holder no longer keeps the row's views alive.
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
