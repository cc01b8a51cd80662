package com.ixvera.chebake;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ali.view.dd.INATabLayout;
import com.ixvera.chebake.bean.EventBusBean4;
import com.ixvera.chebake.ui.DetailsActivity;
import com.ixvera.chebake.ui.MainActivity;
import com.ixvera.chebake.ui.discount.PlayingActivity;
import com.ixvera.chebake.ui.discount.SaveSucceedActivity;
import com.ixvera.chebake.ui.discount.ScreenActivity;
import com.ixvera.chebake.ui.discount.discounttype.EventParticularsActivity;
import com.ixvera.chebake.ui.mine.activity.MyPublishActivity;
import com.ixvera.chebake.ui.mine.activity.PersonalDetailsActivity;
import com.ixvera.chebake.ui.mine.activity.VipLabelActivity;
import com.ixvera.chebake.ui.tea.issue.CanLookActivity;
import com.ixvera.chebake.ui.tea.issue.IssueDynamicActivity;
import com.ixvera.chebake.ui.tea.issue.IssueEventActivity;
import com.ixvera.chebake.ui.tea.issue.LabelActivity;
import com.ixvera.chebake.widget.pop.PopSeek;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Posts, nearby and matching, events and the pickers (jobs E1–E7, F1–F4, G1–G4, K1–K4): the car
 * circle tab (动态 / 附近 / 活动 / ❤趣+), the publish tab, and the Mine tab's own posts and events.
 */
public class PostsEventsJobsTest extends JobTestBase {

    /**
     * Backend paths the tests call directly, without the screens; callAs appends each one to the
     * backend's base URL. The post helper publishes through UPLOADING, search reads the feed
     * through CIRCLE by keyword, and AMEND edits a user's profile fields (tags, nickname, sex,
     * age, position).
     */
    private static final String UPLOADING = "5e4178001e30c", FOLLOW = "5d7e38b5e7e31", COMMENT = "5e425f848db17",
            DETAILS = "5e4182dc14918", COLLECTED = "5ec8e924e10d7", CIRCLE = "5e422aae53cc9", PICTURE_ID = "5eccc4a4573bf",
            CREATE_EVENT = "5ec5e39f39e3c", JOINED_EVENTS = "5ec7417047da9", MY_EVENTS = "5ec765ed3caf2",
            AMEND = "5cb54af125f1c", GIFTS = "5f7be8379f29a";

    // ------------------------------------------------------------------ E. posts

    @Test
    @Config(shadows = ShanghaiGeocoder.class)
    public void e1_feedShowsAllSameCityAndFollowedPosts() {
        // Only me is logged in on the device; friend and the other author below are registered
        // over HTTP and act only through callAs.
        User me = loginAsNewUser();
        User friend = newUser();
        // Following friend on the backend is what later lets the followed filter keep friend's
        // post alone.
        callAs(me, FOLLOW, "user_id", String.valueOf(friend.id));
        // The two posts differ in city id and brand. The later one, from a stranger, is expected
        // at row 0 of the unfiltered feed and friend's at row 1.
        post(friend, "上海的朋友提车了", 310100, 5);
        post(newUser(), "北京路人的新帖", 110100, 3);
        // Tab 1 is the car circle. launchTab settles, so the feed's first request has answered and
        // its rows are bound before they are read.
        MainActivity main = launchTab(1);
        RecyclerView feed = main.findViewById(R.id.rcl_buck_circle);
        assertEquals("北京路人的新帖", text(row(feed, 0).itemView, R.id.tv_content_buck));
        assertEquals("上海的朋友提车了", text(row(feed, 1).itemView, R.id.tv_content_buck));

        // With the shadow geocoder reporting 上海市 for the stored position, the local filter is
        // expected to keep the 310100 post and drop the other city's.
        filterFeed(main, R.id.rb_local_discount);
        assertEquals("上海的朋友提车了", text(row(feed, 0).itemView, R.id.tv_content_buck));
        assertFalse(column(feed, R.id.tv_content_buck).contains("北京路人的新帖"));
        filterFeed(main, R.id.rb_attention_discount);
        // List equality checks the content and also that nothing else is left, so the stranger's
        // post must be gone under the followed filter.
        assertEquals(List.of("上海的朋友提车了"), column(feed, R.id.tv_content_buck));
    }

    @Test
    public void e1_brandPickedInTheFilterIsSentWithTheFeedRequest() {
        loginAsNewUser();
        // Only this post should survive once the brand chosen at row 4 of the picker is sent with
        // the feed request.
        post(newUser(), "特斯拉车主报到", 310100, 5);
        post(newUser(), "奥迪车主报到", 310100, 1);
        MainActivity main = launchTab(1);
        click(main, R.id.iv_filtrate_discount);
        // The filter's content view is kept in a local, because the brand list opened from it
        // becomes the latest popup and latestPopup no longer returns the filter.
        View filter = latestPopup().getContentView();
        click(filter.findViewById(R.id.rel_brand));
        // popupList reads the RecyclerView of whichever popup is latest, which here is the brand
        // list just opened over the filter.
        click(row(popupList(), 4).itemView);
        assertEquals("特斯拉", text(filter, R.id.tv_brand_discount));
        click(filter.findViewById(R.id.consent_discount));

        // The confirm itself reloads with brand 0 (BuckCircleFragment.getMessage); the brand read
        // from the picker goes with the next request, here a pull to refresh.
        RecyclerView feed = main.findViewById(R.id.rcl_buck_circle);
        ((SmartRefreshLayout) main.findViewById(R.id.srl_buck_circle)).autoRefresh();
        // autoRefresh only starts the refresh; settle runs the looper until the feed request has
        // answered and its callback has rebound the list.
        settle();
        assertEquals("特斯拉车主报到", text(row(feed, 0).itemView, R.id.tv_content_buck));
        assertFalse(column(feed, R.id.tv_content_buck).contains("奥迪车主报到"));
    }

    @Test
    public void e2_likeAndUnlikeAPostInTheFeed() {
        User me = loginAsNewUser();
        int id = post(newUser(), "求点赞", 310100, 5);
        RecyclerView feed = launchTab(1).findViewById(R.id.rcl_buck_circle);
        // click settles, so the request started by the tap has answered before the count and the
        // icon are read.
        click(row(feed, 0).itemView.findViewById(R.id.iv_like_buck));
        assertEquals("1", text(row(feed, 0).itemView, R.id.tv_quantity_buck));
        // drawableOf compares the resource id the icon was created from, so the selected and plain
        // mipmaps tell a liked row from an unliked one.
        assertEquals(R.mipmap.iv_like_sel, drawableOf(row(feed, 0).itemView, R.id.iv_like_buck));
        // The post's details, read as me from the backend, report is_zan 1, so the like reached
        // the server and is not just a local toggle.
        assertEquals(1, callAs(me, DETAILS, "id", String.valueOf(id)).getJSONObject("data").getIntValue("is_zan"));

        // A second tap on the same icon toggles back: the count goes from 1 to 0 and the plain
        // icon returns.
        click(row(feed, 0).itemView.findViewById(R.id.iv_like_buck));
        assertEquals("0", text(row(feed, 0).itemView, R.id.tv_quantity_buck));
        assertEquals(R.mipmap.iv_like, drawableOf(row(feed, 0).itemView, R.id.iv_like_buck));
    }

    @Test
    public void e3_collectAndUncollectAPostInTheFeed() {
        User me = loginAsNewUser();
        int id = post(newUser(), "值得收藏的攻略", 310100, 5);
        RecyclerView feed = launchTab(1).findViewById(R.id.rcl_buck_circle);
        click(row(feed, 0).itemView.findViewById(R.id.iv_collect_buck));
        assertEquals(R.mipmap.iv_collect_sel, drawableOf(row(feed, 0).itemView, R.id.iv_collect_buck));
        // The collected list as me; its first entry must be the post just collected, since this
        // new user collected nothing else.
        JSONArray collected = callAs(me, COLLECTED, "page", "1").getJSONObject("data").getJSONArray("data");
        assertEquals(id, collected.getJSONObject(0).getIntValue("id"));

        click(row(feed, 0).itemView.findViewById(R.id.iv_collect_buck));
        assertEquals(R.mipmap.iv_collect, drawableOf(row(feed, 0).itemView, R.id.iv_collect_buck));
        // After the second tap the backend list is empty again, not only the icon switched back.
        assertTrue(callAs(me, COLLECTED, "page", "1").getJSONObject("data").getJSONArray("data").isEmpty());
    }

    @Test
    public void e4_detailShowsThePostAndTakesCommentsAndReplies() {
        User me = loginAsNewUser();
        User author = newUser();
        int id = post(author, "周末去哪儿自驾？", 310100, 5);
        // The author's own comment, sent with parent_id 0, makes the count read 1 before the
        // detail screen is opened.
        callAs(author, COMMENT, "id", String.valueOf(id), "content", "欢迎推荐", "parent_id", "0");
        MainActivity main = launchTab(1);
        // Tapping the row itself, not one of its icons, starts the detail; next builds the started
        // activity from that intent and settles.
        click(row((RecyclerView) main.findViewById(R.id.rcl_buck_circle), 0).itemView);
        DetailsActivity details = next(main, DetailsActivity.class);
        // The decor view lets text search the whole window of the detail screen.
        View page = details.getWindow().getDecorView();
        assertEquals("周末去哪儿自驾？", text(page, R.id.tv_content_details));
        assertEquals("评论 1", text(page, R.id.tv_comment_num));
        RecyclerView comments = details.findViewById(R.id.rcl_comment_details);

        type(details, R.id.et_input_comment, "去千岛湖");
        click(details, R.id.tv_send);
        // My comment raises the count to 2 and is expected at row 0, ahead of the author's older
        // comment, which moves to row 1.
        assertEquals("评论 2", text(page, R.id.tv_comment_num));
        assertEquals("去千岛湖", text(row(comments, 0).itemView, R.id.tv_content));
        // Tapping a comment row switches the input to reply mode, which shows as a hint starting
        // with 回复.
        click(row(comments, 1).itemView);
        assertTrue(((TextView) details.findViewById(R.id.et_input_comment)).getHint().toString().startsWith("回复"));
        type(details, R.id.et_input_comment, "谢谢");
        click(details, R.id.tv_send);
        // The reply lands at row 2, below the comment it answers; its name line must read "<my
        // name> 回复 <that comment's name>".
        View reply = row(comments, 2).itemView;
        assertTrue(text(reply, R.id.tv_name).endsWith(" 回复 " + text(row(comments, 1).itemView, R.id.tv_name)));
        assertEquals("谢谢", text(reply, R.id.tv_content));

        // Deleting the reply takes the adapter back to 2 rows, and the backend's comment_count
        // agrees at 2.
        click(reply.findViewById(R.id.iv_del_event));
        assertEquals("删除成功", latestToast());
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals(2, callAs(me, DETAILS, "id", String.valueOf(id)).getJSONObject("data").getIntValue("comment_count"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void e5_publishedTextAndPhotoPostShowsFirstInTheFeed() throws IOException {
        loginAsNewUser();
        MainActivity main = launchTab(2);
        // Two pictures are written to the device and both are picked in the photo picker.
        IssueDynamicActivity issue = fillPost(main, "新车提回来了", 2, 2);
        // The publish tap starts the photo upload. While the backend holds it, the wait inside
        // whileTheUploadIsHeld keeps idling the main looper, so the step only completes if the
        // screen stays responsive during the upload.
        whileTheUploadIsHeld(() -> click(issue, R.id.btn_issue));
        // Once the upload is released the post is published, and the wait ends when the publish
        // screen is finishing.
        waitUntil("the photos uploaded and the post published", issue::isFinishing);
        assertEquals("发布成功", latestToast());

        // Back to tab 1 of the same MainActivity; its feed must now show the new post at row 0.
        main.selectTab(1);
        settle();
        View first = row((RecyclerView) main.findViewById(R.id.rcl_buck_circle), 0).itemView;
        assertEquals("新车提回来了", text(first, R.id.tv_content_buck));
        // The nested RecyclerView at angv in that row must hold one item for each of the 2
        // pictures.
        assertEquals(2, ((RecyclerView) first.findViewById(R.id.angv)).getAdapter().getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void e5_atMostNinePhotosArePickedAndPublished() throws IOException {
        User me = loginAsNewUser();
        // Ten pictures are written and all ten are tapped; the tap past nine is expected to raise
        // the limit toast checked next.
        IssueDynamicActivity issue = fillPost(launchTab(2), "九宫格", 10, 10);
        assertEquals("最多只能选择9张图片", latestToast());
        // No upload is held here, so the click's settle and the wait below simply run until the
        // post is published.
        click(issue, R.id.btn_issue);
        waitUntil("the photos uploaded and the post published", issue::isFinishing);
        // The post is read back as me by its unique keyword; images_url must hold exactly 9
        // entries, so only the nine accepted pictures went up.
        JSONObject mine = callAs(me, CIRCLE, "page", "1", "bk_type", "0", "keywords", "九宫格", "login_user_id",
                String.valueOf(me.id)).getJSONObject("data").getJSONArray("data").getJSONObject(0);
        assertEquals(9, mine.getJSONArray("images_url").size());
    }

    @Test
    public void e6_interestPostsListShowsTheirAuthorsLabelsAndFiltersByLabel() {
        loginAsNewUser();
        User offRoader = newUser(), foodie = newUser();
        // AMEND sets each author's member labels by id. These author labels, not the post tags
        // passed below, are what the interest rows show in fl_interest.
        callAs(offRoader, AMEND, "tags", "4,1");
        callAs(foodie, AMEND, "tags", "5");
        // The last argument is the post's own tag string, comma-separated for more than one tag.
        post(offRoader, "周末去露营", 310100, 5, "露营,摄影");
        post(foodie, "今天洗车", 310100, 5, "洗车");
        MainActivity main = launchTab(1);
        // The page at pager index 4 holds the interest list rcl_interest.
        RecyclerView list = discountPage(main, 4).findViewById(R.id.rcl_interest);
        // Row 1 is expected to be the off-roader's post. texts keeps only visible, non-empty
        // TextViews, so the labels come out in layout order.
        View second = row(list, 1).itemView;
        assertEquals("周末去露营", text(second, R.id.tv_content_interest));
        assertEquals(List.of("技术控", "越野"), texts(second.findViewById(R.id.fl_interest)));

        // The filter icon of this tab picks member labels; only posts whose author carries one stay.
        click(main, R.id.iv_filtrate_discount);
        View filter = latestPopup().getContentView();
        ViewGroup chips = filter.findViewById(R.id.id_flowlayout);
        // The label chips are filled after the popup opens, so the wait runs until at least one
        // chip exists.
        waitUntil("the labels", () -> chips.getChildCount() > 0);
        // Chips are matched by their text, not their position, and every chip containing 越野 is
        // tapped.
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (texts(chips.getChildAt(i)).contains("越野")) {
                click(chips.getChildAt(i));
            }
        }
        click(filter.findViewById(R.id.consent_discount));
        // Confirm reloads the list; the wait ends once the off-road post is at row 0.
        waitUntil("the filtered list", () -> "周末去露营".equals(text(row(list, 0).itemView, R.id.tv_content_interest)));
        // Every remaining row must carry the 越野 label, so the car-wash post, whose author has only
        // another label, is filtered out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertTrue(texts(row(list, i).itemView.findViewById(R.id.fl_interest)).contains("越野"));
        }
    }

    @Test
    public void e7_deleteMyPostFromMyPublishedPostsAndTheOtherKeepsItsLike() {
        User me = loginAsNewUser();
        // Posted first, so after the second post it sits at row 1 of my list.
        post(me, "这条点过赞", 310100, 5);
        int id = post(me, "发错了要删掉", 310100, 5);
        MainActivity main = launchTab(4);
        click(main, R.id.ll_publish);
        MyPublishActivity publish = next(main, MyPublishActivity.class);
        // Tab 1 of the my-published pager holds my posts; page selects the tab, settles and
        // returns that page's view.
        RecyclerView mine = page(publish, R.id.tablyt_myIssue_tab, R.id.vp_myIssue_occupation, 1).findViewById(R.id.rlv_my_dynamic);
        assertEquals("发错了要删掉", text(row(mine, 0).itemView, R.id.tv_content_buck));
        // The older post is liked before the newer one is deleted, so the checks after the delete
        // show whether the rebind keeps the like.
        click(row(mine, 1).itemView.findViewById(R.id.iv_like_buck));
        assertEquals("1", text(row(mine, 1).itemView, R.id.tv_quantity_buck));

        click(row(mine, 0).itemView.findViewById(R.id.iv_delete_buck));
        // The delete asks for confirmation; confirmDialog presses the positive button of the
        // latest AlertDialog.
        confirmDialog();
        assertEquals("删除成功", latestToast());
        assertEquals(1, mine.getAdapter().getItemCount());
        // The list is bound again: the liked post still shows its like.
        assertEquals("1", text(row(mine, 0).itemView, R.id.tv_quantity_buck));
        assertEquals(R.mipmap.iv_like_sel, drawableOf(row(mine, 0).itemView, R.id.iv_like_buck));
        // The backend answers 动态不存在 for the deleted id, so the delete reached the server.
        assertEquals("动态不存在", callAs(me, DETAILS, "id", String.valueOf(id)).getString("msg"));
    }

    // ------------------------------------------------------------------ F. nearby and matching

    @Test
    public void f1_nearbyRidersFilteredBySexAndAgeOpenOneByOne() {
        loginAsNewUser();
        // rider suffixes each nickname with the user's id, so names stay unique even when other
        // users sit at the same position on the shared backend.
        User she = rider("附近的她", 2, 24);
        User he = rider("附近的他", 1, 27);
        User older = rider("附近的老哥", 1, 58);
        // The two riders aged 24 and 27 fall inside the 20–30 range that filterNearby types; the
        // 58-year-old is outside it.
        List<String> young = List.of("附近的她" + she.id, "附近的他" + he.id);
        MainActivity main = launchTab(1);
        RecyclerView riders = discountPage(main, 1).findViewById(R.id.rcl_nearby);
        // containsAll rather than equality, since the list may also hold other users placed at the
        // test position.
        assertTrue(column(riders, R.id.tv_name_nearby).containsAll(young));

        // Choice 0 keeps the sex option the popup opened with and applies only the age bounds.
        filterNearby(main, 0);
        List<String> filtered = column(riders, R.id.tv_name_nearby);
        assertTrue(filtered.containsAll(young));
        assertFalse(filtered.contains("附近的老哥" + older.id));

        // Here rb_attention_discount picks a sex option; only the user with sex 2 is expected to
        // remain.
        filterNearby(main, R.id.rb_attention_discount);
        filtered = column(riders, R.id.tv_name_nearby);
        assertTrue(filtered.contains("附近的她" + she.id));
        assertFalse(filtered.contains("附近的他" + he.id));

        // rb_attention_all brings both sexes back, with the 20–30 ages still applied.
        filterNearby(main, R.id.rb_attention_all);
        assertTrue(column(riders, R.id.tv_name_nearby).containsAll(young));

        // The age boxes left empty set no age bound.
        click(main, R.id.iv_filtrate_discount);
        View filter = latestPopup().getContentView();
        click(filter.findViewById(R.id.rb_attention_all));
        click(filter.findViewById(R.id.consent_discount));
        // The 58-year-old is listed again, so no age bound is left in force.
        assertTrue(column(riders, R.id.tv_name_nearby).contains("附近的老哥" + older.id));

        // A tap on one rider, then on another, opens each one's photos.
        View second = row(riders, 1).itemView;
        // Two taps in a row, the second on a different rider; the second rider's photo grid must
        // then be visible.
        click(row(riders, 0).itemView);
        click(second);
        assertEquals(View.VISIBLE, second.findViewById(R.id.npl_item_moment_photos).getVisibility());
    }

    /** 附近 → 筛选: the sex option at choice (0 leaves it as opened) and ages 20-30. */
    private void filterNearby(MainActivity main, int choice) {
        click(main, R.id.iv_filtrate_discount);
        View filter = latestPopup().getContentView();
        // Resource ids are never 0, so 0 can mark "leave the sex option alone".
        if (choice != 0) {
            click(filter.findViewById(choice));
        }
        // Ages are typed into the popup's own EditTexts through the View-rooted overload of type
        // defined in this class.
        type(filter, R.id.edt_small, "20");
        type(filter, R.id.edt_big, "30");
        click(filter.findViewById(R.id.consent_discount));
    }

    @Test
    public void f2_sendARoseToARandomMatch() {
        User me = loginAsNewUser();
        // The backend grants me 10 coins before the gift is sent.
        backend.grantCoins(me.id, 10);
        ScreenActivity screen = openScreen();
        click(screen, R.id.btn_matching);
        // The matching form is a popup; its view is kept because the gift list opened from it
        // becomes the latest popup.
        View form = latestPopup().getContentView();
        // A match count of 1, which the success toast repeats as 1位车友.
        type(form, R.id.et_number, "1");
        click(form.findViewById(R.id.rel_brand));
        View roses = latestPopup().getContentView();
        // Row 0 of the gift list is picked, and confirming that list must write 玫瑰 into the form's
        // brand field.
        click(row((RecyclerView) roses.findViewById(R.id.rl_min_age), 0).itemView);
        click(roses.findViewById(R.id.consent_discount));
        assertEquals("玫瑰", text(form, R.id.tv_brand_discount));

        // Confirming the form sends the gift, shows the toast and starts SaveSucceedActivity from
        // screen.
        click(form.findViewById(R.id.consent_discount));
        assertEquals("赠送成功，已为您匹配1位车友", latestToast());
        SaveSucceedActivity sent = next(screen, SaveSucceedActivity.class);
        assertEquals("您的玫瑰已送出，等待对方收取中哦！", text(sent.getWindow().getDecorView(), R.id.tv_name));
        // My gift orders of type 2, read from the backend, must begin with a 玫瑰 order.
        JSONObject order = callAs(me, GIFTS, "page", "1", "type", "2").getJSONObject("data").getJSONArray("data").getJSONObject(0);
        assertEquals("玫瑰", order.getString("gift_name"));
    }

    @Test
    public void f3_matchingRulesPageShowsTheServerText() {
        loginAsNewUser();
        ScreenActivity screen = openScreen();
        // The title bar's right-hand text opens the rules page.
        click(screen, R.id.tv_right);
        PlayingActivity rules = next(screen, PlayingActivity.class);
        assertEquals("玩法介绍", text(rules.getWindow().getDecorView(), R.id.center_title));
        // The rules page loads its HTML through loadDataWithBaseURL, so the shadow's last such
        // call holds the text the server sent.
        String html = shadowOf((WebView) rules.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("匹配规则") && html.contains("随机匹配"));
    }

    @Test
    public void f4_pickARoseInTheGiftPicker() {
        loginAsNewUser();
        MainActivity main = launch();
        // Picked goes on the default EventBus, which freshEventBus reset before this test, so only
        // this test's subscriber receives the event.
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        // Not reachable from the start: nothing shows PopSeek; it is shown here the way its
        // constructor and showPopupWindow() allow.
        PopSeek seek = new PopSeek(main);
        seek.showPopupWindow();
        settle();
        // Tapping row 0 must post one EventBusBean4 with name 玫瑰 and age "1" and close the popup.
        click(row((RecyclerView) seek.findViewById(R.id.rl_min_age), 0).itemView);
        EventBus.getDefault().unregister(picked);
        assertEquals("玫瑰", picked.events.get(0).getName());
        assertEquals("1", picked.events.get(0).getAge());
        assertFalse(seek.isShowing());
    }

    // ------------------------------------------------------------------ G. events

    @Test
    public void g1_eventsFilteredByStatusAndCity() {
        loginAsNewUser();
        // System.nanoTime() makes the title unique, since the backend keeps the events of earlier
        // tests.
        String title = "上海车友夜骑" + System.nanoTime();
        event(newUser(), title, 6);
        MainActivity main = launchTab(1);
        // Pager index 2 is the events list.
        RecyclerView events = discountPage(main, 2).findViewById(R.id.rcl_event);
        assertEquals(title, text(row(events, 0).itemView, R.id.tv_name_event));
        // The row shows all 6 places the event was created with, none taken yet.
        assertEquals("剩余名额6", text(row(events, 0).itemView, R.id.tv_num));

        // Local status with the city at index 1 of the picker keeps the event and shows it as 进行中.
        filterEvents(main, R.id.rb_local_discount, 1);
        assertEquals(title, text(row(events, 0).itemView, R.id.tv_name_event));
        assertEquals("进行中", text(row(events, 0).itemView, R.id.tv_collect_event));
        // City index 0 drops the event created for city 310100.
        filterEvents(main, R.id.rb_local_discount, 0);
        assertFalse(column(events, R.id.tv_name_event).contains(title));
        // The other status option with the same city excludes it too.
        filterEvents(main, R.id.rb_attention_discount, 1);
        assertFalse(column(events, R.id.tv_name_event).contains(title));
    }

    @Test
    public void g2_signingUpLeavesOnePlaceFewer() {
        User me = loginAsNewUser();
        String title = "周末洗车聚会" + System.nanoTime();
        event(newUser(), title, 5);
        MainActivity main = launchTab(1);
        // Tapping row 0 of the events page starts the event's detail screen.
        click(row((RecyclerView) discountPage(main, 2).findViewById(R.id.rcl_event), 0).itemView);
        EventParticularsActivity detail = next(main, EventParticularsActivity.class);
        View page = detail.getWindow().getDecorView();
        assertEquals(title, text(page, R.id.tv_title_event));
        assertEquals("剩余名额5", text(page, R.id.tv_num_event));

        // Signing up takes the places from 5 to 4 and turns the button into a disabled 已报名.
        click(detail, R.id.btn_apply_event);
        assertEquals("报名成功", latestToast());
        assertEquals("剩余名额4", text(page, R.id.tv_num_event));
        assertEquals("已报名", text(page, R.id.btn_apply_event));
        assertFalse(detail.findViewById(R.id.btn_apply_event).isEnabled());
        // My joined events, read from the backend, must list this event first.
        JSONArray joined = callAs(me, JOINED_EVENTS, "page", "1").getJSONObject("data").getJSONArray("data");
        assertEquals(title, joined.getJSONObject(0).getString("title"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void g3_publishedEventShowsFirstInTheEventList() throws IOException {
        loginAsNewUser();
        MainActivity main = launchTab(2);
        // The publish tab's event entry starts IssueEventActivity.
        click(main, R.id.rlyt_issue_activity);
        IssueEventActivity issue = next(main, IssueEventActivity.class);
        String title = "环湖自驾" + System.nanoTime();
        type(issue, R.id.edit_event_title, title);
        type(issue, R.id.edit_event_number, "8");
        type(issue, R.id.edit_event_content, "早上八点集合");
        type(issue, R.id.edit_event_condition, "有车即可");
        type(issue, R.id.edit_event_details_site, "东门停车场");
        // The site field opens an options dialog; pickOptions taps index 0 of its first list and
        // confirms.
        click(issue, R.id.edit_event_site);
        pickOptions(0);
        click(issue, R.id.llyt_time);
        View datePicker = latestDialog().getWindow().getDecorView();
        // DatePicker months are zero-based, so month 4 here shows as 05 in the deadline checked at
        // the end.
        find(datePicker, DatePicker.class).updateDate(2031, 4, 18);
        confirm(datePicker);
        // The cover tap starts the photo picker that pickPhotos answers.
        click(issue, R.id.iv_event_head);
        // The cover upload starts as soon as the picker's result is handed back, so the upload is
        // held from that step on.
        whileTheUploadIsHeld(() -> pickPhotos(issue, 1, 1));
        // Commit is tapped on every round of the wait until the activity finishes; a tap made
        // before the cover upload is done is not expected to publish.
        waitUntil("the cover uploaded and the event published", () -> {
            click(issue, R.id.btn_event_commit);
            return issue.isFinishing();
        });

        // No settle is needed here: discountPage selects the events tab and settles before the
        // list is read.
        main.selectTab(1);
        RecyclerView events = discountPage(main, 2).findViewById(R.id.rcl_event);
        assertEquals(title, text(row(events, 0).itemView, R.id.tv_name_event));
        assertEquals("剩余名额8", text(row(events, 0).itemView, R.id.tv_num));
        // The deadline line starts with 截止时间： and the picked day; the site line ends with the
        // detail address typed above.
        assertTrue(text(row(events, 0).itemView, R.id.tv_time_event).startsWith("截止时间：2031-05-18"));
        assertTrue(text(row(events, 0).itemView, R.id.tv_site).endsWith("东门停车场"));
    }

    @Test
    public void g4_deleteMyEventFromMyPublishedEvents() {
        User me = loginAsNewUser();
        String title = "取消的活动" + System.nanoTime();
        event(me, title, 3);
        MainActivity main = launchTab(4);
        click(main, R.id.ll_publish);
        MyPublishActivity publish = next(main, MyPublishActivity.class);
        // Tab 2 of the my-published pager holds my events.
        RecyclerView mine = page(publish, R.id.tablyt_myIssue_tab, R.id.vp_myIssue_occupation, 2).findViewById(R.id.rlv_my_event);
        assertEquals(title, text(row(mine, 0).itemView, R.id.tv_event_title));

        click(row(mine, 0).itemView.findViewById(R.id.iv_del_event));
        confirmDialog();
        assertEquals("删除成功", latestToast());
        // No row is left on screen, and the check below finds my events empty on the backend as
        // well.
        assertEquals(0, mine.getAdapter().getItemCount());
        assertTrue(callAs(me, MY_EVENTS, "page", "1").getJSONObject("data").getJSONArray("data").isEmpty());
    }

    // ------------------------------------------------------------------ K. pickers

    @Test
    public void k1_pickAtMostThreePersonalTags() {
        loginAsNewUser();
        MainActivity main = launchTab(4);
        // The Mine tab's fragment is found by its tag "4"; tapping its avatar opens the personal
        // details screen.
        click(main.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.iv_head));
        PersonalDetailsActivity details = next(main, PersonalDetailsActivity.class);
        click(details, R.id.tv_add_label);
        // The label screen is started for a result, so it is built by hand from that intent, and
        // its result intent is handed back below.
        Intent open = shadowOf(details).getNextStartedActivityForResult().intent;
        VipLabelActivity labels = Robolectric.buildActivity(VipLabelActivity.class, open).setup().get();
        settle();
        ViewGroup tags = labels.findViewById(R.id.multi_select_flow_layout);
        // Four chips are tapped but only three labels are expected afterwards, so the fourth tap
        // must be refused.
        for (int i = 0; i < 4; i++) {
            click(tags.getChildAt(i));
        }
        // The back icon sets the result intent that receiveResult passes to the details screen.
        click(labels, R.id.iv_back_label);
        shadowOf(details).receiveResult(open, Activity.RESULT_OK, shadowOf(labels).getResultIntent());
        assertEquals(List.of("技术控", "旅行达人", "摄影"), texts(details.findViewById(R.id.fl_details)));
    }

    @Test
    public void k2_pickPostTags() {
        loginAsNewUser();
        IssueDynamicActivity issue = openIssue(launchTab(2));
        click(issue, R.id.rlyt_issue_label);
        Intent open = shadowOf(issue).getNextStartedActivityForResult().intent;
        LabelActivity labels = Robolectric.buildActivity(LabelActivity.class, open).setup().get();
        settle();
        ViewGroup tags = labels.findViewById(R.id.multi_select_flow_layout);
        // Chips 1 and 6 of the flow layout must be 露营 and 摄影, in that order, once handed back.
        click(tags.getChildAt(1));
        click(tags.getChildAt(6));
        click(labels, R.id.iv_back_label);
        shadowOf(issue).receiveResult(open, Activity.RESULT_OK, shadowOf(labels).getResultIntent());
        assertEquals(List.of("露营", "摄影"), texts(issue.findViewById(R.id.fl_issue_label)));
    }

    @Test
    public void k3_postVisibleOnlyToMeOrMyFriendsStaysOutOfOthersFeeds() throws IOException {
        User me = loginAsNewUser();
        // One round for only-me and one for friends only; row holds the option's view id in
        // CanLookActivity.
        for (int row : new int[]{R.id.tv_oneself, R.id.tv_myFriend}) {
            // The content embeds the option id and my id, so each round's post is unique and can
            // be found by search; 0 pictures means no photo picker opens.
            IssueDynamicActivity issue = fillPost(launchTab(2), "不公开" + row + "_" + me.id, 0, 0);
            click(issue, R.id.rlyt_issue_astrict);
            Intent open = shadowOf(issue).getNextStartedActivityForResult().intent;
            CanLookActivity canLook = Robolectric.buildActivity(CanLookActivity.class, open).setup().get();
            // Tapping the option, then the back button, sets the result intent passed back to the
            // publish screen.
            click(canLook, row);
            click(canLook, R.id.rl_back);
            shadowOf(issue).receiveResult(open, Activity.RESULT_OK, shadowOf(canLook).getResultIntent());
            assertEquals(row == R.id.tv_oneself ? "仅自己可见" : "我的好友", text(issue.getWindow().getDecorView(), R.id.tv_scope));
            // With no pictures to upload, the post is published within the click's settle, so the
            // activity is already finishing.
            click(issue, R.id.btn_issue);
            assertTrue(issue.isFinishing());

            // Searched as me the post is found once; searched as a fresh user it is absent for
            // both scopes.
            assertEquals(1, search(me, "不公开" + row + "_" + me.id).size());
            assertTrue(search(newUser(), "不公开" + row + "_" + me.id).isEmpty());
        }
    }

    @Test
    public void k4_pickBrandSeriesModelAndColour() {
        loginAsNewUser();
        MainActivity main = launchTab(1);
        click(main, R.id.iv_filtrate_discount);
        View filter = latestPopup().getContentView();
        click(filter.findViewById(R.id.rel_brand));
        // Each level is picked from the latest popup: brand row 0, then series row 1, then model
        // row 1.
        click(row(popupList(), 0).itemView);
        click(filter.findViewById(R.id.rel_series));
        click(row(popupList(), 1).itemView);
        click(filter.findViewById(R.id.rel_type));
        click(row(popupList(), 1).itemView);
        assertEquals(List.of("奥迪", "Q5L", "2023款 45 TFSI 豪华动感型"), List.of(text(filter, R.id.tv_brand_discount),
                text(filter, R.id.tv_series_discount), text(filter, R.id.tv_type_discount)));
        // The filter is left through its other button before the nearby page is opened.
        click(filter.findViewById(R.id.disagree_discount));

        // On the nearby page the same rel_type row of the filter picks a colour, row 1 being 白色.
        discountPage(main, 1);
        click(main, R.id.iv_filtrate_discount);
        View nearby = latestPopup().getContentView();
        click(nearby.findViewById(R.id.rel_type));
        click(row(popupList(), 1).itemView);
        assertEquals("白色", text(nearby, R.id.tv_type_discount));
    }

    @Test
    public void k4_seriesAndModelNeedTheLevelAbove() {
        loginAsNewUser();
        MainActivity main = launchTab(1);
        click(main, R.id.iv_filtrate_discount);
        View filter = latestPopup().getContentView();
        click(filter.findViewById(R.id.rel_series));
        // Series before brand is refused with a toast, and no list is filled: the latest popup's
        // RecyclerView has no adapter.
        assertEquals("请先选择品牌", latestToast());
        assertNull(popupList().getAdapter());
        click(filter.findViewById(R.id.rel_type));
        assertEquals("请先选择车系", latestToast());
    }

    // ------------------------------------------------------------------ helpers

    /** One post published through the backend by a user; its id. */
    private static int post(User author, String content, int cityId, int brandId, String... tags) {
        // The post is made over HTTP as the author, with the base class's test position as lat and
        // lon. Only tags[0] is sent, so several tags go as one comma-separated string, such as
        // "露营,摄影".
        JSONObject answer = callAs(author, UPLOADING, "content", content, "type_id", "1", "city_id", String.valueOf(cityId),
                "brand_id", String.valueOf(brandId), "tags", tags.length > 0 ? tags[0] : "", "lat", "31.2304", "lon", "121.4737");
        // Code 1 means success; otherwise the backend's msg becomes the assertion message.
        assertEquals(answer.getString("msg"), 1, answer.getIntValue("code"));
        return answer.getJSONObject("data").getIntValue("id");
    }

    /** One event in 上海, ending in 2030, published through the backend by its organiser. */
    private static void event(User organiser, String title, int places) {
        // The cover is first registered as a picture record, and the event then refers to it by
        // the id the backend returns.
        JSONArray cover = callAs(organiser, PICTURE_ID, "pic_info", "[{\"url\":\"http://x/event1.png\",\"ext\":\"png\",\"size\":1}]")
                .getJSONArray("data");
        JSONObject answer = callAs(organiser, CREATE_EVENT, "img", cover.getJSONObject(0).getString("id"), "title", title,
                "num", String.valueOf(places), "end_time", "2030-12-31", "condition", "有车即可", "content", "不见不散",
                "cityId", "310100", "address_name", "上海市-上海市-黄浦区");
        assertEquals(answer.getString("msg"), 1, answer.getIntValue("code"));
    }

    /** A user placed at the test position, with a nickname (plus its id), sex and age. */
    private static User rider(String name, int sex, int age) {
        User rider = newUser();
        // Placing each rider at the test position is what puts them in the nearby list of the
        // logged-in user.
        callAs(rider, AMEND, "user_nickname", name + rider.id, "sex", String.valueOf(sex), "age", String.valueOf(age),
                "lat", "31.2304", "lon", "121.4737");
        return rider;
    }

    private static JSONArray search(User viewer, String word) {
        // The search runs as viewer and passes viewer's id as login_user_id; k3 relies on the
        // result depending on who asks.
        return callAs(viewer, CIRCLE, "page", "1", "bk_type", "0", "keywords", word, "login_user_id",
                String.valueOf(viewer.id)).getJSONObject("data").getJSONArray("data");
    }

    /** Publish tab → 图文. */
    private static IssueDynamicActivity openIssue(MainActivity main) {
        click(main, R.id.rlyt_issue_dynamicState);
        return next(main, IssueDynamicActivity.class);
    }

    /** 图文发布 filled in: text, the first category, the first city, and some of the pictures put on the device. */
    private IssueDynamicActivity fillPost(MainActivity main, String content, int pictures, int picked) throws IOException {
        // openIssue taps the publish tab's 图文 entry and builds the started IssueDynamicActivity.
        IssueDynamicActivity issue = openIssue(main);
        type(issue, R.id.edt_tit, content);
        click(issue, R.id.rlyt_issue_classifyOne);
        // The category is taken from row 0 of the list in the popup the category row opens.
        click(row(popupList(), 0).itemView);
        click(issue, R.id.rlyt_issue_site);
        pickOptions(0);
        // With 0 pictures the photo picker is never started, so no result has to be handed back.
        if (pictures > 0) {
            click(issue, R.id.iv_add_img);
            pickPhotos(issue, pictures, picked);
        }
        return issue;
    }

    /** Puts pictures in the app's pictures folder, taps the first ones in the started picker and hands its result back. */
    private void pickPhotos(Activity from, int pictures, int picked) throws IOException {
        // Pictures go into the app's external pictures folder, where the photo picker is expected
        // to list them.
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < pictures; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "photo" + i + ".png"))) {
                // Each bitmap is 20+i pixels wide, so the files differ: 20×20, 21×20, and so on.
                Bitmap.createBitmap(20 + i, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The picker started for a result by the caller's tap just before this call.
        Intent pick = shadowOf(from).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick).setup().get();
        ListView photos = find(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < picked; i++) {
            // performItemClick with a null view selects by position; i serves as both position and
            // id.
            photos.performItemClick(null, i, i);
        }
        // The first Button found in the picker's window is pressed to finish the selection.
        click(find(picker.getWindow().getDecorView(), Button.class));
        // The picker's result intent goes back to from as an onActivityResult would deliver it;
        // settle then lets any upload it starts be sent.
        shadowOf(from).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle();
    }

    /** The shown options picker: taps the item of the first list, then 确定. */
    private static void pickOptions(int first) {
        // The options picker is the latest Dialog; only its first ListView is tapped, so any later
        // lists keep their default entry.
        View picker = latestDialog().getWindow().getDecorView();
        find(picker, ListView.class).performItemClick(null, first, first);
        confirm(picker);
    }

    /** 确定 of the shown picker. */
    private static void confirm(View picker) {
        // Every button reading 确定 is clicked, not only the first one found.
        for (View button : buttons(picker)) {
            if (((Button) button).getText().toString().equals("确定")) {
                click(button);
            }
        }
    }

    /** The list of the shown PopIssueDynamic / gift picker. */
    private RecyclerView popupList() {
        // The first RecyclerView inside the latest popup.
        return find(latestPopup().getContentView(), RecyclerView.class);
    }

    /**
     * Picks one option in the feed filter and confirms it.
     */
    private void filterFeed(MainActivity main, int choice) {
        click(main, R.id.iv_filtrate_discount);
        View filter = latestPopup().getContentView();
        click(filter.findViewById(choice));
        click(filter.findViewById(R.id.consent_discount));
    }

    /** 活动筛选: a status, ages 0-100, and the city at the given place of the picker's first list (0 北京, 1 上海). */
    private void filterEvents(MainActivity main, int status, int city) {
        // A status option, age bounds of 0 and 100, and a city from the options picker, then
        // confirm.
        click(main, R.id.iv_filtrate_discount);
        View filter = latestPopup().getContentView();
        click(filter.findViewById(status));
        type(filter, R.id.edt_small, "0");
        type(filter, R.id.edt_big, "100");
        click(filter.findViewById(R.id.edit_event_site));
        pickOptions(city);
        click(filter.findViewById(R.id.consent_discount));
    }

    /** Car circle tab → the page of the tab at index (0 动态, 1 附近, 2 活动, 3 ❤趣+). */
    private static View discountPage(MainActivity main, int index) {
        return page(main, R.id.tab_frag_discount, R.id.vp_frag_discount, index);
    }

    /**
     * Selecting the tab and settling moves the pager; the fragment at index is taken from the
     * adapter's getItem and its view returned.
     */
    private static View page(Activity activity, int tabsId, int pagerId, int index) {
        ((INATabLayout) activity.findViewById(tabsId)).getTabAt(index).select();
        settle();
        ViewPager pager = activity.findViewById(pagerId);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Car circle → ❤趣+ → 去筛选. */
    private ScreenActivity openScreen() {
        // The ❤趣+ page's tv_confirm starts ScreenActivity.
        MainActivity main = launchTab(1);
        click(discountPage(main, 3).findViewById(R.id.tv_confirm));
        return next(main, ScreenActivity.class);
    }

    private static void confirmDialog() {
        // The positive button of the latest AlertDialog.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The text of one view in every row of a list. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // row() lays the list out at 1080×4000 for each position; a position that needs more
        // height has no holder, and row() then fails its assert.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(text(row(list, i).itemView, id));
        }
        return out;
    }

    /**
     * A View-rooted overload of type for popups and dialogs that aren't activities; it sets any
     * TextView, not only EditText.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static List<View> buttons(View view) {
        List<View> out = new ArrayList<>();
        // A Button's children aren't searched; other groups are walked depth first, so buttons
        // come in layout order.
        if (view instanceof Button) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(buttons(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Receives what the gift picker posts. */
    public static class Picked {
        /**
         * Events in the order they arrive; f4 reads index 0.
         */
        final List<EventBusBean4> events = new ArrayList<>();

        @Subscribe
        public void onPicked(EventBusBean4 event) {
            events.add(event);
        }
    }

    /** The device's geocoder places the test position in 上海市 (the host has no geocoding service). */
    @Implements(Geocoder.class)
    public static class ShanghaiGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Every lookup returns one address with locality 上海市, whatever the coordinates and
            // maxResults.
            Address address = new Address(Locale.CHINA);
            address.setLocality("上海市");
            return Collections.singletonList(address);
        }
    }
}
