/*
 * Shows the signed-in user's profile and lets them edit and save it. On start, the stored user id
 * is used to fetch the profile, which fills the text fields and the two tag rows and keeps the
 * server ids in fields; a QR code of the user id is drawn through an Rx pipeline. Sex, birthday,
 * region, industry, labels and interests are changed through popups, pickers, an EventBus event
 * and activity results, and each writes into the views or the id fields. Saving reads the views
 * back and posts them together with those fields. A new head image goes from the photo picker to
 * cropping, then temporary storage credentials, a serial OSS upload and a picture registration
 * whose returned path replaces imgId.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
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
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.CityBean;
import com.ixvera.chebake.bean.EventBusBean2;
import com.ixvera.chebake.bean.ImageIdBran;
import com.ixvera.chebake.bean.OssBean;
import com.ixvera.chebake.bean.PicInfoBean;
import com.ixvera.chebake.bean.ProvinceBean;
import com.ixvera.chebake.bean.SiteBean;
import com.ixvera.chebake.bean.UserInfoBean;
import com.ixvera.chebake.bean.UserInfoDetailBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.DateUtils;
import com.ixvera.chebake.utils.LocationUtils;
import com.ixvera.chebake.utils.RxCommonObserver;
import com.ixvera.chebake.utils.RxSchedulersHelper;
import com.ixvera.chebake.utils.StorageUtils;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.chebake.widget.FlowTagLayout;
import com.ixvera.chebake.widget.pop.PopIndustry;
import com.ixvera.chebake.widget.pop.PopQR;
import com.ixvera.chebake.widget.pop.PopSex;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hyphenate.easeui.utils.EasePreferencesUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.soundcloud.android.crop.Crop;
import com.tencent.liteav.demo.bean.AreaBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pop.hl.com.poplibrary.base.BasePop;

import pub.devrel.easypermissions.EasyPermissions;

public class PersonalDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.et_sign)
    EditText etSign;
    @BindView(R.id.et_nice_name)
    EditText etNiceName;
    @BindView(R.id.tv_sex1)
    TextView tvSex1;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_my_details_qr_code)
    ImageView ivMyDetailsQrCode;
    @BindView(R.id.fl_details)
    FlowTagLayout flDetails;
    @BindView(R.id.tv_add_label)
    TextView tvAddLabel;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_qr_code)
    RelativeLayout rlQrCode;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.et_industry)
    TextView etIndustry;
    @BindView(R.id.fl_interest)
    FlowTagLayout flInterest;
    @BindView(R.id.tv_add_interest)
    TextView tvAddInterest;
    @BindView(R.id.tv_my_signature)
    TextView tvMySignature;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;


    private String user_name;

    /**
     * QR image of the user id, set inside the Rx pipeline in getUserInfo; it stays null until that
     * pipeline has run, and popWindow passes whatever it holds to PopQR.
     */
    private Bitmap bitmap;

    /**
     * Filled once by getLocation as decimal strings; they stay null when no location was available
     * and are posted as lat and lon by setData.
     */
    private String latitude;
    private String longitude;

    /**
     * Request code for the photo picker; onActivityResult compares it with the incoming code to
     * start cropping.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;

    /**
     * Request code passed to EasyPermissions when the storage and camera permissions are missing.
     */
    private static final int PRC_PHOTO_PICKER = 1;


    private final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 1;
    private final int REQUEST_TO_PHOTOCUTED = 101;
    /**
     * Paths to upload; it first holds the picker's selection, then only cropPath once cropping
     * finishes, and getOss uploads each entry in order.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Cleared at the start of each upload batch; the progress callback in uploading appends
     * totalSize to it on every progress report.
     */
    private ArrayList<Long> count = new ArrayList<>();
    /**
     * Handle of the latest put started by uploading; the executor loop in getOss waits on it, so
     * uploading must be called before each wait.
     */
    private OSSAsyncTask<PutObjectResult> mOssTask;
    /**
     * Head image path sent as head_img; it starts as the server value from getUserInfo and is
     * replaced by the first path returned from picture registration.
     */
    private String imgId = "";
    private String uploadFilePath;
    private EasePreferencesUtils preferencesUtils;
    /**
     * Picker data filled by initJsonData: provinces, cities per province, and areas per city per
     * province; the indices of the three lists must stay aligned.
     */
    private List<ProvinceBean> mOptions1Items = new ArrayList<>();
    ;
    private ArrayList<ArrayList<CityBean>> mOptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> mOptions3Items = new ArrayList<>();

    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    /**
     * Id of the chosen city level, which initJsonData takes from the city's zip code; posted as
     * address_citycode.
     */
    private String cityId = "";
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * interestTagsId and tagsId hold the ids that are posted; interestTag and tag hold the
     * comma-joined names handed to the label screens as "tags".
     */
    private String interestTagsId;
    private String interestTag = "";
    private String tx = "";
    private String tag;
    private String tagsId;
    /**
     * Industry id posted as industry_id; set from the profile and replaced by onReceiveEvent.
     */
    private int id;
    /**
     * Destination file of the crop, set in toChoice and read when the crop result arrives.
     */
    private String cropPath;
    private BasePop.Builder builder;

    @Override
    protected void initData() {
        // Created first because the save callback writes the new head image and nickname into
        // these preferences.
        preferencesUtils = new EasePreferencesUtils(mContext);
        clearFocus();
        // The location is read only here, synchronously, so setData posts the position from when
        // the screen opened.
        getLocation();
        // The id comes from the user info cached on the device and is sent as a string.
        getUserInfo(UserUtils.getUserInfo(mContext).getUserinfo().getId() + "");
    }


    /**
     * 根据字符串生成二维码
     */
    private final static int QRCODEWIDTH = 300;
    /**
     * Output size in pixels; QRCodeWriter scales the module grid to fill 300 by 300.
     */
    private final static int QRCODEHEIGHT = 300;
    private final static int IMAGEHEIGHT = 40;
    private final static int IMAGEWIDTH = 40;
    private final static int HALFIMAGEWIDTH = 20;
    private final static int HALFIMAGEHEIGHT = 20;

    /**
     * Encodes the text as a QR BitMatrix and copies it into a bitmap with one pixel per matrix
     * cell; if encoding throws, the exception is only printed and null is returned.
     */
    private Bitmap getBitmap(String url) {
        BitMatrix bitMatrix = null;
        Bitmap bitmap = null;
        int[] pixels;
        String encodeUrl;
        try {
            // The default-charset bytes are read back as ISO-8859-1 and the same charset is given
            // as the hint, so each byte becomes one character that the writer turns back into that
            // byte. A payload such as {"id":"42"} is all ASCII and passes through unchanged.
            encodeUrl = new String(url.getBytes(), "ISO-8859-1");
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "ISO-8859-1");
            QRCodeWriter writer = new QRCodeWriter();
            bitMatrix = writer.encode(encodeUrl, BarcodeFormat.QR_CODE, QRCODEWIDTH, QRCODEHEIGHT, hst);//参数顺次为（编码内容，编码类型，生成图片宽，生成图片高，设置参数）
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // Row-major buffer indexed i * width + j; a 300 by 300 matrix gives 90000 entries.
            pixels = new int[width * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    // BitMatrix.get takes the column first, hence (j, i) for row i and column j.
                    if (bitMatrix.get(j, i)) {
                        // Set modules become opaque black and unset ones opaque white, so the
                        // bitmap needs no alpha handling.
                        pixels[i * width + j] = 0xff000000;
                    } else {
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Stores latitude and longitude only when LocationUtils returns a fix; otherwise the earlier
     * values, initially null, are kept.
     */
    public void getLocation() {
        //获取定位信息
        Location location = LocationUtils.getInstance(PersonalDetailsActivity.this).showLocation();
        if (location != null) {
            latitude = location.getLatitude() + "";
            longitude = location.getLongitude() + "";
        }
    }

    /**
     * No extras are needed because the screen reads the user id from the stored user info.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PersonalDetailsActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_details;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    private void getUserInfo(String userId) {
        // Posts user_id without a loading dialog; the error and failure callbacks are empty, so on
        // failure the fields keep their layout defaults.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_USER_INFO)
                .addParam("user_id", userId)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {


                        UserInfoDetailBean beans = JSONUtils.jsonString2Bean(data, UserInfoDetailBean.class);
                        // fillData sets the plain text fields; the rest of this callback handles
                        // the ids, the QR code and the tag rows.
                        fillData(beans);

                        // Age cannot be edited here; it is kept only so setData can post it back
                        // unchanged.
                        age = beans.getAge();
                        user_name = beans.getUser_name();
                        // The industry, tags and interests are sent back as they are unless picked
                        // again.
                        PersonalDetailsActivity.this.id = beans.getIndustry_id();
                        tagsId = beans.getTags();
                        interestTagsId = beans.getInterest_ids();
                        // This local is the user's id and shadows the field id, which holds the
                        // industry; only the local goes into the QR payload.
                        int id = beans.getId();
                        int byQrCode = beans.getBy_qrcode();
                        // For a user id of 42 the payload is {"id":"42"}.
                        String qrContent = "{\"id\":\"" + id + "\"}";
                        // getBitmap runs inside flatMap and also stores its result in the bitmap
                        // field for the QR popup; RxSchedulersHelper.toMain delivers the bitmap to
                        // onNext, which puts it in the image view.
                        Observable.just(qrContent)
                                .flatMap((Function<String, ObservableSource<Bitmap>>) s -> {
                                    bitmap = getBitmap(qrContent);
                                    return Observable.just(bitmap);
                                })
                                .compose(RxSchedulersHelper.toMain())
                                .subscribe(new RxCommonObserver<Bitmap>() {

                                    @Override
                                    public void onNext(Bitmap o) {
                                        ivMyDetailsQrCode.setImageBitmap(o);
                                    }
                                });
                        // Both name strings are comma-joined; they are kept in the fields so the
                        // label screens open with the current selection.
                        String tag = beans.getTags_name();
                        String interestTag = beans.getInterest_ids_name();
                        PersonalDetailsActivity.this.tag = tag;
                        PersonalDetailsActivity.this.interestTag = interestTag;
                        if (!tag.isEmpty()) {
                            // Each comma-separated name becomes one chip, so "a,b" gives two
                            // TextViews added to flDetails with 10 and 5 pixel margins.
                            String[] tag_name = tag.split(",");
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(10, 5, 10, 5);
                            for (int i = 0; i < tag_name.length; i++) {
                                Log.i("tag", tag_name[i]);
                                TextView tv = new TextView(mContext);
                                tv.setPadding(28, 10, 28, 10);
                                tv.setText(tag_name[i]);
                                // Ten ems on a single line caps each chip's width so long names do
                                // not wrap inside the flow layout.
                                tv.setMaxEms(10);
                                tv.setSingleLine();
                                tv.setTextSize(12f);
                                tv.setTextColor(getResources().getColor(R.color.ColorWhite));
                                tv.setBackgroundResource(R.drawable.tvlabel_normal);
                                tv.setLayoutParams(layoutParams);
                                flDetails.addView(tv, layoutParams);
                            }
                        }
                        if (!interestTag.isEmpty()) {
                            // Same chip building as above, but into the interest row.
                            String[] tag_names = interestTag.split(",");
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(10, 5, 10, 5);
                            for (int i = 0; i < tag_names.length; i++) {
                                Log.i("tag", tag_names[i]);
                                TextView tv = new TextView(mContext);
                                tv.setPadding(28, 10, 28, 10);
                                tv.setText(tag_names[i]);
                                tv.setMaxEms(10);
                                tv.setSingleLine();
                                tv.setTextSize(12f);
                                tv.setTextColor(getResources().getColor(R.color.ColorWhite));
                                tv.setBackgroundResource(R.drawable.tvlabel_normal);
                                tv.setLayoutParams(layoutParams);
                                flInterest.addView(tv, layoutParams);
                            }
                        }
                        // Concatenating with "" turns the name into a String for setText.
                        etIndustry.setText(beans.getIndustry_name() + "");
                        // Keeping the server's head image path means saving without picking a new
                        // photo sends the current image back.
                        imgId = beans.getHead_img();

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
     * Maps the server's sex code to display text: 1 gives 男, 2 gives 女 and 0 gives 保密; any other
     * code leaves tvSex unchanged. setData maps the text back the same way.
     */
    private void fillData(UserInfoDetailBean beans) {
        ImageUtils.getPic(beans.getHead_img(), ivHead, mContext);
        etSign.setText(beans.getAutograph());

        etNiceName.setText(beans.getUser_nickname());
        if (beans.getSex() == 1) {
            tvSex.setText("男");
        }
        if (beans.getSex() == 2) {
            tvSex.setText("女");
        }
        if (beans.getSex() == 0) {
            tvSex.setText("保密");
        }
        etPhone.setText(beans.getMobile());
        tvBirthday.setText(beans.getBirthday());
        tvAddress.setText(beans.getAddress());

    }

    /**
     * The label and interest screens are started with request codes 101 and 102, and
     * onActivityResult rebuilds the matching row from their results.
     */
    @OnClick({R.id.iv_back, R.id.tv_add_label, R.id.tv_save, R.id.iv_head, R.id.tv_sex, R.id.tv_address, R.id.tv_birthday, R.id.rl_qr_code, R.id.tv_add_interest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head:
                choicePhotoWrapper(RC_CHOOSE_PHOTO);
                break;
            case R.id.tv_sex:
                // PopSex is given tvSex itself; setData later reads the sex only from that view's
                // text.
                PopSex popSex = new PopSex(mContext, tvSex);
                popSex.showPopupWindow();
                break;
            case R.id.tv_address:
                getSite();
                break;
            case R.id.tv_birthday:
                selectTime();
                break;
            case R.id.rl_qr_code:
                // The QR bitmap may still be null if the Rx pipeline in getUserInfo has not run
                // yet.
                popWindow(bitmap);
                break;
            case R.id.tv_add_interest:
                Intent intent1 = new Intent(mContext, InterestLabelActivity.class);
                intent1.putExtra("tags", interestTag);
                startActivityForResult(intent1, 102);
                break;
            case R.id.tv_save:
                setData();
                break;
            case R.id.tv_add_label:
                Intent intent2 = new Intent(mContext, VipLabelActivity.class);
                intent2.putExtra("tags", tag);
                startActivityForResult(intent2, 101);
                break;
        }
    }

    private void popWindow(Bitmap bitmap) {
        PopQR popQR = new PopQR(mContext, bitmap);
        popQR.showPopupWindow();
    }

    private int age;

    /**
     * Reads every value back from the views and, when the required fields are filled, posts them
     * together with the ids and the location kept in fields.
     */
    private void setData() {
        String autograph = etSign.getText().toString();
        String userNickname = etNiceName.getText().toString();
        String sex = tvSex.getText().toString();
        // Zero is the default, so 保密 and any text other than 男 or 女 are sent as 0.
        int isSex = 0;
        if (sex.equals("男")) {
            isSex = 1;
        } else if (sex.equals("女")) {
            isSex = 2;
        } else {
            if (sex.isEmpty()) {

            }
        }
        String mobile = etPhone.getText().toString();
        String birthday = tvBirthday.getText().toString();
        String[] split = birthday.split("-");
        String address = tvAddress.getText().toString();
        // Nickname, sex, mobile, birthday and address must all be non-empty; the signature may be
        // empty.
        if (!StringUtils.isEmpty(userNickname) && !StringUtils.isEmpty(sex)
                && !StringUtils.isEmpty(mobile) && !StringUtils.isEmpty(birthday)
                && !StringUtils.isEmpty(address)) {
            BaseOkHttpClient.newBuilder()
                    .url(NetUrlUtils.MY_AMEND)
                    .addParam("user_nickname", userNickname)
                    .addParam("head_img", imgId)
                    .addParam("sex", isSex)
                    .addParam("age", age)
                    .addParam("birthday", birthday)
                    .addParam("address", address)
                    .addParam("address_citycode", cityId)
                    .addParam("autograph", autograph + "")
                    .addParam("tags", tagsId)
                    .addParam("lon", longitude)
                    .addParam("lat", latitude)
                    .addParam("industry_id", id)
                    .addParam("interest_ids", interestTagsId)
                    .post()
                    .build()
                    .enqueue(mContext, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            // Success is recognised only by this exact message text; any other
                            // message is shown as a toast and the screen stays open.
                            if (msg.equals("操作成功")) {
                                Gson gson = new Gson();
                                UserInfoBean bean = JSONUtils.jsonString2Bean(data, UserInfoBean.class);
                                // The returned user info replaces the cached copy, so later reads
                                // of the stored user (for example the id in initData) see the
                                // saved profile.
                                UserUtils.saveUserInfo(mContext, gson.toJson(bean));
                                ToastUtils.show(mContext, msg);
                                // The chat preferences get the new head image and nickname so chat
                                // screens show them after this screen finishes.
                                preferencesUtils.setChatHeadUrl(bean.getUserinfo().getHead_img());
                                preferencesUtils.setUserName(bean.getUserinfo().getUser_nickname());
                                finish();
                            } else {
                                ToastUtils.show(mContext, msg);
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {

                        }

                        @Override
                        public void onFailure(Call call, IOException e) {

                        }
                    });
        } else {
            // A missing address gets its own prompt and is checked first; any other missing field
            // gets the general prompt.
            if (StringUtils.isEmpty(address)) {
                ToastUtils.show(mContext, "请选择所在地");
            } else {
                ToastUtils.show(mContext, "请补全数据");
            }
        }

    }

    private void selectTime() {
        // The date is formatted by DateUtils.dateToStrLong and written straight into tvBirthday,
        // which setData then posts as birthday.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                String date1 = DateUtils.dateToStrLong(date);
                tvBirthday.setText(date1);

            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        pvTime.show();
    }

    /**
     * 展示
     */
    public void showSelectAddress() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String provinceId = (mOptions1Items.size() > 0 ? mOptions1Items.get(options1).getId() + "" : "");
                        String cityId = (mOptions2Items.size() > 0 && mOptions2Items.get(options1).size() > 0 ? mOptions2Items.get(options1).get(option2).getId() + "" : "");
                        String countryId = (mOptions2Items.size() > 0 && mOptions3Items.get(options1).size() > 0 && mOptions3Items.get(options1).get(option2).size() > 0 ? mOptions3Items.get(options1).get(option2).get(options3).getId() + "" : "");
                        String province = (mOptions1Items.size() > 0 ? mOptions1Items.get(options1).getPickerViewText() + "" : "");
                        String city = (mOptions2Items.size() > 0 && mOptions2Items.get(options1).size() > 0 ? mOptions2Items.get(options1).get(option2).getPickerViewText() + "" : "");
                        String country = (mOptions2Items.size() > 0 && mOptions3Items.get(options1).size() > 0 && mOptions3Items.get(options1).get(option2).size() > 0 ? mOptions3Items.get(options1).get(option2).get(options3).getPickerViewText() + "" : "");
                        // The names are joined without separators: choosing A, B and C shows
                        // "ABC".
                        PersonalDetailsActivity.this.tx = province + city + country;
                        mProvince = province;
                        mCity = city;
                        mArea = country;
                        tvAddress.setText(PersonalDetailsActivity.this.tx);
                        // The local cityId shadows the field, so the field is set explicitly here.
                        PersonalDetailsActivity.this.cityId = cityId;


                    }
                }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(mOptions1Items, mOptions2Items, mOptions3Items);
        pvOptions.show();
    }


    /**
     * Fetches the whole region list on every tap of the address row; initJsonData rebuilds the
     * picker lists and opens it, and empty data opens nothing.
     */
    public void getSite() {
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
     * With storage and camera permission, opens the picker for a single photo, with camera shots
     * saved in BGAPhotoPickerTakePhoto on external storage. Without permission, it only requests
     * them, so the user has to tap again after granting.
     */
    private void choicePhotoWrapper(int requestCode) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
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
        // Any non-OK result ends here, including cancelled label and interest screens, whose rows
        // then stay as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == RC_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            if (null == data) {
                return;
            } else {
                // The picker's selection replaces list; with maxChooseCount(1) only the first
                // entry is used.
                list = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            }
            String imgPath = list.get(0);
            // A file Uri of the picked photo is handed to toChoice, which starts cropping; the
            // crop result comes back under Crop.REQUEST_CROP.
            Uri uri = Uri.fromFile(new File(imgPath));
            toChoice(uri);
            Log.i("tag", uri + ":" + imgPath);
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            //回调
            ToastUtils.show(mContext, "剪切完成");
            // list is reduced to the cropped file so getOss uploads only that file. The head view
            // shows the local crop at once, before the upload finishes.
            list.clear();
            list.add(cropPath);
            Glide.with(this).load(cropPath).into(ivHead);
            getOss();
        }
        // Result from the label screen: "sb" holds the chosen names and "ids" the ids, both
        // comma-joined; the row is cleared and rebuilt from them.
        if (requestCode == 101) {
            if (data == null) {
                return;
            }
            if (flDetails != null) {
                int childCount = flDetails.getChildCount();
                if (childCount > 0) {
                    flDetails.removeAllViews();
                }
            }

            String stringView = data.getStringExtra("sb");
            tagsId = data.getStringExtra("ids");
            // Rebuilt with a trailing comma: names "a,b" leave tag as "a,b,", which is what the
            // label screen receives next time.
            tag = "";
            if (stringView != null && !stringView.isEmpty()) {
                String[] strings = stringView.split(",");
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, 5, 10, 5);
                for (int i = 0; i < strings.length; i++) {
                    Log.i("tag", strings[i]);
                    TextView tv = new TextView(this);
                    tv.setPadding(28, 10, 28, 10);
                    tv.setText(strings[i]);
                    tv.setMaxEms(10);
                    tv.setSingleLine();
                    tv.setTextSize(12f);
                    tv.setTextColor(getResources().getColor(R.color.ColorWhite));
                    tv.setBackgroundResource(R.drawable.tvlabel_normal);
                    tv.setLayoutParams(layoutParams);
                    flDetails.addView(tv, layoutParams);
                    tag += strings[i];
                    tag += ",";
                }
            }

        }
        // Same handling for the interest screen, writing into flInterest, interestTagsId and
        // interestTag.
        if (requestCode == 102) {
            if (null == data) {
                return;
            }
            if (flInterest != null) {
                int childCount = flInterest.getChildCount();
                if (childCount > 0) {
                    flInterest.removeAllViews();
                }
            }

            String stringViewData = data.getStringExtra("sb");
            interestTagsId = data.getStringExtra("ids");
            interestTag = "";
            if (stringViewData != null && !stringViewData.isEmpty()) {
                String[] strings = stringViewData.split(",");
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, 5, 10, 5);
                for (int i = 0; i < strings.length; i++) {
                    Log.i("tag", strings[i]);
                    TextView tv = new TextView(this);
                    tv.setPadding(28, 10, 28, 10);
                    tv.setText(strings[i]);
                    tv.setMaxEms(10);
                    tv.setSingleLine();
                    tv.setTextSize(12f);
                    tv.setTextColor(getResources().getColor(R.color.ColorWhite));
                    tv.setBackgroundResource(R.drawable.tvlabel_normal);
                    tv.setLayoutParams(layoutParams);
                    flInterest.addView(tv, layoutParams);
                    interestTag += strings[i];
                    interestTag += ",";
                }
            }
        }


    }

    public void toChoice(Uri uri) {
        // The crop target is a cache-dir file named by the current milliseconds, such as
        // 1700000000000.jpg, so each crop writes a new file.
        String mCachePathName = StorageUtils.getDiskCacheDir(this);

        cropPath = mCachePathName + "/" + System.currentTimeMillis() + ".jpg";
        Uri mDestinationUri = Uri.fromFile(new File(cropPath));
        // A 300:300 aspect is a square; the output is limited to 600 by 800 pixels, and Crop.start
        // launches the crop screen for a result.
        Crop.of(uri, mDestinationUri)
                .asSquare()
                .withAspect(300, 300)
                .withMaxSize(600, 800)
                .start(this);

    }

    /**
     * Builds the system crop intent with a 1:1 aspect, a 250 by 350 output and the image returned
     * in the result, started under REQUEST_TO_PHOTOCUTED.
     */
    public void cutImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 350);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_TO_PHOTOCUTED);
    }


    /**
     * Fetches temporary credentials, then uploads every path in list to the returned bucket and
     * registers the uploaded pictures so the server's path can become imgId.
     */
    private void getOss() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.OSS_PROOF)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        if (!data.isEmpty()) {
                            OssBean bean = JSONUtils.jsonString2Bean(data, OssBean.class);
                            String accessKeyId = bean.getAccessKeyId();
                            String accessKeySecret = bean.getAccessKeySecret();
                            String securityToken = bean.getSecurityToken();
                            String bucket = bean.getBucket();
                            String domain = bean.getDomain();
                            // A client is built only when the key id, the secret and the token are
                            // all non-empty; otherwise nothing is uploaded and no message is
                            // shown.
                            if (!accessKeyId.isEmpty() && !accessKeySecret.isEmpty() && !securityToken.isEmpty()) {
                                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                                // The returned domain is used as the client endpoint.
                                OSSClient mClient = new OSSClient(getApplicationContext(), domain, credentialProvider);
                                // Each put is waited for, so the uploads run off the main thread, one batch after
                                // another; the dialogs and the picture registration go back to it.
                                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (list != null && list.size() > 0) {
                                            JSONArray picInfoBeans = new JSONArray();
                                            if (picInfoBeans.size() > 0) {
                                                picInfoBeans.clear();
                                            }
                                            // count is emptied so its progress entries belong only
                                            // to this batch.
                                            if (count != null && count.size() > 0) {
                                                count.clear();
                                            }
                                            for (int i = 0; i < list.size(); i++) {
                                                String s = list.get(i);
                                                Log.i("tag", "路径：" + s);
                                                File file = new File(s);
                                                String name = UUID.randomUUID() + "_" + file.getName();
                                                String path = file.getPath();
                                                // The loading dialog must be shown from the main
                                                // thread, hence runOnUiThread for each file.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        StyledDialogUtils.getInstance().loading(mContext);
                                                    }
                                                });
                                                // The object key is the file name with a random prefix, so
                                                // images with the same local name do not overwrite each other.
                                                uploading(bucket, mClient, name, path, domain);
                                                // Waits until the upload ends, so the picture record below
                                                // is built only after the put has succeeded.
                                                mOssTask.waitUntilFinished();
                                                try {
                                                    // getResult rethrows the put's error; the runnable
                                                    // then returns without registering anything, and the
                                                    // failure callback in uploading has already closed
                                                    // the dialog.
                                                    mOssTask.getResult();
                                                } catch (ClientException | ServiceException e) {
                                                    return;
                                                }
                                                BitmapFactory.Options options = new BitmapFactory.Options();
                                                // 只读取图片尺寸与类型，不解码像素
                                                options.inJustDecodeBounds = true;
                                                // With inJustDecodeBounds set, no pixels are decoded
                                                // and the returned bitmap is null; only the options
                                                // are read.
                                                Bitmap bitmap = BitmapFactory.decodeFile(path, options);

                                                String outMimeType = options.outMimeType;
                                                // The format is the MIME subtype, e.g. "image/jpeg" gives
                                                // "jpeg". If the type cannot be read, outMimeType is null and
                                                // the file is not registered.
                                                if (outMimeType == null) {
                                                    ToastUtils.show(mContext, "上传失败，请重新选择");
                                                    return;
                                                }
                                                String[] split1 = outMimeType.split("/");
                                                // For "image/png" this gives "png".
                                                String FORMAT = split1[1];
                                                // The record's address is a fixed base followed by
                                                // the object key, so it matches the name used for
                                                // the put.
                                                PicInfoBean picInfoBean = new PicInfoBean("http://media-bucket.example/" + name, FORMAT, 0L);
                                                picInfoBeans.add(picInfoBean);
                                            }
                                            Log.i("tag", picInfoBeans.size() + "");
                                            JSONObject jsonObject = new JSONObject();
                                            // Registration runs only when at least one file
                                            // uploaded and was read.
                                            if (picInfoBeans.size() > 0) {
                                                jsonObject.put("data", picInfoBeans);
                                                if (!jsonObject.isEmpty()) {
                                                    Object data1 = jsonObject.get("data");
                                                    Log.i("tag", data1 + "");
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // The dialog is closed and registration posted on
                                                            // the main thread; pic_info carries the JSON array
                                                            // of records.
                                                            StyledDialogUtils.getInstance().dismissLoading();
                                                            BaseOkHttpClient.newBuilder()
                                                                    .url(NetUrlUtils.PICTURE_ID)
                                                                    .addParam("pic_info", data1)
                                                                    .post()
                                                                    .build()
                                                                    .enqueueNoDialog(mContext, new BaseCallBack<String>() {

                                                                        @Override
                                                                        public void onSuccess(String data, String msg) {
                                                                            ToastUtils.show(mContext, "上传成功");
                                                                            if (!data.isEmpty()) {
                                                                                List<ImageIdBran> imageIdBran = JSONUtils.jsonString2Beans(data, ImageIdBran.class);
                                                                                // The first returned path becomes imgId; the user
                                                                                // still has to save for the new head image to reach
                                                                                // the profile.
                                                                                imgId = imageIdBran.get(0).getPath();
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
     * Builds a put of the local file under the given key, logs progress into count and stores the
     * async task in mOssTask. It returns before the upload ends; the caller waits on the task.
     */
    private void uploading(String bucket, OSSClient mClient, String mName, String mPath, String domain) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucket, mName, mPath);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                count.add(totalSize);
                LogUtils.e("TAG", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        mOssTask = mClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Kept in uploadFilePath; the wait in getOss decides what happens next.
                uploadFilePath = request.getUploadFilePath();
                Log.i("uploadFilePath", "" + request.getCallbackParam());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // On failure the loading dialog is closed and the user is asked to pick again; getOss
                // registers nothing.
                StyledDialogUtils.getInstance().dismissLoading();
                // 请求异常
                ToastUtils.show(mContext, "上传失败，请重新选择");
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }

            }
        });

    }

    /**
     * Flattens the region tree into three parallel lists indexed [province], [province][city] and
     * [province][city][area], as the picker expects. Each call replaces what the lists held.
     */
    private void initJsonData(List<SiteBean> siteBean) {//解析数据
        // Clearing first means repeated taps rebuild the lists instead of appending, which keeps
        // the three levels aligned by index.
        mOptions1Items.clear();
        mOptions2Items.clear();
        mOptions3Items.clear();
        for (int i = 0; i < siteBean.size(); i++) {
            ProvinceBean provinceBean = new ProvinceBean();
            String name = siteBean.get(i).getName();
            provinceBean.setName(name);
            provinceBean.setId(siteBean.get(i).getId());
            mOptions1Items.add(provinceBean);
        }
        for (int i = 0; i < siteBean.size(); i++) {
            ArrayList<CityBean> cityBeanArrayList = new ArrayList<>();
            List<SiteBean.CityBeanX> city = siteBean.get(i).getCity();
            for (int j = 0; j < city.size(); j++) {
                CityBean cityBean = new CityBean();
                String name = city.get(j).getName();
                cityBean.setName(name);
                // The city's id is taken from its zip code, and this is what becomes cityId.
                cityBean.setId(city.get(j).getZip_code());
                cityBeanArrayList.add(cityBean);
            }
            mOptions2Items.add(cityBeanArrayList);
        }
        // Walks provinces and cities in the same order as the loop above, so the areas at [i][j]
        // belong to the city at [i][j].
        for (int i = 0; i < siteBean.size(); i++) {
            List<SiteBean.CityBeanX> city = siteBean.get(i).getCity();
            ArrayList<ArrayList<AreaBean>> areaBeansAll = new ArrayList<>();
            for (int j = 0; j < city.size(); j++) {
                List<SiteBean.CityBeanX.CityBean> city1 = city.get(j).getCity();
                ArrayList<AreaBean> areaBeanArrayList = new ArrayList<>();
                for (int k = 0; k < city1.size(); k++) {
                    AreaBean areaBean = new AreaBean();
                    areaBean.setName(city1.get(k).getName());
                    areaBean.setId(city1.get(k).getId());
                    areaBeanArrayList.add(areaBean);
                }
                areaBeansAll.add(areaBeanArrayList);
            }
            mOptions3Items.add(areaBeansAll);
        }

        // The picker opens only after all three lists are complete.
        showSelectAddress();

    }

    @OnClick(R.id.et_industry)
    public void onViewClicked() {

        // The chosen industry arrives through EventBus in onReceiveEvent, not as a return value.
        PopIndustry popIndustry = new PopIndustry(mContext);
        popIndustry.showPopupWindow();

    }

    /**
     * Receives the chosen industry on the main thread. PopIndustry sends the ids as a CSV in age;
     * the first is sent as industry_id and the name is shown in etIndustry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventBusBean2 eventBusBean) {
        // An age of "12,15" gives industry id 12.
        id = Integer.parseInt(eventBusBean.getAge().split(",")[0]);
        String name = eventBusBean.getName();
        etIndustry.setText(name);
    }

}
