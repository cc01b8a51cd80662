/* Stand-in for the FlowLayout library (com.zhy.view.flowlayout, not served): selectable tag layout. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.Set;
import java.util.TreeSet;

/**
 * Flow layout of the adapter's tags; a tap toggles a tag's selection. With a maximum of one a tap
 * moves the selection; with a higher maximum, taps beyond it are ignored. Selected tags are in
 * the checked and selected states, so their drawables can show it. The maximum can also come from
 * the layout attribute {@code max_select}.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selectedPositions = new TreeSet<>();
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The max_select attribute is looked up by name in the app's own resources, so without
        // such an attribute no limit is read. The library declares it in its own resources.
        int attr = context.getResources().getIdentifier("max_select", "attr", context.getPackageName());
        if (attr != 0) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
            maxSelectCount = array.getInt(0, -1);
            array.recycle();
        }
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        refresh();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Rebuilds the tag views and takes the adapter's selection.
     */
    @SuppressWarnings("unchecked")
    void refresh() {
        removeAllViews();
        selectedPositions.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams params = tag.getLayoutParams();
            tagView.setLayoutParams(params instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) params) : generateDefaultLayoutParams());
            tagView.addView(tag, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
            addView(tagView);
            if (adapter.getSelectedPositions().contains(i)) {
                setChecked(i, true);
            }
        }
    }

    private void onTagClick(int position) {
        if (selectedPositions.contains(position)) {
            setChecked(position, false);
        } else if (maxSelectCount == 1 && selectedPositions.size() == 1) {
            setChecked(selectedPositions.iterator().next(), false);
            setChecked(position, true);
        } else if (maxSelectCount > 0 && selectedPositions.size() >= maxSelectCount) {
            return;
        } else {
            setChecked(position, true);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new TreeSet<>(selectedPositions));
        }
    }

    /**
     * Only the frame's checked state and the set change here. The library's TagAdapter also has
     * onSelected and unSelected callbacks for each tag, and this stub never calls them.
     */
    private void setChecked(int position, boolean checked) {
        ((TagView) getChildAt(position)).setChecked(checked);
        if (checked) {
            selectedPositions.add(position);
        } else {
            selectedPositions.remove(position);
        }
    }

    /**
     * Told the full selection after every change.
     */
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    /**
     * Checkable frame around one tag view.
     */
    private static class TagView extends FrameLayout implements Checkable {

        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
            setSelected(checked);
            refreshDrawableState();
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED_STATE);
            }
            return state;
        }
    }
}
