/*
 * Popup that shows one image in its iv_qr view: the two-argument constructor loads the given image
 * string with Glide, and the one-argument constructor leaves the view as the layout defines it.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.chebake.R;
import com.bumptech.glide.Glide;

import razerdp.basepopup.BasePopupWindow;

public class PopImage extends BasePopupWindow {

    private ImageView qr;

    public PopImage(Context context) {
        super(context);
        qr = findViewById(R.id.iv_qr);
    }

    public PopImage(Context context, String image) {
        super(context);
        qr = findViewById(R.id.iv_qr);
        Glide.with(context).load(image).into(qr);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_qr);
    }
}
