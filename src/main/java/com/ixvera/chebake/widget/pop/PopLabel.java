/*
 * Shows a popup where the user builds a label string, either by tapping chips loaded from the
 * server or by typing names separated by "、". On confirm, the string is copied into a TextView
 * given by the caller. The three-argument constructor binds the views, starts the label request
 * and attaches a TextWatcher. The request's success callback fills mVals, turns the preselected
 * names into positions and calls getTag to build the chips. A chip tap writes its names into the
 * EditText, and the type flag tells the watcher whether a change came from a tap or from typing;
 * selectedLabelText is the shared result that onClick reads.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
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

import razerdp.basepopup.BasePopupWindow;

public class PopLabel extends BasePopupWindow implements View.OnClickListener {

    private TagFlowLayout mMobileFlowTagLayout;
    /**
     * Starts empty so the watcher's loop can run safely before the request returns.
     */
    private String[] mVals = new String[0];
    private List<LabelBean> list;
    /**
     * Positions in mVals of up to three names. getTag reads them once, when it selects the
     * preselected chips. A name that matches nothing leaves its index at its old value, which
     * starts at 0.
     */
    private int firstSelectedIndex;
    private int secondSelectedIndex;
    private int thirdSelectedIndex;

    /**
     * Names from the caller's comma-separated preselection. It stays null when there is none, and
     * only lengths one to three select chips.
     */
    private String[] split;
    private EditText etLable;
    private Button btnConfirm;
    private String labelText;
    /**
     * The text copied to the caller's TextView on confirm. Names that come from the preselection
     * end in ",", and names that come from chips or typing end in "、".
     */
    private String selectedLabelText;
    private TextView textView;
    /**
     * Set to 1 while a chip tap writes the EditText and to 0 at all other times.
     */
    private int type;

    private TagAdapter<String> tagAdapter;

    /**
     * This constructor only calls super. Views, the request and the listeners are set up only by
     * the three-argument constructor.
     */
    public PopLabel(Context context) {
        super(context);
    }

    /**
     * pdz is the comma-separated preselection, and textView receives the result on confirm.
     */
    public PopLabel(Context context, String pdz, TextView textView) {
        super(context);
        this.labelText = pdz;
        this.textView = textView;
        selectedLabelText = new String();
        mMobileFlowTagLayout = (TagFlowLayout) findViewById(R.id.multi_select_flow_layout);
        etLable = (EditText) findViewById(R.id.et_lable);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);

        initMobileData(pdz);

        etLable.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: typing "A、B" rebuilds selectedLabelText as "A、B、". Clearing the field
                // leaves the previous value, because empty text skips the rebuild.
                String s = editable.toString();
                // split drops trailing empty pieces, so "A、B、" gives two names and "" gives one
                // empty name.
                String[] split1 = s.split("、");
                // Text written by a chip tap skips this rebuild, because onSelected has already
                // set selectedLabelText.
                if (type != 1) {
                    if (s != null && !s.isEmpty()) {
                        if (selectedLabelText != null && selectedLabelText.length() > 0) {
                            selectedLabelText = "";
                        }
                        split1 = s.split("、");
                        for (int i = 0; i < split1.length; i++) {
                            selectedLabelText += (split1[i]);
                            selectedLabelText += ("、");
                        }
                        // mVals is filled only when the label request succeeds. Typing before that
                        // point matches no label.
                        for (int i = 0; i < mVals.length; i++) {
                            // Typed names are matched to mVals by exact text and stored in the
                            // same index fields that getTag reads.
                            if (split1.length == 3) {
                                if (split1[0].equals(mVals[i])) {
                                    firstSelectedIndex = i;
                                }
                                if (split1[1].equals(mVals[i])) {
                                    secondSelectedIndex = i;
                                }
                                if (split1[2].equals(mVals[i])) {
                                    thirdSelectedIndex = i;
                                }
                            }
                            if (split1.length == 2) {
                                if (split1[0].equals(mVals[i])) {
                                    firstSelectedIndex = i;
                                }
                                if (split1[1].equals(mVals[i])) {
                                    secondSelectedIndex = i;
                                }
                            }
                            if (split1.length == 1) {
                                if (split1[0].equals(mVals[i])) {
                                    firstSelectedIndex = i;
                                }
                            }
                        }
                    }
                }
                // This check also runs for chip text. Tapping three chips gives "A、B、C、", which
                // splits into three names, so the toast shows and the field is disabled, then
                // onSelected enables it again. Only typed text with three names keeps the field
                // disabled until the next chip change.
                if (split1.length == 3) {
                    ToastUtils.show(getContext(), "输入标签长度只能是3");
                    etLable.setEnabled(false);
                }
            }
        });

        // Only the confirm button is routed to onClick.
        setViewClickListener(this, btnConfirm);
    }

    /**
     * Loads the labels asynchronously. The parameter shadows the field labelText, which the
     * constructor sets to the same value.
     */
    private void initMobileData(String labelText) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.Label_LIST)
                .get()
                .build()
                .enqueue(getContext(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Empty data leaves mVals empty, so no chips are shown.
                        if (!data.isEmpty()) {
                            list = JSONUtils.jsonString2Beans(data, LabelBean.class);
                            mVals = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                String name = list.get(i).getName();
                                mVals[i] = (name);
                            }
                            if (labelText != null && !labelText.isEmpty()) {
                                // Clears the field so the comma form replaces the text instead of
                                // extending it; "A,C" becomes "A,C,".
                                if (selectedLabelText != null && selectedLabelText.length() > 0) {
                                    selectedLabelText = "";
                                }

                                split = labelText.split(",");//把输入的字符串用逗号分隔符，转化为数组。
                                for (int i = 0; i < split.length; i++) {
                                    selectedLabelText += (split[i]);
                                    selectedLabelText += (",");
                                }
                                // With labels [A,B,C] and the preselection "A,C", this sets the
                                // first index to 0 and the second to 2.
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

                            // getTag must run after the indices are set, because it reads them
                            // when it selects chips.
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


    /**
     * Installs an adapter over mVals and selects the preselected chips. On every tap it rewrites
     * selectedLabelText and the EditText from the chips that are selected.
     */
    private void getTag(Context context, String[] mVals) {

        final LayoutInflater mInflater = LayoutInflater.from(context);
        tagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView mTv = (TextView) mInflater.inflate(R.layout.tv, mMobileFlowTagLayout, false);
                mTv.setText(s);
                return mTv;
            }
        };
        mMobileFlowTagLayout.setAdapter(tagAdapter);
        // A preselection with more than three names selects no chip.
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
                // The rebuild starts from empty, so deselecting every chip writes "" into the
                // field.
                if (selectedLabelText != null && selectedLabelText.length() > 0) {
                    selectedLabelText = "";
                }

                // Names are joined in the set's iteration order, each followed by "、", as in
                // "A、C、".
                for (int pos : selectPosSet) {
                    String secondResponse = (String) (mMobileFlowTagLayout.getAdapter()).getItem(pos);
                    selectedLabelText += (secondResponse);
                    selectedLabelText += ("、");

                }
                // Setting the text runs the TextWatcher. type is 1 only meanwhile, so the chip text
                // is not parsed as typed input and what is typed afterwards is.
                type = 1;
                etLable.setText(selectedLabelText);
                etLable.setSelection(etLable.getSelectionStart());
                type = 0;
                // This also lifts a disable left by an earlier entry of three names.
                etLable.setEnabled(true);
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_label);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Copies whatever selectedLabelText holds, which is "" if nothing was preselected,
                // tapped or typed.
                textView.setText(selectedLabelText);
                dismiss();
                break;
        }
    }
}
