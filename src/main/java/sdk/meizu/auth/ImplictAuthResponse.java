/*
 * Parses an implicit-grant redirect URL into an OAuthToken or an OAuthError by reading the
 * fragment after '#' as '&'-separated key=value pairs; isSuccess reports whether a token was
 * produced.
 */
package sdk.meizu.auth;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;

import sdk.meizu.auth.exception.ResponseParseException;

public class ImplictAuthResponse {
    private OAuthToken mToken;
    private OAuthError mError;

    private static final String TAG = ImplictAuthResponse.class.getSimpleName();

    public ImplictAuthResponse(String url) {
        int fragIndex;
        String quers = null;
        // fragIndex is one past '#', so for "cb#a=1" it is 3; a missing '#' gives 0 and a trailing
        // '#' gives the length, and both leave quers null.
        if (url != null && (fragIndex = url.indexOf('#') + 1) > 0 && fragIndex < url.length()) {
            quers = url.substring(fragIndex);
        }
        if (!TextUtils.isEmpty(quers)) {
            // A non-empty fragment without access_token leaves both token and error null.
            if (quers.contains("access_token")) {
                try {
                    mToken = OAuthToken.fromDataMap(splitResponseParams(quers));
                } catch (Exception e) {
                    Log.e(TAG, "ImplictAuthResponse parse:" + e.getMessage());
                    mError = new OAuthError("response_error", e.getMessage());
                }
            }
        } else {
            mError = OAuthError.fromUri(Uri.parse(url));
        }
    }

    /**
     * 解析回调链接的URL参数
     *
     * @param params
     * @return 回调参数集合
     * @throws ResponseParseException
     */
    private HashMap<String, String> splitResponseParams(String params) throws ResponseParseException {
        HashMap<String, String> dataMap = new LinkedHashMap<String, String>();
        for (String item : params.split("&")) {
            int equalIndex = item.indexOf("=");
            // A pair without '=' makes indexOf return -1, so substring throws, and the constructor
            // turns that into a response_error.
            dataMap.put(item.substring(0, equalIndex), item.substring(equalIndex + 1));
        }
        return dataMap;
    }

    public OAuthToken getToken() {
        return mToken;
    }

    public OAuthError getError() {
        return mError;
    }

    public boolean isSuccess() {
        return mToken != null;
    }


}
