/*
 * Shows past search keywords, one string per row, using item_search_history or a layout the caller
 * gives. It registers the delete icon and the keyword text as child click targets, so the owner's
 * child click listener can tell which one was tapped.
 */
package com.ixvera.chebake.adapter;

import com.ixvera.chebake.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchHistoryAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter() {
        super(R.layout.item_search_history);
        addChildClickViewIds(R.id.iv_delete, R.id.tv_key);
    }

    public SearchHistoryAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_delete, R.id.tv_key);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_key, item);

        addChildClickViewIds(R.id.iv_delete, R.id.tv_key);
    }
}
