/*
 * Finds the three find-me switches by id in the activity's view tree and stores them in its
 * fields, then clears those fields again on unbind.
 */
package com.ixvera.chebake.ui.mine.activity.setactivity;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class SeekUsActivity_ViewBinding implements Unbinder {
    private SeekUsActivity target;

    public SeekUsActivity_ViewBinding(SeekUsActivity target) {
        // With no root view given, the search starts at the activity window's decor view, so the
        // content layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SeekUsActivity_ViewBinding(SeekUsActivity target, View source) {
        this.target = target;

        target.swSeekUsNum = Utils.findRequiredViewAsType(source, R.id.sw_seekUs_num, "field 'swSeekUsNum'", Switch.class);
        target.swSeekUsName = Utils.findRequiredViewAsType(source, R.id.sw_seekUs_name, "field 'swSeekUsName'", Switch.class);
        target.swSeekUsQrCode = Utils.findRequiredViewAsType(source, R.id.sw_seekUs_qrCode, "field 'swSeekUsQrCode'", Switch.class);
    }

    @Override
    public void unbind() {
        SeekUsActivity target = this.target;
        // A second call to unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swSeekUsNum = null;
        target.swSeekUsName = null;
        target.swSeekUsQrCode = null;
    }
}
