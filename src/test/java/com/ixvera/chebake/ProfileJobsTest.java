package com.ixvera.chebake;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvera.chebake.ui.MainActivity;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.chebake.ui.mine.activity.ContactUsActivity;
import com.ixvera.chebake.ui.mine.activity.InterestLabelActivity;
import com.ixvera.chebake.ui.mine.activity.InviteFriendsActivity;
import com.ixvera.chebake.ui.mine.activity.PersonalDetailsActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import cn.bertsir.zbar.QRActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My profile and the "me" area (jobs B1–B17): the Mine tab's summary, editing the profile, the QR
 * card and scanning one, certification, the album, what I published and collected, invites,
 * contact, my events and my profile background.
 */
public class ProfileJobsTest extends JobTestBase {

    private static final String GET_USER_INFO = "5c78c4772da97", ATTENTION = "5d7e38b5e7e31", SEEKUS = "5ecf649edfd00";

    @Test
    public void b1_mineTabShowsMySummary() {
        User me = loginAsNewUser();
        callAs(newUser(), ATTENTION, "user_id", String.valueOf(me.id));
        callAs(me, ATTENTION, "user_id", "1");
        backend.grantCoins(me.id, 35);
        MainActivity main = launchTab(4);
        View mine = main.getWindow().getDecorView();
        assertEquals("车友" + me.mobile.substring(7), text(mine, R.id.tv_name));
        assertEquals(List.of("1", "1", "35"), List.of(text(mine, R.id.tv_attention_number),
                text(mine, R.id.tv_fan_number), text(mine, R.id.tv_buck_number)));
    }

    @Test
    public void b2_editedProfileShowsOnMineTab() {
        User me = loginAsNewUser();
        MainActivity main = launchTab(4);
        click(main, R.id.ll_user_info_parent);
        PersonalDetailsActivity details = next(main, PersonalDetailsActivity.class);
        type(details, R.id.et_nice_name, "山路老司机");
        type(details, R.id.et_sign, "周末去露营");
        click(details, R.id.tv_sex);
        click(latestPopup().getContentView().findViewById(R.id.tv_two));
        click(details, R.id.tv_birthday);
        click(button(latestDialog().getWindow().getDecorView(), "确定"));
        click(details, R.id.tv_address);
        click(button(latestDialog().getWindow().getDecorView(), "确定"));
        click(details, R.id.et_industry);
        TagFlowLayout industries = latestPopup().getContentView().findViewById(R.id.id_flowlayout);
        click(industries.getChildAt(1));
        click(latestPopup().getContentView().findViewById(R.id.consent_discount));
        click(details, R.id.tv_add_interest);
        Intent pick = shadowOf(details).getNextStartedActivityForResult().intent;
        InterestLabelActivity interests = Robolectric.buildActivity(InterestLabelActivity.class, pick).setup().get();
        settle();
        click(((ViewGroup) interests.findViewById(R.id.fl_interest_label)).getChildAt(1));
        click(interests, R.id.right_title);
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, shadowOf(interests).getResultIntent());

        click(details, R.id.tv_save);
        assertEquals("操作成功", latestToast());
        assertTrue(details.isFinishing());
        main = launchTab(4);
        assertEquals(List.of("山路老司机", "周末去露营"), List.of(text(main.getWindow().getDecorView(), R.id.tv_name),
                text(main.getWindow().getDecorView(), R.id.tv_sign)));
        JSONObject saved = callAs(me, GET_USER_INFO, "user_id", String.valueOf(me.id)).getJSONObject("data");
        assertEquals(List.of(2, "露营", "金融"), List.of(saved.getIntValue("sex"), saved.getString("interest_ids_name"),
                saved.getString("industry_name")));
        assertTrue(saved.getString("address").length() > 0);
    }

    @Test
    public void b2_savingWithoutRegionOrNicknameIsRefused() {
        loginAsNewUser();
        MainActivity main = launchTab(4);
        click(main, R.id.iv_head);
        PersonalDetailsActivity details = next(main, PersonalDetailsActivity.class);
        click(details, R.id.tv_birthday);
        click(button(latestDialog().getWindow().getDecorView(), "确定"));
        click(details, R.id.tv_save);
        assertEquals("请选择所在地", latestToast());
        click(details, R.id.tv_address);
        click(button(latestDialog().getWindow().getDecorView(), "确定"));
        type(details, R.id.et_nice_name, "");
        click(details, R.id.tv_save);
        assertEquals("请补全数据", latestToast());
        assertTrue(!details.isFinishing());
    }

    @Test
    public void b3_qrCardHoldsMyId() throws Exception {
        User me = loginAsNewUser();
        MainActivity main = launchTab(4);
        click(main, R.id.iv_head);
        PersonalDetailsActivity details = next(main, PersonalDetailsActivity.class);
        ImageView card = details.findViewById(R.id.iv_my_details_qr_code);
        waitUntil("the QR card", () -> card.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) card.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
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
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ParticularsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(other.id, opened.getIntExtra("id", 0));
    }

    @Test
    public void b4_scanOfUserWithQrSearchOffOrOfALinkOpensNothing() {
        User other = newUser();
        callAs(other, SEEKUS, "type", "3", "state", "0");
        loginAsNewUser();
        MainActivity main = launchTab(4);
        scan(main, "{\"id\":\"" + other.id + "\"}");
        assertTrue(latestToast().startsWith("该用户暂时关闭了“扫码找到我”的功能"));
        scan(main, "https://example.com/u/1");
        assertEquals("只能扫描个人信息二维码", latestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void b14_inviteShowsAndCopiesMyCode() {
        User me = loginAsNewUser();
        MainActivity main = launchTab(4);
        click(main, R.id.ll_invite);
        InviteFriendsActivity invite = next(main, InviteFriendsActivity.class);
        String code = callAs(me, GET_USER_INFO, "user_id", String.valueOf(me.id)).getJSONObject("data").getString("invite_code");
        assertEquals(code, text(invite.getWindow().getDecorView(), R.id.tv_invite_code));
        click(invite, R.id.btn_copy_invite_code);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制", latestToast());
    }

    @Test
    public void b15_contactUsShowsHowToReachService() {
        MainActivity main = launchTab(4);
        click(main, R.id.ll_connect_us);
        ContactUsActivity contact = next(main, ContactUsActivity.class);
        assertTrue(text(contact.getWindow().getDecorView(), R.id.tv_contact_us).startsWith("客服电话"));
        assertEquals("联系我们", text(contact.getWindow().getDecorView(), R.id.center_title));
    }

    // ------------------------------------------------------------------ helpers

    /** Mine tab 扫一扫 → the scan screen reads the content → 确定. */
    private static void scan(MainActivity main, String content) {
        click(main, R.id.iv_my_scan);
        QRActivity scanner = Robolectric.buildActivity(QRActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View root = scanner.getWindow().getDecorView();
        find(root, EditText.class).setText(content);
        click(button(root, "确定"));
    }

    private static Button button(View root, String label) {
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

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
