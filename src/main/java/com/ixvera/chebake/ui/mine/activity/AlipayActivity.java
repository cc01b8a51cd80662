/*
 * Lets the user bind a payment account by entering a real name and choosing a receiving QR code
 * picture. On start it loads the currently bound account (account_type 2) and shows its name and
 * QR code. Tapping the picture checks camera and storage permissions and opens a single-photo
 * picker. The chosen file is shown at once, then upload credentials are fetched, the file is put
 * to OSS on a background serial executor, and the picture info is posted back on the main thread,
 * which stores the returned path in imgId. Confirm posts name, imgId and account_type, so it can
 * only succeed after that whole chain has finished.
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

/**
 * 绑定支付宝
 *
 */
public class AlipayActivity extends BaseActivity {

    /**
     * View fields are assigned by AlipayActivity_ViewBinding and set back to null by its unbind.
     */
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
    @BindView(R.id.iv)
    ImageView iv;
    private final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 1;
    private final int REQUEST_TO_PHOTOCUTED = 101;

    /**
     * Cleared at the start of each upload batch, then appended with totalSize on every progress
     * callback of the put.
     */
    private ArrayList<Long> count = new ArrayList<>();

    //OSS
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Photo paths from the picker; written on the main thread in onActivityResult and read later
     * on the executor thread.
     */
    private ArrayList<String> list;
    /**
     * The latest put task; uploading assigns it and the batch loop waits on it right after, so
     * those two calls must stay on the same thread and in that order.
     */
    private OSSAsyncTask<PutObjectResult> mOssTask;
    /**
     * Local path of the last successful put, set by the OSS success callback.
     */
    private String uploadFilePath;

    /**
     * Comma-joined paths returned by picture registration; empty means no QR code has been
     * registered yet, which goTo checks before sending.
     */
    private String imgId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alipay;
    }

    /**
     * Sets the header texts, then loads the existing binding to prefill the screen.
     */
    @Override
    protected void initData() {
        centerTitle.setText("支付宝");
        rightTitle.setText("确定");

        getDate();

    }

    /**
     * GET with account_type 2; on success it fills the name box and loads the QR code URL into the
     * picture. It does not set imgId, so confirming still needs a newly uploaded picture.
     */
    private void getDate() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GAIN_BINDING_NUM)
                .addParam("account_type", 2)
                .get().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                BindingBean bindingBean = JSONUtils.jsonString2Bean(data, BindingBean.class);
                if (null != bindingBean) {
                    String qrcode = bindingBean.getQrcode();
                    String true_name = bindingBean.getTrue_name();
                    etName.setText(true_name);
                    // Glide.with(Activity) ties the image load to this activity's lifecycle.
                    Glide.with((Activity) mContext).load(qrcode).into(iv);

                } else {
                    // A response that parses to no bean shows the server message instead.
                    ToastUtils.show(mContext,msg);
                }

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext,msg);

            }

            // Network failures show nothing and leave the screen empty.
            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }


    /**
     * Back and confirm share one handler and are told apart by view id.
     */
    @OnClick({R.id.right_title, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.rl_back:
                finish();
                break;
            //确定
            case R.id.right_title:
                goTo();
                break;
        }
    }

    private void goTo() {
        String name = etName.getText().toString().trim();
        // The name is trimmed first, so a name of only spaces is rejected.
        if ("".equals(name)){
            ToastUtils.show(mContext,"请输入姓名");
            return;
        }

        // imgId is only filled once upload and registration succeed, so tapping confirm while an
        // upload is still running shows this message.
        if (imgId.isEmpty()){
            ToastUtils.show(mContext,"请选择收款二维码");
            return;
        }


        // POST of name, uploaded path and account type; success shows the server message and
        // closes, while errors and failures keep the screen open silently.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.BINDING_NUM)
                .addParam("true_name", name)
                .addParam("qrcode",imgId)
                .addParam("account_type", 2)

                .post().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtils.show(mContext,msg);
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

    /**
     * Tapping the QR code picture starts choosing a replacement.
     */
    @OnClick(R.id.iv)
    public void onViewClicked() {

        choicePhotoWrapper(PRC_PHOTO_PICKER);
    }

    //选择收款二维码图片
    private void choicePhotoWrapper(int TYPE) {
        // Both permissions must already be held for the picker to open; otherwise they are
        // requested with a rationale under request code PRC_PHOTO_PICKER.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos taken with the camera from inside the picker are saved in this folder on
            // external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(1) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            // TYPE is PRC_PHOTO_PICKER (1), the code onActivityResult matches on.
            startActivityForResult(photoPickerIntent, TYPE);

        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker result is handled; a cancelled or empty result leaves the current
        // picture and imgId as they were.
        switch (requestCode) {
            // 选择相册照片
            case PRC_PHOTO_PICKER:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    //获取选择的相册照片列表
                    list = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                    // maxChooseCount(1) means the first entry is the only pick; it is shown before
                    // the upload starts.
                    String s = list.get(0);
                    Glide.with(this).load(s).into(iv);

                    // A new pick does not reset imgId, so the previous value stays until the new
                    // registration returns.
                    getOss();
                }
                break;
        }
    }

    /**
     * Fetches temporary STS credentials, builds an OSS client and hands the upload-and-register
     * work to AsyncTask.SERIAL_EXECUTOR so the waiting put never blocks the UI thread.
     */
    private void getOss() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.OSS_PROOF).get().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // An empty body or any empty key, secret or token means nothing is uploaded and no
                // message is shown.
                if (!data.isEmpty()) {
                    OssBean ossBean = JSONUtils.jsonString2Bean(data, OssBean.class);
                    String accessKeyId = ossBean.getAccessKeyId();
                    String accessKeySecret = ossBean.getAccessKeySecret();
                    String securityToken = ossBean.getSecurityToken();
                    String bucket = ossBean.getBucket();
                    String domain = ossBean.getDomain();
                    if (!accessKeyId.isEmpty() && !accessKeySecret.isEmpty() && !securityToken.isEmpty()) {
                        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                        // The domain from the server is used as the OSS endpoint, and a fresh
                        // client is built for every pick.
                        OSSClient ossClient = new OSSClient(getApplicationContext(), domain, credentialProvider);

                        // Each put is waited for, so the uploads run off the main thread, one batch after
                        // another; the picture registration goes back to it.
                        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (null != list && list.size() > 0) {
                                    JSONArray array = new JSONArray();
                                    if (array.size() > 0) {
                                        array.clear();
                                    }

                                    if (null != count && count.size() > 0) {
                                        count.clear();
                                    }

                                    for (int i = 0; i < list.size(); i++) {
                                        String s = list.get(i);//图片地址获取到了
                                        Log.i("tag", "路径：" + s);
                                        File f=new File(s);
                                        // The random UUID prefix keeps keys distinct when the same
                                        // file name is uploaded twice, for example
                                        // "<uuid>_IMG_1.jpg".
                                        String obejctkey = UUID.randomUUID() + "_" + f.getName();
                                        String path = f.getPath();


                                        uploading(bucket, ossClient, obejctkey, path, domain);

                                        // Waits until the upload ends so the URL is only registered
                                        // after the put has succeeded.
                                        mOssTask.waitUntilFinished();
                                        try {
                                            // getResult rethrows a failed put's exception, so the
                                            // batch stops without registering anything; the
                                            // failure message comes from uploading's onFailure.
                                            mOssTask.getResult();
                                        } catch (ClientException | ServiceException e) {
                                            return;
                                        }

                                        //只读取图片信息以获取 MIME 类型
                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                        // inJustDecodeBounds reads only the header, so the type is
                                        // learned without loading the pixels.
                                        options.inJustDecodeBounds = true;
                                        BitmapFactory.decodeFile(path, options);
                                        String mime = options.outMimeType;
                                        // outMimeType like "image/jpeg" gives sp[1] "jpeg"; a file
                                        // BitmapFactory cannot read leaves it null and is not registered.
                                        if (mime == null) {
                                            ToastUtils.show(mContext, "上传失败，请重新选择");
                                            return;
                                        }
                                        String[] sp = mime.split("/");

                                        // The object key, the file name with a random prefix, names the picture.
                                        array.add(new PicInfoBean("http://oss-bucket.example/" + obejctkey, sp[1], 0L));


                                    }

                                    Log.i("tag", "" + array.size());

                                    // The array is wrapped as {"data": [...]}, and only the array
                                    // itself is sent as pic_info.
                                    JSONObject jsonObject = new JSONObject();
                                    if (array.size() > 0) {
                                        jsonObject.put("data", array);

                                        if (!jsonObject.isEmpty()) {

                                            Object data1 = jsonObject.get("data");
                                            Log.i("tag", "" + data1);

                                            // The registration request is started from the main
                                            // thread, while the uploads stay on the executor.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    BaseOkHttpClient.newBuilder().url(NetUrlUtils.PICTURE_ID)
                                                            .addParam("pic_info", data1)
                                                            .post().build().enqueue(mContext, new BaseCallBack<String>() {
                                                        @Override
                                                        public void onSuccess(String data, String msg) {
                                                            if (!data.isEmpty()) {

                                                                // imgId is rebuilt from scratch from the returned
                                                                // list, replacing any earlier value.
                                                                List<ImageIdBran> imageIdBrans = JSONUtils.jsonString2Beans(data, ImageIdBran.class);
                                                                imgId = "";
                                                                for (int i = 0; i < imageIdBrans.size(); i++) {
                                                                    ImageIdBran imageIdBran = imageIdBrans.get(i);
                                                                    String path = imageIdBran.getPath();

                                                                    // Paths are joined with commas and no trailing
                                                                    // comma: p1, p2, p3 become "p1,p2,p3"; a single pick
                                                                    // gives just its path.
                                                                    if (i != (imageIdBrans.size() - 1)) {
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
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }

    /**
     * p is the object key and s the local file path; the put starts asynchronously and its task is
     * kept in mOssTask for the caller to wait on.
     */
    private void uploading(String bucket, OSSClient ossClient, String p, String s, String domain) {
        // objectKey 为自定义对象ID，如:"image/123456.png"
        PutObjectRequest put = new PutObjectRequest(bucket, p, s);
        //设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                // Every progress event appends the total size, so count holds one entry per event
                // and not per file.
                count.add(totalSize);
                LogUtils.e("TAG", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        mOssTask = ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                uploadFilePath = request.getUploadFilePath();
                Log.i("uploadFilePath", "" + request.getCallbackParam());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Runs on the OSS callback thread alongside the waiting loop, which stops on its
                // own when getResult throws.
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, "上传失败，请重新选择");
                if (clientException != null) {
                    clientException.printStackTrace();
                }

            }
        });

    }


}
