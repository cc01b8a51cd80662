package com.tencent.liteav.demo.adapter;

/**
 * The app's flow layout manager ({@link com.ixvera.chebake.widget.FlowLayoutManager}) under the
 * name the tag picker imports.
 */
public class FlowLayoutManager extends com.ixvera.chebake.widget.FlowLayoutManager {
}
