/*
 * Lists music choices by name, inflating item_select_music_layout into one MusicHolder per row and
 * showing each VideoMusicBean's music name. A tap on the name text, not the whole row, reports the
 * view, position and bean to the adapter's item-click listener.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.VideoMusicBean;

public class MusicAdapter extends AFinalRecyclerViewAdapter<VideoMusicBean> {


    public MusicAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MusicHolder(m_Inflater.inflate(R.layout.item_select_music_layout,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MusicHolder)holder).setContent(getItem(position),position);
    }

    class MusicHolder extends BaseRecyclerViewHolder{


        @BindView(R.id.tv_name)
        TextView tvName;
        public MusicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        private void setContent(final VideoMusicBean musicBean, final int position){
            tvName.setText(musicBean.getMusic_name());
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // There is no null check here, so mOnItemClickListener must be set before any
                    // name can be tapped; otherwise the tap throws NullPointerException.
                    mOnItemClickListener.onItemClick(view,position,musicBean);
                }
            });
        }
    }
}
