/*
 * Holds one car series entry (id, series name, first letter and an index-display flag) and exposes
 * the series name as its picker-view text.
 */
package com.tencent.liteav.demo.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class CarTypeBean implements IPickerViewData {

    private int series_id;
    private String series;
    private String first_letter;
    private boolean showIndex;

    public boolean isShowIndex() {
        return showIndex;
    }

    public void setShowIndex(boolean showIndex) {
        this.showIndex = showIndex;
    }

    /**
     * The picker library reads this to label the entry, so the picker shows the same value as
     * getSeries, including null when series is unset.
     */
    @Override
    public String getPickerViewText() {
        return series;
    }

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getFirst_letter() {
        return first_letter;
    }

    public void setFirst_letter(String first_letter) {
        this.first_letter = first_letter;
    }
}
