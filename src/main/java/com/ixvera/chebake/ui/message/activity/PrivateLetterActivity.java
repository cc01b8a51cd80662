/*
 * Builds a private-message list from the chat SDK's local conversations, and opens a chat when a
 * row is tapped. Loading runs as a chain. getChatDate fetches a comma-separated list, and
 * getMessageList then gathers single chats newest first and drops rows whose id ends in an entry
 * of that list. It then asks the server for each remaining row's avatar and nickname, and the last
 * reply, counted by infoReplied, makes the handler push the friend rows into the adapter. A tap
 * asks the server whether messaging is allowed and may check the follow list; getStates then
 * builds the chat Intent, stores the peer in preferences and marks the conversation read. The row
 * lists, split, infoReplies and state are shared fields written from these network callbacks.
 */
package com.ixvera.chebake.ui.message.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.activity.EmChatActivity;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.adapter.ChatMessageListAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.AttentionBean;
import com.ixvera.chebake.bean.ChatMessageListBean;
import com.ixvera.chebake.bean.PrivateMessageBean;
import com.ixvera.chebake.bean.ReferHealthBean;
import com.ixvera.chebake.bean.SingleBean;
import com.ixvera.chebake.bean.StateBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.config.EventMessage;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.PreferenceProvider;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EasePreferencesUtils;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 描述：私信列表
 */
public class PrivateLetterActivity extends BaseActivity {

    /**
     * Assigned by the binding class's constructor from R.id.rcl_letter before initData uses it in
     * initRecyclerView.
     */
    @BindView(R.id.rcl_letter)
    RecyclerView rclLetter;


    // 消息列表 接口 数据处理
    private ChatMessageListAdapter mChatMessageListAdapter;
    /**
     * MSG_REFRESH_1 is sent by infoReplied after the last profile reply. MSG_REFRESH carries an
     * adapter position in msg.obj.
     */
    private static final int MSG_REFRESH_1 = 1;
    private static final int MSG_REFRESH = 2;
    /**
     * Created with the no-argument constructor, so it is tied to the looper of the thread that
     * constructs the activity, and adapter updates sent from network callbacks run there.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_1:
                    int size = mListBeans.size();
                    // Only the single-chat rows are handed to the adapter; group rows never reach
                    // it from here.
                    mChatMessageListAdapter.refreshList(mFriendListBeans);
                    // Both flags go back to false so the next rebuild starts from an unfinished
                    // state.
                    isFriendFinish = false;
                    isGroupFinish = false;
                    break;
                case MSG_REFRESH:
                    // msg.obj must hold an Integer, or the cast throws.
                    int position = (int) msg.obj;
                    mChatMessageListAdapter.notifyItemChanged(position);
                    break;
            }
        }
    };

    /**
     * All three lists are cleared and refilled by every getMessageList call.
     */
    private List<ChatMessageListBean> mListBeans = new ArrayList<>();// 消息体（总）
    private List<ChatMessageListBean> mGroupListBeans = new ArrayList<>(); // 群消息
    /**
     * The rows shown in the adapter, and the set that infoReplied checks replies against and
     * counts up to.
     */
    private List<ChatMessageListBean> mFriendListBeans = new ArrayList<>(); // 单人消息
    private int states;
    private boolean isFriendFinish = false;
    private int infoReplies; // profile replies that have come back for the current friend list
    private boolean isGroupFinish = false;

    private EasePreferencesUtils priPreferencesUtils;
    /**
     * 0 or 1 from getState's reply, and 0 until that reply arrives. getStates writes it to
     * preferences under "isFriend" when a chat opens.
     */
    private int state;
    /**
     * Set by getChatDate just before it calls getMessageList. Each entry is compared with the last
     * two characters of a single-chat id.
     */
    private String[] split;
    @BindView(R.id.srl_letter)
    SmartRefreshLayout srlLetter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_letter;
    }

    @Override
    protected void initData() {
        // The title is set before the login check, so a logged-out user still sees it behind the
        // login dialog.
        initTitle("私信");
        // Returning here leaves the adapter null, which onResume tests so that it doesn't load
        // anything for a logged-out user.
        if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
            LoginCheckUtils.showLoginDialog(mContext, true);
            return;
        }
        priPreferencesUtils = new EasePreferencesUtils(mContext);
        // initRecyclerView replaces this instance with the adapter it attaches; the click listener
        // is set after that call, so it lands on the attached adapter.
        mChatMessageListAdapter = new ChatMessageListAdapter(mContext);

        initRecyclerView();
        initRefreshLayout();
        // The two requests run independently; state is only read when a chat is opened.
        getChatDate();
        getState();
        mChatMessageListAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ChatMessageListBean>() {
            @Override
            public void onItemClick(View view, int postion, ChatMessageListBean model) {
                // For a single chat the first four characters of the conversation id are dropped,
                // so "abcd5678" gives "5678"; any other row keeps its whole id.
                String finalSubstring;
                if (model.getChat_type() == 1) {
                    finalSubstring = model.getId().substring(4, model.getId().length());
                } else {
                    finalSubstring = model.getId();
                }

                // The id after its first four characters is parsed as an integer for every row
                // type, so it must be a decimal number or Integer.valueOf throws.
                BaseOkHttpClient.newBuilder().url(NetUrlUtils.PRIVATE_MESSAGE)
                        .addParam("to_user_id", Integer.valueOf(model.getId().substring(4, model.getId().length())))
                        .post()
                        .build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        PrivateMessageBean bean = JSONUtils.jsonString2Bean(data, PrivateMessageBean.class);
                        // Status values other than 0 to 4 fall through, and the tap does nothing.
                        int status = bean.getStatus();

                        if (status == 0) {
                            ToastUtils.show(mContext, bean.getMessage());
                        } else if (status == 1) {
                            // Both ids are compared as Integers, so "0042" and "42" count as the
                            // same user and the chat is refused.
                            if (Integer.valueOf(model.getId().substring(4, model.getId().length())).equals(Integer.valueOf(UserUtils.getUserInfo(mContext).getUserinfo().getId()))) {
                                ToastUtils.show(mContext, "无法给自己发送消息");
                                return;
                            }
                            getStates(Integer.valueOf(model.getId().substring(4, model.getId().length())), finalSubstring, model);
                        } else if (status == 2) {
                            // Status 2 opens the chat only if the follow list confirms the follow
                            // flag.
                            getAttentionList(Integer.valueOf(model.getId().substring(4, model.getId().length())), finalSubstring, model);
                        } else if (status == 3) {
                            ToastUtils.show(mContext, "关注我的人才可以给我发消息");
                        } else if (status == 4) {
                            ToastUtils.show(mContext, "和我互相关注的人才可以给我发消息");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    // A network failure is silent, and the tap has no visible effect.
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                });
            }

            @Override
            public void onItemLongClick(View view, int postion, ChatMessageListBean bean) {

            }
        });

    }

    /**
     * Fetches the type-1 follow list and looks for the entry whose user_id equals id. Its
     * is_follow value decides between a refusal toast and getStates. When no entry matches,
     * nothing happens and no toast is shown.
     */
    private void getAttentionList(int id, String finalSubstring, ChatMessageListBean model) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ATTENTION_FAN_LIST)
                .addParam("type", 1)
                .post()
                .build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                AttentionBean bean = JSONUtils.jsonString2Bean(data, AttentionBean.class);
                if (bean != null) {
                    List<AttentionBean.DataBean> list = bean.getData();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getUser_id() == id) { //user_id
                            // Any is_follow other than 1 refuses the chat and ends the scan.
                            if (list.get(i).getIs_follow() != 1) { //关注字段不等于1
                                ToastUtils.show(mContext, "只有互相關注的人才可以給ta發消息");
                                return;
                            } else {
                                getStates(id, finalSubstring, model);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Sets state from the certification reply. Errors and failures leave the previous value, which
     * is 0 at start.
     */
    private void getState() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ATTESTATION_MESSAGE)
                .get()
                .build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Only a reply message equal to this exact text gives 0; any other text gives 1.
                if (msg.equals("未认证")) {
                    state = 0;
                } else {
                    state = 1;
                }
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

        });
    }

    /**
     * Fetches the hide list and then rebuilds the rows. Only a successful reply leads to
     * getMessageList.
     */
    private void getChatDate() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CHAT_LETTER)
                .get()
                .build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String string, String msg) {
                // Drops the first and last characters and splits on commas, so "[12,34]" gives
                // ["12","34"], and "[]" gives a single empty entry. Spaces are kept, so "[12, 34]"
                // gives " 34", which matches no suffix.
                String susbstring = string.substring(1, string.length() - 1);
                split = susbstring.split(",");
                getMessageList();
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is null only when initData returned at the login check.
        if (mChatMessageListAdapter != null) {
            getChatDate();
        }

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rclLetter.setLayoutManager(layoutManager);
        mChatMessageListAdapter = new ChatMessageListAdapter(mContext);
        rclLetter.setAdapter(mChatMessageListAdapter);
        // Tells the RecyclerView that adapter changes won't change its own size, so it skips that
        // layout pass.
        rclLetter.setHasFixedSize(true);
    }


    private void initRefreshLayout() {
        srlLetter.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reruns the whole load chain; getMessageList ends the refresh animation when it
                // starts.
                getChatDate();

            }
        });
        srlLetter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // There is no paging: a load-more gesture is ended at once without fetching
                // anything.
                srlLetter.finishLoadMore();
            }
        });
    }

    /**
     * Rebuilds every row from the SDK's in-memory conversations. It keeps single chats that have
     * messages, sorts them newest first, and drops ids whose last two characters are in split. It
     * then starts one profile request per remaining row.
     */
    public void getMessageList() {
        srlLetter.finishRefresh();
        //清空
        if (mListBeans.size() > 0) {
            mListBeans.clear();
        }
        if (mGroupListBeans.size() > 0) {
            mGroupListBeans.clear();
        }
        if (mFriendListBeans.size() > 0) {
            mFriendListBeans.clear();
        }
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();

        // Iteration holds the map's own monitor, so other code synchronizing on the same map can't
        // change it mid-loop.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                EMMessage lastMessage = conversation.getLastMessage();
                // A conversation with no last message is skipped.
                if (lastMessage == null) continue;

                // Only single-chat conversations with at least one loaded message go on; group
                // conversations are dropped here.
                if (lastMessage.getChatType() == EMMessage.ChatType.Chat) {
                    if (conversation.getAllMessages().size() != 0) {
                        // A last message whose ext map carries both keys hides the whole
                        // conversation.
                        if (lastMessage.ext().containsKey("em_delete_id") &&
                                lastMessage.ext().containsKey("em_ignore_notification")) continue;
                        if (lastMessage == null) return;
                        Log.i("tag", "没有停止");
                        //隐藏视频消息
                        if (lastMessage.getChatType() == EMMessage.ChatType.Chat) {
                            // A last message whose body text contains this phrase is deleted from
                            // the conversation and from the ding helper.
                            if (lastMessage.getBody().toString().contains("快来加入会议")) {
                                conversation.removeMessage(lastMessage.getMsgId());
                                EaseDingMessageHelper.get().delete(lastMessage);
                                return;
                            }
                        } else if (lastMessage.getChatType() == EMMessage.ChatType.GroupChat) {
                            EMGroup group = EMClient.getInstance().groupManager().getGroup(lastMessage.conversationId());
                            if (group != null) {
                                if (StringUtils.isEmpty(group.getGroupName())) return;
                            }
                        }
                        // Keyed on the last message's time so the sort below can order the
                        // conversations.
                        sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                    }
                }

            }
        }


        try {
            // 按最后一条消息时间倒序
            Collections.sort(sortList, new Comparator<Pair<Long, EMConversation>>() {
                @Override
                public int compare(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {
                    // Returns 1 when con2 is newer, so the newer conversation sorts first: times
                    // 100 and 250 give 250 then 100. Collections.sort is stable, so equal times
                    // keep their collected order.
                    if (con1.first.equals(con2.first)) {
                        return 0;
                    } else if (con2.first.longValue() > con1.first.longValue()) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }

        //按照拿到的数据，类型排序添加
        for (int i = 0; i < list.size(); i++) {
            String orgin_id = list.get(i).conversationId();
            ChatMessageListBean bean = new ChatMessageListBean();
            EMMessage lastMessage = list.get(i).getLastMessage();
            // The unread count shown on the row comes straight from the conversation.
            int num = list.get(i).getUnreadMsgCount();
            bean.setMessage_num(num);
            EMMessage.Type message_type = lastMessage.getType();
            bean.setMessage_type(message_type);
            // Only text messages get a digest; any other type leaves the content unset.
            if (message_type == EMMessage.Type.TXT) {//不显示自定义消息等
                bean.setContent(EaseCommonUtils.getMessageDigest(lastMessage, mContext));
            }
            long time = 0;
            String nickname = "";
            // The sender's user name is a placeholder that getInfoData replaces with the nickname
            // for friend rows.
            nickname = lastMessage.getUserName();
            time = lastMessage.getMsgTime();

            //id 赋值 自身 Conversation
            bean.setId(orgin_id);
            bean.setConversation(list.get(i));
            bean.setTime(time);
            if (lastMessage.getChatType() == EMMessage.ChatType.Chat) {
                bean.setChat_type(1);
                bean.setName(nickname);
            } else if (lastMessage.getChatType() == EMMessage.ChatType.GroupChat) {
                bean.setChat_type(2);
                bean.setName(nickname);
            }

            if (bean.getChat_type() == 1) {
                // Ids of two characters or fewer are dropped, because the suffix step below takes
                // the last two characters.
                if (bean.getId().length() > 2) {
                    mListBeans.add(bean);
                }
            } else {
                mListBeans.add(bean);
            }
        }
        // The adapter is cleared now, and refilled once every profile reply has come back.
        mChatMessageListAdapter.clear();
        for (int i = 0; i < mListBeans.size(); i++) {
            if (mListBeans.get(i).getChat_type() == 1) {
                String append = mListBeans.get(i).getId();
                //截取最后两位
                String substring = append.substring(append.length() - 2, append.length());
                Log.i("tag", substring + ":substring");
                if (split != null && split.length > 0) {
                    List<String> stringList = Arrays.asList(split);
                    // The contains check uses exact string equality, so an entry of " 78" does not
                    // hide "abcd5678".
                    if (!stringList.contains(substring)) {
                        mFriendListBeans.add(mListBeans.get(i));
                    } else {
                        mFriendListBeans.remove(mListBeans.get(i));
                    }
                }
            } else {
                // Group rows are collected here but never handed to the adapter.
                mGroupListBeans.add(mListBeans.get(i));
            }

        }

        for (int i = 0; i < mFriendListBeans.size(); i++) {
            Log.i("tag", "单条数据信息：" + mFriendListBeans.get(i).toString());
        }

        if (mFriendListBeans.size() > 0) {
            // The counter is reset before any request starts, so infoReplied counts only replies
            // for this list.
            infoReplies = 0;
            for (int i = 0; i < mFriendListBeans.size(); i++) {
                // Requests run in parallel; the list is redrawn once every reply has come back.
                getInfoData(mFriendListBeans.get(i).getId(), i, mFriendListBeans.get(i));
            }
        } else {
            // With no friend rows no request is made and no refresh message is sent, so the
            // adapter stays empty after the clear above.
            isFriendFinish = true;
        }
        if (mGroupListBeans.size() > 0) {
            for (int i = 0; i < mGroupListBeans.size(); i++) {

            }
        } else {
            isGroupFinish = true;
        }
        //群聊数据不需要处理
    }


    //根据用户id取
    private void getInfoData(String id, int position, ChatMessageListBean chatMessageListBean) {
        // Sends the id without its first four characters, so "abcd5678" is requested as "5678".
        String to_user_id = id.substring(4, id.length());
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MESSAGE_IM_USER_INFO)
                .addParam("ids", to_user_id)
                .form()
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<SingleBean> singleBeans = JSONUtils.jsonString2Beans(data, SingleBean.class);
                // Only the first profile is used. An empty or unparsable reply leaves the row with
                // the sender's user name and no avatar.
                if (singleBeans != null && singleBeans.size() > 0) {
                    SingleBean bean = singleBeans.get(0);
                    if (bean != null) {
                        chatMessageListBean.setAvatar(bean.getHead_img());
                        chatMessageListBean.setName(bean.getUser_nickname());
                    }
                }
                // Every outcome is counted, so one failed request doesn't stop the list from being
                // redrawn.
                infoReplied(chatMessageListBean);
            }

            @Override
            public void onError(int code, String msg) {
                infoReplied(chatMessageListBean);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                infoReplied(chatMessageListBean);
            }

        });
    }

    /**
     * Counts a profile reply, answered or refused, for a row of the current list (a reply for a
     * list rebuilt since is not counted); the last of them redraws the list.
     */
    private void infoReplied(ChatMessageListBean row) {
        // With three rows, the replies bring infoReplies to 1, 2 and 3, and only the third sends
        // MSG_REFRESH_1.
        if (mFriendListBeans.contains(row) && ++infoReplies == mFriendListBeans.size()) {
            isFriendFinish = true;
            handler.sendEmptyMessage(MSG_REFRESH_1);
        }
    }


    /**
     * Asks the server for the user's status, then opens EmChatActivity for the row, with a
     * ReferHealthBean built from the row's id, name and avatar. Single chats also store the peer
     * in the default preferences and in the chat preference helper; other rows pass the group id.
     * After the chat starts, the conversation is marked read and event 278 is posted.
     */
    private int getStates(int user_id, String substring, ChatMessageListBean model) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ATTESTATION_MESSAGE_USER)
                .addParam("user_id", user_id)
                .post()
                .build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StateBean stateBean = JSONUtils.jsonString2Bean(data, StateBean.class);
                int status = stateBean.getStatus();
                ReferHealthBean beans = new ReferHealthBean();
                beans.setAvatar(NetUrlUtils.createPhotoUrl(model.getAvatar()));
                // The full conversation id is also used below to find the conversation to mark as
                // read.
                beans.setEchat_id(model.getId());
                Log.i("tag", model.getId() + "");
                beans.setId(substring);
                beans.setRealname(model.getName());
                beans.setNickname(model.getName());
                PreferenceProvider provider = new PreferenceProvider(mContext);
                // The chat type is set to 1 before the row type is checked, so group rows get it
                // too.
                provider.setChatType(1);
                Intent intent = new Intent(mContext, EmChatActivity.class);
                intent.putExtra("data_key", beans);

                if (model.getChat_type() == 1) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
                    editor.putInt("isFriend", state);
                    editor.putString("friend_Id", model.getId());
                    // commit writes synchronously, so the stored values are on disk before the
                    // chat activity starts.
                    editor.commit();
                    intent.putExtra("type", 3);
                    intent.putExtra("friendId", model.getId());
                    // The status from this reply travels in the Intent.
                    intent.putExtra("states", status);
                    priPreferencesUtils.setChatOppositeHeadUrl(beans.getAvatar());
                    priPreferencesUtils.setChatOppositeName(beans.getNickname());
                } else {
                    intent.putExtra("type", 4);
                    beans.setGroup_id(model.getGroup_id());
                }
                startActivity(intent);
                // Once the user comes back, onResume rebuilds the list and the unread count reads
                // zero.
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(beans.getEchat_id());
                if (conversation != null) {
                    //设置此会话的所有消息全部为已读
                    conversation.markAllMessagesAsRead();
                }
                EventBusUtils.post(new EventMessage<>(278));
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

        });

        // The chat opens from the callback; both callers ignore this return value.
        return states;
    }

}
