package com.ixvera.chebake.widget;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Thin wrapper over one private SharedPreferences file, with commit-based setters.
 */
public class PreferenceProvider {

    private SharedPreferences spf;
    /**
     * Changing the file name makes previously stored values unreadable.
     */
    public final String SP_NAME = "weimiyu_config";
    public final int SP_MODE = Context.MODE_PRIVATE;
    /**
     * This static editor is never assigned; each setter uses its own local editor.
     */
    private static SharedPreferences.Editor editor;
    private Context context;


    public PreferenceProvider(Context context) {
        this.context = context;
        spf = context.getSharedPreferences(SP_NAME, SP_MODE);
    }

    public void setPatientId(String patient_id) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("patient_id", patient_id);
        // commit writes synchronously on the calling thread and returns the result, which is
        // discarded here.
        editor.commit();
    }

    public String getPatientId() {
        // Returns an empty string when no patient id was ever stored.
        return spf.getString("patient_id", "");
    }

    public void setChatType(int chat_type) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putInt("chat_type", chat_type);
        editor.commit();
    }

    public int getChatType() {
        // 0 doubles as the default, so a stored 0 and an unset value look the same.
        return spf.getInt("chat_type", 0);
    }
}
