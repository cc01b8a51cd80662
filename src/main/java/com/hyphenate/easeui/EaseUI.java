package com.hyphenate.easeui;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * Chat kit singleton holding the app's user profile provider, which gives names and avatars to the
 * chat rows.
 */
public class EaseUI {

    /**
     * Created eagerly, so every caller shares one instance and one provider.
     */
    private static final EaseUI INSTANCE = new EaseUI();

    /**
     * Null until the app sets it; EaseUserUtils then falls back to a profile with only the id.
     */
    private EaseUserProfileProvider userProfileProvider;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProfileProvider;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProfileProvider) {
        this.userProfileProvider = userProfileProvider;
    }

    /**
     * Gives the profile of a chat user.
     */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }
}
