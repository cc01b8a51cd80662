/*
 * Robolectric tests that drive the coin-page (wallet) screens of the Mine tab against the backend
 * stub. Each test creates users, then sets up coins, gift orders or bound accounts directly
 * through `backend` and `callAs`. It then opens the screens by clicking through the app and
 * asserts the texts of their views. Where a screen action should change server state, the test
 * reads the balance or the follow list back through `callAs`. The helpers are `page` and
 * `rowTexts`, which select a record tab and read its list, `give`, which places one gift order,
 * and `bindThroughScreen` with `pickPhoto`, which walk the payout-account binding flow.
 */
package com.ixvera.chebake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.ali.view.dd.INATabLayout;
import com.ixvera.chebake.ui.mine.activity.AlipayActivity;
import com.ixvera.chebake.ui.mine.activity.BindingActivity;
import com.ixvera.chebake.ui.mine.activity.BuckActivity;
import com.ixvera.chebake.ui.mine.activity.MyBuckActivity;
import com.ixvera.chebake.ui.mine.activity.RechargeActivity;
import com.ixvera.chebake.ui.mine.activity.WXActivity;
import com.ixvera.chebake.ui.mine.activity.WithdrawActivity;
import com.ixvera.chebake.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gifts and wallet (jobs J1–J8): the coin page of the Mine tab with its record tabs, claiming a
 * gift, recharge (payment stays unpaid), withdraw, and the WeChat / Alipay payout accounts.
 */
public class WalletJobsTest extends JobTestBase {

    /**
     * Route keys passed as the first argument of `callAs`, so a test can reach a backend endpoint
     * without going through a screen.
     */
    private static final String GIVE_GIFT = "5f743cf181fd8", MONEY_MESSAGE = "5f72df70afafb",
            WITHDRAW = "5ce25d5e1ffb8", BINDING_NUM = "5d7b7d4007529", GIFT_GET = "5f7e8370b24e8";

    @Test
    public void j1_balanceAndRecordsShowOnTheCoinPage() {
        User me = loginAsNewUser();
        User friend = newUser();
        backend.grantCoins(me.id, 100);
        // Gift 2 × 1 costs 5 coins, so the 100 granted leaves 95. Records are listed newest first:
        // the gift row (-5) comes before the grant (+100).
        give(me, friend, 2, 1);
        MyBuckActivity wallet = openWallet();
        assertEquals("95", text(wallet.getWindow().getDecorView(), R.id.tv_money));
        RecyclerView records = page(wallet, 0).findViewById(R.id.rl_record);
        assertEquals("赠送棒棒糖", text(row(records, 0).itemView, R.id.tv_tit));
        assertEquals("-5", text(row(records, 0).itemView, R.id.tv_money));
        assertEquals("+100", text(row(records, 1).itemView, R.id.tv_money));
    }

    @Test
    public void j2_receivedClaimedSentAndReturnedGiftsShowInTheirTabs() {
        User me = loginAsNewUser();
        User giver = newUser();
        backend.grantCoins(giver.id, 100);
        backend.grantCoins(me.id, 10);
        // This gift is left unclaimed, so it stays in tab 1 (received, pending).
        give(giver, me, 2, 1);
        // The order number returned by `give` is claimed at once, so this gift of 2 × gift 3 shows
        // in tab 2 (claimed) instead of tab 1.
        callAs(me, GIFT_GET, "order_no", give(giver, me, 3, 2));
        give(me, giver, 1, 1);
        // The gift `me` sends here is expired on the backend. It still lists in tab 3 (sent,
        // newest first, so row 0 is the 3-unit one) and is the only row in tab 4 (returned).
        backend.expireGift(give(me, giver, 1, 3));
        MyBuckActivity wallet = openWallet();

        // The giver's name is the default nickname from registration: "车友" plus the last four
        // digits of the 11-digit mobile, which is `substring(7)`.
        assertTrue(rowTexts(wallet, 1, 0).containsAll(List.of("车友" + giver.mobile.substring(7), "赠送给您1个棒棒糖", "领取并关注")));
        assertTrue(rowTexts(wallet, 2, 0).containsAll(List.of("赠送您2个爱心", "已领取")));
        assertTrue(rowTexts(wallet, 3, 0).contains("您赠送ta3个玫瑰"));
        assertTrue(rowTexts(wallet, 3, 1).contains("您赠送ta1个玫瑰"));
        assertTrue(rowTexts(wallet, 4, 0).containsAll(List.of("赠送ta3个玫瑰", "已退回")));
        assertEquals(1, ((RecyclerView) page(wallet, 4).findViewById(R.id.rl_record)).getAdapter().getItemCount());
    }

    @Test
    public void j2_aClosedCoinPageStopsTheCountdownsOfItsGifts() {
        User me = loginAsNewUser();
        User giver = newUser();
        backend.grantCoins(giver.id, 100);
        backend.grantCoins(me.id, 10);
        give(giver, me, 2, 1);
        give(me, giver, 1, 1);
        MainActivity main = launchTab(4);
        click(main, R.id.ll_buck);
        // The activity is built from the started intent with a controller, not through
        // `openWallet`, so the test can drive its lifecycle to destroy.
        ActivityController<MyBuckActivity> wallet = Robolectric.buildActivity(MyBuckActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        settle();
        TextView received = row(page(wallet.get(), 1).findViewById(R.id.rl_record), 0).itemView.findViewById(R.id.tv_past_time);
        TextView sent = row(page(wallet.get(), 3).findViewById(R.id.rl_record), 0).itemView.findViewById(R.id.tv_past_time);
        // Two seconds of main-looper time let both countdowns tick and render their prefixed
        // texts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(received.getText().toString().startsWith("过期剩余时间"));
        assertTrue(sent.getText().toString().startsWith("领取剩余时间"));

        // The texts are snapshotted after the destroy. Three more seconds must leave them
        // unchanged, which shows the page's timers no longer update rows of a destroyed page.
        wallet.pause().stop().destroy();
        List<String> shown = List.of(received.getText().toString(), sent.getText().toString());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(shown, List.of(received.getText().toString(), sent.getText().toString()));
    }

    @Test
    public void j3_claimingAGiftMovesItToClaimedAndFollowsTheGiver() {
        User me = loginAsNewUser();
        User giver = newUser();
        backend.grantCoins(giver.id, 100);
        give(giver, me, 2, 1);
        MyBuckActivity wallet = openWallet();
        RecyclerView pending = page(wallet, 1).findViewById(R.id.rl_record);
        Button claim = row(pending, 0).itemView.findViewById(R.id.btn_confirm);
        assertEquals("领取并关注", claim.getText().toString());

        click(claim);
        assertEquals("领取成功", latestToast());
        // A claimed gift leaves the pending list at once; the list is not reopened.
        assertEquals(0, pending.getAdapter().getItemCount());
        assertTrue(rowTexts(wallet, 2, 0).containsAll(List.of("赠送您1个棒棒糖", "已领取")));
        // `me` was granted nothing. Claiming gift 2 × 1, which j1 shows is worth 5, yields a
        // balance of 5.
        assertEquals("5", text(wallet.getWindow().getDecorView(), R.id.tv_money));
        // Follow-list query for `me` (type 1, page 1). Its first entry must be the giver, because
        // claiming also follows.
        JSONObject follows = callAs(me, "5cb6c07f79fb8", "type", "1", "page", "1").getJSONObject("data");
        assertEquals(giver.id, follows.getJSONArray("data").getJSONObject(0).getIntValue("id"));
    }

    @Test
    public void j4_rechargeEndsUnpaidAndAddsNoCoins() {
        User me = loginAsNewUser();
        backend.grantCoins(me.id, 7);
        MyBuckActivity wallet = openWallet();
        click(wallet, R.id.tv_recharge);
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        RecyclerView amounts = recharge.findViewById(R.id.rv_recharge);
        // Row 1 of the amount list is the 300-coin package for ￥30.
        assertEquals("300个巴克币", text(row(amounts, 1).itemView, R.id.tv_number));
        assertEquals("￥30", text(row(amounts, 1).itemView, R.id.tv_money));

        click(row(amounts, 1).itemView.findViewById(R.id.llyt_ten));
        // Recharge is tried once with the preselected payment method and once after choosing
        // WeChat. Each attempt ends unpaid, so the 7 coins stay on screen and on the server.
        click(recharge, R.id.btn_recharge);
        assertEquals("订单未支付", latestToast());
        click(recharge, R.id.rb_wechat);
        click(recharge, R.id.btn_recharge);
        assertEquals("订单未支付", latestToast());
        assertEquals("7", text(recharge.getWindow().getDecorView(), R.id.tv_money));
        assertEquals("7", callAs(me, MONEY_MESSAGE).getJSONObject("data").getString("total_virtual_money"));
    }

    @Test
    public void j5_withdrawToTheBoundWeChatAccount() {
        User me = loginAsNewUser();
        backend.grantCoins(me.id, 200);
        // A WeChat payout account (`account_type` 1) is bound directly on the backend, so the
        // withdraw screen has a target.
        callAs(me, BINDING_NUM, "true_name", "张三", "qrcode", "/files/qr.png", "account_type", "1");
        MyBuckActivity wallet = openWallet();
        click(wallet, R.id.tv_withdraw);
        WithdrawActivity withdraw = next(wallet, WithdrawActivity.class);
        // 200 coins show as 20.00元, that is 10 coins per yuan.
        assertEquals("20.00元", text(withdraw.getWindow().getDecorView(), R.id.tv_withdraw_money));

        // Withdrawing 15 yuan takes 15 × 10 = 150 coins, leaving 200 − 150 = 50.
        type(withdraw, R.id.et_money, "15");
        click(withdraw, R.id.btn_withdraw);
        assertEquals("提现申请已提交", latestToast());
        assertTrue(withdraw.isFinishing());
        assertEquals("50", callAs(me, MONEY_MESSAGE).getJSONObject("data").getString("total_virtual_money"));
    }

    @Test
    public void j5_withdrawOfNoNumberBelowTheMinimumOrToAnUnboundAccountIsRefused() {
        User me = loginAsNewUser();
        backend.grantCoins(me.id, 200);
        callAs(me, BINDING_NUM, "true_name", "张三", "qrcode", "/files/qr.png", "account_type", "1");
        MyBuckActivity wallet = openWallet();
        click(wallet, R.id.tv_withdraw);
        WithdrawActivity withdraw = next(wallet, WithdrawActivity.class);

        // "." is refused locally as not being an amount.
        type(withdraw, R.id.et_money, ".");
        click(withdraw, R.id.btn_withdraw);
        assertEquals("请输入正确的提现金额", latestToast());
        type(withdraw, R.id.et_money, "5");
        click(withdraw, R.id.btn_withdraw);
        // The expected toast is whatever the backend answers for the same 5-yuan request, so the
        // minimum's wording is not written into the test.
        assertEquals(callAs(me, WITHDRAW, "money", "5", "account_type", "1").getString("msg"), latestToast());
        // Alipay has no bound account here, so the screen refuses before any request.
        click(withdraw, R.id.rb_alipay);
        type(withdraw, R.id.et_money, "15");
        click(withdraw, R.id.btn_withdraw);
        assertEquals("请先绑定提现账户", latestToast());
        assertFalse(withdraw.isFinishing());
        // None of the attempts debited coins, including the direct backend call made while
        // checking the minimum.
        assertEquals("200", callAs(me, MONEY_MESSAGE).getJSONObject("data").getString("total_virtual_money"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j6_bindAWeChatPayoutAccount() throws IOException {
        loginAsNewUser();
        bindThroughScreen(R.id.ll_wechat, WXActivity.class, R.id.tv_wechat, "李雷");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j7_bindAnAlipayPayoutAccount() throws IOException {
        loginAsNewUser();
        bindThroughScreen(R.id.ll_alipay, AlipayActivity.class, R.id.tv_alipay, "韩梅梅");
    }

    @Test
    public void j8_coinPageShowsWithdrawableCoinsAndRecords() {
        User me = loginAsNewUser();
        backend.grantCoins(me.id, 120);
        MyBuckActivity wallet = openWallet();
        click(wallet, R.id.tv_buck);
        BuckActivity buck = next(wallet, BuckActivity.class);
        View root = buck.getWindow().getDecorView();
        // 120 coins are all withdrawable, and at 10 coins per yuan they show as 12.00元.
        assertEquals(List.of("120", "120", "12.00元"), List.of(text(root, R.id.tv_total),
                text(root, R.id.tv_withdraw_buck), text(root, R.id.tv_withdraw_money)));
        RecyclerView records = buck.findViewById(R.id.rl_record);
        assertEquals(List.of("充值", "+120"), List.of(text(row(records, 0).itemView, R.id.tv_tit),
                text(row(records, 0).itemView, R.id.tv_money)));
    }

    // ------------------------------------------------------------------ helpers

    /** Mine tab → 我的巴克币. */
    private MyBuckActivity openWallet() {
        // Tab index 4 of the main screen is the Mine tab.
        MainActivity main = launchTab(4);
        click(main, R.id.ll_buck);
        return next(main, MyBuckActivity.class);
    }

    /** Selects a record tab of the coin page and returns its page's view. */
    private static View page(MyBuckActivity wallet, int tab) {
        ((INATabLayout) wallet.findViewById(R.id.tab_frag_discount)).getTabAt(tab).select();
        // `settle` runs the pending main-thread work, so the selected page is laid out before its
        // view is read.
        settle();
        ViewPager pager = wallet.findViewById(R.id.vp_frag_discount);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private static List<String> rowTexts(MyBuckActivity wallet, int tab, int position) {
        return texts(row((RecyclerView) page(wallet, tab).findViewById(R.id.rl_record), position).itemView);
    }

    /** One gift order sent from one user to another through the backend; its order number. */
    private static String give(User from, User to, int giftId, int number) {
        JSONObject answer = callAs(from, GIVE_GIFT, "gift_id", String.valueOf(giftId), "number",
                String.valueOf(number), "to_user_ids", String.valueOf(to.id));
        // The backend's msg is the assertion message, so a refused order reports why. Code 1 marks
        // success.
        assertEquals(answer.getString("msg"), 1, answer.getIntValue("code"));
        // The order number lets callers claim or expire this particular order.
        return answer.getJSONObject("data").getString("order_no");
    }

    /**
     * 绑定账户 → a payout row → name and QR image (photo picker) → 确定; back, the row shows the name.
     * Needs native graphics: the QR screens read the picked image's type with BitmapFactory.
     */
    private void bindThroughScreen(int rowId, Class<? extends Activity> screen, int nameId, String name) throws IOException {
        MyBuckActivity wallet = openWallet();
        click(wallet, R.id.tv_binding);
        // The binding screen is built with a controller so it can be paused and stopped while the
        // bind screen is in front, then resumed to reload its rows.
        ActivityController<BindingActivity> binding = Robolectric.buildActivity(BindingActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup();
        settle();
        View rows = binding.get().getWindow().getDecorView();
        // Before binding, the row for this account type reads "未绑定".
        assertEquals("未绑定", text(rows, nameId));
        click(binding.get(), rowId);
        Activity bind = next(binding.get(), screen);
        binding.pause().stop();

        type(bind, R.id.et_name, name);
        click(bind, R.id.iv);
        // Clicking the image view starts the photo picker for a result; its intent is reused to
        // deliver that result.
        Intent pick = shadowOf(bind).getNextStartedActivityForResult().intent;
        Intent qr = pickPhoto(pick);
        // The picker result is delivered inside `whileTheUploadIsHeld`.
        whileTheUploadIsHeld(() -> shadowOf(bind).receiveResult(pick, Activity.RESULT_OK, qr));
        // Confirm is clicked repeatedly until the screen finishes. Per the wait message, that
        // happens only once the QR upload and the binding have both gone through.
        waitUntil("the QR image uploaded and the account bound", () -> {
            click(bind, R.id.right_title);
            return bind.isFinishing();
        });
        assertEquals("绑定成功", latestToast());
        // Restarting and resuming makes the binding screen load its rows again. The same decor
        // view then shows the bound name.
        binding.restart().start().resume();
        settle();
        assertEquals(name, text(rows, nameId));
    }

    /** Picks the one image of the app's pictures folder in the photo picker; the picker's result. */
    private Intent pickPhoto(Intent pick) throws IOException {
        // The picker lists images from this folder, and this method writes a single file into it.
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "qr.png"))) {
            // A real 40×40 PNG is encoded, so the picked file decodes as an image under native
            // graphics.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick).setup().get();
        // Selects the first entry of the picker's list.
        find(picker.getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        // The first Button found in the picker is clicked to confirm the selection. Its result
        // intent is what `receiveResult` passes back to the bind screen.
        click(find(picker.getWindow().getDecorView(), Button.class));
        return shadowOf(picker).getResultIntent();
    }
}
