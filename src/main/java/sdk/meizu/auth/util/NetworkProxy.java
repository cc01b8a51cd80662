/*
 * Keeps one process-wide proxy choice. updateProxyStatus selects the fixed CMWAP gateway when the
 * APN name contains CMWAP and clears the choice otherwise. The static getters then return its host
 * and port, or null and 0 when no proxy applies.
 */
package sdk.meizu.auth.util;

public class NetworkProxy {

    private static final String KEY_NETWORK_CMWAP = "CMWAP";

    private static final String CMWAP_HOST = "10.0.0.172";
    public static final NetworkProxy CMWAP_PROXY = new NetworkProxy(CMWAP_HOST, 80);

    private static final int CMWAP_PORT = 80;

    /**
     * Null means connect directly; it stays null until updateProxyStatus runs.
     */
    private static NetworkProxy sProxyInfo = null;

    public static final void updateProxyStatus(String apn) {
        if (isNetworkCMWap(apn)) {
            sProxyInfo = CMWAP_PROXY;
        } else {
            sProxyInfo = null;
        }
    }

    public static boolean isProxyEnable() {
        return (sProxyInfo != null) && sProxyInfo.isProxyAvailable();
    }

    public static String getProxyHost() {
        return isProxyEnable() ? sProxyInfo.getHost() : null;
    }

    public static int getProxyPort() {
        return isProxyEnable() ? sProxyInfo.getPort() : 0;
    }

    private static final boolean isNetworkCMWap(String apn) {
        // A case-insensitive substring test: "cmwap" or "3gcmwap" matches, and null never does.
        return (apn != null) && apn.toUpperCase().contains(KEY_NETWORK_CMWAP);
    }

    private String mProxyHost = null;
    private int mProxyPort = 0;

    private NetworkProxy(String host, int port) {
        mProxyHost = host;
        mProxyPort = port;
    }

    private String getHost() {
        return mProxyHost;
    }

    private int getPort() {
        return mProxyPort;
    }

    private boolean isProxyAvailable() {
        // A null or empty host counts as no proxy, so the getters fall back to null and 0.
        return (mProxyHost != null) && (mProxyHost.length() > 0);
    }
}
