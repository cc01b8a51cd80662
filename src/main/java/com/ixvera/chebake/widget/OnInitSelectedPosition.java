/*
 * Callback asked whether a given position should start out selected.
 */
package com.ixvera.chebake.widget;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
