/*
 * Lets the user pick up to three member labels from a list fetched from the server, then hands the
 * chosen names and their ids back to the calling screen. initData reads the names passed in as
 * "tags" and calls initMobileData. That method loads the labels asynchronously, works out which
 * positions and ids match the passed names, and then calls getTag. getTag fills the flow layout,
 * preselects those positions and installs a listener that rebuilds selectedTagsText and tags on
 * every change. The back key or the back icon puts both strings into the launching intent as "sb"
 * and "ids" and finishes with RESULT_OK.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.VipLabelBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

public class VipLabelActivity extends BaseActivity {

    @BindView(R.id.iv_back_label)
    ImageView ivBackLabel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.rv_search_history)
    RecyclerView rvSearchHistory;
    /**
     * The launching intent, reused as the result intent, so the returned "sb" and "ids" extras
     * travel alongside the original "tags" extra.
     */
    private static Intent intent;
    private TagFlowLayout mMobileFlowTagLayout;
    private String[] mVals;
    /**
     * Selected label names, each followed by a comma, e.g. "A,B,"; returned as "sb".
     */
    private String selectedTagsText;
    private List<VipLabelBean> list;
    /**
     * Names passed in through "tags". Its length (1 to 3) decides how many of the index fields
     * getTag preselects. It stays null when nothing was passed, and then nothing is preselected.
     */
    private String[] split;
    private String initialTags;
    /**
     * Positions in the label array of the first to third passed names; a name that matches no
     * label leaves its field at the int default of 0.
     */
    private int firstIndex;
    private int secondIndex;
    private int thirdIndex;
    /**
     * Label ids of the current selection, returned as "ids"; empty when nothing is selected.
     */
    private String tags = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label;
    }

    public static void start(Activity act) {

    }

    @Override
    protected void initData() {
        selectedTagsText = new String();
        mMobileFlowTagLayout = findViewById(R.id.multi_select_flow_layout);
        // Three is the limit that the three index fields and the 1-to-3 length branches below are
        // built around.
        mMobileFlowTagLayout.setMaxSelectCount(3);
        intent = getIntent();
        // May be null or empty; initMobileData then skips all preselection work.
        initialTags = intent.getStringExtra("tags");
        //获取标签
        initMobileData(initialTags);
    }

    /**
     * 获取标签
     */
    private void initMobileData(String string) {
        // The request is asynchronous and its error and failure callbacks are empty, so the layout
        // stays blank unless onSuccess runs with data.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIP_LABEL).get().build().enqueue(mContext, new BaseCallBack<String>() {
            private String[] mVals;

            @Override
            public void onSuccess(String data, String message) {
                if (!data.isEmpty()) {
                    //解析数据
                    list = JSONUtils.jsonString2Beans(data, VipLabelBean.class);
                    // Names are kept in server order, so a position in the flow layout is also an
                    // index into list.
                    mVals = new String[list.size()];
                    //循环取出标签名
                    for (int i = 0; i < list.size(); i++) {
                        String tag = list.get(i).getTag();
                        mVals[i] = tag;
                    }
                    if (string != null && !string.isEmpty()) {
                        if (selectedTagsText != null && selectedTagsText.length() > 0) {
                            selectedTagsText = "";
                        }
                        //上一页传过来已选标签
                        split = string.split(",");
                        //tag再拼接
                        for (int j = 0; j < split.length; j++) {
                            selectedTagsText += split[j];
                            selectedTagsText += ",";
                        }
                        //查找已选标签的下标
                        for (int k = 0; k < mVals.length; k++) {
                            // When a name occurs more than once in the server list, the last match
                            // wins. Passing more than three names sets no index at all.
                            if (split.length == 3) {
                                //循环比对取出传过来标签对应标签名的下标
                                if (split[0].equals(mVals[k])) {
                                    firstIndex = k;
                                }
                                if (split[1].equals(mVals[k])) {
                                    secondIndex = k;
                                }
                                if (split[2].equals(mVals[k])) {
                                    thirdIndex = k;
                                }
                            }
                            if (split.length == 2) {
                                //循环比对取出传过来标签对应标签名的下标
                                if (split[0].equals(mVals[k])) {
                                    firstIndex = k;
                                }
                                if (split[1].equals(mVals[k])) {
                                    secondIndex = k;
                                }
                            }
                            if (split.length == 1) {
                                //循环比对取出传过来标签对应标签名的下标
                                if (split[0].equals(mVals[k])) {
                                    firstIndex = k;
                                }
                            }
                        }
                        // Ids of the preselected tags, in the same format the selection listener uses.
                        tags = "";
                        // Ids are collected in server order, not in the passed order. Example:
                        // labels A:1, B:2, C:3 and split ["C","A"] give "1,3,", while a single
                        // passed name gives "1" with no comma.
                        for (int k = 0; k < list.size(); k++) {
                            if (Arrays.asList(split).contains(list.get(k).getTag())) {
                                tags += list.get(k).getTag_id();
                                if (split.length > 1) {
                                    tags += ",";
                                }
                            }
                        }
                    }
                    //标签展示
                    getTag(mContext, mVals);

                }
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Builds the adapter from the names; the mVals parameter shadows the field of the same name.
     */
    private void getTag(Context context, String[] mVals) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        TagAdapter tagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Each chip is inflated from R.layout.tv without attaching it, because the flow
                // layout adds the returned view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mMobileFlowTagLayout, false);
                tv.setText(o);
                return tv;
            }
        };
        mMobileFlowTagLayout.setAdapter(tagAdapter);
        // split is only set when names were passed in, so a fresh screen starts with no selection.
        if (split != null && split.length > 0) {
            if (split.length == 3) {
                tagAdapter.setSelectedList(firstIndex, secondIndex, thirdIndex);
            }
            if (split.length == 2) {
                tagAdapter.setSelectedList(firstIndex, secondIndex);
            }
            if (split.length == 1) {
                tagAdapter.setSelectedList(firstIndex);
            }
        }

        // Each change rebuilds both strings from scratch out of the whole current selection set.
        mMobileFlowTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                String ids = "";
                //清空字符串
                selectedTagsText = "";
                for (Integer it : selectPosSet) {
                    //取出标签名
                    String s = (String) mMobileFlowTagLayout.getAdapter().getItem(it);
                    selectedTagsText += s;
                    selectedTagsText += ",";
                }
                tags = "";
                // An empty selection leaves both tags and selectedTagsText as "".
                if (!selectedTagsText.isEmpty()) {
                    //分割
                    String[] split = selectedTagsText.split(",");
                    // One selected label gives its id with no comma. Two or three give each
                    // matching id followed by a comma, in server order. Example: A:1, B:2 selected
                    // as ["B","A"] gives "1,2,".
                    if (split.length == 1) {
                        for (int i = 0; i < list.size(); i++) {
                            String ss;
                            //循环比对取出传过来tag的id
                            if (list.get(i).getTag().equals(split[0])) {
                                ss = list.get(i).getTag_id();
                                ids += ss;
                            }
                        }
                        // If the selection becomes empty, tags is reset to "" along with
                        // selectedTagsText.
                        tags = ids;
                    } else if (split.length == 2) {
                        for (int i = 0; i < list.size(); i++) {
                            String ss = list.get(i).getTag();
                            //循环比对取出传过来tag的id
                            if (ss.equals(split[0])) {
                                ids += list.get(i).getTag_id();
                                ids += ",";
                            }
                            if (ss.equals(split[1])) {
                                ids += list.get(i).getTag_id();
                                ids += ",";
                            }
                        }
                        tags = ids;
                    } else if (split.length == 3) {
                        for (int i = 0; i < list.size(); i++) {
                            String ss = list.get(i).getTag();
                            //循环比对取出传过来tag的id
                            if (ss.equals(split[0])) {
                                ids += list.get(i).getTag_id();
                                ids += ",";
                            }
                            if (ss.equals(split[1])) {
                                ids += list.get(i).getTag_id();
                                ids += ",";
                            }
                            if (ss.equals(split[2])) {
                                ids += list.get(i).getTag_id();
                                ids += ",";
                            }
                        }
                        tags = ids;
                    }
                }
            }
        });
    }

    /**
     * 手机返回键
     */
    @Override
    public void onBackPressed() {
        //需要返回已选择过的标签名字
        intent.putExtra("sb", selectedTagsText);
        //返回已选择过的id
        intent.putExtra("ids", tags);
        if (selectedTagsText == null) {
            ToastUtils.show(mContext, "请重新选择标签");
        } else {
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick({R.id.iv_back_label, R.id.btnAdd})
    public void onViewClicked(View view) {
        clearFocus();
        switch (view.getId()) {
            case R.id.btnAdd:
                //输入框文字
                String addText = etSearch.getText().toString().trim();
                if (addText.isEmpty()) {
                    ToastUtils.show(mContext, "请输入添加的标签");
                }
                break;
            // Same result handling as onBackPressed: names and ids go back on the launching
            // intent, followed by RESULT_OK and finish.
            case R.id.iv_back_label:
                //需要返回已选择过的标签名字
                intent.putExtra("sb", selectedTagsText);
                //返回已选择过的id
                intent.putExtra("ids", tags);
                if (selectedTagsText == null) {
                    ToastUtils.show(mContext, "请重新选择标签");
                } else {
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
