package com.ixvera.chebake.bean;

import com.tencent.liteav.demo.bean.AreaBean;

/**
 * A province in the province/city/area picker.
 */
public class ProvinceBean extends AreaBean {
}
