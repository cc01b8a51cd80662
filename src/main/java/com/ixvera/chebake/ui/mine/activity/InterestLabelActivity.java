/*
 * Lets the user pick up to three interests from the list the server returns. getInterests builds
 * the tag names, marks those whose names appear in the incoming comma-separated string, and hands
 * those positions to the tag adapter. The select listener then replaces the selected set on each
 * change. returnSelection reads list and selected, whose entries index into the same list, to
 * build the comma-separated names and ids for the result intent.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.InterestTypeBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.Call;

/**
 * Interest picker of my profile (PersonalDetailsActivity, request 102): loads the interest types,
 * preselects the names passed in "tags" (CSV) and, on 完成, returns the chosen names as "sb" and
 * their ids as "ids" (both CSV). Leaving by back returns nothing.
 */
public class InterestLabelActivity extends BaseActivity {

    private TagFlowLayout flInterest;
    /**
     * Interest types in server order. Positions in selected index into this list, so it must be
     * loaded before a selection can be mapped to names and ids.
     */
    private List<InterestTypeBean> list = new ArrayList<>();
    /**
     * Starts as a TreeSet, so preselected positions reach the adapter in ascending order. After
     * the first tap it holds whatever set the flow layout reports.
     */
    private Set<Integer> selected = new TreeSet<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interest_label;
    }

    @Override
    protected void initData() {
        initTitle("兴趣爱好");
        flInterest = findViewById(R.id.fl_interest_label);
        // Same cap as the other tag pickers (VipLabelActivity, PopInterest).
        flInterest.setMaxSelectCount(3);
        flInterest.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The layout passes its whole current selection each time, so replacing the field
                // keeps it in step.
                selected = selectPosSet;
            }
        });
        TextView confirm = findViewById(R.id.right_title);
        confirm.setText("完成");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelection();
            }
        });
        getInterests(getIntent().getStringExtra("tags"));
    }

    private void getInterests(String tags) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INTEREST_TYPE).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                list = JSONUtils.jsonString2Beans(data, InterestTypeBean.class);
                // Matching is by exact name: for tags "A,B", only entries whose tag equals "A" or
                // "B" are preselected. A null extra preselects nothing.
                List<String> chosen = tags == null ? new ArrayList<String>() : Arrays.asList(tags.split(","));
                String[] names = new String[list.size()];
                // Rebuilt from the incoming names, because positions only have meaning for this
                // freshly loaded list.
                selected = new TreeSet<>();
                for (int i = 0; i < list.size(); i++) {
                    names[i] = list.get(i).getTag();
                    if (chosen.contains(names[i])) {
                        selected.add(i);
                    }
                }
                LayoutInflater inflater = LayoutInflater.from(mContext);
                TagAdapter<String> adapter = new TagAdapter<String>(names) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) inflater.inflate(R.layout.tv, flInterest, false);
                        tv.setText(s);
                        return tv;
                    }
                };
                int[] positions = new int[selected.size()];
                int k = 0;
                for (int position : selected) {
                    positions[k++] = position;
                }
                // The selection is given to the adapter before setAdapter, so the preselected tags
                // show as checked when the layout first draws them.
                adapter.setSelectedList(positions);
                flInterest.setAdapter(adapter);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void returnSelection() {
        // With no list loaded, because the request is still running or has failed, there are no
        // positions to map. The page closes without setting a result, so the caller gets
        // RESULT_CANCELED.
        if (list.isEmpty()) {
            finish();
            return;
        }
        StringBuilder names = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        for (int position : selected) {
            // Commas go only between entries. For example, positions {0,2} of [A,B,C] with ids
            // 4,5,6 give "A,C" and "4,6", and an empty selection returns two empty strings with
            // RESULT_OK.
            if (names.length() > 0) {
                names.append(",");
                ids.append(",");
            }
            names.append(list.get(position).getTag());
            ids.append(list.get(position).getTag_id());
        }
        Intent intent = new Intent();
        intent.putExtra("sb", names.toString());
        intent.putExtra("ids", ids.toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
