/* Stand-in for the zbar QR scanner library (cn.bertsir.zbar, not served; scanning is not rebuilt): scan result type. */
package cn.bertsir.zbar;

/**
 * Holder of the scan result type.
 */
public class Qr {

    /**
     * The text read from a code.
     */
    public static class ScanResult {

        private final String content;

        public ScanResult(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        @Override
        public String toString() {
            return "ScanResult{content='" + content + "'}";
        }
    }
}
