package com.ixvera.chebake.activity;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvera.chebake.R;
import com.ixvera.chebake.base.BaseActivity;

/**
 * Shows one picture (extra "url", e.g. a profile's avatar) on a black page; a tap closes it.
 */
public class ImageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected int getStatusBarColor() {
        // The status bar is black to match the black page.
        return R.color.black;
    }

    @Override
    protected void initData() {
        ImageView ivImage = findViewById(R.id.iv_image);
        // Glide.with(this) ties the load to this activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(ivImage);
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
