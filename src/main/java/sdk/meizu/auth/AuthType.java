/*
 * Maps each OAuth flow to its response type string and passes the chosen flow between components
 * as an Intent extra holding the constant's name: fillIntent writes it and fromIntent reads it
 * back.
 */
package sdk.meizu.auth;

import android.content.Intent;
import android.util.Log;

public enum AuthType {
    /**
     * 授作码
     */
    AUTH_CODE("code"),

    /**
     * implict 获取access_token
     */
    IMPLICT("token");

    String mResponseType;
    private static final String PARAM_AUTH_TYPE = "auth_type";

    private static final String TAG = AuthType.class.getSimpleName();

    private AuthType(String responseType) {
        mResponseType = responseType;
    }

    public String getResponseType() {
        return mResponseType;
    }

    public void fillIntent(Intent intent) {
        intent.putExtra(PARAM_AUTH_TYPE, name());
    }

    /**
     * Returns null both when the extra is absent and when it names no constant, so callers must
     * handle null.
     */
    public static AuthType fromIntent(Intent intent) {
        String name = intent.getStringExtra(PARAM_AUTH_TYPE);
        if (name == null) {
            return null;
        }
        AuthType authType = null;
        try {
            authType = valueOf(name);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
        return authType;
    }
}
