/*
 * Shows collected posts as rows of one vlayout section. Each row gets the avatar, nickname, car
 * info, text, time, like and comment counts, like, collect and sex icons, and a three-column photo
 * grid. Data enters through setDatas, which swaps the list and redraws, and the LayoutHelper given
 * to the constructor is handed back to the parent DelegateAdapter. Taps on the like or collect
 * icon post to the server and change only that row's views from the reply message. A reply
 * confirming an uncollect removes the bound post from mList and redraws. Tapping the row opens
 * DetailsActivity for the post's collect id.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.CollectDynamicBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.DetailsActivity;
import com.ixvera.chebake.widget.FlowLayout;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CollectDynamicAdapter extends DelegateAdapter.Adapter<CollectDynamicAdapter.MyViewHolder> {
    /**
     * Activity used for Glide image loading, as the owner of network calls, and to start the
     * details screen.
     */
    private Activity mContext;
    private LayoutInflater mInflater;
    private LayoutHelper mLayoutHelper;

    /**
     * Starts empty, so binding before setDatas shows nothing. It may later be replaced by null,
     * which onBindViewHolder and getItemCount both allow.
     */
    private List<CollectDynamicBean.DataBean> mList = new ArrayList<>();

    /**
     * Keeps the caller's list object itself, not a copy, so the removal done after an uncollect
     * also changes the caller's list.
     */
    public void setDatas(List<CollectDynamicBean.DataBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public CollectDynamicAdapter(Activity context, LayoutHelper layoutHelper) {
        mContext = context;
        // The inflater is made once from the activity and reused for every row.
        if (mInflater == null) {
            mInflater = LayoutInflater.from(context);
        }
        mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. parent only supplies
        // the layout params.
        View view = mInflater.inflate(R.layout.layout_collect_dynamic, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Nothing is bound when the list is null or empty.
        if (mList == null || mList.isEmpty()) {
            return;
        }
        CollectDynamicBean.DataBean mBean = mList.get(position);
        Glide.with(mContext).load(mList.get(position).getHead_img()).into(holder.ivHeadInterest);
        holder.tvNameInterest.setText(mList.get(position).getUser_nickname());
        holder.tvMotorcycleInterest.setText(mList.get(position).getCar_info());
        holder.tvContentInterest.setText(mList.get(position).getContent());
        holder.tvMessageInterest.setText(mList.get(position).getCreate_time() + "");
        // Appending "" turns the number into text, so setText gets a string. An int passed
        // directly would be taken as a string resource id.
        holder.tvQuantityInterest.setText(mList.get(position).getZan_count() + "");
        holder.tvCountInterest.setText(mList.get(position).getComment_count() + "");
        mList.get(position).getVip();

        // Only 1 and 0 set the like icon, filled or outline. Any other value leaves the image from
        // this holder's earlier use.
        if (mList.get(position).getIs_zan() == 1) {
            holder.ivLikeInterest.setImageResource(R.mipmap.iv_like_sel);
        } else if (mList.get(position).getIs_zan() == 0) {
            holder.ivLikeInterest.setImageResource(R.mipmap.iv_like);
        }
        if (mList.get(position).getIs_collect() == 1) {
            holder.ivCollectInterest.setImageResource(R.mipmap.iv_collect_sel);

        } else if (mList.get(position).getIs_collect() == 0) {
            holder.ivCollectInterest.setImageResource(R.mipmap.iv_collect);
        }

        // Sex 1 shows the male icon and 2 the female one. Other values set nothing.
        if (mBean.getSex() == 1) {
            holder.ivSex.setImageResource(R.mipmap.iv_nan);
        } else if (mBean.getSex() == 2) {
            holder.ivSex.setImageResource(R.mipmap.iv_girl);
        }


        //图片加载
        if (mBean.getImages_url() != null) {
            holder.angv.setLayoutManager(new GridLayoutManager(mContext, 3));
            // The cast requires the bean to hold an ArrayList. Another List type would throw
            // ClassCastException here.
            ArrayList<String> img = (ArrayList<String>) mBean.getImages_url();

            GridViewAdapter gridViewAdapter = new GridViewAdapter(mContext);
            holder.angv.setAdapter(gridViewAdapter);
            gridViewAdapter.appendToList(img);
        } else {
            holder.angv.setAdapter(null);
        }
        // Which listener is set depends on is_zan at bind time, because the count shown after a
        // reply is computed from the bound zan_count. Example with zan_count 5: if the post was
        // liked, a like reply shows 5 and a cancel reply 4. If it was not liked, a like reply
        // shows 6 and a cancel reply 5. The bean itself is not changed, so repeated taps keep
        // working from those bound values.
        if (mBean.getIs_zan() == 1) {
            holder.ivLikeInterest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches send the same request, with the collect id as id and the
                    // author as to_user_id. The reply message says whether a like was added or
                    // cancelled.
                    BaseOkHttpClient.newBuilder()
                            .url(NetUrlUtils.DYNAMIC_PRAISE)
                            .addParam("id", mBean.getCollect_id())
                            .addParam("to_user_id", mBean.getUser_id())
                            .post()
                            .build()
                            .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                                @Override
                                public void onSuccess(String data, String msg) {
                                    // An empty data or message changes nothing on screen.
                                    if (data.isEmpty() || msg.isEmpty()) {
                                        return;
                                    }
                                    // The message is matched against the server's exact
                                    // like-success text, and the next branch against its
                                    // cancel-success text. Any other message leaves the row as it
                                    // is.
                                    if (msg.equals("点赞成功")) {
                                        holder.ivLikeInterest.setImageResource(R.mipmap.iv_like_sel);
                                        holder.tvQuantityInterest.setText(mBean.getZan_count() + "");
                                    } else if (msg.equals("取消成功")) {
                                        holder.ivLikeInterest.setImageResource(R.mipmap.iv_like);
                                        holder.tvQuantityInterest.setText(mBean.getZan_count() - 1 + "");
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
            holder.ivLikeInterest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseOkHttpClient.newBuilder()
                            .url(NetUrlUtils.DYNAMIC_PRAISE)
                            .addParam("id", mBean.getCollect_id())
                            .addParam("to_user_id", mBean.getUser_id())
                            .post()
                            .build()
                            .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                                @Override
                                public void onSuccess(String data, String msg) {
                                    if (data.isEmpty() || msg.isEmpty()) {
                                        return;
                                    }
                                    if (msg.equals("点赞成功")) {
                                        holder.ivLikeInterest.setImageResource(R.mipmap.iv_like_sel);
                                        holder.tvQuantityInterest.setText(mBean.getZan_count() + 1 + "");
                                    } else if (msg.equals("取消成功")) {
                                        holder.ivLikeInterest.setImageResource(R.mipmap.iv_like);
                                        holder.tvQuantityInterest.setText(mBean.getZan_count() + "");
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
        }

        // Collect toggling posts only the collect id. Unlike the like handler, its reply check
        // looks at the message alone.
        holder.ivCollectInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseOkHttpClient.newBuilder()
                        .url(NetUrlUtils.DYNAMIC_COLLECT)
                        .addParam("id", mBean.getCollect_id())
                        .post()
                        .build()
                        .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                if (msg.isEmpty()) {
                                    return;
                                }
                                // The collect-success message fills the icon. The cancel-collect
                                // message clears it and then drops the post from the list.
                                if (msg.equals("收藏成功")) {
                                    holder.ivCollectInterest.setImageResource(R.mipmap.iv_collect_sel);
                                } else if (msg.equals("取消收藏成功")) {
                                    holder.ivCollectInterest.setImageResource(R.mipmap.iv_collect);
                                    // The bound post itself is removed, so a list change before
                                    // the reply arrives never removes a different item.
                                    mList.remove(mBean);
                                    // The whole list is redrawn, so rows after the removed one are
                                    // bound again at their new positions.
                                    notifyDataSetChanged();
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
        // Row taps open DetailsActivity with the post's collect id as the int extra "id".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int collect_id = mBean.getCollect_id();


                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("id", collect_id);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, matching the guard in onBindViewHolder.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Row holder whose annotated fields are filled in its constructor, using the ids given in the
     * annotations.
     */
    public class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_head_dynamic)
        CircleImageView ivHeadInterest;            //头像
        @BindView(R.id.tv_name_dynamic)
        TextView tvNameInterest;        //名字
        @BindView(R.id.tv_motorcycle_dynamic)
        TextView tvMotorcycleInterest;        //摩托车型号
        @BindView(R.id.iv_collect_dynamic)
        ImageView ivCollectInterest;        //收藏
        @BindView(R.id.fl_dynamic)
        FlowLayout flInterest;        //流式布局,标签
        @BindView(R.id.tv_content_dynamic)
        TextView tvContentInterest;        //内容
        @BindView(R.id.npl_item_moment_photos_dynamic)
        RecyclerView angv;        //图片
        @BindView(R.id.tv_message_dynamic)
        TextView tvMessageInterest;        //时间
        @BindView(R.id.iv_like_dynamic)
        ImageView ivLikeInterest;        //点赞
        @BindView(R.id.tv_quantity_dynamic)
        TextView tvQuantityInterest;        //点赞数量
        @BindView(R.id.iv_information_dynamic)
        ImageView ivInformationInterest;    //评论
        @BindView(R.id.tv_count_dynamic)
        TextView tvCountInterest;        //评论数量
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.iv_sex)
        ImageView ivSex;




        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The returned Unbinder is not kept, so the fields stay bound for the holder's whole
            // life.
            ButterKnife.bind(this, itemView);

        }
    }

    public interface OnClick {
        void onItemClick(int position, List<CollectDynamicBean.DataBean> list);
    }

}
