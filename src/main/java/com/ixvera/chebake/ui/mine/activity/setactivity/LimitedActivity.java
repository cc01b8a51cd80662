/*
 * Shows five check boxes for one privacy setting, keeps at most one of them chosen by hand, and
 * returns the chosen option's text to the caller. The "title" extra picks the mode: 谁可以查看我的发布
 * reads the "LookUs" preference and sends privacy_type 2, and any other title reads "SendUs" and
 * sends 1. initData marks the stored option and the passed-in option. Checking a box posts its
 * 1-based position as type and at once clears the others; a failed post calls unchoose to take
 * that box back. Leaving by the back key or the rlBack row writes the checked text into "Limited"
 * and finishes with result code 201.
 */
package com.ixvera.chebake.ui.mine.activity.setactivity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.SPUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * Each option is a CheckBox paired with a confirm ImageView. The pairs are kept in step line by
 * line in initData and onViewClicked. unchoose relies on the order holder, meAttention,
 * attentionMe, crossCorrelation, NoOne matching type numbers 1 to 5.
 */
public class LimitedActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.cb_limited_holder)
    CheckBox cbLimitedHolder;
    @BindView(R.id.img_limited_holderConfirm)
    ImageView imgLimitedHolderConfirm;
    @BindView(R.id.cb_limited_meAttention)
    CheckBox cbLimitedMeAttention;
    @BindView(R.id.cb_limited_attentionMe)
    CheckBox cbLimitedAttentionMe;
    @BindView(R.id.cb_limited_crossCorrelation)
    CheckBox cbLimitedCrossCorrelation;
    @BindView(R.id.cb_limited_NoOne)
    CheckBox cbLimitedNoOne;
    @BindView(R.id.img_limited_meAttentionConfirm)
    ImageView imgLimitedMeAttentionConfirm;
    @BindView(R.id.img_limited_attentionMeConfirm)
    ImageView imgLimitedAttentionMeConfirm;
    @BindView(R.id.img_limited_crossCorrelationConfirm)
    ImageView imgLimitedCrossCorrelationConfirm;
    @BindView(R.id.img_limited_NoOneConfirm)
    ImageView imgLimitedNoOneConfirm;
    /**
     * Holds the option text passed in as the "Limited" extra. It is read only in initData, to pick
     * the box to check.
     */
    private String limited;
    /**
     * This is the launching intent, reused as the result intent. Every extra the caller sent,
     * "title" included, goes back together with the updated "Limited".
     */
    private Intent intent;
    /**
     * The mode switch. It is compared with 谁可以查看我的发布 to choose the preference key in initData and
     * the privacy_type sent on each click.
     */
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_limited;
    }

    /**
     * Works in two passes. First, the stored preference is compared with the box labels; a match
     * shows that option's icon and unchecks the other four boxes, but does not check the matching
     * box itself. Second, the "Limited" extra is compared with fixed strings, and a match checks
     * its box and shows its icon.
     */
    @Override
    protected void initData() {
        intent = getIntent();
        title = intent.getStringExtra("title");
        if ("谁可以查看我的发布".equals(title)){
            // The NoOne box is relabelled before the preference is compared. In this mode a stored
            // 仅自己 therefore matches that box.
            cbLimitedNoOne.setText("仅自己");
            String lookUs = (String) SPUtils.getInstance().get(mContext, "LookUs", "");
            // Matching uses each box's displayed label, so the stored value must equal the label
            // exactly. If nothing matches, no box or icon changes in this pass.
            if (lookUs.equals(cbLimitedHolder.getText().toString())) {
                imgLimitedHolderConfirm.setVisibility(View.VISIBLE);
                imgLimitedMeAttentionConfirm.setVisibility(View.INVISIBLE);
                imgLimitedAttentionMeConfirm.setVisibility(View.INVISIBLE);
                imgLimitedCrossCorrelationConfirm.setVisibility(View.INVISIBLE);
                imgLimitedNoOneConfirm.setVisibility(View.INVISIBLE);
                cbLimitedMeAttention.setChecked(false);
                cbLimitedAttentionMe.setChecked(false);
                cbLimitedCrossCorrelation.setChecked(false);
                cbLimitedNoOne.setChecked(false);
            } else if (lookUs.equals(cbLimitedMeAttention.getText().toString())) {
                imgLimitedMeAttentionConfirm.setVisibility(View.VISIBLE);
                imgLimitedHolderConfirm.setVisibility(View.INVISIBLE);
                imgLimitedAttentionMeConfirm.setVisibility(View.INVISIBLE);
                imgLimitedCrossCorrelationConfirm.setVisibility(View.INVISIBLE);
                imgLimitedNoOneConfirm.setVisibility(View.INVISIBLE);
                cbLimitedHolder.setChecked(false);
                cbLimitedAttentionMe.setChecked(false);
                cbLimitedCrossCorrelation.setChecked(false);
                cbLimitedNoOne.setChecked(false);
            } else if (lookUs.equals(cbLimitedAttentionMe.getText().toString())) {
                imgLimitedAttentionMeConfirm.setVisibility(View.VISIBLE);
                imgLimitedMeAttentionConfirm.setVisibility(View.INVISIBLE);
                imgLimitedHolderConfirm.setVisibility(View.INVISIBLE);
                imgLimitedCrossCorrelationConfirm.setVisibility(View.INVISIBLE);
                imgLimitedNoOneConfirm.setVisibility(View.INVISIBLE);
                cbLimitedMeAttention.setChecked(false);
                cbLimitedHolder.setChecked(false);
                cbLimitedCrossCorrelation.setChecked(false);
                cbLimitedNoOne.setChecked(false);
            } else if (lookUs.equals(cbLimitedCrossCorrelation.getText().toString())) {
                imgLimitedCrossCorrelationConfirm.setVisibility(View.VISIBLE);
                imgLimitedAttentionMeConfirm.setVisibility(View.INVISIBLE);
                imgLimitedMeAttentionConfirm.setVisibility(View.INVISIBLE);
                imgLimitedHolderConfirm.setVisibility(View.INVISIBLE);
                imgLimitedNoOneConfirm.setVisibility(View.INVISIBLE);
                cbLimitedMeAttention.setChecked(false);
                cbLimitedAttentionMe.setChecked(false);
                cbLimitedHolder.setChecked(false);
                cbLimitedNoOne.setChecked(false);
            } else if (lookUs.equals(cbLimitedNoOne.getText().toString())) {
                imgLimitedNoOneConfirm.setVisibility(View.VISIBLE);
                imgLimitedCrossCorrelationConfirm.setVisibility(View.INVISIBLE);
                imgLimitedAttentionMeConfirm.setVisibility(View.INVISIBLE);
                imgLimitedMeAttentionConfirm.setVisibility(View.INVISIBLE);
                imgLimitedHolderConfirm.setVisibility(View.INVISIBLE);
                cbLimitedMeAttention.setChecked(false);
                cbLimitedAttentionMe.setChecked(false);
                cbLimitedCrossCorrelation.setChecked(false);
                cbLimitedHolder.setChecked(false);
            }
        }else {
            // This is the same five-way match as above, but against the "SendUs" preference and
            // the NoOne box's layout label.
            String sendUs = (String) SPUtils.getInstance().get(mContext, "SendUs", "");
            if (sendUs.equals(cbLimitedHolder.getText().toString())) {
                imgLimitedHolderConfirm.setVisibility(View.VISIBLE);
                imgLimitedMeAttentionConfirm.setVisibility(View.INVISIBLE);
                imgLimitedAttentionMeConfirm.setVisibility(View.INVISIBLE);
                imgLimitedCrossCorrelationConfirm.setVisibility(View.INVISIBLE);
                imgLimitedNoOneConfirm.setVisibility(View.INVISIBLE);
                cbLimitedMeAttention.setChecked(false);
                cbLimitedAttentionMe.setChecked(false);
                cbLimitedCrossCorrelation.setChecked(false);
                cbLimitedNoOne.setChecked(false);
            } else if (sendUs.equals(cbLimitedMeAttention.getText().toString())) {
                imgLimitedMeAttentionConfirm.setVisibility(View.VISIBLE);
                imgLimitedHolderConfirm.setVisibility(View.INVISIBLE);
                imgLimitedAttentionMeConfirm.setVisibility(View.INVISIBLE);
                imgLimitedCrossCorrelationConfirm.setVisibility(View.INVISIBLE);
                imgLimitedNoOneConfirm.setVisibility(View.INVISIBLE);
                cbLimitedHolder.setChecked(false);
                cbLimitedAttentionMe.setChecked(false);
                cbLimitedCrossCorrelation.setChecked(false);
                cbLimitedNoOne.setChecked(false);
            } else if (sendUs.equals(cbLimitedAttentionMe.getText().toString())) {
                imgLimitedAttentionMeConfirm.setVisibility(View.VISIBLE);
                imgLimitedMeAttentionConfirm.setVisibility(View.INVISIBLE);
                imgLimitedHolderConfirm.setVisibility(View.INVISIBLE);
                imgLimitedCrossCorrelationConfirm.setVisibility(View.INVISIBLE);
                imgLimitedNoOneConfirm.setVisibility(View.INVISIBLE);
                cbLimitedMeAttention.setChecked(false);
                cbLimitedHolder.setChecked(false);
                cbLimitedCrossCorrelation.setChecked(false);
                cbLimitedNoOne.setChecked(false);
            } else if (sendUs.equals(cbLimitedCrossCorrelation.getText().toString())) {
                imgLimitedCrossCorrelationConfirm.setVisibility(View.VISIBLE);
                imgLimitedAttentionMeConfirm.setVisibility(View.INVISIBLE);
                imgLimitedMeAttentionConfirm.setVisibility(View.INVISIBLE);
                imgLimitedHolderConfirm.setVisibility(View.INVISIBLE);
                imgLimitedNoOneConfirm.setVisibility(View.INVISIBLE);
                cbLimitedMeAttention.setChecked(false);
                cbLimitedAttentionMe.setChecked(false);
                cbLimitedHolder.setChecked(false);
                cbLimitedNoOne.setChecked(false);
            } else if (sendUs.equals(cbLimitedNoOne.getText().toString())) {
                imgLimitedNoOneConfirm.setVisibility(View.VISIBLE);
                imgLimitedCrossCorrelationConfirm.setVisibility(View.INVISIBLE);
                imgLimitedAttentionMeConfirm.setVisibility(View.INVISIBLE);
                imgLimitedMeAttentionConfirm.setVisibility(View.INVISIBLE);
                imgLimitedHolderConfirm.setVisibility(View.INVISIBLE);
                cbLimitedMeAttention.setChecked(false);
                cbLimitedAttentionMe.setChecked(false);
                cbLimitedCrossCorrelation.setChecked(false);
                cbLimitedHolder.setChecked(false);
            }
        }
        initTitle(title);
        limited = intent.getStringExtra("Limited");
        // The "Limited" extra must be present, because equals is called on it directly and a
        // missing extra throws NullPointerException. It is matched against fixed strings rather
        // than box labels, and a value that matches none of them checks nothing.
        if (limited.equals("所有人")) {
            cbLimitedHolder.setChecked(true);
            imgLimitedHolderConfirm.setVisibility(View.VISIBLE);
        } else if (limited.equals("我关注的人")) {
            cbLimitedMeAttention.setChecked(true);
            imgLimitedMeAttentionConfirm.setVisibility(View.VISIBLE);
        } else if (limited.equals("关注我的人")) {
            cbLimitedAttentionMe.setChecked(true);
            imgLimitedAttentionMeConfirm.setVisibility(View.VISIBLE);
        } else if (limited.equals("互相关注的人")) {
            cbLimitedCrossCorrelation.setChecked(true);
            imgLimitedCrossCorrelationConfirm.setVisibility(View.VISIBLE);
        } else if (limited.equals("任何人都不可以发消息给我")) {
            cbLimitedNoOne.setChecked(true);
            imgLimitedNoOneConfirm.setVisibility(View.VISIBLE);
        }

        // The rlBack row gets its own listener here instead of an @OnClick binding. It builds the
        // same result as onBackPressed.
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The else-if chain reports only the first checked box in holder-to-NoOne order.
                // When none is checked, putExtra is skipped.
                if (cbLimitedHolder.isChecked()) {
                    String content = cbLimitedHolder.getText().toString();
                    intent.putExtra("Limited", content);
                } else if (cbLimitedMeAttention.isChecked()) {
                    String content = cbLimitedMeAttention.getText().toString();
                    intent.putExtra("Limited", content);
                } else if (cbLimitedAttentionMe.isChecked()) {
                    String content = cbLimitedAttentionMe.getText().toString();
                    intent.putExtra("Limited", content);
                } else if (cbLimitedCrossCorrelation.isChecked()) {
                    String content = cbLimitedCrossCorrelation.getText().toString();
                    intent.putExtra("Limited", content);
                } else if (cbLimitedNoOne.isChecked()) {
                    String content = cbLimitedNoOne.getText().toString();
                    intent.putExtra("Limited", content);
                }
                // Result code 201 is the same here and in onBackPressed, so the caller sees one
                // code for both ways out.
                setResult(201,intent);
                finish();
            }
        });
    }


    /**
     * 根据类型设置隐私
     * @param privacyType  2 谁可以查看我的发布,其它为 1
     * @param type   隐私类型
     */
    private void getSendUsOrLookUs(int privacyType, int type) {
        // The request is enqueued, so this method returns before any reply arrives. Only the
        // callback reacts to the outcome, and the click handler has already updated the boxes by
        // then.
        BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.SETPRIVACY)
                .addParam("privacy_type", privacyType)
                .addParam("type", type)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {

                    // On success the reply is only logged, and the box state set by the click
                    // stays as it is.
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.i("LimitedActivity",data+msg);
                    }

                    // A server-side error shows its message and rolls the choice back by the type
                    // that was sent.
                    @Override
                    public void onError(int code, String msg) {
                        Log.i("LimitedActivity",code+msg);
                        ToastUtils.show(mContext, msg);
                        unchoose(type);
                    }

                    // A network failure also rolls the choice back, but shows no toast.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i("LimitedActivity",e.getLocalizedMessage());
                        unchoose(type);
                    }

                });
    }

    /**
     * Takes back a choice that was not saved: its box and confirm icon go off, so with no box
     * checked the caller gets back the option it passed in.
     */
    private void unchoose(int type) {
        // The array order must match the type numbers sent by onViewClicked: 1 is holder, 2
        // meAttention, 3 attentionMe, 4 crossCorrelation and 5 NoOne.
        CheckBox[] boxes = {cbLimitedHolder, cbLimitedMeAttention, cbLimitedAttentionMe, cbLimitedCrossCorrelation, cbLimitedNoOne};
        ImageView[] icons = {imgLimitedHolderConfirm, imgLimitedMeAttentionConfirm, imgLimitedAttentionMeConfirm,
                imgLimitedCrossCorrelationConfirm, imgLimitedNoOneConfirm};
        // type - 1 turns the 1-based type into an index. For example, type 3 clears
        // cbLimitedAttentionMe and its icon. A type outside 1 to 5 throws
        // ArrayIndexOutOfBoundsException. The other boxes were already unchecked by the click, so
        // after a rollback none is checked.
        boxes[type - 1].setChecked(false);
        icons[type - 1].setVisibility(View.INVISIBLE);
    }

    /**
     * A CheckBox toggles itself before its click listener runs, so isChecked in each case already
     * reflects the new state.
     */
    @OnClick({R.id.cb_limited_holder, R.id.cb_limited_meAttention, R.id.cb_limited_attentionMe, R.id.cb_limited_crossCorrelation, R.id.cb_limited_NoOne})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_limited_holder:
                // The case acts only when the click turned the box on. A click that turns it off
                // sends nothing and leaves every icon unchanged, so the box can end up unchecked
                // with its icon still showing.
                if (cbLimitedHolder.isChecked()) {
                    // privacy_type is 2 in the 谁可以查看我的发布 mode and 1 otherwise. The second argument
                    // is this box's position, which is 1 for holder and rises by one per case down
                    // to NoOne.
                    if ("谁可以查看我的发布".equals(title)){
                        getSendUsOrLookUs(2, 1);
                    }else {
                        getSendUsOrLookUs(1, 1);
                    }
                    // The request is started before the other boxes are unchecked, but it runs
                    // asynchronously, so the screen updates right away; a refusal takes the
                    // choice back.
                    imgLimitedHolderConfirm.setVisibility(View.VISIBLE);
                    imgLimitedMeAttentionConfirm.setVisibility(View.INVISIBLE);
                    imgLimitedAttentionMeConfirm.setVisibility(View.INVISIBLE);
                    imgLimitedCrossCorrelationConfirm.setVisibility(View.INVISIBLE);
                    imgLimitedNoOneConfirm.setVisibility(View.INVISIBLE);
                    cbLimitedMeAttention.setChecked(false);
                    cbLimitedAttentionMe.setChecked(false);
                    cbLimitedCrossCorrelation.setChecked(false);
                    cbLimitedNoOne.setChecked(false);
                }
                break;
            case R.id.cb_limited_meAttention:
                if (cbLimitedMeAttention.isChecked()) {
                    if ("谁可以查看我的发布".equals(title)){
                        getSendUsOrLookUs(2, 2);
                    }else {
                        getSendUsOrLookUs(1, 2);
                    }
                    imgLimitedMeAttentionConfirm.setVisibility(View.VISIBLE);
                    imgLimitedHolderConfirm.setVisibility(View.INVISIBLE);
                    imgLimitedAttentionMeConfirm.setVisibility(View.INVISIBLE);
                    imgLimitedCrossCorrelationConfirm.setVisibility(View.INVISIBLE);
                    imgLimitedNoOneConfirm.setVisibility(View.INVISIBLE);
                    cbLimitedHolder.setChecked(false);
                    cbLimitedAttentionMe.setChecked(false);
                    cbLimitedCrossCorrelation.setChecked(false);
                    cbLimitedNoOne.setChecked(false);
                }
                break;
            case R.id.cb_limited_attentionMe:
                if (cbLimitedAttentionMe.isChecked()) {
                    if ("谁可以查看我的发布".equals(title)){
                        getSendUsOrLookUs(2, 3);
                    }else {
                        getSendUsOrLookUs(1, 3);
                    }
                    imgLimitedAttentionMeConfirm.setVisibility(View.VISIBLE);
                    imgLimitedMeAttentionConfirm.setVisibility(View.INVISIBLE);
                    imgLimitedHolderConfirm.setVisibility(View.INVISIBLE);
                    imgLimitedCrossCorrelationConfirm.setVisibility(View.INVISIBLE);
                    imgLimitedNoOneConfirm.setVisibility(View.INVISIBLE);
                    cbLimitedMeAttention.setChecked(false);
                    cbLimitedHolder.setChecked(false);
                    cbLimitedCrossCorrelation.setChecked(false);
                    cbLimitedNoOne.setChecked(false);
                }
                break;
            case R.id.cb_limited_crossCorrelation:
                if (cbLimitedCrossCorrelation.isChecked()) {
                    if ("谁可以查看我的发布".equals(title)){
                        getSendUsOrLookUs(2, 4);
                    }else {
                        getSendUsOrLookUs(1, 4);
                    }
                    imgLimitedCrossCorrelationConfirm.setVisibility(View.VISIBLE);
                    imgLimitedAttentionMeConfirm.setVisibility(View.INVISIBLE);
                    imgLimitedMeAttentionConfirm.setVisibility(View.INVISIBLE);
                    imgLimitedHolderConfirm.setVisibility(View.INVISIBLE);
                    imgLimitedNoOneConfirm.setVisibility(View.INVISIBLE);
                    cbLimitedMeAttention.setChecked(false);
                    cbLimitedAttentionMe.setChecked(false);
                    cbLimitedHolder.setChecked(false);
                    cbLimitedNoOne.setChecked(false);
                }
                break;
            // NoOne is type 5, which maps to the last index of unchoose's arrays.
            case R.id.cb_limited_NoOne:
                if (cbLimitedNoOne.isChecked()) {
                    if ("谁可以查看我的发布".equals(title)){
                        getSendUsOrLookUs(2, 5);
                    }else {
                        getSendUsOrLookUs(1, 5);
                    }
                    imgLimitedNoOneConfirm.setVisibility(View.VISIBLE);
                    imgLimitedCrossCorrelationConfirm.setVisibility(View.INVISIBLE);
                    imgLimitedAttentionMeConfirm.setVisibility(View.INVISIBLE);
                    imgLimitedMeAttentionConfirm.setVisibility(View.INVISIBLE);
                    imgLimitedHolderConfirm.setVisibility(View.INVISIBLE);
                    cbLimitedMeAttention.setChecked(false);
                    cbLimitedAttentionMe.setChecked(false);
                    cbLimitedCrossCorrelation.setChecked(false);
                    cbLimitedHolder.setChecked(false);
                }
                break;
        }
    }

    /**
     * Back is overridden without calling super. The result is set and finish is called directly,
     * so leaving always returns code 201.
     */
    @Override
    public void onBackPressed() {
        // This is the same selection as the rlBack listener: the first checked box's label
        // replaces "Limited" on the launch intent.
        if (cbLimitedHolder.isChecked()) {
            String content = cbLimitedHolder.getText().toString();
            intent.putExtra("Limited", content);
        } else if (cbLimitedMeAttention.isChecked()) {
            String content = cbLimitedMeAttention.getText().toString();
            intent.putExtra("Limited", content);
        } else if (cbLimitedAttentionMe.isChecked()) {
            String content = cbLimitedAttentionMe.getText().toString();
            intent.putExtra("Limited", content);
        } else if (cbLimitedCrossCorrelation.isChecked()) {
            String content = cbLimitedCrossCorrelation.getText().toString();
            intent.putExtra("Limited", content);
        } else if (cbLimitedNoOne.isChecked()) {
            String content = cbLimitedNoOne.getText().toString();
            intent.putExtra("Limited", content);
        }
        setResult(201,intent);
        finish();
    }

}
