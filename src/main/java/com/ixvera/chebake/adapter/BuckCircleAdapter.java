/*
 * Shows circle posts, one BuckCircleBean.DataBean per item_buck_circle row. The row holds the
 * author's avatar, name, car info and text, a "time发布 | distanceKM" line, like and comment counts,
 * like/collect/sex icons and a two-column image grid. Tapping the row opens DetailsActivity for
 * the post id, and tapping the avatar opens ParticularsActivity for the author's user id. Like and
 * collect taps report through the inherited mOnItemClickListener. A login check gates the row,
 * like and collect taps but not the avatar.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.BuckCircleBean;
import com.ixvera.chebake.ui.DetailsActivity;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BuckCircleAdapter extends AFinalRecyclerViewAdapter<BuckCircleBean.DataBean>{

    private static final int RC_ADD_MOMENT = 1;
    private static final int PRC_PHOTO_PREVIEW = 1;

    public BuckCircleAdapter(Activity pActivity) {
        super(pActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching it; the RecyclerView adds it.
        return new SViewHolder(m_Inflater.inflate(R.layout.item_buck_circle, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        SViewHolder mHolder = (SViewHolder) holder;
        // The bean and bind-time position passed here are what the like and collect listeners
        // report.
        mHolder.setContent(getItem(position),position);
    }
    protected class SViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_head_buck)
        CircleImageView ivHeadBuck;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.tv_name_buck)
        TextView tvNameBuck;
        @BindView(R.id.tv_motorcycle_buck)
        TextView tvMotorcycleBuck;
        @BindView(R.id.iv_collect_buck)
        ImageView ivCollectBuck;
        @BindView(R.id.tv_content_buck)
        TextView tvContentBuck;
        @BindView(R.id.angv)
        RecyclerView angv;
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
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        public SViewHolder(View view) {
            super(view);
            // Fills all thirteen @BindView fields through
            // BuckCircleAdapter$SViewHolder_ViewBinding before setContent runs.
            ButterKnife.bind(this, view);
        }

        private void setContent(BuckCircleBean.DataBean mBean,int position){
            Glide.with(m_Activity)
                    .load(mBean.getHead_img())
                    .into(ivHeadBuck);
            tvNameBuck.setText(mBean.getUser_nickname());
            tvMotorcycleBuck.setText(mBean.getCar_info());
            tvContentBuck.setText(mBean.getContent());
            // For example, create time "3小时前" and distance 2.5 produce "3小时前发布  |  2.5KM".
            tvMessageBuck.setText(mBean.getCreate_time()+"发布"+"  |  "+mBean.getDistance()+"KM");
            // The count goes through a String into a Double because StringUtils.getWanStr takes a
            // double. A count of 12 is parsed as 12.0 before formatting.
            tvQuantityBuck.setText(StringUtils.getWanStr(Double.valueOf(""+mBean.getZan_count())));
            tvCountBuck.setText(StringUtils.getWanStr(Double.valueOf(""+mBean.getComment_count())));
            //是否点赞，是否收藏
            if (mBean.getIs_zan()==1){
                ivLikeBuck.setImageResource(R.mipmap.iv_like_sel);
            }else if (mBean.getIs_zan()==0){
                ivLikeBuck.setImageResource(R.mipmap.iv_like);
            }
            if (mBean.getIs_collect()==1){
                ivCollectBuck.setImageResource(R.mipmap.iv_collect_sel);
            }else if (mBean.getIs_collect()==0){
                ivCollectBuck.setImageResource(R.mipmap.iv_collect);
            }
            //男女图标
            if (mBean.getSex()==1){
                ivSex.setImageResource(R.mipmap.iv_nan);
            }else if (mBean.getSex()==2){
                ivSex.setImageResource(R.mipmap.iv_girl);
            }

            //图片网格
            if (mBean.getImages_url()!=null) {
                // A new two-column grid manager and GridViewAdapter are made on each bind,
                // replacing the recycled row's ones.
                angv.setLayoutManager(new GridLayoutManager(m_Activity, 2));
                ArrayList<String> urls = (ArrayList<String>) mBean.getImages_url();
                GridViewAdapter imageAdapter = new GridViewAdapter(m_Activity);
                angv.setAdapter(imageAdapter);
                imageAdapter.appendToList(urls);
            } else {
                angv.setAdapter(null);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the post requires login. Otherwise the login dialog is shown and the
                    // tap ends there.
                    if (!LoginCheckUtils.checkUserIsLogin(m_Activity)) {
                        LoginCheckUtils.showLoginDialog(m_Activity, true);
                        return;
                    }
                    // getId identifies the post here, while the avatar listener below uses
                    // getUser_id for the author.
                    int id = mBean.getId();
                    Intent intent = new Intent(m_Activity,DetailsActivity.class);
                    intent.putExtra("id",id);
                    m_Activity.startActivity(intent);
                }
            });
            // The avatar tap skips the login check that the row, like and collect taps make.
            ivHeadBuck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = mBean.getUser_id();
                    //跳转详情
                    Intent intent = new Intent(m_Activity, ParticularsActivity.class);
                    intent.putExtra("id", id);
                    m_Activity.startActivity(intent);
                }
            });
            ivLikeBuck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener check comes before the login check, so with no listener set a
                    // tap shows no login dialog either.
                    if (mOnItemClickListener!=null){
                        if (!LoginCheckUtils.checkUserIsLogin(m_Activity)) {
                            LoginCheckUtils.showLoginDialog(m_Activity, true);
                            return;
                        }
                        // Like and collect both report the same position and bean. The tapped view
                        // v is the only thing that tells the listener which of the two was
                        // pressed.
                        mOnItemClickListener.onItemClick(v,position,mBean );
                    }
                }
            });
            ivCollectBuck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener!=null){
                        if (!LoginCheckUtils.checkUserIsLogin(m_Activity)) {
                            LoginCheckUtils.showLoginDialog(m_Activity, true);
                            return;
                        }
                        // Same path as the like tap: listener present, then login required, then
                        // the tapped view, position and bean are reported.
                        mOnItemClickListener.onItemClick(v,position,mBean );
                    }
                }
            });
        }
    }

}
