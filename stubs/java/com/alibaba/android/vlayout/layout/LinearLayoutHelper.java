/* Stand-in for the vlayout library (com.alibaba.android.vlayout; the served builds use support-library RecyclerView): linear section. */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * A section laid out as a vertical list.
 */
public class LinearLayoutHelper extends LayoutHelper {
}
