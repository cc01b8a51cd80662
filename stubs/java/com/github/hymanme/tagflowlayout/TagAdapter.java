/* Stand-in for the hymanme TagFlowLayout library (not served): tag adapter. */
package com.github.hymanme.tagflowlayout;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over the tags; subclasses build each tag's view.
 */
public abstract class TagAdapter<T> extends BaseAdapter {

    protected final List<T> tags = new ArrayList<>();

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public T getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
