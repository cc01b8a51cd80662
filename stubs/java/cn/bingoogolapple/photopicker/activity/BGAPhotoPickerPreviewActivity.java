/* Stand-in for the BGAPhotoPicker library (cn.bingoogolapple.photopicker; the served 1.1.9 has another API): photo preview screen. */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows the preview photos one at a time (上一张 / 下一张) with a 选择 box that adds or removes the
 * current photo from the chosen ones. 完成 returns RESULT_OK, back returns RESULT_CANCELED; both
 * carry the chosen paths, read back with {@link #getSelectedPhotos(Intent)}. Built in code.
 */
public class BGAPhotoPickerPreviewActivity extends Activity {

    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    private ArrayList<String> previewPhotos;
    private ArrayList<String> selectedPhotos;
    private int maxChooseCount;
    private int position;
    private TextView positionText;
    private ImageView imageView;
    private CheckBox chooseBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> preview = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        ArrayList<String> selected = intent.getStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS);
        // Copies, because the caller may still hold the lists it passed in.
        previewPhotos = preview == null ? new ArrayList<String>() : new ArrayList<>(preview);
        selectedPhotos = selected == null ? new ArrayList<String>() : new ArrayList<>(selected);
        maxChooseCount = intent.getIntExtra(BGAPhotoPickerActivity.EXTRA_MAX_CHOOSE_COUNT, 1);
        position = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = new LinearLayout(this);
        top.setGravity(Gravity.CENTER_VERTICAL);
        // This stub moves between photos only with these two buttons; the library's preview pages
        // through them by swiping.
        top.addView(button("上一张", -1));
        positionText = new TextView(this);
        positionText.setGravity(Gravity.CENTER);
        top.addView(positionText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(button("下一张", 1));
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout bottom = new LinearLayout(this);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        chooseBox = new CheckBox(this);
        chooseBox.setText("选择");
        chooseBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCurrent();
            }
        });
        // A photo just taken is already chosen, so it cannot be unchosen here.
        if (intent.getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false)) {
            chooseBox.setVisibility(View.GONE);
        }
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(RESULT_OK);
            }
        });
        bottom.addView(chooseBox, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(done);
        root.addView(top);
        root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bottom);
        setContentView(root);
        showCurrent();
    }

    private Button button(String text, final int step) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int next = position + step;
                if (next >= 0 && next < previewPhotos.size()) {
                    position = next;
                    showCurrent();
                }
            }
        });
        return button;
    }

    private void showCurrent() {
        if (previewPhotos.isEmpty()) {
            positionText.setText("0/0");
            chooseBox.setEnabled(false);
            return;
        }
        String photo = previewPhotos.get(position);
        positionText.setText((position + 1) + "/" + previewPhotos.size());
        Glide.with(this).load(photo).into(imageView);
        chooseBox.setChecked(selectedPhotos.contains(photo));
    }

    private void toggleCurrent() {
        String photo = previewPhotos.get(position);
        if (!selectedPhotos.remove(photo)) {
            if (selectedPhotos.size() < maxChooseCount) {
                selectedPhotos.add(photo);
            } else {
                Toast.makeText(this, "最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
            }
        }
        chooseBox.setChecked(selectedPhotos.contains(photo));
    }

    private void finishWith(int resultCode) {
        setResult(resultCode, new Intent().putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, selectedPhotos));
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED);
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS);
    }

    /**
     * Builds the Intent that opens the preview.
     */
    public static class IntentBuilder {

        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(BGAPhotoPickerActivity.EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            intent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
