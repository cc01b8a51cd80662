/*
 * Checks how the app's request client sorts backend answers into its callback: a correct login
 * gives onSuccess with the user data, a wrong password gives onError with the server's code and
 * message, and an unreachable host gives onFailure. Each request goes through send, which clears
 * the shared heard field, enqueues without a dialog, and runs the main looper until a callback
 * fills it.
 */
package com.ixvera.chebake;

import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;

import org.junit.Test;

import java.io.IOException;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rule every job rests on: how the request client reads the backend's envelope.
 */
public class CoreRulesTest extends JobTestBase {

    /** What a callback heard: "success <data> <msg>", "error <code> <msg>" or "failure". */
    private String heard;

    @Test
    public void envelopeGivesDataOnCodeOneTheServersMessageOnOtherCodesAndFailureWhenUnreachable() {
        User user = newUser();
        send(BaseOkHttpClient.newBuilder().url(NetUrlUtils.USER_MOBILE_LOGIN)
                .addParam("mobile", user.mobile).addParam("password", user.password).post());
        // Only the start up to the comma after the id is compared, so the rest of the user info
        // may vary.
        assertTrue(heard, heard.startsWith("success {\"userinfo\":{\"id\":" + user.id + ","));

        send(BaseOkHttpClient.newBuilder().url(NetUrlUtils.USER_MOBILE_LOGIN)
                .addParam("mobile", user.mobile).addParam("password", "wrong1").post());
        assertEquals("error 0 账号或密码错误", heard);

        // Nothing is expected to listen on loopback port 1, so the connection fails before any
        // envelope arrives.
        send(BaseOkHttpClient.newBuilder().url("http://127.0.0.1:1/api/v1/5c78dca45ebc1").post());
        assertEquals("failure", heard);
    }

    private void send(BaseOkHttpClient.Builder request) {
        // Cleared first so the wait cannot return on the previous request's answer.
        heard = null;
        request.build().enqueueNoDialog(app, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                heard = "success " + data + " " + msg;
            }

            @Override
            public void onError(int code, String msg) {
                heard = "error " + code + " " + msg;
            }

            @Override
            public void onFailure(Call call, IOException e) {
                heard = "failure";
            }
        });
        waitUntil("the answer", () -> heard != null);
    }
}
