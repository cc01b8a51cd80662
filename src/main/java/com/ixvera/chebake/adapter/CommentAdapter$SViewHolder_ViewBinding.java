/*
 * Binds the three view fields of CommentAdapter.SViewHolder to their views in a comment row and
 * clears them on unbind. ButterKnife.bind in the holder's constructor finds this class by name,
 * and target stays non-null only while the holder is bound.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class CommentAdapter$SViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.SViewHolder target;

  public CommentAdapter$SViewHolder_ViewBinding(CommentAdapter.SViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes Butter Knife throw IllegalStateException,
    // naming the quoted field.
    target.ivHeadComment = Utils.findRequiredViewAsType(source, R.id.iv_head_comment, "field 'ivHeadComment'", CircleImageView.class);
    target.tvNameComment = Utils.findRequiredViewAsType(source, R.id.tv_name_comment, "field 'tvNameComment'", TextView.class);
    target.tvMotorcycleComment = Utils.findRequiredViewAsType(source, R.id.tv_motorcycle_comment, "field 'tvMotorcycleComment'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.SViewHolder target = this.target;
    // A repeated unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadComment = null;
    target.tvNameComment = null;
    target.tvMotorcycleComment = null;
  }
}
