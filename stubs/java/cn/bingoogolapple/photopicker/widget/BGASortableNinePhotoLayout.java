/* Stand-in for the BGAPhotoPicker library (cn.bingoogolapple.photopicker; the served 1.1.9 has another API): editable, sortable photo grid. */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Three-column grid of up to nine photos plus a "+" cell. When editable each photo has a delete
 * mark; when sortable a long press drags a photo to another place. Taps and moves are reported to
 * the {@link Delegate}; deleting is left to it ({@link #removeItem(int)}).
 */
public class BGASortableNinePhotoLayout extends RecyclerView {

    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_PLUS = 1;

    private ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;
    private boolean editable = true;
    private boolean plusEnable = true;
    private boolean sortable = true;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The column count is fixed at three here, while the library lets it be set.
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(new PhotoAdapter());
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean isLongPressDragEnabled() {
                return sortable && editable;
            }

            @Override
            public int getDragDirs(RecyclerView recyclerView, ViewHolder viewHolder) {
                return viewHolder.getItemViewType() == TYPE_PLUS ? 0 : super.getDragDirs(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder from, ViewHolder to) {
                if (to.getItemViewType() == TYPE_PLUS) {
                    return false;
                }
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                Collections.swap(data, fromPosition, toPosition);
                getAdapter().notifyItemMoved(fromPosition, toPosition);
                if (delegate != null) {
                    delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, fromPosition, toPosition, data);
                }
                return true;
            }

            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Shows these photos; the list itself is kept, so {@link #getData()} returns it.
     */
    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<String>() : photos;
        getAdapter().notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return data;
    }

    public int getMaxItemCount() {
        // This stub fixes the maximum at nine and offers no way to change it, while the library's
        // maximum can be set and defaults to nine.
        return BGANinePhotoLayout.MAX_ITEM_COUNT;
    }

    public void removeItem(int position) {
        data.remove(position);
        getAdapter().notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        getAdapter().notifyDataSetChanged();
    }

    public void setPlusEnable(boolean plusEnable) {
        this.plusEnable = plusEnable;
        getAdapter().notifyDataSetChanged();
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    private boolean showsPlus() {
        return editable && plusEnable && data.size() < getMaxItemCount();
    }

    /**
     * Photo cells (image plus delete mark) and the "+" cell.
     */
    private class PhotoAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return position < data.size() ? TYPE_PHOTO : TYPE_PLUS;
        }

        @Override
        public int getItemCount() {
            return data.size() + (showsPlus() ? 1 : 0);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout cell = BGANinePhotoLayout.squareCell(parent.getContext());
            TextView mark = new TextView(parent.getContext());
            mark.setTextColor(Color.WHITE);
            mark.setGravity(Gravity.CENTER);
            if (viewType == TYPE_PLUS) {
                mark.setText("+");
                mark.setTextSize(32);
                mark.setBackgroundColor(Color.LTGRAY);
                cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                mark.setText("×");
                mark.setBackgroundColor(0x99000000);
                int size = (int) (20 * parent.getResources().getDisplayMetrics().density);
                cell.addView(mark, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            }
            final ViewHolder holder = new ViewHolder(cell) {
            };
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (delegate == null || position == NO_POSITION) {
                        return;
                    }
                    if (holder.getItemViewType() == TYPE_PLUS) {
                        delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, data);
                    } else {
                        delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, data.get(position), data);
                    }
                }
            });
            if (viewType == TYPE_PHOTO) {
                mark.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        if (delegate != null && position != NO_POSITION) {
                            delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, data.get(position), data);
                        }
                    }
                });
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder.getItemViewType() == TYPE_PHOTO) {
                BGANinePhotoLayout.loadInto(holder.itemView, data.get(position));
                ((ViewGroup) holder.itemView).getChildAt(1).setVisibility(editable ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Receives taps on the cells and finished moves.
     */
    public interface Delegate {

        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
