/*
 * Builds one colored tag view per TagBean, showing the bean's name. getView creates a new
 * ColorfulTagView on every call and never reuses the view it is passed.
 */
package com.ixvera.chebake.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.github.hymanme.tagflowlayout.bean.TagBean;
import com.github.hymanme.tagflowlayout.tags.ColorfulTagView;
import com.github.hymanme.tagflowlayout.tags.DefaultTagView;

public class VideoTagAdapter extends com.github.hymanme.tagflowlayout.TagAdapter<TagBean> {
    Context context;

    public VideoTagAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public View getView(int i, View o, ViewGroup viewGroup) {
        DefaultTagView tagView = new ColorfulTagView(context);
        tagView.setText(getItem(i).getName());
        return tagView;
    }


}
