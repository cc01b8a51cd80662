/*
 * Stand-in for the camera and the short-video recording SDK (LiteAV UGC), which are a device and
 * are not rebuilt. It captures no frames: a recording is the time between start and stop, and
 * stopping writes a small text file that describes the clip (its length and background music).
 */
package com.tencent.ugc;

import android.os.SystemClock;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Records clips between a minimum and a maximum length (milliseconds).
 */
public class VideoRecorder {

    private final int mMinDuration;
    private final int mMaxDuration;
    private long mStartTime = -1;
    private String mBackgroundMusic;

    public VideoRecorder(int minDuration, int maxDuration) {
        mMinDuration = minDuration;
        mMaxDuration = maxDuration;
    }

    public int getMaxDuration() {
        return mMaxDuration;
    }

    public void setBackgroundMusic(String url) {
        mBackgroundMusic = url;
    }

    public boolean isRecording() {
        return mStartTime >= 0;
    }

    public void startRecord() {
        mStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Ends the recording and writes it to file. Returns null, writing nothing, when the clip is
     * shorter than the minimum; a clip longer than the maximum is cut to it.
     */
    public File stopRecord(File file) throws IOException {
        long duration = Math.min(SystemClock.elapsedRealtime() - mStartTime, mMaxDuration);
        mStartTime = -1;
        if (duration < mMinDuration) {
            return null;
        }
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            writer.write("duration=" + duration + "\nbgm=" + (mBackgroundMusic == null ? "" : mBackgroundMusic) + "\n");
        }
        return file;
    }
}
