/*
 * Fetches the tag list from the server, shows it in a multi-select flow layout and preselects the
 * tags passed in as a comma-separated "tags" extra. initData reads that extra, initMobileData
 * requests the list and works out which positions to preselect, and getTag builds the adapter and
 * a selection listener. Every selection change rewrites a comma-joined string and stores it as the
 * "sb" extra on the launching intent. Leaving through the back icon or back button returns that
 * intent as the result with RESULT_OK.
 */
package com.ixvera.chebake.ui.tea.issue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.LabelBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

/**
 * 标签
 */
public class LabelActivity extends BaseActivity {

    @BindView(R.id.iv_back_label)
    ImageView ivBackLabel;
    // 显示标签使用的控件
    private TagFlowLayout mMobileFlowTagLayout;
    // tag的adapter（适配器）
    private TagAdapter<String> mMobileTagAdapter;
    // 所有的tag
    private String[] mVals;
    /**
     * Static, so it is shared by every instance; it holds the intent this screen was started with
     * and is the one passed to setResult.
     */
    private static Intent intent;
    /**
     * Comma-terminated list of selected names; selecting "A" and "B" gives "A,B,".
     */
    private String selectedTagsText;
    private String[] split;
    /**
     * These indexes keep their default of 0 when a passed tag has no match in the server list.
     */
    private int firstTagIndex;
    private int secondTagIndex;
    private int thirdTagIndex;

    @Override
    protected void initData() {
        // Starts empty rather than null, so leaving before the request completes still returns
        // RESULT_OK, with no "sb" extra set yet.
        selectedTagsText = new String();
        mMobileFlowTagLayout = (TagFlowLayout) findViewById(R.id.multi_select_flow_layout);
        intent = getIntent();
        String tags = intent.getStringExtra("tags");
        initMobileData(tags);
    }

    //初始化标签1数据
    private void initMobileData(String tags) {
        // Asynchronous GET; onError and onFailure do nothing, so on failure the flow layout simply
        // stays empty.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.Label_LIST)
                .get()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(String data, String message) {
                // An empty body skips everything, so no tags are shown and no preselection
                // happens.
                if (!data.isEmpty()) {
                    List<LabelBean> beans = JSONUtils.jsonString2Beans(data, LabelBean.class);
                    mVals = new String[beans.size()];
                    for (int i = 0; i < beans.size(); i++) {
                        String name = beans.get(i).getName();
                        mVals[i] = name;
                    }
                    if (tags != null && !tags.isEmpty()) {
                        if (selectedTagsText != null && selectedTagsText.length() > 0) {
                            selectedTagsText = "";
                        }
                        // For tags "red,tea" split becomes ["red","tea"] and selectedTagsText
                        // becomes "red,tea,".
                        split = tags.split(",");
                        for (int i = 0; i < split.length; i++) {
                            selectedTagsText += split[i];
                            selectedTagsText += ",";
                        }
                        // Stores the initial selection so returning without touching any tag still
                        // hands back the passed-in tags.
                        intent.putExtra("sb", selectedTagsText);
                        // Only one to three passed tags are matched; with four or more no index is
                        // set and getTag preselects nothing. If a name occurs twice in mVals, the
                        // later position wins because each match overwrites.
                        for (int i = 0; i < mVals.length; i++) {
                            if (split.length == 3) {
                                if (split[0].equals(mVals[i])) {
                                    firstTagIndex = i;
                                }
                                if (split[1].equals(mVals[i])) {
                                    secondTagIndex = i;
                                }
                                if (split[2].equals(mVals[i])) {
                                    thirdTagIndex = i;
                                }
                            }
                            if (split.length == 2) {
                                if (split[0].equals(mVals[i])) {
                                    firstTagIndex = i;
                                }
                                if (split[1].equals(mVals[i])) {
                                    secondTagIndex = i;
                                }
                            }
                            if (split.length == 1) {
                                if (split[0].equals(mVals[i])) {
                                    firstTagIndex = i;
                                }
                            }
                        }
                    }
                    //初始化一开始的标签
                    getTag(mContext, mVals);
                }
            }
        });

    }

    /**
     * The mVals parameter shadows the field of the same name; both refer to the same array at the
     * only call site.
     */
    private void getTag(Context context, String[] mVals) {
        final LayoutInflater mInflater = LayoutInflater.from(context);
        TagAdapter mAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false because the flow layout adds the returned view
                // itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mMobileFlowTagLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mMobileFlowTagLayout.setAdapter(mAdapter);
        // split stays null when no "tags" extra was given, so nothing is preselected.
        if (split != null && split.length > 0) {
            if (split.length == 3) {
                mAdapter.setSelectedList(firstTagIndex, secondTagIndex, thirdTagIndex);
            }
            if (split.length == 2) {
                mAdapter.setSelectedList(firstTagIndex, secondTagIndex);
            }
            if (split.length == 1) {
                mAdapter.setSelectedList(firstTagIndex);
            }
        }
        //查看选中标签
        mMobileFlowTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Rebuilt from the whole selection set on every change, in the set's iteration
                // order; an empty set leaves an empty string.
                if (selectedTagsText != null && selectedTagsText.length() > 0) {
                    selectedTagsText = "";
                }
                for (int x : selectPosSet) {
                    String s = (String) mMobileFlowTagLayout.getAdapter().getItem(x);
                    selectedTagsText += s;
                    selectedTagsText += ",";
                }
                // The extra is overwritten each time, so the intent always carries the latest
                // selection.
                intent.putExtra("sb", selectedTagsText);
            }
        });
    }



    /**
     * The back icon and the back button share the same logic: return the intent as the result and
     * close.
     */
    @OnClick(R.id.iv_back_label)
    public void onViewClicked() {
        if (selectedTagsText == null) {
            ToastUtils.show(mContext, "请重新选择标签");
        } else {
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public static void start(Activity activity) {
    }



    @Override
    public void onBackPressed() {
        if (selectedTagsText == null) {
            ToastUtils.show(mContext, "请重新选择标签");
        } else {
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label;
    }
}
