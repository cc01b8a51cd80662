package com.ixvera.chebake.ui.message.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.chebake.R;
import com.ixvera.chebake.activity.EmChatActivity;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.adapter.ChatMessageListAdapter;
import com.ixvera.chebake.adapter.FlockAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.ChatMessageListBean;
import com.ixvera.chebake.bean.FlockBean;
import com.ixvera.chebake.bean.GroupMessageBean;
import com.ixvera.chebake.bean.ReferHealthBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.chebake.widget.PreferenceProvider;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.video.EaseChatHelper;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.config.EventMessage;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EasePreferencesUtils;
import com.hyphenate.easeui.utils.EventBusUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CarClubActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rcl_carClub)
    RecyclerView rclCarClub;
    private LinearLayoutManager linearLayoutManager;

    private ChatMessageListAdapter mChatMessageListAdapter;
    private EasePreferencesUtils priPreferencesUtils;
    private int mPage = CommonConfig.PAGE_INIT;
    private static final int MSG_REFRESH_1 = 1;
    private static final int MSG_REFRESH = 2;
    private List<ChatMessageListBean> mListBeans = new ArrayList<>();
    private List<ChatMessageListBean> mGroupListBeans = new ArrayList<>();
    private List<ChatMessageListBean> mFriendListBeans = new ArrayList<>();
    private int number;
    private boolean isFriendFinish = false, isGroupFinish = false;
    private FlockAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_club;
    }

    @Override
    protected void initData() {
        initTitle("群聊");
        adapter = new FlockAdapter(mContext);
        if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
            LoginCheckUtils.showLoginDialog(mContext, true);
        } else {
            linearLayoutManager = new LinearLayoutManager(this);
            rclCarClub.setLayoutManager(linearLayoutManager);
            initRecyclerView();
            //监听是否有新的会话生成和有新消息
            setEMMessageListener();
            getMessageList();
            getGroupDate();
        }
    }

    private void getGroupDate() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CAR_CLUB_LIST)
                .addParam("type", 10)
                .post().
                build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (!data.isEmpty()) {
                    adapter.clear();
                    List<FlockBean> list = JSONUtils.jsonString2Beans(data, FlockBean.class);
                    adapter.setList(mGroupListBeans);
                    Log.i("tag", mGroupListBeans.size() + "群组");
                    rclCarClub.setAdapter(adapter);
                    adapter.appendToList(list);
                    adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<FlockBean>() {
                        @Override
                        public void onItemClick(View view, int position, FlockBean baseBean) {
                            TextView tvChatMessageNum = view.findViewById(R.id.tv_chat_message_num);
                            tvChatMessageNum.setVisibility(View.GONE);

                            ReferHealthBean bean = new ReferHealthBean();
                            bean.setAvatar(" ");
                            bean.setEchat_id(baseBean.getGroup_im_id());
                            bean.setId(baseBean.getId() + "");
                            bean.setRealname(baseBean.getName());
                            bean.setNickname(baseBean.getName());
                            bean.setGroup_id(baseBean.getId() + "");
                            bean.setGroup_id(baseBean.getGroup_im_id());
                            PreferenceProvider preferenceProvider = new PreferenceProvider(mContext);
                            preferenceProvider.setChatType(2);
                            Intent intent = new Intent(mContext, EmChatActivity.class);
                            intent.putExtra("data_key", bean);
                            intent.putExtra("type", 4);
                            intent.putExtra("id", baseBean.getId());
                            intent.putExtra("collection", baseBean.getIs_collection());
                            startActivity(intent);
                            EventBusUtils.post(new EventMessage(278));
                        }

                        @Override
                        public void onItemLongClick(View view, int position, FlockBean baseBean) {

                        }
                    });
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

    private void initRecyclerView() {
        mChatMessageListAdapter = new ChatMessageListAdapter(mContext);
    }

    /**
     * 监听是否有新的会话生成和有新消息
     */
    public void setEMMessageListener() {
        EMMessageListener msgListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                //收到消息
                Log.d("----msg----0", messages.size() + "----");
                for (EMMessage msg : messages) {
                    String conferenceId = msg.getStringAttribute("conferenceId", "");
                    Log.d("----msg----1", conferenceId + "----");
                    //会议邀请：取出会议密码和扩展信息后进入会议
                    if (!TextUtils.isEmpty(conferenceId)) {
                        String password = msg.getStringAttribute("password", "");
                        String ext = msg.getStringAttribute("msg_extension", "");
                        EaseChatHelper.getInstance().goConference(conferenceId, password, ext);
                    } else {
                        Log.d("----msg----2", adapter.getList().size() + "----");

                        for (int i = 0; i < adapter.list.size(); i++) {
                            String id = adapter.list.get(i).getId();
                            Log.d("----msg----3", adapter.list.get(i).getName() + ":" + adapter.list.get(0).getMessage_num() + ":" + msg.conversationId() + ":" + id);
                            if (id.equals(msg.conversationId())) {
                                String message = EaseCommonUtils.getMessageDigest(msg, mContext);
                                adapter.list.get(i).setContent(message);
                                // 获取新消息的数量
                                int messageCount = adapter.list.get(i).getMessage_num();
                                int number = messageCount + 1;
                                adapter.list.get(i).setMessage_num(number);
                                Message msgs = handler.obtainMessage();
                                msgs.obj = i;
                                msgs.what = MSG_REFRESH;
                                handler.sendMessage(msgs);
                            }

                        }
                    }
                }
            }


            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                //收到透传消息
                LogUtils.e("TAG", "onCmdMessageReceived----" + messages.get(messages.size() - 1).getBody().toString());
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                //收到已读回执
                LogUtils.e("TAG", "onMessageRead----" + messages.get(messages.size() - 1).getBody().toString());

            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {
                //收到已送达回执
                LogUtils.e("TAG", "onMessageDelivered----" + messages.get(messages.size() - 1).getBody().toString());
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                //消息被撤回
                LogUtils.e("TAG", "onMessageRecalled----" + messages.get(messages.size() - 1).getBody().toString());
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                //消息状态变动
                LogUtils.e("TAG", "onMessageChanged----" + message.getBody().toString());
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }


    public void getMessageList() {

        //读取消息列表时，先清除旧数据，否则会造成item重复
        if (mListBeans.size() > 0) {
            mListBeans.clear();
        }
        if (mGroupListBeans.size() > 0) {
            mGroupListBeans.clear();
        }
        if (mFriendListBeans.size() > 0) {
            mFriendListBeans.clear();
        }
        //获取所有会话
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();

        synchronized (conversations) {

            for (EMConversation conversation : conversations.values()) {

                EMMessage lastMessage = conversation.getLastMessage();
                if (lastMessage == null) continue;
                //只保留有消息的群聊会话
                if (lastMessage.getChatType() == EMMessage.ChatType.GroupChat&&conversation.getAllMessages().size()!=0) {
                } else {
                    continue;
                }


                if (lastMessage.ext().containsKey("em_delete_id") && lastMessage.ext().containsKey("em_ignore_notification")) {
                    continue; //同时带有删除标记和忽略通知标记的消息不显示在会话列表中
                } else {
                    if (lastMessage == null) return;
                    Log.i("tag", "没有停止");
                }
                if (lastMessage.getChatType() == EMMessage.ChatType.Chat) {
                    if (lastMessage.getBody().toString().contains("快来加入会议")) { //删除会议邀请消息
                        conversation.removeMessage(lastMessage.getMsgId());
                        EaseDingMessageHelper.get().delete(lastMessage);
                        return;
                    }
                } else if (lastMessage.getChatType() == EMMessage.ChatType.GroupChat) {
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(lastMessage.conversationId());

                    if (group != null && StringUtils.isEmpty(group.getGroupName())) {
                        //群组名称为空 不显示
                        return;
                    }
                }

                sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
            }
        }


        try {
            //按最后一条消息的时间倒序排列
            Collections.sort(sortList, new Comparator<Pair<Long, EMConversation>>() {

                @Override
                public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {
                    if (con1.first.equals(con2.first)) {
                        return 0;
                    } else if (con2.first > con1.first) {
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
        for (int i = 0; i < list.size(); i++) {
            String userNameId = list.get(i).conversationId();

            ChatMessageListBean bean2 = new ChatMessageListBean();
            EMMessage msg = list.get(i).getLastMessage();
            bean2.setMessage_num(list.get(i).getUnreadMsgCount());
            EMMessage.Type type = msg.getType();
            bean2.setMessage_type(type);
            if (type == EMMessage.Type.TXT) {
                String message = EaseCommonUtils.getMessageDigest(msg, mContext);
                bean2.setContent(message);
            }
            String userNickname = msg.getUserName();
            long timeStamp = msg.getMsgTime();
            bean2.setId(userNameId);
            bean2.setConversation(list.get(i));
            bean2.setTime(timeStamp);

            if (msg.getChatType() == EMMessage.ChatType.Chat) {
                bean2.setChat_type(1);
                bean2.setName(userNickname);
            } else if (msg.getChatType() == EMMessage.ChatType.GroupChat) {
                bean2.setChat_type(2);
                bean2.setName(userNickname);
                bean2.setGroup_id(list.get(i).getLastMessage().conversationId());
            }
            //TODO 信息过滤
            if (bean2.getChat_type() == 1) {
                if (bean2.getId().length() > 2) {
                    mListBeans.add(bean2);
                }
            } else {
                mListBeans.add(bean2);
            }
        }
        mChatMessageListAdapter.clear();
        for (int i = 0; i < mListBeans.size(); i++) {
            if (mListBeans.get(i).getChat_type() == 1) {
                mFriendListBeans.add(mListBeans.get(i));
            } else {
                mGroupListBeans.add(mListBeans.get(i));
            }
        }
        if (mFriendListBeans.size() > 0) {
            for (int i = 0; i < mFriendListBeans.size(); i++) {
            }
        } else {
            isFriendFinish = true;
        }
        if (mGroupListBeans.size() > 0) {
            for (int i = 0; i < mGroupListBeans.size(); i++) {
            }
        } else {
            isGroupFinish = true;

        }
    }

    private void getGroupInfoData(String id, int i, ChatMessageListBean chatMessageListBean) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GETDATEDETAIL).addParam("group_id", id)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<GroupMessageBean> messageBeans = JSONUtils.jsonString2Beans(data, GroupMessageBean.class);
                        for (int j = 0; j < messageBeans.size(); j++) {
                            String headImg = messageBeans.get(j).getHead_img();
                            String userNickname = messageBeans.get(j).getUser_nickname();
                            String id = messageBeans.get(j).getId();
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

    @Override
    protected void onPause() {
        super.onPause();
        getMessageList();
        setEMMessageListener();
        getGroupDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMessageList();
        setEMMessageListener();
        getGroupDate();
    }


    protected Handler handler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_REFRESH_1:
                    int size = mListBeans.size();
                    mChatMessageListAdapter.refreshList(mGroupListBeans);
                    isFriendFinish = false;
                    isGroupFinish = false;

                    break;
                case MSG_REFRESH:
                    int obj = (int) message.obj;
                    mChatMessageListAdapter.notifyItemChanged(obj);
                    getMessageList();
                    setEMMessageListener();
                    getGroupDate();
                    break;
            }
        }
    };

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
    }
}
