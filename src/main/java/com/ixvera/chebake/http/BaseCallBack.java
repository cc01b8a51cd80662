package com.ixvera.chebake.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * Result of a BaseOkHttpClient request, delivered on the main thread: onSuccess for code 1 with
 * the envelope's data as JSON text, onError for any other code, onFailure when the call fails.
 */
public interface BaseCallBack<T> {

    /**
     * BaseOkHttpClient always passes String here: the data as JSON text, "{}" when the envelope
     * has none.
     */
    void onSuccess(T data, String msg);

    void onError(int code, String msg);

    void onFailure(Call call, IOException e);
}
