/*
 * Robolectric tests of the Messages tab that set up users, friendships, follows, groups and coins
 * through callAs and backend. Each test starts from a freshly logged-in user, walks the screens
 * with open, click and next, and asserts shown text, toasts and started activities. Most tests
 * then read state back through callAs, so a pass means the screen action reached the backend. The
 * helpers below hold the shared routes, all starting from tab 3. They also include at, which waits
 * until a list's request has filled the wanted row.
 */
package com.ixvera.chebake;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.chebake.activity.EmChatActivity;
import com.ixvera.chebake.ui.MainActivity;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.chebake.ui.message.activity.CarClubActivity;
import com.ixvera.chebake.ui.message.activity.GroupChatActivity;
import com.ixvera.chebake.ui.message.activity.GroupInvitationActivity;
import com.ixvera.chebake.ui.message.activity.GroupManageActivity;
import com.ixvera.chebake.ui.message.activity.GroupMemberActivity;
import com.ixvera.chebake.ui.message.activity.GroupNameActivity;
import com.ixvera.chebake.ui.message.activity.PrivateLetterActivity;
import com.ixvera.chebake.ui.mine.activity.MyFriendActivity;
import com.ixvera.chebake.ui.mine.activity.RechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat and groups (jobs H1–H11) from the Messages tab: private chats with the permission check,
 * the conversation lists, group chats (create, info, invite, collect, join requests) and gifts.
 */
public class ChatJobsTest extends JobTestBase {

    /**
     * Request identifiers handed to callAs. The code uses them only as opaque keys, each named for
     * the request it makes.
     */
    static final String ATTENTION = "5d7e38b5e7e31", ADD_FRIEND = "5e4e494d1b734", GROUP_EXAMINE = "5e4ea8ed2c341",
            SETPRIVACY = "5ecf353f5f784", CREATE_FLOCK = "5e4b901d1f533", CAR_CLUB_LIST = "5e4e9c8aad28a",
            GROUP_MEMBER_LIST = "5ed868212703d", GROUP_DETAIL = "5e5771fb19658", GROUP_ADD_MEMBER = "5e4eb8e734f96",
            COLLECT_GROUP_LIST = "5ec8f1ee0c07f", GIFT = "5f7be8379f29a", MONEY_MESSAGE = "5f72df70afafb";

    @Test
    public void h1_chatWithAFriendOpensFromTheFriendList() {
        User me = loginAsNewUser();
        User friend = newUser();
        befriend(me, friend);
        EmChatActivity chat = chatWithFirstFriend();
        // The chat title is the friend's name as nickname builds it from the mobile number.
        assertEquals(nickname(friend), text(chat.getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void h1_theReceiversMessageRuleDecidesWhetherTheChatOpens() {
        User me = loginAsNewUser();
        User friend = newUser();
        befriend(me, friend);
        // The friend changes a privacy setting with these values. The toast below shows the rule
        // this turns on: only people who follow each other may send messages.
        callAs(friend, SETPRIVACY, "privacy_type", "1", "type", "4");
        MyFriendActivity friends = open(R.id.llyt_information_myFriend, MyFriendActivity.class);
        // The row's rl_item area is what opens a chat; the same view is tapped again after the
        // follows.
        View row = at(friends.findViewById(R.id.rlv_friends), 0).itemView.findViewById(R.id.rl_item);
        click(row);
        assertEquals("和我互相关注的人才可以给我发消息", latestToast());
        // The refused tap must not start any screen.
        assertNull(shadowOf(friends).getNextStartedActivity());

        // Once the two follow each other, the same row opens the chat.
        followEachOther(me, friend);
        click(row);
        next(friends, EmChatActivity.class);
    }

    @Test
    public void h2_sentTextsShowInThePrivateLetterListUnderTheFriendsNames() {
        User me = loginAsNewUser();
        befriend(me, newUser());
        befriend(me, newUser());
        EmChatActivity firstChat = chatWithFriend(0);
        send(firstChat, "胎压正常吗？");
        EmChatActivity secondChat = chatWithFriend(1);
        // Sent after the first chat, so this is the newer conversation.
        send(secondChat, "周末去跑山");
        PrivateLetterActivity letters = open(R.id.llyt_information_privateLetter, PrivateLetterActivity.class);
        RecyclerView list = letters.findViewById(R.id.rcl_letter);
        View row = at(list, 0).itemView;
        // The private letter list puts the newest conversation first, with its last text as the
        // preview.
        assertEquals(title(secondChat), text(row, R.id.tv_message_name));
        assertEquals("周末去跑山", text(row, R.id.tv_message_content));
        assertEquals(title(firstChat), text(at(list, 1).itemView, R.id.tv_message_name));

        click(row);
        // Opening a row leads back to the chat with that same person.
        assertEquals(title(secondChat), title(next(letters, EmChatActivity.class)));
    }

    @Test
    public void h12_theMessagesTabListsMyConversationsNewestFirstAndOneOpens() {
        User me = loginAsNewUser();
        befriend(me, newUser());
        befriend(me, newUser());
        EmChatActivity firstChat = chatWithFriend(0);
        send(firstChat, "在吗");
        MainActivity main = launchTab(3);
        // The Messages fragment is found by its tag "3".
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("3").getView().findViewById(R.id.rcl_char_list);
        // The list fills from a request, so the test polls rather than reading it at once.
        waitUntil("the first conversation", () -> list.getAdapter().getItemCount() == 1);

        EmChatActivity secondChat = chatWithFriend(1);
        send(secondChat, "到家了吗");
        // Leaving tab 3 and returning is the step this test takes before expecting the second
        // conversation in the list.
        main.selectTab(0);
        main.selectTab(3);
        waitUntil("both conversations", () -> list.getAdapter().getItemCount() == 2);
        View newest = at(list, 0).itemView;
        assertEquals(title(secondChat), text(newest, R.id.tv_message_name));
        assertEquals("到家了吗", text(newest, R.id.tv_message_content));
        assertEquals(title(firstChat), text(at(list, 1).itemView, R.id.tv_message_name));

        // Tapping the newest row opens the chat with that person.
        click(newest);
        assertEquals(title(secondChat), title(next(main, EmChatActivity.class)));
    }

    @Test
    public void h3_myGroupChatsListAndOneOpens() {
        User me = loginAsNewUser();
        User owner = newUser();
        // owner creates the group with me as the only other member.
        int group = createGroup(owner, me);
        CarClubActivity groups = open(R.id.llyt_information_carClub, CarClubActivity.class);
        View row = at(groups.findViewById(R.id.rcl_carClub), 0).itemView;
        // The expected group name is the members' nicknames joined by 、, owner first.
        String name = nickname(owner) + "、" + nickname(me);
        assertEquals(name, text(row, R.id.tv_message_name));
        // The row shows 群号： followed by the group id that createGroup returned.
        assertEquals("群号：" + group, text(row, R.id.tv_message_id));

        click(row);
        EmChatActivity chat = next(groups, EmChatActivity.class);
        assertEquals(name, text(chat.getWindow().getDecorView(), R.id.title));
        send(chat, "大家好");
        assertEquals("大家好", text(chatRow(chat, 0), R.id.tv_chatcontent));
        // The group list is opened again to see the sent text as its preview.
        groups = open(R.id.llyt_information_carClub, CarClubActivity.class);
        assertEquals("大家好", text(at(groups.findViewById(R.id.rcl_carClub), 0).itemView, R.id.tv_message_content));
    }

    @Test
    public void h4_aGroupIsCreatedFromMutualFollows() {
        User me = loginAsNewUser();
        User a = newUser();
        User b = newUser();
        followEachOther(me, a);
        followEachOther(me, b);
        GroupChatActivity create = open(R.id.btn_information_sponsorChat, GroupChatActivity.class);
        RecyclerView people = create.findViewById(R.id.rcl_groupChat);
        // Both mutual follows are ticked; the list offers exactly these two, as the next assertion
        // checks.
        click(at(people, 0).itemView.findViewById(R.id.cb_select));
        click(at(people, 1).itemView.findViewById(R.id.cb_select));
        assertEquals(2, people.getAdapter().getItemCount());
        click(create, R.id.btn_groupChat_confirm);
        // Confirming closes the create screen; the group is then read from the backend.
        assertTrue(create.isFinishing());

        // CAR_CLUB_LIST with type 10 returns this user's groups, and the new one is expected at
        // index 0 since there is no other.
        int group = callAs(me, CAR_CLUB_LIST, "type", "10").getJSONArray("data").getJSONObject(0).getIntValue("id");
        JSONArray members = callAs(me, GROUP_MEMBER_LIST, "group_id", "" + group).getJSONArray("data");
        // The creator comes first, then the picked people in list order.
        assertEquals(List.of(nickname(me), nickname(a), nickname(b)), nicknames(members));
    }

    @Test
    public void h5_aSentTextShowsAndIsCopiedAndDeleted() {
        User me = loginAsNewUser();
        befriend(me, newUser());
        EmChatActivity chat = chatWithFirstFriend();
        send(chat, "你好");
        assertEquals("你好", text(chatRow(chat, 0), R.id.tv_chatcontent));

        // 复制 copies the text to the clipboard; 删除 below removes the message from the list.
        bubbleMenu(chat, 0, "复制");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the first item of the primary clip.
        assertEquals("你好", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        bubbleMenu(chat, 0, "删除");
        assertEquals(0, ((ListView) chat.findViewById(R.id.message_list)).getAdapter().getCount());
    }

    @Test
    public void h5_picturesFromTheGalleryAndTheCameraAreSent() {
        User me = loginAsNewUser();
        befriend(me, newUser());
        EmChatActivity chat = chatWithFirstFriend();
        menuItem(chat, "图片");
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The 图片 item asks for content through ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the gallery request with an image content URI as the picked picture.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        menuItem(chat, "拍照");
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The camera returns RESULT_OK with no data Intent, yet a second image message is still
        // expected.
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        // Lets the work posted by both results run before the rows are counted.
        settle();

        assertEquals(2, ((ListView) chat.findViewById(R.id.message_list)).getAdapter().getCount());
        // Both rows hold an image view, one for each sent picture.
        assertNotNull(chatRow(chat, 0).findViewById(R.id.image));
        assertNotNull(chatRow(chat, 1).findViewById(R.id.image));
    }

    @Test
    public void h6_aGiftSentInTheChatIsPaidAndShown() {
        User me = loginAsNewUser();
        User friend = newUser();
        befriend(me, friend);
        // 100 coins; the default gift below leaves 95, so it costs 5.
        backend.grantCoins(me.id, 100);
        EmChatActivity chat = chatWithFirstFriend();
        menuItem(chat, "礼物");
        // consent_discount confirms the gift popup with its default choice.
        click(latestPopup().getContentView().findViewById(R.id.consent_discount));
        assertEquals("赠送成功", latestToast());

        assertEquals("送出一份礼物", text(chatRow(chat, 0), R.id.tv_chatcontent));
        assertEquals("95", callAs(me, MONEY_MESSAGE).getJSONObject("data").getString("total_virtual_money"));
        // The friend's received gifts (type 1) list 棒棒糖 first.
        assertEquals("棒棒糖", callAs(friend, GIFT, "page", "1", "type", "1").getJSONObject("data")
                .getJSONArray("data").getJSONObject(0).getString("gift_name"));
    }

    @Test
    public void h6_aGiftWithTooFewCoinsLeadsToRecharge() {
        User me = loginAsNewUser();
        befriend(me, newUser());
        // 3 coins are fewer than the 5 that the default gift costs in the test above.
        backend.grantCoins(me.id, 3);
        EmChatActivity chat = chatWithFirstFriend();
        menuItem(chat, "礼物");
        click(latestPopup().getContentView().findViewById(R.id.consent_discount));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The shortfall shows a dialog whose positive button, 去充值, leads to recharge.
        assertEquals("去充值", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        next(chat, RechargeActivity.class);
        // Nothing is sent and the balance stays at 3.
        assertEquals(0, ((ListView) chat.findViewById(R.id.message_list)).getAdapter().getCount());
        assertEquals("3", callAs(me, MONEY_MESSAGE).getJSONObject("data").getString("total_virtual_money"));
    }

    @Test
    public void h7_aGiftIsSentFromAFriendsProfile() {
        User me = loginAsNewUser();
        User friend = newUser();
        befriend(me, friend);
        backend.grantCoins(me.id, 100);
        MyFriendActivity friends = open(R.id.llyt_information_myFriend, MyFriendActivity.class);
        // The friend's head picture opens their profile.
        click(at(friends.findViewById(R.id.rlv_friends), 0).itemView.findViewById(R.id.iv_head_friends));
        ParticularsActivity profile = next(friends, ParticularsActivity.class);
        click(profile, R.id.btn_personal_gift);
        View pop = latestPopup().getContentView();
        // Picks the second gift, and jia then raises the amount to two.
        click(at(pop.findViewById(R.id.rl_min_age), 1).itemView);
        click(pop.findViewById(R.id.jia));
        click(pop.findViewById(R.id.consent_discount));

        assertEquals("赠送成功", latestToast());
        // 100 - 80 = 20 coins for two, so 10 each.
        assertEquals("80", callAs(me, MONEY_MESSAGE).getJSONObject("data").getString("total_virtual_money"));
        JSONArray gifts = callAs(friend, GIFT, "page", "1", "type", "1").getJSONObject("data").getJSONArray("data");
        // The friend received two of 爱心.
        assertEquals(List.of("爱心", 2), List.of(gifts.getJSONObject(0).getString("gift_name"), gifts.getJSONObject(0).getIntValue("number")));
    }

    @Test
    public void h8_groupInfoShowsMembersAndSetsMuteAndPin() {
        User me = loginAsNewUser();
        User a = newUser();
        int group = createGroup(me, a);
        GroupManageActivity info = groupInfo().get();
        View root = info.getWindow().getDecorView();
        assertEquals(nickname(me) + "、" + nickname(a), text(info.findViewById(R.id.llyt_name), R.id.tv_name));
        // The member count line reads 共2人 for the owner and one member.
        assertEquals("共2人", text(root, R.id.tv_member));
        // The owner's button is 解散, dissolve; a plain member sees 退出, leave, as the leave test
        // checks.
        assertEquals("解散", text(root, R.id.tv_exit));
        RecyclerView members = info.findViewById(R.id.rlv_member);
        // The member grid ends with an invite cell after the members.
        assertEquals(List.of(nickname(me), nickname(a), "邀请"), List.of(text(at(members, 0).itemView, R.id.tv_name),
                text(at(members, 1).itemView, R.id.tv_name), text(at(members, 2).itemView, R.id.tv_name)));

        click(info, R.id.sw_disturb);
        click(info, R.id.sw_top);
        JSONObject detail = callAs(me, GROUP_DETAIL, "group_id", "" + group).getJSONObject("data");
        // Toggling each switch once sets both is_disturb and is_top to 20 on the backend.
        assertEquals(List.of(20, 20), List.of(detail.getIntValue("is_disturb"), detail.getIntValue("is_top")));
    }

    @Test
    public void h8_theOwnerRenamesTheGroupAndRemovesAMember() {
        User me = loginAsNewUser();
        User a = newUser();
        User b = newUser();
        int group = createGroup(me, a, b);
        // The controller is kept so the info screen can be paused and resumed after the rename.
        ActivityController<GroupManageActivity> info = groupInfo();
        click(info.get(), R.id.llyt_name);
        GroupNameActivity rename = next(info.get(), GroupNameActivity.class);
        type(rename, R.id.edt_name, "周末跑山群");
        click(rename, R.id.right_title);
        // The rename is confirmed by a toast and closes the rename screen.
        assertEquals("修改成功", latestToast());
        assertTrue(rename.isFinishing());
        // Pausing and resuming is the step the test takes before expecting the new name on the
        // info screen.
        info.pause().resume();
        settle();
        assertEquals("周末跑山群", text(info.get().findViewById(R.id.llyt_name), R.id.tv_name));

        click(info.get(), R.id.llyt_member);
        GroupMemberActivity members = next(info.get(), GroupMemberActivity.class);
        // Position 1 is a, since members keep the creation order me, a, b; ok confirms the
        // removal.
        click(at(members.findViewById(R.id.rlv_member), 1).itemView);
        ok();
        assertEquals("移除成功", latestToast());
        // The member screen's list shrinks at once to two.
        assertEquals(2, ((RecyclerView) members.findViewById(R.id.rlv_member)).getAdapter().getItemCount());
        // The backend list drops a and keeps the order.
        assertEquals(List.of(nickname(me), nickname(b)), nicknames(callAs(me, GROUP_MEMBER_LIST, "group_id", "" + group).getJSONArray("data")));
    }

    @Test
    public void h8_aMemberLeavesAndTheChatCloses() {
        User me = loginAsNewUser();
        User owner = newUser();
        createGroup(owner, me);
        CarClubActivity groups = open(R.id.llyt_information_carClub, CarClubActivity.class);
        click(at(groups.findViewById(R.id.rcl_carClub), 0).itemView);
        EmChatActivity chat = next(groups, EmChatActivity.class);
        // The settings icon of a group chat opens its info screen.
        click(chat, R.id.iv_setting);
        GroupManageActivity info = next(chat, GroupManageActivity.class);
        assertEquals("退出", text(info.getWindow().getDecorView(), R.id.tv_exit));
        click(info, R.id.tv_exit);
        ok();

        assertEquals("已退出群聊", latestToast());
        assertTrue(info.isFinishing());
        // Leaving closes both the info screen and the chat beneath it.
        assertTrue(chat.isFinishing());
        // My group list is empty afterwards.
        assertEquals(0, callAs(me, CAR_CLUB_LIST, "type", "10").getJSONArray("data").size());
    }

    @Test
    public void h8_theOwnerDissolvesTheGroupForEveryone() {
        User me = loginAsNewUser();
        User a = newUser();
        createGroup(me, a);
        GroupManageActivity info = groupInfo().get();
        // As owner, the exit button dissolves the group after confirmation.
        click(info, R.id.tv_exit);
        ok();
        assertEquals("群聊已解散", latestToast());
        // Checked from the member's side: dissolving removes the group for a too.
        assertEquals(0, callAs(a, CAR_CLUB_LIST, "type", "10").getJSONArray("data").size());
    }

    @Test
    public void h9_theOwnerInvitesAFriendIntoTheGroup() {
        User me = loginAsNewUser();
        User a = newUser();
        User b = newUser();
        followEachOther(me, a);
        followEachOther(me, b);
        int group = createGroup(me, a);
        GroupManageActivity info = groupInfo().get();
        // Position 2 is the invite cell, after the two members.
        click(at(info.findViewById(R.id.rlv_member), 2).itemView);
        GroupInvitationActivity invite = next(info, GroupInvitationActivity.class);
        RecyclerView people = invite.findViewById(R.id.rlv_member);
        assertEquals(nickname(b), text(at(people, 0).itemView, R.id.tv_nick_name));
        // Only b is offered, because a, also a mutual follow, is already in the group.
        assertEquals(1, people.getAdapter().getItemCount());

        click(at(people, 0).itemView.findViewById(R.id.cb_select));
        // right_title sends the invitation and closes the screen.
        click(invite, R.id.right_title);
        assertEquals("邀请成功", latestToast());
        assertTrue(invite.isFinishing());
        // Owner, a and b make 3.
        assertEquals(3, callAs(me, GROUP_DETAIL, "group_id", "" + group).getJSONObject("data").getIntValue("member_count"));
    }

    @Test
    public void h10_aGroupChatIsCollectedAndUncollected() {
        User me = loginAsNewUser();
        createGroup(newUser(), me);
        CarClubActivity groups = open(R.id.llyt_information_carClub, CarClubActivity.class);
        click(at(groups.findViewById(R.id.rcl_carClub), 0).itemView);
        EmChatActivity chat = next(groups, EmChatActivity.class);
        // right_layout toggles the collected state; the collected list is checked after each
        // toggle.
        click(chat, R.id.right_layout);
        assertEquals("收藏成功", latestToast());
        assertEquals(1, callAs(me, COLLECT_GROUP_LIST, "page", "1").getJSONObject("data").getJSONArray("data").size());

        click(chat, R.id.right_layout);
        // A second tap undoes the collect, and the list is empty again.
        assertEquals("取消收藏成功", latestToast());
        assertEquals(0, callAs(me, COLLECT_GROUP_LIST, "page", "1").getJSONObject("data").getJSONArray("data").size());
    }

    // ------------------------------------------------------------------ helpers

    /** Messages tab → one of its entries. */
    private <T extends Activity> T open(int entry, Class<T> type) {
        // Tab 3 is the Messages tab, where each of these entries lives.
        MainActivity main = launchTab(3);
        click(main, entry);
        return next(main, type);
    }

    /** Messages tab → 好友 → the first friend: the private chat. */
    private EmChatActivity chatWithFirstFriend() {
        return chatWithFriend(0);
    }

    /** Messages tab → 好友 → the friend at position: the private chat. */
    private EmChatActivity chatWithFriend(int position) {
        MyFriendActivity friends = open(R.id.llyt_information_myFriend, MyFriendActivity.class);
        // rl_item is the tappable area of a friend row.
        click(at(friends.findViewById(R.id.rlv_friends), position).itemView.findViewById(R.id.rl_item));
        return next(friends, EmChatActivity.class);
    }

    /** The chat's title: the other side's name. */
    private static String title(EmChatActivity chat) {
        // The title view holds the other side's name, or the group name in a group chat.
        return text(chat.getWindow().getDecorView(), R.id.title);
    }

    /** Messages tab → 群聊 → the first group → its settings icon: the group info screen. */
    private ActivityController<GroupManageActivity> groupInfo() {
        CarClubActivity groups = open(R.id.llyt_information_carClub, CarClubActivity.class);
        click(at(groups.findViewById(R.id.rcl_carClub), 0).itemView);
        EmChatActivity chat = next(groups, EmChatActivity.class);
        click(chat, R.id.iv_setting);
        // The started Intent is built into an ActivityController here, which the caller can pause
        // and resume.
        ActivityController<GroupManageActivity> info = Robolectric.buildActivity(GroupManageActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup();
        // Lets the screen's requests finish before callers read it.
        settle();
        return info;
    }

    /** The row of a list once its request has filled it that far. */
    static RecyclerView.ViewHolder at(RecyclerView list, int position) {
        // Waits for an adapter with more than position rows; position 2 needs three.
        waitUntil("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        return row(list, position);
    }

    static void send(EmChatActivity chat, String text) {
        type(chat, R.id.et_sendmessage, text);
        click(chat, R.id.btn_send);
    }

    /** The row of a message in the chat's list. */
    static View chatRow(EmChatActivity chat, int position) {
        ListView list = chat.findViewById(R.id.message_list);
        // ListView only has child views after layout, so a 1080×4000 measure and layout creates
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Children are counted from the first visible row, so the adapter position is shifted by
        // it.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Long-presses a message and picks an entry of its menu. */
    private void bubbleMenu(EmChatActivity chat, int position, String entry) {
        // The long press opens a popup menu whose entries are found by their text.
        chatRow(chat, position).findViewById(R.id.bubble).performLongClick();
        click(find((ViewGroup) latestPopup().getContentView(), entry));
    }

    /** "+" of the input menu, then one of its items. */
    private static void menuItem(EmChatActivity chat, String name) {
        click(chat, R.id.btn_more);
        // The label's parent is the clickable menu item.
        click((View) find(chat.findViewById(R.id.extend_menu), name).getParent());
    }

    private static TextView find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
            // The search is depth-first: the first TextView whose text equals the wanted one wins,
            // and null comes back when none does.
            if (child instanceof ViewGroup && find((ViewGroup) child, text) != null) {
                return find((ViewGroup) child, text);
            }
        }
        return null;
    }

    /** Confirms the shown message dialog. */
    static void ok() {
        // Presses the positive button of the latest alert dialog, which confirms removals, leaving
        // and dissolving.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    static String nickname(User user) {
        // The default name: 车友 followed by the mobile number from its eighth character on.
        return "车友" + user.mobile.substring(7);
    }

    static List<String> nicknames(JSONArray users) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            // Reads user_nickname of each entry, keeping the backend's order.
            names.add(users.getJSONObject(i).getString("user_nickname"));
        }
        return names;
    }

    /** b asks a to be friends and a agrees. */
    static void befriend(User a, User b) {
        // b's request to a with type 10 returns its id, which a then approves with status 20.
        int request = callAs(b, ADD_FRIEND, "class_id", "" + a.id, "type", "10").getJSONObject("data").getIntValue("id");
        callAs(a, GROUP_EXAMINE, "alr_id", "" + request, "status", "20");
    }

    static void followEachOther(User a, User b) {
        // Each follows the other, which makes them mutual follows.
        callAs(a, ATTENTION, "user_id", "" + b.id);
        callAs(b, ATTENTION, "user_id", "" + a.id);
    }

    /** The owner creates a group chat with the members; its id. */
    static int createGroup(User owner, User... members) {
        StringBuilder ids = new StringBuilder();
        for (User member : members) {
            ids.append(member.id).append(',');
        }
        // Member ids are joined by commas with the owner last, e.g. members 7 and 9 with owner 3
        // give "7,9,3"; the method returns the new group's id.
        return callAs(owner, CREATE_FLOCK, "user_id", ids.toString() + owner.id).getJSONObject("data").getIntValue("id");
    }
}
