/*
 * Lists the members of one group in a five-column grid and lets the user remove them. initData
 * reads the group id, sets up the adapter with a click handler that asks for confirmation, and
 * loads the list. deleteMember posts the removal and, on success, drops that member from the
 * adapter's list without reloading. Both requests run through enqueueNoDialog, unlike the other
 * screens here.
 */
package com.ixvera.chebake.ui.message.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.adapter.CrewListAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.message.bean.MemberListBean;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.kongzue.dialog.v3.MessageDialog;

import java.io.IOException;

import okhttp3.Call;

/**
 * The members of the group of the "id" extra, for its creator: tapping a member removes them
 * from the group after a confirmation.
 */
public class GroupMemberActivity extends BaseActivity {

    private CrewListAdapter mAdapter;
    /**
     * Group id from the Intent; initData sets it before any request uses it.
     */
    private String mId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member;
    }

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("id");
        initTitle("群成员");
        RecyclerView rlvMember = findViewById(R.id.rlv_member);
        // Five members per row.
        rlvMember.setLayoutManager(new GridLayoutManager(mContext, 5));
        mAdapter = new CrewListAdapter(mContext);
        rlvMember.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<MemberListBean>() {
            @Override
            public void onItemClick(View view, int position, MemberListBean model) {
                // The confirmation names the member; the removal request is sent only from the OK
                // button.
                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "确定将" + model.getUser_nickname() + "移出群聊吗？", "确定", "取消")
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            deleteMember(model);
                            return false;
                        }).show();
            }

            @Override
            public void onItemLongClick(View view, int position, MemberListBean model) {

            }
        });
        getMember();
    }

    private void getMember() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GROUP_MEMBER_LIST)
                .addParam("group_id", "" + mId)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        // The whole list is replaced on each load, with the response read as an
                        // array of members.
                        mAdapter.refreshList(JSONUtils.jsonString2Beans(json, MemberListBean.class));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    private void deleteMember(MemberListBean model) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GROUP_DELETE_MEMBER)
                .addParam("group_id", "" + mId)
                .addParam("member_id", "" + model.getId())
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        ToastUtils.show(mContext, msg);
                        // The same object the click handed over is removed from the list, so the
                        // grid updates without a second request.
                        mAdapter.getList().remove(model);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Unlike getMember, this request tells the user when the network fails.
                        ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    }
                });
    }
}
