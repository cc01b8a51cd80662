/*
 * Age-range picker popup with two scrolling lists of ages 15 to 59. Scrolling a list records its
 * first visible row as the current choice; when the minimum list comes to rest, the maximum list
 * is rebuilt to start at the chosen minimum and its selection is clamped to the new length. The
 * confirm button posts an EventBusBean with minAge and maxAge on the default EventBus and closes
 * the popup, while the other button only closes it.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AgeAdapter;
import com.ixvera.chebake.bean.EventBusBean;
import com.ixvera.commoncore.utils.LogUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class PopAge extends BasePopupWindow implements View.OnClickListener {
    /**
     * Entries for the minimum list, fixed at 15 to 59 (45 items) once the constructor has filled
     * it.
     */
    private final ArrayList<String> list;
    /**
     * Entries for the maximum list; refilled from the chosen minimum age up to 59 each time the
     * minimum list stops scrolling, then handed to adapter1 again.
     */
    private final ArrayList<String> arrayList;
    private final RecyclerView rlMin;
    private final RecyclerView rlMax;
    /**
     * These are the values posted on confirm; they keep their defaults until the matching list is
     * scrolled.
     */
    private String minAge = "15";
    private String maxAge = "26";
    /**
     * position and s track the minimum list's first visible row and its text; position1 tracks the
     * maximum list's row.
     */
    private int position = 0;
    private String s = "15";
    private int position1 = 0;

    public PopAge(Context context) {
        super(context);
        findViewById(R.id.disagree_discount).setOnClickListener(this);
        findViewById(R.id.consent_discount).setOnClickListener(this);
        rlMin = (RecyclerView) findViewById(R.id.rl_min_age);
        rlMax = (RecyclerView) findViewById(R.id.rl_max_age);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        rlMax.setLayoutManager(layoutManager1);
        rlMin.setLayoutManager(layoutManager);
        AgeAdapter adapter = new AgeAdapter(getContext());
        AgeAdapter adapter1 = new AgeAdapter(getContext());
        rlMin.setAdapter(adapter);
        rlMax.setAdapter(adapter1);
        list = new ArrayList<>();
        for (int i = 15; i < 60; i++) {
            list.add("" + i);
        }
        arrayList = new ArrayList<>();
        for (int i = 15; i < 60; i++) {
            arrayList.add("" + i);
        }
        adapter.refreshList(list);
        adapter1.refreshList(arrayList);
        rlMin.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.singleChoose(position);
                    // 最大年龄列表从所选最小年龄开始
                    Integer integer = Integer.valueOf(s);
                    // Example: min 20 gives max entries 20..59. maxAge is then re-read from the row
                    // now at position1, so it cannot fall below the chosen min age.
                    arrayList.clear();
                    for (int i = integer; i < 60; i++) {
                        arrayList.add("" + i);
                    }
                    adapter1.refreshList(arrayList);
                    // Clamps the old index into the shorter list: with position1 at 40 and a
                    // minimum of 50 the list holds 50..59, so the index becomes 9 and maxAge
                    // becomes "59".
                    position1 = Math.max(0, Math.min(position1, arrayList.size() - 1));
                    maxAge = arrayList.get(position1);
                    adapter1.singleChoose(position1);
                    adapter1.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first visible row, even one only partly shown, becomes the choice; with row
                // 0 half scrolled out of view the choice is still "15".
                position = layoutManager.findFirstVisibleItemPosition();
                s = adapter.getList().get(position);
                minAge = s;
            }

        });
        rlMax.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only highlights the row; maxAge was already updated by onScrolled.
                    adapter1.singleChoose(position1);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                position1 = layoutManager1.findFirstVisibleItemPosition();
                String s1 = adapter1.getList().get(position1);
                maxAge = s1;
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_age);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Posts the current strings even if neither list was scrolled, in which case they are "15"
        // and "26".
        if (i == R.id.consent_discount) {
            EventBus.getDefault().post(new EventBusBean(minAge, maxAge));
            dismiss();
        } else if (i == R.id.disagree_discount) {
            dismiss();
        }
    }

    //返回第一个完全显示的item位置，以及第一个完全在窗口内的子控件的顶部偏移
    private int[] getRecyclerViewLastPosition(LinearLayoutManager layoutManager) {
        // Index 0 holds the first fully visible position from the given layout manager; index 1
        // stays 0 unless a fully visible child is found.
        int[] results = new int[2];

        // 完全显示的第一条数据
        int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        results[0] = firstPosition;

        OrientationHelper orientationHelper = OrientationHelper.createOrientationHelper(layoutManager, RecyclerView.VERTICAL);
        // The scan walks rlMin's children and bounds the count by list.size(), whichever layout
        // manager is passed in.
        int itemCount = list.size();
        int haveDisplayOfWindow = orientationHelper.getStartAfterPadding();
        int totalSpace = orientationHelper.getEndAfterPadding();
        // list holds 45 entries after construction, so the step is 1; with zero items the loop
        // condition would fail at once.
        int directionStep = itemCount > 0 ? 1 : -1;

        for (int i = 0; i != itemCount; i += directionStep) {
            View child = rlMin.getChildAt(i);
            // 控件顶部到Window顶部距离
            int topDistanceToWindow = orientationHelper.getDecoratedStart(child);
            // 控件底部到Window顶部距离
            int bottomDistanceToWindow = orientationHelper.getDecoratedEnd(child);

            // A child overlaps the padded area when this holds, and counts as fully inside only
            // when both edges also lie within it; the first such child ends the scan.
            if (topDistanceToWindow < totalSpace && bottomDistanceToWindow > haveDisplayOfWindow) {
                // 控件在窗内
                if (topDistanceToWindow >= haveDisplayOfWindow && bottomDistanceToWindow <= totalSpace) {
                    // 控件完全在窗口内
                    results[1] = topDistanceToWindow;
                    LogUtils.e("lxl", "position = " + results[0] + " off = " + results[1]);
                    return results;
                }
            }

        }

        // Reached when no child lies fully inside, so only the position is filled in.
        return results;
    }
}
