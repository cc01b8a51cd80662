/* Stand-in for the zbar QR scanner library (cn.bertsir.zbar, not served; scanning is not rebuilt): starts a scan. */
package cn.bertsir.zbar;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the scan screen ({@link QRActivity}) and hands its result to the callback.
 */
public class QrManager {

    private static final QrManager INSTANCE = new QrManager();

    private QrConfig config = new QrConfig();
    private OnScanResultCallback resultCallback;

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig config) {
        this.config = config;
        return this;
    }

    public void startScan(Activity activity, OnScanResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        activity.startActivity(new Intent(activity, QRActivity.class));
    }

    QrConfig getConfig() {
        return config;
    }

    OnScanResultCallback getResultCallback() {
        return resultCallback;
    }

    /**
     * Receives the content of a scanned code.
     */
    public interface OnScanResultCallback {
        void onScanSuccess(Qr.ScanResult result);
    }
}
