package com.ixvera.chebake.ui.message;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.UserInfoDetailBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.message.activity.CarClubActivity;
import com.ixvera.chebake.ui.message.activity.CommentActivity;
import com.ixvera.chebake.ui.message.activity.GroupChatActivity;
import com.ixvera.chebake.ui.message.activity.PraiseActivity;
import com.ixvera.chebake.ui.message.activity.PrivateLetterActivity;
import com.ixvera.chebake.ui.message.fragment.CharListFragment;
import com.ixvera.chebake.ui.mine.activity.AttentionActivity;
import com.ixvera.chebake.ui.mine.activity.MyFriendActivity;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.commoncore.utils.JSONUtils;

import java.io.IOException;

import butterknife.BindView;
import okhttp3.Call;

/**
 * Messages tab: entries to group chat creation, friends, follows, fans, private letters, group
 * chats, comments and likes received, system messages and verification messages, above the chat
 * list (CharListFragment, in fl_message). The friend, follow and fan counters come from the user's
 * profile, the two chat counters from the unread messages of the local chat conversations; they and
 * the chat list are read again each time the tab is shown.
 */
public class ServiceFragment extends LazyBaseFragments {

    @BindView(R.id.btn_information_sponsorChat)
    Button btnInformationSponsorChat;
    @BindView(R.id.llyt_information_myFriend)
    LinearLayout llytInformationMyFriend;
    @BindView(R.id.llyt_information_myAttention)
    LinearLayout llytInformationMyAttention;
    @BindView(R.id.llyt_information_myFans)
    LinearLayout llytInformationMyFans;
    @BindView(R.id.llyt_information_privateLetter)
    RelativeLayout llytInformationPrivateLetter;
    @BindView(R.id.llyt_information_carClub)
    RelativeLayout llytInformationCarClub;
    @BindView(R.id.llyt_information_comment)
    RelativeLayout llytInformationComment;
    @BindView(R.id.llyt_information_praise)
    RelativeLayout llytInformationPraise;
    @BindView(R.id.tv_count_myFriend)
    TextView tvCountMyFriend;
    @BindView(R.id.tv_count_myAttention)
    TextView tvCountMyAttention;
    @BindView(R.id.tv_count_myFans)
    TextView tvCountMyFans;
    @BindView(R.id.fl_message)
    FrameLayout flMessage;
    @BindView(R.id.llyt_message)
    RelativeLayout llytMessage;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_private_message_num)
    TextView tvPrivateMessageNum;
    @BindView(R.id.tv_chat_message_num)
    TextView tvChatMessageNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.tv_check_count)
    TextView tvCheckCount;
    private final CharListFragment charListFragment = new CharListFragment();

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_service, null);
        return mRootView;
    }

    @Override
    public void initView() {
        getChildFragmentManager().beginTransaction().replace(R.id.fl_message, charListFragment).commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        showCounts();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showCounts();
        }
    }

    private void showCounts() {
        charListFragment.getCharList();
        if (!UserUtils.isLogin(mContext)) {
            tvCountMyFriend.setText("0");
            tvCountMyAttention.setText("0");
            tvCountMyFans.setText("0");
            showUnread(tvPrivateMessageNum, 0);
            showUnread(tvChatMessageNum, 0);
            return;
        }
        int privateUnread = 0;
        int groupUnread = 0;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                privateUnread += conversation.getUnreadMsgCount();
            } else {
                groupUnread += conversation.getUnreadMsgCount();
            }
        }
        showUnread(tvPrivateMessageNum, privateUnread);
        showUnread(tvChatMessageNum, groupUnread);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_USER_INFO)
                .addParam("user_id", UserUtils.getUserInfo(mContext).getUserinfo().getId() + "")
                .post().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                UserInfoDetailBean bean = JSONUtils.jsonString2Bean(json, UserInfoDetailBean.class);
                tvCountMyFriend.setText("" + bean.getFriend_number());
                tvCountMyAttention.setText("" + bean.getAttention_number());
                tvCountMyFans.setText("" + bean.getFan_number());
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    private void showUnread(TextView view, int count) {
        view.setText("" + count);
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        if (!UserUtils.isLogin(mContext)) {
            LoginCheckUtils.showLoginDialog(mContext, true);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_information_sponsorChat://发起群聊
                startActivity(new Intent(mContext, GroupChatActivity.class));
                break;
            case R.id.llyt_information_myFriend://我的好友
                startActivity(new Intent(mContext, MyFriendActivity.class));
                break;
            case R.id.llyt_information_myAttention://我的关注
                startAttention(1);
                break;
            case R.id.llyt_information_myFans://我的粉丝
                startAttention(2);
                break;
            case R.id.llyt_information_privateLetter://私信
                startActivity(new Intent(mContext, PrivateLetterActivity.class));
                break;
            case R.id.llyt_information_carClub://群聊
                startActivity(new Intent(mContext, CarClubActivity.class));
                break;
            case R.id.llyt_information_comment://评论
                startActivity(new Intent(mContext, CommentActivity.class));
                break;
            case R.id.llyt_information_praise://点赞
                startActivity(new Intent(mContext, PraiseActivity.class));
                break;
            case R.id.llyt_message://系统消息
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
            case R.id.llyt_check_message://验证消息
                startActivity(new Intent(mContext, MessageCheckActivity.class));
                break;
        }
    }

    private void startAttention(int type) {
        Intent intent = new Intent(mContext, AttentionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("AttentionNumber", tvCountMyAttention.getText().toString());
        intent.putExtra("FanNumber", tvCountMyFans.getText().toString());
        startActivity(intent);
    }
}
