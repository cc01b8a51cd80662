/*
 * Binds TagsBean items to tag chips whose text colour and background reflect the item's select
 * flag, which SelectVideoTabActivity toggles on tap and reads when collecting the result.
 */
package com.tencent.liteav.demo.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.liteav.demo.R;
import com.tencent.liteav.demo.bean.TagsBean;

public class SelectTabAdapter extends BaseQuickAdapter<TagsBean, BaseViewHolder> {
    public SelectTabAdapter(int item_select_tab_layout) {
        super(item_select_tab_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagsBean item) {
        // Both branches set text, colour and background, so a recycled chip never keeps the look
        // of the previously bound tag; selected chips get #111111 text on bg_yellow_tag, others
        // #FFFFFF text on bg_tag.
        if (item.isSelect()){
            helper.setText(R.id.tv_video_tab_name, item.getLabelName());
            helper.setTextColor(R.id.tv_video_tab_name, Color.parseColor("#111111"));
            helper.setBackgroundResource(R.id.tv_video_tab_name, R.drawable.bg_yellow_tag);
        }else{
            helper.setText(R.id.tv_video_tab_name, item.getLabelName());
            helper.setTextColor(R.id.tv_video_tab_name, Color.parseColor("#FFFFFF"));
            helper.setBackgroundResource(R.id.tv_video_tab_name, R.drawable.bg_tag);
        }
    }
}
