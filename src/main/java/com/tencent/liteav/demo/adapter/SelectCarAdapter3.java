/*
 * Binds each CarModelBean to a single-text row, writing its model name into the tv_city view of
 * the given item layout; nothing else in the row is set.
 */
package com.tencent.liteav.demo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.liteav.demo.R;
import com.tencent.liteav.demo.bean.CarModelBean;

import java.util.List;

public class SelectCarAdapter3 extends BaseQuickAdapter<CarModelBean, BaseViewHolder> {

    public SelectCarAdapter3(int layoutResId, @Nullable List<CarModelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarModelBean item) {
        helper.setText(R.id.tv_city,item.getModel_name());
    }
}
