/*
 * String keys for reading authorization results (code, error, access token), plus a static flag
 * that starts false.
 */
package sdk.meizu.auth.util;

public class AuthConstants {

    public static final String AUTH_ERROR_UNKNOWN_TYPE = "未知授权类型";

    public static final String AUTH_KEY_CODE = "code";

    public static final String AUTH_KEY_ERROR = "error";

    public static final String AUTH_KEY_TOKEN = "access_token";

    public static boolean IS_SSL_PROCESSED = false;

}
