/*
 * Binds each CarTypeBean to a single-text row, writing its series name into the tv_city view of
 * the given item layout; no index header is used here.
 */
package com.tencent.liteav.demo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.liteav.demo.R;
import com.tencent.liteav.demo.bean.CarTypeBean;

import java.util.List;

public class SelectCarAdapter2 extends BaseQuickAdapter<CarTypeBean, BaseViewHolder> {

    public SelectCarAdapter2(int layoutResId, @Nullable List<CarTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeBean item) {
        helper.setText(R.id.tv_city,item.getSeries());
    }
}
