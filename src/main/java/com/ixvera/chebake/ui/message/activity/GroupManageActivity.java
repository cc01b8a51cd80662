/*
 * Shows settings for the group whose id arrives in the "id" intent extra: name, member count and
 * grid, the top and do-not-disturb switches, and exit. Each onResume calls getData. On success
 * that fills the views and only then calls getMember, so the member grid is always built after
 * mDetailBean is set. Whether the stored user id equals the group's creator id decides three
 * things: whether the name and member rows show, whether the exit label reads dissolve or leave,
 * and whether an extra entry is appended to the grid. Member clicks, row clicks and switch clicks
 * open other screens or post single requests.
 */
package com.ixvera.chebake.ui.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.chebake.MyApplication;
import com.ixvera.chebake.R;
import com.ixvera.chebake.activity.EmChatActivity;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.message.adapter.MemberListAdapter;
import com.ixvera.chebake.ui.message.bean.GroupDetailBean;
import com.ixvera.chebake.ui.message.bean.MemberListBean;
import com.ixvera.chebake.widget.CustomRecyclerView;
import com.ixvera.commoncore.utils.AppManager;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.kongzue.dialog.v3.MessageDialog;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class GroupManageActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.rlv_member)
    CustomRecyclerView rlvMember;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.sw_top)
    Switch swTop;
    @BindView(R.id.sw_disturb)
    Switch swDisturb;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.llyt_member)
    LinearLayout llytMember;
    @BindView(R.id.llyt_name)
    LinearLayout llytName;

    private MemberListAdapter mAdapter;

    /**
     * Null until the first successful detail response; the name row checks it before use.
     */
    private GroupDetailBean mDetailBean;

    private String mId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_manage;
    }

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("id");

        initTitle("群信息");

        tvId.setText("" + mId);

        // Members are laid out five per row.
        rlvMember.setLayoutManager(new GridLayoutManager(mContext, 5));
        mAdapter = new MemberListAdapter(mContext);
        rlvMember.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<MemberListBean>() {
            @Override
            public void onItemClick(View view, int position, MemberListBean model) {
                // id 为 0 的条目是“添加成员”按钮
                if (model.getId() == 0) {
                    Bundle bundle = new Bundle();
                    // The invitation screen receives the same group id through the "id" key it
                    // reads.
                    bundle.putString("id", "" + mId);
                    MyApplication.openActivity(mContext, GroupInvitationActivity.class, bundle);
                }
            }

            @Override
            public void onItemLongClick(View view, int position, MemberListBean model) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes renames or invitations made in the screens opened from
        // here show up on return.
        getData();
    }

    /**
     * Called only from getData's success branch after mDetailBean is non-null, which the creator
     * check below depends on.
     */
    private void getMember() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GROUP_MEMBER_LIST)
                .addParam("group_id", "" + mId)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        // The response is parsed as a top-level array of members, not a "data"
                        // field.
                        List<MemberListBean> list = JSONUtils.jsonString2Beans(json, MemberListBean.class);
                        if (list != null && list.size() > 0) {
                            // The creator gets one blank MemberListBean appended after the real
                            // members. A non-creator gets setAdmin(false) on the adapter and no
                            // extra entry.
                            if (MyApplication.mPreferenceProvider.getUId().equals("" + mDetailBean.getCreate_user_id())) {
                                list.add(new MemberListBean());
                            } else {
                                mAdapter.setAdmin(false);
                            }
                            // An empty or unparsable list skips this, so the grid keeps whatever
                            // it showed before.
                            mAdapter.refreshList(list);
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

    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GROUP_DETAIL)
                .addParam("group_id", "" + mId)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        mDetailBean = JSONUtils.jsonString2Bean(json, GroupDetailBean.class);
                        if (mDetailBean != null) {
                            tvName.setText("" + mDetailBean.getName());
                            tvMember.setText("共" + mDetailBean.getMember_count() + "人");
                            // A value of 20 turns the switch on; any other value turns it off. The
                            // same rule applies to the disturb switch below.
                            if (mDetailBean.getIs_top() == 20) {
                                swTop.setChecked(true);
                            } else {
                                swTop.setChecked(false);
                            }
                            if (mDetailBean.getIs_disturb() == 20) {
                                swDisturb.setChecked(true);
                            } else {
                                swDisturb.setChecked(false);
                            }
                            // Ids are compared as strings, so the numeric creator id is turned
                            // into text first.
                            if (MyApplication.mPreferenceProvider.getUId().equals("" + mDetailBean.getCreate_user_id())) {
                                llytMember.setVisibility(View.VISIBLE);
                                llytName.setVisibility(View.VISIBLE);
                                tvExit.setText("解散");
                            } else {
                                llytMember.setVisibility(View.GONE);
                                llytName.setVisibility(View.GONE);
                                tvExit.setText("退出");
                            }
                            getMember();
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

    @OnClick({R.id.tv_exit, R.id.llyt_name, R.id.llyt_member, R.id.sw_top, R.id.sw_disturb})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_exit:
                // The exit request is sent only after the user presses the confirm button in this
                // dialog.
                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "您确定退出群聊吗？", "确定", "取消").setOnOkButtonClickListener((baseDialog, v) -> {
                    exit();
                    return false;
                }).show();
                break;
            case R.id.llyt_name:
                // Without details the name cannot be passed on, so the detail fetch is retried and
                // a toast is shown instead of opening the rename screen.
                if (mDetailBean == null) {
                    getData();
                    ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    return;
                }
                bundle.putString("id", "" + mId);
                bundle.putString("name", "" + mDetailBean.getName());
                MyApplication.openActivity(mContext, GroupNameActivity.class, bundle);
                break;
            case R.id.llyt_member:
                bundle.putString("id", "" + mId);
                MyApplication.openActivity(mContext, GroupMemberActivity.class, bundle);
                break;
            // Switch clicks send the literal "top" or "disturb" as the set parameter; the switch's
            // checked state comes from the widget's own toggle.
            case R.id.sw_top:
                setTopDisturb("top");
                break;
            case R.id.sw_disturb:
                setTopDisturb("disturb");
                break;
        }
    }

    private void exit() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GROUP_EXIT)
                .addParam("group_id", "" + mId)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        ToastUtils.show(mContext, msg);
                        // Leaving also closes the open EmChatActivity as well as this screen.
                        AppManager.getInstance().finishActivity(EmChatActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    }
                });
    }

    private void setTopDisturb(String type) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GROUP_SETTING_TOP)
                .addParam("set", "" + type)
                .addParam("group_id", "" + mId)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    // A successful setting change needs no UI update, because the switch was
                    // already toggled by the tap.
                    @Override
                    public void onSuccess(String json, String msg) {

                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    }
                });
    }

}
