/*
 * Year-row adapter for the album. Each bind sets the year text and rebuilds the row's month views
 * from scratch, inflating a title and a four-column grid for each month. Grid adapters are cached
 * in monthAdapters by MonthsBean. Each one is created and filled with its month's images the first
 * time that month is bound, then reused. Old grids are detached before their views are dropped.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.ImagesBean;

import java.util.HashMap;
import java.util.Map;

/**
 * My photo album (MyPhotoActivity): one row a year, holding each of its months as a title and a
 * grid of photos (PhotoViewAdapter: tap to enlarge, long press to delete).
 */
public class ClassifyLeftAdapter extends AFinalRecyclerViewAdapter<ImagesBean> {

    /**
     * One grid adapter a month, kept so a photo deleted in it stays gone when the row is bound again.
     */
    private final Map<ImagesBean.MonthsBean, PhotoViewAdapter> monthAdapters = new HashMap<>();

    public ClassifyLeftAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.item_classify_left, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SViewHolder) holder).setContent(getItem(position));
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {

        private final TextView tvYear;
        private final LinearLayout llMonths;

        public SViewHolder(View itemView) {
            super(itemView);
            tvYear = itemView.findViewById(R.id.tv_year);
            llMonths = itemView.findViewById(R.id.ll_months);
        }

        private void setContent(ImagesBean bean) {
            tvYear.setText(bean.getYear());
            // Setting each old grid's adapter to null unregisters that RecyclerView from its
            // cached PhotoViewAdapter before removeAllViews discards it. This way a cached adapter
            // stays registered only with grids still on screen.
            for (int i = 0; i < llMonths.getChildCount(); i++) {
                RecyclerView oldPhotos = llMonths.getChildAt(i).findViewById(R.id.rv_month_photos);
                oldPhotos.setAdapter(null);
            }
            llMonths.removeAllViews();
            // A year with no months list shows the year alone, with an empty month area.
            if (bean.getMonths() == null) {
                return;
            }
            for (ImagesBean.MonthsBean month : bean.getMonths()) {
                View monthView = m_Inflater.inflate(R.layout.item_classify_month, llMonths, false);
                ((TextView) monthView.findViewById(R.id.tv_month)).setText(month.getMonth());
                RecyclerView rvPhotos = monthView.findViewById(R.id.rv_month_photos);
                rvPhotos.setLayoutManager(new GridLayoutManager(m_Activity, 4));
                // Lookup uses the MonthsBean's equals and hashCode. If a refreshed list brings
                // beans not equal to the cached ones, new adapters are built from their images
                // instead of reusing the old grids.
                PhotoViewAdapter photos = monthAdapters.get(month);
                if (photos == null) {
                    photos = new PhotoViewAdapter(m_Activity);
                    photos.appendToList(month.getImages());
                    monthAdapters.put(month, photos);
                }
                rvPhotos.setAdapter(photos);
                llMonths.addView(monthView);
            }
        }
    }
}
