/*
 * Binds CarSeriesBean rows, showing the brand and a first-letter index header that appears only on
 * items flagged with showIndex.
 */
package com.tencent.liteav.demo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.liteav.demo.R;
import com.tencent.liteav.demo.bean.CarSeriesBean;

import java.util.List;

public class SelectCarAdapter extends BaseQuickAdapter<CarSeriesBean, BaseViewHolder> {

    public SelectCarAdapter(int layoutResId, @Nullable List<CarSeriesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSeriesBean item) {
        helper.setText(R.id.tv_pinyin,item.getFirst_letter());
        helper.setText(R.id.tv_city,item.getBrand());
        // The header is hidden first and only re-shown for flagged items, because recycled row
        // views would otherwise keep the visibility left by a previous item.
        helper.setGone(R.id.tv_pinyin,true);
        if (item.isShowIndex()) helper.setGone(R.id.tv_pinyin,false);
    }
}
