/* Stand-in for the PictureSelector library (com.luck.picture.lib; no served version has this class): runtime permission request. */
package com.luck.picture.lib.permissions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

/**
 * Same behaviour as {@link com.tbruyelle.rxpermissions2.RxPermissions}, for an activity that is a
 * FragmentActivity.
 */
public class RxPermissions {

    private final com.tbruyelle.rxpermissions2.RxPermissions permissions;

    public RxPermissions(Activity activity) {
        // Only a FragmentActivity works here, as the cast shows; the PictureSelector class accepts
        // any Activity.
        permissions = new com.tbruyelle.rxpermissions2.RxPermissions((FragmentActivity) activity);
    }

    public Observable<Boolean> request(String... permissions) {
        return this.permissions.request(permissions);
    }
}
