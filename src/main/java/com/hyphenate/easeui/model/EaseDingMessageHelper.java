package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Group "ding" messages, whose senders see how many members have read them. Rows register a
 * listener per message for the read acknowledgements, which come from the chat server.
 */
public class EaseDingMessageHelper {

    /** Attribute that marks a message as a ding message. */
    public static final String KEY_DING = "EMDingMessage";

    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    private final Map<String, IAckUserUpdateListener> listeners = new HashMap<>();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    public boolean isDingMessage(EMMessage message) {
        // Only group messages can be ding messages. The key's presence is enough; its value is not
        // read.
        return message.getChatType() == EMMessage.ChatType.GroupChat && message.ext().containsKey(KEY_DING);
    }

    public void setUserUpdateListener(EMMessage message, IAckUserUpdateListener listener) {
        // One listener per message id; registering again for the same message replaces the earlier
        // one.
        listeners.put(message.getMsgId(), listener);
    }

    /**
     * Forgets the message's read record and listener.
     */
    public void delete(EMMessage message) {
        // Removing an id that has no listener does nothing.
        listeners.remove(message.getMsgId());
    }

    /**
     * Told the ids of the members who have read the message.
     */
    public interface IAckUserUpdateListener {
        void onUpdate(List<String> userList);
    }
}
