/*
 * Opens a popup that builds a loading AlertDialog and starts downloading url through DownloadUtils
 * at once, showing the percent done in that dialog. btn_share launches another app by package
 * name. btn_share1 shares the link with ShareUtils.doShareWeb, using a target picked by type 1, 2
 * or 3. iv_quit closes the popup. The download callbacks use the dialog and tv_loading, so
 * popDownLoad must run before downMp4. Two static helpers build MediaStore video ContentValues for
 * a file, and stream a URL to a file on external storage while updating a ProgressDialog.
 */
package com.ixvera.chebake.widget.pop;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.utils.DownloadUtils;
import com.ixvera.chebake.utils.ShareUtils;
import com.ixvera.chebake.widget.DefaultUMShareListener;
import com.ixvera.commoncore.utils.ToastUtils;
import com.google.android.gms.internal.zzhl;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import razerdp.basepopup.BasePopupWindow;

public class PopVideo extends BasePopupWindow implements View.OnClickListener {
    private static final String TAG = "PopVideo";
    /**
     * Used both as the download source and as the link passed to doShareWeb.
     */
    public String url = "";
    /**
     * Selects the target: 1, 2 or 3. Any other value makes btn_share1 do nothing, while btn_share
     * just dismisses.
     */
    public int type = 0;
    /**
     * dialog and tv_loading are created in popDownLoad and updated from the download callbacks.
     */
    android.app.AlertDialog dialog;
    TextView tv_loading;
    private final LinearLayout llyt;
    private String fileId;
    private String name;
    private String bitmap;

    public PopVideo(Context context, String url, int type, String title, String fileId, String name, String bitmap) {
        super(context);
        this.url = url;
        this.type = type;
        this.fileId = fileId;
        this.name = name;
        this.bitmap = bitmap;
        Button btn_share = findViewById(R.id.btn_share);
        TextView tv_tit = findViewById(R.id.tv_tit);
        ImageView iv_quit = findViewById(R.id.iv_quit);
        findViewById(R.id.btn_share1).setOnClickListener(this);
        llyt = findViewById(R.id.llyt);
        setViewClickListener(this, btn_share, iv_quit);
        tv_tit.setText(title);
        // popDownLoad must come first; if downMp4 ran first, its callbacks could find dialog and
        // tv_loading still null.
        popDownLoad();
        downMp4();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_video);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                // Types 1 and 2 start the same explicit launcher component with
                // FLAG_ACTIVITY_NEW_TASK.
                if (type == 1) {
                    Intent intent = new Intent();
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    getContext().startActivityForResult(intent, 0);
                } else if (type == 2) {
                    Intent intent = new Intent();
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    getContext().startActivityForResult(intent, 0);
                } else if (type == 3) {
                    PackageManager packageManager = getContext().getPackageManager();
                    // getLaunchIntentForPackage returns null when the package is not installed;
                    // nothing is launched then, but the popup is still dismissed below.
                    Intent it = packageManager.getLaunchIntentForPackage("com.tencent.mobileqq");
                    if (it != null) {
                        getContext().startActivity(it);
                    }
                }
                // Reached for every type, including ones not handled above.
                dismiss();
                break;
            case R.id.btn_share1:
                // Unlike btn_share, the popup stays open when type is not 1, 2 or 3.
                if (type == 1) {
                    ShareUtils.doShareWeb(getContext(), ShareUtils.SHARE_TYPE_WEIXIN, fileId, new DefaultUMShareListener(), url, name, bitmap);
                    dismiss();
                } else if (type == 2) {
                    ShareUtils.doShareWeb(getContext(), ShareUtils.SHARE_TYPE_WEIXIN_CIRCLE, fileId, new DefaultUMShareListener(), url, name, bitmap);
                    dismiss();
                } else if (type == 3) {
                    ShareUtils.doShareWeb(getContext(), ShareUtils.SHARE_TYPE_QQ, fileId, new DefaultUMShareListener(), url, name, bitmap);
                    dismiss();
                }
                break;
            case R.id.iv_quit:
                dismiss();
                break;
        }
    }

    private void downMp4() {
        DownloadUtils downloadUtils = new DownloadUtils(getContext());
        downloadUtils.downloadFile(url, new DownloadUtils.DownloadListener() {
            @Override
            public void onStart() {
                Log.e(TAG, "onStart: ");
                // Showing the dialog is posted through zzhl.runOnUiThread, as are the progress and
                // failure updates.
                zzhl.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.show();
                    }
                });
            }

            @Override
            public void onProgress(int currentLength) {
                Log.e(TAG, "onLoading: " + currentLength);
                zzhl.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // currentLength is shown as a percent; at 100 the dialog is closed and the
                        // success toast appears, so success is reported from progress and not from
                        // onFinish.
                        tv_loading.setText(currentLength + "%");
                        if (currentLength == 100) {
                            dialog.cancel();
                            ToastUtils.show(getContext(), "下载成功");
                        }
                    }
                });
            }

            @Override
            public void onFinish(String localPath) {
                Log.e(TAG, "onFinish: " + localPath);
                // The dialog is cancelled again on finish in case progress never reached exactly
                // 100.
                dialog.cancel();
                zzhl.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onFailure(String erroInfo) {
                // The error text from DownloadUtils is shown to the user as it is.
                Log.e(TAG, "onFailure: " + erroInfo);
                dialog.cancel();
                zzhl.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(getContext(), erroInfo);
                    }
                });
            }
        });
    }


    private void popDownLoad() {
        // A null root is enough because the view becomes the content of the AlertDialog.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_download_pop, null);
        ImageView img_loading = inflate.findViewById(R.id.img_loading);
        tv_loading = inflate.findViewById(R.id.tv_loading);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.pop_start_download);
        img_loading.startAnimation(animation);
        // 5,000,000 ms is about 83 minutes; it is applied after startAnimation has been called.
        long durationMillis = 5000000;
        animation.setDuration(durationMillis);
        animation.start();
        dialog = new android.app.AlertDialog.Builder(getContext()).setView(inflate).create();
        // A transparent window background means only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * paramLong fills all three date columns; the MIME type is always "video/3gp" whatever the
     * file is, and SIZE is the file length at the time of the call.
     */
    public static ContentValues getVideoContentValues(Context paramContext, File paramFile, long paramLong) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put(MediaStore.Video.Media.TITLE, paramFile.getName());
        localContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, paramFile.getName());
        localContentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/3gp");
        localContentValues.put(MediaStore.Video.Media.DATE_TAKEN, paramLong);
        localContentValues.put(MediaStore.Video.Media.DATE_MODIFIED, paramLong);
        localContentValues.put(MediaStore.Video.Media.DATE_ADDED, paramLong);

        localContentValues.put(MediaStore.Video.Media.DATA, paramFile.getAbsolutePath());
        localContentValues.put(MediaStore.Video.Media.SIZE, paramFile.length());
        return localContentValues;
    }

    /**
     * Returns null when external storage is not mounted; otherwise it writes to <external
     * storage>/lfmf/lfmf.mp4, replacing any earlier file there.
     */
    public static File getFileFromServer(String path, ProgressDialog progressDialog) throws Exception {
        //如果相等的话表示sd卡存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            //获取到文件的大小
            progressDialog.setMax(conn.getContentLength());
            InputStream is = conn.getInputStream();
            //文件目录
            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/lfmf");

            // mkdir creates only this last directory level.
            if (!file.exists()) {
                //如果目录不存在，就新建目录
                file.mkdir();
            }
            File mp4 = new File(file, "lfmf.mp4");
            FileOutputStream fos = new FileOutputStream(mp4);
            BufferedInputStream bis = new BufferedInputStream(is);


            // Reads in 1024-byte chunks; total is cumulative, so after three full reads the
            // progress is 3072.
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;

                //获取当前下载量
                progressDialog.setProgress(total);
            }

            // The streams are closed and the file is returned once the loop reaches end of stream.
            fos.close();
            bis.close();
            is.close();
            return mp4;
        } else {
            return null;
        }
    }

}
