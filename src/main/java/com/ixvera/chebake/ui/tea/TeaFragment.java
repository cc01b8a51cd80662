/*
 * Shows a publishing menu with three rows and routes each tap to a screen. The dynamic and event
 * rows open their publishing activities directly. The short-video row first requires a login, then
 * launches the video recorder with a fixed recording configuration and two tokens.
 * TeaFragment_ViewBinding wires all three rows to onViewClicked. getState asks the server for the
 * user's verification status, stores the resulting code in state, and shows a toast for pending,
 * rejected or unverified results.
 */
package com.ixvera.chebake.ui.tea;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.chebake.MyApplication;
import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.StateBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.login.login.LoginActivity;
import com.ixvera.chebake.ui.tea.issue.IssueDynamicActivity;
import com.ixvera.chebake.ui.tea.issue.IssueEventActivity;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;

import java.io.IOException;

import okhttp3.Call;

public class TeaFragment extends LazyBaseFragments {
    private static final String TAG = "TeaFragment";
    @BindView(R.id.rlyt_issue_dynamicState)
    RelativeLayout rlytIssueDynamicState;
    @BindView(R.id.rlyt_issue_shortVideo)
    RelativeLayout rlytIssueShortVideo;
    @BindView(R.id.rlyt_issue_activity)
    RelativeLayout rlytIssueActivity;

    /**
     * Verification code written by getState: 0, 1, 2 or 99 from the parsed status, or 99 when the
     * server message is the unverified text. Until a response arrives it is 0, the same value used
     * for under review.
     */
    private int  state;//是否认证

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the layout params on frag_tea's root element are not
        // applied against a container.
        mRootView = inflater.inflate(R.layout.frag_tea, null);
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.rlyt_issue_dynamicState, R.id.rlyt_issue_shortVideo, R.id.rlyt_issue_activity})
    public void onViewClicked(View view) {
        // Dispatches on the clicked row's id. Only the short-video row is gated on login.
        switch (view.getId()) {
            case R.id.rlyt_issue_dynamicState: //发布动态
                startActivity(new Intent(getContext(), IssueDynamicActivity.class));
                break;
            case R.id.rlyt_issue_shortVideo: //发布短视频
                // A logged-out user is sent to LoginActivity and the recorder is not opened, so
                // the tap has to be repeated after logging in.
                if(!UserUtils.isLogin(getActivity())){
                    LoginActivity.start(getActivity());
                    return;
                }
                // The token from UserUtils becomes the upload key. startVideoRecordActivity
                // separately adds the token held by MyApplication's preference provider.
                startVideoRecordActivity(UserUtils.getToken(getContext()));
                break;
            case R.id.rlyt_issue_activity: //发布活动
                startActivity(new Intent(getContext(), IssueEventActivity.class));
                break;
        }
    }

    /**
     * 查询状态
     */
    private void getState() {
        // GET to the attestation endpoint. The outcome reaches the callback below, which is the
        // only place state changes.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ATTESTATION_MESSAGE).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String t, String s) {
                // The second argument is the server message. The literal unverified message skips
                // parsing and sets 99 without a toast.
                if(s.equals("未认证")){
                    state = 99;
                }else{
                    // Otherwise the data string t is parsed into StateBean. For example, status 1
                    // sets state to 1 silently, and status 2 sets 2 and toasts the rejection. A
                    // status outside 0, 1, 2 and 99 leaves state unchanged.
                    StateBean stateBean= JSONUtils.jsonString2Bean(t,StateBean.class);
                    int status = stateBean.getStatus();
                    if(status == 0){
                        state=status;
                        ToastUtils.show(mContext,"审核中");

                    }else if(status == 1){
                        state=status;

                    }else if(status == 2){
                        state=status;
                        ToastUtils.show(mContext,"审核未通过");

                    }else if(status==99){
                        state=status;
                        ToastUtils.show(mContext,"未认证");

                    }
                }
            }

            // Server errors and network failures are ignored, so state keeps its previous value.
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    private void startVideoRecordActivity(final String uploadKey) {
        // 录制
        Intent intent = new Intent(mContext, TCVideoRecordActivity.class);
        // The recorder is configured only through these keyed extras. The minimum and maximum
        // durations work out to 5000 and 20000; the other numbers are passed as given.
        intent.putExtra("record_config_min_duration", 5 * 1000);
        intent.putExtra("record_config_max_duration", 20 * 1000);
        intent.putExtra("record_config_aspect_ratio", 0);
        intent.putExtra("record_config_resolution", 2);
        intent.putExtra("record_config_bite_rate", 12000);
        intent.putExtra("record_config_fps", 30);
        intent.putExtra("record_config_gop", 1);
        intent.putExtra("record_config_home_orientation", 1);
        intent.putExtra("record_config_touch_focus", true);
        intent.putExtra("record_config_go_editer", true);
        // Two credentials travel separately: uploadkey comes from the caller, and token comes from
        // the application's preference provider.
        intent.putExtra("uploadkey",uploadKey);
        intent.putExtra("token",MyApplication.mPreferenceProvider.getToken());
        startActivity(intent);
    }
}
