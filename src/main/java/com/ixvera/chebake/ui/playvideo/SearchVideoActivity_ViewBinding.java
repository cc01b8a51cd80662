/*
 * Connects SearchVideoActivity to its layout. The constructor looks up the three views the
 * activity needs by id and fills its fields. It also routes clicks on the back and clean views to
 * onViewClicked. Those two views are kept in fields so unbind can remove their listeners; unbind
 * then clears every field and may run only once.
 */
package com.ixvera.chebake.ui.playvideo;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class SearchVideoActivity_ViewBinding implements Unbinder {
  private SearchVideoActivity target;

  private View viewBack;

  private View viewClean;

  public SearchVideoActivity_ViewBinding(SearchVideoActivity target) {
    // With no explicit root, the window's decor view is used as the view tree to search.
    this(target, target.getWindow().getDecorView());
  }

  public SearchVideoActivity_ViewBinding(final SearchVideoActivity target, View source) {
    this.target = target;

    View view;
    target.rlHotSearch = Utils.findRequiredViewAsType(source, R.id.rl_hot_search, "field 'rlHotSearch'", RecyclerView.class);
    target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvSearchHistory'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clean, "method 'onViewClicked'");
    viewClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchVideoActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHotSearch = null;
    target.rvSearchHistory = null;
    target.etSearch = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClean.setOnClickListener(null);
    viewClean = null;
  }
}
