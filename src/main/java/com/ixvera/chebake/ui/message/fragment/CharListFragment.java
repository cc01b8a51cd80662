package com.ixvera.chebake.ui.message.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvera.chebake.R;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.List;

/**
 * Fragment that inflates the chat list layout and, on view setup, walks the local one-to-one
 * conversations.
 */
public class CharListFragment extends LazyBaseFragments {
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_char_list, null);
        return mRootView;
    }

    @Override
    public void initView() {
        getCharList();
    }

    private void getCharList() {
        // Lists only one-to-one chat conversations; the body just logs each peer's initial letter
        // under the tag "tag" and builds nothing for the layout.
        List<EMConversation> conversationList = EMClient.getInstance().chatManager().getConversationsByType(EMConversation.EMConversationType.Chat);
        EaseUI.getInstance().getUserProfileProvider();
        new StringBuffer();
        for (int i = 0; i < conversationList.size(); i++) {
            conversationList.get(i).getType();
            // getUserInfo is called with the conversation id and its result is dereferenced
            // directly, so this line needs a user-info object for every conversation id.
            String initialLetter = EaseUserUtils.getUserInfo(conversationList.get(i).conversationId()).getInitialLetter();
            Log.i("tag",initialLetter);
        }
    }

    @Override
    public void initData() {

    }
}
