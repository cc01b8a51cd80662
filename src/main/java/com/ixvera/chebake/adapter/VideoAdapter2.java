/*
 * Fills the same two-column TiktokBean grid cell as VideoAdapter: half the screen width, a 1.6
 * height ratio, the cover image, play count, like count and title. Here, though, the distance
 * label always ends up hidden. When the adapter is built with type 1, tapping a cell's delete icon
 * reports that cell's bean through the OnItemChild callback.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.TiktokBean;
import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @desc: 通用视频列表
 */
public class VideoAdapter2 extends BaseQuickAdapter<TiktokBean, BaseViewHolder> {

    private boolean carVideo = false;
    /**
     * Stays -1 unless the four-argument constructor receives 1; only the value 1 turns on the
     * delete handling.
     */
    private int type = -1;//1可删除
    private OnItemChild onItemChild;

    public OnItemChild getOnItemChild() {
        return onItemChild;
    }

    public void setOnItemChild(OnItemChild onItemChild) {
        this.onItemChild = onItemChild;
    }

    public VideoAdapter2(int layoutResId, List<TiktokBean> data) {
        super(layoutResId, data);
    }

    public VideoAdapter2(int layoutResId, List<TiktokBean> data, boolean carVideo) {
        super(layoutResId, data);
        this.carVideo = carVideo;
    }

    public VideoAdapter2(int layoutResId, List<TiktokBean> data, boolean carVideo, int type) {
        super(layoutResId, data);
        this.carVideo = carVideo;
        if (type == 1) {
            this.type = type;
            // Registers iv_del with the base adapter's child-click handling, in addition to the
            // listener that convert sets.
            addChildClickViewIds(R.id.iv_del);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TiktokBean item) {
        RelativeLayout rlParent = helper.getView(R.id.rl_parent);
        ViewGroup.LayoutParams lp1 = rlParent.getLayoutParams();
        int width1 = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 15f)) / 2;
        lp1.width = width1;
        lp1.height = (int) (width1 * 1.6);
        rlParent.setLayoutParams(lp1);

        ImageView ivVideo = helper.getView(R.id.iv_video);
        ImageUtils.getPic(item.getImage_url(), ivVideo, getContext());
        if (carVideo) {
            helper.setGone(R.id.tv_distance, true);
        } else {
            helper.setGone(R.id.tv_distance, false);
        }
        // This runs after the carVideo branch, so the distance label is GONE whatever carVideo is.
        helper.getView(R.id.tv_distance).setVisibility(View.GONE);
        helper.setText(R.id.tv_play_num, item.getPlay_num() + "");
        helper.setText(R.id.tv_like_num, item.getHeart_number() + "");
        helper.setText(R.id.tv_content, item.getFile_name());
        if (type == 1) {
            // When type is 1, onItemChild must be set before any delete tap, because the listener
            // calls it directly.
            helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemChild.child(item);
                }
            });
        }

    }

    /**
     * Receives the bean whose delete icon was tapped.
     */
    public interface OnItemChild {
        void child(TiktokBean item);
    }


}
