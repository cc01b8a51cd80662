package com.ixvera.chebake.bean;

import com.tencent.liteav.demo.bean.AreaBean;

/**
 * A city in the province/city/area picker, with its centre as text.
 */
public class CityBean extends AreaBean {

    /**
     * Latitude and longitude are text, so callers must parse them and handle empty or malformed
     * values.
     */
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
