/*
 * A list item for a sectioned adapter: each instance is either a header carrying classifyName or a
 * content row carrying a MonthsBean, and isHeader tells the adapter which.
 */
package com.ixvera.chebake.bean;

import com.ixvera.commoncore.utils.StringUtils;
import com.chad.library.adapter.base.entity.JSectionEntity;

public class ClassifyRightBean extends JSectionEntity {
    private String classifyName;

    private ImagesBean.MonthsBean bean;

    public ClassifyRightBean(String classifyName, ImagesBean.MonthsBean bean) {
        this.classifyName = classifyName;
        this.bean = bean;
    }

    public String getClassifyName() {
        return classifyName;
    }


    public ImagesBean.MonthsBean getBean() {
        return bean;
    }


    /**
     * if return true, it is a header view
     * 如果有二级列表，必须实现这个方法，.不然adapter 不知道当前的item 是哪个
     */
    @Override
    public boolean isHeader() {
        // Any non-empty name makes the item a header, so content rows must be created with a name
        // that StringUtils.isEmpty treats as empty.
        return !StringUtils.isEmpty(classifyName);
    }
}
