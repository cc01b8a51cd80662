/*
 * Fills a two-column grid cell for each TiktokBean with its cover image, distance, play count,
 * like count and title. convert first sizes the cell from the screen width and then fills its
 * content. The carVideo flag, fixed at construction, decides whether the distance label is hidden.
 */
package com.ixvera.chebake.adapter;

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

public class VideoAdapter extends BaseQuickAdapter<TiktokBean, BaseViewHolder> {
    private boolean carVideo = false;

    public VideoAdapter(int layoutResId, List<TiktokBean> data) {
        super(layoutResId, data);
    }

    public VideoAdapter(int layoutResId, List<TiktokBean> data, boolean carVideo) {
        super(layoutResId, data);
        this.carVideo = carVideo;
    }

    @Override
    protected void convert(BaseViewHolder helper, TiktokBean item) {
        RelativeLayout rlParent = helper.getView(R.id.rl_parent);
        ViewGroup.LayoutParams lp1 = rlParent.getLayoutParams();
        // Half of the screen width after 15dp of spacing. For example, a 1080 px screen at density
        // 3 gives (1080 - 45) / 2 = 517 px wide and (int) (517 × 1.6) = 827 px tall.
        int width1 = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 15f)) / 2;
        lp1.width = width1;
        lp1.height = (int) (width1 * 1.6);
        rlParent.setLayoutParams(lp1);

        ImageView ivVideo = helper.getView(R.id.iv_video);
        ImageUtils.getPic(item.getImage_url(), ivVideo, getContext());
        // setGone(id, true) hides the label. The label still gets its text below even when it is
        // hidden.
        if (carVideo) {
            helper.setGone(R.id.tv_distance,true);
        }else {
            helper.setGone(R.id.tv_distance,false);
        }
        helper.setText(R.id.tv_distance, item.getDistance() + "KM");
        helper.setText(R.id.tv_play_num, item.getPlay_num() + "");
        helper.setText(R.id.tv_like_num, item.getHeart_number() + "");
        helper.setText(R.id.tv_content, item.getFile_name());

    }


}
