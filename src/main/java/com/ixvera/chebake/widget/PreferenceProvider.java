/*
 * Wraps one private SharedPreferences file holding session values: user id, token, chat type, the
 * user's JSON record and follow flags for other users. Each setter commits at once, and each
 * getter falls back to a fixed default when its key is absent: "" for strings, 0 for chat type, -1
 * for follow state. The profile getters parse the stored record again on every call.
 */
package com.ixvera.chebake.widget;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class PreferenceProvider {

    private SharedPreferences spf;
    /**
     * Reads and writes go to the file with this name; after a rename, earlier values are no longer
     * seen.
     */
    public final String SP_NAME = "weimiyu_config";
    public final int SP_MODE = Context.MODE_PRIVATE;
    private static SharedPreferences.Editor editor;
    private Context context;


    public PreferenceProvider(Context context) {
        this.context = context;
        spf = context.getSharedPreferences(SP_NAME, SP_MODE);
    }

    public void setPatientId(String patient_id) {
        // commit writes synchronously on the calling thread; its boolean result is ignored here
        // and in every setter below.
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("patient_id", patient_id);
        editor.commit();
    }

    public String getPatientId() {
        return spf.getString("patient_id", "");
    }

    public void setChatType(int chat_type) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putInt("chat_type", chat_type);
        editor.commit();
    }

    public int getChatType() {
        return spf.getInt("chat_type", 0);
    }

    public void setToken(String token) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("token", token);
        editor.commit();
    }

    public String getToken() {
        return spf.getString("token", "");
    }

    /**
     * The signed-in user's id; empty when logged out.
     */
    public void setUId(String uid) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("uid", uid);
        editor.commit();
    }

    public String getUId() {
        return spf.getString("uid", "");
    }

    /**
     * Same value as getUId: the one stored user id.
     */
    public String getId() {
        return getUId();
    }

    /**
     * The signed-in user's record as JSON text ({"userinfo":{…}}); empty when logged out.
     */
    public void setUserInfo(String userInfo) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("user_info", userInfo);
        editor.commit();
    }

    public String getUserInfo() {
        return spf.getString("user_info", "");
    }

    public String getPhoto() {
        return userinfo().getString("head_img");
    }

    public String getUserName() {
        return userinfo().getString("user_nickname");
    }

    /**
     * 0 unknown, 1 male, 2 female.
     */
    public int getSex() {
        return userinfo().getIntValue("sex");
    }

    /**
     * Yields the nested userinfo object, or an empty JSONObject when no record is stored or the
     * key is missing, so the profile getters never see null. On that empty object, getString
     * returns null and getIntValue returns 0.
     */
    private JSONObject userinfo() {
        JSONObject info = getUserInfo().isEmpty() ? null : JSON.parseObject(getUserInfo()).getJSONObject("userinfo");
        return info == null ? new JSONObject() : info;
    }

    /**
     * Follow state (0 or 1) the signed-in user last set for another user; -1 when none is stored.
     */
    public void setPayId(String userId, int follow) {
        SharedPreferences.Editor editor = spf.edit();
        // The key joins the current uid and the other user's id: for example, uid 12 and userId 34
        // give pay_12_34. Reads build the same key, so flags saved under one account are not seen
        // under another. While logged out, the uid part is empty.
        editor.putInt("pay_" + getUId() + "_" + userId, follow);
        editor.commit();
    }

    public int getPayId(String userId) {
        return spf.getInt("pay_" + getUId() + "_" + userId, -1);
    }
}
