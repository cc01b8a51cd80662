package com.ixvera.chebake.bean;

import com.tencent.liteav.demo.bean.CarModelBean;

/**
 * A car model (model_id, model_name) as the issue popup lists it: the same item as the car
 * picker's {@code CarModelBean}. Not the series bean of the car picker, which is also named CarTypeBean.
 */
public class CarTypeBean extends CarModelBean {
}
