/*
 * Popup that shows one QR image: it inflates pop_qr and finds iv_qr; the Bitmap constructor puts
 * the given image into it, while the context-only constructor leaves it unset.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.chebake.R;

import razerdp.basepopup.BasePopupWindow;

public class PopQR extends BasePopupWindow {

    private ImageView qr;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_qr);
    }
    public PopQR(Context context) {
        super(context);
        qr= (ImageView)findViewById(R.id.iv_qr);

    }
    public PopQR(Context context, Bitmap bitmap) {
        super(context);
        qr= (ImageView)findViewById(R.id.iv_qr);
        qr.setImageBitmap(bitmap);
    }
}
