package com.ixvera.chebake.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.ixvera.chebake.MyApplication;
import com.ixvera.chebake.bean.UserInfoBean;
import com.ixvera.chebake.ui.login.login.LoginActivity;

/**
 * Login gate of the screens: checks for a session and asks a logged-out user to log in.
 */
public class LoginCheckUtils {

    public static boolean checkUserIsLogin(Context context) {
        return UserUtils.isLogin(context);
    }

    /**
     * Asks the user to log in; the confirm button opens LoginActivity. cancelable lets the user
     * dismiss the question with back or a tap outside.
     */
    public static void showLoginDialog(final Context context, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("您还没有登录，请先登录")
                .setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The context must be an Activity: it is cast to one here, so any other
                        // kind of context throws ClassCastException when the button is tapped.
                        LoginActivity.start((Activity) context);
                    }
                })
                .show();
    }

    /**
     * Makes the user in bean the session's user: record, token and user id.
     */
    public static void updateUserInfo(UserInfoBean bean) {
        // The record is stored before the token. isLogin looks only at the token, so the session
        // counts as begun once saveToken has run.
        UserUtils.saveUserInfo(MyApplication.mContext, new Gson().toJson(bean));
        UserUtils.saveToken(MyApplication.mContext, bean);
    }
}
