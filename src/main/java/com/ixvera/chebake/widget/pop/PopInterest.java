/*
 * Shows a popup where the user picks up to three interest tags from a grid filled by the
 * INTEREST_TYPE request; on confirm it posts the chosen tag texts and their ids on the EventBus.
 * The constructor finds the views, sets the selection cap and starts the request. The success
 * callback turns the parsed beans into labels and hands them to getTag, which binds the adapter.
 * getTag also registers a listener that rewrites selectedNames and tags whenever the selection
 * changes. Those two fields, together with the bean list, are the state shared between the
 * callback, the listener and onClick.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.EventBusBean4;
import com.ixvera.chebake.bean.InterestTypeBean;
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

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class PopInterest extends BasePopupWindow implements View.OnClickListener {
    private final TextView disagree, consent;
    private final TagFlowLayout mMobileFlowTagLayout;
    /**
     * Beans from the last successful response; the listener looks up each selected tag text here
     * to find its tag_id.
     */
    private List<InterestTypeBean> list;
    /**
     * Names from a non-empty preset, used to count and locate the tags that start selected.
     */
    private String[] split;
    /**
     * selectedNames is a comma-terminated list of tag texts; tags is the matching tag_id values
     * separated by commas, with no comma at the end.
     */
    private String selectedNames, tags = "";
    /**
     * Grid positions of up to three preset names, set before getTag runs so it can preselect them.
     */
    private int firstSelectedIndex;
    private int secondSelectedIndex;
    private int thirdSelectedIndex;


    public PopInterest(Context context) {
        super(context);
        disagree = findViewById(R.id.disagree_discount);
        consent = findViewById(R.id.consent_discount);
        mMobileFlowTagLayout = findViewById(R.id.id_flowlayout);
        // At most three tags can be selected at once; the listener's one, two and three name cases
        // rely on this cap.
        mMobileFlowTagLayout.setMaxSelectCount(3);
        setViewClickListener(this, consent, disagree);
        // Started with an empty preset, so no tag is selected when the grid first appears.
        initMobileData("");
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_tag);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.consent_discount) {
            // Unlike a plain close, confirming with nothing selected shows a toast and keeps the
            // popup open; only a non-empty selection posts EventBusBean4 and dismisses.
            if (selectedNames == null || selectedNames.isEmpty()) {
                ToastUtils.show(getContext(), "请选择标签");
            } else {
                EventBus.getDefault().post(new EventBusBean4(selectedNames, tags));
                dismiss();

            }
        } else if (id == R.id.disagree_discount) {
            dismiss();
        }
    }

    /**
     * Loads the interest tags in the background; list1, when not empty, names the tags to mark as
     * selected once the grid is built.
     */
    private void initMobileData(String list1) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INTEREST_TYPE)
                .get()
                .build()
                .enqueue(getContext(), new BaseCallBack<String>() {
                    // Tag texts in the same order as list, so grid position i and list.get(i)
                    // describe the same bean.
                    private String[] mVals;

                    @Override
                    public void onSuccess(String json, String msg) {
                        if (!json.isEmpty()) {
                            list = JSONUtils.jsonString2Beans(json, InterestTypeBean.class);
                            mVals = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                // The grid shows each bean's tag text, not its id; the id is only
                                // looked up when the selection changes.
                                mVals[i] = list.get(i).getTag();
                            }

                            // Copies the preset into selectedNames with a comma after each name,
                            // so a confirm without changes sends the preset.
                            if (list1 != null && !list1.isEmpty()) {
                                if (selectedNames != null && selectedNames.length() > 0) {
                                    selectedNames = "";
                                }
                                split = list1.split(",");
                                for (int i = 0; i < split.length; i++) {
                                    selectedNames += (split[i]);
                                    selectedNames += (",");
                                }
                                //设置编辑时已经选中的标签
                                for (int i = 0; i < mVals.length; i++) {
                                    if (split.length == 3) {
                                        if (split[0].equals(mVals[i])) {
                                            firstSelectedIndex = i;
                                        }
                                        if (split[1].equals(mVals[i])) {
                                            secondSelectedIndex = i;
                                        }
                                        if (split[2].equals(mVals[i])) {
                                            thirdSelectedIndex = i;
                                        }
                                    }
                                    if (split.length == 2) {
                                        if (split[0].equals(mVals[i])) {
                                            firstSelectedIndex = i;
                                        }
                                        if (split[1].equals(mVals[i])) {
                                            secondSelectedIndex = i;
                                        }
                                    }
                                    if (split.length == 1) {
                                        if (split[0].equals(mVals[i])) {
                                            firstSelectedIndex = i;
                                        }
                                    }
                                }
                            }
                            // Builds the grid only after the labels exist, because the adapter is
                            // created from mVals.
                            getTag(getContext(), mVals);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }


    /**
     * Creates the adapter over the tag texts, restores any preset selection, and attaches the
     * listener that derives selectedNames and tags.
     */
    private void getTag(Context context, String[] mVals) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag view comes from R.layout.tv, inflated with the flow layout as parent
                // but not attached, then given its text.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mMobileFlowTagLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mMobileFlowTagLayout.setAdapter(tagAdapter);
        // One, two or three preset names select that many positions; other lengths leave the grid
        // unselected.
        if (split != null && split.length > 0) {
            if (split.length == 3) {
                tagAdapter.setSelectedList(firstSelectedIndex, secondSelectedIndex, thirdSelectedIndex);
            }
            if (split.length == 2) {
                tagAdapter.setSelectedList(firstSelectedIndex, secondSelectedIndex);
            }
            if (split.length == 1) {
                tagAdapter.setSelectedList(firstSelectedIndex);
            }
        }
        mMobileFlowTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Cleared and refilled from the adapter's items on each change, giving for example
                // "Music,Travel," for two selected tags.
                selectedNames = "";
                for (int pos : selectPosSet) {
                    String selectedName = (String) mMobileFlowTagLayout.getAdapter().getItem(pos);
                    selectedNames += (selectedName);
                    selectedNames += (",");
                }
                // Example: list [Music id 4, Travel id 7], selectedNames "Music,Travel,". The
                // split gives ["Music","Travel"]; the scan adds "4," then "7", so tags is "4,7".
                String tag = "";
                // With an empty selection, tags is left as it was; onClick will not post while
                // selectedNames is empty.
                if (!selectedNames.isEmpty()) {
                    String[] split = selectedNames.split(",");
                    if (split.length == 1) {
                        // A single name needs no separator, so the matching bean's tag_id alone
                        // becomes tags.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getTag().equals(split[0])) {
                                tag += list.get(i).getTag_id();
                            }
                        }
                        tags = tag;
                    } else if (split.length == 2) {
                        for (int i = 0; i < list.size(); i++) {
                            String name = list.get(i).getTag();
                            if (name.equals(split[0])) {
                                tag += (list.get(i).getTag_id() + ",");
                            }
                            if (name.equals(split[1])) {
                                tag += list.get(i).getTag_id();
                            }
                        }
                        tags = tag;
                    } else if (split.length == 3) {
                        for (int i = 0; i < list.size(); i++) {
                            String name1 = list.get(i).getTag();
                            if (name1.equals(split[0])) {
                                tag += (list.get(i).getTag_id() + ",");
                            }
                            if (name1.equals(split[1])) {
                                tag += (list.get(i).getTag_id() + ",");
                            }
                            if (name1.equals(split[2])) {
                                tag += list.get(i).getTag_id();
                            }
                        }
                        tags = tag;
                    }
                }
            }
        });
    }


}
