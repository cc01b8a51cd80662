/*
 * Robolectric tests that drive the app's "me" area from end to end. Each test sets up users and
 * backend data through callAs and the backend object, then launches MainActivity on tab 4 or a
 * screen reached from it. It acts by clicking, typing, picking photos and entering scan content,
 * then checks views, toasts, started intents and what the backend returns. The helpers at the end
 * carry the shared flow: open and openProfile reach screens, item and waitFor run the looper until
 * something appears, pickPhoto and scan drive the picker and scanner activities, and info and rows
 * read the backend back. started and picker take intents off the shadow's started-activity queue
 * with getNextStartedActivity, so the order of clicks and reads matters.
 */
package com.ixvera.chebake;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ali.view.dd.INATabLayout;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvera.chebake.activity.EmChatActivity;
import com.ixvera.chebake.activity.EnlargePhotoActivity;
import com.ixvera.chebake.ui.MainActivity;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.chebake.ui.mine.activity.ContactUsActivity;
import com.ixvera.chebake.ui.mine.activity.EventsActivity;
import com.ixvera.chebake.ui.mine.activity.InterestLabelActivity;
import com.ixvera.chebake.ui.mine.activity.InviteFriendsActivity;
import com.ixvera.chebake.ui.mine.activity.MyCollectActivity;
import com.ixvera.chebake.ui.mine.activity.MyPhotoActivity;
import com.ixvera.chebake.ui.mine.activity.MyPublishActivity;
import com.ixvera.chebake.ui.mine.activity.PersonalDetailsActivity;
import com.ixvera.chebake.ui.mine.activity.setactivity.CredentialsActivity;
import com.ixvera.chebake.ui.playvideo.VideoActivity3;
import com.ixvera.chebake.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soundcloud.android.crop.CropImageActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.bertsir.zbar.QRActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My profile and the "me" area (jobs B1–B17): the Mine tab's summary, editing the profile, the QR
 * card and scanning one, certification, the album, what I published and collected, invites,
 * contact, my events and my profile background.
 */
public class ProfileJobsTest extends JobTestBase {

    /**
     * Request identifiers passed to callAs as its second argument; other identifiers are written
     * inline where they are used.
     */
    private static final String GET_USER_INFO = "5c78c4772da97", MY_AMEND = "5cb54af125f1c",
            ATTENTION = "5d7e38b5e7e31", SEEKUS = "5ecf649edfd00", ATTESTATION_MESSAGE = "5d6bb7f4c39ab",
            UPLOADING = "5e4178001e30c", PICTURE_ID = "5eccc4a4573bf";

    @Test
    public void b1_mineTabShowsMySummary() {
        User me = loginAsNewUser();
        callAs(newUser(), ATTENTION, "user_id", String.valueOf(me.id));
        callAs(me, ATTENTION, "user_id", "1");
        backend.grantCoins(me.id, 35);
        View mine = mine(launchTab(4));
        // The coin count is the value polled for, because the tab fills its numbers only after its
        // request returns; the other counts are read only once it shows 35.
        waitUntil("my counts", () -> text(mine, R.id.tv_buck_number).equals("35"));
        // substring(7) keeps the mobile number from index 7 on, for example the last four digits
        // of an eleven-digit number, after the fixed prefix.
        assertEquals("车友" + me.mobile.substring(7), text(mine, R.id.tv_name));
        assertEquals(List.of("1", "1", "35"), List.of(text(mine, R.id.tv_attention_number),
                text(mine, R.id.tv_fan_number), text(mine, R.id.tv_buck_number)));
    }

    @Test
    public void b2_editedProfileShowsOnMineTab() {
        User me = loginAsNewUser();
        // The tag is set by request before the screen opens, and the final assertion expects its
        // name beside the values picked in the UI.
        callAs(me, MY_AMEND, "tags", "2");
        PersonalDetailsActivity details = openProfile();
        type(details, R.id.et_nice_name, "山路老司机");
        type(details, R.id.et_sign, "周末去露营");
        click(details, R.id.tv_sex);
        // The sex popup's second option; the saved record is expected to hold sex 2.
        click(latestPopup().getContentView().findViewById(R.id.tv_two));
        click(details, R.id.tv_birthday);
        // confirmPicker accepts whatever the picker preselects, so the test checks only that an
        // address is saved, not which one.
        confirmPicker();
        click(details, R.id.tv_address);
        confirmPicker();
        click(details, R.id.et_industry);
        TagFlowLayout industries = latestPopup().getContentView().findViewById(R.id.id_flowlayout);
        // The industry tags load asynchronously, so waitFor polls until a second child exists
        // before it clicks it.
        click(waitFor("the industries", () -> industries.getChildAt(1)));
        click(latestPopup().getContentView().findViewById(R.id.consent_discount));
        click(details, R.id.tv_add_interest);
        // Activities don't start on their own under Robolectric, so the interest screen is built
        // from the intent the details screen queued, and its result is handed back with
        // receiveResult.
        Intent pick = shadowOf(details).getNextStartedActivity();
        InterestLabelActivity interests = Robolectric.buildActivity(InterestLabelActivity.class, pick).setup().get();
        ViewGroup choices = interests.findViewById(R.id.fl_interest_label);
        click(waitFor("the interests", () -> choices.getChildAt(1)));
        click(interests, R.id.right_title);
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, shadowOf(interests).getResultIntent());

        click(details, R.id.tv_save);
        // Saving finishes the details screen, and that is the signal that the save request
        // completed.
        waitUntil("the profile saved", details::isFinishing);
        assertEquals("操作成功", latestToast());
        View mine = mine(launchTab(4));
        // The Mine tab loads its texts after launch, so the test waits until the signature is
        // non-empty before comparing name and signature.
        waitUntil("my signature", () -> text(mine, R.id.tv_sign).length() > 0);
        assertEquals("山路老司机", text(mine, R.id.tv_name));
        assertEquals("周末去露营", text(mine, R.id.tv_sign));
        JSONObject saved = info(me);
        assertEquals(List.of(2, "露营", "金融", "旅行达人"), List.of(saved.getIntValue("sex"),
                saved.getString("interest_ids_name"), saved.getString("industry_name"), saved.getString("tags_name")));
        // The region comes from the picker's default, so only a non-empty address is required.
        assertTrue(saved.getString("address").length() > 0);
    }

    @Test
    public void b2_savingWithoutRegionOrNicknameIsRefused() {
        loginAsNewUser();
        PersonalDetailsActivity details = openProfile();
        click(details, R.id.tv_birthday);
        confirmPicker();
        // A birthday is set but no region, so the first refusal names the region.
        click(details, R.id.tv_save);
        assertEquals("请选择所在地", latestToast());
        click(details, R.id.tv_address);
        confirmPicker();
        // With the region now chosen, clearing the nickname produces the generic incomplete-data
        // toast, and the screen stays open after both refusals.
        type(details, R.id.et_nice_name, "");
        click(details, R.id.tv_save);
        assertEquals("请补全数据", latestToast());
        assertFalse(details.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void b2_newAvatarIsCroppedUploadedAndSaved() throws IOException {
        User me = loginAsNewUser();
        // Industry 8 and interest 1 are preset, so the last assertion can show that a save which
        // never touched them leaves them unchanged.
        callAs(me, MY_AMEND, "industry_id", "8", "interest_ids", "1");
        PersonalDetailsActivity details = openProfile();
        click(details, R.id.iv_head);
        // Tapping the avatar queues the photo picker intent; picker returns it, or null if
        // something else was started.
        Intent pick = picker(details);
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, pickPhoto(pick, "avatar_mine.png"));
        Intent crop = started(details);
        // Resolving the queued intent through the package manager confirms it targets the crop
        // activity, whether it was built explicitly or implicitly.
        assertEquals(CropImageActivity.class.getName(), app.getPackageManager().resolveActivity(crop, 0).activityInfo.name);
        // The crop screen's part: it writes the cropped square to the output it was given.
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            // A 30 by 30 JPEG stands in for the cropped square at the output path the crop intent
            // carries.
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        whileTheUploadIsHeld(() -> shadowOf(details).receiveResult(crop, Activity.RESULT_OK, new Intent()));
        // The crop result starts the upload, and its success toast is the point at which head_img
        // can be saved.
        waitUntil("the avatar uploaded", () -> "上传成功".equals(latestToast()));
        click(details, R.id.tv_birthday);
        confirmPicker();
        click(details, R.id.tv_address);
        confirmPicker();
        click(details, R.id.tv_save);
        waitUntil("the profile saved", details::isFinishing);
        // The saved avatar path ends with the name of the file written for the crop.
        assertTrue(info(me).getString("head_img").endsWith(cropped.getName()));
        // The industry and interests, not picked again, stay.
        assertEquals(List.of(8, "1"), List.of(info(me).getIntValue("industry_id"), info(me).getString("interest_ids")));
    }

    @Test
    public void b3_qrCardHoldsMyId() throws Exception {
        User me = loginAsNewUser();
        PersonalDetailsActivity details = openProfile();
        ImageView card = details.findViewById(R.id.iv_my_details_qr_code);
        // The QR bitmap is generated after the profile loads, so the test waits for a
        // BitmapDrawable before reading pixels.
        waitUntil("the QR card", () -> card.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) card.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing decoding: the ARGB pixels become a luminance source, HybridBinarizer turns it into
        // a binary image, and QRCodeReader returns the encoded text.
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The card holds JSON whose id is a quoted string, for example {"id":"42"} for user 42.
        assertEquals("{\"id\":\"" + me.id + "\"}", content);
        click(details, R.id.rl_qr_code);
        assertTrue(latestPopup().isShowing());
    }

    @Test
    public void b4_scanningACardOpensThatProfile() {
        User other = newUser();
        loginAsNewUser();
        MainActivity main = launchTab(4);
        scan(main, "{\"id\":\"" + other.id + "\"}");
        // started returns null while nothing is queued, so waitFor keeps polling until the profile
        // intent appears.
        Intent opened = waitFor("the profile opened", () -> started(main));
        assertEquals(ParticularsActivity.class.getName(), opened.getComponent().getClassName());
        // The scanned string id reaches ParticularsActivity as an int extra named id.
        assertEquals(other.id, opened.getIntExtra("id", 0));
    }

    @Test
    public void b4_scanOfUserWithQrSearchOffOfALinkOrWithoutAnIdOpensNothing() {
        User other = newUser();
        // The other user switches off the setting that SEEKUS type 3 controls, state 0, before
        // being scanned.
        callAs(other, SEEKUS, "type", "3", "state", "0");
        loginAsNewUser();
        MainActivity main = launchTab(4);
        scan(main, "{\"id\":\"" + other.id + "\"}");
        // String.valueOf guards the startsWith call while no toast exists yet, since latestToast
        // can return null before the hint arrives.
        waitUntil("the hint", () -> String.valueOf(latestToast()).startsWith("该用户暂时关闭了“扫码找到我”的功能"));
        scan(main, "https://example.com/u/1");
        // Content that isn't an id JSON, such as a link, is rejected with the personal-QR-only
        // toast.
        assertEquals("只能扫描个人信息二维码", latestToast());
        scan(main, "{}");
        // scan consumes the scanner's own intent, so a null here means none of the three scans
        // queued a profile screen.
        assertNull(started(main));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void b5_certificationIsUnderReviewAfterSubmitting() throws IOException {
        User me = loginAsNewUser();
        MainActivity main = launchTab(4);
        click(main, R.id.llyt_mySet_Credentials);
        CredentialsActivity form = next(main, CredentialsActivity.class);
        fillCertification(form, "沪A12345");
        // Submit is clicked again on each poll until the form finishes, so a click made before the
        // uploads are done doesn't end the test.
        waitUntil("the certification submitted", () -> {
            click(form, R.id.btn_credentials_submit);
            return form.isFinishing();
        });
        assertEquals("提交成功", latestToast());

        click(main, R.id.llyt_mySet_Credentials);
        CredentialsActivity again = next(main, CredentialsActivity.class);
        // Reopening a submitted certification shows the review toast and the form filled with the
        // sent plate.
        waitUntil("the review state", () -> "审核中".equals(latestToast()));
        assertEquals("沪A12345", text(again.getWindow().getDecorView(), R.id.edt_credentials_plateNumber));
        // Status 0 in the backend marks the certification as awaiting review.
        assertEquals(0, callAs(me, ATTESTATION_MESSAGE).getJSONObject("data").getIntValue("status"));
        backend.reviewCertification(me.id, true);
        click(main, R.id.llyt_mySet_Credentials);
        View submit = next(main, CredentialsActivity.class).findViewById(R.id.btn_credentials_submit);
        // After approval the reopened form hides its submit button.
        waitUntil("the approved state", () -> submit.getVisibility() == View.GONE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void b5_plateNumberMustBeAChinesePlate() throws IOException {
        User me = loginAsNewUser();
        CredentialsActivity form = open(R.id.llyt_mySet_Credentials, CredentialsActivity.class);
        // A lowercase letter after the province character is refused; submit is retried until the
        // refusal toast shows, as the first click may land before the uploads finish.
        fillCertification(form, "沪a12345");
        waitUntil("the plate refused", () -> {
            click(form, R.id.btn_credentials_submit);
            return "车牌号格式错误".equals(latestToast());
        });
        // Each is refused for a different shape: one digit short, no province character, and two
        // letters before the digits.
        for (String plate : new String[]{"沪A1234", "A123456", "沪AB12345"}) {
            type(form, R.id.edt_credentials_plateNumber, plate);
            click(form, R.id.btn_credentials_submit);
            assertEquals(plate, "车牌号格式错误", latestToast());
        }
        // None of the refused plates reached the backend, which still reports the user as
        // uncertified.
        assertEquals("未认证", callAs(me, ATTESTATION_MESSAGE).getString("msg"));
        // Seven characters ending in a Chinese character are accepted, unlike the all-digit tails
        // above.
        type(form, R.id.edt_credentials_plateNumber, "沪A1234学");
        click(form, R.id.btn_credentials_submit);
        waitUntil("the certification submitted", form::isFinishing);
    }

    @Test
    public void b6_albumShowsMyPhotosByYearAndMonth() {
        User me = loginAsNewUser();
        picture(me);
        picture(me);
        MyPhotoActivity album = open(R.id.ll_album, MyPhotoActivity.class);
        View year = item(album.findViewById(R.id.rcl_photo), 0);
        // "yyyy-MM" gives a four-digit year, a hyphen and a two-digit month; substring(0, 4) is
        // the year shown in the row's header.
        String month = new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
        assertEquals(List.of(month.substring(0, 4), month), texts(year));
        // Both pictures were registered in the current month, so one year row holds a month grid
        // with two photos.
        assertEquals(2, ((RecyclerView) year.findViewById(R.id.rv_month_photos)).getAdapter().getItemCount());
    }

    @Test
    public void b7_enlargeAndDeleteAnAlbumPhoto() {
        User me = loginAsNewUser();
        int first = picture(me);
        picture(me);
        MyPhotoActivity album = open(R.id.ll_album, MyPhotoActivity.class);
        RecyclerView photos = item(album.findViewById(R.id.rcl_photo), 0).findViewById(R.id.rv_month_photos);
        click(item(photos, 1).findViewById(R.id.iv_img_grid));
        EnlargePhotoActivity enlarged = next(album, EnlargePhotoActivity.class);
        // The enlarged view's index is 1-based over the month's photos, so position 1 of 2 shows
        // "2/2".
        assertEquals("2/2", text(enlarged.getWindow().getDecorView(), R.id.tv_enlarge_index));

        item(photos, 0).findViewById(R.id.iv_img_grid).performLongClick();
        confirm();
        waitUntil("the photo deleted", () -> photos.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", latestToast());
        JSONArray left = callAs(me, "5ec79cda50b45").getJSONArray("data").getJSONObject(0)
                .getJSONArray("months").getJSONObject(0).getJSONArray("images");
        assertEquals(1, left.size());
        // Row 0 was deleted yet the first registered picture remains, so the month grid lists the
        // later picture first.
        assertEquals(first, left.getJSONObject(0).getIntValue("id"));
    }

    @Test
    public void b8_myPublishedVideosPlayAndDelete() {
        User me = loginAsNewUser();
        backend.addVideo(me.id, "我的第一条视频");
        MyPublishActivity publish = open(R.id.ll_publish, MyPublishActivity.class);
        // page selects tab 0 of my publishing screen, the video list, and returns that fragment's
        // view.
        RecyclerView videos = page(publish, 0).findViewById(R.id.rv_video);
        View item = item(videos, 0);
        assertEquals("我的第一条视频", text(item, R.id.tv_content));
        click(item);
        // Tapping a video row starts the player activity; started consumes that intent.
        assertEquals(VideoActivity3.class.getName(), started(publish).getComponent().getClassName());
        click(item.findViewById(R.id.iv_del));
        confirm();
        waitUntil("the video deleted", () -> videos.getAdapter().getItemCount() == 0);
        // The backend's own list for my user id is empty after the deletion.
        assertEquals(0, rows(callAs(me, "5ec7ac2b21830", "page", "1", "publish_id", String.valueOf(me.id))));
    }

    @Test
    public void b9_myPublishedPostsLikeOpenAndDelete() {
        User me = loginAsNewUser();
        // The post id comes back in data.id and is later matched against the intent the tapped row
        // starts.
        int post = callAs(me, UPLOADING, "content", "今天洗车了").getJSONObject("data").getIntValue("id");
        MyPublishActivity publish = open(R.id.ll_publish, MyPublishActivity.class);
        RecyclerView posts = page(publish, 1).findViewById(R.id.rlv_my_dynamic);
        View item = item(posts, 0);
        assertEquals("今天洗车了", text(item, R.id.tv_content_buck));
        click(item.findViewById(R.id.iv_like_buck));
        // A like from me raises the count to 1, and the text updates after the like request
        // returns.
        waitUntil("the like", () -> text(item, R.id.tv_quantity_buck).equals("1"));
        click(item);
        assertEquals(post, started(publish).getIntExtra("id", 0));
        click(item.findViewById(R.id.iv_delete_buck));
        confirm();
        waitUntil("the post deleted", () -> posts.getAdapter().getItemCount() == 0);
        assertEquals(0, rows(callAs(me, "5e425d51cab57", "page", "1", "publish_id", String.valueOf(me.id))));
    }

    @Test
    public void b10_myPublishedEventsOpenTheirChatAndDelete() {
        User me = loginAsNewUser();
        int group = event(me, "周末山路骑行");
        MyPublishActivity publish = open(R.id.ll_publish, MyPublishActivity.class);
        RecyclerView events = page(publish, 2).findViewById(R.id.rlv_my_event);
        View item = item(events, 0);
        assertEquals("周末山路骑行", text(item, R.id.tv_event_title));
        // The event row opens the event's group chat; assertChatOpened checks type 4 and the group
        // id.
        click(item.findViewById(R.id.rl_my_event));
        assertChatOpened(publish, group);
        click(item.findViewById(R.id.iv_del_event));
        confirm();
        waitUntil("the event deleted", () -> events.getAdapter().getItemCount() == 0);
        assertEquals(0, rows(callAs(me, "5ec765ed3caf2", "page", "1")));
    }

    @Test
    public void b11_collectedVideosShowAndPlay() {
        User me = loginAsNewUser();
        callAs(me, "5db267a6059aa", "video_id", "1");
        MyCollectActivity collect = open(R.id.ll_collect, MyCollectActivity.class);
        RecyclerView videos = page(collect, 0).findViewById(R.id.rv_video);
        // The row is clicked before the count is checked, so the player intent is the next one
        // queued.
        click(item(videos, 0));
        assertEquals(1, videos.getAdapter().getItemCount());
        assertEquals(VideoActivity3.class.getName(), started(collect).getComponent().getClassName());
    }

    @Test
    public void b12_collectedPostsOpenAndUncollect() {
        User me = loginAsNewUser();
        User author = newUser();
        // The post id is read as a string here because the collect request takes it as text; it is
        // parsed back for the intent comparison.
        String post = callAs(author, UPLOADING, "content", "露营装备分享").getJSONObject("data").getString("id");
        callAs(me, "5ec896ad6556b", "id", post);
        MyCollectActivity collect = open(R.id.ll_collect, MyCollectActivity.class);
        RecyclerView posts = page(collect, 1).findViewById(R.id.rcl_collectDynamic);
        View item = item(posts, 0);
        assertEquals("露营装备分享", text(item, R.id.tv_content_dynamic));
        click(item);
        assertEquals(Integer.parseInt(post), started(collect).getIntExtra("id", 0));
        click(item.findViewById(R.id.iv_collect_dynamic));
        waitUntil("the post un-collected", () -> posts.getAdapter().getItemCount() == 0);
        assertEquals(0, rows(callAs(me, "5ec8e924e10d7", "page", "1")));
    }

    @Test
    public void b12_collectedPostsLoadPageByPageAndAnUncollectedOneStaysGone() {
        User me = loginAsNewUser();
        User author = newUser();
        // Twelve posts are collected, more than the first page shows, so a second page exists.
        for (int i = 0; i < 12; i++) {
            callAs(me, "5ec896ad6556b", "id", callAs(author, UPLOADING, "content", "收藏" + i).getJSONObject("data").getString("id"));
        }
        MyCollectActivity collect = open(R.id.ll_collect, MyCollectActivity.class);
        View page = page(collect, 1);
        RecyclerView posts = page.findViewById(R.id.rcl_collectDynamic);
        View first = item(posts, 0);
        String gone = text(first, R.id.tv_content_dynamic);
        click(first.findViewById(R.id.iv_collect_dynamic));
        // Nine rows left after one removal shows the first page held ten.
        waitUntil("the post un-collected", () -> posts.getAdapter().getItemCount() == 9);

        ((SmartRefreshLayout) page.findViewById(R.id.smart_collectDynamic)).autoLoadMore();
        settle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < posts.getAdapter().getItemCount(); i++) {
            shown.add(text(item(posts, i), R.id.tv_content_dynamic));
        }
        assertEquals(10, shown.size());
        assertFalse(shown.contains(gone));
    }

    @Test
    public void b13_collectedGroupChatsOpenAndUncollect() {
        User me = loginAsNewUser();
        // A group is created with a new user and me as members; the answer's data carries the id
        // and name the collect list should show.
        JSONObject group = callAs(me, "5e4b901d1f533", "user_id", newUser().id + "," + me.id).getJSONObject("data");
        callAs(me, "5ec897a401e6f", "id", group.getString("id"));
        MyCollectActivity collect = open(R.id.ll_collect, MyCollectActivity.class);
        RecyclerView groups = page(collect, 2).findViewById(R.id.rcl_collectChat);
        View item = item(groups, 0);
        assertEquals(group.getString("name"), text(item, R.id.tv_event_title));
        click(item.findViewById(R.id.rl_my_event));
        assertChatOpened(collect, group.getIntValue("id"));
        click(item.findViewById(R.id.iv_del_event));
        // Uncollecting a group works without a confirmation dialog, unlike deleting a published
        // item.
        waitUntil("the group un-collected", () -> groups.getAdapter().getItemCount() == 0);
        assertEquals(0, rows(callAs(me, "5ec8f1ee0c07f", "page", "1")));
    }

    @Test
    public void b14_inviteShowsAndCopiesMyCode() {
        User me = loginAsNewUser();
        String code = info(me).getString("invite_code");
        MainActivity main = launchTab(4);
        // The Mine tab stores the invite code in SPUtils after loading, and the invite screen
        // reads it, so the test waits for that stored value first.
        waitUntil("my code stored", () -> code.equals(SPUtils.getInstance().get(app, "invite_code", "")));
        click(main, R.id.ll_invite);
        InviteFriendsActivity invite = next(main, InviteFriendsActivity.class);
        assertEquals(code, text(invite.getWindow().getDecorView(), R.id.tv_invite_code));
        click(invite, R.id.btn_copy_invite_code);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the code as the first item of the primary clip.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制", latestToast());
    }

    @Test
    public void b15_contactUsShowsHowToReachService() {
        // No login is made; the screen is reached from the Mine tab as it is before anyone logs
        // in.
        ContactUsActivity contact = open(R.id.ll_connect_us, ContactUsActivity.class);
        assertTrue(text(contact.getWindow().getDecorView(), R.id.tv_contact_us).startsWith("客服电话"));
        assertEquals("联系我们", text(contact.getWindow().getDecorView(), R.id.center_title));
    }

    @Test
    public void b16_myEventsHubListsJoinedEvents() {
        User me = loginAsNewUser();
        int group = event(newUser(), "湖边露营");
        callAs(me, "5ec73dc322058", "aid", String.valueOf(group));
        EventsActivity hub = open(R.id.ll_event, EventsActivity.class);
        View item = item(hub.findViewById(R.id.rv_events), 0);
        assertEquals("湖边露营", text(item, R.id.tv_event_title));
        click(item.findViewById(R.id.rl_my_event));
        assertChatOpened(hub, group);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void b17_changeMyProfileBackgroundAfterAFailedUpload() throws IOException {
        User me = loginAsNewUser();
        MainActivity main = launchTab(4);
        // Scanning my own card is the way into my own ParticularsActivity, where the background
        // can be changed.
        scan(main, "{\"id\":\"" + me.id + "\"}");
        // peekNextStartedActivity leaves the intent queued, so next can still take it.
        waitUntil("my profile opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        ParticularsActivity profile = next(main, ParticularsActivity.class);
        click(profile, R.id.llyt_bg);
        Intent lostPick = picker(profile);
        Intent lost = pickPhoto(lostPick, "bg_lost.png");
        // The backend refuses uploads only for the first pick; the finally block turns refusal off
        // even if the wait fails, so the second pick can upload.
        backend.refuseUploads(true);
        try {
            shadowOf(profile).receiveResult(lostPick, Activity.RESULT_OK, lost);
            waitUntil("the upload refused", () -> "上传失败，请重新选择".equals(latestToast()));
        } finally {
            backend.refuseUploads(false);
        }

        click(profile, R.id.llyt_bg);
        Intent pick = picker(profile);
        Intent chosen = pickPhoto(pick, "bg_mine.png");
        whileTheUploadIsHeld(() -> shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, chosen));
        // The second pick's file name ends the saved background path, which shows the refused file
        // was not kept.
        waitUntil("the background saved", () -> info(me).getString("background").endsWith("bg_mine.png"));
    }

    // ------------------------------------------------------------------ helpers

    /** The Mine tab's view (other tabs hold views with the same ids). */
    private static View mine(MainActivity main) {
        // Fragment tag "4" is the Mine tab; searching the activity instead could hit views with
        // the same ids on other tabs.
        return main.getSupportFragmentManager().findFragmentByTag("4").getView();
    }

    /** Mine tab → my header → 个人资料, once it has loaded my profile. */
    private PersonalDetailsActivity openProfile() {
        PersonalDetailsActivity details = open(R.id.ll_user_info_parent, PersonalDetailsActivity.class);
        // A non-empty phone field marks the end of the profile load, so later steps work on loaded
        // fields.
        waitUntil("my profile", () -> text(details.getWindow().getDecorView(), R.id.et_phone).length() > 0);
        return details;
    }

    /** Mine tab → the entry → its screen. */
    private <T extends Activity> T open(int entry, Class<T> screen) {
        MainActivity main = launchTab(4);
        click(main, entry);
        return next(main, screen);
    }

    /** Selects a tab of 我的发布 / 我的收藏 and returns its page's view. */
    private static View page(Activity screen, int index) {
        // My publishing and my collections use different tab and pager ids; the screen's type
        // selects which pair to use.
        boolean publish = screen instanceof MyPublishActivity;
        INATabLayout tabs = screen.findViewById(publish ? R.id.tablyt_myIssue_tab : R.id.tablyt_myCollect_tab);
        // Selecting the tab and settling lets the pager create the page's fragment before its view
        // is read.
        tabs.getTabAt(index).select();
        settle();
        ViewPager pager = screen.findViewById(publish ? R.id.vp_myIssue_occupation : R.id.vp_myCollect_occupation);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static Intent started(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so two calls in a row return
        // different intents or null.
        return shadowOf(from).getNextStartedActivity();
    }

    private static JSONObject info(User user) {
        // The user's record from the backend's user info request; tests read saved fields from its
        // data object.
        return callAs(user, GET_USER_INFO, "user_id", String.valueOf(user.id)).getJSONObject("data");
    }

    /** The number of rows in a paged list answer of the backend. */
    private static int rows(JSONObject answer) {
        // Paged answers nest the rows inside data.data; an empty page gives 0.
        return answer.getJSONObject("data").getJSONArray("data").size();
    }

    /** The row view of a list, once the list has it. */
    private static View item(RecyclerView list, int position) {
        // Polls until the adapter holds more than position rows, for example at least two for
        // position 1, then returns that row's view.
        waitUntil("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        return row(list, position).itemView;
    }

    /** Runs the main looper until the value is there; the value. */
    @SuppressWarnings("unchecked")
    private static <T> T waitFor(String what, Supplier<T> value) {
        // A one-element array lets the lambda keep the value it read; null counts as "not yet", so
        // a supplier that can only return null keeps polling until waitUntil gives up.
        Object[] box = new Object[1];
        waitUntil(what, () -> (box[0] = value.get()) != null);
        return (T) box[0];
    }

    /** 确定 in the option picker, once its options have loaded. */
    private static void confirmPicker() {
        // Polls until a dialog is showing and holds a 确定 button; a null dialog or a missing button
        // both keep the wait going.
        click(waitFor("the picker", () -> {
            Dialog dialog = latestDialog();
            return dialog == null ? null : button(dialog.getWindow().getDecorView(), "确定");
        }));
    }

    /** 确定 in the confirmation dialog. */
    private static void confirm() {
        // Takes the positive button of the most recently shown AlertDialog, so it must run right
        // after the action that opens the dialog.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static void assertChatOpened(Activity from, int groupId) {
        Intent chat = started(from);
        assertEquals(EmChatActivity.class.getName(), chat.getComponent().getClassName());
        // Chat intents carry type 4 for group chats as these tests use them, and the group's id.
        assertEquals(List.of(4, groupId), List.of(chat.getIntExtra("type", 0), chat.getIntExtra("id", 0)));
    }

    /** A picture of the user registered with the backend (as an upload screen does); its id. */
    private static int picture(User user) {
        // Registers a file entry directly, with size 0, instead of uploading bytes; the answer
        // lists the new picture ids in order.
        String seededFile = "[{\"url\":\"http://x/avatar1.png\",\"ext\":\"png\",\"size\":0}]";
        return callAs(user, PICTURE_ID, "pic_info", seededFile).getJSONArray("data").getJSONObject(0).getIntValue("id");
    }

    /** An event the user published; its group id. */
    private static int event(User user, String title) {
        // An event needs an image id, so a picture is registered first; it takes 10 people and
        // ends seven days from today in ISO form.
        JSONObject answer = callAs(user, "5ec5e39f39e3c", "img", String.valueOf(picture(user)), "title", title,
                "num", "10", "end_time", LocalDate.now().plusDays(7).toString(), "cityId", "0");
        return answer.getJSONObject("data").getIntValue("group_id");
    }

    /** Plate, brand, series and colour, then the car photo and the driving licence through the photo picker. */
    private void fillCertification(CredentialsActivity form, String plate) throws IOException {
        type(form, R.id.edt_credentials_plateNumber, plate);
        for (int picker : new int[]{R.id.img_credentials_type, R.id.img_credentials_series,
                R.id.img_credentials_color}) {
            click(form, picker);
            // Each of brand, series and colour opens a popup list; the first row is picked once
            // the list has loaded.
            click(item(latestPopup().getContentView().findViewById(R.id.rcl_pop_classify), 0));
        }
        click(form, R.id.iv_add_img);
        Intent car = picker(form);
        Intent carPhoto = pickPhoto(car, "car.png");
        // The car photo upload starts on receiving the picker's result.
        whileTheUploadIsHeld(() -> shadowOf(form).receiveResult(car, Activity.RESULT_OK, carPhoto));
        Intent[] licence = new Intent[1];
        // The licence button is clicked again on each poll until it starts a photo picker, so the
        // licence pick comes after the car photo upload; picker drops any other queued intent.
        waitUntil("the car photo uploaded", () -> {
            click(form, R.id.img_credentials_addLicenseInformation);
            return (licence[0] = picker(form)) != null;
        });
        shadowOf(form).receiveResult(licence[0], Activity.RESULT_OK, pickPhoto(licence[0], "licence.png"));
    }

    /** The photo picker the screen started last, or null. */
    private static Intent picker(Activity screen) {
        // The queued intent is consumed even when it isn't the photo picker, and in that case null
        // is returned.
        Intent started = shadowOf(screen).getNextStartedActivity();
        boolean picker = started != null
                && started.getComponent().getClassName().equals(BGAPhotoPickerActivity.class.getName());
        return picker ? started : null;
    }

    /** Picks the one image of the app's pictures folder in the photo picker; the picker's result. */
    private Intent pickPhoto(Intent pick, String name) throws IOException {
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The pictures folder is emptied first so the new image is the only entry, which makes
        // list position 0 the intended photo.
        for (File old : dir.listFiles()) {
            old.delete();
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // A 40 by 40 PNG is enough for the picker to list it and for the later upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick).setup().get();
        // Clicking row 0 selects the image, and the picker's button returns the selection as the
        // activity result.
        find(picker.getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        click(find(picker.getWindow().getDecorView(), Button.class));
        return shadowOf(picker).getResultIntent();
    }

    /** Mine tab 扫一扫 → the scan screen reads the content → 确定. */
    private static void scan(MainActivity main, String content) {
        click(main, R.id.iv_my_scan);
        // The scanner is built from the intent the scan icon queued, and its text field stands in
        // for a camera reading.
        QRActivity scanner = Robolectric.buildActivity(QRActivity.class, started(main)).setup().get();
        View root = scanner.getWindow().getDecorView();
        find(root, EditText.class).setText(content);
        click(button(root, "确定"));
    }

    private static Button button(View root, String label) {
        // Depth-first search by label: the root itself, then each child in order, returning the
        // first match or null.
        if (root instanceof Button && label.equals(((Button) root).getText().toString())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
