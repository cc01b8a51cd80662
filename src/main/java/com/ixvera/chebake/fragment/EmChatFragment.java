/*
 * Customizes the easeui chat fragment for this app's one-to-one, collectable and forwarded chats.
 * Arguments pick a mode through the "type" value and carry a ReferHealthBean describing the other
 * party. setUpView reads them into mBean and the inherited mType, registers a profile provider for
 * avatars and nicknames, and adjusts the title bar. registerExtendMenuItem adds the input-menu
 * entries and installs this fragment as the chat helper. The helper callbacks then tag outgoing
 * messages, open profiles on avatar taps and show copy or delete bubbles on long presses, while
 * gift, receipt and forwarding messages are built here and sent through the inherited sendMessage
 * or the SDK chat manager.
 */
package com.ixvera.chebake.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.chebake.MyApplication;
import com.ixvera.chebake.R;
import com.ixvera.chebake.activity.EmChatActivity;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.GiftListBean;
import com.ixvera.chebake.bean.MessageForwardingBean;
import com.ixvera.chebake.bean.ReferHealthBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.mail.GetRedPacketBean;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.chebake.ui.message.activity.GroupManageActivity;
import com.ixvera.chebake.widget.BubblePopupView;
import com.ixvera.chebake.widget.pop.PopGift;
import com.ixvera.commoncore.utils.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.config.EventMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.ui.PreferenceProvider;
import com.hyphenate.easeui.utils.EasePreferencesUtils;
import com.hyphenate.easeui.utils.EaseUtil;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.util.DateUtils;
import com.superrtc.ContextUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts both as the click listener for the title bar's right layout and as the chat fragment
 * helper, so once setChatFragmentHelper(this) has run, the base class routes helper callbacks such
 * as onSetMessageAttributes back into this class.
 */
public class EmChatFragment extends EaseChatFragment implements View.OnClickListener, EaseChatFragment.EaseChatFragmentHelper {

    /**
     * The other party's data, taken from the "data_key" argument. The profile provider, titles,
     * gift popup and received-text branch all read it, so it must be set before they run. It stays
     * null when that argument is absent or holds another type.
     */
    private ReferHealthBean mBean;
    /**
     * Found in initView. Its click opens group management, and setUpView hides it for type 3 and
     * shows it for type 4.
     */
    private ImageView ivSetting;
    private String patient_id;
    /**
     * Created at the start of setUpView. onSetMessageAttributes and sendForWordMessage use it, so
     * both depend on setUpView having run first.
     */
    private EasePreferencesUtils priPreferencesUtils;
    // 红包
    private GetRedPacketBean redPacketBean;

    /**
     * Item ids passed to registerExtendMenuItem and matched again in onExtendMenuItemClick, so the
     * values must stay distinct.
     */
    static final int ITEM_TAKE_PICTURE = 1;
    static final int ITEM_PICTURE = 2;
    static final int ITEM_GIFT = 3;
    private List<String> mShortcutList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Lets the host redraw the inherited message list from outside the fragment.
     */
    public void refresh() {
        messageList.refresh();
    }

    @Override
    protected void initView() {
        super.initView();
        // The view is looked up here because setUpView later toggles its visibility, so this
        // lookup has to come first. The click forwards the host intent's int extra "id" as a
        // string: id 25 becomes "25", and a missing extra becomes "0".
        ivSetting = getView().findViewById(R.id.iv_setting);
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", getActivity().getIntent().getIntExtra("id", 0) + "");
                MyApplication.openActivity(getActivity(), GroupManageActivity.class, bundle);
            }
        });
    }


    @Override
    protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();
        // Type 4 gets only the camera and gallery entries; every other type also gets the gift
        // entry. getArguments() must be non-null here or this line throws.
        int i = getArguments().getInt("type");

        //use the following code to register extend menu item(s)
        if (i == 4) {
            inputMenu.registerExtendMenuItem("拍照", R.drawable.ease_chat_takepic_normal, ITEM_TAKE_PICTURE, extendMenuItemClickListener);
            inputMenu.registerExtendMenuItem("图片", R.drawable.ease_chat_image_normal, ITEM_PICTURE, extendMenuItemClickListener);
        } else {
            inputMenu.registerExtendMenuItem("拍照", R.drawable.ease_chat_takepic_normal, ITEM_TAKE_PICTURE, extendMenuItemClickListener);
            inputMenu.registerExtendMenuItem("图片", R.drawable.ease_chat_image_normal, ITEM_PICTURE, extendMenuItemClickListener);
            inputMenu.registerExtendMenuItem("礼物", R.drawable.iv_gift, ITEM_GIFT, extendMenuItemClickListener);

        }
        // Registers this fragment as the helper so the base class, including sendOtherMessage
        // below, calls back into this class.
        setChatFragmentHelper(this);
    }

    @Override
    protected void setUpView() {
        priPreferencesUtils = new EasePreferencesUtils(getActivity());
        Bundle arguments = getArguments();

        if (arguments != null) {
            Serializable data_key = arguments.getSerializable("data_key");
            // Only a ReferHealthBean under "data_key" sets mType, which is inherited, and mBean.
            // With any other value both keep whatever they held before, and patient_id stays
            // unset.
            if (data_key instanceof ReferHealthBean) {
                mType = arguments.getInt("type");
                mBean = (ReferHealthBean) data_key;
                patient_id = mBean.getPatient_id();
            }
        }
        // Installed as the profile provider before super.setUpView() runs. A username equal to
        // mBean's chat id gets mBean's avatar and real name. "car_" plus the local id (local id 12
        // gives "car_12") gets the stored own photo and user name. Any other username gets a bare
        // EaseUser carrying only the name. Every lookup reads mBean, so it must be non-null by
        // then.
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                EaseUser easeUser = new EaseUser(username);
                Log.i("tag", "username:" + username);
                Log.i("tag", "car_ID:" + mBean.getEchat_id());

                if (username.equals(mBean.getEchat_id())) {
                    easeUser.setAvatar(NetUrlUtils.createPhotoUrl(mBean.getAvatar()));
                    easeUser.setNickname(mBean.getRealname());
                } else if (username.equals("car_" + MyApplication.mPreferenceProvider.getId())) {
                    easeUser.setAvatar(NetUrlUtils.createPhotoUrl(MyApplication.mPreferenceProvider.getPhoto()));
                    easeUser.setNickname(MyApplication.mPreferenceProvider.getUserName());
                }

                return easeUser;
            }
        });
        super.setUpView();
        titleBar.setLeftImageResource(R.drawable.back);
        // Type 3 is a forwarded chat: the title comes from mBean, and the right image and settings
        // icon are hidden. Type 4 shows the selected collect icon when the intent extra
        // "collection" is 1, sends right-layout taps to onClick and shows settings. Other types
        // only set the title, and only when mBean exists.
        if (mType == 4 || mType == 3) {

            if (mType == 3) {
                //转发聊天

                titleBar.setTitle(mBean.getRealname());
                ImageView imageView = getView().findViewById(R.id.right_image);
                imageView.setVisibility(View.GONE);
                ivSetting.setVisibility(View.GONE);

            } else {
                int collection = getActivity().getIntent().getIntExtra("collection", 0);
                if (collection == 1) {
                    ((ImageView) getView().findViewById(R.id.right_image)).setImageResource(R.drawable.iv_collect_sel);
                }

                titleBar.setTitle(mBean.getRealname());
                // Only type 4 wires this listener, so onClick is reached from the right layout
                // only in that mode.
                titleBar.setRightLayoutClickListener(this);


                ivSetting.setVisibility(View.VISIBLE);

            }

        } else {
            if (mBean != null) {
                titleBar.setTitle(mBean.getRealname());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mType == 3) {
            // Drops the first four characters of the chat id, so "car_58" yields "58".
            String friendId = toChatUsername.substring(4, toChatUsername.length());
            Bundle bundle = new Bundle();
            bundle.putString("friend_id", friendId);


        } else if (mType == 4) {
            // Posts the host intent's int "id" to the collect endpoint without a dialog. The reply
            // message decides the icon: exactly "收藏成功" shows the selected icon, and any other
            // success message shows the unselected one. The message is toasted in both cases.
            // Errors and network failures leave the icon unchanged and show nothing.
            int id = getActivity().getIntent().getIntExtra("id", 0);
            BaseOkHttpClient.newBuilder()
                    .url(NetUrlUtils.COLLECT)
                    .addParam("id", id + "")
                    .post().build()
                    .enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String s1, String msg) {
                            if (msg.equals("收藏成功")) {
                                ((ImageView) getView().findViewById(R.id.right_image)).setImageResource(R.drawable.iv_collect_sel);
                            } else {
                                ((ImageView) getView().findViewById(R.id.right_image)).setImageResource(R.drawable.iv_collect);

                            }
                            ToastUtils.show(ContextUtils.getApplicationContext(), msg);
                        }

                        @Override
                        public void onError(int code, String msg) {
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {

                        }
                    });
        }
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // Types 3 and 4 attach the sender's avatar URL and nickname. Every other type attaches
        // only the user name, under the "sendname" key.
        if (mType != 3 && mType != 4) {
            message.setAttribute("sendname", priPreferencesUtils.getUserName());
        } else {
            message.setAttribute("avatar", priPreferencesUtils.getChatHeadUrl());
            message.setAttribute("nickname", priPreferencesUtils.getUserName());
        }
    }

    @Override
    public void onAvatarClick(EMMessage message) {
        //handling when user click avatar: open the sender's profile
        if (message.direct() != EMMessage.Direct.SEND && message.direct() == EMMessage.Direct.RECEIVE) {
            String userId = message.getFrom().substring(4, message.getFrom().length());
            Bundle bundle = new Bundle();
            bundle.putSerializable("id", Integer.valueOf(userId));
            MyApplication.openActivity(getActivity(), ParticularsActivity.class, bundle);
        }
    }

    @Override
    public void onAvatarLongClick(String username) {

    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //消息框点击事件，demo这里不做覆盖，如需覆盖，return true
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(View view, EMMessage message, int location, View receiveView, View sendView, int touchY) {

        // Branches are checked in order and the first match wins. Red-packet messages (all three
        // em_red_* ext keys present) come first. Next come video, voice and text, each split by
        // direction. Last is any other received or sent message. Each branch shows a
        // BubblePopupView with identical padding and offsets, anchored to sendView for sent
        // messages and receiveView for received ones. The red-packet popup always anchors to
        // sendView.
        if (message.ext() != null && message.ext().containsKey("em_red_id") &&
                message.ext().containsKey("em_red_money") && message.ext().containsKey("em_red_name")) {
            List<String> mList = new ArrayList<>();
            mList.add("删除");
            BubblePopupView bubblePopupView = new BubblePopupView(getContext());
            bubblePopupView.setTextPadding(20, 37, 20, 37);
            bubblePopupView.setShowTouchLocation(false);
            bubblePopupView.setmReversalHeight(140);
            bubblePopupView.showPopupListWindow(sendView, touchY, 0, 150, mList, new BubblePopupView.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    switch (position) {
                        case 0:
                            // Deletion removes the message from the local conversation, redraws
                            // the list, then drops the message's record in EaseDingMessageHelper.
                            // Position 0 is the only entry here, "删除".
                            conversation.removeMessage(message.getMsgId());
                            messageList.refresh();
                            EaseDingMessageHelper.get().delete(message);
                            break;

                    }

                }
            });

        }
//判斷視頻自己發的

        else if (message.direct().ordinal() == EMMessage.Direct.SEND.ordinal() && message.getType().ordinal() == EMMessage.Type.VIDEO.ordinal()) {
            // Comparing ordinals of the same enum gives the same result as comparing the constants
            // directly.
            List<String> mList = new ArrayList<>();
            mList.add("删除");
            BubblePopupView bubblePopupView = new BubblePopupView(getContext());
            bubblePopupView.setTextPadding(20, 37, 20, 37);
            bubblePopupView.setShowTouchLocation(false);
            bubblePopupView.setmReversalHeight(140);
            bubblePopupView.showPopupListWindow(sendView, touchY, 0, 150, mList, new BubblePopupView.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    switch (position) {
                        case 0:
                            conversation.removeMessage(message.getMsgId());
                            messageList.refresh();
                            EaseDingMessageHelper.get().delete(message);
                            break;

                    }

                }
            });

        }
//判断对方发的视频
        else if (message.direct().ordinal() == EMMessage.Direct.RECEIVE.ordinal() && message.getType().ordinal() == EMMessage.Type.VIDEO.ordinal()) {
            List<String> mList = new ArrayList<>();
            mList.add("删除");
            BubblePopupView bubblePopupView = new BubblePopupView(getContext());
            bubblePopupView.setTextPadding(20, 37, 20, 37);
            bubblePopupView.setShowTouchLocation(false);
            bubblePopupView.setmReversalHeight(140);
            bubblePopupView.showPopupListWindow(receiveView, touchY, 0, 150, mList, new BubblePopupView.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    switch (position) {
                        case 0:
                            conversation.removeMessage(message.getMsgId());
                            messageList.refresh();
                            EaseDingMessageHelper.get().delete(message);
                            break;

                    }

                }
            });

        }
//判断自己发的语音
        else if (message.direct().ordinal() == EMMessage.Direct.SEND.ordinal() && message.getType().ordinal() == EMMessage.Type.VOICE.ordinal()) {
            List<String> mList = new ArrayList<>();
            mList.add("删除");
            BubblePopupView bubblePopupView = new BubblePopupView(getContext());
            bubblePopupView.setTextPadding(20, 37, 20, 37);
            bubblePopupView.setShowTouchLocation(false);
            bubblePopupView.setmReversalHeight(140);
            bubblePopupView.showPopupListWindow(sendView, touchY, 0, 150, mList, new BubblePopupView.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    switch (position) {
                        case 0:
                            conversation.removeMessage(message.getMsgId());
                            messageList.refresh();
                            EaseDingMessageHelper.get().delete(message);
                            break;

                    }

                }
            });

        }
//判断对方发的语音
        else if (message.direct().ordinal() == EMMessage.Direct.RECEIVE.ordinal() && message.getType().ordinal() == EMMessage.Type.VOICE.ordinal()) {
            List<String> mList = new ArrayList<>();
            mList.add("删除");
            BubblePopupView bubblePopupView = new BubblePopupView(getContext());
            bubblePopupView.setTextPadding(20, 37, 20, 37);
            bubblePopupView.setShowTouchLocation(false);
            bubblePopupView.setmReversalHeight(140);
            bubblePopupView.showPopupListWindow(receiveView, touchY, 0, 150, mList, new BubblePopupView.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    switch (position) {
                        case 0:
                            conversation.removeMessage(message.getMsgId());
                            messageList.refresh();
                            EaseDingMessageHelper.get().delete(message);
                            break;

                    }

                }
            });

        }
//判断自己发的文字
        else if (message.direct().ordinal() == EMMessage.Direct.SEND.ordinal() && message.getType().ordinal() == EMMessage.Type.TXT.ordinal()) {

            // Text messages offer two entries, and popup positions follow mList's order: 0 copies
            // the body text to the inherited clipboard, and 1 deletes.
            List<String> mList = new ArrayList<>();
            mList.add("复制");
            mList.add("删除");
            BubblePopupView bubblePopupView = new BubblePopupView(getContext());
            bubblePopupView.setTextPadding(20, 37, 20, 37);
            bubblePopupView.setShowTouchLocation(false);
            bubblePopupView.setmReversalHeight(140);

            bubblePopupView.showPopupListWindow(sendView, touchY, 0, 150, mList, new BubblePopupView.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    switch (position) {
                        case 0:
                            // The cast to EMTextMessageBody holds because this branch already
                            // required a TXT message.
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) message.getBody()).getMessage()));
                            break;
                        case 3:
                            EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                            // The collect call passes the local user name as author and the
                            // message time formatted by DateUtils.
                            collectContent(txtBody.getMessage(), MyApplication.mPreferenceProvider.getUserName(), DateUtils.getTimestampString(new Date(message.getMsgTime())));
                            break;
                        case 2:
                            ToastUtils.show(getContext(), "暂不支持");
                            break;
                        case 1:
                            conversation.removeMessage(message.getMsgId());
                            messageList.refresh();
                            EaseDingMessageHelper.get().delete(message);
                            break;
                    }
                }
            });
        }
//判断是否是收到的文字
        else if (message.direct().ordinal() == EMMessage.Direct.RECEIVE.ordinal() && message.getType().ordinal() == EMMessage.Type.TXT.ordinal()) {
            List<String> mList = new ArrayList<>();
            mList.add("复制");
            mList.add("删除");
            BubblePopupView bubblePopupView = new BubblePopupView(getContext());
            bubblePopupView.setTextPadding(20, 37, 20, 37);
            bubblePopupView.setShowTouchLocation(false);
            bubblePopupView.setmReversalHeight(140);
            bubblePopupView.showPopupListWindow(receiveView, touchY, 0, 150, mList, new BubblePopupView.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    switch (position) {
                        case 0:
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) message.getBody()).getMessage()));
                            break;
                        case 3:
                            EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                            // For received text, the author passed along is mBean's nickname, not
                            // the local user's name.
                            collectContent(txtBody.getMessage(), mBean.getNickname(), DateUtils.getTimestampString(new Date(message.getMsgTime())));
                            break;
                        case 2:
                            ToastUtils.show(getContext(), "暂不支持");
                            break;
                        case 1:
                            conversation.removeMessage(message.getMsgId());
                            messageList.refresh();
                            EaseDingMessageHelper.get().delete(message);
                            break;

                    }

                }
            });

        } else if (message.direct().ordinal() == EMMessage.Direct.RECEIVE.ordinal()) {

            // Received messages of any remaining type still get copy and delete. Copy checks the
            // body type first, so for a non-text body it copies nothing, while delete works as in
            // the other branches.
            List<String> mList = new ArrayList<>();
            mList.add("复制");
            mList.add("删除");
            BubblePopupView bubblePopupView = new BubblePopupView(getContext());
            bubblePopupView.setTextPadding(20, 37, 20, 37);
            bubblePopupView.setShowTouchLocation(false);
            bubblePopupView.setmReversalHeight(140);
            bubblePopupView.showPopupListWindow(receiveView, touchY, 0, 150, mList, new BubblePopupView.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    switch (position) {
                        case 0:
                            if (message.getBody() instanceof EMTextMessageBody) {
                                clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) message.getBody()).getMessage()));
                            }
                            break;
                        case 2:
                            ToastUtils.show(getContext(), "暂不支持");
                            break;
                        case 1:
                            conversation.removeMessage(message.getMsgId());
                            messageList.refresh();
                            EaseDingMessageHelper.get().delete(message);
                            break;
                    }
                }
            });
        } else if (message.direct().ordinal() == EMMessage.Direct.SEND.ordinal()) {
            // Same fallback for sent messages of any remaining type, anchored to sendView.
            List<String> mList = new ArrayList<>();
            mList.add("复制");
            mList.add("删除");
            BubblePopupView bubblePopupView = new BubblePopupView(getContext());
            bubblePopupView.setTextPadding(20, 37, 20, 37);
            bubblePopupView.setShowTouchLocation(false);
            bubblePopupView.setmReversalHeight(140);
            bubblePopupView.showPopupListWindow(sendView, touchY, 0, 150, mList, new BubblePopupView.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    switch (position) {
                        case 0:
                            if (message.getBody() instanceof EMTextMessageBody) {
                                clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) message.getBody()).getMessage()));
                            }
                            break;
                        case 2:
                            ToastUtils.show(getContext(), "暂不支持");
                            break;
                        case 1:
                            conversation.removeMessage(message.getMsgId());
                            messageList.refresh();
                            EaseDingMessageHelper.get().delete(message);
                            break;

                    }

                }
            });
        }
    }


    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }

    @Override
    public void onEnterToChatDetails() {
    }



    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // Dispatches the ids registered in registerExtendMenuItem. Camera and gallery go to the
        // inherited pickers, and the gift entry opens PopGift for mBean's chat id. An unknown id
        // does nothing, and the method returns false for every id.
        switch (itemId) {
            case ITEM_TAKE_PICTURE:
                //选择摄像头
                selectPicFromCamera();

                break;
            case ITEM_PICTURE:
                //选择图片
                selectPicFromLocal();

                break;
            case ITEM_GIFT:
                //选择礼物
                new PopGift(getContext(), mBean.getEchat_id()).showPopupWindow();
                break;
        }

        return false;
    }

    public void collectContent(String content, String userName, String time) {
    }


    /**
     * send message specific custom entry
     *
     * @param message message to send
     * @param extras  if it carries the special delete flag, the chat is closed after a successful send
     */
    public void sendOtherMessage(final EMMessage message, final Map extras) {

        // A null message is dropped before any chat type or attribute is touched.
        if (message == null) {
            return;
        }

        // Group and chat-room conversations stamp their chat type on the message. In any other
        // chat type the message keeps the type it was created with.
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }

        // Once registerExtendMenuItem has run, the helper is this fragment, which adds the sender
        // ext attributes from onSetMessageAttributes.
        if (chatFragmentHelper != null) {
            //set extension
            chatFragmentHelper.onSetMessageAttributes(message);
        }


        // The status callback is attached before sendMessage so status changes from this send
        // reach it. Each refresh runs only once the inherited list has been initialized.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                if (isMessageListInited) {
                    messageList.refresh();
                }
                // When EaseUtil.hasContainSpecialDel finds the special delete flag in extras, a
                // successful send posts an EventMessage with code 272 and the peer's chat id, then
                // closes the host activity.
                if(EaseUtil.hasContainSpecialDel(extras)){
                    EventBusUtils.post(new EventMessage<>(272, toChatUsername));
                    getActivity().finish();
                }
            }

            @Override
            public void onError(int code, String error) {
                Log.i("EaseChatRowPresenter", "onError: $code, error: $error");
                if (isMessageListInited)
                    messageList.refresh();
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.i("EaseChatRowPresenter", "onError: $code, error: $error");
                if (isMessageListInited)
                    messageList.refresh();
            }
        });

        // refreshSelectLast runs right after the send is queued, without waiting for the status
        // callback.
        EMClient.getInstance().chatManager().sendMessage(message);
        if (isMessageListInited)
            messageList.refreshSelectLast();
    }

    /**
     * Public entry point for sending a gift item; it delegates to the item overload of
     * sendCusteMessage.
     */
    public void sendGiftMessage(GiftListBean.OtherGiftsBean item) {
        sendCusteMessage(item);

    }

    /*
     * 发送礼物
     * */
    private void sendCusteMessage(GiftListBean.OtherGiftsBean item) {
        // The peer's user id is the chat id minus its first four characters ("car_37" gives "37").
        // It is sent as to_user_id beside the local user id.
        String str = toChatUsername.substring(4, toChatUsername.length());
        // The visible body is the fixed text "[礼物]". The gift details travel in ext attributes:
        // cbk_send_gift = 1 marks the message, and order_no holds item.getMoney(). Sending goes
        // through the inherited sendMessage.
        EMMessage message = EMMessage.createTxtSendMessage("[礼物]", toChatUsername);
        message.setAttribute("em_gift_name", item.getName());
        message.setAttribute("em_gift_icon", item.getIcon());
        message.setAttribute("em_gift_id", item.getId());
        message.setAttribute("to_user_id", str);
        message.setAttribute("user_id", MyApplication.mPreferenceProvider.getUId());
        message.setAttribute("cbk_send_gift", 1);
        message.setAttribute("order_no", item.getMoney());
        sendMessage(message);
    }

    public void sendGiftMessage() {
        sendCusteMessage();
    }

    private void sendCusteMessage() {
        toChatUsername.substring(4, toChatUsername.length());
        // Sends a "[领取]" text marked with cbk_receive_gift = 1 and no other gift attributes.
        EMMessage message = EMMessage.createTxtSendMessage("[领取]", toChatUsername);
        message.setAttribute("cbk_receive_gift", 1);
        sendMessage(message);
    }

    /**
     * Switches to a forwarded chat with the friend in messageForwardingBean. It saves the friend's
     * head image and nickname as the opposite party in preferences and builds a ReferHealthBean
     * whose chat id is "car_" plus the friend id (friend 58 gives "car_58" and id "58"). It then
     * forces the single chat type, starts EmChatActivity with type 3 and forward_msg_id, and
     * finishes the current activity. Type 3 makes the new fragment's setUpView hide the collect
     * and settings icons.
     */
    public void sendForWordMessage(MessageForwardingBean messageForwardingBean, String forward_msg_id) {

        priPreferencesUtils.setChatOppositeHeadUrl(messageForwardingBean.getFriend_info().getHead_img());
        priPreferencesUtils.setChatOppositeName(messageForwardingBean.getFriend_info().getUser_nickname());
        ReferHealthBean bean = new ReferHealthBean();
        bean.setAvatar(messageForwardingBean.getFriend_info().getHead_img());
        bean.setEchat_id("car_" + messageForwardingBean.getFriend_info().getId());
        bean.setId(messageForwardingBean.getFriend_info().getId() + "");
        bean.setRealname(messageForwardingBean.getFriend_info().getUser_nickname());
        bean.setNickname(messageForwardingBean.getFriend_info().getUser_nickname());
        PreferenceProvider preferenceProvider = new PreferenceProvider(getActivity());
        preferenceProvider.setChatType(EaseConstant.CHATTYPE_SINGLE);

        Intent intent = new Intent(getActivity(), EmChatActivity.class);
        intent.putExtra("data_key", bean);
        intent.putExtra("type", 3);
        intent.putExtra("forward_msg_id", forward_msg_id);
        startActivity(intent);
        getActivity().finish();
        // The new peer's conversation is marked read only when the SDK already holds one; a null
        // result, as for a peer with no history, is skipped.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(bean.getEchat_id());
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }

    }


    private void getOpenData(String data, final Dialog dialog, EMMessage message) {

    }

    public void openRedPacketDialog(Object object) {

    }

    public void sendRedpacket(EventMessage event) {

    }

    /**
     * Replaces whatever title setUpView chose; titleBar must already be set up, so call it only
     * after view setup.
     */
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }
}
