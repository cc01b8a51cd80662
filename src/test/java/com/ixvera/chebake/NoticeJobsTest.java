/*
 * Drives the Messages tab's notice screens against the backend: each test creates users, posts or
 * comments through callAs, opens one entry of the tab and checks its rows, what a tap opens and
 * that deleting empties both the list and the server's first page. The join-request test goes
 * further and checks which member the owner's approve and reject leave in the group. Row lookups
 * and confirmations come from the chat tests' helpers, and every screen is reached through the
 * same open helper.
 */
package com.ixvera.chebake;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvera.chebake.ui.DetailsActivity;
import com.ixvera.chebake.ui.MainActivity;
import com.ixvera.chebake.ui.message.MessageActivity;
import com.ixvera.chebake.ui.message.MessageCheckActivity;
import com.ixvera.chebake.ui.message.activity.CommentActivity;
import com.ixvera.chebake.ui.message.activity.PraiseActivity;
import com.ixvera.chebake.ui.message.activity.WebActivity;
import com.ixvera.chebake.ui.message.fragment.ExamineFragment;
import com.ixvera.chebake.ui.message.fragment.RequestFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

import static com.ixvera.chebake.ChatJobsTest.at;
import static com.ixvera.chebake.ChatJobsTest.createGroup;
import static com.ixvera.chebake.ChatJobsTest.nickname;
import static com.ixvera.chebake.ChatJobsTest.nicknames;
import static com.ixvera.chebake.ChatJobsTest.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Notifications (jobs I1–I4) and the group join requests they hold (H11), from the Messages tab:
 * system messages, comments and likes received, verification messages.
 */
public class NoticeJobsTest extends JobTestBase {

    /**
     * Endpoint keys that the backend routes calls by. Each is passed to callAs with name and value
     * pairs to set up or read back data as a given user.
     */
    private static final String MESSAGE_LIST = "5cc56966e9287", UPLOADING = "5e4178001e30c",
            PUBLISH_COMMENT = "5e425f848db17", DISCUSS = "5ec8ce9801320", DYNAMIC_PRAISE = "5e427b5b582ca",
            PRAISE = "5ec8d4037ffe1", ADD_FRIEND = "5e4e494d1b734", GROUP_ADD_MEMBER = "5e4eb8e734f96",
            GROUP_MEMBER_LIST = "5ed868212703d";

    @Test
    public void i1_systemMessagesAreReadTheirLinkOpensAndOneIsDeleted() {
        // A fresh account starts with one system notice, the welcome message the registration
        // handler posts, so row 0 below is that notice.
        User me = loginAsNewUser();
        MessageActivity messages = open(R.id.llyt_message, MessageActivity.class);
        View row = at(messages.findViewById(R.id.rcl_message), 0).itemView;
        assertEquals(List.of("欢迎加入车友圈", "完善资料、认证爱车，结识更多车友。"),
                List.of(text(row, R.id.tv_name_video), text(row, R.id.tv_motorcycle_video)));

        // The arrow opens the notice's link in a web screen titled with the notice's own title.
        click(row.findViewById(R.id.iv_go));
        WebActivity web = next(messages, WebActivity.class);
        assertEquals("欢迎加入车友圈", text(web.getWindow().getDecorView(), R.id.center_title));
        // The delete is checked three ways: the toast, the adapter count and the server's first
        // page. A delete that only drops the row locally fails the last check.
        click(row.findViewById(R.id.btnDelete));
        assertEquals("删除成功", latestToast());
        assertEquals(0, ((RecyclerView) messages.findViewById(R.id.rcl_message)).getAdapter().getItemCount());
        assertEquals(0, callAs(me, MESSAGE_LIST, "page", "1").getJSONObject("data").getJSONArray("data").size());
    }

    @Test
    public void i2_commentsReceivedOpenThePostAndOneIsDeleted() {
        User me = loginAsNewUser();
        User fan = newUser();
        // The post id comes back in data.id and ties the fan's comment to it. to_user_id names me,
        // so the comment lands in my received list.
        int post = callAs(me, UPLOADING, "content", "新车到手").getJSONObject("data").getIntValue("id");
        callAs(fan, PUBLISH_COMMENT, "id", "" + post, "content", "真漂亮", "parent_id", "0", "to_user_id", "" + me.id);
        CommentActivity comments = open(R.id.llyt_information_comment, CommentActivity.class);
        View row = at(comments.findViewById(R.id.rcl_comment), 0).itemView;
        assertEquals(List.of(nickname(fan), "真漂亮"), List.of(text(row, R.id.tv_name_discuss), text(row, R.id.tv_who_discuss)));

        click(row.findViewById(R.id.rl_item));
        // Tapping the row must open the detail screen with the post's id as its "id" extra.
        assertEquals(post, next(comments, DetailsActivity.class).getIntent().getIntExtra("id", 0));
        click(row.findViewById(R.id.btnDelete));
        // Unlike the system notice, this delete goes through ok() before the list empties.
        ok();
        assertEquals(0, ((RecyclerView) comments.findViewById(R.id.rcl_comment)).getAdapter().getItemCount());
        assertEquals(0, callAs(me, DISCUSS, "page", "1").getJSONObject("data").getJSONArray("data").size());
    }

    @Test
    public void i2_moreCommentsReceivedLoadOnceEach() {
        User me = loginAsNewUser();
        User fan = newUser();
        int post = callAs(me, UPLOADING, "content", "新车到手").getJSONObject("data").getIntValue("id");
        // Twelve comments overflow a first page of ten, which leaves two for the next load.
        for (int i = 0; i < 12; i++) {
            callAs(fan, PUBLISH_COMMENT, "id", "" + post, "content", "评论" + i, "parent_id", "0", "to_user_id", "" + me.id);
        }
        CommentActivity comments = open(R.id.llyt_information_comment, CommentActivity.class);
        RecyclerView list = comments.findViewById(R.id.rcl_comment);
        assertEquals(10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) comments.findViewById(R.id.srl_comment)).autoLoadMore();
        settle();
        // 10 + 2 = 12. A load-more that fetched page one again would give 20 instead.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void i3_likesReceivedOpenThePostAndOneIsDeleted() {
        User me = loginAsNewUser();
        User fan = newUser();
        int post = callAs(me, UPLOADING, "content", "新车到手").getJSONObject("data").getIntValue("id");
        callAs(fan, DYNAMIC_PRAISE, "id", "" + post, "to_user_id", "" + me.id);
        PraiseActivity praise = open(R.id.llyt_information_praise, PraiseActivity.class);
        View row = at(praise.findViewById(R.id.rcl_praise), 0).itemView;
        assertEquals(List.of(nickname(fan), "赞了你的动态"), List.of(text(row, R.id.tv_name_praise), text(row, R.id.tv_who_praise)));

        click(row.findViewById(R.id.rl_item));
        assertEquals(post, next(praise, DetailsActivity.class).getIntent().getIntExtra("id", 0));
        click(row.findViewById(R.id.btnDelete));
        ok();
        assertEquals(0, ((RecyclerView) praise.findViewById(R.id.rcl_praise)).getAdapter().getItemCount());
        assertEquals(0, callAs(me, PRAISE, "page", "1").getJSONObject("data").getJSONArray("data").size());
    }

    @Test
    public void i4_verificationMessagesOpenOnJoinRequestsAndListFriendRequests() {
        User me = loginAsNewUser();
        User member = newUser();
        User asker = newUser();
        int group = createGroup(me, member);
        // The member, not the owner, adds asker, and this becomes a join request for the owner.
        // Asker's friend request to me fills the other tab.
        callAs(member, GROUP_ADD_MEMBER, "group_id", "" + group, "member_id", "" + asker.id);
        callAs(asker, ADD_FRIEND, "class_id", "" + me.id, "type", "10");
        MessageCheckActivity check = open(R.id.llyt_check_message, MessageCheckActivity.class);
        // The verification screen opens on its second tab, and the tab bar and the pager must
        // agree on it.
        assertEquals(1, ((TabLayout) check.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertEquals(1, ((ViewPager) check.findViewById(R.id.view_pager)).getCurrentItem());

        View join = at(list(check, ExamineFragment.class), 0).itemView;
        // The join row names the group by its members' nicknames joined with 、, mine first and
        // then the member's.
        assertTrue(text(join, R.id.tv_content).contains(nickname(me) + "、" + nickname(member)));
        assertEquals(nickname(asker), text(join, R.id.tv_nick_name));
        assertEquals(nickname(asker), text(at(list(check, RequestFragment.class), 0).itemView, R.id.tv_nick_name));
    }

    @Test
    public void h11_theOwnerApprovesOneJoinRequestAndRejectsAnother() {
        User me = loginAsNewUser();
        User member = newUser();
        User x = newUser();
        User y = newUser();
        int group = createGroup(me, member);
        // x and y are added in one call with a comma-separated member_id, which gives the owner
        // two requests.
        callAs(member, GROUP_ADD_MEMBER, "group_id", "" + group, "member_id", x.id + "," + y.id);
        MessageCheckActivity check = open(R.id.llyt_check_message, MessageCheckActivity.class);
        RecyclerView requests = list(check, ExamineFragment.class);
        at(requests, 1);
        assertEquals(2, requests.getAdapter().getItemCount());

        // A tap approves the request in row 0 and drops it from the list. A long press on what
        // then becomes row 0 rejects that one.
        click(at(requests, 0).itemView);
        assertEquals(1, requests.getAdapter().getItemCount());
        at(requests, 0).itemView.performLongClick();
        settle();
        assertEquals(0, requests.getAdapter().getItemCount());
        // This member list, in this order, shows that row 0 held y's request: y was approved, and
        // x was rejected and is absent.
        assertEquals(List.of(nickname(me), nickname(member), nickname(y)),
                nicknames(callAs(me, GROUP_MEMBER_LIST, "group_id", "" + group).getJSONArray("data")));
    }

    // ------------------------------------------------------------------ helpers

    /** Messages tab → one of its entries. */
    private <T extends Activity> T open(int entry, Class<T> type) {
        // Tab position 3 is the Messages tab, the same tag MainActivityTest reaches with
        // tv_tab_message.
        MainActivity main = launchTab(3);
        click(main, entry);
        return next(main, type);
    }

    /** The request list of one tab of the verification messages. */
    private static RecyclerView list(MessageCheckActivity check, Class<? extends Fragment> tab) {
        // Both request tabs inflate a list with the id rlv_examine, so each fragment's own view is
        // searched. The activity's findViewById would return whichever match it met first.
        for (Fragment fragment : check.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.rlv_examine);
            }
        }
        // If no attached fragment has that class, the test fails and names the class.
        throw new AssertionError("no " + tab.getSimpleName());
    }
}
