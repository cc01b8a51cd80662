/*
 * Fetches a label list from NetUrlUtils.VIP_LABEL and shows the tag names in a TagFlowLayout that
 * allows up to three selections, then tracks the chosen names and their matching ids. The
 * constructor starts the request. Its success callback fills list, works out preselected indices
 * from a comma-separated name string, and calls getTag, which builds the adapter and installs the
 * selection listener. The listener rewrites selectedTagNames and tags on every change. Consent
 * posts both values in an EventBusBean3 and dismisses, while disagree only dismisses.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.EventBusBean3;
import com.ixvera.chebake.bean.VipLabelBean;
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

public class PopTag extends BasePopupWindow implements View.OnClickListener {

    private final TagFlowLayout mMobileFlowTagLayout;
    private List<VipLabelBean> list;
    /**
     * Tag ids of the current selection joined with commas, in the order they are found in list;
     * empty until something is selected.
     */
    private String tags = "";
    /**
     * Names parsed from the preselect string; stays null when no preselect string is given, and
     * getTag then skips preselection.
     */
    private String[] split;
    /**
     * Positions in mVals of the first, second and third preselected names; each stays 0 when its
     * name is not found.
     */
    private int firstSelectedIndex;
    private int secondSelectedIndex;
    private int thirdSelectedIndex;
    /**
     * Selected names, each followed by a comma, for example "A,B,"; null until a selection or
     * preselection happens.
     */
    private String selectedTagNames;
    private final TextView disagree;
    private final TextView consent;

    public PopTag(Context context) {
        super(context);
        disagree = findViewById(R.id.disagree_discount);
        consent = findViewById(R.id.consent_discount);
        mMobileFlowTagLayout = findViewById(R.id.id_flowlayout);
        // With at most three selections, every split below has one to three entries, which is what
        // the branches in onSelected cover.
        mMobileFlowTagLayout.setMaxSelectCount(3);
        setViewClickListener(this, consent, disagree);
        // An empty string means no tag is preselected, so the branch that fills split is skipped.
        initMobileData("");
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_tag);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.disagree_discount:
                dismiss();
                break;
            case R.id.consent_discount:
                // Confirming needs at least one chosen name; otherwise a toast prompt is shown and
                // the popup stays open.
                if (selectedTagNames == null || selectedTagNames.isEmpty()) {
                    ToastUtils.show(getContext(), "请选择标签");
                } else {
                    // Subscribers get the names with a trailing comma and the ids without one.
                    EventBus.getDefault().post(new EventBusBean3(selectedTagNames, tags));
                    dismiss();
                }
                break;
        }
    }

    /**
     * tag holds comma-separated names to preselect; the request is asynchronous, so all later work
     * happens inside onSuccess.
     */
    private void initMobileData(String tag) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIP_LABEL)
                .get()
                .build()
                .enqueue(getContext(), new BaseCallBack<String>() {
                    // Tag names in server order, so mVals[i] and list.get(i) describe the same
                    // label; the id lookups in onSelected rely on this.
                    String[] mVals;

                    @Override
                    public void onSuccess(String data, String msg) {
                        // An empty response leaves list unset and shows no tags.
                        if (!data.isEmpty()) {
                            list = JSONUtils.jsonString2Beans(data, VipLabelBean.class);
                            mVals = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                String tag1 = list.get(i).getTag();
                                mVals[i] = tag1;
                            }
                            if (tag != null && !tag.isEmpty()) {
                                if (selectedTagNames!=null&&selectedTagNames.length()>0){
                                    selectedTagNames = "";
                                }
                                // For example, "A,C" gives split {"A","C"}, and each name is
                                // appended to selectedTagNames with a comma after it, so consent
                                // works without a click.
                                split = tag.split(",");
                                for (int i1 = 0; i1 < split.length; i1++) {
                                    selectedTagNames = selectedTagNames + split[i1];
                                    selectedTagNames = selectedTagNames + ",";
                                }
                                // Each preselected name is compared with every label; if a name
                                // occurs twice, the later index wins.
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
                            // Runs only after list, split and the indices are set, so the adapter
                            // can apply the preselection.
                            PopTag.this.getTag(PopTag.this.getContext(), mVals);
                        }
                    }

                    // Server errors and network failures leave the layout empty and show no
                    // message.
                    @Override
                    public void onError(int errorCode, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    private void getTag(Context context, String[] mVals) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Each tag is drawn by inflating R.layout.tv with attachToRoot false, so the FlowLayout
        // adds the view itself.
        TagAdapter<String> mAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mMobileFlowTagLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mMobileFlowTagLayout.setAdapter(mAdapter);
        // The number of indices passed matches the length of split, so one, two or three tags
        // start out checked.
        if (split!=null&&split.length > 0) {
            if (split.length == 3) {
                mAdapter.setSelectedList(firstSelectedIndex, secondSelectedIndex, thirdSelectedIndex);
            }
            if (split.length == 2) {
                mAdapter.setSelectedList(firstSelectedIndex, secondSelectedIndex);
            }
            if (split.length == 1) {
                mAdapter.setSelectedList(firstSelectedIndex);
            }
        }
        mMobileFlowTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Rebuilt from the full selected set on every change, not updated step by step; an
                // empty set leaves it empty, so consent shows the prompt.
                selectedTagNames = "";
                for (int id:selectPosSet){
                    // Positions in the set index into the adapter's names, which are the mVals
                    // entries.
                    String item = (String) mMobileFlowTagLayout.getAdapter().getItem(id);
                    selectedTagNames = selectedTagNames+item;
                    selectedTagNames = selectedTagNames+",";
                }
                if (!selectedTagNames.isEmpty()) {
                    // Maps names back to ids through list. For example, selecting "A" (id 5) and
                    // "C" (id 9), with A before C in list, gives split {"A","C"} and tags "5,9".
                    String[] split = selectedTagNames.split(",");
                    if (split.length == 1) {
                        String tagId = "";
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getTag().equals(split[0])) {
                                tagId = tagId + list.get(i).getTag_id();
                            }
                        }
                        tags = tagId;
                    } else if (split.length == 2) {
                        String tagId = "";
                        for (int i = 0; i < list.size(); i++) {
                            String tag = list.get(i).getTag();
                            if (tag.equals(split[0])) {
                                tagId = tagId + list.get(i).getTag_id() + ",";
                            }
                            if (tag.equals(split[1])) {
                                tagId = tagId + list.get(i).getTag_id();
                            }
                        }
                        tags = tagId;
                    } else if (split.length == 3) {
                        String tagId = "";
                        for (int i = 0; i < list.size(); i++) {
                            String tag = list.get(i).getTag();
                            if (tag.equals(split[0])) {
                                tagId = tagId + list.get(i).getTag_id() + ",";
                            }
                            if (tag.equals(split[1])) {
                                tagId = tagId + list.get(i).getTag_id() + ",";
                            }
                            if (tag.equals(split[2])) {
                                tagId = tagId + list.get(i).getTag_id();
                            }
                        }
                        tags = tagId;
                    }
                }
            }

        });
    }
}
