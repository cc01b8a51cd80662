/*
 * Shows three switches for the ways other users can find the current user (the by_mobile,
 * by_nickname and by_qrcode flags) and sends each change to the server. initData attaches the
 * switch listeners first and then calls getPrivacy, which sets the switches from the server's 0/1
 * flags. Each listener sets mType and state, calls seekUser, and stores the same 0/1 in SPUtils
 * under seekNum, seekName or seekQR. When a request cannot reach the server, revertSwitch puts the
 * switch and its stored value back.
 */
package com.ixvera.chebake.ui.mine.activity.setactivity;

import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.WayBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.SPUtils;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

public class SeekUsActivity extends BaseActivity {
    @BindView(R.id.sw_seekUs_num)
    Switch swSeekUsNum;
    @BindView(R.id.sw_seekUs_name)
    Switch swSeekUsName;
    @BindView(R.id.sw_seekUs_qrCode)
    Switch swSeekUsQrCode;
    /**
     * Code of the option last toggled: 1 for the number switch, 2 for the name switch, 3 for the
     * QR switch. seekUser receives it as its type parameter.
     */
    private int mType;
    /**
     * 0 or 1 for the switch last toggled. seekUser reads this field when it builds the request, so
     * it must be set before that call, as each listener does.
     */
    private int state;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seek_us;

    }

    @Override
    protected void initData() {
        initTitle("找到我的方式");
        // The listeners are attached before the settings load. When getPrivacy's response calls
        // setChecked on a switch whose value changes, that switch's listener also runs, posting
        // the value and storing it in SPUtils.
        setListener();
        getPrivacy();
    }

    /**
     * Fetches the current user's settings with a GET carrying user_id and no progress dialog; an
     * error or network failure leaves the switches as they are.
     */
    public void getPrivacy() {
        BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.FIND_WAY)
                .addParam("user_id", UserUtils.getUserInfo(mContext).getUserinfo().getId())
                .get()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The response body is parsed into WayBean, and each by_ flag drives one
                        // switch.
                        WayBean wayBean =JSONUtils.jsonString2Bean(data,WayBean.class);
                        int by_mobile =wayBean.getBy_mobile();
                        int by_nickname =wayBean.getBy_nickname();
                        int by_qrcode =wayBean.getBy_qrcode();
                        wayBean.getSend_me_message();
                        wayBean.getWho_can_see();
                        // Only 1 and 0 change a switch; any other flag value leaves it as it is.
                        // For example, by_mobile 1, by_nickname 0 and by_qrcode 2 check the number
                        // switch, uncheck the name switch and leave the QR switch untouched.
                        if(by_mobile==1){
                            swSeekUsNum.setChecked(true);
                        }else if(by_mobile==0){
                            swSeekUsNum.setChecked(false);
                        }if(by_nickname==1){
                            swSeekUsName.setChecked(true);
                        }else if(by_nickname==0){
                            swSeekUsName.setChecked(false);
                        }
                        if(by_qrcode==1){
                            swSeekUsQrCode.setChecked(true);
                        }else if(by_qrcode==0){
                            swSeekUsQrCode.setChecked(false);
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
     * Installs one listener per switch. revertSwitch calls this again to restore a listener it
     * removed, which replaces all three with fresh instances.
     */
    private void setListener() {
        //通过手机号移动找到我
        swSeekUsNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The two branches differ only in state: checked sends and stores 1, unchecked
                // sends and stores 0. The stored value is written as soon as the request is
                // queued, before any reply arrives.
                if (isChecked) {

                    mType = 1;
                    //状态（0：关闭，1：打开）
                    state = 1;
                    seekUser(mType);
                    SPUtils.getInstance().put(mContext, "seekNum", state);


                } else {
                    mType = 1;
                    //状态（0：关闭，1：打开）
                    state = 0;
                    seekUser(mType);
                    SPUtils.getInstance().put(mContext, "seekNum", state);
                }
            }
        });
        //通过昵称找到我
        swSeekUsName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mType = 2;
                    state = 1;
                    seekUser(mType);
                    SPUtils.getInstance().put(mContext, "seekName", state);
                } else {
                    mType = 2;
                    state = 0;
                    seekUser(mType);
                    SPUtils.getInstance().put(mContext, "seekName", state);


                }
            }
        });
        //通过二维码找到我
        swSeekUsQrCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mType = 3;
                    state = 1;
                    seekUser(mType);
                    SPUtils.getInstance().put(mContext, "seekQR", state);
                } else {
                    mType = 3;
                    state = 0;
                    seekUser(mType);
                    SPUtils.getInstance().put(mContext, "seekQR", state);
                }
            }
        });
    }

    /**
     * 找到我的方式
     */
    private void seekUser(final int type) {
        // The state is copied now because a later toggle can overwrite the shared field before
        // this request completes; the copy keeps the revert tied to the value actually sent.
        final int sentState = state;
        // Posts type and state with no dialog. Success needs no further work because the switch
        // already shows the new value.
        BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.SEEKUS)
                .addParam("type", type)
                .addParam("state", state)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server-side error shows the server's message, and the switch and
                        // stored value keep the new setting.
                        Log.i("SeekUsActivity", code + msg);
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i("SeekUsActivity", e.getLocalizedMessage());
                        // A network failure shows a not-saved message and returns the switch to
                        // its value from before the toggle.
                        ToastUtils.show(mContext, "网络异常，设置未保存");
                        revertSwitch(type, sentState);
                    }


                });

    }

    /**
     * Undoes one toggle by setting the switch to the opposite of sentState and writing the
     * matching value to SPUtils. For example, a failed attempt to switch on the nickname option
     * (type 2, sentState 1) unchecks swSeekUsName and stores 0 under seekName.
     */
    private void revertSwitch(int type, int sentState) {
        // Any type other than 1 or 2 selects the QR switch and the seekQR key.
        Switch sw = type == 1 ? swSeekUsNum : type == 2 ? swSeekUsName : swSeekUsQrCode;
        String key = type == 1 ? "seekNum" : type == 2 ? "seekName" : "seekQR";
        // The listener is removed first so that the setChecked below does not call seekUser again
        // and send the reverted value to the server.
        sw.setOnCheckedChangeListener(null);
        sw.setChecked(sentState == 0);
        SPUtils.getInstance().put(mContext, key, sentState == 0 ? 1 : 0);
        // Re-creates the listeners for all three switches, including the one removed above.
        setListener();
    }
}
