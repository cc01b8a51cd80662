/*
 * Shows another user's profile: it loads the profile for the "id" intent extra, fills the header,
 * counters, tags, background and gender icon, and hosts a two-tab pager with that user's videos
 * and posts. Follow, add-friend, gift, report and private-message buttons each send their own
 * server call. On the signed-in user's own profile those buttons are hidden, and tapping the
 * background opens a one-photo picker. The picked photo is shown at once, uploaded to object
 * storage with temporary credentials, registered with the server for an id, and the registered
 * path is posted as the new background. Fields such as is_attention, is_black, state and states
 * are filled by asynchronous callbacks and read later by click handlers, so they hold their
 * defaults until those responses arrive.
 */
package com.ixvera.chebake.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.allen.library.CircleImageView;
import com.ixvera.chebake.MyApplication;
import com.ixvera.chebake.R;
import com.ixvera.chebake.activity.EmChatActivity;
import com.ixvera.chebake.activity.ImageActivity;
import com.ixvera.chebake.adapter.MainViewPagerAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.ConcernBean;
import com.ixvera.chebake.bean.GiftNumBean;
import com.ixvera.chebake.bean.ImageIdBran;
import com.ixvera.chebake.bean.OssBean;
import com.ixvera.chebake.bean.ParticularsBean;
import com.ixvera.chebake.bean.PicInfoBean;
import com.ixvera.chebake.bean.PrivateMessageBean;
import com.ixvera.chebake.bean.ReferHealthBean;
import com.ixvera.chebake.bean.SingleBean;
import com.ixvera.chebake.bean.StateBean;
import com.ixvera.chebake.fragment.ElseDynamicFragment;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.mine.fragment.MyVideoListFragment;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.chebake.widget.FlowTagLayout;
import com.ixvera.chebake.widget.NoScrollViewPager;
import com.ixvera.chebake.widget.pop.PopGift;
import com.ixvera.chebake.widget.pop.PopReport;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.PreferenceProvider;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.config.EventMessage;
import com.hyphenate.easeui.utils.EasePreferencesUtils;
import com.hyphenate.easeui.utils.EventBusUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * mContext is used throughout but not declared here, so it comes from BaseActivity, along with the
 * lifecycle that calls initData, getLayoutId and getStatusBarColor.
 */
public class ParticularsActivity extends BaseActivity {

    /**
     * ButterKnife binds these views by id, so the fields must not be private, and they stay null
     * until the binding has run.
     */
    @BindView(R.id.tab_particulars)
    SlidingTabLayout tabParticulars;
    @BindView(R.id.vp_particulars)
    NoScrollViewPager vpParticulars;
    @BindView(R.id.tv_name_particulars)
    TextView tvNameParticulars;
    @BindView(R.id.tv_message_particulars)
    TextView tvMessageParticulars;
    @BindView(R.id.fl_particulars)
    FlowTagLayout flowTagLayout;
    @BindView(R.id.tv_zan_particulars)
    TextView tvZanParticulars;
    @BindView(R.id.tv_attention_particulars)
    TextView tvAttentionParticulars;
    @BindView(R.id.tv_fans_particulars)
    TextView tvFansParticulars;
    @BindView(R.id.tv_qian)
    TextView tvQian;
    @BindView(R.id.iv_head_particulars)
    CircleImageView ivHeadParticulars;
    @BindView(R.id.btn_add_particulars)
    Button btnAddParticulars;
    @BindView(R.id.btn_attention_particulars)
    Button btnAttentionParticulars;
    @BindView(R.id.btn_personal_particulars)
    Button btnPersonalParticulars;
    @BindView(R.id.iv_back_particulars)
    ImageView ivBackParticulars;
    @BindView(R.id.iv_extend_particulars)
    ImageView ivExtendParticulars;
    /**
     * Holds the profile background picture. On the own profile it is also the tap target that
     * opens the photo picker, and onActivityResult loads the picked photo into it before any
     * upload.
     */
    @BindView(R.id.llyt_bg)
    ImageView llytBg;
    @BindView(R.id.btn_personal_gift)
    Button btnGift;
    /**
     * A spacer whose height initData sets to the status bar height, so the header clears the
     * transparent status bar.
     */
    @BindView(R.id.view_hight)
    View viewHight;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    /**
     * Shows the total gift count from the GIFT_NUM response in getState.
     */
    @BindView(R.id.tv_num_particulars)
    TextView tvNum;
    @BindView(R.id.iv_vip)
    ImageView ivVip;  //是否vip
    /**
     * Tab titles for setViewPager; their order must match the fragment order built in initData
     * (videos first, then posts).
     */
    private String[] tabNameArr = new String[]{"视频", "动态"};
    /**
     * User id of the profile owner, read from the "id" extra. It is 0 when the extra is missing;
     * getDate is then skipped, but the fragments and the state and gift requests still receive 0.
     */
    private int id;
    private Intent intent;
    /**
     * is_attention is 1 when the viewer follows this user and is read by the private-message
     * status 2 branch; is_black is passed to PopReport. Both stay 0 until getDate answers.
     */
    private int is_attention, is_black;
    /**
     * Set from getDate; a value of 1 makes the add-friend button invisible.
     */
    private int is_friend;
    /**
     * Empty until getDate answers, so tapping the avatar earlier passes "" to ImageActivity.
     */
    private String head_img = "";
    private EasePreferencesUtils priPreferencesUtils;
    /**
     * states is the viewed user's verification status from getStates and is passed to
     * EmChatActivity; state is the viewer's own status from getState and is saved as "isFriend" in
     * goChat. Both are 0 until their responses arrive.
     */
    private int states, state;

    @Override
    protected void initData() {
        viewHight.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
        // userid 0 stands for a signed-out viewer. If there is also no "id" extra, id and userid
        // are both 0, so the own-profile branch below applies.
        if (UserUtils.getUserInfo(mContext) == null) {
            userid = 0;
        } else {
            userid = UserUtils.getUserInfo(mContext).getUserinfo().getId();
        }

        priPreferencesUtils = new EasePreferencesUtils(mContext);
        intent = getIntent();
        id = intent.getIntExtra("id", 0);
        // Profile details are requested only for a real id; the tabs are still built below.
        if (id != 0) {
            getDate();
        }
        ArrayList<LazyBaseFragments> lazyBaseFragments = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        names.add("视频");
        names.add("动态");
        // Fragments are added in tab order. Both receive the profile owner's id; the 6 is passed
        // through as it stands.
        lazyBaseFragments.add(MyVideoListFragment.newInstance(6, id));
        lazyBaseFragments.add(ElseDynamicFragment.newInstance(id));
        MainViewPagerAdapter fragmentAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), lazyBaseFragments);
        vpParticulars.setAdapter(fragmentAdapter);
        tabParticulars.setViewPager(vpParticulars, tabNameArr);
        vpParticulars.setCurrentItem(0);
        // These two calls and getDate are all asynchronous and run with no ordering between them.
        getState();
        getStates();
        // Own profile: the social buttons are removed, and the background becomes the way to
        // change the background picture.
        if (id == userid) {
            btnAddParticulars.setVisibility(View.GONE);
            btnAttentionParticulars.setVisibility(View.GONE);
            btnPersonalParticulars.setVisibility(View.GONE);
            ivExtendParticulars.setVisibility(View.GONE);
            btnGift.setVisibility(View.GONE);
            llytBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both permissions are checked because the picker can also take a new photo
                    // with the camera.
                    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    if (EasyPermissions.hasPermissions(mContext, perms)) {
                        // Photos taken from inside the picker are written to this folder on
                        // external storage.
                        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

                        // maxChooseCount(1) limits the pick to one photo, so the upload path in
                        // getOss normally handles a single file.
                        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mContext)
                                .cameraFileDir(takePhotoDir)
                                .maxChooseCount(1)
                                .selectedPhotos(null)
                                .pauseOnScroll(false)
                                .build();

                        // The result returns to onActivityResult under PRC_PHOTO_PICKER, which is
                        // also the value of REQUEST_CODE_CHOOSE_PHOTO_ALBUM.
                        startActivityForResult(photoPickerIntent, PRC_PHOTO_PICKER);
                    } else {
                        // Without both permissions, it asks for them under the same request code,
                        // and this listener does not open the picker on this tap.
                        EasyPermissions.requestPermissions(mContext, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
                    }
                }
            });
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_particulars;
    }

    /**
     * Transparent, so the background image shows under the status bar, with viewHight taking up
     * that height.
     */
    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Equal to PRC_PHOTO_PICKER (1), so onActivityResult matches the picker launched in initData.
     */
    private final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = PRC_PHOTO_PICKER;
    /**
     * Paths from the last pick. Both the upload Runnable on the serial executor and
     * onActivityResult read this field.
     */
    private ArrayList<String> list;
    /**
     * Upload task from the latest uploading call. Each call replaces it, and the upload loop waits
     * on it before the next file.
     */
    private OSSAsyncTask<PutObjectResult> mOssTask;
    private int userid;
    /**
     * Cleared at the start of each upload batch; the progress callback appends to it once per
     * progress event.
     */
    private ArrayList<Long> count = new ArrayList<>();
    /**
     * Local path of the file whose put last succeeded. The success callback writes it, and the
     * upload loop reads it after waiting.
     */
    private String uploadFilePath;
    /**
     * Comma-joined picture ids from the PICTURE_ID answer; for example, ids 12 and 15 give
     * "12,15". In this class it is only logged.
     */
    private String imgId = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the background as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_ALBUM && resultCode == Activity.RESULT_OK) {
            if (data == null)
                return;
            list = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            Log.i("tag", data.getData() + "");
            // Glide shows the photo before anything is uploaded, so the new background is visible
            // even if the upload or registration later fails.
            for (String path : list) {
                Glide.with(this).load(path).into(llytBg);
                getOss();
            }
        }

    }

    /**
     * Fetches temporary storage credentials from OSS_PROOF and builds a client. It uploads every
     * path in list one by one on AsyncTask.SERIAL_EXECUTOR, then, on the main thread, posts the
     * uploaded objects to PICTURE_ID and the first returned path to BACKGROUND.
     */
    private void getOss() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.OSS_PROOF)
                .get()
                .build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                // An empty credential response ends the flow with no upload and no message.
                if (!result.isEmpty()) {
                    OssBean ossBean = JSONUtils.jsonString2Bean(result, OssBean.class);
                    String accessKeyId = ossBean.getAccessKeyId();
                    String accessKeySecret = ossBean.getAccessKeySecret();
                    String securityToken = ossBean.getSecurityToken();
                    String bucket = ossBean.getBucket();
                    String domain = ossBean.getDomain();
                    // If any of the three credential parts is empty, it returns silently; bucket
                    // and domain are not checked.
                    if (accessKeyId.isEmpty() || accessKeySecret.isEmpty() || securityToken.isEmpty()) return;
                    // STS provider: the key pair and security token together sign the put requests
                    // for their limited lifetime.
                    OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                    // domain serves both as the client endpoint and, further down, as the prefix
                    // of each stored picture address.
                    OSSClient ossClient = new OSSClient(getApplicationContext(), domain, credentialProvider);
                    // list is filled by onActivityResult; with no selected photos, getOss fetches
                    // credentials but uploads nothing.
                    // Each put is waited for, so the uploads run off the main thread, one batch after
                    // another; the picture registration goes back to it.
                    AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (list != null && list.size() > 0) {
                                JSONArray jsonArray = new JSONArray();
                                if (jsonArray.size() > 0) {
                                    jsonArray.clear();
                                }
                                if (count != null && count.size() > 0) {
                                    count.clear();
                                }
                                // One iteration per picked path; each either adds one PicInfoBean
                                // or ends the whole Runnable on a failed put.
                                for (int i = 0; i < list.size(); i++) {
                                    String path = list.get(i);
                                    Log.i("tag", "路径：" + path);
                                    File file = new File(path);
                                    // The object key is the file name with a random prefix, so
                                    // photos with the same name do not write to the same key.
                                    String fileName = UUID.randomUUID() + "_" + file.getName();
                                    String mFilePath = file.getPath();
                                    String backupDir = null;
                                    String[] strs = mFilePath.split("/");
                                    for (int i1 = 0; i1 < strs.length; i1++) {
                                        if (i1 == strs.length - 1) {
                                            backupDir = strs[i1];
                                        }
                                    }
                                    // Starts the put and stores its task in mOssTask, which the
                                    // wait below depends on.
                                    uploading(bucket, ossClient, fileName, mFilePath, domain);
                                    // Waits until this put finishes. The completion callback sets
                                    // uploadFilePath, and the next lines read it, so files upload one at a
                                    // time and in list order; a failed put stops here, before its path is
                                    // read.
                                    mOssTask.waitUntilFinished();
                                    // getResult rethrows the put's failure. The Runnable then
                                    // returns with nothing registered, after the failure callback
                                    // has already shown its toast.
                                    try {
                                        mOssTask.getResult();
                                    } catch (ClientException | ServiceException e) {
                                        return;
                                    }
                                    // inJustDecodeBounds reads only the image header: outMimeType
                                    // is filled without decoding any pixels.
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(uploadFilePath, options);
                                    String typeImg = options.outMimeType;
                                    // For example, "image/jpeg" splits into "image" and "jpeg", so
                                    // split[1] is "jpeg" and becomes the recorded type.
                                    String[] split = typeImg.split("/");
                                    // Each entry records the uploaded object under the storage domain,
                                    // its type and a size of 0L. The server answers this list with one ImageIdBran per
                                    // entry.
                                    PicInfoBean picInfoBean = new PicInfoBean(domain + fileName, split[1], 0L);
                                    jsonArray.add(picInfoBean);
                                }
                                Log.i("tag", jsonArray.size() + "");
                                JSONObject jsonObject = new JSONObject();
                                // The array is non-empty whenever the loop ran to the end on a
                                // non-empty list, since each finished iteration adds one entry.
                                if (jsonArray.size() > 0) {
                                    jsonObject.put("data", jsonArray);
                                    if (!jsonObject.isEmpty()) {
                                        Object data = jsonObject.get("data");
                                        Log.i("tag", data + "");
                                        // Registration leaves the serial executor thread and is
                                        // built and sent from the main thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Uses enqueue rather than enqueueNoDialog, and
                                                // sends the whole array as the pic_info parameter.
                                                BaseOkHttpClient.newBuilder()
                                                        .url(NetUrlUtils.PICTURE_ID)
                                                        .addParam("pic_info", data)
                                                        .post()
                                                        .build().enqueue(mContext, new BaseCallBack<String>() {
                                                    @Override
                                                    public void onSuccess(String result, String message) {
                                                        if (!result.isEmpty()) {
                                                            List<ImageIdBran> imageIdBrans = JSONUtils.jsonString2Beans(result, ImageIdBran.class);
                                                            for (int i1 = 0; i1 < imageIdBrans.size(); i1++) {
                                                                ImageIdBran imageIdBran = imageIdBrans.get(i1);
                                                                int id = imageIdBran.getId();
                                                                // The separator goes after every id except the last;
                                                                // for example, ids 3, 8, 9 give "3,8,9".
                                                                if (i1 != imageIdBrans.size() - 1) {
                                                                    imgId += id;
                                                                    imgId += ",";
                                                                } else {
                                                                    imgId += id;
                                                                }
                                                            }
                                                            Log.i("tag", imgId);
                                                            // The first returned entry's path becomes the
                                                            // background; with the one-photo picker that is the
                                                            // photo just uploaded.
                                                            BaseOkHttpClient.newBuilder()
                                                                    .url(NetUrlUtils.BACKGROUND)
                                                                    .addParam("background", imageIdBrans.get(0).getPath())
                                                                    .post()
                                                                    .build().enqueue(mContext, new BaseCallBack<String>() {
                                                                @Override
                                                                public void onSuccess(String result, String message) {
                                                                    // Nothing more to do on success, because
                                                                    // onActivityResult already showed the new image.
                                                                    if (!result.isEmpty()) {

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
                        }
                    });
                }
            }

            // Credential fetch errors are ignored; the picked image stays on screen but is not
            // saved as the background.
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    //上传oss
    private void uploading(String bacuk, OSSClient ossClient, String objectName, String mFilePath, String domain) {
        PutObjectRequest put = new PutObjectRequest(bacuk, objectName, mFilePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Fires repeatedly for each file, so count gains one entry per progress event, not
                // one per file.
                count.add(totalSize);
                LogUtils.e("TAG", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        mOssTask = ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The upload loop reads this right after waitUntilFinished to detect the image
                // type.
                uploadFilePath = request.getUploadFilePath();
                Log.i("tag", request.getCallbackParam() + "");
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Hides any loading dialog and asks the user to pick again; the waiting loop then
                // ends through getResult's exception.
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, "上传失败，请重新选择");
                if (clientException != null)
                    clientException.printStackTrace();
            }
        });
    }


    //查询对方认证状态
    private void getStates() {
        // Posts the profile owner's id and keeps the returned status in states only when it is 0,
        // 1, 2 or 99. Any other value leaves states as it was, 0 if nothing has arrived yet.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ATTESTATION_MESSAGE_USER)
                .addParam("user_id", id)
                .post()
                .build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                int status = JSONUtils.jsonString2Bean(result, StateBean.class).getStatus();
                if (status == 0) {
                    states = status;
                } else if (status == 1) {
                    states = status;
                } else if (status == 2) {
                    states = status;
                } else if (status == 99) {
                    states = status;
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

    //用戶认证
    private void getState() {
        // Requests the viewer's own verification. The exact message "未认证" sets state to -1.
        // Otherwise state starts at 1 and is replaced by a status of 0, 1, 2 or 99, so, for
        // example, a status of 7 leaves state at 1.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ATTESTATION_MESSAGE)
                .get()
                .build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                if (message.equals("未认证")) {
                    state = -1;
                } else {
                    state = 1;
                    int status = JSONUtils.jsonString2Bean(result, StateBean.class).getStatus();
                    if (status == 0) {
                        state = status;
                    } else if (status == 1) {
                        state = status;
                    } else if (status == 2) {
                        state = status;
                    } else if (status == 99) {
                        state = status;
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
        // A second, independent request in the same method; it fills the gift counter whatever the
        // verification call returns.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GIFT_NUM)
                .addParam("user_id", id)
                .post()
                .build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                GiftNumBean giftNumBean = JSONUtils.jsonString2Bean(result, GiftNumBean.class);
                Integer allGiftsNumber = giftNumBean.getAll_gifts_number();
                Integer waitGiftsNumber = giftNumBean.getWait_gifts_number();
                // Only the total is shown. The concatenation turns the Integer into text, and a
                // null total shows as "null".
                tvNum.setText(allGiftsNumber + "");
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
     * Loads the profile with publish_id as the profile owner and user_id as the viewer (0 when
     * signed out). It then fills the header, follow state, tags, background and gender icon.
     * Unlike the other profile calls, it uses enqueue rather than enqueueNoDialog.
     */
    public void getDate() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BUCK_PARTICULARS)
                .addParam("publish_id", id)
                .addParam("user_id", userid)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                if (!result.isEmpty()) {
                    ParticularsBean particularsBean = JSONUtils.jsonString2Bean(result, ParticularsBean.class);
                    if (particularsBean == null) {
                        return;
                    }
                    particularsBean.getIs_friend();
                    is_attention = particularsBean.getIs_attention();
                    // Stores the follow flag under the profile id through
                    // mPreferenceProvider.setPayId.
                    MyApplication.mPreferenceProvider.setPayId(String.valueOf(id), is_attention);
                    if (is_attention == 1) {
                        btnAttentionParticulars.setText("取消关注");
                    } else {
                        btnAttentionParticulars.setText("关注");
                    }
                    is_black = particularsBean.getIs_black();
                    String user_nickname = particularsBean.getUser_nickname();
                    head_img = particularsBean.getHead_img();
                    tvNameParticulars.setText(user_nickname);
                    Glide.with((Activity) mContext)
                            .load(head_img)
                            .into(ivHeadParticulars);
                    double heart_number = particularsBean.getHeart_number();
                    // Each counter goes double to string to Double before StringUtils.getWanStr
                    // formats it for display.
                    String wanStr = StringUtils.getWanStr(Double.valueOf(heart_number + ""));
                    tvZanParticulars.setText(wanStr);
                    double like_friends = particularsBean.getAttention_number();
                    String likeStr = StringUtils.getWanStr(Double.valueOf(like_friends + ""));
                    tvAttentionParticulars.setText(likeStr);
                    double fans_number = particularsBean.getFan_number();
                    String fansStr = StringUtils.getWanStr(Double.valueOf(fans_number + ""));
                    tvFansParticulars.setText(fansStr);
                    tvQian.setText(particularsBean.getAutograph() + "");
                    // When brand, series, age and city code are all empty or zero, the location
                    // shows "保密" instead of the short name. The check below still replaces this
                    // text, because the brand is empty: the result becomes "0岁 | " followed by the
                    // short name.
                    if (particularsBean.getBrand().isEmpty() && particularsBean.getSeries().isEmpty() && particularsBean.getAge() == 0 && particularsBean.getAddress_citycode() == 0) {
                        String messageStr = particularsBean.getBrand() + "·" + particularsBean.getSeries() + " | " + particularsBean.getAge() + "岁 | " + "保密";
                        tvMessageParticulars.setText(messageStr);
                    } else {
                        String messageStr = particularsBean.getBrand() + "·" + particularsBean.getSeries() + " | " + particularsBean.getAge() + "岁 | " + particularsBean.getShortname();
                        tvMessageParticulars.setText(messageStr);
                    }
                    // With either brand or series missing, the "brand·series" prefix is dropped
                    // and only age and short name remain.
                    if (particularsBean.getBrand().isEmpty() || particularsBean.getSeries().isEmpty()) {
                        tvMessageParticulars.setText(particularsBean.getAge() + "岁 | " + particularsBean.getShortname());
                    }
                    is_friend = particularsBean.getIs_friend();
                    // INVISIBLE keeps the button's space in the layout, unlike the GONE that
                    // setAddFriend uses after a successful add.
                    if (is_friend == 1) {
                        btnAddParticulars.setVisibility(View.INVISIBLE);
                        btnAddParticulars.setText("已添加");
                        btnAddParticulars.setBackground(mContext.getResources().getDrawable(R.drawable.selector_feedback));
                    }
                    List<String> tags_name = particularsBean.getTags_name();
                    List<String> interest_ids_name = particularsBean.getInterest_ids_name();
                    // A local list that shadows the field of the same name: user tags first, then
                    // interest names, all shown as one row of chips.
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < tags_name.size(); i++) {
                        String s = tags_name.get(i);
                        list.add(s);
                    }
                    for (int i = 0; i < interest_ids_name.size(); i++) {
                        String s = interest_ids_name.get(i);
                        list.add(s);
                    }

                    if (list.size() > 0) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Margins and padding are in pixels, while setTextSize(12) is in sp. All
                        // chips share this one params object.
                        params.setMargins(10, 5, 10, 5);
                        for (int i = 0; i < list.size(); i++) {
                            TextView textView = new TextView(mContext);
                            textView.setPadding(28, 10, 28, 10);
                            textView.setText(list.get(i));
                            textView.setMaxEms(10);
                            textView.setSingleLine();
                            textView.setTextSize(12);
                            textView.setTextColor(mContext.getResources().getColor(R.color.ColorWhite));
                            textView.setBackgroundResource(R.drawable.btn_normal);
                            textView.setLayoutParams(params);
                            flowTagLayout.addView(textView, params);
                        }
                    } else {
                        // With no tags or interests, the tag row is removed from the layout.
                        flowTagLayout.setVisibility(View.GONE);
                    }
                    String background = particularsBean.getBackground();
                    Glide.with((Activity) mContext)
                            .load(background)
                            .into(llytBg);
                    // Sex 1 and 2 pick an icon; any other value leaves the layout's default image.
                    if (particularsBean.getSex() == 1) {
                        ivSex.setImageResource(R.mipmap.iv_nan);
                    } else if (particularsBean.getSex() == 2) {
                        ivSex.setImageResource(R.mipmap.iv_girl);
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
     * ButterKnife routes clicks on these ids here. Back and avatar work for everyone; the other
     * actions first require sign-in and otherwise show the login dialog and stop.
     */
    @OnClick({R.id.btn_add_particulars, R.id.iv_head_particulars, R.id.iv_back_particulars, R.id.btn_attention_particulars, R.id.btn_personal_gift, R.id.iv_extend_particulars, R.id.btn_personal_particulars})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_particulars:
                finish();
                break;
            case R.id.iv_extend_particulars:
                if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
                    LoginCheckUtils.showLoginDialog(mContext, true);
                    return;
                }
                popWindow();
                break;
            case R.id.btn_add_particulars:
                if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
                    LoginCheckUtils.showLoginDialog(mContext, true);
                    return;
                }
                setAddFriend();
                break;
            case R.id.iv_head_particulars: {
                // head_img is "" until getDate has answered.
                Intent intent = new Intent(mContext, ImageActivity.class);
                intent.putExtra("url", head_img);
                startActivity(intent);
                break;
            }
            case R.id.btn_personal_gift:
                if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
                    LoginCheckUtils.showLoginDialog(mContext, true);
                    return;
                }
                // The gift target uses the same "car_" + id form as the chat ids in goChat.
                new PopGift(mContext, String.valueOf("car_" + id)).showPopupWindow();
                break;
            case R.id.btn_personal_particulars:
                if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
                    LoginCheckUtils.showLoginDialog(mContext, true);
                    return;
                }
                // The server answers with the target's messaging rule. Status 0 shows the server
                // message, and status 1 opens the chat unless the target is the viewer. Status 2
                // opens it only when is_attention is 1, statuses 3 and 4 show fixed notices, and
                // any other value does nothing.
                BaseOkHttpClient.newBuilder()
                        .url(NetUrlUtils.PRIVATE_MESSAGE)
                        .addParam("to_user_id", id)
                        .post()
                        .build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        PrivateMessageBean privateMessageBean = JSONUtils.jsonString2Bean(result, PrivateMessageBean.class);
                        int status = privateMessageBean.getStatus();
                        if (status == 0) {
                            ToastUtils.show(mContext, privateMessageBean.getMessage());
                        } else if (status == 1) {
                            // Only status 1 checks for the viewer's own profile. This is safe to
                            // read because the login check above ensures user info exists.
                            if (id == Integer.valueOf(UserUtils.getUserInfo(mContext).getUserinfo().getId())) {
                                ToastUtils.show(mContext, "无法给自己发送私信");
                                return;
                            }
                            goChat();

                        } else if (status == 2) {
                            if (is_attention == 1) {
                                goChat();
                            } else {
                                ToastUtils.show(mContext, "我关注的人才可以给我发私信");
                            }
                        } else if (status == 3) {
                            ToastUtils.show(mContext, "关注我的人才可以给我发私信");
                        } else if (status == 4) {
                            ToastUtils.show(mContext, "和我互相关注的人才可以给我发私信");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.show(mContext, message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
                break;
            case R.id.btn_attention_particulars:
                if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
                    LoginCheckUtils.showLoginDialog(mContext, true);
                    return;
                }
                setAttention();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the target's chat details from SINGLE_CORE and uses the first entry. It stores the
     * chat partner in preferences, starts EmChatActivity with the partner, type 3 and states,
     * marks the conversation read, and posts EventMessage code 278.
     */
    private void goChat() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SINGLE_CORE)
                .addParam("ids", String.valueOf(id))
                .post()
                .build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                List<SingleBean> singleBean = JSONUtils.jsonString2Beans(result, SingleBean.class);
                SingleBean singleBean1 = singleBean.get(0);
                // This id shadows the field; it is the id the server returned, and all "car_" chat
                // ids here are built from it.
                int id = singleBean1.getId();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                SharedPreferences.Editor editor = preferences.edit();
                // Saves the viewer's own verification state under the key "isFriend". commit
                // writes synchronously, so the values are stored before startActivity below.
                editor.putInt("isFriend", state);
                editor.putString("friend_Id", "car_" + id);
                editor.commit();
                priPreferencesUtils.setChatOppositeHeadUrl(singleBean1.getHead_img());
                priPreferencesUtils.setChatOppositeName(singleBean1.getUser_nickname());
                ReferHealthBean item = new ReferHealthBean();
                item.setAvatar(singleBean1.getHead_img());
                item.setEchat_id("car_" + singleBean1.getId());
                item.setId(singleBean1.getId() + "");
                item.setRealname(singleBean1.getUser_nickname());
                item.setNickname(singleBean1.getUser_nickname());
                new PreferenceProvider(mContext).setChatType(1);
                Intent chat = new Intent(mContext, EmChatActivity.class);
                chat.putExtra("data_key", item);
                chat.putExtra("type", 3);
                chat.putExtra("friendId", "car_" + id);
                chat.putExtra("states", states);
                priPreferencesUtils.setChatOppositeHeadUrl(item.getAvatar());
                priPreferencesUtils.setChatOppositeName(item.getNickname());
                startActivity(chat);
                // The conversation is looked up by the same "car_" + id chat id passed to the chat
                // screen, so its unread count is cleared for that partner.
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(item.getEchat_id());
                //判断conversation是否存在
                if (conversation != null) {
                    //如果不为空，将未读数量变为0
                    conversation.markAllMessagesAsRead();
                }
                EventBusUtils.post(new EventMessage<>(278));
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(mContext, message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("MyFriendsActivity", e.getLocalizedMessage());
            }
        });
    }

    //举报拉黑
    private void popWindow() {
        // Anchored under the extend icon. is_black is 0 if getDate has not answered yet.
        PopReport popReport = new PopReport(mContext, id, is_black);
        popReport.showPopupWindow(ivExtendParticulars);
    }

    //关注
    private void setAttention() {
        // The server decides the new follow state. follow 1 or 0 sets the button label, and any
        // other value leaves it unchanged. The id string is posted on the RxBus tag "followUser"
        // whatever the result.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ATTENTION)
                .addParam("user_id", id)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                if (!result.isEmpty()) {
                    ConcernBean concernBean = JSONUtils.jsonString2Bean(result, ConcernBean.class);
                    int follow = concernBean.getFollow();
                    if (follow == 1) {
                        btnAttentionParticulars.setText("取消关注");
                    } else if (follow == 0) {
                        btnAttentionParticulars.setText("关注");
                    }
                    RxBus.get().post("followUser", id + "");
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(mContext, message);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Sends a friend request for the profile owner with type 10. On a non-empty answer it shows
     * the server message and removes the button with GONE.
     */
    private void setAddFriend() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_FRIEND)
                .addParam("class_id", id)
                .addParam("type", 10)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                if (!result.isEmpty()) {
                    ToastUtils.show(mContext, message);
                    btnAddParticulars.setVisibility(View.GONE);
                    btnAddParticulars.setText("已添加");
                    btnAddParticulars.setBackground(mContext.getResources().getDrawable(R.drawable.selector_feedback));
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(mContext, message);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
}
