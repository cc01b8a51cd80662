package com.ixvera.chebake.utils.cache;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * The video cache: the urls whose videos are cached, by being preloaded or played. Video bytes
 * are not fetched here, so only the urls are kept.
 */
public class ProxyVideoCacheManager {

    /**
     * A set, so caching a url twice keeps one entry. It is held only in memory.
     */
    private static final Set<String> sCachedUrls = new HashSet<>();

    static void cache(String url) {
        sCachedUrls.add(url);
    }

    /**
     * context is not used.
     */
    public static void clearAllCache(Context context) {
        sCachedUrls.clear();
    }
}
