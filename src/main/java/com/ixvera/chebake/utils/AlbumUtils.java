package com.ixvera.chebake.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import java.io.File;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/**
 * Opens the photo picker for a result; the picked paths come back in the result Intent.
 */
public class AlbumUtils {

    /**
     * @param maxCount    most photos that can be picked
     * @param requestCode request code of the result
     * @param camera      true also offers taking a photo
     */
    public static void selectAlbum(Activity activity, int maxCount, int requestCode, boolean camera) {
        BGAPhotoPickerActivity.IntentBuilder builder = new BGAPhotoPickerActivity.IntentBuilder(activity)
                .maxChooseCount(maxCount)
                .selectedPhotos(null)
                .pauseOnScroll(false);
        if (camera) {
            // Taken photos are saved in this folder on external storage. Without it, no take-photo
            // option is offered.
            builder.cameraFileDir(new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto"));
        }
        Intent intent = builder.build();
        activity.startActivityForResult(intent, requestCode);
    }
}
