/*
 * Lets the user pick who can see a post from six mutually exclusive rows and returns the choice as
 * an activity result. Each tap checks one row and clears the other five. It also writes a numeric
 * code under CommonConfig.CAN_LOOK and the row's label under look into a static intent. Leaving
 * through the back row or the system back key returns that intent with RESULT_OK. initData seeds
 * code 1 with the all-users label, so backing out without a tap still yields a result. The caller
 * gets it in onActivityResult under request code 201.
 */
package com.ixvera.chebake.ui.tea.issue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.ixvera.chebake.R;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.commoncore.utils.ToastUtils;

/**
 * 功能描述：谁可以看
 */

public class CanLookActivity extends BaseActivity {
    @BindView(R.id.tv_all)
    SuperTextView tvAll;
    @BindView(R.id.tv_my_attention)
    SuperTextView tvMyAttention;
    @BindView(R.id.tv_attention_my)
    SuperTextView tvAttentionMy;
    @BindView(R.id.tv_each_other)
    SuperTextView tvEachOther;
    @BindView(R.id.tv_myFriend)
    SuperTextView tvMyFriend;
    @BindView(R.id.tv_oneself)
    SuperTextView tvOneself;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    /**
     * Code of the chosen row, from 1 to 6. It starts at 1 to match the default written in
     * initData. A value of 0 would keep the screen open with a prompt.
     */
    private int selected = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_can_look;
    }

    /**
     * Static, so one intent is shared by every instance and a later start replaces it. The same
     * object serves as the launch intent and as the result data.
     */
    private static Intent intent;

    public static void start(Activity mContext) {
         intent = new Intent(mContext, CanLookActivity.class);

        // Request code 201 identifies this result in the caller's onActivityResult.
        mContext.startActivityForResult(intent, 201);
    }

    @Override
    protected void initData() {
        centerTitle.setText("谁可以看");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same rule as onBackPressed: a non-zero selection returns the intent as
                // built so far.
                if (selected != 0) {
                    setResult(RESULT_OK,intent);
                    finish();
                } else {
                    ToastUtils.show(mContext, "请选择");
                }
            }
        });
        // Checkbox clicks are disabled on all six rows, so checks change only through the row
        // clicks handled in onViewClicked.
        tvMyAttention.setCbClickable(false);
        tvAttentionMy.setCbClickable(false);
        tvEachOther.setCbClickable(false);
        tvMyFriend.setCbClickable(false);
        tvOneself.setCbClickable(false);
        tvAll.setCbClickable(false);

        //设置默认谁可以看
        if (intent == null) {
            intent = new Intent();
        }
        // Default result is code 1 with the all-users label, matching the initial value of
        // selected.
        intent.putExtra(CommonConfig.CAN_LOOK, 1);
        intent.putExtra("look", "所有人");


    }

    @OnClick({R.id.tv_all, R.id.tv_my_attention, R.id.tv_attention_my, R.id.tv_each_other, R.id.tv_myFriend, R.id.tv_oneself})
    public void onViewClicked(View view) {
        // Each case checks its own row and unchecks the other five, so exactly one row is checked
        // after any tap. putExtra overwrites the previous code and label. For example, tapping
        // tv_each_other sets selected and CAN_LOOK to 4 and puts that row's left text under look.
        switch (view.getId()) {
            case R.id.tv_all:
                tvAll.setCbChecked(true);
                tvAttentionMy.setCbChecked(false);
                tvEachOther.setCbChecked(false);
                tvMyAttention.setCbChecked(false);
                tvMyFriend.setCbChecked(false);
                tvOneself.setCbChecked(false);

                // The label is the row's left text, so editing the layout text changes what the
                // caller receives.
                String all = tvAll.getLeftString();
                selected = 1;
                intent.putExtra(CommonConfig.CAN_LOOK, 1);
                intent.putExtra("look", all);
                break;
            case R.id.tv_my_attention:
                tvAll.setCbChecked(false);
                tvAttentionMy.setCbChecked(false);
                tvEachOther.setCbChecked(false);
                tvMyAttention.setCbChecked(true);
                tvMyFriend.setCbChecked(false);
                tvOneself.setCbChecked(false);
                String myAttention = tvMyAttention.getLeftString();
                selected = 2;
                intent.putExtra(CommonConfig.CAN_LOOK, 2);
                intent.putExtra("look", myAttention);

                break;
            case R.id.tv_attention_my:
                tvAll.setCbChecked(false);
                tvAttentionMy.setCbChecked(true);
                tvEachOther.setCbChecked(false);
                tvMyAttention.setCbChecked(false);
                tvMyFriend.setCbChecked(false);
                tvOneself.setCbChecked(false);
                String attentionMy = tvAttentionMy.getLeftString();
                selected = 3;
                intent.putExtra(CommonConfig.CAN_LOOK, 3);
                intent.putExtra("look", attentionMy);
                break;
            case R.id.tv_each_other:
                tvAll.setCbChecked(false);
                tvAttentionMy.setCbChecked(false);
                tvEachOther.setCbChecked(true);
                tvMyAttention.setCbChecked(false);
                tvMyFriend.setCbChecked(false);
                tvOneself.setCbChecked(false);
                String eachOther = tvEachOther.getLeftString();
                selected = 4;
                intent.putExtra(CommonConfig.CAN_LOOK, 4);
                intent.putExtra("look", eachOther);
                break;
            case R.id.tv_myFriend:
                tvAll.setCbChecked(false);
                tvAttentionMy.setCbChecked(false);
                tvEachOther.setCbChecked(false);
                tvMyAttention.setCbChecked(false);
                tvMyFriend.setCbChecked(true);
                tvOneself.setCbChecked(false);
                String myFriend = tvMyFriend.getLeftString();
                // The friend row has a code of its own, so a friends-only post is not public.
                selected = 6;
                intent.putExtra(CommonConfig.CAN_LOOK, 6);
                intent.putExtra("look", myFriend);
                break;
            case R.id.tv_oneself:
                tvAll.setCbChecked(false);
                tvAttentionMy.setCbChecked(false);
                tvEachOther.setCbChecked(false);
                tvMyAttention.setCbChecked(false);
                tvMyFriend.setCbChecked(false);
                tvOneself.setCbChecked(true);
                String oneself = tvOneself.getLeftString();
                // Codes in use: all 1, my attention 2, attention to me 3, mutual 4, only self 5,
                // friends 6.
                selected = 5;
                intent.putExtra(CommonConfig.CAN_LOOK, 5);
                intent.putExtra("look", oneself);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the activity finishes only through this finish
        // call after the result has been set.
        if (selected != 0) {
            setResult(RESULT_OK,intent);
            finish();
        } else {
            ToastUtils.show(mContext, "请选择");
        }
    }


}
