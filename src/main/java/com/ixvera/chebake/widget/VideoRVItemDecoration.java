package com.ixvera.chebake.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.DensityUtil;

/**
 * Spacing of the two-column video grids: 5dp at the outer edges and between the columns (15dp in
 * a row, as the item width in the video adapters assumes) and 5dp above each item.
 */
public class VideoRVItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public VideoRVItemDecoration(Context context) {
        space = DensityUtil.dip2px(context, 5);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Even adapter positions are the left column. The outer edge gets the full space and the
        // inner edge half, so neighbours add up to one space. NO_POSITION (-1) gives -1 and is
        // laid out as the right column.
        boolean left = parent.getChildAdapterPosition(view) % 2 == 0;
        outRect.left = left ? space : space / 2;
        outRect.right = left ? space / 2 : space;
        // Every item gets the same top space, including the first row.
        outRect.top = space;
    }
}
