/* Stand-in for the vlayout library (com.alibaba.android.vlayout; the served builds use support-library RecyclerView): section adapter base. */
package com.alibaba.android.vlayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the section adapter type; the app sets its sections directly on RecyclerViews.
 */
public class DelegateAdapter {

    /**
     * An androidx RecyclerView adapter that names the layout helper of its section.
     */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
