/*
 * Shows a grid of image URLs in which only the first four rows are visible, and opens
 * EnlargePhotoActivity when an image is tapped. Each bind loads the URL with Glide. It also sets a
 * click handler that sends the whole URL list and the tapped index to that activity.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.activity.EnlargePhotoActivity;
import com.ixvera.chebake.config.Constants;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends AFinalRecyclerViewAdapter<String> {
    public GridViewAdapter(Activity ctx) {
        super(ctx);
    }



    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.item_grid_img, null));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SViewHolder) holder).setContent(getItem(position), position);

    }

    protected class SViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img_grid)
        ImageView ivImgGrid;

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(String mBean, int position) {
            // Rows past index 3 are hidden, so at most four images show. A recycled holder that
            // was hidden is made visible again when it shows one of the first four rows.
            if (position > 3) {
                ivImgGrid.setVisibility(View.GONE);
            } else {
                ivImgGrid.setVisibility(View.VISIBLE);
            }
            Glide.with(m_Activity).load(mBean).into(ivImgGrid);
            ivImgGrid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //放大图片
                    List<String> photoUrls = getList();
                    // putStringArrayListExtra needs an ArrayList, so the adapter's list is copied
                    // into one. The copy holds every URL, hidden rows included.
                    ArrayList<String> mBeanArrayList = new ArrayList<String>();
                    mBeanArrayList.addAll(photoUrls);

                    Intent intent = new Intent(m_Activity, EnlargePhotoActivity.class);
                    // The index is the tapped row's position in that list: tapping the third of
                    // six images sends index 2 along with all six URLs.
                    intent.putExtra(Constants.EXTRA_ENLARGE_INDEX, position);
                    intent.putStringArrayListExtra(Constants.EXTRA_ENLARGE_PHOTO, mBeanArrayList);
                    m_Activity.startActivity(intent);
                }
            });

        }
    }
}
