/*
 * Binds NearByBean.DataBean entries to rows of a RecyclerView that lists nearby users. The base
 * adapter calls onCreateCustomerViewHolder to inflate a row and wrap it in SViewHolder, whose
 * constructor binds the views through ButterKnife. It then calls onBindCustomerViewHolder, which
 * hands the item at that position to setContent. setContent fills the avatar, name, tag chips,
 * signature, age, distance, online state and a three-column photo grid. It also installs click
 * listeners that capture that row's bean. Rows are recycled, so each bind resets what it changes,
 * for example by clearing the chip layout and collapsing the grid.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.ixvera.chebake.bean.NearByBean;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.chebake.widget.FlowTagLayout;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class NearbyAdapter extends AFinalRecyclerViewAdapter<NearByBean.DataBean> {

    public NearbyAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to parent itself.
        return new SViewHolder(m_Inflater.inflate(R.layout.item_buck_nearby1, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SViewHolder) holder).setContent(getItem(position), position);
    }


    /**
     * The class is non-static, so each holder keeps a reference to the adapter instance that
     * created it.
     */
    protected class SViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_head_nearby)
        CircleImageView ivHeadNearby;
        @BindView(R.id.tv_name_nearby)
        TextView tvNameNearby;
        @BindView(R.id.tv_motorcycle_nearby)
        FlowTagLayout tvMotorcycleNearby;
        @BindView(R.id.tv_collect_nearby)
        TextView tvCollectNearby;
        @BindView(R.id.npl_item_moment_photos)
        RecyclerView angv;
        @BindView(R.id.tv_collect_state)
        TextView tvState;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.iv_extend)
        ImageView ivExtend;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_constellation)
        TextView tvCon;
        @BindView(R.id.tv_signature)
        TextView tvSign;

        public SViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through NearbyAdapter$SViewHolder_ViewBinding. It must
            // run before setContent touches any of those fields.
            ButterKnife.bind(this, view);
        }
        private void setContent(NearByBean.DataBean mBean, int position) {

            // Glide loads the avatar URL asynchronously, so the picture can appear after
            // setContent has returned.
            Glide.with(m_Activity).load(mBean.getHead_img()).into(ivHeadNearby);

            tvNameNearby.setText(mBean.getUser_nickname());

            String tags_name = mBean.getTags_name();
            // getTags_name, getConstellation_name and getAutograph must return non-null values,
            // since split or isEmpty is called on each one. For example, tags "a,b" with
            // constellation "X" give the list [X, a, b] and three chips.
            String[] tagArray = tags_name.split(",");

            List<String> list = new ArrayList<String>();
            if (!mBean.getConstellation_name().isEmpty()){
                list.add(""+mBean.getConstellation_name());
            }
            for (int i=0;i<tagArray.length;i++){
                list.add(tagArray[i]);
            }

            // Chips, including the constellation chip, are added only when tags_name is non-empty;
            // otherwise the layout is just emptied. removeAllViews runs in both branches so a
            // recycled row does not keep the chips of its previous item.
            if(!tags_name.isEmpty()){
                tvMotorcycleNearby.removeAllViews();
                /**
                 * setMargins 参数格式
                 * setMargins(int left, int top, int right, int bottom)
                 */
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // A single LayoutParams object is shared by every chip. Its margins are 10 px on
                // the left and right and 5 px on the top and bottom, given in raw pixels.
                params.setMargins(10, 5, 10, 5);
                for (int i=0;i<list.size();i++){
                    Log.i("tag",list.get(i));
                    TextView view = new TextView(m_Activity);
                    view.setPadding(28, 10, 28, 10);
                    view.setText(list.get(i));
                    view.setMaxEms(10);
                    view.setSingleLine();
                    // setTextSize with a plain float is read as sp, whereas the padding above is
                    // in px.
                    view.setTextSize(12);
                    view.setTextColor(m_Activity.getResources().getColor(R.color.ColorWhite));
                    view.setBackgroundResource(R.drawable.tvlabel_normal);
                    view.setLayoutParams(params);
                    tvMotorcycleNearby.addView(view, params);
                }
            }else {
                tvMotorcycleNearby.removeAllViews();
            }

            if (mBean.getAutograph().isEmpty()){
                tvSign.setText("签名未设置");
                // The placeholder text is set but the view is hidden; the other branch makes it
                // visible again.
                tvSign.setVisibility(View.INVISIBLE);
            }else {
                tvSign.setText(""+mBean.getAutograph());
                tvSign.setVisibility(View.VISIBLE);
            }

            // For example, age 25 is shown as 25 followed by the years suffix. Only sex 1 or 2
            // picks an age colour; any other value leaves the view's current colour unchanged.
            tvAge.setText(mBean.getAge()+"岁");
            if (mBean.getSex() == 1) {
                tvAge.setTextColor(m_Activity.getResources().getColor(R.color.nan));
            } else if (mBean.getSex() == 2) {
                tvAge.setTextColor(m_Activity.getResources().getColor(R.color.nv));
            }
            // For example, distance 1.5 produces the text "1.5KM  |  ".
            tvCollectNearby.setText(mBean.getDistance() + "KM  |  ");
            // Only is_online 1 (green text and green dot) and 0 (grey text and grey dot) are
            // handled. setCompoundDrawablesWithIntrinsicBounds places the dot at the left of the
            // text at its natural size.
            int intValue = mBean.getIs_online();
            if (intValue == 1) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("在线");
                tvState.setTextColor(m_Activity.getResources().getColor(R.color.colorGreen));
                Drawable drawable = m_Activity.getResources().getDrawable(R.drawable.circle_green);
                tvState.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else if (intValue == 0) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("离线");
                tvState.setTextColor(m_Activity.getResources().getColor(R.color.tencent_tls_ui_shadowgray));
                Drawable drawable = m_Activity.getResources().getDrawable(R.drawable.circle_gray);
                tvState.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            if (mBean.getSex() == 1) {
                ivSex.setImageResource(R.mipmap.iv_nan);
            } else if (mBean.getSex() == 2) {
                ivSex.setImageResource(R.mipmap.iv_girl);
            }

            // Each bound row starts with its grid collapsed; a null dynamic clears the old adapter.
            angv.setVisibility(View.GONE);
            if (mBean.getDynamic() != null) {
                // A new three-column GridLayoutManager and a new GridViewAdapter are made on every
                // bind, replacing those of the row's previous item. The images are appended only
                // after the empty adapter has been attached to the grid.
                angv.setLayoutManager(new GridLayoutManager(m_Activity, 3));
                ArrayList<String> imgs = (ArrayList<String>) mBean.getDynamic().getImgs();
                GridViewAdapter adapter = new GridViewAdapter(m_Activity);
                angv.setAdapter(adapter);
                adapter.appendToList(imgs);
            } else {
                angv.setAdapter(null);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });

            // Opens ParticularsActivity for this row's user, passing the user id as the int extra
            // "id".
            ivHeadNearby.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int userId = mBean.getUser_id();
                    Intent intent = new Intent(m_Activity, ParticularsActivity.class);
                    intent.putExtra("id", userId);
                    m_Activity.startActivity(intent);
                }
            });
            // A tap on the row expands or collapses the photo grid. Because setContent starts the
            // grid as GONE, the first tap after each bind shows it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's own grid visibility decides the toggle.
                    if (angv.getVisibility() != View.VISIBLE) {
                        angv.setVisibility(View.VISIBLE);
                    } else {
                        angv.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}
