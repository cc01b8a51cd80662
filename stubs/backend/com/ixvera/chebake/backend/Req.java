/*
 * Stand-in for the app's backend (not rebuilt here): one request as the handlers of the loopback
 * server see it.
 */
package com.ixvera.chebake.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The parameters of one request (query, form, multipart or JSON body, all merged), the user the
 * headers {@code user-id}/{@code user-token} name, and the message the answer will carry.
 */
final class Req {

    /** An error answer: code != 1 with a message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Answers code 0 with the message when the condition holds. */
    static void failIf(boolean condition, String message) {
        if (condition) {
            throw new Fail(0, message);
        }
    }

    final Map<String, String> params;
    /** The logged-in user, or null. */
    final JSONObject user;
    String msg = "请求成功";

    Req(Map<String, String> params, JSONObject user) {
        this.params = params;
        this.user = user;
    }

    Req msg(String message) {
        msg = message;
        return this;
    }

    boolean has(String key) {
        String value = params.get(key);
        return value != null && !value.trim().isEmpty() && !"null".equals(value.trim());
    }

    String str(String key) {
        return has(key) ? params.get(key).trim() : "";
    }

    /** The parameter as a whole number; 0 when missing or not a number. */
    int num(String key) {
        try {
            return has(key) ? (int) Double.parseDouble(str(key).replace("car_", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    double dbl(String key) {
        try {
            return has(key) ? Double.parseDouble(str(key)) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A CSV of ids ("3,5," or "car_3"), as numbers. */
    List<Integer> ids(String key) {
        List<Integer> ids = new ArrayList<>();
        for (String item : Store.csv(str(key))) {
            try {
                ids.add(Integer.parseInt(item.replace("car_", "")));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return ids;
    }

    String need(String key, String message) {
        if (!has(key)) {
            throw new Fail(0, message);
        }
        return str(key);
    }

    JSONObject me() {
        if (user == null) {
            throw new Fail(-1, "请先登录");
        }
        return user;
    }

    int meId() {
        return me().getIntValue("id");
    }

    /** Who is looking: the logged-in user, else the login_user_id a feed sends, else 0. */
    int viewer() {
        return user != null ? user.getIntValue("id") : num("login_user_id");
    }
}
