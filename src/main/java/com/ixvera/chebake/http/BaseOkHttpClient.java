/*
 * Sends every request through one shared OkHttpClient and turns each answer into a BaseCallBack
 * call on the main thread. build() wraps the Builder. enqueue and enqueueNoDialog both call send,
 * which adds the session headers and queues the call. The body is read on OkHttp's thread. deliver
 * then posts to the main looper: it closes any loading dialog, checks the HTTP status, parses the
 * envelope, and picks onError, onFailure or onSuccess.
 */
package com.ixvera.chebake.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.ixvera.chebake.widget.PreferenceProvider;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's request client. A request is built with newBuilder().url(..).addParam(..)…, sent with
 * the stored session's user-token and user-id headers, and its answer, the envelope
 * {"code":…,"msg":…,"data":…}, is handed to a BaseCallBack on the main thread.
 */
public class BaseOkHttpClient {

    /**
     * A single client for all requests, so connections and threads are pooled rather than created
     * per call.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Every callback is posted through this handler, so listeners run on the main thread and may
     * touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * The builder is kept instead of a finished Request, so the request and its headers are built
     * only when send runs.
     */
    private final Builder builder;

    private BaseOkHttpClient(Builder builder) {
        this.builder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Sends the request with a loading dialog over context (when it is an activity) until the
     * answer arrives.
     */
    public void enqueue(Context context, BaseCallBack<String> callBack) {
        ProgressDialog dialog = null;
        // Only a live activity gets a dialog. An application context or a finishing activity gets
        // none, and the request still goes out.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            // Indeterminate and not cancelable, so only deliver closes it.
            dialog = ProgressDialog.show(context, null, "加载中...", true, false);
            // Recorded so that deliver can check whether this activity is destroyed before
            // dismissing the dialog.
            dialog.setOwnerActivity((Activity) context);
        }
        send(context, callBack, dialog);
    }

    public void enqueueNoDialog(Context context, BaseCallBack<String> callBack) {
        send(context, callBack, null);
    }

    private void send(Context context, final BaseCallBack<String> callBack, final ProgressDialog dialog) {
        PreferenceProvider session = new PreferenceProvider(context);
        // The headers are read from stored preferences on each send, so a token saved after
        // build() is still used.
        Request request = builder.request()
                .header("user-token", session.getToken())
                .header("user-id", session.getUId())
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliver(dialog, new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                String body;
                try {
                    // Read off the main thread; a response body can be consumed only once.
                    body = response.body().string();
                } catch (IOException e) {
                    // A read error goes the same main-thread route as a network failure, and the
                    // finally block still closes the response before the return takes effect.
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                // The status code and message are not part of the body, so they stay readable
                // after close.
                final int httpCode = response.code();
                final String httpMessage = response.message();
                final String text = body;
                deliver(dialog, new Runnable() {
                    @Override
                    public void run() {
                        // Any status other than 200 goes to onError before the body is examined; a
                        // 500, for example, reports 500 and the server's reason phrase.
                        if (httpCode != 200) {
                            callBack.onError(httpCode, httpMessage);
                            return;
                        }
                        JSONObject envelope;
                        try {
                            // OrderedField keeps keys in their arrival order, so data
                            // re-serialised below keeps its field order.
                            envelope = JSON.parseObject(text, Feature.OrderedField);
                        } catch (RuntimeException e) {
                            envelope = null;
                        }
                        // Text that fails to parse, caught above as a RuntimeException, and a null
                        // parse result both end in onFailure with the raw text in the message.
                        if (envelope == null) {
                            callBack.onFailure(call, new IOException("not a JSON answer: " + text));
                            return;
                        }
                        // A missing msg becomes an empty string, so callbacks never receive null
                        // for it.
                        String msg = envelope.getString("msg") == null ? "" : envelope.getString("msg");
                        // getIntValue yields 0 for a missing code, so an envelope without a code
                        // is reported as onError(0, msg).
                        if (envelope.getIntValue("code") != 1) {
                            callBack.onError(envelope.getIntValue("code"), msg);
                            return;
                        }
                        // data is always passed on as text: absent becomes "{}", a string passes
                        // unchanged, and an object or array is re-serialised, so {"id":5} arrives
                        // as that JSON text.
                        Object data = envelope.get("data");
                        if (data == null) {
                            callBack.onSuccess("{}", msg);
                        } else if (data instanceof String) {
                            callBack.onSuccess((String) data, msg);
                        } else {
                            callBack.onSuccess(JSON.toJSONString(data), msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs the dismissal before the result, so each callback runs with the loading dialog already
     * closed.
     */
    private static void deliver(final ProgressDialog dialog, final Runnable result) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // A dialog whose activity is already gone has no window left to dismiss.
                if (dialog != null && dialog.isShowing() && !dialog.getOwnerActivity().isDestroyed()) {
                    dialog.dismiss();
                }
                result.run();
            }
        });
    }

    /**
     * Collects url, parameters and how they are sent. get() puts the parameters in the query
     * string; post() and form() send them as a form body; json() sends them as one JSON object
     * (a request with json() and neither get() nor post() is a POST). Parameter values are sent
     * as their text, a fastjson JSONArray as its JSON, null as an empty string.
     */
    public static class Builder {

        /**
         * request() needs this value. HttpUrl.get throws IllegalArgumentException for a malformed
         * url.
         */
        private String url;
        /**
         * Insertion order is kept, so parameters go out in the order they were added. Adding a key
         * twice keeps its first position and its last value.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        /**
         * Both flags default to false, so a bare builder sends a POST with a form body.
         */
        private boolean get;
        private boolean json;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder get() {
            get = true;
            return this;
        }

        public Builder post() {
            get = false;
            return this;
        }

        public Builder json() {
            json = true;
            return this;
        }

        public Builder form() {
            json = false;
            return this;
        }

        public BaseOkHttpClient build() {
            return new BaseOkHttpClient(this);
        }

        Request.Builder request() {
            if (get) {
                // In GET mode the json flag is ignored, and parameters are appended to any query
                // already in the url.
                HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    httpUrl.addQueryParameter(param.getKey(), text(param.getValue()));
                }
                return new Request.Builder().url(httpUrl.build()).get();
            }
            RequestBody body;
            if (json) {
                // The whole map becomes one JSON object without passing through text(), so values
                // keep their types; page 2 is sent as the number 2, not the text "2".
                body = RequestBody.create(JSON_TYPE, JSON.toJSONString(params));
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    // Each value goes through text(), so page 2 becomes "2" and a null value
                    // becomes an empty field.
                    form.add(param.getKey(), text(param.getValue()));
                }
                body = form.build();
            }
            return new Request.Builder().url(url).post(body);
        }

        private static String text(Object value) {
            // String.valueOf uses each object's toString, which is how a JSONArray becomes its
            // JSON text.
            return value == null ? "" : String.valueOf(value);
        }
    }
}
