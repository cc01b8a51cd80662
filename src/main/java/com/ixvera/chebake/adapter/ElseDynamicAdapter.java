/*
 * Renders a feed of posts, one MyDynamicBean.DataBean per row, each showing the author, car_info
 * text, content, up to five photos, like and comment counts, and like and collect toggles. Each
 * bind hands the bean to setContent, which fills the views from it and installs click listeners
 * that capture that bean. Like and collect clicks require a logged-in user and post the post id to
 * the server. On a success message they change the captured bean and the row's icon, plus the
 * counter for likes, in place, so later rebinds show the new state. Tapping the row opens
 * DetailsActivity for the post after the same login check.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.MyDynamicBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.DetailsActivity;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ElseDynamicAdapter extends AFinalRecyclerViewAdapter<MyDynamicBean.DataBean> {

    public ElseDynamicAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_else_dynamice, unattached to the parent, whatever the viewType.
        return new SViewHolder(m_Inflater.inflate(R.layout.item_else_dynamice, parent, false));
    }

    /**
     * The cast is sound because only SViewHolder is ever created here.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SViewHolder) holder).setContent(getItem(position), position);
    }

    /**
     * Holds the views of one post row, bound by ButterKnife; npl is the photo grid fed from
     * images_url in setContent.
     */
    protected class SViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_head_buck)
        CircleImageView ivHeadBuck;
        @BindView(R.id.tv_name_buck)
        TextView tvNameBuck;
        @BindView(R.id.tv_motorcycle_buck)
        TextView tvMotorcycleBuck;
        @BindView(R.id.iv_collect_buck)
        ImageView ivCollectBuck;
        @BindView(R.id.tv_content_buck)
        TextView tvContentBuck;
        @BindView(R.id.npl_item_moment_photos)
        BGANinePhotoLayout npl;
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


        public SViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields; setContent depends on them being set.
            ButterKnife.bind(this, itemView);
        }

        /**
         * mBean is final so the anonymous listeners and callbacks below can capture it; a null
         * bean skips all binding and leaves the recycled row as it was.
         */
        private void setContent(final MyDynamicBean.DataBean mBean, int position) {
            if (mBean != null) {
                // A null or empty head_img skips the Glide load entirely.
                if (mBean.getHead_img() != null && !mBean.getHead_img().isEmpty()) {
                    Glide.with(m_Activity).load(mBean.getHead_img()).into(ivHeadBuck);
                }
                tvNameBuck.setText(mBean.getUser_nickname());
                tvMotorcycleBuck.setText(mBean.getCar_info());
                tvContentBuck.setText(mBean.getContent());
                // create_time plus a space is always a String, so setText never takes it as a
                // resource id.
                tvMessageBuck.setText(mBean.getCreate_time() + " ");
                // Each count is turned into a Double by way of its string form before getWanStr
                // formats it; for example, a zan_count of 12 becomes 12.0.
                tvQuantityBuck.setText(StringUtils.getWanStr(Double.valueOf(mBean.getZan_count() + "")));
                tvCountBuck.setText(StringUtils.getWanStr(Double.valueOf(mBean.getComment_count() + "")));

                // 图片
                if (mBean.getImages_url() != null) {
                    List<String> images_url = mBean.getImages_url();
                    ArrayList<String> datas = (ArrayList<String>) images_url;
                    // At most five photos reach the grid: 3 URLs pass straight through, while 5 or
                    // 7 URLs take the else branch and the copy keeps the first five.
                    if (datas.size() <= 4) {
                        npl.setData(datas);
                    } else {
                        ArrayList<String> temp_datas = new ArrayList<>();
                        for (int i = 0; i < 5; i++) {
                            // Copying into a new list leaves the bean's own images_url untouched.
                            temp_datas.add(datas.get(i));
                        }
                        npl.setData(temp_datas);
                    }

                } else {
                    // A post without images still sets an empty list, clearing any photos left by
                    // the row's previous bean.
                    npl.setData(new ArrayList<String>());
                }
                // Both flags are read once at bind time; a value other than 0 or 1 sets no icon,
                // so the view keeps whatever it showed before.
                int is_zan = mBean.getIs_zan();
                int is_collect = mBean.getIs_collect();
                // 点赞
                if (is_zan == 1) {
                    // 已点赞
                    ivLikeBuck.setImageResource(R.mipmap.iv_like_sel);
                } else if (is_zan == 0) {
                    // 未点赞
                    ivLikeBuck.setImageResource(R.mipmap.iv_like);
                }
                // The collect icon follows the same rule as the like icon: 1 shows the selected
                // image and 0 the plain one.
                if (is_collect == 1) {
                    // 已收藏
                    ivCollectBuck.setImageResource(R.mipmap.iv_collect_sel);
                } else if (is_collect == 0) {
                    // 未收藏
                    ivCollectBuck.setImageResource(R.mipmap.iv_collect);
                }




            // The like listener is chosen from the bound state; each updates the bean from its
            // current state and shows it, so a rebind shows it too.
            if (is_zan == 1) {
                // 已点赞
                ivLikeBuck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Without a login, the login dialog is shown and nothing is sent.
                        if (!LoginCheckUtils.checkUserIsLogin(m_Activity)) {
                            LoginCheckUtils.showLoginDialog(m_Activity, true);
                            return;
                        } else {
                            // Posts the post id and its author's user id to DYNAMIC_PRAISE; the
                            // same request serves for both like and unlike, and the reply says
                            // which one happened.
                            BaseOkHttpClient.newBuilder()
                                    .url(NetUrlUtils.DYNAMIC_PRAISE)
                                    .addParam("id", mBean.getId())
                                    .addParam("to_user_id", mBean.getUser_id())
                                    .post()
                                    .build()
                                    .enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                        @Override
                                        public void onSuccess(String data, String message) {
                                            // Only the server's message tells like from cancel.
                                            if (!data.isEmpty() && !message.isEmpty()) {
                                                // The count moves only when is_zan actually changes:
                                                // 12 with is_zan 0 becomes 13 with is_zan 1, while a
                                                // repeated like reply leaves it at 13.
                                                if (message.equals("点赞成功")) {
                                                    if (mBean.getIs_zan() == 0) {
                                                        mBean.setZan_count(mBean.getZan_count() + 1);
                                                    }
                                                    // is_zan is set after the count check, so the check
                                                    // sees the state from before this reply.
                                                    mBean.setIs_zan(1);
                                                    ivLikeBuck.setImageResource(R.mipmap.iv_like_sel);
                                                    // Here the counter is set from the raw integer
                                                    // rather than through getWanStr as at bind time.
                                                    tvQuantityBuck.setText(mBean.getZan_count() + "");
                                                } else if (message.equals("取消成功")) {
                                                    // A cancel lowers the count only if the bean was
                                                    // liked; for example, 13 with is_zan 1 becomes 12
                                                    // with is_zan 0.
                                                    if (mBean.getIs_zan() == 1) {
                                                        mBean.setZan_count(mBean.getZan_count() - 1);
                                                    }
                                                    mBean.setIs_zan(0);
                                                    ivLikeBuck.setImageResource(R.mipmap.iv_like);
                                                    tvQuantityBuck.setText(mBean.getZan_count() + "");
                                                }
                                            }
                                        }

                                        // Server errors and network failures change neither the
                                        // bean nor the row.
                                        @Override
                                        public void onError(int code, String msg) {
                                        }

                                        @Override
                                        public void onFailure(Call call, IOException e) {

                                        }
                                    });

                        }
                    }
                });
            } else {
                // When not yet liked, the bean's count excludes this user, so a successful like
                // adds one.
                ivLikeBuck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The login check runs on every tap, so logging in later takes effect
                        // without a rebind.
                        if (!LoginCheckUtils.checkUserIsLogin(m_Activity)) {
                            LoginCheckUtils.showLoginDialog(m_Activity, true);
                            return;
                        } else {
                            // Same request as the branch above; the state checks in onSuccess keep
                            // the count right whichever message the server returns.
                            BaseOkHttpClient.newBuilder()
                                    .url(NetUrlUtils.DYNAMIC_PRAISE)
                                    .addParam("id", mBean.getId())
                                    .addParam("to_user_id", mBean.getUser_id())
                                    .post()
                                    .build()
                                    .enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                        @Override
                                        public void onSuccess(String data, String message) {
                                            // A reply with empty data is ignored even if its
                                            // message reports success.
                                            if (!data.isEmpty() && !message.isEmpty()) {
                                                if (message.equals("点赞成功")) {
                                                    if (mBean.getIs_zan() == 0) {
                                                        mBean.setZan_count(mBean.getZan_count() + 1);
                                                    }
                                                    mBean.setIs_zan(1);
                                                    ivLikeBuck.setImageResource(R.mipmap.iv_like_sel);
                                                    tvQuantityBuck.setText(mBean.getZan_count() + "");
                                                } else if (message.equals("取消成功")) {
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

                    }
                });
            }
                // 收藏
                ivCollectBuck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!LoginCheckUtils.checkUserIsLogin(m_Activity)) {
                            LoginCheckUtils.showLoginDialog(m_Activity, true);
                            return;
                        } else {
                            // Collect sends only the post id to DYNAMIC_COLLECT, and its reply
                            // handling checks message but not data.
                            BaseOkHttpClient.newBuilder()
                                    .url(NetUrlUtils.DYNAMIC_COLLECT)
                                    .addParam("id", mBean.getId())
                                    .post()
                                    .build()
                                    .enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                        @Override
                                        public void onSuccess(String data, String message) {
                                            // The collect icon and the bean follow the server's
                                            // message text; any other message leaves them unchanged.
                                            if (!message.isEmpty()) {
                                                // is_collect is set straight from the message, with
                                                // no counter to adjust; a collect success on a post
                                                // already collected leaves it at 1.
                                                if (message.equals("收藏成功")) {
                                                    mBean.setIs_collect(1);
                                                    ivCollectBuck.setImageResource(R.mipmap.iv_collect_sel);
                                                } else if (message.equals("取消收藏成功")) {
                                                    mBean.setIs_collect(0);
                                                    ivCollectBuck.setImageResource(R.mipmap.iv_collect);
                                                }
                                            }
                                        }

                                        // On an error or failure, the collect icon and the bean
                                        // keep their old state.
                                        @Override
                                        public void onError(int code, String msg) {
                                        }

                                        @Override
                                        public void onFailure(Call call, IOException e) {

                                        }
                                    });
                        }

                    }
                });

                // The whole row opens DetailsActivity with the post id under the id extra, but
                // only for a logged-in user; otherwise the login dialog appears.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!LoginCheckUtils.checkUserIsLogin(m_Activity)) {
                            LoginCheckUtils.showLoginDialog(m_Activity, true);
                            return;
                        } else {
                            // The id is read at tap time from the captured bean.
                            int id = mBean.getId();
                            Intent intent = new Intent(m_Activity, DetailsActivity.class);
                            intent.putExtra("id", id);
                            m_Activity.startActivity(intent);
                        }
                    }
                });
        }
        }
    }
}
