/*
 * Centred popup that shows a poster bitmap and shares it when tapped. Construction runs formatData
 * once with no bitmap, which returns early, so the image and the tap listener are set up only when
 * setData receives a non-null bitmap. On a tap, the whole content layout is rendered to a bitmap
 * with GlideUtils.view2Bitmap and sent through ShareUtils using the type given to setShareType.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvera.chebake.R;
import com.ixvera.chebake.utils.GlideUtils;
import com.ixvera.chebake.utils.ShareUtils;
import com.ixvera.chebake.widget.DefaultUMShareListener;

import razerdp.basepopup.BasePopupWindow;

public class GoodsDetailSharePosterPop extends BasePopupWindow {

    private ConstraintLayout cslContent;
    private ImageView ivPosterImage;
    private ImageView ivPosterClose;

    private Bitmap mGoodsDetailBean;

    private int mShareType;

    public GoodsDetailSharePosterPop(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        initView();
        initData();
    }

    private void initView() {
        View contentView = getContentView();

        cslContent = contentView.findViewById(R.id.csl_content);
        ivPosterImage = contentView.findViewById(R.id.iv_poster_image);
        ivPosterClose = contentView.findViewById(R.id.iv_poster_close);
    }

    private void initData() {
        ivPosterClose.setOnClickListener(v -> dismiss());
        formatData();
    }

    private void formatData() {
        // This early return is the path taken during construction, since mGoodsDetailBean is still
        // null then.
        if (mGoodsDetailBean == null) return;

        ivPosterImage.setImageBitmap(mGoodsDetailBean);
        // mShareType is read when the tap happens, so setShareType may be called before or after
        // setData.
        cslContent.setOnClickListener(v -> ShareUtils.doShareImage(getContext(), mShareType, GlideUtils.view2Bitmap(cslContent), new DefaultUMShareListener()));
    }

    /**
     * A null bitmap is stored but leaves the image and tap listener from an earlier call in place.
     */
    public GoodsDetailSharePosterPop setData(Bitmap goodsDetailBean) {
        mGoodsDetailBean = goodsDetailBean;
        if (mGoodsDetailBean != null) {
            formatData();
        }
        return this;
    }

    public GoodsDetailSharePosterPop setShareType(int shareType) {
        mShareType = shareType;
        return this;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_goods_detail_share_poster);
    }
}
