/*
 * Shows a popup where the user picks up to three interest tags loaded from the server and, on
 * confirm, posts the chosen names and their ids on the default EventBus. Each constructor binds
 * the two buttons and the chip layout, then starts a GET request. Its success callback fills list
 * and mVals, turns any names passed in into chip positions and starting ids, and then calls getTag
 * to build the chips. getTag's selection listener rewrites selectedTagNames and tags on every
 * change, and onClick reads both fields.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.EventBusBean2;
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

public class PopInterestScreen extends BasePopupWindow implements View.OnClickListener {
    /**
     * Tag names in the order the server returned them, so a chip's position is its index both here
     * and in list.
     */
    private String[] mVals;
    private TextView disagree;
    private TextView consent;
    private List<VipLabelBean> list;
    private TagFlowLayout mMobileFlowTagLayout;
    /**
     * Positions in mVals of the first, second and third preselected names. A name that matches no
     * entry leaves its index at its old value, which starts at 0, so the first chip is selected in
     * its place.
     */
    private int firstSelectedIndex;
    private int secondSelectedIndex;
    private int thirdSelectedIndex;

    /**
     * Ids of the selected tags. A single tag has no comma, as in "7", and two or three tags each
     * end in one, as in "7,9,".
     */
    private String tags = "";
    /**
     * Names passed in by the caller. It stays null when none were given, and getTag reads its
     * length to decide how many indices to select.
     */
    private String[] split;

    /**
     * Selected names, each followed by a comma, as in "A,C,"; onClick posts it only when it is
     * non-empty.
     */
    private String selectedTagNames = new String();

    public PopInterestScreen(Context context) {
        super(context);
        disagree = (TextView) findViewById(R.id.disagree_discount);
        consent = (TextView) findViewById(R.id.consent_discount);
        mMobileFlowTagLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        // Limits the selection to three chips, which matches the one to three names handled in
        // onSelected and getTag.
        mMobileFlowTagLayout.setMaxSelectCount(3);
        setViewClickListener(this, consent, disagree);
        // Passing null leaves split null, so no chip starts selected.
        initMobileData(null);
    }

    public PopInterestScreen(Context context, String selectedTagNames) {
        super(context);
        // Stored at once, so confirm can post these names even if the request never succeeds; the
        // success callback later rebuilds the value in its comma-terminated form.
        this.selectedTagNames = selectedTagNames;
        disagree = (TextView) findViewById(R.id.disagree_discount);
        consent = (TextView) findViewById(R.id.consent_discount);
        mMobileFlowTagLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        mMobileFlowTagLayout.setMaxSelectCount(3);
        setViewClickListener(this, consent, disagree);
        initMobileData(selectedTagNames);
    }

    /**
     * Installs an adapter over mVals, selects the remembered positions and keeps selectedTagNames
     * and tags in step with the chips. It runs only from the request's success callback, after
     * list, mVals, split and the index fields have been set.
     */
    private void getTag(Context context, String[] mVals) {

        final LayoutInflater mInflater = LayoutInflater.from(context);
        TagAdapter<String> adapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The view is inflated against the layout but not attached, so the flow layout
                // adds it itself with the right layout params.
                TextView mTv = (TextView) mInflater.inflate(R.layout.tv, mMobileFlowTagLayout, false);
                mTv.setText(s);
                return mTv;
            }
        };
        mMobileFlowTagLayout.setAdapter(adapter);
        // Only one, two or three names are handled, so a longer preselection selects no chip.
        if (split != null && split.length > 0) {
            if (split.length == 3) {
                adapter.setSelectedList(firstSelectedIndex, secondSelectedIndex, thirdSelectedIndex);
            }
            if (split.length == 2) {
                adapter.setSelectedList(firstSelectedIndex, secondSelectedIndex);
            }
            if (split.length == 1) {
                adapter.setSelectedList(firstSelectedIndex);
            }

        }
        mMobileFlowTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Rebuilt from empty on every change, in the set's iteration order. If every chip
                // is deselected, this becomes empty, which makes confirm show the prompt, and tags
                // keeps its previous value.
                selectedTagNames = "";
                for (int pos : selectPosSet) {
                    String secondResponse = (String) (mMobileFlowTagLayout.getAdapter()).getItem(pos);
                    selectedTagNames += (secondResponse);
                    selectedTagNames += (",");
                }

                if (!selectedTagNames.isEmpty()) {
                    // This local array shadows the field, so the preselection stored in the field
                    // is not touched.
                    String[] split = selectedTagNames.split(",");
                    String tag_ids = "";
                    // Ids are appended in list order, not tap order. With list [A,B,C], tapping C
                    // and then A gives "idA,idC,", while one name gives its id with no comma.
                    // Every entry whose tag equals a name adds its id, so duplicate names in list
                    // add more than one id.
                    if (split.length == 1) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getTag().equals(split[0])){
                                tag_ids += list.get(i).getTag_id();
                            }
                        }
                        tags = tag_ids;
                    } else if (split.length == 2) {
                        for (int i = 0; i < list.size(); i++) {
                            String tag = list.get(i).getTag();
                            if (tag.equals(split[0])){
                                tag_ids += list.get(i).getTag_id()+",";
                            }

                            if (tag.equals(split[1])){
                                tag_ids += list.get(i).getTag_id()+",";
                            }
                        }
                        tags = tag_ids;
                    } else if (split.length == 3) {
                        for (int i = 0; i < list.size(); i++) {
                            String tag = list.get(i).getTag();
                            if (tag.equals(split[0])){
                                tag_ids += list.get(i).getTag_id()+",";
                            }

                            if (tag.equals(split[1])){
                                tag_ids += list.get(i).getTag_id()+",";
                            }
                            if (tag.equals(split[2])){
                                tag_ids += list.get(i).getTag_id()+",";
                            }
                        }
                        tags = tag_ids;
                    }
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        // The constructors look up views in this layout right after super(context) returns.
        return createPopupById(R.layout.pop_interest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.disagree_discount:
                dismiss();
                break;
            case R.id.consent_discount:
                // Only a non-empty selection is posted, together with the ids built in onSelected.
                // If no chip was tapped, tags holds the ids of the preselected names, or "" when
                // there are none.
                if (selectedTagNames != null && !selectedTagNames.isEmpty()) {
                    EventBus.getDefault().post(new EventBusBean2(selectedTagNames, tags));
                    dismiss();
                } else {
                    ToastUtils.show(getContext(), "请选择标签");
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the tags asynchronously. The parameter shadows the field, so the callback reaches the
     * field through PopInterestScreen.this.
     */
    private void initMobileData(String selectedTagNames) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIP_LABEL)
                .get()
                .build()
                .enqueue(getContext(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Empty data leaves list, mVals and the chips unset.
                        if (!data.isEmpty()) {
                            list = JSONUtils.jsonString2Beans(data, VipLabelBean.class);
                            mVals = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                String tag = list.get(i).getTag();
                                mVals[i] = (tag);
                            }
                            if (selectedTagNames != null && !selectedTagNames.isEmpty()) {
                                // Clears the copy stored by the constructor so the names are not
                                // appended twice; "A,C" passed in becomes "A,C,".
                                if (PopInterestScreen.this.selectedTagNames != null && PopInterestScreen.this.selectedTagNames.length() > 0) {
                                    PopInterestScreen.this.selectedTagNames = "";
                                }

                                // split drops trailing empty pieces, so "A,C," and "A,C" both give
                                // two names.
                                split = selectedTagNames.split(",");//把输入的字符串用逗号分隔符，转化为数组。
                                for (int i = 0; i < split.length; i++) {
                                    PopInterestScreen.this.selectedTagNames += (split[i]);
                                    PopInterestScreen.this.selectedTagNames += (",");
                                }
                                // Example: names A and C with ids 7 and 9 give "7,9,", and A alone
                                // gives "7", the same forms onSelected builds.
                                tags = "";
                                for (int i = 0; i < list.size(); i++) {
                                    for (String name : split) {
                                        if (list.get(i).getTag().equals(name)) {
                                            tags += list.get(i).getTag_id() + (split.length == 1 ? "" : ",");
                                        }
                                    }
                                }
                                // With mVals [A,B,C] and names A,C, this sets the first index to 0
                                // and the second to 2, which getTag then selects.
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

                            // This must come after the indices are set, because getTag reads them
                            // only once, while it installs the adapter.
                            getTag(getContext(), mVals);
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

}
