/*
 * Each check returns false after one toast naming the first rule broken, and true with no toast
 * when all rules pass; every argument must be non-null, since isEmpty is called on it.
 */
package com.ixvera.chebake.utils;

import android.content.Context;

import com.ixvera.commoncore.utils.ToastUtils;

/**
 * Checks of the login and registration fields; each failed check toasts why.
 */
public class ValidatorUtils {

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean checkPhone(String phone, Context context) {
        // Empty is tested first, so a blank field gets the "enter" toast rather than the format
        // one.
        if (phone.isEmpty()) {
            ToastUtils.show(context, "请输入手机号");
            return false;
        }
        // matches needs the whole string to fit: 13800138000 passes, while 12 digits fail.
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.show(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 6 to 20 characters.
     */
    public static boolean checkPwd(String pwd, Context context) {
        if (pwd.isEmpty()) {
            ToastUtils.show(context, "请输入密码");
            return false;
        }
        // Both bounds are inclusive, so 6 and 20 characters pass.
        if (pwd.length() < 6 || pwd.length() > 20) {
            ToastUtils.show(context, "密码长度为6-20位");
            return false;
        }
        return true;
    }

    public static boolean checkCode(String code, Context context) {
        if (code.isEmpty()) {
            ToastUtils.show(context, "请输入验证码");
            return false;
        }
        return true;
    }
}
