/* Stand-in for the zbar QR scanner library (cn.bertsir.zbar, not served; scanning is not rebuilt): scan screen settings. */
package cn.bertsir.zbar;

/**
 * Settings of the scan screen. Only the title and the text under the input are used by the
 * stand-in screen; the camera, sound and zoom settings are accepted and have no effect, since no
 * camera is used.
 */
public class QrConfig {

    boolean showTitle = true;
    boolean showDes = true;
    String desText = "";

    /**
     * Builds a {@link QrConfig}; every setter returns the builder.
     */
    public static class Builder {

        private final QrConfig config = new QrConfig();

        public Builder setDesText(String desText) {
            config.desText = desText;
            return this;
        }

        public Builder setShowDes(boolean showDes) {
            config.showDes = showDes;
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            config.showTitle = showTitle;
            return this;
        }

        public Builder setShowLight(boolean showLight) {
            return this;
        }

        public Builder setShowAlbum(boolean showAlbum) {
            return this;
        }

        public Builder setLineSpeed(int lineSpeed) {
            return this;
        }

        public Builder setNeedCrop(boolean needCrop) {
            return this;
        }

        public Builder setPlaySound(boolean playSound) {
            return this;
        }

        public Builder setIsOnlyCenter(boolean onlyCenter) {
            return this;
        }

        public Builder setShowZoom(boolean showZoom) {
            return this;
        }

        public Builder setAutoZoom(boolean autoZoom) {
            return this;
        }

        public Builder setFingerZoom(boolean fingerZoom) {
            return this;
        }

        public Builder setScreenOrientation(int screenOrientation) {
            return this;
        }

        public Builder setDoubleEngine(boolean doubleEngine) {
            return this;
        }

        public Builder setOpenAlbumText(String openAlbumText) {
            return this;
        }

        public Builder setLooperScan(boolean looperScan) {
            return this;
        }

        public Builder setLooperWaitTime(int looperWaitTime) {
            return this;
        }

        public Builder setScanLineStyle(int scanLineStyle) {
            return this;
        }

        public Builder setAutoLight(boolean autoLight) {
            return this;
        }

        public Builder setShowVibrator(boolean showVibrator) {
            return this;
        }

        public QrConfig create() {
            return config;
        }
    }
}
