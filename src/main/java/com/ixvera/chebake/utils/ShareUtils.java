package com.ixvera.chebake.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.ixvera.chebake.widget.DefaultUMShareListener;

/**
 * Shares an image or a web link to WeChat, WeChat Moments or QQ. The share service is not rebuilt:
 * a share opens Android's share sheet (Intent.ACTION_SEND), where the user picks the app, and
 * only a share that cannot be opened is reported to the listener.
 */
public class ShareUtils {

    /**
     * shareType is only handed back to the listener; the user still picks the target app in the
     * share sheet.
     */
    public static final int SHARE_TYPE_WEIXIN = 1;
    public static final int SHARE_TYPE_WEIXIN_CIRCLE = 2;
    public static final int SHARE_TYPE_QQ = 3;

    /**
     * The bitmap is stored in the media store so the receiving app can read it.
     */
    public static void doShareImage(Context context, int shareType, Bitmap bitmap, DefaultUMShareListener listener) {
        // insertImage returns null when it cannot store the bitmap. That case and a null bitmap
        // both report an error without opening the sheet.
        String uri = bitmap == null ? null
                : MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share", null);
        if (uri == null) {
            listener.onError(context, shareType);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        share(context, shareType, intent, listener);
    }

    /**
     * Shares title and url as text. fileId and imageUrl (the video's file and cover) make the
     * share service's link card, which the share sheet has no use for.
     */
    public static void doShareWeb(Context context, int shareType, String fileId, DefaultUMShareListener listener,
                                  String url, String title, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
        share(context, shareType, intent, listener);
    }

    private static void share(Context context, int shareType, Intent intent, DefaultUMShareListener listener) {
        Intent chooser = Intent.createChooser(intent, null);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            listener.onError(context, shareType);
        }
    }
}
