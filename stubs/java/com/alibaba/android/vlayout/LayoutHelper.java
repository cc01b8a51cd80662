/* Stand-in for the vlayout library (com.alibaba.android.vlayout; the served builds use support-library RecyclerView): section layout type. */
package com.alibaba.android.vlayout;

/**
 * Describes how one adapter section is laid out.
 */
public abstract class LayoutHelper {
}
