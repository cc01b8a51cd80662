/*
 * Shows a list of friends on top of AFinalRecyclerViewAdapter, one row per MyFriendBean.DataBean.
 * Each bind fills a FriendViewHolder with avatar and nickname and sets three click listeners. A
 * tap on the avatar goes to an optional OnHeadImgClickListener, and a tap on the row goes to the
 * inherited item-click listener. The delete button posts the friend's id to the server and, on
 * success, drops that bean from the list and redraws. Listeners are replaced on every bind, so a
 * recycled row acts on the bean it currently shows.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.MyFriendBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;

import java.io.IOException;

import okhttp3.Call;

public class MyFriendsListAdapter extends AFinalRecyclerViewAdapter<MyFriendBean.DataBean> {

    /**
     * The same Activity passed to the super constructor, used here for image loading.
     */
    private Context context;
    /**
     * Optional and null until setOnHeadImgClickListener is called; avatar taps do nothing while it
     * is null.
     */
    private OnHeadImgClickListener onHeadImgClickListener;

    public void setOnHeadImgClickListener(OnHeadImgClickListener onHeadImgClickListener) {
        this.onHeadImgClickListener = onHeadImgClickListener;
    }

    public MyFriendsListAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false so the RecyclerView adds the row itself.
        return new FriendViewHolder(m_Inflater.inflate(R.layout.layout_friends_list_item, parent, false));

    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((FriendViewHolder) holder).setContent(getItem(position), position);
    }

    protected class FriendViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_head_friends)
        CircleImageView iv_head_friends;
        @BindView(R.id.tv_friends_name)
        TextView tv_friends_name;
        @BindView(R.id.btnDelete)
        Button btnDelete;
        @BindView(R.id.rl_item)
        RelativeLayout relativeLayout;

        public FriendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called from onBindCustomerViewHolder with the item at position; the listeners created
         * here capture mBean and position until the next bind replaces them.
         */
        private void setContent(MyFriendBean.DataBean mBean, int position) {
            ImageUtils.getPic(mBean.getHead_img(), iv_head_friends, context);
            tv_friends_name.setText(mBean.getUser_nickname());
            iv_head_friends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeadImgClickListener != null) {
                        // Hands over the whole bean rather than its position.
                        onHeadImgClickListener.OnClick(mBean);
                    }
                }
            });
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Passes the adapter position from bind time together with the bean.
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends f_id set to the bean's id; the list changes only when the server
                    // reports success, and the error and failure callbacks leave the row in place.
                    BaseOkHttpClient.newBuilder()
                            .url(NetUrlUtils.DELETE_FRIEND)
                            .addParam("f_id", mBean.getId())
                            .post()
                            .build()
                            .enqueue(m_Activity, new BaseCallBack<String>() {
                                @Override
                                public void onSuccess(String data, String msg) {
                                    ToastUtils.show(m_Activity, msg);
                                    // Removes the bean bound to this row, wherever it now is.
                                    // notifyDataSetChanged then rebinds every row, so later rows
                                    // get their new positions.
                                    getList().remove(mBean);
                                    notifyDataSetChanged();
                                }
                                @Override
                                public void onError(int code, String msg) {

                                }

                                @Override
                                public void onFailure(Call call, IOException e) {

                                }
                            });
                }
            });
        }
    }

    /**
     * Callback for avatar taps, receiving the row's bean.
     */
    public interface OnHeadImgClickListener {
        void OnClick(MyFriendBean.DataBean dataBean);
    }

}
