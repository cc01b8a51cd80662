package com.ixvera.video;

import android.util.Log;

/**
 * Joins group video calls to which a chat message invites. The call service is not rebuilt here,
 * so this stand-in only logs the invitation.
 */
public class EaseChatHelper {

    private static final String TAG = "EaseChatHelper";
    private static final EaseChatHelper INSTANCE = new EaseChatHelper();

    /**
     * One instance, created when the class loads.
     */
    public static EaseChatHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Would enter the conference with its password and extension; there is no call service.
     */
    public void goConference(String conferenceId, String password, String ext) {
        // Only logs: password and ext are not read, and the caller is not told the call was not
        // joined.
        Log.i(TAG, "video call not available, conference " + conferenceId + " not joined");
    }
}
