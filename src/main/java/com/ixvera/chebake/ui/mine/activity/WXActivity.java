/*
 * Screen for linking a WeChat payment account: a real name plus a payment QR code image. getDate
 * shows any existing binding. Tapping the image runs the photo picker, and onActivityResult then
 * calls getOss. getOss fetches temporary storage credentials and uploads the picked file on a
 * background serial executor through uploading, waiting for each put. It then registers the
 * picture with the server on the UI thread and stores the returned path in imgId. Confirming calls
 * goTo, which needs both a name and imgId before it posts the binding.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.BindingBean;
import com.ixvera.chebake.bean.ImageIdBran;
import com.ixvera.chebake.bean.OssBean;
import com.ixvera.chebake.bean.PicInfoBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

public class WXActivity extends BaseActivity {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Used both as the permission request code and, through REQUEST_CODE_CHOOSE_PHOTO_ALBUM, as
     * the picker's result code.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    private final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = PRC_PHOTO_PICKER;
    /**
     * Local paths returned by the picker; read later by the background upload loop.
     */
    private ArrayList<String> list;
    /**
     * Total sizes reported by upload progress callbacks; cleared at the start of each upload
     * batch.
     */
    private ArrayList<Long> count = new ArrayList<>();
    /**
     * Set by uploading and waited on by the loop in getOss, so uploading must run before
     * waitUntilFinished on each iteration.
     */
    private OSSAsyncTask<PutObjectResult> mOssTask;
    private String uploadFilePath;
    private final int REQUEST_TO_PHOTOCUTED = 101;
    /**
     * Comma-joined paths from the picture registration response. It stays empty until a
     * registration succeeds, and goTo refuses to submit while it is empty.
     */
    private String imgId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_w_x;
    }

    @Override
    protected void initData() {
        centerTitle.setText("微信");
        rightTitle.setText("确定");
        getDate();
    }

    private void getDate() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GAIN_BINDING_NUM)
                .addParam("account_type", 1)
                .get().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // A null bean shows the server message instead. Loading an existing QR code does
                // not set imgId, so confirming still requires choosing a new image.
                BindingBean bindingBean = JSONUtils.jsonString2Bean(data, BindingBean.class);
                if (bindingBean!=null){
                    String qrcode = bindingBean.getQrcode();
                    String true_name = bindingBean.getTrue_name();
                    etName.setText(true_name);
                    Glide.with((Activity)mContext).load(qrcode).into(iv);
                } else {
                    ToastUtils.show(mContext, msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.right_title, R.id.iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv:
                choicePhotoWrapper(REQUEST_CODE_CHOOSE_PHOTO_ALBUM);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.right_title:
                goTo();
                break;
        }
    }

    /**
     * Checks the name first and the uploaded image second; each failure shows a toast and sends
     * nothing.
     */
    private void goTo() {
        String name = etName.getText().toString().trim();
        if (name.isEmpty()){
            ToastUtils.show(mContext,"请输入姓名");
            return;
        }
        if (imgId.isEmpty()){
            ToastUtils.show(mContext,"请选择收款二维码");
            return;
        }
        // The qrcode parameter carries imgId, the path returned by the registration step, not a
        // local file.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.BINDING_NUM)
                .addParam("true_name",name)
                .addParam("qrcode",imgId)
                .addParam("account_type", 1)
                .post().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The screen closes only on success; errors and failures leave it open with no
                // message.
                ToastUtils.show(mContext, msg);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    private void choicePhotoWrapper(int pic_photo) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // If either permission is missing, EasyPermissions asks with code 1 and the picker is not
        // opened on this tap.
        boolean hasPerm = EasyPermissions.hasPermissions(WXActivity.this, perms);
        if (hasPerm) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(WXActivity.this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(1)
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, pic_photo);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null result changes nothing, and the previous imgId stays.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_ALBUM) {
            if (resultCode != RESULT_OK) {
                return;
            }
            if (data == null) {
                return;
            }
            list = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            String url = list.get(0);
            // The preview appears right away, while imgId changes only after upload and
            // registration both succeed.
            Glide.with(this).load(url).into(iv);
            getOss();
        }
    }

    /**
     * 获取oss授权，并进行操作
     */
    private void getOss() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.OSS_PROOF).get().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (!data.isEmpty()) {
                    OssBean ossBean = JSONUtils.jsonString2Bean(data, OssBean.class);
                    String accessKeyIdK = ossBean.getAccessKeyId();
                    String accessKeySecretL = ossBean.getAccessKeySecret();
                    String securityToken = ossBean.getSecurityToken();
                    String bucket = ossBean.getBucket();
                    String domain = ossBean.getDomain();
                    // All three credential strings must be non-empty; otherwise nothing is
                    // uploaded and no message is shown.
                    if (!accessKeyIdK.isEmpty() && !accessKeySecretL.isEmpty() && !securityToken.isEmpty()) {
                        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyIdK, accessKeySecretL, securityToken);
                        OSSClient ossClient = new OSSClient(getApplicationContext(), domain, credentialProvider);
                        // Each put is waited for, so the uploads run off the main thread, one batch after
                        // another; the picture registration goes back to it.
                        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the executor thread, so it reads list and count as they
                                // stand when the task starts.
                                if (list != null && list.size() > 0) {
                                    JSONArray jsonArray = new JSONArray();
                                    if (jsonArray.size() > 0) {
                                        jsonArray.clear();
                                    }
                                    if (count != null && count.size() > 0) {
                                        count.clear();
                                    }
                                    for (int i = 0; i < list.size(); i++) {
                                        String itemPath = list.get(i);
                                        Log.i("tag", "路径：" + itemPath);
                                        File file = new File(itemPath);
                                        String name = UUID.randomUUID() + "_" + file.getName();
                                        String path = file.getPath();
                                        // The object key is the local file name with a random prefix, so
                                        // images with the same local name do not overwrite each other.
                                        uploading(bucket, ossClient, name, path, domain);
                                        //等待上传完成后再继续
                                        mOssTask.waitUntilFinished();
                                        try {
                                            mOssTask.getResult();
                                        } catch (ClientException | ServiceException e) {
                                            return;
                                        }
                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                        // Decoding only the bounds reads the image header without
                                        // allocating a bitmap. Example: outMimeType "image/png"
                                        // gives imgName "png".
                                        options.inJustDecodeBounds = true;
                                        BitmapFactory.decodeFile(path, options);
                                        String outMimeType = options.outMimeType;
                                        // outMimeType is null for files BitmapFactory cannot decode; such
                                        // files are not registered.
                                        if (outMimeType == null) {
                                            ToastUtils.show(mContext, "上传失败，请重新选择");
                                            return;
                                        }
                                        String[] split1 = outMimeType.split("/");
                                        String imgName = split1[1];
                                        // The remote URL is a fixed prefix followed by the object
                                        // key used for the upload.
                                        jsonArray.add(new PicInfoBean("http://images.example/" + name, imgName, 0L));
                                    }
                                    Log.i("tag", "" + jsonArray.size());
                                    // The array is wrapped under "data", but only that inner value
                                    // is sent as pic_info.
                                    JSONObject jsonObject = new JSONObject();
                                    if (jsonArray.size() > 0) {
                                        jsonObject.put("data", jsonArray);
                                        if (!jsonObject.isEmpty()) {
                                            Object data1 = jsonObject.get("data");
                                            Log.i("tag", "" + data1);
                                            // The registration request is built and started on the
                                            // UI thread.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    BaseOkHttpClient.newBuilder().url(NetUrlUtils.PICTURE_ID)
                                                            .addParam("pic_info", data1)
                                                            .post().build().enqueue(mContext, new BaseCallBack<String>() {
                                                        @Override
                                                        public void onSuccess(String data, String msg) {
                                                            // An empty response leaves the earlier imgId in
                                                            // place.
                                                            if (!data.isEmpty()) {
                                                                List<ImageIdBran> imageIdBrans = JSONUtils.jsonString2Beans(data, ImageIdBran.class);
                                                                imgId = "";
                                                                for (int i = 0; i < imageIdBrans.size(); i++) {
                                                                    String path = imageIdBrans.get(i).getPath();
                                                                    if (i != imageIdBrans.size() - 1) {
                                                                        // Returned paths are joined with commas and no
                                                                        // trailing comma, e.g. "a,b". imgId is reset first,
                                                                        // so choosing a second image replaces the earlier
                                                                        // value.
                                                                        imgId += path;
                                                                        imgId += ",";
                                                                    } else {
                                                                        imgId += path;
                                                                    }
                                                                }
                                                                Log.i("tag", imgId);
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(int code, String msg) {
                                                        }

                                                        @Override
                                                        public void onFailure(Call call, IOException e) {
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(int abnormalCode, String errorMsg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Builds a put request for the given object key and local path, starts it asynchronously and
     * stores the task in mOssTask without blocking. The caller waits for the result.
     */
    private void uploading(String ossBucket,
                           OSSClient oss,
                           final String uploadFileName,
                           String uploadFilePath,
                           final String ossDomain) {
        //上传
        PutObjectRequest deleteObj = new PutObjectRequest(ossBucket, uploadFileName, uploadFilePath);
        deleteObj.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress fires many times for each put, so count collects the same total size
                // repeatedly.
                count.add(totalSize);
                LogUtils.e("TAG", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        mOssTask = oss.asyncPutObject(deleteObj, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Records the local path of the last successful put.
                WXActivity.this.uploadFilePath = request.getUploadFilePath();
                Log.i("uploadFilePath", request.getCallbackParam() + "");
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                // On failure the loading dialog is dismissed and the user is asked to pick again;
                // getOss registers nothing.
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, "上传失败，请重新选择");
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
            }
        });
    }
}
