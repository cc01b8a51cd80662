package com.ixvera.chebake;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.chebake.ui.DetailsActivity;
import com.ixvera.chebake.ui.MainActivity;
import com.ixvera.chebake.ui.message.activity.PraiseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;

/**
 * Chat, groups and notifications (jobs H1–H12, I1–I4), from the Messages tab.
 */
public class ChatJobsTest extends JobTestBase {

    private static final String UPLOADING = "5e4178001e30c", DYNAMIC_PRAISE = "5e427b5b582ca", PRAISE = "5ec8d4037ffe1";

    @Test
    public void i3_likesReceivedOpenThePostAndDeleteLeavesTheList() {
        User me = loginAsNewUser();
        User fan = newUser();
        int post = callAs(me, UPLOADING, "content", "新车到手").getJSONObject("data").getIntValue("id");
        callAs(fan, DYNAMIC_PRAISE, "id", "" + post, "to_user_id", "" + me.id);
        PraiseActivity praise = open(R.id.llyt_information_praise, PraiseActivity.class);
        RecyclerView list = praise.findViewById(R.id.rcl_praise);
        View row = row(list, 0).itemView;
        assertEquals(nickname(fan), text(row, R.id.tv_name_praise));
        assertEquals("赞了你的动态", text(row, R.id.tv_who_praise));

        click(row.findViewById(R.id.rl_item));
        assertEquals(post, next(praise, DetailsActivity.class).getIntent().getIntExtra("id", 0));
        click(row.findViewById(R.id.btnDelete));
        ok();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, callAs(me, PRAISE, "page", "1").getJSONObject("data").getJSONArray("data").size());
    }

    // ------------------------------------------------------------------ helpers

    /** Messages tab → one of its entries. */
    private <T extends Activity> T open(int entry, Class<T> type) {
        MainActivity main = launchTab(3);
        click(main, entry);
        return next(main, type);
    }

    /** Confirms the shown message dialog. */
    private static void ok() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static String nickname(User user) {
        return "车友" + user.mobile.substring(7);
    }
}
