/*
 * Shows a user's posts in a RecyclerView, and each row handles three taps: delete, open the
 * details screen, and like or unlike. onCreateCustomerViewHolder inflates a row whose views
 * SViewHolder binds, and onBindCustomerViewHolder passes the item at that position to setContent.
 * setContent fills the texts and icons, builds a three-column photo grid and installs the
 * listeners. Delete and like each post to a server URL. A successful delete removes the bean from
 * the adapter's list, while a like changes the bean's like state and count in place, so later
 * binds show the same values. The listeners capture the bean, so they act on the post that was
 * bound and not on whatever position the row holds later.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.MyDynamicBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.DetailsActivity;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * Each row is one MyDynamicBean.DataBean taken from the superclass's list, which getItem and
 * getList read.
 */
public class MyDynamicAdapter extends AFinalRecyclerViewAdapter<MyDynamicBean.DataBean> {
    /**
     * The row code casts m_Activity to AppCompatActivity to show the delete dialog, so that field
     * must hold one.
     */
    public MyDynamicAdapter(Activity context) {
        super(context);

    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent. The RecyclerView adds the row itself later.
        return new SViewHolder(m_Inflater.inflate(R.layout.item_my_dynamice, parent, false));
    }

    /**
     * The cast works for holders from onCreateCustomerViewHolder, which returns an SViewHolder for
     * every viewType.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ((SViewHolder) holder).setContent(getItem(position), position);
    }

    /**
     * A non-static inner class, so it can reach the adapter's m_Activity, getList and
     * notifyDataSetChanged.
     */
    protected class SViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_head_buck)
        CircleImageView ivHeadBuck;
        @BindView(R.id.tv_name_buck)
        TextView tvNameBuck;
        @BindView(R.id.tv_motorcycle_buck)
        TextView tvMotorcycleBuck;
        @BindView(R.id.iv_delete_buck)
        ImageView ivDeleteBuck;
        @BindView(R.id.tv_content_buck)
        TextView tvContentBuck;
        @BindView(R.id.npl_item_moment_photos)
        RecyclerView photosRecycler;
        @BindView(R.id.tv_message_buck)
        TextView tvMessageBuck;
        @BindView(R.id.iv_like_buck)
        ImageView ivLikeBuck;
        @BindView(R.id.tv_quantity_buck)
        TextView tvQuantityBuck;
        @BindView(R.id.iv_information_buck)
        ImageView ivInformationBuck;
        @BindView(R.id.tv_count_buck)
        TextView tvCountBuck;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.iv_sex)
        ImageView ivSex;

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind and replaces every listener on the row. Rows are recycled, so
         * listeners from an earlier bind would otherwise still point at an earlier post.
         */
        private void setContent(MyDynamicBean.DataBean mBean, int posittion) {
            Glide.with(m_Activity).load(mBean.getHead_img()).into(ivHeadBuck);
            tvNameBuck.setText(mBean.getUser_nickname());
            tvMotorcycleBuck.setText(mBean.getCar_info());
            tvContentBuck.setText(mBean.getContent());
            tvMessageBuck.setText(mBean.getCreate_time() + "");
            // Appending "" turns the number into a String, so setText shows the count and does not
            // treat an int as a string resource id.
            tvQuantityBuck.setText(mBean.getZan_count() + "");
            tvCountBuck.setText(mBean.getComment_count() + "");
            // Only 1 and 0 set the icon. Any other value leaves the icon a recycled row had from
            // its last bind.
            if (mBean.getIs_zan() == 1) {
                ivLikeBuck.setImageResource(R.mipmap.iv_like_sel);
            } else if (mBean.getIs_zan() == 0) {
                ivLikeBuck.setImageResource(R.mipmap.iv_like);
            }
            // Likewise, only 1 and 2 set the sex icon, and any other value keeps the icon from the
            // row's last bind.
            if (mBean.getSex() == 1) {
                ivSex.setImageResource(R.mipmap.iv_nan);
            } else if (mBean.getSex() == 2) {
                ivSex.setImageResource(R.mipmap.iv_girl);
            }
            // With null images_url the grid's adapter is cleared, so a recycled row shows no old
            // photos. The cast needs the list to really be an ArrayList, or it throws
            // ClassCastException.
            if (mBean.getImages_url() != null) {
                // A new layout manager and adapter are made on each bind. With three columns,
                // seven URLs fill rows of 3, 3 and 1.
                photosRecycler.setLayoutManager(new GridLayoutManager(m_Activity, 3));
                ArrayList<String> imagesUrl = (ArrayList<String>) mBean.getImages_url();
                GridViewAdapter dapter = new GridViewAdapter(m_Activity);
                photosRecycler.setAdapter(dapter);
                dapter.appendToList(imagesUrl);
            } else {
                photosRecycler.setAdapter(null);
            }
            // Captured by the delete listener below. It holds the id of the post that was bound.
            int id = mBean.getId();
            //删除点击事件
            ivDeleteBuck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmation dialog has an empty title. Only the OK button's listener
                    // sends the delete, and the cancel button adds no action of its own.
                    MessageDialog.show((AppCompatActivity) m_Activity, "", "是否删除？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // Sends only the post id to DELETE_DYNAMIC as an asynchronous POST,
                            // and the reply arrives in the callback below.
                            BaseOkHttpClient.newBuilder()
                                    .url(NetUrlUtils.DELETE_DYNAMIC)
                                    .addParam("id", id)
                                    .post()
                                    .build()
                                    .enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                        @Override
                                        public void onSuccess(String result, String msg) {
                                            // Shows the server's own message text as the toast.
                                            ToastUtils.show(m_Activity, msg);
                                            // Removes the bound post itself, so a list changed
                                            // since the bind never loses a different row.
                                            getList().remove(mBean);
                                            // Rebinds every row, because removing one item shifts
                                            // the positions of all rows after it.
                                            notifyDataSetChanged();
                                        }

                                        // An error or a network failure leaves the list as it is,
                                        // so the post stays visible.
                                        @Override
                                        public void onError(int code, String msg) {

                                        }

                                        @Override
                                        public void onFailure(Call call, IOException e) {

                                        }
                                    })
                            ;
                            return false;
                        }
                    }).show();
                }
            });
            // A tap anywhere else on the row opens DetailsActivity. The post id is read from the
            // bean at tap time and sent as the "id" extra.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = mBean.getId();
                    Intent intent = new Intent(m_Activity, DetailsActivity.class);
                    intent.putExtra("id", id);
                    m_Activity.startActivity(intent);
                }
            });
            // Two listeners are chosen by the like state at bind time. Each updates the bean from
            // its current state and shows it. Example: bound as liked with count 5 gives "5" after
            // a like and "4" after a cancel.
            if (mBean.getIs_zan() == 1) {
                // Sends the post id and its author's user_id. Both branches send the same request,
                // and the direction the state moves is taken only from the server's reply text.
                ivLikeBuck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseOkHttpClient.newBuilder()
                                .url(NetUrlUtils.DYNAMIC_PRAISE)
                                .addParam("id", mBean.getId())
                                .addParam("to_user_id", mBean.getUser_id())
                                .post()
                                .build()
                                .enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String result, String msg) {

                                        // Only the exact server messages for like success and
                                        // cancel success change the UI. Any other text leaves the
                                        // icon and count unchanged. The bean keeps the new state,
                                        // so a rebind shows it too.
                                        if (!result.isEmpty() && !msg.isEmpty()) {
                                            if (msg.equals("点赞成功")) {
                                                // The is_zan check keeps a repeated success reply
                                                // from counting twice. Example: with is_zan 0 and
                                                // count 5, the first reply gives 6 and is_zan 1, and
                                                // a second identical reply leaves the count at 6.
                                                if (mBean.getIs_zan() == 0) {
                                                    mBean.setZan_count(mBean.getZan_count() + 1);
                                                }
                                                mBean.setIs_zan(1);
                                                ivLikeBuck.setImageResource(R.mipmap.iv_like_sel);
                                                tvQuantityBuck.setText(mBean.getZan_count() + "");
                                            } else if (msg.equals("取消成功")) {
                                                // This mirrors the like case. With is_zan 1 and
                                                // count 6, a cancel reply gives 5, and a repeat
                                                // leaves 5 because is_zan is already 0.
                                                if (mBean.getIs_zan() == 1) {
                                                    mBean.setZan_count(mBean.getZan_count() - 1);
                                                }
                                                mBean.setIs_zan(0);
                                                ivLikeBuck.setImageResource(R.mipmap.iv_like);
                                                tvQuantityBuck.setText(mBean.getZan_count() + "");
                                            }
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
                });
            } else {
                // This branch covers every is_zan other than 1, including 0, and its request and
                // reply handling match the liked branch.
                ivLikeBuck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseOkHttpClient.newBuilder()
                                .url(NetUrlUtils.DYNAMIC_PRAISE)
                                .addParam("id", mBean.getId())
                                .addParam("to_user_id", mBean.getUser_id())
                                .post()
                                .build()
                                .enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String result, String msg) {
                                        // A reply with an empty result or an empty message changes
                                        // nothing, just as in the liked branch.
                                        if (!result.isEmpty() && !msg.isEmpty()) {
                                            if (msg.equals("点赞成功")) {
                                                if (mBean.getIs_zan() == 0) {
                                                    mBean.setZan_count(mBean.getZan_count() + 1);
                                                }
                                                mBean.setIs_zan(1);
                                                ivLikeBuck.setImageResource(R.mipmap.iv_like_sel);
                                                tvQuantityBuck.setText(mBean.getZan_count() + "");
                                            } else if (msg.equals("取消成功")) {
                                                if (mBean.getIs_zan() == 1) {
                                                    mBean.setZan_count(mBean.getZan_count() - 1);
                                                }
                                                mBean.setIs_zan(0);
                                                ivLikeBuck.setImageResource(R.mipmap.iv_like);
                                                tvQuantityBuck.setText(mBean.getZan_count() + "");
                                            }
                                        }
                                    }

                                    // Errors and failures leave the icon and count as they were
                                    // before the tap.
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
    }
}
