/*
 * Screen for composing and publishing a post with text, up to nine photos, a category, a car brand
 * and series, tags, a visibility setting and a location. Sub-screens return their choices through
 * onActivityResult into fields such as tag, intExtra, selectSeries, series_id and photos, and the
 * publish request reads those fields. With photos, getOss fetches temporary OSS credentials and
 * uploads each file in turn on a serial background executor. It then registers the uploaded files
 * at PICTURE_ID on the main thread, joins the returned ids into imgId, and only then calls
 * setUploading to post. Without photos, upLoading posts at once. The location picker runs getSite,
 * then initJsonData, then showSelectAddress, and the chosen city sets cityId, the coordinates and
 * tvSite.
 */
package com.ixvera.chebake.ui.tea.issue;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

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
import com.ixvera.chebake.bean.CityBean;
import com.ixvera.chebake.bean.ImageIdBran;
import com.ixvera.chebake.bean.OssBean;
import com.ixvera.chebake.bean.PicInfoBean;
import com.ixvera.chebake.bean.ProvinceBean;
import com.ixvera.chebake.bean.SiteBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.GetAddressUtil;
import com.ixvera.chebake.utils.SPUtils;
import com.ixvera.chebake.widget.FlowLayout;
import com.ixvera.chebake.widget.PopIssueDynamic;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.tencent.liteav.demo.SelectCarActivity;
import com.tencent.liteav.demo.SelectCarTypeActivity;
import com.tencent.liteav.demo.bean.AreaBean;
import com.tencent.liteav.demo.bean.CarSeriesBean;
import com.tencent.liteav.demo.bean.CarTypeBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发布动态
 */
public class IssueDynamicActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate,
        EasyPermissions.PermissionCallbacks {
    /**
     * Request code for the photo picker. Its value is the same as PRC_PHOTO_PICKER, so
     * onPermissionsDenied can test the permission request against this constant and still match.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Request code for the photo preview. onActivityResult takes its result whatever the
     * resultCode, as long as data is non-null.
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    @BindView(R.id.edt_tit)
    EditText edtTit;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snpl;
    @BindView(R.id.fl_issue_label)
    FlowLayout flIssueLabel;
    @BindView(R.id.btn_issue)
    Button btnIssue;
    @BindView(R.id.rlyt_issue_label)
    RelativeLayout rlytIssueLabel;
    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.rlyt_issue_astrict)
    RelativeLayout rlytIssueAstrict;
    @BindView(R.id.tv_scope)
    TextView tvScope;
    /**
     * Shows the chosen place. showSelectAddress writes it. The publish checks read it: upLoading
     * and setUploading accept it when cityId is empty, and getOss rejects both the placeholder
     * text and an empty string.
     */
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.rlyt_issue_site)
    RelativeLayout rlytIssueSite;
    /**
     * Local file paths of the chosen photos. These are set from the picker and preview results, and
     * publishing goes through the OSS upload path only when this list is non-empty.
     */
    private ArrayList<String> photos;
    /**
     * Latest upload task. uploading assigns it and the loop in getOss waits on it right
     * afterwards. Both run on the same serial executor thread, so each wait applies to the upload
     * that was just started.
     */
    private OSSAsyncTask<PutObjectResult> mOssTask;
    @BindView(R.id.iv_add_img)
    ImageView ivAddImg;
    private long size;

    /**
     * Three index-aligned picker levels, filled by initJsonData. mOptions2Items.get(i) holds the
     * cities of province i, and mOptions3Items.get(i).get(j) holds the districts of city j in
     * province i.
     */
    private List<ProvinceBean> mOptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> mOptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> mOptions3Items = new ArrayList<>();
    /**
     * latitude and longitude start empty. getLocation fills them from saved preferences, and a
     * picker selection replaces them with the chosen city's coordinates. They go out as lat and
     * lon. getLocation sets address only when both coordinates are present.
     */
    private String mProvince = "", mCity = "", mArea = "", latitude = "",
            longitude = "", address,
            body;
    /**
     * Sizes reported by the upload progress callback; no longer read, since pic_info takes the
     * file's length. The list is cleared before each upload run.
     */
    private ArrayList<Long> count = new ArrayList<>();
    /**
     * imgId holds the registered image ids, comma-joined with no trailing comma, e.g. "12,15".
     * imgUrl holds the uploaded URLs, each followed by a comma. tag is the comma-joined label
     * list. cityId is the chosen city's id, which is its zip code.
     */
    private String imgId = "", cityId = "", tag = "", imgUrl = "";
    /**
     * Visibility value returned for request 201 and sent as look_privacy. It stays 0 until that
     * screen returns a result.
     */
    private int intExtra = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_dynamic;
    }

    /**
     * Sets the title, creates the Gson that onActivityResult needs for the brand and series
     * results, configures the photo grid, and loads the saved coordinates.
     */
    @Override
    protected void initData() {
        initTitle("图文发布");
        gson = new Gson();
        // 设置拖拽排序控件的代理
        snpl.setPlusEnable(true);// 是否显示添加按钮
        snpl.setEditable(true);
        snpl.setSortable(true);// 是否按住拖拽
        // Sends the grid's add, delete, click and reorder events to the Delegate methods of this
        // activity.
        snpl.setDelegate(this);
        //获取地址
        getLocation();
    }

    /**
     * Dispatches every clickable row and button of the form. Each case either opens a picker or
     * sub-screen, or starts publishing.
     */
    @OnClick({R.id.rlyt_issue_classifyOne, R.id.rlyt_issue_classifyTwo, R.id.rlyt_issue_classifyThree,
            R.id.rlyt_issue_label, R.id.btn_issue, R.id.rlyt_issue_astrict, R.id.iv_add_img,
            R.id.rlyt_issue_site})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_issue_classifyOne:
                //动态分类
                popWindow(tvOne, NetUrlUtils.BUCK_CIRCLE_LABEL, 1);
                tvOne.setTextColor(getResources().getColor(R.color.ColorWhite));
                break;
            case R.id.rlyt_issue_classifyTwo:
                //品牌
                SelectCarActivity.start(mContext);
                break;
            case R.id.rlyt_issue_classifyThree:
                //车型
                if (selectSeries != null) {
                    SelectCarTypeActivity.start(mContext, "" + selectSeries.getBrand_id());
                } else {
                    Toast.makeText(mContext, "请选择品牌", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rlyt_issue_label://标签
                // Passes the current comma-joined tags so the label screen can show them. Request
                // 101 comes back with the new list under "sb".
                Intent intent = new Intent(mContext, LabelActivity.class);
                intent.putExtra("tags", tag);
                startActivityForResult(intent, 101);
                break;
            case R.id.btn_issue://发布
                // photos stays null until the picker or preview returns a result. An empty grid
                // takes the direct publish path.
                if (photos != null && photos.size() > 0) {
                    getOss();
                } else {
                  upLoading();
                }
                break;
            case R.id.rlyt_issue_astrict://权限设置
                // onActivityResult handles request 201, reading the CAN_LOOK value and the "look"
                // text.
                CanLookActivity.start(IssueDynamicActivity.this);
                break;
            case R.id.iv_add_img:
                choicePhotoWrapper();
                break;
            case R.id.rlyt_issue_site://选择位置
                getSite();
                break;
        }
    }

    /**
     * Publishes the post after the images are registered, and is called from the PICTURE_ID
     * success callback once imgId is filled. It checks content, then category, then address. The
     * address check fails only when cityId and the site text are both empty.
     */
    private void setUploading() {

        int aid = (int) SPUtils.getInstance().get(mContext, CommonConfig.AID, 0);
        int look_privacy = (int) SPUtils.getInstance().get(mContext, CommonConfig.LOOK_PRIVACY, 1);
        String contents = edtTit.getText().toString();
        String site = tvSite.getText().toString();
        if (contents.isEmpty()) {
            ToastUtils.show(mContext, "请输入内容");
            return;
        }
        if (aid == 0) {
            ToastUtils.show(mContext, "请选择动态分类");
            return;
        }
        if (cityId.isEmpty() && site.isEmpty()) {
            ToastUtils.show(mContext, "请选择地址");
            return;
        }
        if (aid != 0) {
            BaseOkHttpClient.newBuilder()
                    .url(NetUrlUtils.UPLOADING)
                    .addParam("content", edtTit.getText().toString())
                    .addParam("images", imgId)
                    .addParam("type_id", aid)
                    .addParam("brand_id", selectSeries.getBrand_id())
                    .addParam("series_id", series_id)
                    .addParam("look_privacy", intExtra)
                    .addParam("tags", tag)
                    .addParam("city_id", cityId)
                    .addParam("lon", longitude)
                    .addParam("lat", latitude)
                    .addParam("car_info", tvTwo.getText().toString() + "·" + tvThree.getText().toString())
                    .addParam("images_url", imgUrl)
                    .post()
                    .build()
                    .enqueue(mContext, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            // The screen closes only when the response data is non-empty. An empty
                            // success leaves the form open with no message.
                            if (!data.isEmpty()) {
                                Log.i("tag", msg);
                                Log.i("tag", data);
                                ToastUtils.show(mContext, "发布成功");
                                finish();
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
        } else {
            ToastUtils.show(mContext, "请补全信息");
        }

    }

    /**
     * Publishes without uploading, and is used when no photos are chosen. images and images_url
     * carry whatever imgId and imgUrl hold, which are empty strings at start.
     */
    private void upLoading() {

        int aid = (int) SPUtils.getInstance().get(mContext, CommonConfig.AID, 0);
        int look_privacy = (int) SPUtils.getInstance().get(mContext, CommonConfig.LOOK_PRIVACY, 1);
        String contents = edtTit.getText().toString();
        String site = tvSite.getText().toString();
        if (contents.isEmpty()) {
            ToastUtils.show(mContext, "请输入内容");
            return;
        }
        if (aid == 0) {
            ToastUtils.show(mContext, "请选择动态分类");
            return;
        }
        if (cityId.isEmpty() && site.isEmpty()) {
            ToastUtils.show(mContext, "请选择地址");
            return;
        }
        if (aid != 0) {
            BaseOkHttpClient.newBuilder()
                    .url(NetUrlUtils.UPLOADING)
                    .addParam("content", edtTit.getText().toString())
                    .addParam("images", imgId)
                    .addParam("type_id", aid)
                    .addParam("brand_id", selectSeries.getBrand_id())
                    .addParam("series_id", series_id)
                    .addParam("look_privacy", intExtra)
                    .addParam("tags", tag)
                    .addParam("city_id", cityId)
                    .addParam("lon", longitude)
                    .addParam("lat", latitude)
                    .addParam("car_info", tvTwo.getText().toString() + "·" + tvThree.getText().toString())
                    .addParam("images_url", imgUrl)
                    .post()
                    .build()
                    .enqueue(mContext, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            if (!data.isEmpty()) {
                                Log.i("tag", msg);
                                Log.i("tag", data);
                                ToastUtils.show(mContext, "发布成功");
                                finish();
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
        } else {
            ToastUtils.show(mContext, "请补全信息");
        }

    }

    /**
     * Entry point for publishing with photos. It checks brand, category, content and site in that
     * order before any network call.
     */
    private void getOss() {
        int aid = (int) SPUtils.getInstance().get(mContext, CommonConfig.AID, 0);
        int look_privacy = (int) SPUtils.getInstance().get(mContext, CommonConfig.LOOK_PRIVACY, 1);
        String contents = edtTit.getText().toString();
        if (selectSeries == null) {
            ToastUtils.show(mContext, "请选择品牌");
            return;
        }
        if (aid == 0) {
            ToastUtils.show(mContext, "请选择动态分类");
            return;
        }
        if (contents.isEmpty()) {
            ToastUtils.show(mContext, "请输入内容");
            return;
        }
        if (tvSite.getText().toString().equals("位置") || tvSite.getText().toString().isEmpty()) {
            ToastUtils.show(mContext, "请选择地址");
            return;
        } else {
            //获取凭证
            imgUrl = "";
            imgId = "";
            // The response is parsed as an OssBean holding temporary STS credentials, a bucket and
            // a domain.
            BaseOkHttpClient.newBuilder()
                    .url(NetUrlUtils.OSS_PROOF)
                    .get()
                    .build()
                    .enqueue(mContext, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            if (!data.isEmpty()) {
                                OssBean ossBean = JSONUtils.jsonString2Bean(data, OssBean.class);
                                String accessKeyId = ossBean.getAccessKeyId();
                                String accessKeySecret = ossBean.getAccessKeySecret();
                                String securityToken = ossBean.getSecurityToken();
                                String bucket = ossBean.getBucket();
                                String domain = ossBean.getDomain();
                                //判断accessKeyId，accessKeySecret，securityToken是否存在
                                if (accessKeyId.isEmpty() || accessKeySecret.isEmpty() || securityToken.isEmpty()) {
                                    return;
                                }
                                OSSStsTokenCredentialProvider oss = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                                // The domain from the response serves as the client's endpoint.
                                OSSClient ossClient = new OSSClient(getApplicationContext(), domain, oss);
                                // Each put is waited for, so the uploads run off the main thread, one batch after
                                // another; the picture registration goes back to it.
                                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // photos is checked again here because this runs later, on
                                        // the executor thread.
                                        if (photos != null && photos.size() > 0) {
                                            JSONArray pic_info = new JSONArray();
                                            if (pic_info.size() > 0) {
                                                pic_info.clear();
                                            }
                                            // Clears the progress sizes from any earlier run.
                                            if (count != null && count.size() > 0) {
                                                count.clear();
                                            }
                                            // Photos are handled in grid order, so pic_info,
                                            // imgUrl and the returned ids keep the order the user
                                            // arranged.
                                            for (int i = 0; i < photos.size(); i++) {
                                                String s = photos.get(i);
                                                Log.i("tag", "路径：" + s);
                                                File file = new File(s);
                                                //  上传的文件名：文件的名称，例如"text.txt"，with a random
                                                // prefix, so photos with the same name do not overwrite
                                                // each other.
                                                String fileNames = UUID.randomUUID() + "_" + file.getName();
                                                // 文件路径
                                                final String file_path = file.getPath();

                                                // 上传图片
                                                uploading(bucket, ossClient, fileNames, file_path, domain);
                                                // Waits until the current upload ends. This
                                                // keeps uploads in order, so a failed upload is caught by
                                                // getResult below.
                                                mOssTask.waitUntilFinished();
                                                try {
                                                    // getResult throws when the upload failed. The
                                                    // return then drops the whole run: nothing is
                                                    // registered or posted, and files already uploaded
                                                    // stay in the bucket.
                                                    mOssTask.getResult();
                                                } catch (ClientException | ServiceException e) {
                                                    return;
                                                }
                                                //图片类型
                                                BitmapFactory.Options opts = new BitmapFactory.Options();
                                                // Reads only the image header without allocating
                                                // pixels. That is enough to fill outMimeType.
                                                opts.inJustDecodeBounds = true;
                                                BitmapFactory.decodeFile(file_path, opts);
                                                if (opts.outMimeType == null) {
                                                    ToastUtils.show(mContext, "上传失败，请重新选择");
                                                    return;
                                                }

                                                // outMimeType is like "image/jpeg", so st[1] is "jpeg". If
                                                // the file cannot be decoded, outMimeType is null and the
                                                // post stops above.
                                                String[] st = opts.outMimeType.split("/");

                                                // The registered size is the local file's length.
                                                pic_info.add(new PicInfoBean("http://oss-bucket.example/" + fileNames, st[1], file.length()));
                                                imgUrl = imgUrl + "http://oss-bucket.example/" + fileNames;
                                                imgUrl = imgUrl + ",";
                                            }
                                            Log.i("tag", pic_info.size() + "");
                                            JSONObject obj = new JSONObject();
                                            // pic_info is non-empty whenever the loop finished
                                            // with at least one photo, because an early failure
                                            // has already returned.
                                            if (pic_info.size() > 0) {
                                                obj.put("data", pic_info);
                                                // 获取JSONObject中的data字段
                                                if (!obj.isEmpty()) {
                                                    Object data1 = obj.get("data");
                                                    Log.i("tag", data1 + "你好");
                                                    // Moves back to the main thread to build the request
                                                    // and use mContext.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            BaseOkHttpClient.newBuilder()
                                                                    .url(NetUrlUtils.PICTURE_ID)
                                                                    .addParam("pic_info", data1)
                                                                    .post()
                                                                    .build()
                                                                    .enqueue(mContext, new BaseCallBack<String>() {
                                                                        @Override
                                                                        public void onSuccess(String data, String msg) {
                                                                            if (!data.isEmpty()) {
                                                                                // Joins the returned ids in response order, e.g.
                                                                                // [12, 15] gives "12,15". Unlike imgUrl, this string
                                                                                // has no trailing comma.
                                                                                List<ImageIdBran> imageIdBrans = JSONUtils.jsonString2Beans(data, ImageIdBran.class);
                                                                                for (int i = 0; i < imageIdBrans.size(); i++) {
                                                                                    int id = imageIdBrans.get(i).getId();
                                                                                    if (i != (imageIdBrans.size() - 1)) {
                                                                                        imgId += id;
                                                                                        imgId += ",";
                                                                                    } else {
                                                                                        imgId += id;
                                                                                    }
                                                                                }
                                                                                Log.i("tag", imgId);
                                                                                // Publishing happens only here, after imgId holds
                                                                                // the ids of all the uploaded photos.
                                                                                setUploading();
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
                                                    });
                                                }
                                            }
                                        }
                                    }
                                });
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
    }

    /**
     * 上传文件.
     */
    private void uploading(String bucket, OSSClient ossClient, final String ffle_name, String file_path, String IMG) {
        PutObjectRequest put = new PutObjectRequest(bucket, ffle_name, file_path);
        // 异步上传时可以设置进度回调

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Appends the total size on every progress event, so one file can add many equal
                // entries.
                count.add(totalSize);
                LogUtils.e("TAG", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        mOssTask = ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            // Success needs no action here, because the caller learns of it through getResult.
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Upload failure closes the loading dialog and asks the user to pick again. The
                // caller then stops at getResult.
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, "上传失败，请重新选择");
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
            }
        });
    }

    /**
     * The grid's plus tile opens the same picker as the add-image button.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                        ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                           String model, ArrayList<String> models) {
        // Removes the photo from the grid. photos is the grid's own list, so the photo leaves it too.
        snpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Passes the same list as both the preview set and the selected set. The preview's result,
        // request RC_PHOTO_PREVIEW, replaces the grid contents.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this).previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(snpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Only shows a toast. The new order already lives in the grid's list, which the upload
        // loop reads.
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the picker if storage and camera permissions are both granted. Otherwise it asks for
     * them, and the user has to tap again after granting, because onPermissionsGranted does not
     * open the picker.
     */
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            // The picker starts with the current photos selected and allows at most 9. photos is
            // null before the first result.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this).cameraFileDir(takePhotoDir) // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
                    .maxChooseCount(9) // 图片选择张数的最大值
                    .selectedPhotos(photos) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 授权成功后可自行实现打开相册的逻辑
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null data Intent returns at once, so a result that carries no Intent changes nothing. Each
     * request code is then checked on its own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 101) {
            if (flIssueLabel != null) {
                // Removes the old label chips before the returned list is drawn.
                flIssueLabel.removeAllViews();
            }
        }
        if (requestCode == 101) {
            String sb = data.getStringExtra("sb");
            // Resets tag first, so an empty or missing "sb" clears the tags. For example, "a,b,c"
            // gives three chips and tag "a,b,c".
            tag = "";
            if (sb != null && !sb.isEmpty()) {
                String[] split = sb.split(",");
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins and padding are raw pixel values.
                layoutParams.setMargins(10, 5, 10, 5);
                for (int i = 0; i < split.length; i++) {
                    Log.i("tag", split[i]);
                    TextView tv = new TextView(this);
                    tv.setPadding(28, 10, 28, 10);
                    tv.setText(split[i]);
                    tv.setMaxEms(10);
                    tv.setSingleLine();
                    tv.setTextSize(12);
                    tv.setTextColor(getResources().getColor(R.color.ColorWhite));
                    tv.setBackgroundResource(R.drawable.tvlabel_normal);
                    tv.setLayoutParams(layoutParams);
                    flIssueLabel.addView(tv, layoutParams);
                    if (i != (split.length - 1)) {
                        tag += split[i];
                        tag += ",";
                    } else {
                        tag += split[i];
                    }
                }
            }
        }
        if (requestCode == 201) {
            if (data == null) {
                return;
            }
            int activity_tag = data.getIntExtra(CommonConfig.CAN_LOOK, 0);
            // This local tag shadows the field, so the label string stays as it was. The CAN_LOOK
            // value is both kept in intExtra for the request and saved to SPUtils.
            String tag = data.getStringExtra("look");
            intExtra = data.getIntExtra(CommonConfig.CAN_LOOK, 0);
            tvScope.setText(tag);
            SPUtils.getInstance().put(mContext, CommonConfig.LOOK_PRIVACY, activity_tag);
        }
        // Picker results count only with RESULT_OK. The preview branch accepts any resultCode that
        // comes with data.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            snpl.clearFocus();
            snpl.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            //获取本地的图片地址
            photos = snpl.getData();
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            snpl.clearFocus();
            snpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            photos = snpl.getData();
        }
        if (resultCode == 2002 && requestCode == 2001) {
            String data1 = data.getStringExtra("data");
            // Replaces the brand bean whose brand_id both the series picker and the publish
            // request read.
            selectSeries = gson.fromJson(data1, CarSeriesBean.class);
            tvTwo.setText(selectSeries.getBrand());
        }
        if (requestCode == 3001) {
            String data1 = data.getStringExtra("data");
            selectCarType = gson.fromJson(data1, CarTypeBean.class);
            tvThree.setText(selectCarType.getSeries());
            // series_id stays 0 until this result arrives and is sent as series_id.
            series_id = selectCarType.getSeries_id();
        }

    }

    @BindView(R.id.rlyt_issue_classifyOne)
    RelativeLayout rlytIssueClassifyOne;
    @BindView(R.id.rlyt_issue_classifyTwo)
    RelativeLayout rlytIssueClassifyTwo;
    @BindView(R.id.rlyt_issue_classifyThree)
    RelativeLayout rlytIssueClassifyThree;

    @BindView(R.id.tv_one)
    TextView tvOne;
    /**
     * The texts of tvTwo and tvThree make up the car_info parameter when publishing.
     */
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    /**
     * Shows the PopIssueDynamic popup anchored at the publish button and hands it the target
     * TextView, the URL and the index.
     */
    public void popWindow(TextView textView, String httpUrl, int i) {
        PopIssueDynamic partReq = new PopIssueDynamic(IssueDynamicActivity.this, textView, httpUrl, i);
        partReq.showPopupWindow(btnIssue);
    }

    private Gson gson;
    /**
     * Starts as an empty bean instead of null, and a brand result replaces it.
     */
    CarSeriesBean selectSeries = new CarSeriesBean();
    CarTypeBean selectCarType = new CarTypeBean();
    private int series_id = 0;
    /**
     * 选择位置
     */
    public void getSite() {
        // Fetches the province, city and district tree again on each tap. Errors and failures show
        // nothing, and the picker opens only after a non-empty response.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SITE_LIST)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (!data.isEmpty()) {
                            List<SiteBean> siteBean = JSONUtils.jsonString2Beans(data, SiteBean.class);
                            initJsonData(siteBean);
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
     * Reads coordinates saved under "latitude" and "longitude". It reverse-geocodes them only when
     * both are non-empty, passing longitude first. A non-numeric saved value would make
     * Double.valueOf throw.
     */
    public void getLocation() {
        latitude = (String) SPUtils.getInstance().get(mContext, "latitude", "");
        longitude = (String) SPUtils.getInstance().get(mContext, "longitude", "");
        GetAddressUtil getAddressUtils = new GetAddressUtil(mContext);
        if (!latitude.isEmpty() && !longitude.isEmpty()) {
            address = getAddressUtils.getAddress(Double.valueOf(longitude), Double.valueOf(latitude));
        }
    }

    /**
     * Shows a three-level picker over the lists built by initJsonData. The selection sets the
     * displayed text, cityId and the coordinates.
     */
    public void showSelectAddress() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                String shen = "", shi = "", qu = "";
                String shenId = "", shiId = "", quId = "";
                //省
                if (mOptions1Items.size() > 0) {
                    shen = mOptions1Items.get(options1).getPickerViewText();
                }
                if (mOptions1Items.size() > 0) {
                    shenId = mOptions1Items.get(options1).getId() + "";
                }
                //市
                if (mOptions2Items.size() > 0 && mOptions2Items.get(options1).size() > 0) {
                    shi = mOptions2Items.get(options1).get(options2).getPickerViewText();
                }
                if (mOptions2Items.size() > 0 && mOptions2Items.get(options1).size() > 0) {
                    shiId = mOptions2Items.get(options1).get(options2).getId() + "";
                }
                //区
                if (mOptions2Items.size() > 0
                        && mOptions3Items.get(options1).size() > 0
                        && mOptions3Items.get(options1).get(options2).size() > 0) {
                    qu = mOptions3Items.get(options1).get(options2).get(options3).getPickerViewText();
                }
                if (mOptions2Items.size() > 0
                        && mOptions3Items.get(options1).size() > 0
                        && mOptions3Items.get(options1).get(options2).size() > 0) {
                    quId = mOptions3Items.get(options1).get(options2).get(options3).getId() + "";
                }
                // Names are joined with no separator, e.g. "ProvA" + "CityB" + "AreaC" gives
                // "ProvACityBAreaC".
                tx = shen + shi + qu;
                // Coordinates come from the chosen city, not the district. They are empty when the
                // province has no cities, and they overwrite those loaded by getLocation.
                latitude = (mOptions2Items.size() > 0 && mOptions2Items.get(options1).size() > 0) ?
                        mOptions2Items.get(options1).get(options2).getLatitude() + "" : "";

                longitude = (mOptions2Items.size() > 0 && mOptions2Items.get(options1).size() > 0) ?
                        mOptions2Items.get(options1).get(options2).getLongitude() + "" : "";

                mProvince = shen;
                mCity = shi;
                mArea = qu;
                tvSite.setText(tx);
                // Only the city id is kept for the request. The province and district ids are
                // computed above but not stored.
                cityId = shiId;
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The three lists must stay index-aligned, or the picker's linked wheels would show the
        // wrong children.
        pvOptions.setPicker(mOptions1Items, mOptions2Items, mOptions3Items);
        pvOptions.show();
    }

    /**
     * Rebuilds the three picker levels from the site tree. It clears them first so that repeated
     * taps do not append duplicates, then opens the picker.
     */
    private void initJsonData(List<SiteBean> siteBeans) {//解析数据
        mOptions1Items.clear();
        mOptions2Items.clear();
        mOptions3Items.clear();
        for (int i = 0; i < siteBeans.size(); i++) {
            ProvinceBean provinceBean = new ProvinceBean();
            provinceBean.setName(siteBeans.get(i).getName());
            provinceBean.setId(siteBeans.get(i).getId());
            mOptions1Items.add(provinceBean);
        }
        /**
         * 添加城市数据
         */
        for (int i = 0; i < siteBeans.size(); i++) {
            ArrayList<CityBean> cityList = new ArrayList<>();
            List<SiteBean.CityBeanX> provinceList = siteBeans.get(i).getCity();
            for (int j = 0; j < provinceList.size(); j++) {
                CityBean cityBean = new CityBean();
                cityBean.setName(provinceList.get(j).getName());
                // The city's zip code becomes its id, and that id ends up in cityId and the
                // city_id parameter.
                cityBean.setId(provinceList.get(j).getZip_code());
                cityBean.setLatitude(provinceList.get(j).getLat());
                cityBean.setLongitude(provinceList.get(j).getLng());
                cityList.add(cityBean);
            }
            mOptions2Items.add(cityList);
        }
        /**
         * 添加地区数据
         */
        for (int i = 0; i < siteBeans.size(); i++) {
            List<SiteBean.CityBeanX> beanList = siteBeans.get(i).getCity();
            // Collects the district lists for one province, one list per city, in the same order
            // as the city loop above.
            ArrayList<ArrayList<AreaBean>> options1 = new ArrayList<>();
            for (int j = 0; j < beanList.size(); j++) {
                List<SiteBean.CityBeanX.CityBean> cityBeans = beanList.get(j).getCity();
                ArrayList<AreaBean> list = new ArrayList<>();
                for (int k = 0; k < cityBeans.size(); k++) {
                    AreaBean areaBean = new AreaBean();
                    areaBean.setName(cityBeans.get(k).getName());
                    areaBean.setId(cityBeans.get(k).getId());
                    list.add(areaBean);
                }
                options1.add(list);
            }
            mOptions3Items.add(options1);
        }
        // The picker opens only after all three levels are filled.
        showSelectAddress();
    }
}
