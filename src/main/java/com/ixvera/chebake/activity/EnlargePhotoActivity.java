/*
 * Full-screen viewer. It reads a list of photo URLs and a start index from the intent and feeds
 * the list to a ViewPager whose pages are ImageViews built on demand. It also keeps the counter
 * text in step with the selected page. Each page loads its URL through ImageUtils.getPic and
 * finishes the screen when tapped. Pages leaving the pager's window are removed from the
 * container.
 */
package com.ixvera.chebake.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.chebake.R;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.config.Constants;
import com.ixvera.commoncore.utils.ImageUtils;

import java.util.ArrayList;

/**
 * Full-screen photo viewer: pages through the URLs in {@link Constants#EXTRA_ENLARGE_PHOTO},
 * starting at {@link Constants#EXTRA_ENLARGE_INDEX}, with a "n/total" counter; a tap closes it.
 */
public class EnlargePhotoActivity extends BaseActivity {

    private ArrayList<String> photos;
    private TextView tvIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enlarge_photo;
    }

    @Override
    protected void initData() {
        photos = getIntent().getStringArrayListExtra(Constants.EXTRA_ENLARGE_PHOTO);
        // A missing extra becomes an empty list, so getCount returns 0 and showIndex reads "1/0"
        // instead of failing on null.
        if (photos == null) {
            photos = new ArrayList<>();
        }
        tvIndex = findViewById(R.id.tv_enlarge_index);
        ViewPager vpPhoto = findViewById(R.id.vp_enlarge_photo);
        vpPhoto.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key is the ImageView itself, returned by instantiateItem, so
                // identity comparison matches a view to its page.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                ImageUtils.getPic(photos.get(position), imageView, mContext);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The counter is set directly here rather than left to the page listener. For example,
        // index 2 of 5 photos shows "3/5" at once; false makes the jump without a scroll
        // animation.
        int index = getIntent().getIntExtra(Constants.EXTRA_ENLARGE_INDEX, 0);
        vpPhoto.setCurrentItem(index, false);
        showIndex(index);
    }

    private void showIndex(int position) {
        // Positions are zero-based, so one is added: position 0 of 3 photos reads "1/3".
        tvIndex.setText((position + 1) + "/" + photos.size());
    }
}
