package com.ixvera.chebake.ui.mine.activity.setactivity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.WayBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.SPUtils;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.commoncore.utils.JSONUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 隐私设置: leads to the ways others find me, and shows and changes who may see my posts and who
 * may message me (LimitedActivity, which reads the choice shown here under "LookUs" / "SendUs").
 */
public class PrivacySettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These titles also identify the setting when LimitedActivity sends its title back, so they
     * must match what it returns.
     */
    private static final String LOOK_US = "谁可以查看我的发布";
    private static final String SEND_US = "谁可以给我发消息";
    /**
     * LimitedActivity's options in the order of the SETPRIVACY types 1 to 5; for posts the last
     * one reads "仅自己".
     */
    private static final String[] OPTIONS = {"所有人", "我关注的人", "关注我的人", "互相关注的人",
            "任何人都不可以发消息给我"};

    private TextView tvLookUs;
    private TextView tvSendUs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    protected void initData() {
        initTitle("隐私设置");
        tvLookUs = findViewById(R.id.tv_privacy_lookUs);
        tvSendUs = findViewById(R.id.tv_privacy_sendUs);
        findViewById(R.id.llyt_privacy_seekUs).setOnClickListener(this);
        findViewById(R.id.llyt_privacy_lookUs).setOnClickListener(this);
        findViewById(R.id.llyt_privacy_sendUs).setOnClickListener(this);
        getPrivacy();
    }

    /**
     * Loads my who_can_see and send_me_message (1..5) and shows them as the option texts.
     */
    private void getPrivacy() {
        // Errors and failures leave both texts as laid out and store nothing under LookUs/SendUs.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.FIND_WAY)
                .addParam("user_id", UserUtils.getUserInfo(mContext).getUserinfo().getId())
                .get()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        WayBean wayBean = JSONUtils.jsonString2Bean(data, WayBean.class);
                        int whoCanSee = wayBean.getWho_can_see();
                        int sendMeMessage = wayBean.getSend_me_message();
                        // Type 5 means something different for posts, so it is shown as "仅自己"
                        // rather than the messaging wording.
                        showChoice(LOOK_US, whoCanSee == 5 ? "仅自己" : option(whoCanSee));
                        showChoice(SEND_US, option(sendMeMessage));
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    private static String option(int type) {
        // Types 1..5 map to OPTIONS[0..4]. Anything else, e.g. 0 or 6, gives "", which is then
        // shown and stored.
        return type >= 1 && type <= OPTIONS.length ? OPTIONS[type - 1] : "";
    }

    /**
     * Shows the choice of the setting with this title and keeps it where LimitedActivity reads it.
     */
    private void showChoice(String title, String choice) {
        // Any other title, including null, is treated as the messaging setting.
        if (LOOK_US.equals(title)) {
            tvLookUs.setText(choice);
            // Stored under the key LimitedActivity reads, so it sees the current choice.
            SPUtils.getInstance().put(mContext, "LookUs", choice);
        } else {
            tvSendUs.setText(choice);
            SPUtils.getInstance().put(mContext, "SendUs", choice);
        }
    }

    private void openLimited(String title, TextView choice) {
        Intent intent = new Intent(mContext, LimitedActivity.class);
        intent.putExtra("title", title);
        // The current text goes along so LimitedActivity can mark it as chosen.
        intent.putExtra("Limited", choice.getText().toString());
        // onActivityResult checks the result code 201, not this request code.
        startActivityForResult(intent, 201);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llyt_privacy_seekUs:
                startActivity(new Intent(mContext, SeekUsActivity.class));
                break;
            case R.id.llyt_privacy_lookUs:
                openLimited(LOOK_US, tvLookUs);
                break;
            case R.id.llyt_privacy_sendUs:
                openLimited(SEND_US, tvSendUs);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, e.g. RESULT_CANCELED on backing out, changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // LimitedActivity answers 201 with its title and the chosen option's text.
        if (resultCode == 201 && data != null) {
            showChoice(data.getStringExtra("title"), data.getStringExtra("Limited"));
        }
    }
}
