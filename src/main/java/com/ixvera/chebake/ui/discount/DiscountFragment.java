/*
 * Builds a five-page tab screen in which tabs and pager pages are created together in initView,
 * and selecting a tab moves the pager to the same index and shows or hides the filter icon. The
 * filter icon opens a popup chosen by the selected tab and seeded with a filter value read from
 * that page's fragment. The page fragments are held in locals that the listeners capture, so each
 * popup reads the same instance the pager shows. After all wiring, a login dialog appears if the
 * user is not logged in.
 */
package com.ixvera.chebake.ui.discount;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ali.view.dd.INATabLayout;
import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.MainViewPagerAdapter;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.ui.discount.discounttype.BoringFragment;
import com.ixvera.chebake.ui.discount.discounttype.BuckCircleFragment;
import com.ixvera.chebake.ui.discount.discounttype.EventFragment;
import com.ixvera.chebake.ui.discount.discounttype.InterestFragment;
import com.ixvera.chebake.ui.discount.discounttype.NearbyFragment;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.chebake.widget.NoScrollViewPager;
import com.ixvera.chebake.widget.pop.PopDiscountScreen;
import com.ixvera.chebake.widget.pop.PopEventScreen;
import com.ixvera.chebake.widget.pop.PopInterestScreen;
import com.ixvera.chebake.widget.pop.PopNearbyScreen;

import java.util.ArrayList;

public class DiscountFragment extends LazyBaseFragments {

    private static final String TAG = "DiscountFragment";


    /**
     * These three views are assigned from the inflated layout by DiscountFragment_ViewBinding and
     * set to null again on unbind.
     */
    @BindView(R.id.tab_frag_discount)
    INATabLayout tabFragDiscount;
    @BindView(R.id.vp_frag_discount)
    NoScrollViewPager vpFragDiscount;
    @BindView(R.id.iv_filtrate_discount)
    ImageView ivFiltrateDiscount;

    /**
     * Pages handed to the pager adapter; the list is rebuilt on every initView call.
     */
    private ArrayList<LazyBaseFragments> fragmentList;

    /**
     * Nothing is loaded here; all setup happens in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's own layout_ attributes are not turned into
        // layout params here; the view is also stored in mRootView for the base class.
        mRootView = inflater.inflate(R.layout.frag_discount, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // The list order is the page order: index 0 to 4 must match the tab order added below.
        fragmentList = new ArrayList<>();
        // The tab listener is attached only further down, so adding these tabs does not run its
        // switch.
        tabFragDiscount.addTab(tabFragDiscount.newTab().setText("动态"));
        tabFragDiscount.addTab(tabFragDiscount.newTab().setText("附近"));
        tabFragDiscount.addTab(tabFragDiscount.newTab().setText("活动"));
        tabFragDiscount.addTab(tabFragDiscount.newTab().setText("❤趣+"));
        tabFragDiscount.addTab(tabFragDiscount.newTab().setText("兴趣"));

        // Kept in locals as well as in the list so the filter click handler can read each page's
        // current filter field directly.
        BuckCircleFragment buckCircleFragment = new BuckCircleFragment();
        NearbyFragment nearbyFragment = new NearbyFragment();
        EventFragment eventFragment = new EventFragment();
        InterestFragment interestFragment = new InterestFragment();
        BoringFragment boringFragment = new BoringFragment();


        // Index 3 holds BoringFragment under the ❤趣+ tab and index 4 holds InterestFragment under
        // 兴趣, which is why the filter switch uses interestFragment for case 4.
        fragmentList.add(buckCircleFragment);
        fragmentList.add(nearbyFragment);
        fragmentList.add(eventFragment);
        fragmentList.add(boringFragment);
        fragmentList.add(interestFragment);

        // Uses the child fragment manager, so the pages follow this fragment's lifecycle.
        vpFragDiscount.setAdapter(new MainViewPagerAdapter(getChildFragmentManager(), fragmentList));
        // This selection happens before the listener exists, so it does not pass through the
        // switch below; the pager stays on its default item 0 and the filter icon keeps its layout
        // visibility.
        tabFragDiscount.getTabAt(0).select();

        tabFragDiscount.addOnTabSelectedListener(new INATabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(INATabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tab position maps one to one to pager index; the filter icon is hidden only on
                // the ❤趣+ tab, which has no filter popup.
                switch (position) {
                    case 0:
                        ivFiltrateDiscount.setVisibility(View.VISIBLE);
                        vpFragDiscount.setCurrentItem(0);
                        break;
                    case 1:
                        ivFiltrateDiscount.setVisibility(View.VISIBLE);
                        vpFragDiscount.setCurrentItem(1);
                        break;
                    case 2:
                        ivFiltrateDiscount.setVisibility(View.VISIBLE);
                        vpFragDiscount.setCurrentItem(2);
                        break;
                    case 3:
                        // Hiding the icon on this tab keeps the filter click handler from being
                        // reached at position 3, which has no case there.
                        ivFiltrateDiscount.setVisibility(View.GONE);
                        vpFragDiscount.setCurrentItem(3);
                        break;
                    case 4:
                        ivFiltrateDiscount.setVisibility(View.VISIBLE);
                        vpFragDiscount.setCurrentItem(4);
                        break;
                }
            }

            // Unselect and reselect do nothing, so tapping the current tab again neither moves nor
            // refreshes the page.
            @Override
            public void onTabUnselected(INATabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(INATabLayout.Tab tab) {

            }
        });

        ivFiltrateDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the tab selection rather than the pager's item; the two agree because the
                // tab listener is what moves the pager.
                int selectedTabPosition = tabFragDiscount.getSelectedTabPosition();
                switch (selectedTabPosition) {
                    case 0:
                        // A new popup is built on every click, seeded with the page's current
                        // bkType, sex, status or selectedTags; position 3 matches no case and
                        // nothing opens.
                        new PopDiscountScreen(mContext, buckCircleFragment.bkType).showPopupWindow(Gravity.CENTER);
                        break;
                    case 1:
                        new PopNearbyScreen(mContext, nearbyFragment.sex).showPopupWindow(Gravity.CENTER);
                        break;
                    case 2:
                        new PopEventScreen(mContext, eventFragment.status).showPopupWindow(Gravity.CENTER);
                        break;
                    case 4:
                        new PopInterestScreen(mContext, interestFragment.selectedTags).showPopupWindow(Gravity.CENTER);
                        break;
                }

            }
        });

        // Runs after all wiring, so the tabs and pager are already set up behind the login dialog
        // when the user is logged out.
        if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
            LoginCheckUtils.showLoginDialog(mContext, true);
        }
    }
}
