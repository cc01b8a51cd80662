package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Looks up chat users through the app's profile provider.
 */
public class EaseUserUtils {

    /**
     * The provider's profile of the user, or a bare profile with only the id when there is no
     * provider or it knows nothing.
     */
    public static EaseUser getUserInfo(String username) {
        // Never returns null, so rows can read the result's nickname and username without a check.
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = provider == null ? null : provider.getUser(username);
        // A provider returning null is treated like no provider.
        return user == null ? new EaseUser(username) : user;
    }
}
