/*
 * Records a clip and publishes it, with all control coming in through onClick and
 * onActivityResult. onCreate reads the minimum and maximum durations from the intent and builds
 * the recorder with them. The record button toggles recording and schedules an automatic stop at
 * the maximum duration. stopRecord cancels that stop, saves the clip into mClip and shows the
 * publish button. Music and tag results from the two picker screens are stored in mMusicUrl,
 * mTagIds and mTagsJson. publish then reads those fields, together with mClip, to build the
 * upload.
 */
package com.tencent.liteav.demo.videorecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixvera.chebake.ui.playvideo.MusicListActivity;
import com.tencent.liteav.demo.R;
import com.tencent.liteav.demo.SelectVideoTabActivity;
import com.tencent.liteav.demo.bean.TagsBean;
import com.tencent.ugc.VideoRecorder;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Short-video recorder: records a clip between record_config_min_duration and
 * record_config_max_duration (milliseconds; recording stops by itself at the maximum), with
 * background music picked in {@link MusicListActivity} and tags picked in
 * {@link SelectVideoTabActivity}. The camera and the recording SDK are not rebuilt, so the other
 * record_config_* extras (camera and encoder settings) are not read and a clip is the file the
 * recorder stand-in writes. Once a clip is saved, 发布 uploads it with its music and tags and the
 * uploadkey and token extras.
 */
public class TCVideoRecordActivity extends Activity implements View.OnClickListener {

    /**
     * onActivityResult accepts a music result only when the request code and the result code both
     * equal these values.
     */
    private static final int REQUEST_MUSIC = 1000;
    private static final int RESULT_MUSIC = 1000;

    private VideoRecorder mRecorder;
    /**
     * Kept so stopRecord can name the minimum in its too-short message. The maximum lives only in
     * the recorder.
     */
    private int mMinDuration;
    private TextView tvState;
    private TextView tvMusic;
    private TextView tvTags;
    private Button btnRecord;
    private Button btnPublish;
    /**
     * Stays null until a recording is saved. publish reads this file, and a later recording
     * replaces it.
     */
    private File mClip;
    /**
     * Sent as it stands in the music form part, so an upload with no music picked sends empty
     * text.
     */
    private String mMusicUrl = "";
    /**
     * Every id is followed by a comma. For example, tags with ids 3 and 7 give "3,7,".
     */
    private String mTagIds = "";
    /**
     * The picked tags as the JSON list SelectVideoTabActivity returns, handed back to it to
     * preselect them.
     */
    private String mTagsJson;
    /**
     * One shared Runnable instance, so that removeCallbacks can cancel exactly the stop that was
     * posted. A fresh lambda on each call would not match the pending one.
     */
    private final Runnable mStopAtMaxDuration = this::stopRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        // Durations are in milliseconds and fall back to 5000 and 20000 when the extras are
        // missing.
        mMinDuration = getIntent().getIntExtra("record_config_min_duration", 5 * 1000);
        int maxDuration = getIntent().getIntExtra("record_config_max_duration", 20 * 1000);
        mRecorder = new VideoRecorder(mMinDuration, maxDuration);
        tvState = findViewById(R.id.tv_record_state);
        tvMusic = findViewById(R.id.tv_record_music);
        tvTags = findViewById(R.id.tv_record_tags);
        btnRecord = findViewById(R.id.btn_record);
        btnPublish = findViewById(R.id.btn_record_publish);
        // Seconds come from integer division, so 5000 shows as 5 and 4500 shows as 4.
        tvState.setText(getString(R.string.video_record_ready, mMinDuration / 1000, maxDuration / 1000));
        btnRecord.setOnClickListener(this);
        btnPublish.setOnClickListener(this);
        findViewById(R.id.tv_record_back).setOnClickListener(this);
        findViewById(R.id.btn_record_music).setOnClickListener(this);
        findViewById(R.id.btn_record_tags).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_record_back) {
            finish();
        } else if (id == R.id.btn_record_music) {
            MusicListActivity.start(this);
        } else if (id == R.id.btn_record_tags) {
            SelectVideoTabActivity.start(this, mTagsJson);
        } else if (id == R.id.btn_record) {
            // The same button starts and stops recording, and the choice depends on the recorder's
            // own state.
            if (mRecorder.isRecording()) {
                stopRecord();
            } else {
                mRecorder.startRecord();
                btnRecord.setText(R.string.video_record_stop);
                tvState.setText(R.string.video_record_recording);
                // Posts the automatic stop on the button's handler after the maximum duration. A
                // manual stop earlier removes it in stopRecord.
                btnRecord.postDelayed(mStopAtMaxDuration, mRecorder.getMaxDuration());
            }
        } else if (id == R.id.btn_record_publish) {
            publish();
        }
    }

    /**
     * Uploads the saved clip (multipart) with the picked music's url, the picked tags' ids, the
     * uploadkey and the token to the app's backend, on the host of SelectVideoTabActivity's
     * request. The answer is the app's envelope: code 1 closes the screen, any other code or a
     * failed call shows its message and the screen stays.
     */
    private void publish() {
        // Builds a multipart form with the clip file as a video/mp4 part and the other four values
        // as text parts. The uploadkey and token values are read from the launching intent on
        // every publish.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("video", mClip.getName(), RequestBody.create(MediaType.parse("video/mp4"), mClip))
                .addFormDataPart("music", mMusicUrl)
                .addFormDataPart("tag_ids", mTagIds)
                .addFormDataPart("uploadkey", getIntent().getStringExtra("uploadkey"))
                .addFormDataPart("token", getIntent().getStringExtra("token"))
                .build();
        Request request = new Request.Builder().post(body)
                .url(System.getProperty("chebake.app.url", "https://app.example/api/v1/") + "5f4e1c2b7a9d3").build();
        // enqueue runs the callbacks on an OkHttp background thread. That is why every view change
        // below goes through runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only shows the exception message. The screen stays open, so
                // the user can press publish again.
                runOnUiThread(() -> tvState.setText(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed on the background thread before switching to the UI
                // thread. Reading it there keeps the UI thread off the network.
                JsonObject answer = new Gson().fromJson(response.body().string(), JsonObject.class);
                runOnUiThread(() -> {
                    if (answer.get("code").getAsInt() == 1) {
                        Toast.makeText(TCVideoRecordActivity.this, answer.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        tvState.setText(answer.get("msg").getAsString());
                    }
                });
            }
        });
    }

    private void stopRecord() {
        // Cancels any pending automatic stop. Without this, a manual stop would be followed by a
        // second stop call when the maximum duration runs out.
        btnRecord.removeCallbacks(mStopAtMaxDuration);
        btnRecord.setText(R.string.video_record_start);
        // getExternalFilesDir can return null when external storage is unavailable. In that case
        // the clip goes into a Movies folder under the app's internal files dir.
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(getFilesDir(), Environment.DIRECTORY_MOVIES);
        }
        try {
            // The file name carries the current time in milliseconds, so successive recordings do
            // not overwrite each other.
            File file = mRecorder.stopRecord(new File(dir, "record_" + System.currentTimeMillis() + ".txt"));
            // A null file is reported as a clip that was too short. mClip and the publish button
            // stay as they were.
            if (file == null) {
                tvState.setText(getString(R.string.video_record_too_short, mMinDuration / 1000));
            } else {
                tvState.setText(getString(R.string.video_record_saved, file.getAbsolutePath()));
                mClip = file;
                btnPublish.setVisibility(View.VISIBLE);
            }
        } catch (IOException e) {
            // On an I/O failure only the state text changes, and any earlier mClip is kept.
            tvState.setText(R.string.video_record_failed);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches below read extras from data, so a result without an intent is ignored
        // whatever its codes.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_MUSIC && resultCode == RESULT_MUSIC) {
            mMusicUrl = data.getStringExtra("url");
            // The URL is given to the recorder as well as kept for the upload, so music picked
            // before recording can be used while recording.
            mRecorder.setBackgroundMusic(mMusicUrl);
            tvMusic.setText(data.getStringExtra("musicname"));
        }
        if (requestCode == SelectVideoTabActivity.CODE_REQUEST && resultCode == SelectVideoTabActivity.CODE_RESPONSE) {
            // The raw JSON is kept so that the next visit to the tag screen can preselect these
            // tags.
            mTagsJson = data.getStringExtra("data");
            List<TagsBean> tags = new Gson().fromJson(mTagsJson, new TypeToken<List<TagsBean>>() {
            }.getType());
            StringBuilder names = new StringBuilder();
            StringBuilder ids = new StringBuilder();
            for (TagsBean tag : tags) {
                // Names are joined with two spaces and no leading separator. For example, tags "A"
                // and "B" show as "A  B".
                names.append(names.length() == 0 ? "" : "  ").append(tag.getLabelName());
                ids.append(tag.getId()).append(',');
            }
            mTagIds = ids.toString();
            // An empty list shows the "none" string instead of blank text. mTagIds then becomes
            // "".
            tvTags.setText(names.length() == 0 ? getString(R.string.video_record_none) : names);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending automatic stop so it does not run against this screen after it is
        // destroyed.
        btnRecord.removeCallbacks(mStopAtMaxDuration);
    }
}
