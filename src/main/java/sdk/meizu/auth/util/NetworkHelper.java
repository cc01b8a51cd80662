/*
 * Reports whether a connected network exists and, as a side effect, refreshes the shared proxy
 * choice in NetworkProxy from that network's extra info.
 */
package sdk.meizu.auth.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkHelper{

    private static final String TAG = NetworkHelper.class.getSimpleName();

    /**
     * 检查当前网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // Starts true, so if the lookup throws (such as when the permission is missing), the
        // method still reports the network as available.
        boolean ret = true;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm != null) {
                NetworkInfo ni= cm.getActiveNetworkInfo();
                if (ni == null || !ni.isConnected()) {
                    ret = false;
                } else {
                    // Reached only when connected, so a disconnected result leaves the earlier
                    // proxy choice in place.
                    NetworkProxy.updateProxyStatus(ni.getExtraInfo());
                }
            } else {
                ret = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "The android.permission.ACCESS_NETWORK_STATE needed!");
        }

        return ret;
    }
}
