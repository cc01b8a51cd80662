/*
 * Shows each hot-search string as the text of the tv_key view in one list row.
 */
package com.ixvera.chebake.adapter;

import androidx.annotation.NonNull;

import com.ixvera.chebake.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HotSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HotSearchAdapter() {
        super(R.layout.item_hot_search);
    }

    /**
     * Takes another row layout; convert still writes each string into that layout's tv_key view.
     */
    public HotSearchAdapter(int i) {
        super(i);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_key,s);
    }
}
