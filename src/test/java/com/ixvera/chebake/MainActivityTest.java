/*
 * Launches the main screen and walks its tab bar, checking that each tab's fragment is found by
 * its position as a tag, shows when selected and hides the one shown before.
 */
package com.ixvera.chebake;

import com.ixvera.chebake.ui.MainActivity;
import com.ixvera.chebake.ui.discount.DiscountFragment;
import com.ixvera.chebake.ui.message.ServiceFragment;
import com.ixvera.chebake.ui.mine.MineFragment;
import com.ixvera.chebake.ui.playvideo.HomeVideoFragment;
import com.ixvera.chebake.ui.tea.TeaFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The program's start: the manifest's launcher entry opens the main screen with its five tabs, and
 * the tab bar switches them by showing one and hiding the one shown before.
 */
public class MainActivityTest extends JobTestBase {

    @Test
    public void launcherOpensTheFiveTabs() {
        MainActivity main = launch();
        assertEquals("首页", text(main.getWindow().getDecorView(), R.id.tv_tab_home));
        assertTrue(fragment(main, 0) instanceof HomeVideoFragment);
        assertTrue(fragment(main, 0).isVisible());

        // tabs and ids are parallel arrays in bar order after home, so entry i belongs to fragment
        // tag i + 1.
        Class<?>[] tabs = {DiscountFragment.class, TeaFragment.class, ServiceFragment.class, MineFragment.class};
        int[] ids = {R.id.tv_tab_discount, R.id.tv_tab_tea, R.id.tv_tab_message, R.id.tv_tab_mine};
        for (int i = 0; i < tabs.length; i++) {
            click(main, ids[i]);
            assertTrue(tabs[i].isInstance(fragment(main, i + 1)));
            assertTrue(fragment(main, i + 1).isVisible());
            // fragment(main, i) is the tab selected on the previous pass: on the first pass tag 0,
            // home, must be hidden once tag 1 shows.
            assertTrue(fragment(main, i).isHidden());
        }
        click(main, R.id.tv_tab_home);
        assertFalse(fragment(main, 0).isHidden());
    }

    /**
     * Each fragment is tagged with its tab position as a decimal string, so index 3 looks up tag
     * "3".
     */
    private static androidx.fragment.app.Fragment fragment(MainActivity main, int index) {
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
    }
}
