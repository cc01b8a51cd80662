/* Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2, not served): runtime permission request as an Observable. */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * {@link #request} emits true once every permission is granted, false otherwise. Permissions
 * already granted ({@link ContextCompat#checkSelfPermission}) answer at once; the others are
 * requested through a headless fragment of the activity (or of the fragment), which receives
 * the answer.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Context context;
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        context = activity;
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        context = fragment.requireContext();
        fragmentManager = fragment.getChildFragmentManager();
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                // With no permissions this emits true, unlike the library, which throws
                // IllegalArgumentException for an empty request.
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        // Every listed permission is requested again, granted ones too; the
                        // library asks only for those not yet granted.
                        requestFragment().request(permissions, emitter);
                        return;
                    }
                }
                emitter.onNext(true);
                emitter.onComplete();
            }
        });
    }

    private PermissionsFragment requestFragment() {
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Headless fragment that asks for permissions and hands each answer to its waiting emitter.
     */
    public static class PermissionsFragment extends Fragment {

        private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
        private int nextRequestCode;

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            // Fragment request codes must fit in the lower 16 bits.
            int requestCode = nextRequestCode++ & 0xffff;
            pending.put(requestCode, emitter);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ObservableEmitter<Boolean> emitter = pending.get(requestCode);
            if (emitter == null) {
                return;
            }
            pending.remove(requestCode);
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
