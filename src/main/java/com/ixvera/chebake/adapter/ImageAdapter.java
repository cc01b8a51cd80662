/*
 * Lists image URLs as small thumbnails and reports taps. Each bind loads the URL through Glide
 * into the row's image view. It then sets a row click handler that passes the view, position and
 * URL to the adapter's item click listener when one is set.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.bumptech.glide.Glide;

public class ImageAdapter extends AFinalRecyclerViewAdapter<String> {

    public ImageAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.item_images, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SViewHolder) holder).setContent(getItem(position),position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivHeadNearby;
        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(String mBean, int position) {
            // override(100,100) asks Glide for a 100 by 100 pixel size instead of the view's
            // measured size.
            Glide.with(m_Activity).load(mBean)
                    .override(100,100)
                    .into(ivHeadNearby);
            // The listener is replaced on every bind, so a recycled row reports its current
            // position and URL.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
