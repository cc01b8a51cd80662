package com.tencent.liteav.demo.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A place in the province/city/area picker; the picker shows its name.
 */
public class AreaBean implements IPickerViewData {

    private String id;
    private String name;

    @Override
    public String getPickerViewText() {
        // The picker shows the name; id is not shown.
        return name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
