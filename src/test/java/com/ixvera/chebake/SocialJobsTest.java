/*
 * End-to-end Robolectric tests that start from the main screen and drive the people features
 * through real views: the Mine, Messages and search entries, profile pages and popups. Each test
 * creates users and sets up their relations straight against the backend with callAs. It then
 * walks the UI as a user would and checks the visible rows, toasts and popups. It also reads the
 * backend lists again to confirm that each tap changed the server side for both users. The private
 * helpers at the end chain the navigation steps, so every test reaches its screen along the same
 * path from launch.
 */
package com.ixvera.chebake;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixvera.chebake.activity.ImageActivity;
import com.ixvera.chebake.adapter.RecommendFansAdapter;
import com.ixvera.chebake.adapter.SeekAdapter;
import com.ixvera.chebake.bean.RecommendFriendBean;
import com.ixvera.chebake.ui.MainActivity;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.chebake.ui.discount.ScreenActivity;
import com.ixvera.chebake.ui.discount.SeekActivity;
import com.ixvera.chebake.ui.message.MessageCheckActivity;
import com.ixvera.chebake.ui.mine.activity.AddFriendActivity;
import com.ixvera.chebake.ui.mine.activity.AttentionActivity;
import com.ixvera.chebake.ui.mine.activity.MyFriendActivity;
import com.ixvera.chebake.ui.playvideo.SearchResultActivity;
import com.ixvera.chebake.ui.playvideo.SearchVideoActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The social graph and people (jobs C1–C15): follows and fans, recommendations, friends, finding
 * people, friend requests, a user's profile page with follow / block / report, the filtered people
 * search and the user search, each from the program's start.
 */
public class SocialJobsTest extends JobTestBase {

    /**
     * Backend path keys passed to callAs. The tests read FAN_LIST with type 1 as the users the
     * caller follows and with type 2 as the caller's fans, judging by what each assertion expects
     * after a follow or an unfollow.
     */
    private static final String ATTENTION = "5d7e38b5e7e31", FAN_LIST = "5cb6c07f79fb8", ADD_FRIEND = "5e4e494d1b734",
            FRIENDS_LIST = "5ec8d7747f1bb", EXAMINE_LIST = "5e4eb5c18fbac", EXAMINE = "5e4ea8ed2c341",
            BLACK_ADD = "5e06ae1c4f3f8", BLACK_LIST = "5ecf29376cbbe", SEEKUS = "5ecf649edfd00",
            MY_AMEND = "5cb54af125f1c", PARTICULARS = "5ec88445c18aa";

    @Test
    public void c1_followListShowsWhoIFollowAndTappingUnfollows() {
        // Each test logs in a fresh user, so no follows, friends or blocks leak in from other
        // tests.
        User me = loginAsNewUser();
        User oneWay = newUser(), mutual = newUser();
        callAs(me, ATTENTION, "user_id", "" + oneWay.id);
        callAs(me, ATTENTION, "user_id", "" + mutual.id);
        // Only mutual follows back, so the two rows must show different button labels: mutual for
        // this user and plain following for oneWay.
        callAs(mutual, ATTENTION, "user_id", "" + me.id);
        RecyclerView list = fromMine(R.id.ll_focus, AttentionActivity.class).findViewById(R.id.rlv_follow);
        View row = row(list, 0).itemView;
        // The test expects the mutual user at row 0 and the one-way user at row 1.
        assertEquals(List.of(nickname(mutual), "互相关注"), texts(row, R.id.tv_name_attention, R.id.btn_collect_attention));
        row = row(list, 1).itemView;
        assertEquals(List.of(nickname(oneWay), "已关注"), texts(row, R.id.tv_name_attention, R.id.btn_collect_attention));

        // Unfollowing from the row's button must remove the row at once and also drop oneWay from
        // the backend follow list, leaving only mutual.
        click(row.findViewById(R.id.btn_collect_attention));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(List.of(mutual.id), users(me, FAN_LIST, "type", "1"));
    }

    @Test
    public void c2_fanFollowedBackBecomesMutual() {
        User me = loginAsNewUser();
        User fan = newUser();
        callAs(fan, ATTENTION, "user_id", "" + me.id);
        View row = row(fromMine(R.id.ll_fans, AttentionActivity.class).findViewById(R.id.rlv_fans), 0).itemView;
        // A fan whom the user does not follow yet shows the follow-back label instead of a mutual
        // one.
        assertEquals(List.of(nickname(fan), "回关"), texts(row, R.id.tv_name_attention, R.id.btn_huiguan));

        click(row.findViewById(R.id.btn_huiguan));
        // The same row switches to the mutual label in place, without the list being reloaded.
        assertEquals("互相关注", text(row, R.id.btn_huiguan));
        assertEquals(List.of(fan.id), users(me, FAN_LIST, "type", "1"));
        assertEquals(List.of(me.id), users(fan, FAN_LIST, "type", "2"));
    }

    @Test
    public void c3_searchInMyFollowsAndInMyFansShowsOnlyMatches() {
        User me = loginAsNewUser();
        User wanted = newUser(), other = newUser();
        for (User user : List.of(wanted, other)) {
            callAs(me, ATTENTION, "user_id", "" + user.id);
            callAs(user, ATTENTION, "user_id", "" + me.id);
        }
        // Each pair is an entry on the Mine tab and the list it opens. The same search runs on the
        // follows page and the fans page, and each must narrow to the one matching row.
        for (int[] entryAndList : new int[][]{{R.id.ll_focus, R.id.rlv_follow}, {R.id.ll_fans, R.id.rlv_fans}}) {
            AttentionActivity page = fromMine(entryAndList[0], AttentionActivity.class);
            search(page, R.id.et_myFriend_searchUser, nickname(wanted));
            RecyclerView list = page.findViewById(entryAndList[1]);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(nickname(wanted), text(row(list, 0).itemView, R.id.tv_name_attention));
        }
    }

    @Test
    public void c4_recommendedUserFollowedJoinsMyFollows() {
        User me = loginAsNewUser();
        AttentionActivity page = fromMine(R.id.ll_focus, AttentionActivity.class);
        RecyclerView recommended = page.findViewById(R.id.rlv_follow_recommend);
        // The first recommended user is read before the click, so the assertions compare against
        // the user the click acted on.
        RecommendFriendBean first = ((RecommendFansAdapter) recommended.getAdapter()).getItem(0);
        click(row(recommended, 0).itemView.findViewById(R.id.btn_follow));
        assertEquals(List.of(first.getId()), users(me, FAN_LIST, "type", "1"));
        View followed = row(page.findViewById(R.id.rlv_follow), 0).itemView;
        // The followed user must also appear at the top of the follow list on the same page,
        // without the page being reopened.
        assertEquals(first.getUser_nickname(), text(followed, R.id.tv_name_attention));
    }

    @Test
    public void c5_friendsListShowsMyFriendsAndSearchFiltersThem() {
        User me = loginAsNewUser();
        User first = newUser(), second = newUser();
        // One friendship is requested by me and the other by second, so the list must hold friends
        // whichever side sent the request.
        befriend(me, first);
        befriend(second, me);
        MyFriendActivity page = fromMine(R.id.ll_friend, MyFriendActivity.class);
        RecyclerView list = page.findViewById(R.id.rlv_friends);
        assertEquals(2, list.getAdapter().getItemCount());

        // Searching second's nickname narrows the two rows down to one.
        search(page, R.id.et_myFriend_searchUser, nickname(second));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(nickname(second), text(row(list, 0).itemView, R.id.tv_friends_name));
    }

    @Test
    public void c6_deletedFriendLeavesBothFriendLists() {
        User me = loginAsNewUser();
        User friend = newUser();
        befriend(friend, me);
        RecyclerView list = fromMine(R.id.ll_friend, MyFriendActivity.class).findViewById(R.id.rlv_friends);
        click(row(list, 0).itemView.findViewById(R.id.btnDelete));
        // After the delete toast, the row is gone from the screen and page 1 of the friends list
        // is empty for both users, so the deletion holds on both sides.
        assertEquals("删除成功", latestToast());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(List.of(), users(me, FRIENDS_LIST, "page", "1"));
        assertEquals(List.of(), users(friend, FRIENDS_LIST, "page", "1"));
    }

    @Test
    public void c7_searchFindsPeopleAndOpensTheirProfile() {
        loginAsNewUser();
        User other = newUser();
        // Searching by the other user's mobile must find them. Their default nickname is derived
        // from that mobile by nickname().
        AddFriendActivity add = findPeople(other.mobile);
        View row = row(add.findViewById(R.id.rlv_searchfriends), 0).itemView;
        assertEquals(nickname(other), text(row, R.id.tv_nick_name));

        click(row);
        ParticularsActivity profile = next(add, ParticularsActivity.class);
        assertEquals(nickname(other), text(profile.getWindow().getDecorView(), R.id.tv_name_particulars));
    }

    @Test
    public void c7_emptyOrHiddenSearchFindsNobody() {
        loginAsNewUser();
        User hidden = newUser();
        // This call on the hidden user's account is expected to keep them out of people search:
        // the later search by their exact mobile finds no one.
        callAs(hidden, SEEKUS, "type", "1", "state", "0");
        // An empty keyword gives only a toast. The search box and results are then reused for the
        // hidden user's mobile.
        AddFriendActivity add = findPeople("");
        assertEquals("请输入搜索内容", latestToast());
        type(add, R.id.edt_myAddFriend_content, hidden.mobile);
        click(add, R.id.tv_myAddFriend_search);
        // An empty result shows the no-data view as well as leaving the adapter with zero rows.
        assertEquals(View.VISIBLE, add.findViewById(R.id.no_date).getVisibility());
        assertEquals(0, ((RecyclerView) add.findViewById(R.id.rlv_searchfriends)).getAdapter().getItemCount());
    }

    @Test
    public void c8_friendRequestFromAProfileReachesTheOtherUser() {
        User me = loginAsNewUser();
        User other = newUser();
        ParticularsActivity profile = openProfile(other.mobile);
        click(profile, R.id.btn_add_particulars);
        assertEquals("好友申请已发送", latestToast());
        // Once the request is sent, the add button is hidden so it cannot be sent twice.
        assertEquals(View.GONE, profile.findViewById(R.id.btn_add_particulars).getVisibility());
        // The other user's pending requests are read from data.friend, and the first entry must
        // come from me.
        JSONArray requests = callAs(other, EXAMINE_LIST).getJSONObject("data").getJSONArray("friend");
        assertEquals(me.id, requests.getJSONObject(0).getIntValue("user_id"));
    }

    @Test
    public void c9_profileShowsStatsTagsCarVideosAndPosts() {
        User me = loginAsNewUser();
        // A seeded account reached by its fixed mobile, whose name, car line, tags, video and post
        // are fixed text.
        ParticularsActivity profile = openProfile("13800000002");
        View page = profile.getWindow().getDecorView();
        // Fan and follow counts are compared with the backend's own answer rather than fixed
        // numbers, so the check holds however many follows other tests have added.
        JSONObject expected = callAs(me, PARTICULARS, "publish_id", "2", "user_id", "" + me.id).getJSONObject("data");
        assertEquals(List.of("小鹿爱自驾", "特斯拉·Model Y | 28岁 | 上海市", expected.getString("fan_number"),
                expected.getString("attention_number")), texts(page, R.id.tv_name_particulars,
                R.id.tv_message_particulars, R.id.tv_fans_particulars, R.id.tv_attention_particulars));
        assertEquals(List.of("旅行达人", "摄影", "自驾游", "露营"), texts(profile.findViewById(R.id.fl_particulars)));
        // Tapping the avatar must open the image viewer with the head_img URL from the same
        // profile data.
        click(profile, R.id.iv_head_particulars);
        ImageActivity avatar = next(profile, ImageActivity.class);
        assertEquals(expected.getString("head_img"), avatar.getIntent().getStringExtra("url"));
        assertEquals("Model Y 川西之旅", text(row(profile.findViewById(R.id.rv_video), 0).itemView, R.id.tv_content));

        SlidingTabLayout tabs = profile.findViewById(R.id.tab_particulars);
        // The tab's title view sits inside the clickable tab, so its parent is clicked. Page 1 of
        // the pager holds the posts list.
        click((View) tabs.getTitleView(1).getParent());
        assertEquals(1, ((ViewPager) profile.findViewById(R.id.vp_particulars)).getCurrentItem());
        RecyclerView posts = profile.findViewById(R.id.rlv_my_dynamic);
        assertEquals(1, posts.getAdapter().getItemCount());
        assertEquals("求推荐上海周边适合露营的地方～", text(row(posts, 0).itemView, R.id.tv_content_buck));
    }

    @Test
    public void c9_aPostLikedAndCollectedOnAProfileStaysSoWhenItsRowIsBoundAgain() {
        loginAsNewUser();
        User author = newUser();
        // The author publishes a post straight against the backend, so the profile's posts tab has
        // exactly one row to act on.
        callAs(author, "5e4178001e30c", "content", "山路骑行记录");
        ParticularsActivity profile = openProfile(author.mobile);
        click((View) ((SlidingTabLayout) profile.findViewById(R.id.tab_particulars)).getTitleView(1).getParent());
        RecyclerView posts = profile.findViewById(R.id.rlv_my_dynamic);
        click(row(posts, 0).itemView.findViewById(R.id.iv_like_buck));
        click(row(posts, 0).itemView.findViewById(R.id.iv_collect_buck));
        // Rebinding row 0 checks that the like and collect state is kept in the row's data and not
        // only in the views that were tapped.
        posts.getAdapter().notifyItemChanged(0); // the row scrolled off and back
        settle();
        View post = row(posts, 0).itemView;
        // The count of 1 comes from the single like just given, and both icons must stay in their
        // selected images.
        assertEquals("1", text(post, R.id.tv_quantity_buck));
        assertEquals(List.of(R.mipmap.iv_like_sel, R.mipmap.iv_collect_sel),
                List.of(drawableOf(post, R.id.iv_like_buck), drawableOf(post, R.id.iv_collect_buck)));
    }

    @Test
    public void c10_followFromAProfileShowsInBothLists() {
        User me = loginAsNewUser();
        User other = newUser();
        ParticularsActivity profile = openProfile(other.mobile);
        // The button toggles between follow and unfollow labels, and each state is checked against
        // both users' backend lists.
        assertEquals("关注", text(profile.getWindow().getDecorView(), R.id.btn_attention_particulars));
        click(profile, R.id.btn_attention_particulars);
        assertEquals("取消关注", text(profile.getWindow().getDecorView(), R.id.btn_attention_particulars));
        assertEquals(List.of(other.id), users(me, FAN_LIST, "type", "1"));
        assertEquals(List.of(me.id), users(other, FAN_LIST, "type", "2"));

        click(profile, R.id.btn_attention_particulars);
        assertEquals("关注", text(profile.getWindow().getDecorView(), R.id.btn_attention_particulars));
        assertEquals(List.of(), users(other, FAN_LIST, "type", "2"));
    }

    @Test
    public void c11_blockFromAProfileAndUnblockAgain() {
        User me = loginAsNewUser();
        User other = newUser();
        ParticularsActivity profile = openProfile(other.mobile);
        click(profile, R.id.iv_extend_particulars);
        // The overflow menu is a popup. Its block entry changes label once the user is blocked, so
        // the same entry both blocks and unblocks.
        View pop = latestPopup().getContentView();
        assertEquals("加入黑名单", text(pop, R.id.tv_blacklist));
        click(pop.findViewById(R.id.tv_blacklist));
        assertEquals("拉黑成功", latestToast());
        assertEquals(List.of(other.id), users(me, BLACK_LIST, "page", "1"));

        // The menu is opened again to get a fresh popup that shows the new blocked state.
        click(profile, R.id.iv_extend_particulars);
        pop = latestPopup().getContentView();
        assertEquals("移出黑名单", text(pop, R.id.tv_blacklist));
        click(pop.findViewById(R.id.tv_blacklist));
        assertEquals(List.of(), users(me, BLACK_LIST, "page", "1"));
    }

    @Test
    public void c11_blockedUserCannotAskToBeFriends() {
        // The blocker is created before login so that the session under test belongs to me. The
        // blocker then blocks me through the backend.
        User blocker = newUser();
        User me = loginAsNewUser();
        callAs(blocker, BLACK_ADD, "user_id", "" + me.id);
        ParticularsActivity profile = openProfile(blocker.mobile);
        click(profile, R.id.btn_add_particulars);
        // A blocked user's request is refused with a toast. The add button stays visible, and the
        // blocker has no pending request.
        assertEquals("对方拒绝添加好友", latestToast());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btn_add_particulars).getVisibility());
        assertEquals(0, callAs(blocker, EXAMINE_LIST).getJSONObject("data").getJSONArray("friend").size());
    }

    @Test
    public void c12_reportAUserFromTheirProfile() {
        loginAsNewUser();
        User other = newUser();
        ParticularsActivity profile = openProfile(other.mobile);
        click(profile, R.id.iv_extend_particulars);
        // The report entry in the overflow menu opens a second popup, which latestPopup then
        // returns.
        click(latestPopup().getContentView().findViewById(R.id.tv_report));
        PopupWindow report = latestPopup();
        View submit = report.getContentView().findViewById(R.id.tv_submit);
        click(submit);
        assertEquals("请输入举报内容", latestToast());
        // Submitting with no text only shows a toast and keeps the report popup open.
        assertTrue(report.isShowing());

        ((EditText) report.getContentView().findViewById(R.id.edt_content)).setText("冒充他人发布广告");
        click(submit);
        // With text entered, the same submit button closes the popup.
        assertFalse(report.isShowing());
    }

    @Test
    public void c13_approvedRequestMakesUsFriends() {
        User me = loginAsNewUser();
        User asker = newUser();
        // A friend request is sent from asker to me through the backend, with class_id holding the
        // target user's id, the same call that befriend uses.
        callAs(asker, ADD_FRIEND, "class_id", "" + me.id, "type", "10");
        RecyclerView list = friendRequests();
        View row = row(list, 0).itemView;
        assertEquals(List.of(nickname(asker), "请求添加你为好友"), texts(row, R.id.tv_nick_name, R.id.tv_content));

        // A plain tap on the request row approves it: the row leaves the list and both users gain
        // each other as friends.
        click(row);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(List.of(asker.id), users(me, FRIENDS_LIST, "page", "1"));
        assertEquals(List.of(me.id), users(asker, FRIENDS_LIST, "page", "1"));
    }

    @Test
    public void c13_longPressRejectsTheRequest() {
        User me = loginAsNewUser();
        User asker = newUser();
        callAs(asker, ADD_FRIEND, "class_id", "" + me.id, "type", "10");
        RecyclerView list = friendRequests();
        // A long press rejects instead. Then settle runs the pending work before the row count and
        // my empty friends list are checked.
        row(list, 0).itemView.performLongClick();
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(List.of(), users(me, FRIENDS_LIST, "page", "1"));
    }

    @Test
    public void c14_filteredSearchListsTheMatchingPeople() {
        loginAsNewUser();
        User match = newUser();
        // The match user's profile is set to values meant to pass the female, 18 to 25 and
        // industry filters chosen below.
        callAs(match, MY_AMEND, "sex", "2", "age", "20", "industry_id", "8");
        ScreenActivity screen = openScreen();
        click(screen, R.id.tv_nv);
        chooseAges18To25(screen);
        assertEquals("18-25岁", text(screen.getWindow().getDecorView(), R.id.tv_birthday));
        click(screen, R.id.rel_industry);
        View pop = latestPopup().getContentView();
        // The tag at index 7 of the industry popup is chosen and then confirmed with the popup's
        // own button.
        click(((TagFlowLayout) pop.findViewById(R.id.id_flowlayout)).getChildAt(7));
        click(pop.findViewById(R.id.consent_discount));
        click(screen, R.id.btn_submit);

        SeekActivity seek = next(screen, SeekActivity.class);
        RecyclerView list = seek.findViewById(R.id.rlv_seek);
        // The user ids are read from the adapter's items instead of the views, so rows that are
        // not laid out are counted too. The result must be exactly the match user.
        List<Integer> found = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            found.add(((SeekAdapter) list.getAdapter()).getItem(i).getUser_id());
        }
        assertEquals(List.of(match.id), found);
        assertEquals(nickname(match), text(row(list, 0).itemView, R.id.tv_nick_name));
    }

    @Test
    public void c14_searchNeedsAtLeastOneConditionAndAnAgeRangeIsOne() {
        loginAsNewUser();
        ScreenActivity screen = openScreen();
        click(screen, R.id.btn_submit);
        assertEquals("请至少选择一个筛选条件", latestToast());
        // With no condition chosen, the submit shows a toast and starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // An age range alone is a condition.
        chooseAges18To25(screen);
        click(screen, R.id.btn_submit);
        // next fails unless SeekActivity was started, which proves that an age range alone passes
        // the check.
        next(screen, SeekActivity.class);
    }

    @Test
    public void c15_userSearchFindsPeopleByNickname() {
        loginAsNewUser();
        User other = newUser();
        // The user id is appended so that the nickname is unique and the search hits only this
        // user.
        String name = "山路漂移" + other.id;
        callAs(other, MY_AMEND, "user_nickname", name);
        MainActivity main = launchTab(0);
        click(main, R.id.iv_search);
        SearchVideoActivity search = next(main, SearchVideoActivity.class);
        search(search, R.id.et_search, name);
        SearchResultActivity result = next(search, SearchResultActivity.class);
        ((TabLayout) result.findViewById(R.id.tab_layout)).getTabAt(2).select();
        settle();
        RecyclerView list = result.findViewById(R.id.rcl_user_search);
        // The user list fills after a backend reply, so the test waits for rows instead of
        // asserting right after settle.
        waitUntil("the users found", () -> list.getAdapter().getItemCount() > 0);
        View row = row(list, 0).itemView;
        assertEquals(name, text(row, R.id.tv_name_nearby));
        click(row.findViewById(R.id.iv_head_nearby));
        // The avatar opens the profile with the user's id in the "id" extra. A default of 0 would
        // fail the comparison.
        assertEquals(other.id, next(result, ParticularsActivity.class).getIntent().getIntExtra("id", 0));
    }

    // ------------------------------------------------------------------ helpers

    private static String nickname(User user) {
        // Builds the default nickname that the tests expect a new user to have. For an 11-digit
        // mobile such as 13800000002, substring(7) keeps the last four digits, giving 车友0002.
        return "车友" + user.mobile.substring(7);
    }

    /** Mine tab → one of its entries. */
    private <T extends Activity> T fromMine(int entry, Class<T> type) {
        // Tab 4 is opened first on each call, so every Mine entry is reached from a fresh main
        // screen.
        MainActivity main = launchTab(4);
        click(main, entry);
        return next(main, type);
    }

    /** Mine tab → 添加好友, searching the keywords. */
    private AddFriendActivity findPeople(String keywords) {
        // The same search box serves empty, hidden and normal searches. Results or toasts are
        // checked by the caller.
        AddFriendActivity add = fromMine(R.id.btn_add_friend, AddFriendActivity.class);
        type(add, R.id.edt_myAddFriend_content, keywords);
        click(add, R.id.tv_myAddFriend_search);
        return add;
    }

    /** Finds a user by mobile and opens their profile, as a user does. */
    private ParticularsActivity openProfile(String mobile) {
        // Expects the search to find the user at row 0. If it finds no one, reading the row fails
        // before any profile opens.
        AddFriendActivity add = findPeople(mobile);
        click(row(add.findViewById(R.id.rlv_searchfriends), 0).itemView);
        return next(add, ParticularsActivity.class);
    }

    /** Messages tab → 验证消息, its first page (friend requests). */
    private RecyclerView friendRequests() {
        // The check-message entry sits on the Messages tab at index 3.
        MainActivity main = launchTab(3);
        click(main, R.id.llyt_check_message);
        MessageCheckActivity check = next(main, MessageCheckActivity.class);
        ((TabLayout) check.findViewById(R.id.tab_layout)).getTabAt(0).select();
        settle();
        return page(check.findViewById(R.id.view_pager), 0).findViewById(R.id.rlv_examine);
    }

    /** Car circle tab → ❤趣+ → the filter screen. */
    private ScreenActivity openScreen() {
        // Tab 1 of the main screen holds a tab layout of its own, and its fourth page has the
        // button that opens the filter screen.
        MainActivity main = launchTab(1);
        ((TabLayout) main.findViewById(R.id.tab_frag_discount)).getTabAt(3).select();
        settle();
        click(page(main.findViewById(R.id.vp_frag_discount), 3).findViewById(R.id.tv_confirm));
        return next(main, ScreenActivity.class);
    }

    /** The view of one page of a pager of fragments. */
    private static View page(ViewPager pager, int index) {
        // Returns the fragment's root view. It can only be searched once the fragment has been
        // created and laid out, which the callers ensure by selecting and settling first.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** 年龄 → 18 to 25, confirmed. */
    private void chooseAges18To25(ScreenActivity screen) {
        // Opens the age popup. Its two lists are scrolled to positions 3 and 10, and the test then
        // expects the birthday label to read 18-25岁.
        click(screen, R.id.rel_birthday);
        View ages = latestPopup().getContentView();
        scrollToTop(ages.findViewById(R.id.rl_min_age), 3);
        scrollToTop(ages.findViewById(R.id.rl_max_age), 10);
        // settle runs the work left pending by the scrolls before the confirm button is clicked.
        settle();
        click(ages.findViewById(R.id.consent_discount));
    }

    /** Scrolls a list so that a row is its first visible one, as a finger would. */
    private static void scrollToTop(RecyclerView list, int position) {
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /** Types into a search box and presses the keyboard's search key. */
    private static void search(Activity activity, int box, String text) {
        // Sets the text and fires the search editor action directly, as the keyboard's search key
        // would, then settles so that the results are in place for the caller.
        EditText edit = activity.findViewById(box);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** A friend request from one user that the other approves. */
    private static void befriend(User from, User to) {
        // Sends a request and takes its id from the reply's data. The receiver then answers that
        // request id with status 20, which the friend list checks in c5 and c6 treat as approval.
        JSONObject request = callAs(from, ADD_FRIEND, "class_id", "" + to.id, "type", "10").getJSONObject("data");
        callAs(to, EXAMINE, "alr_id", request.getString("id"), "status", "20");
    }

    /** The user ids of a paged people list, as the backend gives it to the user. */
    private static List<Integer> users(User user, String path, String... params) {
        // Reads only the page that params ask for, in the backend's order, so callers compare
        // against ordered lists such as List.of(mutual.id).
        List<Integer> ids = new ArrayList<>();
        for (Object item : callAs(user, path, params).getJSONObject("data").getJSONArray("data")) {
            ids.add(((JSONObject) item).getIntValue("user_id"));
        }
        return ids;
    }

    /**
     * Collects the text of each id under root in argument order, so that a test can compare
     * several labels of one row with a single List.of.
     */
    private static List<String> texts(View root, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(text(root, id));
        }
        return out;
    }
}
