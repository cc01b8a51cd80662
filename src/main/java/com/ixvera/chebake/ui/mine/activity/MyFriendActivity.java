/*
 * Shows the logged-in user's friends in a paged, pull-to-refresh list that can be filtered by a
 * nickname typed into the search box, and opens a chat with a tapped friend. initData checks login
 * first and, only when the user is logged in, sets up the adapter and the search and refresh
 * listeners. Every list load goes through getFriendDatas, which posts the page number and keyword
 * and then either replaces the rows (first page) or appends them. mPage and mKeyWords are shared
 * by refresh, load-more, search and onResume, so each reload reuses the last submitted keyword.
 * Tapping a row asks the server whether messaging is allowed; getStates then fetches the friend's
 * profile, stores chat details in preferences and starts the chat screen.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.chebake.R;
import com.ixvera.chebake.activity.EmChatActivity;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.adapter.MyFriendsListAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.MyFriendBean;
import com.ixvera.chebake.bean.PrivateMessageBean;
import com.ixvera.chebake.bean.ReferHealthBean;
import com.ixvera.chebake.bean.SingleBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.PreferenceProvider;
import com.hyphenate.easeui.utils.EasePreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyFriendActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.btn_myFriend_addFriend)
    Button btnMyFriendAddFriend;
    @BindView(R.id.et_myFriend_searchUser)
    EditText etMyFriendSearchUser;
    @BindView(R.id.rlv_friends)
    RecyclerView rlv_friends;
    @BindView(R.id.smart_friends)
    SmartRefreshLayout smart_friends;
    @BindView(R.id.no_data)
    LinearLayout noData;

    /**
     * Current page number. It starts at CommonConfig.PAGE_INIT, goes up through addPage on
     * load-more and is reset on refresh, search and resume. isInitPage compares against it to
     * choose between replacing and appending the rows.
     */
    private int mPage = CommonConfig.PAGE_INIT;

    /**
     * Last submitted search text, sent as user_nickname with every list request. It is null until
     * the search box fires an editor action.
     */
    private String mKeyWords;

    private int states;
    /**
     * Rows loaded so far, kept alongside the adapter's own list. A first-page reply clears it;
     * later pages add to it.
     */
    private ArrayList<MyFriendBean.DataBean> list = new ArrayList<>();

    private MyFriendsListAdapter myFriendsListAdapter;
    /**
     * Created in initData after the login check. getStates stores the chat partner's avatar and
     * name through it before opening the chat.
     */
    private EasePreferencesUtils priPreferencesUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_friend;
    }

    @Override
    protected void initData() {
        initTitle("我的好友");
        boolean userIsLogin = LoginCheckUtils.checkUserIsLogin(mContext);
        // Returning here leaves myFriendsListAdapter null, so onResume skips its reload for a
        // logged-out user.
        if (!userIsLogin) {
            LoginCheckUtils.showLoginDialog(mContext, true);
            return;
        }
        priPreferencesUtils = new EasePreferencesUtils(mContext);
        initRlv();
        initSearchEvent();
        //刷新/加载更多
        smart_friends.setOnRefreshListener(refreshLayout -> {
            resetPage();
            getFriendDatas(mPage, 0, 0, 0, 0, mKeyWords);
        });
        smart_friends.setOnLoadMoreListener(refreshLayout -> {
            addPage();
            getFriendDatas(mPage, 0, 0, 0, 0, mKeyWords);
        });
    }

    /**
     * 获取好友列表
     */
    private void initRlv() {
        // The reply handler uses myFriendsListAdapter, which is assigned a few lines below, so
        // this call relies on the reply arriving after initRlv has returned.
        getFriendDatas(mPage, 0, 0, 0, 0, mKeyWords);
        rlv_friends.setLayoutManager(new LinearLayoutManager(mContext));
        myFriendsListAdapter = new MyFriendsListAdapter(mContext);
        rlv_friends.setAdapter(myFriendsListAdapter);
        // Tapping the avatar opens the profile screen, passing the friend's id under the extra key
        // "id".
        myFriendsListAdapter.setOnHeadImgClickListener(new MyFriendsListAdapter.OnHeadImgClickListener() {
            @Override
            public void OnClick(MyFriendBean.DataBean dataBean) {
                Intent intent = new Intent(mContext, ParticularsActivity.class);
                intent.putExtra("id", dataBean.getId());
                startActivity(intent);
            }
        });
        myFriendsListAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<MyFriendBean.DataBean>() {
            @Override
            public void onItemClick(View view, int position, final MyFriendBean.DataBean data) {
                String s = new String();
                // A row tap first posts the friend's id to PRIVATE_MESSAGE and acts on the reply's
                // status. 0 shows the server's message. 1 and 2 both open the chat through
                // getStates, but 1 first refuses when the id equals the logged-in user's own id
                // (parsed with Integer.valueOf). 3 and 4 tell the user that only followers, or
                // only mutual followers, may send messages.
                final int id = data.getId();
                String user_id = String.valueOf(id);
                //获取发送消息的状态
                BaseOkHttpClient.newBuilder().url(NetUrlUtils.PRIVATE_MESSAGE)
                        .addParam("to_user_id", user_id)
                        .post().build().enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String extra) {
                        PrivateMessageBean messageBean = JSONUtils.jsonString2Bean(data, PrivateMessageBean.class);
                        int status = messageBean.getStatus();
                        if (status == 0) {
                            //无权不能给人发消息
                            ToastUtils.show(mContext, messageBean.getMessage());
                        } else if (status == 1) {
                            //跳转环信聊天页面
                            //先判断是不是自己
                            if (id == Integer.valueOf(UserUtils.getUserInfo(mContext).getUserinfo().getId())) {
                                ToastUtils.show(mContext, "无法给自己发送消息");
                                return;
                            }
                            getStates(id, data);
                        } else if (status == 2) {
                            //跳转环信聊天页面
                            getStates(id, data);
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

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position, MyFriendBean.DataBean data) {

            }
        });
    }

    /**
     * 搜索好友
     */
    private void initSearchEvent() {
        etMyFriendSearchUser.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs for any editor action. Only IME_ACTION_SEARCH closes the keyboard, but the
                // keyword is read and a first-page reload is sent in every case.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ScreenUtils.closeKeybord(etMyFriendSearchUser, mContext);
                }
                // An empty box gives an empty string, which is still sent as user_nickname.
                mKeyWords = etMyFriendSearchUser.getText().toString();
                // Resets to the first page so the filtered reply replaces the old rows.
                resetPage();
                getFriendDatas(mPage, 0, 0, 0, 0, mKeyWords);
                // Returning false lets the editor's default handling of the action run as well.
                return false;
            }
        });
    }

    /**
     * Posts page and user_nickname to FRIENDS_LIST without a loading dialog. The reply's data
     * array is merged into the list according to isInitPage, and the matching refresh or load-more
     * indicator is stopped.
     */
    private void getFriendDatas(int page, int province_id, int city_id, int type_id, int sort_type, String keyWords) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.FRIENDS_LIST)
                .addParam("page", page)

                .addParam("user_nickname", keyWords)
                .post().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String extra) {
                if (data != null) {
                    List<MyFriendBean.DataBean> data1 = JSONUtils.jsonString2Bean(data, MyFriendBean.class).getData();
                    // Reads mPage when the reply arrives, not the page argument that was sent.
                    if (isInitPage()) {
                        // The adapter is emptied before the result is checked, so an empty first
                        // page (for example a keyword that matches nobody) leaves no rows, only
                        // the noData view.
                        myFriendsListAdapter.clear();
                        myFriendsListAdapter.notifyDataSetChanged();
                        if (list != null && list.size() > 0) {
                            list.clear();
                        }
                        if (data1 != null && data1.size() != 0) {
                            noData.setVisibility(View.GONE);
                            list.addAll(data1);
                            myFriendsListAdapter.clear();
                            myFriendsListAdapter.appendToList(list);
                            myFriendsListAdapter.notifyDataSetChanged();
                            smart_friends.finishRefresh();
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            smart_friends.finishRefresh();
                        }
                    } else {
                        // Later pages only append. An empty later page marks the footer as having
                        // no more data and leaves mPage where addPage put it, e.g. still 3 after
                        // an empty page 3.
                        if (data1 != null && data1.size() > 0) {
                            noData.setVisibility(View.GONE);
                            list.addAll(data1);
                            myFriendsListAdapter.appendToList(data1);
                            myFriendsListAdapter.notifyDataSetChanged();
                            smart_friends.finishLoadMore();
                        } else {
                            smart_friends.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                onListRequestFailed(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                onListRequestFailed("网络请求失败");
            }
        });
    }

    /**
     * Shared by onError and onFailure. It undoes the page that load-more added, so a failed load
     * of page 3 leaves mPage at 2 and the next load-more asks for page 3 again. Both indicators
     * are stopped because either one may be running.
     */
    private void onListRequestFailed(String msg) {
        if (!isInitPage()) {
            mPage--;
        }
        smart_friends.finishRefresh();
        smart_friends.finishLoadMore();
        ToastUtils.show(mContext, msg);
    }

    /*判断是否为初始页*/
    public boolean isInitPage() {
        // True only at PAGE_INIT. It decides replace versus append in getFriendDatas and whether
        // onListRequestFailed rolls the page back.
        if (mPage == CommonConfig.PAGE_INIT) {
            return true;
        } else {
            return false;
        }
    }

    /*重置页码*/
    public void resetPage() {
        mPage = CommonConfig.PAGE_INIT;
    }

    /*加页*/
    public void addPage() {
        mPage++;
    }
    /**
     * Reloads from the first page each time the screen returns, replacing the shown rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The adapter is still unset when initData returned early for a logged-out user.
        if (myFriendsListAdapter == null) {
            return;
        }
        resetPage();
        getFriendDatas(mPage, 0, 0, 0, 0, mKeyWords);
    }

    @OnClick({R.id.btn_myFriend_addFriend, R.id.et_myFriend_searchUser})
    public void onViewClicked(View view) {
        // The search box is bound here too, but only the add-friend button opens a screen; a click
        // on the search box does nothing.
        if (view.getId() == R.id.btn_myFriend_addFriend) {
            Intent intent = new Intent(this, AddFriendActivity.class);
            startActivity(intent);
        }
    }
    /**
     * Fetches the profile for id from SINGLE_CORE and uses the first element of the reply. The
     * chat id is the user id with the prefix "car_", e.g. id 42 becomes car_42. The same string
     * goes into preferences, the intent's friendId and the conversation lookup.
     */
    private void getStates(int id, String data){
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SINGLE_CORE)
                .addParam("ids", id)
                .post().build().enqueue(this.mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String extra) {
                SingleBean o = (SingleBean) JSONUtils.jsonString2Beans(data, SingleBean.class).get(0);
                int id = o.getId();
                String head_img = o.getHead_img();
                String user_nickname = o.getUser_nickname();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
                //保存当前聊天是在好友状态
                editor.putInt("isFriend", 1);
                //保存好友id
                editor.putString("friend_Id", "car_" + id);
                // commit() writes synchronously, so isFriend and friend_Id are saved before the
                // chat screen is started below.
                editor.commit();
                //跳转环信聊天页面
                final ReferHealthBean referHealthBean = new ReferHealthBean();
                referHealthBean.setAvatar(NetUrlUtils.createPhotoUrl(o.getHead_img()));
                referHealthBean.setEchat_id("car_" + o.getId());
                Log.i("tag", o.getId() + "");
                referHealthBean.setId(id + "");
                referHealthBean.setRealname(o.getUser_nickname());
                referHealthBean.setNickname(o.getUser_nickname());
                PreferenceProvider preferenceProvider = new PreferenceProvider(mContext);
                preferenceProvider.setChatType(1);
                Intent intent = new Intent(mContext, EmChatActivity.class);
                intent.putExtra("data_key", referHealthBean);
                intent.putExtra("type", 3);
                intent.putExtra("friendId", "car_" + id);
                intent.putExtra("states", 1);

                // The partner's avatar URL and nickname are stored before startActivity is called.
                priPreferencesUtils.setChatOppositeHeadUrl(referHealthBean.getAvatar());
                priPreferencesUtils.setChatOppositeName(referHealthBean.getNickname());
                startActivity(intent);
                // Clears the unread state of the conversation with this chat id. getConversation
                // may return null when no such conversation exists, hence the check.
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(referHealthBean.getEchat_id());
                if (conversation != null) {
                    conversation.markAllMessagesAsRead();
                }

            }

            @Override
            public void onError(int code, String msg) {
                // Errors and failures of this request are only logged with the tag
                // MyFriendsActivity; the user sees no toast.
                Log.i("MyFriendsActivity" , code + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("MyFriendsActivity" , e.getLocalizedMessage());
            }
        });
    }
}
