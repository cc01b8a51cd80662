package sdk.meizu.auth;

import android.net.Uri;

import sdk.meizu.auth.util.AuthConstants;

/**
 * Error of an authorization callback: an error code and its description.
 */
public class OAuthError {
    private final String mError;
    private final String mDescription;

    /**
     * Either value may be null; neither is checked, so callers must handle a code without a
     * description and a description without a code.
     */
    public OAuthError(String error, String description) {
        mError = error;
        mDescription = description;
    }

    /**
     * Reads the "error" and "error_description" query parameters of a callback URL; both are null
     * when the URL carries none.
     */
    public static OAuthError fromUri(Uri uri) {
        return new OAuthError(uri.getQueryParameter(AuthConstants.AUTH_KEY_ERROR), uri.getQueryParameter("error_description"));
    }

    public String getError() {
        return mError;
    }

    public String getDescription() {
        return mDescription;
    }
}
