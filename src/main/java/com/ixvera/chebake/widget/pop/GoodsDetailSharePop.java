/*
 * Bottom-anchored share popup with WeChat, Moments, QQ and report buttons. The type field, set
 * through setVideo, decides what a share button does: 1 opens a PopVideo built from the stored
 * url, name, fileId and imageUrl, and any other value shares the bitmap given to setData through
 * ShareUtils. The report button opens a PopEditReport with the stored user and video ids. Fields
 * are read only when a button is clicked, so setVideo and setData may be called after construction
 * as long as they come before the user taps.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.utils.ShareUtils;
import com.ixvera.chebake.widget.DefaultUMShareListener;

import razerdp.basepopup.BasePopupWindow;

public class GoodsDetailSharePop extends BasePopupWindow {

    private Context mContext;

    private ImageView ivShareClose;
    private TextView tvShareWechat;
    private TextView tvShareMoments;
    private TextView tvShareQQ;

    private Bitmap mGoodsDetailBean;

    /**
     * Defaults to 1, so without a call to setVideo every share button takes the video path.
     */
    private int type = 1;

    public String url = "";

    private String fileId;
    private String name = "";
    private String video_id;
    private String user_id;
    private String imageUrl;

    private TextView tv_report;


    /**
     * initView must run before initData, because initData attaches listeners to the views that
     * initView looks up.
     */
    public GoodsDetailSharePop(Context context) {
        super(context);
        this.mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        initView();
        initData();
    }

    private void initView() {
        View contentView = getContentView();

        ivShareClose = contentView.findViewById(R.id.iv_share_close);
        tvShareWechat = contentView.findViewById(R.id.tv_share_wechat);
        tvShareMoments = contentView.findViewById(R.id.tv_share_moments);
        tvShareQQ = contentView.findViewById(R.id.tv_share_qq);
        tv_report = contentView.findViewById(R.id.tv_report);
    }

    private void initData() {
        ivShareClose.setOnClickListener(v -> dismiss());
        tvShareWechat.setOnClickListener(v -> {
            if (type == 1) {
                // The third argument picks the channel: 1 here, 2 for Moments and 3 for QQ below;
                // in each branch this popup dismisses itself after showing the next one.
                new PopVideo(mContext, url, 1, "分享视频至微信", fileId, name, imageUrl).showPopupWindow();
                dismiss();
            } else {
                ShareUtils.doShareImage(getContext(), ShareUtils.SHARE_TYPE_WEIXIN, mGoodsDetailBean, new DefaultUMShareListener());
                dismiss();
            }
        });
        tvShareMoments.setOnClickListener(v -> {
            if (type == 1) {
                new PopVideo(mContext, url, 2, "分享视频至微信朋友圈", fileId, name, imageUrl).showPopupWindow();
                dismiss();
            } else {
                ShareUtils.doShareImage(getContext(), ShareUtils.SHARE_TYPE_WEIXIN_CIRCLE, mGoodsDetailBean, new DefaultUMShareListener());
                dismiss();
            }
        });
        tvShareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    new PopVideo(mContext, url, 3, "分享视频至QQ", fileId, name, imageUrl).showPopupWindow();
                    dismiss();
                } else {
                    ShareUtils.doShareImage(getContext(), ShareUtils.SHARE_TYPE_QQ, mGoodsDetailBean, new DefaultUMShareListener());
                    dismiss();
                }
            }
        });
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the report popup with the current user_id and video_id, then closes this
                // share popup.
                submit();
                dismiss();

            }
        });
    }

    private void submit() {
        PopEditReport report = new PopEditReport(mContext);
        report.setData(user_id, video_id);
        report.showPopupWindow();
    }

    /**
     * Stores the bitmap that is shared when type is not 1, and returns this so calls can be
     * chained.
     */
    public GoodsDetailSharePop setData(Bitmap goodsDetailBean) {
        mGoodsDetailBean = goodsDetailBean;
        return this;
    }

    /**
     * Only stores the values; nothing is redrawn here, and the click listeners read them at tap
     * time.
     */
    public void setVideo(int type, String url, String name, String video_id, String user_id, String fileId, String imageUrl) {
        this.type = type;
        this.url = url;
        this.name = name;
        this.video_id = video_id;
        this.user_id = user_id;
        this.fileId = fileId;
        this.imageUrl = imageUrl;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_goods_detail_share);
    }
}
