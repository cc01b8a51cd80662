/* Stand-in for the BGAPhotoPicker library (cn.bingoogolapple.photopicker; the served 1.1.9 has another API): read-only photo grid. */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows up to nine photos (paths or URLs) in a three-column grid of square cells.
 */
public class BGANinePhotoLayout extends RecyclerView {

    static final int MAX_ITEM_COUNT = 9;
    private static final int COLUMNS = 3;

    private final ArrayList<String> data = new ArrayList<>();

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always three columns in this stub; the library can instead show a lone photo as one
        // larger image.
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(squareCell(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                loadInto(holder.itemView, data.get(position));
            }

            @Override
            public int getItemCount() {
                return Math.min(data.size(), MAX_ITEM_COUNT);
            }
        });
    }

    public void setData(ArrayList<String> photos) {
        data.clear();
        if (photos != null) {
            data.addAll(photos);
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * A square frame holding a centre-cropped image view as its first child.
     */
    static FrameLayout squareCell(Context context) {
        FrameLayout cell = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        int margin = (int) (2 * context.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        cell.setLayoutParams(params);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return cell;
    }

    static void loadInto(View cell, String photo) {
        Glide.with(cell.getContext()).load(photo).into((ImageView) ((ViewGroup) cell).getChildAt(0));
    }
}
