/*
 * Lets a user fill in and publish an activity: title, head count, content, end date, condition, a
 * region chosen in a picker, a detail address and one cover picture. Picking a photo starts a
 * chain: fetch temporary storage credentials, upload the file to a bucket on a background
 * executor, then register the picture's URL, type and size with the server, which returns the id
 * kept in imgId. Tapping the site field fetches the region tree, rebuilds three index-aligned
 * option lists and shows a three-level picker whose choice fills the region fields and cityID. The
 * commit button posts the form with these fields, and imgId stays 0 until a registration has
 * succeeded.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixvera.chebake.bean.CityBean;
import com.ixvera.chebake.bean.ImageIdBran;
import com.ixvera.chebake.bean.OssBean;
import com.ixvera.chebake.bean.PicInfoBean;
import com.ixvera.chebake.bean.ProvinceBean;
import com.ixvera.chebake.bean.SiteBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.DateUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.tencent.liteav.demo.bean.AreaBean;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Screen state is split between the bound views and fields written by asynchronous callbacks:
 * imgId by the picture registration, and the region strings and cityID by the picker.
 */
public class IssueEventActivity extends BaseActivity {

    @BindView(R.id.iv_event_head)
    ImageView ivEventHead;
    @BindView(R.id.edit_event_title)
    EditText editEventTitle;
    @BindView(R.id.edit_event_content)
    EditText editEventContent;
    @BindView(R.id.llyt_time)
    LinearLayout llytTime;
    @BindView(R.id.tv_event_year)
    TextView tvEventYear;
    @BindView(R.id.tv_event_month)
    TextView tvEventMonth;
    @BindView(R.id.tv_event_day)
    TextView tvEventDay;
    @BindView(R.id.edit_event_number)
    EditText editEventNumber;
    @BindView(R.id.edit_event_condition)
    EditText editEventCondition;
    @BindView(R.id.btn_event_commit)
    Button btnEventCommit;
    @BindView(R.id.rlyt_issue_classifyOne)
    LinearLayout rlytIssueClassifyOne;
    @BindView(R.id.rlyt_issue_classifyTwo)
    RelativeLayout rlytIssueClassifyTwo;
    @BindView(R.id.rlyt_issue_classifyThree)
    RelativeLayout rlytIssueClassifyThree;
    @BindView(R.id.edit_event_site)
    TextView site;
    @BindView(R.id.edit_event_details_site)
    EditText detailsSite;
    /**
     * Server id of the last registered picture, sent as the img parameter on commit; when one
     * response holds several ids, the last one wins.
     */
    private int imgId;

    private final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 1;
    /**
     * Used both as the photo picker's request code and as the permission request code, and
     * onActivityResult matches results against it.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Handle of the latest upload: uploading sets it, then the background runnable in getOss waits
     * on it, so the two calls must run in that order on the same thread.
     */
    private OSSAsyncTask<PutObjectResult> mOssTask;
    private ArrayList<Long> count = new ArrayList<>();

    /**
     * Index-aligned lists for the picker: mOptions2Items.get(i) holds the cities of province i,
     * and mOptions3Items.get(i).get(c) holds the districts of city c in that province.
     */
    private List<ProvinceBean> mOptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> mOptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> mOptions3Items = new ArrayList<>();
    /**
     * Picker results, all starting empty; because cityID is empty, the commit check fails until a
     * region with at least one city has been picked.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    private String latitude = "";
    private String longitude = "";
    private String cityID = "";


    @Override
    protected void initData() {
        // Prefills the three date views with today: the yyyy-MM-dd string splits on '-' into
        // exactly three parts, year, then a two-digit month and a two-digit day.
        initTitle("发布活动");
        String format = "yyyy-MM-dd";
        // This constructor formats with the device's default locale and time zone.
        SimpleDateFormat dff = new SimpleDateFormat(format);
        String nowTime = dff.format(new Date());

        String[] time = nowTime.split("-");
        tvEventYear.setText(time[0]);
        tvEventMonth.setText(time[1]);
        tvEventDay.setText(time[2]);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_event;
    }


    @OnClick({R.id.iv_event_head, R.id.llyt_time, R.id.edit_event_site})
    public void onViewClicked(View view) {
        // One handler covers three views: the cover image starts photo picking, the date row
        // clears focus and then opens the date picker, and the site field fetches regions, which
        // then opens the region picker.
        switch (view.getId()) {
            case R.id.iv_event_head:
                choicePhotoWrapper(PRC_PHOTO_PICKER);
                break;
            case R.id.llyt_time:
                clearFocus();
                selectTime();
                break;
            case R.id.edit_event_site:
                getSite();

                break;
        }
    }


    private void choicePhotoWrapper(int requestCode) {
        // The picker opens only when both storage write and camera permissions are held; otherwise
        // the permissions are requested with the same code and no picker is shown.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos taken with the camera are saved in a folder of that name at the root of
            // external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            // maxChooseCount(1) limits the result to one path, so the loop in onActivityResult is
            // expected to run once.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(1)
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build(), requestCode);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are handled, so a cancelled pick leaves the current image
        // and imgId as they were.
        if (requestCode == PRC_PHOTO_PICKER && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            ArrayList<String> photos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            // Each chosen path is shown in the header image and handed to getOss, which starts the
            // upload and registration chain for it.
            for (String photo : photos) {
                Glide.with(IssueEventActivity.this).load(photo).into(ivEventHead);
                Log.i("tag", photo);
                getOss(photo);
            }
        }
    }

    private void selectTime() {
        //选时间
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is formatted by DateUtils and split on '-', and the first three
                // parts fill the year, month and day views.
                String dateString = DateUtils.dateToStrLong(date);
                String[] time = dateString.split("-");
                tvEventYear.setText(time[0]);
                tvEventMonth.setText(time[1]);
                tvEventDay.setText(time[2]);

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();

        pvTime.show();
    }


    @OnClick(R.id.btn_event_commit)
    public void onViewClicked() {

        // Checks run in a fixed order: title, number, a picked city (cityID), then the detail
        // address, and the first empty one shows a toast and returns.
        String title = editEventTitle.getText().toString();
        String number = editEventNumber.getText().toString();
        String content = editEventContent.getText().toString();
        String year = tvEventYear.getText().toString();
        String month = tvEventMonth.getText().toString();
        String day = tvEventDay.getText().toString();
        String eventCondition = editEventCondition.getText().toString();
        String site = detailsSite.getText().toString();

        if (title.isEmpty()) {
            ToastUtils.show(mContext, "请输入标题");
            return;
        }
        if (number.isEmpty()) {
            ToastUtils.show(mContext, "请输入人数");
            return;
        }
        if (cityID.isEmpty()) {
            ToastUtils.show(mContext, "请选择活动地点");
            return;
        }

        if (site.isEmpty()) {
            ToastUtils.show(mContext, "请输入活动详情地址");
            return;
        }

        // This second check also needs content, the three date parts and the condition; if any of
        // them is empty, the else branch shows a generic toast and nothing is sent.
        if (!title.isEmpty() && !number.isEmpty() && !content.isEmpty() &&
                !year.isEmpty() && !month.isEmpty() && !day.isEmpty() && !eventCondition.isEmpty()) {
            // end_time is rebuilt from the three date views, and address_name joins the picked
            // names with hyphens, so province P, city C and area A give "P-C-A", while an empty
            // area gives "P-C-".
            BaseOkHttpClient.newBuilder().url(NetUrlUtils.CREATE_ACTIVITY)
                    .addParam("img", imgId)
                    .addParam("title", title)
                    .addParam("num", number)
                    .addParam("end_time", year + "-" + month + "-" + day)
                    .addParam("condition", eventCondition)
                    .addParam("content", content)
                    .addParam("cityId", cityID)
                    .addParam("address_name", mProvince + "-" + mCity + "-" + mArea)
                    .addParam("address_detail", site)
                    .post().build()
                    .enqueue(mContext, new BaseCallBack<String>() {
                @Override
                public void onSuccess(String data, String msg) {

                    // On success the screen closes; server errors show their message, and
                    // transport failures are ignored.
                    finish();


                }

                @Override
                public void onError(int code, String message) {
                    ToastUtils.show(mContext, message);
                }

                @Override
                public void onFailure(Call call, IOException e) {

                }
            });
        } else {
            ToastUtils.show(mContext, "请补全内容");
        }


    }


    /**
     * 获取token
     */
    private void getOss(String photo) {
        // Credentials are requested first, and everything after that runs inside their success
        // callback, so no upload starts if this request fails.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.OSS_PROOF).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

                // If the body is empty, or the key id, secret or token is empty, the chain ends
                // without a message and imgId is not changed.
                if (!data.isEmpty()) {
                    OssBean ossBean = JSONUtils.jsonString2Bean(data, OssBean.class);
                    String AccessKeyId = ossBean.getAccessKeyId();
                    String AccessKeySecret = ossBean.getAccessKeySecret();
                    String SecurityToken = ossBean.getSecurityToken();
                    String Bucket = ossBean.getBucket();
                    String Domain = ossBean.getDomain();
                    if (!AccessKeyId.isEmpty() && !AccessKeySecret.isEmpty() && !SecurityToken.isEmpty()) {

                        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken);
                        // Domain is the client's endpoint, and the same value is passed on to
                        // uploading.
                        OSSClient oss = new OSSClient(getApplicationContext(), Domain, credentialProvider);

                        // The put is waited for, so the upload runs off the main thread, one after another;
                        // the picture registration goes back to it.
                        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                            @Override
                            public void run() {
                                JSONArray pic_info = new JSONArray();
                                File file = new File(photo);
                                // A random UUID prefix makes each object key unique per upload, so
                                // picking the same file twice yields two distinct keys of the form
                                // "<uuid>_photo.jpg".
                                String name = UUID.randomUUID() + "_" + file.getName();
                                String path = file.getPath();

                                uploading(Bucket, oss, name, path, Domain);

                                // Blocks the callback thread until the upload completes, so a failed
                                // upload is caught by getResult.
                                mOssTask.waitUntilFinished();
                                try {
                                    // On an error the runnable returns before any registration;
                                    // the message the user sees comes from the failure callback in
                                    // uploading.
                                    mOssTask.getResult();
                                } catch (ClientException | ServiceException e) {
                                    return;
                                }

                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // With inJustDecodeBounds set, only the header is read, which
                                // fills outMimeType and the sizes without allocating pixels.
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(path, options);
                                // outMimeType is null when the file cannot be decoded as an image, and such
                                // a file is not registered; split("/")[1] assumes a form like
                                // "image/jpeg", giving "jpeg".
                                if (options.outMimeType == null) {
                                    ToastUtils.show(mContext, "上传失败，请重新选择");
                                    return;
                                }
                                String type = options.outMimeType.split("/")[1];
                                // The stored URL is built from the object key and the size is the local
                                // file's length.
                                PicInfoBean infoBean = new PicInfoBean("http://media-bucket.example/" + name, type, file.length());
                                // pic_info is created empty just above and gets exactly this one
                                // entry, so the size and emptiness checks below pass.
                                pic_info.add(infoBean);

                                Log.i("tag", pic_info.size() + "");
                                // The array is wrapped under "data" and read back out, so dp is
                                // the same one-element array sent as the pic_info parameter.
                                JSONObject jsonObject = new JSONObject();
                                if (pic_info.size() > 0) {
                                    jsonObject.put("data", pic_info);
                                    if (!jsonObject.isEmpty()) {
                                        Object dp = jsonObject.get("data");
                                        Log.i("tag", dp + "你好");
                                        // The registration request is enqueued from the main
                                        // thread, the thread the activity's other requests start
                                        // from.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                BaseOkHttpClient.newBuilder().url(NetUrlUtils.PICTURE_ID)
                                                        .addParam("pic_info", dp)
                                                        .post().build()
                                                        .enqueue(IssueEventActivity.this.mContext, new BaseCallBack<String>() {
                                                    @Override
                                                    public void onSuccess(String data, String msg) {
                                                        if (!data.isEmpty()) {
                                                            // The body is parsed as a list of id beans; the loop
                                                            // leaves imgId at the last element's id, and an
                                                            // empty list leaves it unchanged.
                                                            List<ImageIdBran> imageIdBrans = JSONUtils.jsonString2Beans(data, ImageIdBran.class);
                                                            for (int i = 0; i < imageIdBrans.size(); i++) {
                                                                int id = imageIdBrans.get(i).getId();
                                                                imgId = id;

                                                            }
                                                            Log.i("tag", imgId + "");

                                                        }

                                                    }

                                                    @Override
                                                    public void onError(int code, String message) {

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
                        });


                    }


                }
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }

    /**
     * oss上传
     */
    private void uploading(String Bucket, OSSClient oss, String fileName2, String path, String Domain) {
        // The object key is the name given, so photos with their own names do not overwrite each
        // other in the bucket.
        PutObjectRequest put = new PutObjectRequest(Bucket, fileName2, path);
        // Progress ticks are logged with the bytes sent so far and the total size.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Appends on every progress tick; no longer read, since the size is the file's
                // length.
                count.add(totalSize);
                LogUtils.e("TAG", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // asyncPutObject returns at once; success needs nothing here because the runnable waiting
        // in getOss carries on after completion.
        mOssTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                // On failure, any loading dialog is dismissed and a toast asks the user to pick
                // again; client-side errors such as network problems are also printed.
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, "上传失败，请重新选择");
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
            }
        });
    }

    //获取城市
    public void getSite() {
        // The region tree is fetched again on each tap, and the picker opens only after a
        // non-empty success, so errors and failures leave the site field as it was.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SITE_LIST).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (!data.isEmpty()) {
                    List<SiteBean> siteBeans = JSONUtils.jsonString2Beans(data, SiteBean.class);
                    initJsonData(siteBeans);
                }
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Turns the nested SiteBean tree into the three picker lists in three passes over the same
     * province order, so province i, its city c and that city's district k line up across the
     * lists.
     */
    private void initJsonData(List<SiteBean> list) {

        // The lists are rebuilt from scratch, so each tap on the site field shows the tree once.
        mOptions1Items.clear();
        mOptions2Items.clear();
        mOptions3Items.clear();
        for (int i = 0; i < list.size(); i++) {//遍历省份
            ProvinceBean provinceBean = new ProvinceBean();
            provinceBean.setName(list.get(i).getName());
            provinceBean.setId(list.get(i).getId());

            mOptions1Items.add(provinceBean);

        }

        for (int i = 0; i < list.size(); i++) {//遍历省份
            ArrayList<CityBean> cityName = new ArrayList<>();

            List<SiteBean.CityBeanX> city = list.get(i).getCity();
            for (int j = 0; j < city.size(); j++) {//遍历该省份的所有城市
                CityBean cityBean = new CityBean();
                cityBean.setName(city.get(j).getName());
                // The city id comes from zip_code, and that value becomes cityID and is sent as
                // the cityId parameter on commit.
                cityBean.setId(city.get(j).getZip_code());

                cityBean.setLatitude(city.get(j).getLat());
                cityBean.setLongitude(city.get(j).getLng());
                cityName.add(cityBean);


            }
            mOptions2Items.add(cityName);
        }
        for (int i = 0; i < list.size(); i++) {//遍历省份

            List<SiteBean.CityBeanX> city = list.get(i).getCity();

            ArrayList<ArrayList<AreaBean>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < city.size(); c++) {//遍历该省份的所有城市
                // Districts are read from each city's own nested list, giving one inner list per
                // city even when it is empty.
                List<SiteBean.CityBeanX.CityBean> city1 = city.get(c).getCity();
                ArrayList<AreaBean> CityList = new ArrayList<>();

                for (int j = 0; j < city1.size(); j++) {//遍历该省份的所有区县
                    AreaBean areaBean = new AreaBean();
                    areaBean.setName(city1.get(j).getName());
                    areaBean.setId(city1.get(j).getId());
                    CityList.add(areaBean);
                }

                Province_AreaList.add(CityList);
            }

            mOptions3Items.add(Province_AreaList);
        }
        // The picker is opened only after all three lists are filled, because setPicker reads them
        // as they stand.
        showSelectAddress();
    }


    public void showSelectAddress() {


        // The listener gets three positions, one per level, and reads names, ids and coordinates
        // back from the same lists that were given to setPicker.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(IssueEventActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = "";
                String city = "";
                String area = "";
                String LAT = "";
                String Lng = "";
                String cityId = "";
                String areaId = "";


                // Each level is read only when its list is non-empty: a province with no cities
                // leaves the city, cityId, coordinates and area empty, and a city with no
                // districts leaves the area empty.
                if (mOptions1Items.size() > 0) {
                    province = mOptions1Items.get(options1).getPickerViewText();


                }

                if (mOptions2Items.size() > 0
                        && mOptions2Items.get(options1).size() > 0) {

                    city = mOptions2Items.get(options1).get(options2).getPickerViewText();

                }


                if (mOptions2Items.size() > 0
                        && mOptions2Items.get(options1).size() > 0) {

                    cityId = mOptions2Items.get(options1).get(options2).getId() + "";

                }

                if (mOptions2Items.size() > 0
                        && mOptions3Items.get(options1).size() > 0
                        && mOptions3Items.get(options1).get(options2).size() > 0) {

                    area = mOptions3Items.get(options1).get(options2).get(options3).getPickerViewText();


                }

                if (mOptions2Items.size() > 0
                        && mOptions3Items.get(options1).size() > 0
                        && mOptions3Items.get(options1).get(options2).size() > 0) {

                    areaId = mOptions3Items.get(options1).get(options2).get(options3).getId() + "";


                }
                // The displayed text joins the names with no separator, unlike the hyphenated
                // address_name sent on commit.
                String tx = province + city + area;
                if (mOptions2Items.size() > 0
                        && mOptions2Items.get(options1).size() > 0) {

                    LAT = mOptions2Items.get(options1).get(options2).getLatitude() + "";
                }
                if (mOptions2Items.size() > 0
                        && mOptions2Items.get(options1).size() > 0) {

                    Lng = mOptions2Items.get(options1).get(options2).getLongitude() + "";
                }

                mProvince = province;
                mCity = city;
                mArea = area;
                latitude = LAT;
                longitude = Lng;
                site.setText(tx);
                // cityID decides whether commit proceeds; it becomes empty again if a later pick
                // lands on a province without cities.
                cityID = cityId;

            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The three lists are passed as linked levels, so the second and third wheels follow the
        // current first and second positions.
        pvOptions.setPicker(mOptions1Items, mOptions2Items, mOptions3Items);//三级选择器
        pvOptions.show();
    }


}
