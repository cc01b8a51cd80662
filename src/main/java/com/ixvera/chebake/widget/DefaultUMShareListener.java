package com.ixvera.chebake.widget;

import android.content.Context;

import com.ixvera.commoncore.utils.ToastUtils;

/**
 * Default answer to a share made through {@link com.ixvera.chebake.utils.ShareUtils}: a failed
 * share is shown as a toast. The share service is not rebuilt, so a share that went out is not
 * reported back.
 */
public class DefaultUMShareListener {

    /**
     * shareType is unused; every failed share shows the same toast.
     */
    public void onError(Context context, int shareType) {
        ToastUtils.show(context, "分享失败");
    }
}
