/*
 * Reads the stored invite code once when the page opens and shows it. The copy button puts the
 * code on the system clipboard as plain text.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.utils.SPUtils;
import com.ixvera.commoncore.utils.ToastUtils;

/**
 * Invite friends (Mine tab ll_invite): shows my invite code, which the Mine tab stores in SPUtils
 * under "invite_code", and copies it for sending to a friend.
 */
public class InviteFriendsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void initData() {
        initTitle("好友邀请");
        // Defaults to an empty string, so a user without a stored code sees a blank field and the
        // copy button only shows a toast.
        final String inviteCode = (String) SPUtils.getInstance().get(mContext, "invite_code", "");
        TextView tvInviteCode = findViewById(R.id.tv_invite_code);
        tvInviteCode.setText(inviteCode);
        findViewById(R.id.btn_copy_invite_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inviteCode == null || inviteCode.isEmpty()) {
                    ToastUtils.show(mContext, "暂无邀请码");
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is invite_code. The text is the code as read at start, not any
                // later change to the stored value.
                clipboard.setPrimaryClip(ClipData.newPlainText("invite_code", inviteCode));
                ToastUtils.show(mContext, "邀请码已复制");
            }
        });
    }
}
