/*
 * Robolectric tests drive the app's video screens against a backend reached through call and
 * callAs, and compare what the views show with what the server returns. Each test launches
 * MainActivity or one of its tabs, walks to a feed, player, sheet or picker, taps views and
 * settles the looper, then checks texts, visibility, toasts and server fields. Helpers find a
 * pager's page by the position in its adapter holder, and confirm that the page's VideoView holds
 * the expected url in its playing state. Other helpers swipe through pagers whose count grows as
 * pages load, build pickers started for a result with pick and answer them with giveBack, and feed
 * GPS fixes through gpsFixUntil until a location-bound list fills. Three tests that add videos
 * pass the added ids back to the server in a finally block.
 */
package com.ixvera.chebake;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dueeeke.videoplayer1.player.VideoView;
import com.google.android.material.tabs.TabLayout;
import com.ixvera.chebake.adapter.Tiktok2Adapter;
import com.ixvera.chebake.adapter.Tiktok3Adapter;
import com.ixvera.chebake.adapter.Tiktok4Adapter;
import com.ixvera.chebake.bean.TiktokBean;
import com.ixvera.chebake.ui.MainActivity;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.chebake.ui.login.login.LoginActivity;
import com.ixvera.chebake.ui.message.activity.CommentActivity;
import com.ixvera.chebake.ui.mine.activity.MyPublishActivity;
import com.ixvera.chebake.ui.playvideo.HomeVideoFragment;
import com.ixvera.chebake.ui.playvideo.MusicListActivity;
import com.ixvera.chebake.ui.playvideo.SearchResultActivity;
import com.ixvera.chebake.ui.playvideo.SearchVideoActivity;
import com.ixvera.chebake.ui.playvideo.TikTokFragment3;
import com.ixvera.chebake.ui.playvideo.VideoActivity;
import com.ixvera.chebake.ui.playvideo.VideoActivity2;
import com.ixvera.chebake.ui.playvideo.VideoActivity3;
import com.ixvera.chebake.ui.playvideo.VideoLabelListActivity;
import com.ixvera.chebake.ui.playvideo.VideoLabelListActivity2;
import com.ixvera.chebake.ui.playvideo.VideoListFragment;
import com.ixvera.chebake.ui.tea.issue.IssueDynamicActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.SelectCarActivity;
import com.tencent.liteav.demo.SelectCarModelActivity;
import com.tencent.liteav.demo.SelectCarTypeActivity;
import com.tencent.liteav.demo.SelectVideoTabActivity;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Short videos (jobs D1–D3, D5–D15) from the home tab's feeds, the comment sheet, the share sheet,
 * search and the recorder of the publish tab, the player of my published videos (B8), and the A–Z
 * car pickers of the post editor (K5). The player is the stand-in view: "plays" means it reached
 * its playing state for the video's url.
 */
public class VideoJobsTest extends JobTestBase {

    /**
     * Each key is the first argument to call or callAs, followed by name and value pairs;
     * LABEL_VIDEO_LIST's value is also written out literally in the two label tests.
     */
    private static final String VIDEO_LIST = "5db2515e4a5d8", CITY_VIDEO_LIST = "5ec774590d686",
            VIDEO_MESSAGE = "5df32f8f15950", COLLECT_VIDEO_LIST = "5db26cc4586fd", COMMENT = "5db268982240f",
            COMMENT_LIST = "5db26b1866354", LABEL_VIDEO_LIST = "5f1b8e3d378e4", PUBLISH = "5f4e1c2b7a9d3";

    @Test
    public void d1_recommendedFeedPlaysAndASwipeCountsAPlay() {
        // Page 1 of the feed is read logged out, with an empty login_user_id, before launching, so
        // the pager's count, the first title and the first url can be checked against it; the feed
        // must hold at least two videos, since index 1 is read below.
        JSONArray feed = call(VIDEO_LIST, "page", "1", "login_user_id", "").getJSONObject("data").getJSONArray("data");
        MainActivity main = launch();
        TabLayout tabs = home(main).getView().findViewById(R.id.tab_layout);
        // The home header must open on its 推荐 tab, whatever index that tab has.
        assertEquals("推荐", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        ViewPager pager = recommended(main);
        assertEquals(feed.size(), pager.getAdapter().getCount());
        assertEquals(feed.getJSONObject(0).getString("file_name"), text(page(pager, 0), R.id.tv_title));
        assertPlaying(page(pager, 0), feed.getJSONObject(0).getString("video_url"));

        // The second video's play count is taken from the server before the swipe; if it reads 7,
        // the server must report 8 once the pager settles on that video, so exactly one play is
        // counted for the swipe.
        int second = feed.getJSONObject(1).getIntValue("video_id");
        int plays = video(null, second).getIntValue("play_num");
        pager.setCurrentItem(1);
        settle();
        assertPlaying(page(pager, 1), feed.getJSONObject(1).getString("video_url"));
        assertEquals(plays + 1, video(null, second).getIntValue("play_num"));
    }

    @Test
    public void d1_swipingToTheLastVideoPlaysEachOneAsMorePagesLoad() {
        // More videos than a page: the swipe loads page 2 (items), then the page after (nothing).
        User other = newUser();
        StringBuilder added = new StringBuilder();
        // Adds one video per pass until page 1 reports a total above 10, for example from 9 to 11
        // in two passes; each new id is appended with a trailing comma, so the string reads like
        // 12,13, for the call in finally.
        while (call(VIDEO_LIST, "page", "1").getJSONObject("data").getIntValue("total") <= 10) {
            added.append(backend.addVideo(other.id, "第二页的视频")).append(',');
        }
        try {
            ViewPager pager = recommended(launch());
            // The pager's count grows as later pages load, and swipeToTheLast rereads it each
            // step, so the final count must match the server's total.
            swipeToTheLast(pager);
            assertEquals(call(VIDEO_LIST, "page", "1").getJSONObject("data").getIntValue("total"), pager.getAdapter().getCount());
        } finally {
            callAs(other, "5dcf4d617f829", "id", added.toString()); // the feed as the other tests know it
        }
    }

    @Test
    public void d2_followingFeedPlaysTheVideosOfPeopleIFollow() {
        User me = loginAsNewUser();
        // After this call with user_id 4, the following feed must hold exactly one video, video 5
        // as seen by me.
        callAs(me, "5d7e38b5e7e31", "user_id", "4");
        MainActivity main = launch();
        // The following feed is tab 0 of the home header; its pager is read from the fragment's
        // rootView.
        TikTokFragment3 following = homePage(main, 0, TikTokFragment3.class);
        ViewPager pager = following.rootView.findViewById(R.id.vvp);
        JSONObject video = video(me, 5);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(video.getString("file_name"), text(page(pager, 0), R.id.tv_title));
        assertPlaying(page(pager, 0), video.getString("video_url"));
    }

    @Test
    public void d2_pullingTheEmptyFollowingFeedShowsWhomIJustFollowed() {
        User me = loginAsNewUser();
        MainActivity main = launch();
        ViewPager recommended = recommended(main);
        // Scans the recommended adapter's list for the first video whose user_id is 3; the loop
        // has no bound, so the feed must hold such a video, or get throws
        // IndexOutOfBoundsException.
        int jie = 0; // a video of 阿杰改装 (user 3)
        while (((Tiktok2Adapter) recommended.getAdapter()).mVideoBeans.get(jie).getUser_id() != 3) {
            jie++;
        }
        // The page must be current and settled before its follow button is tapped, since page only
        // finds pages the pager holds as children.
        recommended.setCurrentItem(jie);
        settle();
        click(page(recommended, jie).findViewById(R.id.iv_add_friend));

        TikTokFragment3 following = homePage(main, 0, TikTokFragment3.class);
        ViewPager pager = following.rootView.findViewById(R.id.vvp);
        // Before any refresh, the following page shows only its 暂无视频 placeholder.
        assertEquals(List.of("暂无视频"), texts(following.rootView.findViewById(R.id.no_data)));
        SmartRefreshLayout refresh = following.rootView.findViewById(R.id.refresh);
        // autoRefresh starts a pull; after settling, the refresh must have finished and the list
        // must equal the two videos the server returns me for page 1.
        refresh.autoRefresh();
        settle();
        assertFalse(refresh.isRefreshing());
        JSONArray videos = callAs(me, "5dc222732af92", "page", "1").getJSONObject("data").getJSONArray("data");
        assertEquals(2, videos.size());
        assertEquals(videos.size(), pager.getAdapter().getCount());
        assertEquals(View.GONE, following.rootView.findViewById(R.id.no_data).getVisibility());
        assertPlaying(page(pager, 0), videos.getJSONObject(0).getString("video_url"));
        // Every video of the refreshed feed must then play in turn.
        swipeToTheLast(pager);
    }

    @Test
    public void d3_sameCityGridListsNearestFirstAndPlaysTheTappedVideo() {
        MainActivity main = launch();
        RecyclerView grid = homePage(main, 2, VideoListFragment.class).getView().findViewById(R.id.rv_video);
        // The city grid only fills once a location fix arrives, so fixes are fed until it has
        // rows.
        gpsFixUntil("same-city videos", () -> grid.getAdapter().getItemCount() > 0);
        // Queried with the same coordinates gpsFixUntil reports and an empty city_name; row 0 of
        // the grid must show this first result.
        JSONObject nearest = call(CITY_VIDEO_LIST, "page", "1", "lat", "31.2304", "lng", "121.4737", "city_name", "")
                .getJSONObject("data").getJSONArray("data").getJSONObject(0);
        assertEquals(nearest.getString("file_name"), text(row(grid, 0).itemView, R.id.tv_content));
        // Distances are shown like 1.5KM; stripping KM and parsing gives 1.5, which must not
        // exceed row 1's value, so the grid needs at least two rows.
        assertTrue(Double.parseDouble(text(row(grid, 0).itemView, R.id.tv_distance).replace("KM", ""))
                <= Double.parseDouble(text(row(grid, 1).itemView, R.id.tv_distance).replace("KM", "")));
        int plays = nearest.getIntValue("play_num");

        // Tapping the tile opens VideoActivity, which must play the same video and raise its
        // server play count by one.
        click(row(grid, 0).itemView);
        VideoActivity player = next(main, VideoActivity.class);
        assertPlaying(page(player.findViewById(R.id.vvp), 0), nearest.getString("video_url"));
        assertEquals(plays + 1, video(null, nearest.getIntValue("video_id")).getIntValue("play_num"));
        // Each following video of that player must play as well.
        swipeToTheLast(player.findViewById(R.id.vvp));
    }

    @Test
    public void d3_followingTheAuthorOnTheProfileHidesThePlayersFollowButton() {
        loginAsNewUser();
        MainActivity main = launch();
        RecyclerView grid = homePage(main, 2, VideoListFragment.class).getView().findViewById(R.id.rv_video);
        gpsFixUntil("same-city videos", () -> grid.getAdapter().getItemCount() > 0);
        // A player of the same videos, opened and closed before.
        click(row(grid, 0).itemView);
        // This first player is built by hand from the intent the tile started and run through
        // setup, then paused, stopped and destroyed, so a finished player of the same videos
        // exists when the second one opens.
        ActivityController<VideoActivity> closed = Robolectric.buildActivity(VideoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        settle();
        closed.pause().stop().destroy();

        click(row(grid, 0).itemView);
        VideoActivity player = next(main, VideoActivity.class);
        View page = page(player.findViewById(R.id.vvp), 0);
        // Before the profile is used, the page offers the follow button.
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_add_friend).getVisibility());
        click(page.findViewById(R.id.iv_head));
        ParticularsActivity profile = next(player, ParticularsActivity.class);
        // Following from the profile must flip its button to 取消关注 and also hide the follow button
        // on the player page still open behind it.
        click(profile, R.id.btn_attention_particulars);
        assertEquals("取消关注", text(profile.getWindow().getDecorView(), R.id.btn_attention_particulars));
        assertEquals(View.GONE, page.findViewById(R.id.iv_add_friend).getVisibility());
        // The earlier player stays destroyed throughout.
        assertTrue(closed.get().isDestroyed());
    }

    @Test
    public void b8_myPublishedVideosPlayOneAfterAnother() {
        User me = loginAsNewUser();
        // Both ids are joined as first,second; the second one added must be the video the player
        // opens on, at position 0.
        String mine = backend.addVideo(me.id, "我的第一条视频") + "," + backend.addVideo(me.id, "我的第二条视频");
        try {
            // Tab 4 holds the ll_publish entry that opens MyPublishActivity.
            MainActivity main = launchTab(4);
            click(main, R.id.ll_publish);
            MyPublishActivity publish = next(main, MyPublishActivity.class);
            RecyclerView grid = publish.findViewById(R.id.rv_video);
            // Waits until both new videos are listed; a new user has no others, so the count is
            // exactly 2.
            waitUntil("my videos", () -> grid.getAdapter().getItemCount() == 2);
            click(row(grid, 0).itemView);
            ViewPager pager = next(publish, VideoActivity3.class).findViewById(R.id.vvp);
            // split(",")[1] picks the second id; for 20,21 it yields 21.
            assertPlaying(page(pager, 0), video(me, Integer.parseInt(mine.split(",")[1])).getString("video_url"));
            swipeToTheLast(pager);
        } finally {
            // Runs whether or not the body passed, with both ids.
            callAs(me, "5dcf4d617f829", "id", mine);
        }
    }

    @Test
    public void d3_loadingMoreStopsOnAnEmptyPage() {
        MainActivity main = launch();
        VideoListFragment city = homePage(main, 2, VideoListFragment.class);
        RecyclerView grid = city.getView().findViewById(R.id.rv_video);
        gpsFixUntil("same-city videos", () -> grid.getAdapter().getItemCount() > 0);
        // Logged-out total with no coordinates; the grid must already hold all of them, so the
        // load-more below reaches an empty page.
        int total = call(CITY_VIDEO_LIST, "page", "1", "city_name", "").getJSONObject("data").getIntValue("total");
        assertEquals(total, grid.getAdapter().getItemCount());

        ((SmartRefreshLayout) city.getView().findViewById(R.id.refresh)).autoLoadMore();
        settle();
        assertEquals("没有更多数据了", latestToast());
        assertEquals(total, grid.getAdapter().getItemCount());
    }

    @Test
    public void d5_likeAndUnlikeMoveTheHeartCountAndTheServerHoldsIt() {
        User me = loginAsNewUser();
        View page = page(recommended(launch()), 0);
        // shown works only on recommended-feed pages, whose tags are Tiktok2Adapter holders.
        int id = shown(page).getVideo_id();
        // The like count is read from its label, so the label must hold a plain integer.
        int likes = Integer.parseInt(text(page, R.id.tv_like_num));

        // One tap likes: the label rises by one, the heart icon switches to icon_heart_red, and
        // the server reports is_heart 1 and the raised count for me.
        click(page.findViewById(R.id.iv_like));
        assertEquals(String.valueOf(likes + 1), text(page, R.id.tv_like_num));
        assertEquals(R.mipmap.icon_heart_red, shadowOf(((ImageView) page.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId());
        assertEquals(1, video(me, id).getIntValue("is_heart"));
        assertEquals(likes + 1, video(me, id).getIntValue("heart_number"));

        // A second tap undoes it: the label returns to the starting count and is_heart goes back
        // to 0.
        click(page.findViewById(R.id.iv_like));
        assertEquals(String.valueOf(likes), text(page, R.id.tv_like_num));
        assertEquals(0, video(me, id).getIntValue("is_heart"));
    }

    @Test
    public void d5_loggedOutLikeAsksForLoginAndLikesNothing() {
        MainActivity main = launch();
        View page = page(recommended(main), 0);
        int id = shown(page).getVideo_id();
        // The server count is read logged out before the tap, for comparison after the login
        // prompt.
        int likes = video(null, id).getIntValue("heart_number");

        click(page.findViewById(R.id.iv_like));
        // A logged-out tap must show an alert asking to log in; its positive button opens
        // LoginActivity.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有登录，请先登录", shadowOf(dialog).getMessage());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        next(main, LoginActivity.class);
        // Neither the server's count nor the page's may change.
        assertEquals(likes, video(null, id).getIntValue("heart_number"));
        assertEquals(String.valueOf(likes), text(page, R.id.tv_like_num));
    }

    @Test
    public void d6_collectRaisesTheStarCountAndListsTheVideoInMyCollection() {
        User me = loginAsNewUser();
        View page = page(recommended(launch()), 0);
        int id = shown(page).getVideo_id();
        int stars = Integer.parseInt(text(page, R.id.tv_star_num));

        // A new user starts with no collected videos, so after one tap the collection list holds
        // exactly this video.
        click(page.findViewById(R.id.iv_star));
        assertEquals(String.valueOf(stars + 1), text(page, R.id.tv_star_num));
        assertEquals(1, video(me, id).getIntValue("is_collect"));
        JSONArray collected = callAs(me, COLLECT_VIDEO_LIST, "page", "1").getJSONObject("data").getJSONArray("data");
        assertEquals(1, collected.size());
        assertEquals(id, collected.getJSONObject(0).getIntValue("video_id"));
    }

    @Test
    public void d7_followTheAuthorHidesTheFollowButton() {
        User me = loginAsNewUser();
        View page = page(recommended(launch()), 0);
        View follow = page.findViewById(R.id.iv_add_friend);
        assertEquals(View.VISIBLE, follow.getVisibility());

        // Following hides the button at once, and the server reports is_focus 1 for me.
        click(follow);
        assertEquals(View.GONE, follow.getVisibility());
        assertEquals(1, video(me, shown(page).getVideo_id()).getIntValue("is_focus"));
    }

    @Test
    public void d8_avatarOpensTheAuthorsProfile() {
        loginAsNewUser();
        MainActivity main = launch();
        View page = page(recommended(main), 0);

        click(page.findViewById(R.id.iv_head));
        ParticularsActivity profile = next(main, ParticularsActivity.class);
        // The profile name loads asynchronously; the test waits until it is non-empty before
        // comparing it with the server's user_nickname for the shown video.
        waitUntil("profile", () -> !text(profile.getWindow().getDecorView(), R.id.tv_name_particulars).isEmpty());
        assertEquals(video(null, shown(page).getVideo_id()).getString("user_nickname"), text(profile.getWindow().getDecorView(), R.id.tv_name_particulars));
    }

    @Test
    public void d9_postedCommentShowsInTheListAndTheCounts() {
        loginAsNewUser();
        View page = page(recommended(launch()), 0);
        int comments = Integer.parseInt(text(page, R.id.tv_msg_num));
        // The comment button opens a popup whose content view is the sheet; the sheet's count must
        // equal the page's.
        click(page.findViewById(R.id.iv_msg));
        View sheet = latestPopup().getContentView();
        assertEquals(String.valueOf(comments), text(sheet, R.id.tv_comment_num));

        ((EditText) sheet.findViewById(R.id.et_input_comment)).setText("   ");
        click(sheet.findViewById(R.id.tv_send));
        assertEquals("评论内容不能为空", latestToast());

        ((EditText) sheet.findViewById(R.id.et_input_comment)).setText("这段山路真漂亮");
        // A sent comment appears as row 0 and raises both the sheet's and the page's count by one.
        click(sheet.findViewById(R.id.tv_send));
        RecyclerView list = sheet.findViewById(R.id.rv_comment);
        assertEquals("这段山路真漂亮", text(row(list, 0).itemView, R.id.tv_content));
        assertEquals(String.valueOf(comments + 1), text(sheet, R.id.tv_comment_num));
        assertEquals(String.valueOf(comments + 1), text(page, R.id.tv_msg_num));
    }

    @Test
    public void d9_replyToACommentThenDeleteReplyAndComment() {
        User me = loginAsNewUser();
        View page = page(recommended(launch()), 0);
        int id = shown(page).getVideo_id();
        click(page.findViewById(R.id.iv_msg));
        View sheet = latestPopup().getContentView();
        EditText input = sheet.findViewById(R.id.et_input_comment);
        RecyclerView list = sheet.findViewById(R.id.rv_comment);
        input.setText("有人去过吗");
        click(sheet.findViewById(R.id.tv_send));

        // Tapping a comment row turns the next send into a reply, shown by a hint starting with
        // 回复.
        click(row(list, 0).itemView);
        assertTrue(input.getHint().toString().startsWith("回复"));
        input.setText("我去过，很好走");
        click(sheet.findViewById(R.id.tv_send));
        // The reply is listed right under its parent at row 1, and its name line holds " 回复 "
        // between the two names.
        View reply = row(list, 1).itemView;
        assertEquals("我去过，很好走", text(reply, R.id.tv_content));
        assertTrue(text(reply, R.id.tv_name).contains(" 回复 "));

        // The reply is removed with its own delete icon; the parent comment is removed by a long
        // press confirmed with the dialog's positive button.
        click(reply.findViewById(R.id.iv_del_event));
        assertFalse(texts(list).contains("我去过，很好走"));
        row(list, 0).itemView.performLongClick();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(texts(list).contains("有人去过吗"));
        // The server's comment list for this video must no longer contain the parent's text.
        assertFalse(callAs(me, COMMENT_LIST, "video_id", "" + id, "page", "1").toJSONString().contains("有人去过吗"));
    }

    @Test
    public void d10_shareDownloadsTheVideoAndOpensTheShareSheetWithItsLinkOrClosesWithoutQQ() {
        loginAsNewUser();
        MainActivity main = launch();
        View page = page(recommended(main), 0);
        TiktokBean video = shown(page);
        click(page.findViewById(R.id.iv_share));
        // The wechat entry of the share sheet opens a second popup titled 分享视频至微信 and starts
        // downloading the video.
        click(latestPopup().getContentView().findViewById(R.id.tv_share_wechat));
        View pop = latestPopup().getContentView();
        assertEquals("分享视频至微信", text(pop, R.id.tv_tit));
        // The download is expected under the app's external Downloads directory, named after the
        // url's last path segment: for a url ending in /v/clip.mp4, lastIndexOf('/') + 1 gives
        // clip.mp4.
        File download = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                video.getVideo_url().substring(video.getVideo_url().lastIndexOf('/') + 1));
        // The download is awaited through its 下载成功 toast; the file must then be non-empty.
        waitUntil("download", () -> "下载成功".equals(latestToast()));
        assertTrue(download.length() > 0);

        // The share button starts a chooser whose wrapped intent carries the file name, a newline
        // and the url as EXTRA_TEXT.
        click(pop.findViewById(R.id.btn_share1));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(video.getFile_name() + "\n" + video.getVideo_url(), shared);

        // Opening QQ, which is not installed here, only closes the sheet.
        click(page.findViewById(R.id.iv_share));
        // The tv_share_qq entry opens its own popup; its btn_share must close that popup and start
        // no activity.
        click(latestPopup().getContentView().findViewById(R.id.tv_share_qq));
        PopupWindow qq = latestPopup();
        click(qq.getContentView().findViewById(R.id.btn_share));
        assertFalse(qq.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void d11_reportNeedsATextAndClosesOnceSent() {
        loginAsNewUser();
        View page = page(recommended(launch()), 0);
        click(page.findViewById(R.id.iv_share));
        click(latestPopup().getContentView().findViewById(R.id.tv_report));
        PopupWindow report = latestPopup();
        View sheet = report.getContentView();

        // Submitting with an empty text toasts 请输入举报内容 and keeps the popup open; submitting with
        // text closes it.
        click(sheet.findViewById(R.id.tv_submit));
        assertEquals("请输入举报内容", latestToast());
        assertTrue(report.isShowing());
        ((EditText) sheet.findViewById(R.id.edt_content)).setText("内容涉嫌广告");
        click(sheet.findViewById(R.id.tv_submit));
        assertFalse(report.isShowing());
    }

    @Test
    public void d12_labelChipListsTheVideosOfThatLabel() {
        MainActivity main = launch();
        View page = page(recommended(main), 0);
        // Uses the first label of the shown video; the first chip must show it.
        String label = shown(page).getLabel().get(0);
        RecyclerView chips = page.findViewById(R.id.rv_tab);
        assertEquals(label, texts(row(chips, 0).itemView).get(0));

        click(row(chips, 0).itemView);
        VideoLabelListActivity labelled = next(main, VideoLabelListActivity.class);
        assertEquals(label, text(labelled.getWindow().getDecorView(), R.id.center_title));
        RecyclerView grid = labelled.findViewById(R.id.rv_video);
        // The labelled grid also waits for a location fix before it fills.
        gpsFixUntil("label videos", () -> grid.getAdapter().getItemCount() > 0);
        // Its row count must equal page 1 of the label list, and row 0 must be the video the chip
        // was tapped on.
        JSONArray expected = call("5f1b8e3d378e4", "page", "1", "label", label).getJSONObject("data").getJSONArray("data");
        assertEquals(expected.size(), grid.getAdapter().getItemCount());
        assertEquals(shown(page).getFile_name(), text(row(grid, 0).itemView, R.id.tv_content));
        click(row(grid, 0).itemView);
        // The tile opens VideoActivity, which must play that same video.
        assertPlaying(page(next(labelled, VideoActivity.class).findViewById(R.id.vvp), 0), shown(page).getVideo_url());
    }

    @Test
    public void d12_theSameCityPlayersLabelChipPlaysEachVideoOfTheLabelAsMorePagesLoad() {
        // More 自驾 videos (video tag 1) than a page, published by another user.
        User other = newUser();
        StringBuilder added = new StringBuilder();
        // Publishes 自驾片段 videos with tag_ids 1 until the label's page-1 total exceeds 10,
        // collecting each returned video_id for the call in finally.
        while (call(LABEL_VIDEO_LIST, "page", "1", "label", "自驾").getJSONObject("data").getIntValue("total") <= 10) {
            added.append(callAs(other, PUBLISH, "video", "自驾片段", "tag_ids", "1", "token", other.token)
                    .getJSONObject("data").getIntValue("video_id")).append(',');
        }
        try {
            MainActivity main = launch();
            RecyclerView grid = homePage(main, 2, VideoListFragment.class).getView().findViewById(R.id.rv_video);
            gpsFixUntil("same-city videos", () -> grid.getAdapter().getItemCount() > 0);
            click(row(grid, 0).itemView);
            View page = page(next(main, VideoActivity.class).findViewById(R.id.vvp), 0);
            // Pages of VideoActivity carry Tiktok3Adapter holders, so shown cannot be used here.
            TiktokBean video = ((Tiktok3Adapter.ViewHolder) page.getTag()).tiktokBean;
            // Taps the chip at the index of 自驾 in the video's labels; the first same-city video
            // must carry that label, since indexOf returns -1 otherwise.
            click(row(page.findViewById(R.id.rv_tab), video.getLabel().indexOf("自驾")).itemView);
            VideoLabelListActivity2 labelled = next(main, VideoLabelListActivity2.class);
            RecyclerView tiles = labelled.findViewById(R.id.rv_video);
            gpsFixUntil("label videos", () -> tiles.getAdapter().getItemCount() > 0);
            click(row(tiles, 0).itemView);
            // The tile opens VideoActivity2; swiping to its end must load every label video, with
            // the count matching the server's total.
            ViewPager pager = next(labelled, VideoActivity2.class).findViewById(R.id.vvp);
            swipeToTheLast(pager);
            assertEquals(call(LABEL_VIDEO_LIST, "page", "1", "label", "自驾").getJSONObject("data").getIntValue("total"),
                    pager.getAdapter().getCount());
        } finally {
            callAs(other, "5dcf4d617f829", "id", added.toString());
        }
    }

    @Test
    public void d13_searchShowsHotWordsListsOnlyMatchingVideosAndKeepsHistoryToDelete() {
        MainActivity main = launch();
        click(home(main).getView().findViewById(R.id.iv_search));
        SearchVideoActivity search = next(main, SearchVideoActivity.class);
        RecyclerView hot = search.findViewById(R.id.rl_hot_search);
        // The hot words must equal the server's list, in order.
        assertEquals(call("5ed4b8e0b3886").getJSONArray("data").toJavaList(String.class), texts(hot));
        EditText word = search.findViewById(R.id.et_search);
        // Searching with the field empty toasts 搜索内容不能为空.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", latestToast());

        word.setText("川西");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity results = next(search, SearchResultActivity.class);
        RecyclerView grid = results.findViewById(R.id.rv_video);
        // The 川西 search must yield a single tile, Model Y 川西之旅, which plays video 3.
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("Model Y 川西之旅", text(row(grid, 0).itemView, R.id.tv_content));
        click(row(grid, 0).itemView);
        assertPlaying(page(next(results, VideoActivity.class).findViewById(R.id.vvp), 0), video(null, 3).getString("video_url"));

        // Tapping a hot word searches it, passing the word as the key extra of
        // SearchResultActivity.
        String hotWord = texts(hot).get(0);
        click(row(hot, 0).itemView);
        assertEquals(hotWord, next(search, SearchResultActivity.class).getIntent().getStringExtra("key"));
        click(home(main).getView().findViewById(R.id.iv_search));
        // Opening search again shows both searches in history, 川西 first; deleting row 0 leaves
        // only the hot word.
        RecyclerView history = next(main, SearchVideoActivity.class).findViewById(R.id.rv_search_history);
        assertEquals(List.of("川西", hotWord), texts(history));
        click(row(history, 0).itemView.findViewById(R.id.iv_delete));
        assertEquals(List.of(hotWord), texts(history));
    }

    @Test
    public void d13_resultTabsListMatchingPostsAndUsers() {
        loginAsNewUser();
        MainActivity main = launch();
        click(home(main).getView().findViewById(R.id.iv_search));
        SearchVideoActivity search = next(main, SearchVideoActivity.class);
        EditText word = search.findViewById(R.id.et_search);
        word.setText("改装");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity results = next(search, SearchResultActivity.class);
        TabLayout tabs = results.findViewById(R.id.tab_layout);

        // Tab 1 is selected by clicking its custom view and must list posts matching 改装 and none
        // without it; tab 2 is selected directly and, once settled, must list only the user 阿杰改装.
        click(tabs.getTabAt(1).getCustomView());
        List<String> posts = texts(results.findViewById(R.id.rcl_buck_circle));
        assertTrue(posts.contains("新换的轮毂和避震，周末赛道见！"));
        assertFalse(posts.contains("求推荐上海周边适合露营的地方～"));
        tabs.getTabAt(2).select();
        settle();
        assertEquals(List.of("阿杰改装"), texts(results.findViewById(R.id.rcl_user_search)));
    }

    @Test
    public void d14_commentReceivedOpensItsVideo() {
        User me = newUser();
        User other = newUser();
        // My top-level comment on video 5 (parent_id 0, to user 4) returns its id, which the other
        // user's reply names as parent_id, with me as to_user_id.
        int mine = callAs(me, COMMENT, "video_id", "5", "content", "夜景太美了", "parent_id", "0", "to_user_id", "4")
                .getJSONObject("data").getIntValue("id");
        callAs(other, COMMENT, "video_id", "5", "content", "同感", "parent_id", "" + mine, "to_user_id", "" + me.id);
        // Login happens only after both comments exist, so the received list loads with the reply
        // already there.
        login(me);
        // Tab 3 holds the comment entry; row 0 of the received comments must be the reply 同感, and
        // tapping it plays video 5.
        MainActivity main = launchTab(3);
        click(main.findViewById(R.id.llyt_information_comment));
        CommentActivity received = next(main, CommentActivity.class);
        View row = row(received.findViewById(R.id.rcl_comment), 0).itemView;
        assertEquals("同感", text(row, R.id.tv_who_discuss));

        click(row.findViewById(R.id.rl_item));
        VideoActivity player = next(received, VideoActivity.class);
        assertPlaying(page(player.findViewById(R.id.vvp), 0), video(me, 5).getString("video_url"));
    }

    @Test
    public void d15_recordAClipWithMusicAndTagsAndPublishIt() throws Exception {
        User me = loginAsNewUser();
        MainActivity main = launchTab(2);
        click(main.findViewById(R.id.rlyt_issue_shortVideo));
        TCVideoRecordActivity recorder = next(main, TCVideoRecordActivity.class);

        // The music picker is started for a result; pick builds it and giveBack returns its
        // result, so the recorder shows the chosen track name.
        click(recorder, R.id.btn_record_music);
        MusicListActivity music = pick(recorder, MusicListActivity.class);
        RecyclerView tracks = music.findViewById(R.id.rv_music);
        String track = texts(row(tracks, 0).itemView).get(0);
        // Tapping the name of track 0 picks that track and finishes the picker.
        click(row(tracks, 0).itemView.findViewById(R.id.tv_name));
        giveBack(recorder, music);
        assertEquals(track, text(recorder.getWindow().getDecorView(), R.id.tv_record_music));

        click(recorder, R.id.btn_record_tags);
        SelectVideoTabActivity tags = pick(recorder, SelectVideoTabActivity.class);
        RecyclerView chips = tags.findViewById(R.id.rv_car);
        waitUntil("tags", () -> chips.getAdapter().getItemCount() > 0);
        // Chip row 1 is chosen and tv_finish returns it; the recorder must then show that tag.
        String tag = texts(row(chips, 1).itemView).get(0);
        click(row(chips, 1).itemView);
        click(tags, R.id.tv_finish);
        giveBack(recorder, tags);
        assertEquals(tag, text(recorder.getWindow().getDecorView(), R.id.tv_record_tags));

        // Two seconds is under the 5-second minimum the state text names, so nothing is saved.
        record(recorder, 2);
        assertEquals("录制时间太短，至少 5 秒", text(recorder.getWindow().getDecorView(), R.id.tv_record_state));
        // Six seconds saves the clip; the state then reads 已保存： followed by its path.
        record(recorder, 6);
        String state = text(recorder.getWindow().getDecorView(), R.id.tv_record_state);
        assertTrue(state.startsWith("已保存："));
        // substring(4) drops the four characters of 已保存： and leaves the path; the clip is read as
        // UTF-8 text.
        String clip = new String(Files.readAllBytes(new File(state.substring(4)).toPath()), StandardCharsets.UTF_8);
        // The clip must name its background music as bgm= plus the base url with /api/v1/ replaced
        // by /files/music, so a base ending in /api/v1/ becomes one ending in /files/music.
        assertTrue(clip.contains("bgm=" + backend.baseUrl().replace("/api/v1/", "/files/music")));

        // The publish button is visible once a clip is saved; after it is tapped the recorder
        // finishes and toasts 发布成功.
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.btn_record_publish).getVisibility());
        click(recorder, R.id.btn_record_publish);
        waitUntil("the clip published", recorder::isFinishing);
        assertEquals("发布成功", latestToast());
        // Tab 4's publish list must then hold just this one video.
        main.selectTab(4);
        settle();
        click(main, R.id.ll_publish);
        MyPublishActivity publish = next(main, MyPublishActivity.class);
        RecyclerView grid = publish.findViewById(R.id.rv_video);
        waitUntil("my videos", () -> grid.getAdapter().getItemCount() == 1);
        click(row(grid, 0).itemView);
        View page = page(next(publish, VideoActivity3.class).findViewById(R.id.vvp), 0);
        TiktokBean published = ((Tiktok3Adapter.ViewHolder) page.getTag()).tiktokBean;
        assertPlaying(page, published.getVideo_url());
        // The bytes served at the video's url must read back as the same text as the saved clip.
        assertEquals(clip, new String(new URL(published.getVideo_url()).openStream().readAllBytes(), StandardCharsets.UTF_8));
        // Its labels must be exactly the one chosen tag, and that label's list must include its
        // id.
        assertEquals(List.of(tag), published.getLabel());
        assertTrue(call("5f1b8e3d378e4", "page", "1", "label", tag).getJSONObject("data").getJSONArray("data")
                .stream().anyMatch(video -> published.getVideo_id() == ((JSONObject) video).getIntValue("video_id")));
        // Passes the published id back with the same key the other tests use in finally, here only
        // after the asserts.
        callAs(me, "5dcf4d617f829", "id", "" + published.getVideo_id());
    }

    @Test
    public void k5_postEditorPicksBrandAndSeriesFromTheAToZLists() {
        loginAsNewUser();
        MainActivity main = launchTab(2);
        click(main.findViewById(R.id.rlyt_issue_dynamicState));
        IssueDynamicActivity editor = next(main, IssueDynamicActivity.class);

        click(editor, R.id.rlyt_issue_classifyTwo);
        SelectCarActivity brands = pick(editor, SelectCarActivity.class);
        RecyclerView list = brands.findViewById(R.id.rv_car);
        waitUntil("brands", () -> list.getAdapter().getItemCount() > 0);
        // The brand list shows letter headers among the names in this exact order; tapping row 1
        // must hand 宝马 back to tv_two.
        assertEquals(List.of("A", "奥迪", "B", "宝马", "奔驰", "D", "大众", "T", "特斯拉"), texts(list));
        click(row(list, 1).itemView);
        giveBack(editor, brands);
        assertEquals("宝马", text(editor.getWindow().getDecorView(), R.id.tv_two));

        // The series picker, opened after a brand is set, lists 3系 and X5; row 1 hands X5 back to
        // tv_three.
        click(editor, R.id.rlyt_issue_classifyThree);
        SelectCarTypeActivity series = pick(editor, SelectCarTypeActivity.class);
        RecyclerView seriesList = series.findViewById(R.id.rv_car);
        waitUntil("series", () -> seriesList.getAdapter().getItemCount() > 0);
        assertEquals(List.of("3系", "X5"), texts(seriesList));
        click(row(seriesList, 1).itemView);
        giveBack(editor, series);
        assertEquals("X5", text(editor.getWindow().getDecorView(), R.id.tv_three));
    }

    @Test
    public void k5_modelPickerListsTheSeriesModelsAndReturnsThePickedOne() {
        // Only the home tab's hidden filter (D4, left as the code has it) opens the model picker,
        // so it is started here the way that filter starts it.
        MainActivity main = launch();
        // Started directly with the two ids shown, then built with pick as if the system had
        // started it.
        SelectCarModelActivity.start(main, "1", "101");
        SelectCarModelActivity models = pick(main, SelectCarModelActivity.class);
        RecyclerView list = models.findViewById(R.id.rv_car);
        waitUntil("models", () -> list.getAdapter().getItemCount() > 0);
        assertTrue(texts(list).containsAll(List.of("2023款 40 TFSI 时尚动感型", "2023款 45 TFSI quattro 臻选型")));
        // Tapping the last model finishes the picker at once, and the data extra of its result
        // must contain 1012.
        click(row(list, list.getAdapter().getItemCount() - 1).itemView);
        assertTrue(models.isFinishing());
        assertTrue(shadowOf(models).getResultIntent().getStringExtra("data").contains("1012"));
    }

    // ------------------------------------------------------------------ helpers

    private static HomeVideoFragment home(MainActivity main) {
        // Relies on the home tab's fragment being added under tag 0; any other fragment there
        // fails the cast.
        return (HomeVideoFragment) main.getSupportFragmentManager().findFragmentByTag("0");
    }

    /** The recommended feed the home tab opens on. */
    private static ViewPager recommended(MainActivity main) {
        // The recommended pager is the vvp view inside tikTokFragment2's rootView.
        return home(main).tikTokFragment2.rootView.findViewById(R.id.vvp);
    }

    /** Taps a tab of the home tab's header and returns the page it shows. */
    private static <T extends Fragment> T homePage(MainActivity main, int tab, Class<T> type) {
        HomeVideoFragment home = home(main);
        ((TabLayout) home.getView().findViewById(R.id.tab_layout)).getTabAt(tab).select();
        settle();
        // Returns the first child fragment of the given type, or fails with AssertionError if none
        // is attached.
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The page of a video pager that shows the video at position. */
    private static View page(ViewGroup pager, int position) {
        // Only pages the pager currently holds as children can be found; each page's tag is its
        // adapter holder, matched on mPosition across the three adapter types.
        for (int i = 0; i < pager.getChildCount(); i++) {
            Object holder = pager.getChildAt(i).getTag();
            if (holder instanceof Tiktok2Adapter.ViewHolder && ((Tiktok2Adapter.ViewHolder) holder).mPosition == position
                    || holder instanceof Tiktok3Adapter.ViewHolder && ((Tiktok3Adapter.ViewHolder) holder).mPosition == position
                    || holder instanceof Tiktok4Adapter.ViewHolder && ((Tiktok4Adapter.ViewHolder) holder).mPosition == position) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** The video a page of the recommended feed shows. */
    private static TiktokBean shown(View page) {
        // Casts to Tiktok2Adapter's holder, so pages of other adapters throw ClassCastException.
        return ((Tiktok2Adapter.ViewHolder) page.getTag()).tiktokBean;
    }

    private static void assertPlaying(View page, String url) {
        // The player must be the first child of the page's container.
        View player = ((ViewGroup) page.findViewById(R.id.container)).getChildAt(0);
        assertTrue("no player on the page", player instanceof VideoView);
        // Both the url and STATE_PLAYING are checked, so a player that is loaded but not playing
        // fails.
        assertEquals(url, ((VideoView<?>) player).getUrl());
        assertEquals(VideoView.STATE_PLAYING, ((VideoView<?>) player).getCurrentPlayState());
    }

    /**
     * Swipes a video pager one video at a time to its last one (the list grows while pages load)
     * and finds each video playing in its page.
     */
    private static void swipeToTheLast(ViewPager pager) {
        // Starts one past the current item and rereads getCount on each pass, so pages loaded
        // during the swipe extend the loop; if the pager is already on its last item, nothing
        // happens.
        for (int i = pager.getCurrentItem() + 1; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            // Settling after each setCurrentItem lets the new page bind, start playing and load
            // more items.
            settle();
            Object holder = page(pager, i).getTag();
            // page only returns pages tagged with one of the three holders, so the last branch
            // always gets a Tiktok4Adapter holder.
            assertPlaying(page(pager, i), holder instanceof Tiktok2Adapter.ViewHolder ? ((Tiktok2Adapter.ViewHolder) holder).tiktokBean.getVideo_url()
                    : holder instanceof Tiktok3Adapter.ViewHolder ? ((Tiktok3Adapter.ViewHolder) holder).tiktokBean.getVideo_url()
                    : ((Tiktok4Adapter.ViewHolder) holder).tiktokBean.getVideo_url());
        }
    }

    /** A video as the server holds it, seen by viewer (null: logged out). */
    private static JSONObject video(User viewer, int id) {
        // A null viewer asks logged out, so per-user fields such as is_heart reflect the given
        // viewer only.
        return callAs(viewer, VIDEO_MESSAGE, "video_id", "" + id).getJSONObject("data");
    }

    /**
     * The device's GPS reports the stored position, once a second, until the screen has loaded: the
     * AMap client hears it as its fix.
     */
    private void gpsFixUntil(String what, BooleanSupplier loaded) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // At most ten rounds: each posts a GPS fix, advances the main looper by one second and
        // settles, stopping early once loaded holds; waitUntil then checks a final time.
        for (int second = 0; second < 10 && !loaded.getAsBoolean(); second++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // The coordinates equal the lat and lng of the same-city query in the d3 test.
            fix.setLatitude(31.2304);
            fix.setLongitude(121.4737);
            fix.setAccuracy(5);
            // Wall-clock and elapsed-realtime stamps are set to now, so the fix is not dated zero.
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            settle();
        }
        waitUntil(what, loaded);
    }

    /** The picker from started for a result, created as the system would. */
    private static <T extends Activity> T pick(Activity from, Class<T> type) {
        // peek leaves the request queued so that giveBack can later take it with getNext; the
        // intent must target the expected class.
        ShadowActivity.IntentForResult started = shadowOf(from).peekNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // Built from the started intent, run through setup, then settled.
        T picker = Robolectric.buildActivity(type, started.intent).setup().get();
        settle();
        return picker;
    }

    /** Hands the result the picker finished with back to the screen that started it. */
    private static void giveBack(Activity to, Activity picker) {
        // The picker must already have called finish; its result code and intent are delivered
        // against the request taken here.
        assertTrue(picker.isFinishing());
        ShadowActivity.IntentForResult started = shadowOf(to).getNextStartedActivityForResult();
        shadowOf(to).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** Presses record, lets the given seconds pass and presses stop. */
    private static void record(TCVideoRecordActivity recorder, int seconds) {
        click(recorder, R.id.btn_record);
        // Advances the main looper clock by the given seconds between two presses of the same
        // record button.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        click(recorder, R.id.btn_record);
    }
}
