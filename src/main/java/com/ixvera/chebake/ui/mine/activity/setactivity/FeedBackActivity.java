/*
 * Collects user feedback: a category from a server-supplied grid, the text, a contact field and up
 * to nine photos. Submitting without photos posts the feedback at once. With photos it fetches
 * temporary storage credentials, uploads each photo to OSS one at a time on a background executor,
 * registers the uploaded pictures to get their ids, and only then posts the feedback with those
 * ids in "thumb". The fields type, photos, imgId and imgUrl are shared by the click handlers,
 * network callbacks and the upload thread, and imgId is reset at the start of each photo
 * submission.
 */
package com.ixvera.chebake.ui.mine.activity.setactivity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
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
import com.ixvera.chebake.adapter.FeedBackAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.FeedBackBean;
import com.ixvera.chebake.bean.ImageIdBran;
import com.ixvera.chebake.bean.OssBean;
import com.ixvera.chebake.bean.PicInfoBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {

    /**
     * Passed to EasyPermissions.requestPermissions; it equals RC_CHOOSE_PHOTO (both 1), which is
     * why the denial check against RC_CHOOSE_PHOTO matches this request.
     */
    private static final int PRC_PHOTO_PICKER = 1;

    private static final int RC_CHOOSE_PHOTO = 1;
    /**
     * Results for this code are applied whatever the result code, unlike picker results, which
     * need RESULT_OK.
     */
    private static final int RC_PHOTO_PREVIEW = 2;

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.right_title)
    TextView mRightTitle;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.rlv_feedback)
    RecyclerView mRlvFeedback;

    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.edit_mobile)
    EditText edit_mobile;
    @BindView(R.id.iv_add_img)
    ImageView ivAddImg;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    private FeedBackAdapter feedBackAdapter;
    /**
     * Stays null until the category request succeeds; the submit paths check for null before
     * taking the first entry.
     */
    private List<FeedBackBean> feedBackBeans;
    /**
     * Holds the title of the chosen feedback category; left empty, the submit paths fall back to
     * the first fetched category, if any.
     */
    private String type = "";
    /**
     * Sent as the f_id parameter with each feedback submission.
     */
    private int friendId;
    /**
     * Holds the most recent put task; the upload loop waits on it right after uploading() assigns
     * it, so uploading() must set it before returning.
     */
    private OSSAsyncTask<PutObjectResult> mOssTask;
    /**
     * Upload sizes, one per progress callback; no longer read, since photo info takes the file's
     * length.
     */
    private ArrayList<Long> count = new ArrayList<>();
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snpl;
    /**
     * Collects one URL per uploaded photo, each followed by a comma; getOss() resets it before
     * every upload round.
     */
    private String imgUrl;
    /**
     * Set only from picker or preview results; while it is null or empty, submitting skips the
     * upload path.
     */
    private ArrayList<String> photos;
    /**
     * Comma-separated image ids sent as "thumb"; it is reset on each submit with photos and filled
     * from the id response.
     */
    private String imgId = "";

    private StringBuffer photosString = new StringBuffer();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData() {
        // The grid and its adapter are set up before the category request, because that request's
        // callback writes to the adapter.
        initTitle("意见反馈");
        initRlv();//分类
        getFeedBackTypeDatas();
        snpl.setPlusEnable(true);
        snpl.setEditable(true);
        snpl.setSortable(true);
        // Routes the photo grid's add, delete, preview and reorder taps to this activity's
        // Delegate methods.
        snpl.setDelegate(this);
    }

    /**
     * 初始化rlv
     */
    private void initRlv() {
        // Categories are laid out three per row.
        mRlvFeedback.setLayoutManager(new GridLayoutManager(FeedBackActivity.this, 3));
        feedBackAdapter = new FeedBackAdapter(mContext, new LinearLayoutHelper());
        mRlvFeedback.setAdapter(feedBackAdapter);
        feedBackAdapter.setOnClick(new FeedBackAdapter.OnClick() {
            @Override
            public void onItemClick(int position, List<FeedBackBean> feedBackBeans) {
                // The tapped item's title replaces type, so the last category tapped is the one
                // submitted.
                feedBackAdapter.singleChoose(position);
                String title = feedBackBeans.get(position).getTitle();
                type = title;
            }
        });
    }

    /**
     * 获取问题分类
     */
    private void getFeedBackTypeDatas() {
        // Requests the category list with type=10 and no loading dialog.
        BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.FEEDBACK_TYPE)
                .addParam("type", 10)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        Log.i("FeedBackActivity", data + message);
                        // When parsing yields null, the adapter keeps its current data and the
                        // grid stays as it was.
                        feedBackBeans = JSONUtils.jsonString2Beans(data, FeedBackBean.class);
                        if (feedBackBeans != null) {
                            for (int i = 0; i < feedBackBeans.size(); i++) {
                            }
                            feedBackAdapter.setDatas(feedBackBeans);
                            feedBackAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors are only logged, so the grid stays empty and type can stay empty
                        // through submission.
                        Log.i("FeedBackActivity", code + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i("FeedBackActivity", e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 提交反馈
     */
    private void submitFeedBack() {
        // The text is checked again here because this runs only after the uploads and registration
        // finish, and the field is read at send time.
        if (edit_content.getText().toString().isEmpty()) {
            ToastUtils.show(mContext, "请说明反馈内容");
            return;
        }
        if (type.isEmpty() && feedBackBeans != null && !feedBackBeans.isEmpty()) {
            // When the category list never loaded or came back empty, the type stays empty.
            type = feedBackBeans.get(0).getTitle();
        }

        // thumb carries imgId, the comma-joined picture ids; contact is sent as typed and may be
        // empty.
        BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.SUBMEET_FEEDBACK_TYPE)
                .addParam("type", type)
                .addParam("body", edit_content.getText().toString())
                .addParam("thumb", imgId)
                .addParam("contact", edit_mobile.getText().toString())
                .addParam("f_id", friendId)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // On success the server's message is shown and the screen closes; on error
                        // it stays open so the user can retry.
                        ToastUtils.show(mContext, message);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                        Log.i("FeedBackActivity", code + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure is only logged, so the user sees no message and the
                        // screen stays open.
                        Log.i("FeedBackActivity", e.getLocalizedMessage());
                    }
                });
    }

    /**
     * The path taken when no photo is selected: it sends the same request as submitFeedBack
     * without any upload step.
     */
    private void submit() {
        if (edit_content.getText().toString().isEmpty()) {
            ToastUtils.show(mContext, "请说明反馈内容");
            return;
        }
        if (type.isEmpty() && feedBackBeans != null && !feedBackBeans.isEmpty()) {
            type = feedBackBeans.get(0).getTitle();
        }

        BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.SUBMEET_FEEDBACK_TYPE)
                .addParam("type", type)
                .addParam("body", edit_content.getText().toString())
                .addParam("thumb", imgId)
                .addParam("contact", edit_mobile.getText().toString())
                .addParam("f_id", friendId)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        ToastUtils.show(mContext, message);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                        Log.i("FeedBackActivity", code + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i("FeedBackActivity", e.getLocalizedMessage());
                    }
                });
    }

    @OnClick({2131298237, 2131296734, 2131298230, 2131299202, 2131298309, 2131296633})
    public void onClick(View view) {
        // Only three ids have cases; a click on any other id does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.iv_add_img:
                choicePhotoWrapper();
                break;
            case R.id.btn_submit:
                // An empty photo list, for example after every photo was deleted, takes the plain
                // submit path.
                if (photos != null && photos.size() > 0) {
                    getOss();
                } else {
                    submit();
                }
                break;
        }
    }

    private void getOss() {
        // Validating before the credential request means no photo is uploaded when the feedback
        // text is empty.
        if (edit_content.getText().toString().isEmpty()) {
            ToastUtils.show(mContext, "请说明反馈内容");
            return;
        }
        if (type.isEmpty() && feedBackBeans != null && !feedBackBeans.isEmpty()) {
            type = feedBackBeans.get(0).getTitle();
        }
        // Reset so that URLs and ids from an earlier attempt are not appended again.
        imgUrl = "";
        imgId = "";
        // Fetches temporary OSS credentials; every later step of the photo path runs inside this
        // callback.
        BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.OSS_PROOF)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // An empty response ends the photo path without a message or a submission.
                        if (!data.isEmpty()) {
                            //解析
                            OssBean ossBean = JSONUtils.jsonString2Bean(data, OssBean.class);
                            String mAccessKeyId = ossBean.getAccessKeyId();
                            String mAccessKeySecret = ossBean.getAccessKeySecret();
                            String mSecurityToken = ossBean.getSecurityToken();
                            String mBucket = ossBean.getBucket();
                            String mDomain = ossBean.getDomain();
                            // All three credential parts must be non-empty; otherwise nothing is
                            // uploaded and nothing is submitted.
                            if (!mAccessKeyId.isEmpty() && !mAccessKeySecret.isEmpty() && !mSecurityToken.isEmpty()) {
                                OSSStsTokenCredentialProvider ossCredentialProvider = new OSSStsTokenCredentialProvider(mAccessKeyId, mAccessKeySecret, mSecurityToken);
                                // The client is built with the returned domain as its endpoint and
                                // signs requests with the temporary token.
                                OSSClient oss = new OSSClient(getApplicationContext(), mDomain, ossCredentialProvider);

                                // Each put is waited for, so the uploads run off the main thread, one batch after
                                // another; the picture registration goes back to it.
                                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // photos is read on the executor thread while the grid can
                                        // still change it on the main thread.
                                        if (photos != null && photos.size() > 0) {
                                            JSONArray jsonArray = new JSONArray();
                                            if (jsonArray.size() > 0) {
                                                jsonArray.clear();
                                            }
                                            if (count != null && count.size() > 0) {
                                                // Sizes are cleared for this round.
                                                count.clear();
                                            }
                                            // With two photos, a.jpg and b.png, this runs two
                                            // blocking puts under keys "<random>_a.jpg" and
                                            // "<random>_b.png", in grid order.
                                            for (int i = 0; i < photos.size(); i++) {
                                                String imagePath = photos.get(i);
                                                Log.i("tag", "路径：" + imagePath);
                                                File mFile = new File(imagePath);
                                                String fileName = UUID.randomUUID() + "_" + mFile.getName();
                                                String filePath = mFile.getPath();
                                                // The object key is the file name with a random prefix, so
                                                // photos with the same name do not write to the same key.
                                                uploading(mBucket, oss, fileName, filePath, mDomain);
                                                // Blocks until this upload ends so photos go up one at a
                                                // time, and a failed upload is caught by getResult.
                                                mOssTask.waitUntilFinished();
                                                try {
                                                    mOssTask.getResult();
                                                } catch (ClientException | ServiceException e) {
                                                    // On an upload error the runnable ends: no picture
                                                    // is registered and no feedback is sent, and
                                                    // uploading()'s failure callback shows the toast.
                                                    return;
                                                }
                                                BitmapFactory.Options opts = new BitmapFactory.Options();
                                                // Only the header is decoded, so no pixel memory is
                                                // allocated; it is read just to get the MIME type.
                                                opts.inJustDecodeBounds = true;
                                                BitmapFactory.decodeFile(filePath, opts);
                                                // A file that BitmapFactory cannot recognise stops
                                                // the whole round, including the photos already
                                                // uploaded.
                                                if (opts.outMimeType == null) {
                                                    ToastUtils.show(mContext, "上传失败，请重新选择");
                                                    return;
                                                }
                                                // For "image/jpeg" this gives ["image", "jpeg"], and
                                                // "jpeg" is sent as the format; this local variable
                                                // hides the type field, which stays unchanged.
                                                String[] type = opts.outMimeType.split("/");
                                                // The registered size is the local file's length.
                                                jsonArray.add(new PicInfoBean("http://images.oss.example/" + fileName, type[1], mFile.length()));
                                                // After two photos imgUrl ends with a trailing
                                                // comma, as in "u1,u2,".
                                                imgUrl += "http://images.oss.example/" + fileName;
                                                imgUrl += ",";
                                            }
                                            Log.i("tag", jsonArray.size() + "");
                                            JSONObject jsonObject = new JSONObject();
                                            // Every failure returns earlier, so when this is
                                            // reached the array holds one entry per photo.
                                            if (jsonArray.size() > 0) {
                                                jsonObject.put("data", jsonArray);
                                                if (!jsonObject.isEmpty()) {
                                                    // Only the array stored under "data" is sent as
                                                    // pic_info; the wrapping object itself is not sent.
                                                    Object o = jsonObject.get("data");
                                                    Log.i("tag", o + "你好");
                                                    // The registration request and its callbacks, which
                                                    // show toasts and finish the activity, are started
                                                    // from the main thread.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            BaseOkHttpClient
                                                                    .newBuilder()
                                                                    .url(NetUrlUtils.PICTURE_ID)
                                                                    .addParam("pic_info", o)
                                                                    .post()
                                                                    .build()
                                                                    .enqueue(mContext, new BaseCallBack<String>() {
                                                                        @Override
                                                                        public void onSuccess(String data, String message) {
                                                                            if (!data.isEmpty()) {
                                                                                List<ImageIdBran> imageIdBrans = JSONUtils.jsonString2Beans(data, ImageIdBran.class);
                                                                                // Ids are joined without a trailing comma: 11, 12
                                                                                // and 13 give "11,12,13". getOss() reset imgId, so
                                                                                // only this round's ids are included.
                                                                                for (int i = 0; i < imageIdBrans.size(); i++) {
                                                                                    int imgId_ = imageIdBrans.get(i).getId();
                                                                                    if (i != imageIdBrans.size() - 1) {
                                                                                        imgId = imgId + imgId_;
                                                                                        imgId += ",";
                                                                                    }else {
                                                                                        imgId=imgId+imgId_;
                                                                                    }
                                                                                }
                                                                                Log.i("tag",imgId);
                                                                                // The feedback is posted only after the ids come
                                                                                // back, so it always carries this round's ids.
                                                                                submitFeedBack();
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onError(int code, String msg) {
                                                                            ToastUtils.show(mContext, msg);
                                                                        }

                                                                        // A transport failure during registration ends the
                                                                        // round silently, and the feedback is not posted.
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

                    // Credential errors and failures are ignored, so nothing is uploaded and this
                    // callback shows no message.
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });


    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The grid's plus cell opens the same picker as the add-image button.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        snpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The current photos are both previewed and preselected, so the user can deselect some;
        // the result returns under RC_PHOTO_PREVIEW.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(snpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    private void choicePhotoWrapper() {
        // Both storage and camera permission are required before the picker opens; if either is
        // missing, both are requested together.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            // The picker allows at most nine photos, preselects the current ones, and saves camera
            // shots in a folder on external storage.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(9) // 图片选择张数的最大值
                    .selectedPhotos(photos) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the current photos untouched, while a preview result replaces
        // them whatever its result code.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            snpl.clearFocus();
            // photos is the grid's own list, updated from the picker and preview results.
            snpl.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            photos = snpl.getData();
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            snpl.clearFocus();
            snpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            photos = snpl.getData();
        }
    }

    private void uploading(String mBucket, OSSClient oss, String fileName, String filePath, String mDomain) {
        // The object is stored in the given bucket under the randomised file name as its key.
        PutObjectRequest put = new PutObjectRequest(mBucket, fileName, filePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                // Called many times during a single put, so one photo can add several entries.
                count.add(totalSize);
                LogUtils.e("TAG", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // The put runs asynchronously; the success callback is empty because the upload loop
        // continues after waitUntilFinished().
        mOssTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // This runs on the OSS callback thread: it closes any loading dialog and shows the
                // failure toast that the upload loop relies on.
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, "上传失败，请重新选择");
                if (clientException != null) {
                    clientException.printStackTrace();
                }
            }
        });
    }
}
