package com.ixvera.chebake.config;

/**
 * Shared keys: the first page number of paged lists, the SPUtils keys of the chosen car and
 * publishing options, and the Intent extra of the chosen visibility.
 */
public class CommonConfig {

    /**
     * Pages count from 1; a list is on its first page exactly when its page equals this.
     */
    public static final int PAGE_INIT = 1;

    /**
     * Stored values are read back by these names, so changing a key orphans what was saved under
     * it.
     */
    public static final String BRAND_ID = "brand_id";
    public static final String SERIES_ID = "series_id";
    public static final String MODEL_ID = "model_id";
    public static final String COLOR_ID = "color_id";
    public static final String AID = "aid";
    public static final String LOOK_PRIVACY = "look_privacy";
    public static final String CAN_LOOK = "can_look";
}
