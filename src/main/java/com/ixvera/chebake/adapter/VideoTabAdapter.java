/*
 * Shows each String as the text of a tag row. The no-argument constructor uses
 * item_video_tab_layout; the other constructor accepts any layout that contains tv_tag_name.
 */
package com.ixvera.chebake.adapter;

import com.ixvera.chebake.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VideoTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public VideoTabAdapter() {
        super(R.layout.item_video_tab_layout);
    }

    public VideoTabAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tag_name, item);
    }
}
