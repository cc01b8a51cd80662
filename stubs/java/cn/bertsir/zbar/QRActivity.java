/* Stand-in for the zbar QR scanner library (cn.bertsir.zbar, not served; scanning is not rebuilt): the scan screen. */
package cn.bertsir.zbar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scan screen without a camera: the code's content is entered in the text box (by the host,
 * standing in for the camera) and 确定 passes it to the scan callback and closes. Built in code.
 */
public class QRActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QrConfig config = QrManager.getInstance().getConfig();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (config.showTitle) {
            TextView title = new TextView(this);
            title.setText("扫一扫");
            root.addView(title);
        }
        final EditText content = new EditText(this);
        content.setHint("二维码内容");
        root.addView(content);
        if (config.showDes) {
            TextView des = new TextView(this);
            des.setText(config.desText);
            root.addView(des);
        }
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QrManager.OnScanResultCallback callback = QrManager.getInstance().getResultCallback();
                if (callback != null) {
                    // Empty text still counts as a scan here; the real library calls back only
                    // with a code decoded from the camera.
                    callback.onScanSuccess(new Qr.ScanResult(content.getText().toString()));
                }
                finish();
            }
        });
        root.addView(confirm);
        setContentView(root);
    }
}
