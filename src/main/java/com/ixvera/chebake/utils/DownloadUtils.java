/*
 * Builds an OkHttp request from the URL, picks a target file in the app's download folder, then
 * streams the response into it while reporting percent progress. An invalid URL is reported at
 * once, before onStart. A network error, a non-success status, a missing body or a write error
 * each reports "下载失败". Only a write error also deletes the file.
 */
package com.ixvera.chebake.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file over HTTP into the app's download folder. The listener hears the start on the
 * calling thread; progress (percent), the saved path and failures come on the download thread.
 */
public class DownloadUtils {

    private final Context mContext;
    /**
     * Each DownloadUtils has its own client; the instances share nothing.
     */
    private final OkHttpClient mClient = new OkHttpClient();

    public DownloadUtils(Context context) {
        mContext = context;
    }

    public void downloadFile(String url, DownloadListener listener) {
        Request request;
        try {
            // OkHttp's builder rejects malformed or non-http(s) URLs with
            // IllegalArgumentException, which is caught here.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onFailure("下载地址无效");
            return;
        }
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            // getExternalFilesDir returns null when external storage is unavailable, so the
            // fallback is a Download folder under internal files.
            dir = new File(mContext.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (name != null) {
            // Keeps only the last name part and rejects empty, "." and "..", so the file cannot
            // land outside dir; for example, ".../x/app.apk?v=1" gives "app.apk".
            name = new File(name).getName();
            if (name.isEmpty() || name.equals(".") || name.equals("..")) {
                name = null;
            }
        }
        // With no usable name a timestamped name is used; a file that already has the chosen name
        // is overwritten.
        File file = new File(dir, name == null ? "download_" + System.currentTimeMillis() : name);
        listener.onStart();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure("下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early failure
                // return.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        listener.onFailure("下载失败");
                        return;
                    }
                    save(body, file, listener);
                } catch (IOException e) {
                    // The partial file is removed, so a failed download leaves no truncated file
                    // behind.
                    file.delete();
                    listener.onFailure("下载失败");
                    return;
                }
                // onFinish is reached only when save returned without throwing.
                listener.onFinish(file.getAbsolutePath());
            }
        });
    }

    private static void save(ResponseBody body, File file, DownloadListener listener) throws IOException {
        // Needed for the internal fallback folder, which may not exist yet.
        file.getParentFile().mkdirs();
        // contentLength is -1 when the server sends no length, which turns off progress inside the
        // loop.
        long total = body.contentLength();
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                // Progress is reported only when the whole percent changes; for 40,000 bytes in
                // full 8192-byte reads it reports 20, 40, 61, 81 and 100.
                if (total > 0 && (int) (done * 100 / total) != lastPercent) {
                    lastPercent = (int) (done * 100 / total);
                    listener.onProgress(lastPercent);
                }
            }
        }
        // Without a length the only progress known is the end.
        if (lastPercent != 100) {
            listener.onProgress(100);
        }
    }

    public interface DownloadListener {
        void onStart();

        /**
         * The value passed is a percent from 0 to 100.
         */
        void onProgress(int currentLength);

        void onFinish(String localPath);

        void onFailure(String erroInfo);
    }
}
