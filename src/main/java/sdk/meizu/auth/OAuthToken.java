package sdk.meizu.auth;

import android.text.TextUtils;

import java.util.Map;

import sdk.meizu.auth.exception.ResponseParseException;
import sdk.meizu.auth.util.AuthConstants;

/**
 * Access token read from the parameters of an implicit-authorization callback.
 */
public class OAuthToken {
    private final String mAccessToken;

    /**
     * Private, so every token comes through fromDataMap and never holds a null or empty access
     * token.
     */
    private OAuthToken(String accessToken) {
        mAccessToken = accessToken;
    }

    /**
     * Reads the token from the callback parameters; a missing or empty access_token is refused.
     */
    public static OAuthToken fromDataMap(Map<String, String> dataMap) throws ResponseParseException {
        String accessToken = dataMap.get(AuthConstants.AUTH_KEY_TOKEN);
        // isEmpty covers both a missing key (null) and an empty value; neither yields a token.
        if (TextUtils.isEmpty(accessToken)) {
            throw new ResponseParseException("no " + AuthConstants.AUTH_KEY_TOKEN);
        }
        return new OAuthToken(accessToken);
    }

    public String getAccessToken() {
        return mAccessToken;
    }
}
