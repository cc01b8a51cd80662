/*
 * Builds the chat list from the chat SDK's local one-to-one conversations, then fills in peer
 * names and avatars from the server. initView sets up the RecyclerView and adapter and calls
 * getCharList. getCharList turns each conversation that holds messages into a ChatMessageListBean,
 * sorts the rows and sends all peer ids in one request. Every outcome of that request hands the
 * same rows to the adapter. A tap goes to toChat, which asks the server before opening
 * EmChatActivity and marking the conversation read.
 */
package com.ixvera.chebake.ui.message.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.activity.EmChatActivity;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.adapter.ChatMessageListAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.ChatMessageListBean;
import com.ixvera.chebake.bean.PrivateMessageBean;
import com.ixvera.chebake.bean.ReferHealthBean;
import com.ixvera.chebake.bean.SingleBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.ui.PreferenceProvider;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EasePreferencesUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

/**
 * Fragment that inflates the chat list layout and lists the local one-to-one conversations in it,
 * newest first, with each peer's avatar and name; a row opens the chat as the private-letter
 * screen does.
 */
public class CharListFragment extends LazyBaseFragments {

    /**
     * Created in initView. getCharList's callbacks call refreshList on it, so getCharList must not
     * run before initView.
     */
    private ChatMessageListAdapter mChatMessageListAdapter;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent and kept in mRootView, which initView searches for the list
        // view.
        mRootView = inflater.inflate(R.layout.fragment_char_list, null);
        return mRootView;
    }

    @Override
    public void initView() {
        RecyclerView rclCharList = mRootView.findViewById(R.id.rcl_char_list);
        rclCharList.setLayoutManager(new LinearLayoutManager(mContext));
        mChatMessageListAdapter = new ChatMessageListAdapter(mContext);
        rclCharList.setAdapter(mChatMessageListAdapter);
        // A tap hands the row to toChat; a long press does nothing.
        mChatMessageListAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ChatMessageListBean>() {
            @Override
            public void onItemClick(View view, int position, ChatMessageListBean model) {
                toChat(model);
            }

            @Override
            public void onItemLongClick(View view, int position, ChatMessageListBean model) {

            }
        });
        // Loads the rows once when the view is set up; any later reload needs another getCharList
        // call.
        getCharList();
    }

    /**
     * Reads the conversations again; the peers' names and avatars come with one user-info request,
     * and the rows are shown when it answers.
     */
    public void getCharList() {
        // Lists only one-to-one chat conversations that hold messages.
        List<EMConversation> conversationList = EMClient.getInstance().chatManager().getConversationsByType(EMConversation.EMConversationType.Chat);
        EaseUI.getInstance().getUserProfileProvider();
        // Holds the comma-joined peer ids for the single user-info request; conversations car_12
        // and car_7 give 12,7.
        StringBuffer ids = new StringBuffer();
        // Final so that the request callbacks fill in and show these same row objects.
        final List<ChatMessageListBean> beans = new ArrayList<>();
        for (int i = 0; i < conversationList.size(); i++) {
            conversationList.get(i).getType();
            String initialLetter = EaseUserUtils.getUserInfo(conversationList.get(i).conversationId()).getInitialLetter();
            Log.i("tag",initialLetter);
            // Skipping conversations with no loaded messages keeps the lastMessage reads below
            // away from a conversation that has none.
            if (conversationList.get(i).getAllMessages().size() == 0) {
                continue;
            }
            EMMessage lastMessage = conversationList.get(i).getLastMessage();
            ChatMessageListBean bean = new ChatMessageListBean();
            bean.setId(conversationList.get(i).conversationId());
            bean.setConversation(conversationList.get(i));
            bean.setChat_type(1);
            bean.setMessage_num(conversationList.get(i).getUnreadMsgCount());
            bean.setMessage_type(lastMessage.getType());
            // Only text messages get a digest as content; other types leave content unset and
            // carry just their message type.
            if (lastMessage.getType() == EMMessage.Type.TXT) {
                bean.setContent(EaseCommonUtils.getMessageDigest(lastMessage, mContext));
            }
            bean.setTime(lastMessage.getMsgTime());
            // Takes the name from the last message's user name; the user-info answer overwrites it
            // when its id matches this row.
            bean.setName(lastMessage.getUserName());
            beans.add(bean);
            // Chat ids carry the four-character prefix "car_" in front of the user id.
            ids.append(ids.length() > 0 ? "," : "").append(bean.getId().substring(4));
        }
        // 按最后一条消息时间倒序
        Collections.sort(beans, new Comparator<ChatMessageListBean>() {
            @Override
            public int compare(ChatMessageListBean con1, ChatMessageListBean con2) {
                // The arguments are swapped to put the newest first: for con1 at 100 and con2 at
                // 200, Long.compare(200, 100) returns 1, so the row at 200 comes first.
                return Long.compare(con2.getTime(), con1.getTime());
            }
        });
        // One form POST carries every peer id, so a single answer serves all rows.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MESSAGE_IM_USER_INFO)
                .addParam("ids", ids.toString())
                .form()
                .post()
                .build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<SingleBean> singleBeans = JSONUtils.jsonString2Beans(data, SingleBean.class);
                // Pairs each row with the server entry whose id, prefixed by car_, equals the
                // conversation id, so entry 12 gives row car_12 its head image and nickname. Rows
                // without a match keep the last message's user name and get no avatar.
                for (ChatMessageListBean bean : beans) {
                    for (SingleBean single : singleBeans) {
                        if (bean.getId().equals("car_" + single.getId())) {
                            bean.setAvatar(single.getHead_img());
                            bean.setName(single.getUser_nickname());
                        }
                    }
                }
                mChatMessageListAdapter.refreshList(beans);
            }

            // Errors and network failures still show the rows, with names from the last messages
            // and no avatars.
            @Override
            public void onError(int code, String msg) {
                mChatMessageListAdapter.refreshList(beans);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                mChatMessageListAdapter.refreshList(beans);
            }
        });
    }

    /**
     * Asks whether the peer takes private messages (PRIVATE_MESSAGE), then opens EmChatActivity
     * for the conversation and marks it read; otherwise the server's reason is shown.
     */
    private void toChat(final ChatMessageListBean model) {
        // Drops the car_ prefix, so car_42 gives 42. Integer.valueOf below throws
        // NumberFormatException unless the rest is a number.
        final String userId = model.getId().substring(4);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PRIVATE_MESSAGE)
                .addParam("to_user_id", Integer.valueOf(userId))
                .post()
                .build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                PrivateMessageBean bean = JSONUtils.jsonString2Bean(data, PrivateMessageBean.class);
                if (bean.getStatus() != 1) {
                    ToastUtils.show(mContext, bean.getMessage());
                    return;
                }
                // Realname and nickname both take the row's name, which is the server nickname
                // when the user-info request matched; the row's avatar becomes a full photo URL.
                ReferHealthBean beans = new ReferHealthBean();
                beans.setAvatar(NetUrlUtils.createPhotoUrl(model.getAvatar()));
                beans.setEchat_id(model.getId());
                beans.setId(userId);
                beans.setRealname(model.getName());
                beans.setNickname(model.getName());
                // Chat type 1 and the peer's avatar URL and name are written to preferences before
                // startActivity runs.
                new PreferenceProvider(mContext).setChatType(1);
                EasePreferencesUtils preferencesUtils = new EasePreferencesUtils(mContext);
                preferencesUtils.setChatOppositeHeadUrl(beans.getAvatar());
                preferencesUtils.setChatOppositeName(beans.getNickname());
                // The full car_ id goes along as friendId, next to the bean under data_key and
                // type 3.
                Intent intent = new Intent(mContext, EmChatActivity.class);
                intent.putExtra("data_key", beans);
                intent.putExtra("type", 3);
                intent.putExtra("friendId", model.getId());
                startActivity(intent);
                // Runs only after a status 1 answer; the null check covers an id with no local
                // conversation.
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(beans.getEchat_id());
                if (conversation != null) {
                    conversation.markAllMessagesAsRead();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Server errors show the server's message and open nothing.
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    public void initData() {

    }
}
