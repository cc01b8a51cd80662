/*
 * Lets a user view and submit a car certification. On start it fetches the current record and
 * status, fills in the plate, brand, series, color and both photos, and sets state, which then
 * decides whether edits and submission are allowed. Picking the car photo or the driving-license
 * photo starts getOss, which fetches temporary OSS credentials, uploads the file on a background
 * serial executor, posts its URL and MIME subtype as pic_info and appends the returned picture ID
 * to imgId. imgId holds the car ID first and the license ID second, so the car photo must be
 * uploaded before the license photo. uploadingAttestation validates the form and both IDs, then
 * posts them with the brand, series and color IDs read from SPUtils.
 */
package com.ixvera.chebake.ui.mine.activity.setactivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixvera.chebake.bean.ImageIdBran;
import com.ixvera.chebake.bean.OssBean;
import com.ixvera.chebake.bean.PicInfoBean;
import com.ixvera.chebake.bean.StateBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.AlbumUtils;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.chebake.utils.SPUtils;
import com.ixvera.chebake.widget.PopIssueDynamic;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

public class CredentialsActivity extends BaseActivity {
    // 拍照或从图库选取图片的请求码
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    /**
     * PRC_PHOTO_PICKER is the request code passed to EasyPermissions when choicePhotoWrapper asks
     * for storage and camera permission; it shares the value 1 with RC_CHOOSE_PHOTO, but
     * permission results arrive through a different callback than activity results.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    @BindView(R.id.btn_credentials_submit)
    Button btnCredentialsSubmit;
    @BindView(R.id.iv_add_img)
    ImageView ivAddImg;
    @BindView(R.id.img_credentials_addLicenseInformation)
    ImageView imgCredentialsAddLicenseInformation;
    @BindView(R.id.img_credentials_series)
    LinearLayout imgCredentialsSeries;
    @BindView(R.id.img_credentials_color)
    LinearLayout imgCredentialsColor;
    @BindView(R.id.tv_credentials_color)
    TextView tvCredentialsColor;
    @BindView(R.id.img_credentials_type)
    LinearLayout imgCredentialsType;
    @BindView(R.id.tv_credentials_series)
    TextView tvCredentialsSeries;
    @BindView(R.id.tv_credentials_type)
    TextView tvCredentialsType;
    @BindView(R.id.edt_credentials_plateNumber)
    EditText edtCredentialsPlateNumber;
    /**
     * 要上传的文件
     */
    private ArrayList<String> list;
    /**
     * oss异步请求任务
     */
    private OSSAsyncTask<PutObjectResult> mOssTask;
    /*拼接的图片ID，逗号分隔*/
    private String imgId = "";
    /*调用图库*/
    private final int REQUEST_CODE_CHOOSE_PHOTO = 102;
    /**
     * REQUEST_CODE_PHOTO (101) marks a car-photo pick and REQUEST_CODE_CHOOSE_PHOTO (102) a
     * driving-license pick; onActivityResult uses them to choose which view shows the image and
     * which slot of imgId the upload fills.
     */
    private final int REQUEST_CODE_PHOTO = 101;
    /*保存传输总进度对象*/
    private ArrayList<Long> count = new ArrayList<>();
    /*审核状态*/
    private int state = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credentials;
    }

    @Override
    protected void initData() {
        initTitle("认证");
        getState();
    }

    /**
     * Fetches the user's certification record without a loading dialog. The response message picks
     * the branch: the exact text 未认证 only sets state to 99, leaving the form empty and editable,
     * while any other message is treated as an existing record whose fields are copied into the
     * views.
     */
    private void getState() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ATTESTATION_MESSAGE)
                .get()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String msg) {
                        if (msg.equals("未认证")) {
                            state = 99;
                        } else {
                            // The record supplies text values for plate, brand, color and series
                            // plus image URLs; only the first car image URL is shown, in the car
                            // photo view.
                            StateBean stateBean = JSONUtils.jsonString2Bean(s, StateBean.class);
                            List<String> car_img = stateBean.getCar_img();
                            String brand = stateBean.getBrand();
                            String color = stateBean.getColor();
                            String series = stateBean.getSeries();
                            String license = stateBean.getLicense();
                            String driver_license_pic = stateBean.getDriver_license_pic();

                            // Appending "" turns a null license into the text "null" instead of
                            // passing null to setText.
                            edtCredentialsPlateNumber.setText(license + "");
                            tvCredentialsColor.setText(color);
                            tvCredentialsSeries.setText(series);
                            tvCredentialsType.setText(brand);
                            // The record's images are only displayed; their IDs are not put into
                            // imgId, so a resubmission needs both photos uploaded again.
                            Glide.with(((Activity) mContext)).load(car_img.get(0)).into(ivAddImg);
                            Glide.with(((Activity) mContext)).load(driver_license_pic).into(imgCredentialsAddLicenseInformation);

                            /*显示认证审核*/
                            int intState = stateBean.getStatus();

                            // Status codes map onto state: 0 under review (toast, edits blocked),
                            // 1 approved (submit button hidden, taps ignored without a message), 2
                            // rejected and 99 uncertified (toast, edits allowed). Any other status
                            // leaves state at its previous value, 0 on first load.
                            if (intState == 0) {
                                state = intState;
                                ToastUtils.show(mContext,"审核中");
                            } else if (intState == 1) {
                                state = intState;
                                btnCredentialsSubmit.setVisibility(View.GONE);
                            } else if (intState == 2) {
                                state = intState;
                                ToastUtils.show(mContext,"审核未通过");
                            } else if (intState == 99) {
                                state = intState;
                                ToastUtils.show(mContext,"未认证");
                            }
                        }
                    }

                    // Errors and failures are ignored here, so state keeps its starting value 0
                    // and the screen behaves as under review.
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Handles the brand, color, photo and submit taps. Each case applies the same state gate
     * first: 0 shows 审核中 and stops, 1 stops silently, and 2 or 99 continue.
     */
    @OnClick({R.id.img_credentials_type, R.id.img_credentials_color,R.id.iv_add_img,R.id.img_credentials_addLicenseInformation,R.id.btn_credentials_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_credentials_color:/*颜色*/
                if (state == 0) {
                    ToastUtils.show(mContext,"审核中");
                    return;
                } else if (state == 1) {
                    return;
                }
                // Type 5 opens the popup for colors from COLOR_LIST; type 2 below uses BRAND_LIST
                // for brand, and type 3 is series in the separate handler.
                popWindow(tvCredentialsColor, NetUrlUtils.COLOR_LIST, 5);
                break;
            case R.id.img_credentials_type: /*车型*/
                if (state == 0) {
                    ToastUtils.show(mContext,"审核中");
                    return;
                } else if (state == 1) {
                    return;
                }
                popWindow(tvCredentialsType, NetUrlUtils.BRAND_LIST, 2);
                break;
            case R.id.btn_credentials_submit:/*提交*/
                // Login is checked before the state gate, so a logged-out user gets the login
                // dialog even while the record is under review.
                if (LoginCheckUtils.checkUserIsLogin(mContext)) {
                    if (state == 0) {
                        ToastUtils.show(mContext,"审核中");
                        return;
                    } else if (state == 1) {
                        return;
                    }
                    uploadingAttestation();
                } else {
                    LoginCheckUtils.showLoginDialog(mContext, true);
                }
                break;
            case R.id.iv_add_img:
                /*车辆照片*/
                if (state == 0) {
                    ToastUtils.show(mContext,"审核中");
                    return;
                } else if (state == 1) {
                    return;
                }
                choicePhotoWrapper(REQUEST_CODE_PHOTO);
                break;
            case R.id.img_credentials_addLicenseInformation:
               /*行驶证*/
                if (state == 0) {
                    ToastUtils.show(mContext,"审核中");
                    return;
                } else if (state == 1) {
                    return;
                }
                // The license photo can only be chosen once a car photo ID exists. With imgId ""
                // the split gives [""], whose first element is empty, so the tap only shows
                // 请先上传车辆照片; with "12," it gives ["12"] and the picker opens.
                if (imgId.split(",")[0].isEmpty()) {
                    ToastUtils.show(mContext, "请先上传车辆照片");
                    return;
                }
                choicePhotoWrapper(REQUEST_CODE_CHOOSE_PHOTO);
                break;
        }
    }

    /*车系*/
    @OnClick(R.id.img_credentials_series)
    public void onViewClicked() {
        // Series has its own handler with the same state gate; it opens the popup with type 3 and
        // the series list URL.
        if (state == 0) {
            ToastUtils.show(mContext,"审核中");
            return;
        } else if (state == 1) {
            return;
        }
        popWindow(tvCredentialsSeries, NetUrlUtils.SERIES_LIST, 3);
    }


    /**
     * 提交认证信息
     */
    private void uploadingAttestation() {
        // These IDs come from SPUtils under CommonConfig keys, 0 when nothing is stored; they are
        // sent alongside the displayed text values and are not checked here.
        int series_id = (int) SPUtils.getInstance().get(mContext, CommonConfig.SERIES_ID, 0);
        int brand_id = (int) SPUtils.getInstance().get(mContext, CommonConfig.BRAND_ID, 0);
        int color_id = (int) SPUtils.getInstance().get(mContext, CommonConfig.COLOR_ID, 0);
        /*车牌号*/
        String license = edtCredentialsPlateNumber.getText().toString();
        /*车型*/
        String brand = tvCredentialsType.getText().toString();
        /*车系*/
        String series = tvCredentialsSeries.getText().toString();
        /*颜色*/
        String color = tvCredentialsColor.getText().toString();

        /*判空*/
        if (StringUtils.isEmpty(license)) {
            // Checks run in a fixed order and stop at the first failure, so one message is shown
            // per tap: plate, brand, series, color, then the photo IDs, and the plate format last.
            ToastUtils.show(mContext, "请输入车牌号");
            return;
        }
        if (StringUtils.isEmpty(brand)) {
            ToastUtils.show(mContext, "请选择车型");
            return;
        }
        if (StringUtils.isEmpty(series)) {
            ToastUtils.show(mContext, "请选择车系");
            return;
        }
        if (StringUtils.isEmpty(color)) {
            ToastUtils.show(mContext, "请选择颜色");
            return;
        }
        // After a rejection (state 2) the form is refilled from the server but imgId is still
        // empty, so this branch asks for both photos again; in other states the next check gives
        // the general message.
        if (StringUtils.isEmpty(imgId) && state==2) {
            ToastUtils.show(mContext, "请重新上传车辆图片和行驶证信息");
            return;
        }
        if (StringUtils.isEmpty(imgId)) {
            ToastUtils.show(mContext, "请上传车辆图片和行驶证信息");
            return;
        }
        // imgId has the form "car,license," with a trailing comma, and split drops the trailing
        // empty string: "12,34," gives ["12","34"], while "12," gives ["12"], which fails the
        // length check below.
        String[] split = imgId.split(",");
        if (split[0].isEmpty()) {
            ToastUtils.show(mContext, "请上传车辆图片");
            return;
        }
        if (split.length < 2 || split[1].isEmpty()) {
            ToastUtils.show(mContext, "请上传行驶证信息");
            return;
        }
        // The plate must be exactly seven characters: a province abbreviation, 使, 领 or an
        // uppercase letter, then an uppercase letter, four uppercase letters or digits, and a last
        // character that is an uppercase letter, a digit or one of 挂学警港澳. For example "京A12345"
        // passes, while "京a12345" fails on the lowercase letter.
        if (!license.matches("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$")) {
            ToastUtils.show(mContext, "车牌号格式错误");
            return;
        }
        // Posts the text values together with the two picture IDs, auth_type 3 and the stored IDs;
        // no loading dialog is shown while it runs.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ATTESTATION)
                .addParam("license", license)
                .addParam("brand", brand)
                .addParam("series", series)
                .addParam("color", color)
                .addParam("car_img", split[0])
                .addParam("driver_license_pic", split[1])
                .addParam("auth_type", 3)
                .addParam("brand_id", brand_id)
                .addParam("series_id", series_id)
                .addParam("color_id", color_id)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String msg) {
                        // Only the exact message 提交成功 closes the screen; any other success message
                        // is shown as a toast and the form stays open for another try.
                        if (msg.equals("提交成功")) {
                            ToastUtils.show(mContext, msg);
                            finish();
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


    /**
     * @param tv_name
     * @param url
     * @param type    2，车型 3，车系 5，颜色
     */
    public void popWindow(TextView tv_name, String url, int type) {
        // Hands the target TextView, the list URL and the type code to PopIssueDynamic and shows
        // it with Gravity.CENTER_VERTICAL.
        PopIssueDynamic popIssueDynamic = new PopIssueDynamic(CredentialsActivity.this, tv_name, url, type);
        popIssueDynamic.showPopupWindow(Gravity.CENTER_VERTICAL);
    }

    /**
     * 显示相册
     */
    private void showAlbum(int code) {
        /**获取读写权限*/
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single Boolean that is true only when all three permissions are
        // granted; on denial nothing happens.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Opens the album for one image, passing the caller's request code
                            // through.
                            AlbumUtils.selectAlbum(mContext, 1, code, false);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either pick shows the chosen image at once, before its upload finishes, and then starts
        // getOss for it.
        super.onActivityResult(requestCode, resultCode, data);
        /*行驶证图片*/
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            // Keeps only the car ID and its comma, so a new license photo replaces the old license
            // ID: "12,34," becomes "12," and the upload later appends the new ID, giving for
            // example "12,56,".
            imgId = imgId.split(",")[0] + ",";
            list = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            // getOss uploads every path in list on each call; maxChooseCount(1) in
            // choicePhotoWrapper keeps the list to one path, so this loop makes one call for one
            // file.
            for (String name : list) {
                Glide.with(this).load(name).into(imgCredentialsAddLicenseInformation);
                Log.i("tag", name);
                getOss();
            }
        }
        /*车辆照片*/

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PHOTO) {
            if (data == null) {
                return;
            }
            // A new car photo clears both IDs, because the car ID must stay first in imgId; the
            // license photo then has to be chosen again.
            imgId = "";
            list = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            for (String name : list) {
                Glide.with(this).load(name).into(ivAddImg);
                Log.i("tag", name);
                getOss();
            }
        }
    }

    /**
     * @param endpoint bucket名称
     * @param client   oss client 实例
     * @param name     文件名字
     * @param path     文件路径
     * @param imgUrl   未使用
     */
    private void uploading(String endpoint, OSSClient client, String name, String path, String imgUrl) {
        // The bucket comes first and name, a random prefix and the file name, becomes the object
        // key, so uploads do not replace each other.
        PutObjectRequest request1 = new PutObjectRequest(endpoint, name, path);
        // The progress callback clears count before each add, so count holds only the latest
        // totalSize and never more than one entry.
        request1.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (count != null && count.size() > 0) {
                    count.clear();
                }
                count.add(totalSize);
                LogUtils.e("TAG", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // mOssTask is shared with getOss, which calls waitUntilFinished on it right after this
        // method returns, so it must be assigned here before returning. Success of each put is
        // read there through getResult, which is why onSuccess stays empty.
        mOssTask = client.asyncPutObject(request1, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                // On a failed put the loading dialog is dismissed and the user is told to choose
                // again; getOss then gets the exception from getResult and sends no pic_info
                // request.
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, "上传失败，请重新选择");
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the single-photo picker with the given request code when storage and camera permission
     * are already held; otherwise this call only requests them with PRC_PHOTO_PICKER and does not
     * open the picker.
     */
    private void choicePhotoWrapper(int code) {
        // 拍照后照片的存放目录，如果不传递该参数的话就没有拍照功能
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(1) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合，可以传 null
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, code);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    /**
     * oss
     */
    private void getOss() {
        // Requests STS credentials, bucket and domain from OSS_PROOF. An empty body or an empty
        // key ID, secret or token ends the flow silently, leaving the picked image on screen
        // without an ID in imgId.
        BaseOkHttpClient.newBuilder()
                .get()
                .url(NetUrlUtils.OSS_PROOF)
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String msg) {
                        if (!s.isEmpty() ) {
                            OssBean ossBean = JSONUtils.jsonString2Bean(s, OssBean.class);
                            String accessKeyId = ossBean.getAccessKeyId();
                            String accessKeySecret = ossBean.getAccessKeySecret();
                            String securityToken = ossBean.getSecurityToken();
                            String bucket = ossBean.getBucket();
                            String domain = ossBean.getDomain();
                            if (accessKeyId.isEmpty() || accessKeySecret.isEmpty() || securityToken.isEmpty()) {
                                return;
                            }

                            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId,
                                    accessKeySecret, securityToken);
                            // The domain from the response is the endpoint of this client, while
                            // the bucket name is handed to uploading as the request's bucket.
                            OSSClient client = new OSSClient(getApplicationContext(), domain, credentialProvider);
                            // Each put is waited for, so the uploads run off the main thread, one batch after
                            // another, in the order the photos were picked.
                            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // count is cleared before the batch so it only reflects this
                                    // batch's progress.
                                    if (list != null && list.size() > 0) {
                                        JSONArray dataJSONArray = new JSONArray();
                                        if (dataJSONArray.size() > 0) {
                                            dataJSONArray.clear();
                                        }
                                        if (count != null && count.size() > 0) {
                                            count.clear();
                                        }
                                        for (int i = 0; i < list.size(); i++) {
                                            String path = list.get(i);
                                            Log.i("tag", "路径：" + path);
                                            File file = new File(path);
                                            // For example "/sdcard/DCIM/a.jpg" gives
                                            // "<uuid>_a.jpg"; the same name is reused for the
                                            // picture URL below.
                                            String filename = UUID.randomUUID() + "_" + file.getName();
                                            path = file.getPath();
                                            String[] split = path.split("/");
                                            String fileimg = "";
                                            for (int j = 0; j < split.length; j++) {
                                                if (j == split.length - 1) {
                                                    fileimg = split[j];
                                                }
                                            }
                                            uploading(bucket, client, filename, path, domain);
                                            // This waits until the OSS put finishes. The pic_info request
                                            // below is built only after every file in the list has been
                                            // sent.
                                            mOssTask.waitUntilFinished();
                                            // getResult rethrows the put's client or service
                                            // exception; returning here drops the whole batch, so
                                            // no pic_info request is sent and imgId is not
                                            // extended.
                                            try {
                                                mOssTask.getResult();
                                            } catch (ClientException | ServiceException e) {
                                                return;
                                            }
                                            // With inJustDecodeBounds only the image header is
                                            // read, which yields the MIME type without decoding
                                            // pixels; a file BitmapFactory cannot read leaves
                                            // outMimeType null and ends the batch with a toast.
                                            BitmapFactory.Options options = new BitmapFactory.Options();
                                            options.inJustDecodeBounds = true;
                                            BitmapFactory.decodeFile(path, options);
                                            String outMimeType = options.outMimeType;
                                            if (outMimeType == null) {
                                                ToastUtils.show(mContext, "上传失败，请重新选择");
                                                return;
                                            }
                                            String[] split1 = outMimeType.split("/");
                                            // The URL uses the same name used as the object key in
                                            // uploading. The type is the MIME
                                            // subtype, so "image/jpeg" gives "jpeg".
                                            dataJSONArray.add(new PicInfoBean("http://uploads.oss.example/" + filename, split1[1], 0L));
                                        }
                                        Log.i("tag", dataJSONArray.size() + "");
                                        JSONObject jsonObject1 = new JSONObject();
                                        // An empty array means no file reached this point, and the
                                        // method returns without a request.
                                        if (dataJSONArray.size() > 0) {
                                            jsonObject1.put("data", dataJSONArray);
                                        } else {
                                            return;
                                        }
                                        if (!jsonObject1.isEmpty()) {
                                            // The pic_info parameter is the JSONArray itself,
                                            // taken back out of the wrapper object.
                                            Object data1 = jsonObject1.get("data");
                                            Log.i("tag", data1 + "你好");

                                            /*上传认证图片*/
                                            BaseOkHttpClient.newBuilder()
                                                    .url(NetUrlUtils.PICTURE_ID)
                                                    .addParam("pic_info", data1)
                                                    .post()
                                                    .build()
                                                    .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                                                        @Override
                                                        public void onSuccess(String s, String msg) {
                                                            // The response is a list of picture IDs, each
                                                            // appended with a trailing comma, so with one file
                                                            // "" becomes "12," after a car photo and "12,"
                                                            // becomes "12,34," after a license photo.
                                                            if (!s.isEmpty()) {
                                                                ToastUtils.show(mContext, msg);
                                                                List<ImageIdBran> imageIdBeans = JSONUtils.jsonString2Beans(s, ImageIdBran.class);
                                                                /*拼接图片ID*/
                                                                for (int i = 0; i < imageIdBeans.size(); i++) {
                                                                    int id = imageIdBeans.get(i).getId();
                                                                    imgId = imgId + id;
                                                                    imgId = imgId + ",";
                                                                }
                                                                Log.i("tag", imgId);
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
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors from the credential request are shown as toasts; network failures
                        // are ignored and leave imgId unchanged.
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });

    }
}
