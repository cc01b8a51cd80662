/*
 * Shows a list of image URLs, one layout_rose row per string. Each URL is loaded into the row's
 * ImageView through ImageUtils.getPic, with iv_rose passed as the drawable alongside the URL.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.commoncore.utils.ImageUtils;

public class MainRoseAdapter extends AFinalRecyclerViewAdapter<String> {

    public MainRoseAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return  new SViewHolder(m_Inflater.inflate(R.layout.layout_rose,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MainRoseAdapter.SViewHolder)holder).setContent(getItem(position),position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder{


        @BindView(R.id.iv)
        ImageView imageView;

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Position is not used; the URL alone decides what the row shows.
         */
        private void setContent(final String imageUrl, final int position){
            ImageUtils.getPic(imageUrl,imageView,m_Activity,R.mipmap.iv_rose);
        }

    }
    //最后一次点击的位置
    private int lastClickPosition ;
    //记录点击位置
    public void singleChoose( int position) {
        lastClickPosition = position;
        // Makes every visible row rebind, which reruns setContent and so reloads each image
        // through ImageUtils.getPic.
        notifyDataSetChanged();
    }
}
