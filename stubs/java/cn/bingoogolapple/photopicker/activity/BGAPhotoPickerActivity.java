/* Stand-in for the BGAPhotoPicker library (cn.bingoogolapple.photopicker; the served 1.1.9 has another API): photo picker screen. */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;

/**
 * Lists the image files found in the camera folder passed in, the app's pictures folder and the
 * device's media store, already chosen photos first. A tap selects or unselects a photo (with a
 * maximum of one it replaces the choice); 确定 returns the chosen paths, read back with
 * {@link #getSelectedPhotos(Intent)}. Built in code.
 */
public class BGAPhotoPickerActivity extends Activity {

    static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";

    private final ArrayList<String> photos = new ArrayList<>();
    private ArrayList<String> selectedPhotos;
    private int maxChooseCount;
    private Button confirmButton;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxChooseCount = intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        ArrayList<String> selected = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        // A copy, because the caller may still hold the list it passed in.
        selectedPhotos = selected == null ? new ArrayList<String>() : new ArrayList<>(selected);
        LinkedHashSet<String> found = new LinkedHashSet<>(selectedPhotos);
        // The library uses this folder to offer taking a new photo from the picker and to store
        // it; this stub has no camera entry and only lists the image files already in the folder.
        addImages(found, (File) intent.getSerializableExtra(EXTRA_CAMERA_FILE_DIR));
        addImages(found, getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                found.add(cursor.getString(0));
            }
            cursor.close();
        }
        photos.addAll(found);

        // The library groups the found images by folder and shows them in a grid with a folder
        // chooser; this stub shows every found image in one flat list.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText(photos.isEmpty() ? "没有找到图片" : "图片");
        title.setGravity(Gravity.CENTER);
        confirmButton = new Button(this);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos));
                finish();
            }
        });
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmButton);
        ListView listView = new ListView(this);
        adapter = new PhotoAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(photos.get(position));
            }
        });
        if (intent.getBooleanExtra(EXTRA_PAUSE_ON_SCROLL, false)) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        Glide.with(BGAPhotoPickerActivity.this).resumeRequests();
                    } else {
                        Glide.with(BGAPhotoPickerActivity.this).pauseRequests();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        }
        root.addView(bar);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateConfirmButton();
    }

    private static void addImages(LinkedHashSet<String> found, File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)")) {
                found.add(file.getAbsolutePath());
            }
        }
    }

    private void toggle(String photo) {
        if (!selectedPhotos.remove(photo)) {
            if (maxChooseCount == 1) {
                selectedPhotos.clear();
                selectedPhotos.add(photo);
            } else if (selectedPhotos.size() < maxChooseCount) {
                selectedPhotos.add(photo);
            } else {
                Toast.makeText(this, "最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
            }
        }
        adapter.notifyDataSetChanged();
        updateConfirmButton();
    }

    private void updateConfirmButton() {
        confirmButton.setText("确定(" + selectedPhotos.size() + "/" + maxChooseCount + ")");
        confirmButton.setEnabled(!selectedPhotos.isEmpty());
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    /**
     * One row: thumbnail, file name and a check mark.
     */
    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public String getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                int size = (int) (64 * getResources().getDisplayMetrics().density);
                row = new LinearLayout(BGAPhotoPickerActivity.this);
                row.setGravity(Gravity.CENTER_VERTICAL);
                ImageView image = new ImageView(BGAPhotoPickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(image, new LinearLayout.LayoutParams(size, size));
                row.addView(new TextView(BGAPhotoPickerActivity.this),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                CheckBox check = new CheckBox(BGAPhotoPickerActivity.this);
                // The row handles taps; the check box only shows the state.
                check.setClickable(false);
                check.setFocusable(false);
                row.addView(check);
            }
            String photo = getItem(position);
            Glide.with(BGAPhotoPickerActivity.this).load(photo).into((ImageView) row.getChildAt(0));
            ((TextView) row.getChildAt(1)).setText(new File(photo).getName());
            ((CheckBox) row.getChildAt(2)).setChecked(selectedPhotos.contains(photo));
            return row;
        }
    }

    /**
     * Builds the Intent that opens the picker.
     */
    public static class IntentBuilder {

        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /**
         * Folder of taken photos; its images are listed too.
         */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            intent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        /**
         * Photos that start out chosen; may be null.
         */
        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /**
         * true pauses thumbnail loading while the list scrolls.
         */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            intent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
