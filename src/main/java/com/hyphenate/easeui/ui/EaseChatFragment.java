package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

/**
 * Chat screen of the kit: title bar, the conversation's messages and the input menu. Arguments:
 * {@link EaseConstant#EXTRA_USER_ID} (the other side), {@link EaseConstant#EXTRA_CHAT_TYPE}, and
 * optionally "forward_msg_id" (a stored message to send again into this chat). It sends text and
 * pictures (from the gallery or the camera); subclasses register the extend menu items and give a
 * helper that sets message attributes and handles clicks.
 */
public class EaseChatFragment extends Fragment {

    /**
     * Request codes for the two picture sources; onActivityResult tells camera and gallery results
     * apart by them.
     */
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;

    protected String toChatUsername;
    protected int chatType;
    /** Kind of chat screen, set by subclasses. */
    protected int mType;
    protected EaseTitleBar titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EMConversation conversation;
    protected ClipboardManager clipboard;
    protected boolean isMessageListInited;
    protected EaseChatFragmentHelper chatFragmentHelper;
    /** Where the camera writes the picture being taken. */
    protected Uri cameraUri;

    /**
     * Passes extend menu clicks to the helper; the kit registers no items of its own.
     */
    protected EaseChatInputMenu.ExtendMenuItemClickListener extendMenuItemClickListener = (itemId, view) -> {
        // The helper is read when the item is clicked, so a helper set after this field is created
        // is still used.
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onExtendMenuItemClick(itemId, view);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read here and not in onCreateView because initView and setUpView need the
        // inflated view from getView().
        toChatUsername = getArguments().getString(EaseConstant.EXTRA_USER_ID);
        chatType = getArguments().getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        // The camera can return after the fragment was recreated, and onActivityResult reads
        // cameraUri for its result, so the saved value is restored first.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("camera_uri");
        }
        // initView must run first: setUpView uses the title bar and message list it finds.
        initView();
        setUpView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("camera_uri", cameraUri);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refreshed only after messageList.init has given it a conversation.
        if (isMessageListInited) {
            messageList.refresh();
        }
    }

    protected void initView() {
        View view = getView();
        titleBar = view.findViewById(R.id.title_bar);
        messageList = view.findViewById(R.id.message_list);
        inputMenu = view.findViewById(R.id.input_menu);
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Called after inputMenu is found, so subclasses can register items on it here.
        registerExtendMenuItem();
        inputMenu.setChatInputMenuListener(this::sendTextMessage);
    }

    /**
     * Hook for subclasses to add extend menu items with inputMenu.registerExtendMenuItem.
     */
    protected void registerExtendMenuItem() {
    }

    protected void setUpView() {
        titleBar.setTitle(toChatUsername);
        titleBar.setLeftLayoutClickListener(v -> getActivity().onBackPressed());
        // Group maps to GroupChat and chat room to ChatRoom; any other chat type, single included,
        // maps to Chat.
        EMConversation.EMConversationType type = chatType == EaseConstant.CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat
                : chatType == EaseConstant.CHATTYPE_CHATROOM ? EMConversation.EMConversationType.ChatRoom
                : EMConversation.EMConversationType.Chat;
        // The true argument asks for the conversation to be created when none exists yet, so a
        // first chat still gets one.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        conversation.markAllMessagesAsRead();
        // The helper has to be set before this point; otherwise the list gets no helper and no
        // custom row provider, and keeps them for its lifetime.
        messageList.init(getActivity(), conversation, chatFragmentHelper,
                chatFragmentHelper == null ? null : chatFragmentHelper.onSetCustomChatRowProvider());
        isMessageListInited = true;
        String forwardMsgId = getArguments().getString("forward_msg_id");
        if (forwardMsgId != null) {
            // Removed from the arguments, which a recreated fragment gets back, so the message is
            // forwarded only once.
            getArguments().remove("forward_msg_id");
            forwardMessage(forwardMsgId);
        }
    }

    /**
     * Sends a copy of a stored text or picture message into this chat.
     */
    protected void forwardMessage(String forwardMsgId) {
        EMMessage forwardMsg = EMClient.getInstance().chatManager().getMessage(forwardMsgId);
        // An id with no stored message sends nothing.
        if (forwardMsg == null) {
            return;
        }
        // Only text and picture messages are forwarded; other types are dropped without notice.
        if (forwardMsg.getType() == EMMessage.Type.TXT) {
            sendTextMessage(((EMTextMessageBody) forwardMsg.getBody()).getMessage());
        } else if (forwardMsg.getType() == EMMessage.Type.IMAGE) {
            sendImageMessage(((EMImageMessageBody) forwardMsg.getBody()).getLocalUrl());
        }
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        // false: the picture is not sent as the original.
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    /**
     * Sends a message into this chat: sets its chat type, lets the helper add attributes, and shows
     * it in the list.
     */
    protected void sendMessage(EMMessage message) {
        // Single chat keeps the chat type the create method gave the message.
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        // Attributes are set before sending so they go out with the message.
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        // The callback is set before sendMessage so no status change is missed; each change
        // redraws the list to show sending, failed or progress state.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                refreshIfInited();
            }

            @Override
            public void onError(int code, String error) {
                refreshIfInited();
            }

            @Override
            public void onProgress(int progress, String status) {
                refreshIfInited();
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // Scrolls to the new message at the end of the list.
        if (isMessageListInited) {
            messageList.refreshSelectLast();
        }
    }

    private void refreshIfInited() {
        if (isMessageListInited) {
            messageList.refresh();
        }
    }

    /**
     * Opens the camera, which writes the picture to a new entry of the media store; the picture is
     * sent when the camera returns.
     */
    protected void selectPicFromCamera() {
        // Inserting empty values creates a new media store entry; the camera writes the picture
        // there, and its uri is kept in cameraUri and saved with the instance state.
        cameraUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Opens the system picture picker; the chosen picture is sent when it returns.
     */
    protected void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker sends nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            // The camera result carries no data; the picture is at the uri chosen before
            // launching, and its string form is passed as the image path.
            sendImageMessage(cameraUri.toString());
        } else if (requestCode == REQUEST_CODE_LOCAL && data != null && data.getData() != null) {
            sendImageMessage(data.getData().toString());
        }
    }

    /**
     * Has to be called before onActivityCreated for the message list to get this helper.
     */
    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /**
     * What the app adds to the chat screen: message attributes, clicks, extend menu items and its
     * own rows.
     */
    public interface EaseChatFragmentHelper {

        /** Sets attributes on a message before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(EMMessage message);

        void onAvatarLongClick(String username);

        /** @return true when the click was handled */
        boolean onMessageBubbleClick(EMMessage message);

        /**
         * @param receiveView bubble to anchor a menu for a received message
         * @param sendView    bubble to anchor a menu for a sent message
         * @param touchY      screen y of the touch that started the long click
         */
        void onMessageBubbleLongClick(View view, EMMessage message, int location, View receiveView, View sendView, int touchY);

        /** @return true when the click was handled */
        boolean onExtendMenuItemClick(int itemId, View view);

        /** @return the app's row provider, or null for the kit's rows */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }
}
