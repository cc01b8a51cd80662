package com.ixvera.chebake.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Reverse geocoding of a position to its city name, through the platform Geocoder (Chinese
 * names). Without a geocoding service on the device (as on the test host, unless a result is set
 * there), or for a position it cannot place, the answer is an empty string.
 */
public class GetAddressUtil {

    private final Context context;

    public GetAddressUtil(Context context) {
        this.context = context;
    }

    /**
     * The city (locality) at the position, e.g. "北京市".
     */
    public String getAddress(Double longitude, Double latitude) {
        try {
            // Geocoder takes latitude first, the reverse of this method's order. Only the first
            // match is used. The call blocks while the service answers.
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                return addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            // An I/O failure gives "", like no match.
            e.printStackTrace();
        }
        return "";
    }
}
