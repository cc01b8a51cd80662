/*
 * Connects VipLabelActivity's four bound fields to their views and sends clicks on the back icon
 * and the add button to onViewClicked. The constructor looks up each view and keeps the two
 * clickable ones. unbind clears the fields and listeners, and it may run only once.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class VipLabelActivity_ViewBinding implements Unbinder {
  private VipLabelActivity target;

  private View backLabelView;
  private View addButtonView;

  public VipLabelActivity_ViewBinding(VipLabelActivity target) {
    // Searches the window's decor view, so this constructor has to run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public VipLabelActivity_ViewBinding(final VipLabelActivity target, View source) {
    this.target = target;
    View backView;
    // findRequiredView throws if the layout lacks this id; the message names the field and method
    // that needed it.
    backView = Utils.findRequiredView(source, R.id.iv_back_label,
            "field 'ivBackLabel' and method 'onViewClicked'");
    target.ivBackLabel = Utils.castView(backView, R.id.iv_back_label,
            "field 'ivBackLabel'", ImageView.class);
    backLabelView = backView;
    // The debouncing listener filters out rapid repeated clicks before it delegates to the
    // activity.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search,
            "field 'etSearch'", EditText.class);
    View addView;
    addView = Utils.findRequiredView(source, R.id.btnAdd,
            "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(addView, R.id.btnAdd,
            "field 'btnAdd'", Button.class);
    addButtonView = addView;
    addView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history,
            "field 'rvSearchHistory'", androidx.recyclerview.widget.RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipLabelActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBackLabel = null;
    target.etSearch = null;
    target.btnAdd = null;
    target.rvSearchHistory = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    backLabelView.setOnClickListener(null);
    backLabelView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
