/*
 * Shows the CONSTELLATION list as tags in a TagFlowLayout capped at three selections, and on
 * consent posts the selected names and their ids on the default EventBus. The constructor wires
 * the buttons and calls initMobileData. Its success callback builds the name array, records
 * preselected indices when it is given a comma-separated name string, and passes the array to
 * getTag. getTag installs the adapter, applies any preselection and registers the select listener,
 * which rebuilds selectedTagNames and tags on every change, using the list field filled by the
 * callback to map names back to ids.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.ConstellationBean;
import com.ixvera.chebake.bean.EventBusBean1;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * 流式布局标签
 */
public class PopConstellationTag extends BasePopupWindow implements View.OnClickListener {

    private final TextView disagree;
    private final TextView consent;
    /**
     * Selected names, each followed by a comma, e.g. "A,B,"; null until a selection sets it.
     * Consent posts only when it is non-empty.
     */
    private String selectedTagNames;
    private final TagFlowLayout mMobileFlowTagLayout;
    /**
     * Preselected names from initMobileData's argument; getTag applies a preselection only when
     * its length is 1, 2 or 3.
     */
    private String[] split;
    /**
     * Positions in the name array that match split's entries; an index stays 0 when its name is
     * not found.
     */
    private int firstSelectedIndex;
    private int secondSelectedIndex;
    private int thirdSelectedIndex;
    private List<ConstellationBean> list;
    /**
     * Ids of the selected entries joined by commas with no trailing comma, e.g. "3,7"; posted
     * together with selectedTagNames.
     */
    private String tags="";

    public PopConstellationTag(Context context) {
        super(context);
        disagree = findViewById(R.id.disagree_discount);
        consent = findViewById(R.id.consent_discount);
        mMobileFlowTagLayout = findViewById(R.id.id_flowlayout);
        // Allows at most three tags, which is why the select listener only handles one to three
        // names.
        mMobileFlowTagLayout.setMaxSelectCount(3);

        setViewClickListener(this, consent, disagree);
        // An empty argument means no tags are preselected.
        initMobileData("");
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_tag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.disagree_discount:
                dismiss();
                break;
            case R.id.consent_discount:
                // Names and ids are posted together; with nothing selected the popup just closes.
                if (selectedTagNames != null && !selectedTagNames.isEmpty()) {
                    EventBus.getDefault().post(new EventBusBean1(selectedTagNames,tags));
                    dismiss();
                } else {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * selectedTags is a comma-separated list of names to preselect, matched by exact name against
     * the response.
     */
    private void initMobileData(String selectedTags) {
        BaseOkHttpClient.newBuilder()//
                .url(NetUrlUtils.CONSTELLATION)//
                .get()//
                .build()//
                .enqueue(getContext(),new BaseCallBack<String>() {
                    private String[] mVals;

                    @Override
                    public void onSuccess(String data, String msg) {
                        // An empty body skips building the tags, so the layout gets no adapter.
                        if (!data.isEmpty()) {
                            list = JSONUtils.jsonString2Beans(data, ConstellationBean.class);
                            mVals = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                String phoneStr = list.get(i).getName();
                                mVals[i] = phoneStr;
                            }
                            if (selectedTags != null && !selectedTags.isEmpty()) {
                                // Clears earlier names before the preselected ones are appended,
                                // each followed by a comma.
                                if (selectedTagNames != null && selectedTagNames.length() > 0) {
                                    selectedTagNames = "";
                                }
                                split = selectedTags.split(",");
                                for (int i = 0; i < split.length; i++) {
                                    selectedTagNames = selectedTagNames + split[i];
                                    selectedTagNames = selectedTagNames + ",";
                                }
                                // Each position is compared with every preselected name, and a
                                // later duplicate name overwrites an earlier index. Example:
                                // selectedTags "B,A" with names [A, B] gives firstSelectedIndex 1
                                // and secondSelectedIndex 0.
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
                            // Runs inside the success callback, so tag views are built only from a
                            // loaded array.
                            getTag(getContext(), mVals);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException exception) {
                    }
                });

    }

    /**
     * Builds the tag adapter over the name array; each tag is a TextView inflated from R.layout.tv
     * with attach set to false, so the flow layout adds it itself.
     */
    private void getTag(Context context, String[] mVals) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        TagAdapter<String> mVolunteerAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mMobileFlowTagLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mMobileFlowTagLayout.setAdapter(mVolunteerAdapter);
        //默认选中项
        if (split != null && split.length > 0) {
            if (split.length == 3) {
                mVolunteerAdapter.setSelectedList(firstSelectedIndex, secondSelectedIndex, thirdSelectedIndex);
            }
            if (split.length == 2) {
                mVolunteerAdapter.setSelectedList(firstSelectedIndex, secondSelectedIndex);
            }
            if (split.length == 1) {
                mVolunteerAdapter.setSelectedList(firstSelectedIndex);
            }
        }

        //选中列表
        mMobileFlowTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                String tag1 = "";
                selectedTagNames = "";
                for (Integer selectPos : selectPosSet) {
                    String selectedName = (String) mMobileFlowTagLayout.getAdapter().getItem(selectPos);
                    selectedTagNames = selectedTagNames + selectedName;
                    selectedTagNames = selectedTagNames + ",";
                }
                // Splitting on commas drops the trailing empty piece, so "A,B," yields two names.
                if (!selectedTagNames.isEmpty()) {
                    String[] split2 = selectedTagNames.split(",");
                    if (split2.length==1){
                        // One name: the id of each list entry with that name is appended, e.g. B
                        // with id 7 gives tags "7".
                        for (int i = 0; i < list.size(); i++) {
                            String name = list.get(i).getName();
                            if (name.equals(split2[0])){
                                tag1=tag1+list.get(i).getId();
                            }
                        }
                        tags=tag1;
                    }else if (split2.length==2){
                        String tag="";
                        for (int i = 0; i < list.size(); i++) {
                            String name = list.get(i).getName();
                            if (name.equals(split2[0])){
                                tag=tag+ list.get(i).getId()+",";
                            }
                            if (name.equals(split2[1])){
                                tag=tag+list.get(i).getId();
                            }
                        }
                        tags=tag;
                    }else if (split2.length==3){
                        String tag="";
                        for (int i = 0; i < list.size(); i++) {
                            String s = list.get(i).getName();
                            if (s.equals(split2[0])){
                                tag=tag+ list.get(i).getId()+",";
                            }
                            if (s.equals(split2[1])){
                                tag=tag+ list.get(i).getId()+",";
                            }
                            if (s.equals(split2[2])){
                                tag=tag+list.get(i).getId();
                            }
                        }
                        tags=tag;
                    }
                }
            }
        });

    }


}
