package com.ixvera.chebake.utils;

import android.content.Context;
import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

/**
 * The device position for screens that send it with a request: AMap's last fix, or, when AMap
 * has none, the position stored under the SPUtils keys "latitude"/"longitude" (0,0 if none).
 */
public class LocationUtils {

    private static LocationUtils instance;
    private final Context context;
    private final AMapLocationClient client;

    private LocationUtils(Context context) {
        // The application context is kept, so the singleton holds no activity. The first caller's
        // context fixes it for all later calls.
        this.context = context.getApplicationContext();
        client = new AMapLocationClient(this.context);
    }

    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    /**
     * Never null.
     */
    public Location showLocation() {
        // Only the last fix. This class never starts the client, so this is null unless AMap
        // located elsewhere.
        AMapLocation last = client.getLastKnownLocation();
        if (last != null && last.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            return last;
        }
        Location stored = new Location("stored");
        // Stored as strings. The "0.00" default gives 0.0 when nothing was saved.
        stored.setLatitude(Double.parseDouble((String) SPUtils.getInstance().get(context, "latitude", "0.00")));
        stored.setLongitude(Double.parseDouble((String) SPUtils.getInstance().get(context, "longitude", "0.00")));
        return stored;
    }
}
