/*
 * Finds the agreement WebView by id and assigns it to the activity's web field, then clears it on
 * unbind.
 */
package com.ixvera.chebake.ui.mine.activity.setactivity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
    private UserAgreementActivity target;

    public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
        // With no root view given, the search starts at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
        this.target = target;

        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    }

    @Override
    public void unbind() {
        UserAgreementActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web = null;
    }
}
