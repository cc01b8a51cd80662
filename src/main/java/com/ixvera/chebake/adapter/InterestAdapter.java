/*
 * Fills the rows of a list of user posts. onCreateCustomerViewHolder inflates item_buck_interest
 * into an SViewHolder, and onBindCustomerViewHolder fills it from the InterestBean.DataBean at
 * that position. setContent writes the author, car info, text, time and distance, like and comment
 * counts, comma-separated tags, a three-column image grid and the like, collect and sex icons,
 * then attaches click handlers. Row and avatar clicks open DetailsActivity and ParticularsActivity
 * directly. Like and collect clicks are handed to the adapter's item-click listener so the screen
 * can act on them.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.InterestBean;
import com.ixvera.chebake.ui.DetailsActivity;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.chebake.widget.FlowTagLayout;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 关注九宫
 */
public class InterestAdapter extends AFinalRecyclerViewAdapter<InterestBean.DataBean> {
    public InterestAdapter(Activity context) {
        super(context);
    }

    /**
     * Every row uses the same layout and viewType is ignored. The parent is passed only for layout
     * params, with attachToRoot false, because RecyclerView attaches the row itself.
     */
    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.item_buck_interest,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SViewHolder)holder).setContent(getItem(position),position);
    }

    /**
     * Holds one row's views. As an inner class it reads the adapter's m_Activity and
     * mOnItemClickListener directly.
     */
    protected class SViewHolder extends BaseRecyclerViewHolder{


        @BindView(R.id.iv_head_interest)
        CircleImageView ivHeadInterest;
        @BindView(R.id.tv_name_interest)
        TextView tvNameInterest;
        @BindView(R.id.tv_motorcycle_interest)
        TextView tvMotorcycleInterest;
        @BindView(R.id.iv_collect_interest)
        ImageView ivCollectInterest;
        @BindView(R.id.fl_interest)
        FlowTagLayout flInterest;
        @BindView(R.id.tv_content_interest)
        TextView tvContentInterest;
        @BindView(R.id.npl_item_moment_photos)
        RecyclerView angv;
        @BindView(R.id.tv_message_interest)
        TextView tvMessageInterest;
        @BindView(R.id.iv_like_interest)
        ImageView ivLikeInterest;
        @BindView(R.id.tv_quantity_interest)
        TextView tvQuantityInterest;
        @BindView(R.id.iv_information_interest)
        ImageView ivInformationInterest;
        @BindView(R.id.tv_count_interest)
        TextView tvCountInterest;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        public SViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching binding class. The layout must
            // contain every bound id, or construction fails.
            ButterKnife.bind(this,itemView);
        }

        /**
         * Runs on every bind, including when RecyclerView reuses this holder for another item, so
         * every view it touches must be reset here. Listeners are replaced on each call and
         * capture this call's bean and position.
         */
        private void setContent(final InterestBean.DataBean mBean, final int position){
            //头像
            Glide.with(m_Activity).load(mBean.getHead_img()).into(ivHeadInterest);

            tvNameInterest.setText(mBean.getUser_nickname());
            tvMotorcycleInterest.setText(mBean.getCar_info());
            tvContentInterest.setText(mBean.getContent());
            // Example: a create time of "10:30" and a distance of "2.5" give "10:30  |  2.5KM".
            tvMessageInterest.setText(mBean.getCreate_time()+"  |  "+mBean.getDistance()+"KM");
            // The count is turned into a string and parsed back into a double, so any numeric
            // getter type works. The double is then formatted by StringUtils.getWanStr.
            tvQuantityInterest.setText(StringUtils.getWanStr(Double.valueOf(mBean.getZan_count()+"")));
            tvCountInterest.setText(StringUtils.getWanStr(Double.valueOf(mBean.getComment_count()+"")));

            // Null and empty tag strings both become "", so the split below runs only when at
            // least one character is present.
            String tagList=(mBean.getTags_name()!=null && !mBean.getTags_name().isEmpty())? mBean.getTags_name():"";
            // A recycled row still holds the previous item's tag views, so they must be cleared
            // here or they would pile up.
            flInterest.removeAllViews();
            if (!tagList.isEmpty()){
                // Example: "sport,touring" gives two labels. String.split drops trailing empty
                // pieces, so "sport," gives one label, while "a,,b" gives an empty middle label.
                String[] split = tagList.split(",");
                // One LayoutParams instance is shared by every label, giving each a 10px margin on
                // the sides and 5px on the top and bottom.
                LinearLayout.LayoutParams div = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                div.setMargins(10,5,10,5);
                for (int i=0;i<split.length;i++){
                    Log.i("tag",split[i]);
                    TextView tvLabel=new TextView(m_Activity);
                    tvLabel.setPadding(28,10,28,10);
                    tvLabel.setText(split[i]);
                    tvLabel.setMaxEms(10);
                    tvLabel.setSingleLine();
                    tvLabel.setTextSize(12);
                    tvLabel.setTextColor(m_Activity.getResources().getColor(R.color.ColorWhite));
                    tvLabel.setBackgroundResource(R.drawable.tvlabel_normal);
                    tvLabel.setLayoutParams(div);
                    flInterest.addView(tvLabel, div);
                }
            }

            // Only 1 and 0 change the icon; any other value leaves whatever the recycled view last
            // showed. The collect flag works the same way, and so does sex, where only 1 and 2 are
            // mapped.
            if (mBean.getIs_zan()==1){
                //赞
                ivLikeInterest.setImageResource(R.mipmap.iv_like_sel);
            }else if (mBean.getIs_zan()==0){
                ivLikeInterest.setImageResource(R.mipmap.iv_like);
            }
            if (mBean.getIs_collect()==1){
                //收藏
                ivCollectInterest.setImageResource(R.mipmap.iv_collect_sel);
            }else if (mBean.getIs_collect()==0){
                ivCollectInterest.setImageResource(R.mipmap.iv_collect);
            }
            if (mBean.getSex()==1){
                //男
                ivSex.setImageResource(R.mipmap.iv_nan);
            }else if (mBean.getSex()==2){
                //女
                ivSex.setImageResource(R.mipmap.iv_girl);
            }
            //图片
            //设置图片数量
            if (mBean.getImages_url()!=null){
                // A new GridLayoutManager and GridViewAdapter are created on every bind, so no
                // image state carries over from the previous item.
                angv.setLayoutManager(new GridLayoutManager(m_Activity,3));
                //设置数据
                ArrayList<String> list= (ArrayList<String>) mBean.getImages_url();
                GridViewAdapter adapter=new GridViewAdapter(m_Activity);
                angv.setAdapter(adapter);
                adapter.appendToList(list);
            }else {
                // Removing the adapter empties the grid, so a recycled row does not keep the
                // previous item's pictures.
                angv.setAdapter(null);
            }
            //点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row click sends the post id and the avatar click sends the author's user
                    // id, both under the extra key "id".
                    int id = mBean.getId();
                    Intent intent=new Intent(m_Activity, DetailsActivity.class);
                    intent.putExtra("id",id);
                    m_Activity.startActivity(intent);
                }
            });
            //头像
            ivHeadInterest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int userId = mBean.getUser_id();
                    Intent intent=new Intent(m_Activity, ParticularsActivity.class);
                    intent.putExtra("id",userId);
                    m_Activity.startActivity(intent);
                }
            });

            //赞
            ivLikeInterest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener registered, the tap does nothing. The tapped view is the
                    // only argument that differs from the collect handler below, because both pass
                    // the same position and bean.
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(view,position,mBean);
                    }
                }
            });
            //收藏
            ivCollectInterest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(view,position,mBean);
                    }
                }
            });
        }
    }
}
