package com.ixvera.chebake.utils.cache;

import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Preloads the videos of the pages next to the one playing, into the video cache
 * ({@link ProxyVideoCacheManager}). Tasks are kept by url with their list position; they run
 * while the list is idle and wait while it scrolls. The bytes are not fetched, so running a task
 * records its url as cached.
 */
public class PreloadManager {

    private static PreloadManager sPreloadManager;

    /**
     * Insertion order is kept, so resumePreload caches tasks in the order they were added.
     * Re-adding a url updates its position but keeps its place.
     */
    private final Map<String, Integer> mPreloadTasks = new LinkedHashMap<>();
    private boolean mIsStartPreload = true;

    /**
     * context is not used. One shared instance is created without synchronization.
     */
    public static PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            sPreloadManager = new PreloadManager();
        }
        return sPreloadManager;
    }

    public void addPreloadTask(String rawUrl, int position) {
        if (TextUtils.isEmpty(rawUrl)) {
            return;
        }
        mPreloadTasks.put(rawUrl, position);
        // While paused, a task is only recorded. resumePreload caches it later if it lies ahead of
        // the idle position.
        if (mIsStartPreload) {
            ProxyVideoCacheManager.cache(rawUrl);
        }
    }

    public void removePreloadTask(String rawUrl) {
        mPreloadTasks.remove(rawUrl);
    }

    public void removeAllPreloadTask() {
        mPreloadTasks.clear();
    }

    /**
     * The list is scrolling: tasks wait.
     */
    public void pausePreload(int position, boolean isReverseScroll) {
        // position and direction are not used when pausing.
        mIsStartPreload = false;
    }

    /**
     * The list is idle at position: the tasks ahead of it in the scroll direction run.
     */
    public void resumePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = true;
        for (Map.Entry<String, Integer> task : mPreloadTasks.entrySet()) {
            // Forward runs the tasks after position, reverse the tasks before it; position itself
            // is skipped. For example, idle at 5 with tasks 3, 4, 6, 7: forward runs 6 and 7,
            // reverse runs 3 and 4. Tasks stay in the map after running.
            if (isReverseScroll ? task.getValue() < position : task.getValue() > position) {
                ProxyVideoCacheManager.cache(task.getKey());
            }
        }
    }

    /**
     * The url to play rawUrl from. Its preload task ends, and the video is cached as it plays.
     * There is no local cache server, so the url stays the same.
     */
    public String getPlayUrl(String rawUrl) {
        mPreloadTasks.remove(rawUrl);
        ProxyVideoCacheManager.cache(rawUrl);
        return rawUrl;
    }
}
