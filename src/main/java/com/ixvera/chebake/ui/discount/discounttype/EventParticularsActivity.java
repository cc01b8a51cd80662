/*
 * Shows one event passed in by Intent and lets the user sign up for it. initData fills the fixed
 * fields from bean once, and showPlaces draws the remaining places and the button state. After a
 * successful sign-up, apply replaces bean with the server's answer and calls showPlaces again, so
 * only those parts are redrawn.
 */
package com.ixvera.chebake.ui.discount.discounttype;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.EventBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.IOException;

import okhttp3.Call;

/**
 * Detail of one event (extra "EventBean", a row of the event list) with its sign-up: APPLY_EVENT
 * names the event by its group_id under "aid", as DELETE_EVENT does, and answers the updated row.
 */
public class EventParticularsActivity extends BaseActivity {

    /**
     * The event being shown; it is replaced by the parsed response after signing up, so later
     * showPlaces calls read the server's copy.
     */
    private EventBean.DataBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_particulars;
    }

    @Override
    protected void initData() {
        initTitle("活动详情");
        bean = (EventBean.DataBean) getIntent().getSerializableExtra("EventBean");
        Glide.with(mContext).load(bean.getImg()).into((ImageView) findViewById(R.id.iv_img_event));
        ((TextView) findViewById(R.id.tv_title_event)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.tv_condition_event)).setText("条件：" + bean.getCondition());
        ((TextView) findViewById(R.id.tv_time_event)).setText("截止时间：" + bean.getEnd_time());
        ((TextView) findViewById(R.id.tv_site_event)).setText("地点：" + bean.getAddress_name() + bean.getAddress_detail());
        TextView tvStatus = findViewById(R.id.tv_status_event);
        // Status 1 and status 2 each get their own text and color; any other value leaves the
        // status view as the layout defines it.
        if (bean.getStatus() == 1) {
            tvStatus.setText("进行中");
            tvStatus.setTextColor(getResources().getColor(R.color.edit_yellow));
        } else if (bean.getStatus() == 2) {
            tvStatus.setText("已结束");
            tvStatus.setTextColor(getResources().getColor(R.color.color_69));
        }
        // The listener is set once here, while showPlaces may later change the button's enabled
        // state.
        findViewById(R.id.btn_apply_event).setOnClickListener(v -> apply());
        showPlaces();
    }

    private void showPlaces() {
        ((TextView) findViewById(R.id.tv_num_event)).setText("剩余名额" + bean.getLast_num());
        Button btnApply = findViewById(R.id.btn_apply_event);
        // An is_join of 1 means already signed up, so the button shows that and is disabled to
        // block a second sign-up; any other value keeps it enabled.
        btnApply.setText(bean.getIs_join() == 1 ? "已报名" : "立即报名");
        btnApply.setEnabled(bean.getIs_join() != 1);
    }

    private void apply() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.APPLY_EVENT)
                .addParam("aid", bean.getGroup_id())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The server's message is shown first, whatever it says; then the returned
                        // row takes the place of bean.
                        ToastUtils.show(mContext, msg);
                        bean = JSONUtils.jsonString2Bean(data, EventBean.DataBean.class);
                        showPlaces();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
