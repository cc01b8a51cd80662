/*
 * Shows a popup where the user picks up to three industries from a tag grid filled by the INDUSTRY
 * request, then posts the choice on the EventBus. The constructor wires the two buttons and starts
 * the request. When the response arrives, the callback parses the beans, builds the label array
 * and passes it to getTag, which installs the adapter and a select listener. Each selection change
 * rebuilds selectedNames and tags from the shared list field, and the confirm button later reads
 * those two fields to build the event.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.EventBusBean2;
import com.ixvera.chebake.bean.IndustryBean;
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

public class PopIndustry extends BasePopupWindow implements View.OnClickListener {
    private final TextView disagree, consent;
    private final TagFlowLayout mMobileFlowTagLayout;
    /**
     * Parsed industry beans, kept after the request so the select listener can map chosen names
     * back to their ids.
     */
    private List<IndustryBean> list;
    /**
     * Preset names split from the string passed to initMobileData. It stays null until a non-empty
     * preset is given, and getTag reads its length to decide how many tags to preselect.
     */
    private String[] split;
    /**
     * selectedNames holds the chosen names, each followed by a comma (for example "A,B,"); tags
     * holds their ids joined by commas with no trailing comma (for example "1,2").
     */
    private String selectedNames, tags = "";
    /**
     * Positions in the label array of the first, second and third preset names, written by the
     * success callback and read by getTag.
     */
    private int firstSelectedIndex;
    private int secondSelectedIndex;
    private int thirdSelectedIndex;


    public PopIndustry(Context context) {
        super(context);
        disagree = findViewById(R.id.disagree_discount);
        consent = findViewById(R.id.consent_discount);
        mMobileFlowTagLayout = findViewById(R.id.id_flowlayout);
        // Caps the selection at three, which is why the listener below only handles one, two or
        // three names.
        mMobileFlowTagLayout.setMaxSelectCount(3);
        setViewClickListener(this, consent, disagree);
        // An empty preset means the grid starts with nothing selected.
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
            // With nothing selected the popup just closes without posting; otherwise the names and
            // the ids travel together in one EventBusBean2.
            if (selectedNames == null || selectedNames.isEmpty()) {
                dismiss();
            } else {
                EventBus.getDefault().post(new EventBusBean2(selectedNames, tags));
                dismiss();

            }
        } else if (id == R.id.disagree_discount) {
            dismiss();
        }
    }

    /**
     * Fetches the industry list asynchronously; list1 is a comma-separated string of names to show
     * as already selected. The grid only gets an adapter when the response body is non-empty.
     */
    private void initMobileData(String list1) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INDUSTRY)
                .get()
                .build()
                .enqueue(getContext(), new BaseCallBack<String>() {
                    // Labels shown in the grid, one per bean and in the same order, so a grid
                    // position is also an index into list.
                    private String[] mVals;

                    @Override
                    public void onSuccess(String json, String msg) {
                        if (!json.isEmpty()) {
                            list = JSONUtils.jsonString2Beans(json, IndustryBean.class);
                            mVals = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                mVals[i] = list.get(i).getName();
                            }

                            // Rebuilds selectedNames from the preset, so confirming without
                            // touching the grid posts the preset names.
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
                            // Runs on every non-empty response, whether or not a preset was given.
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
     * Binds the labels to the flow layout, applies any preset selection, and installs the listener
     * that keeps selectedNames and tags in step with the grid.
     */
    private void getTag(Context context, String[] mVals) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflates each tag against the flow layout without attaching it, so the layout's
                // params apply while TagFlowLayout adds the view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mMobileFlowTagLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mMobileFlowTagLayout.setAdapter(tagAdapter);
        // The number of preselected tags follows the preset length; a preset of more than three
        // names selects nothing here.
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
                // Rebuilt from scratch on every change, so the names always match the current set
                // of selected positions.
                selectedNames = "";
                for (int pos : selectPosSet) {
                    String selectedName = (String) mMobileFlowTagLayout.getAdapter().getItem(pos);
                    selectedNames += (selectedName);
                    selectedNames += (",");
                }
                // Example: with list [A id 1, B id 2, C id 3] and selectedNames "A,C,", split
                // drops the trailing empty piece and gives ["A","C"]. Scanning list adds "1," for
                // A and "3" for C, so tags becomes "1,3".
                String tag = "";
                // When everything is deselected, selectedNames is empty and tags keeps its
                // previous value, but onClick then posts nothing.
                if (!selectedNames.isEmpty()) {
                    String[] split = selectedNames.split(",");
                    if (split.length == 1) {
                        // Ids are appended as list is scanned in order, and a comma is added after
                        // a match on the first or second name.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getName().equals(split[0])) {
                                tag += list.get(i).getId();
                            }
                        }
                        tags = tag;
                    } else if (split.length == 2) {
                        for (int i = 0; i < list.size(); i++) {
                            String name = list.get(i).getName();
                            if (name.equals(split[0])) {
                                tag += (list.get(i).getId() + ",");
                            }
                            if (name.equals(split[1])) {
                                tag += list.get(i).getId();
                            }
                        }
                        tags = tag;
                    } else if (split.length == 3) {
                        for (int i = 0; i < list.size(); i++) {
                            String name1 = list.get(i).getName();
                            if (name1.equals(split[0])) {
                                tag += (list.get(i).getId() + ",");
                            }
                            if (name1.equals(split[1])) {
                                tag += (list.get(i).getId() + ",");
                            }
                            if (name1.equals(split[2])) {
                                tag += list.get(i).getId();
                            }
                        }
                        tags = tag;
                    }
                }
            }
        });
    }


}
