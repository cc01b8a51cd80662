package com.ixvera.chebake.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands data (such as the video list a player screen opens on) from one screen to the next in
 * memory, by key, instead of through the Intent.
 */
public class VideoListDataHolder {

    /**
     * Creation is not synchronized, so a single instance holds only when called from one thread.
     */
    private static VideoListDataHolder sInstance;

    private final Map<String, Object> mData = new HashMap<>();

    public static VideoListDataHolder getInstance() {
        if (sInstance == null) {
            sInstance = new VideoListDataHolder();
        }
        return sInstance;
    }

    public void setData(String key, Object data) {
        // An entry stays until the same key is set again. Nothing here removes entries, so held
        // data lives as long as the process.
        mData.put(key, data);
    }

    /**
     * Returns null when nothing was set under the key.
     */
    public Object getData(String key) {
        return mData.get(key);
    }
}
