/*
 * Shows selectable tag chips and tracks which are chosen, allowing at most three. Selection state
 * lives in the adapter rather than the rows, so it survives row recycling. map holds each tag id's
 * selected flag, count holds the number selected and lable holds the chosen tag names; callers
 * read the result through getLable and getMap. Each bind first marks names listed in the preset
 * tag string as selected, then paints the row from map. A chip click toggles its entry, and a
 * click on the delete icon, which only tags with a non-zero user id show, is forwarded to the item
 * click listener.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.VipLabelBean;
import com.ixvera.commoncore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TagLabelAdapter extends AFinalRecyclerViewAdapter<VipLabelBean> {

    /**
     * Maps a tag id to its selected flag. An absent key means the tag was never touched, and false
     * means it was deselected.
     */
    public HashMap<Integer, Boolean> map = new HashMap<>();
    /**
     * Number of true entries in map; clicks compare it with 3 to enforce the limit.
     */
    private int count = 0;
    /**
     * Always assigned just before it is stored in map, so its earlier value never matters.
     */
    private boolean select = false;
    private String tag;
    /**
     * Names of the selected tags in selection order, kept in step with count; getLable hands out
     * this same list.
     */
    public ArrayList<String> lable = new ArrayList<>();

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ArrayList<String> getLable() {
        return lable;
    }

    public HashMap<Integer, Boolean> getMap() {
        return map;
    }

    public TagLabelAdapter(Activity context) {
        super(context);

    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.item_tag_select, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        SViewHolder sViewHolder = (SViewHolder) holder;
        sViewHolder.setContent(getItem(position), position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.llyt)
        LinearLayout llyt;

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(VipLabelBean mBean, int position) {
            tvKey.setText(mBean.getTag());
            if (mBean.getUser_id() != 0) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }
            // tag is a comma-separated list of preselected names and must be set before the first
            // bind or split throws NullPointerException. A preselected row is added to count and
            // lable only while map has no entry for it.
            String[] split = tag.split(",");
            for (int i = 0; i < split.length; i++) {
                if (split[i].equals(mBean.getTag()) && map.get(mBean.getTag_id()) == null) {
                    select = true;
                    map.put(mBean.getTag_id(), select);
                    llyt.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.btn_normal_add_friends));
                    count++;
                    lable.add(mBean.getTag());
                }
            }
            // Boolean.TRUE.equals treats both an absent key and false as unselected. It also
            // resets any background a recycled row kept from another tag.
            if (Boolean.TRUE.equals(map.get(mBean.getTag_id()))) {
                llyt.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.btn_normal_add_friends));
            } else {
                llyt.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.shape_rectangle_4_corners_26_solid));
            }
            llyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty map behaves like an absent key: below the limit the tag is
                    // selected, and at three a toast ("at most three") refuses it.
                    if (map.size() > 0) {
                        if (map.get(mBean.getTag_id()) == null) {
                            if (count == 3) {
                                ToastUtils.show(m_Activity, "最多选择三个");
                                return;
                            }
                            select = true;
                            map.put(mBean.getTag_id(), select);
                            llyt.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.btn_normal_add_friends));
                            count++;
                            lable.add(mBean.getTag());
                        } else {
                            // A selected tag is deselected: count drops and lable loses its first
                            // matching name, so with three selected this makes room for another.
                            if (map.get(mBean.getTag_id())) {
                                select = false;
                                map.put(mBean.getTag_id(), select);
                                llyt.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.shape_rectangle_4_corners_26_solid));
                                count--;
                                lable.remove(mBean.getTag());
                            } else {
                                // Here the value is known to be false, so this always holds and
                                // the tag is re-selected under the same limit as a new tag.
                                if (!map.get(mBean.getTag_id())) {
                                    if (count == 3) {
                                        ToastUtils.show(m_Activity, "最多选择三个");
                                        return;
                                    }
                                    select = true;
                                    map.put(mBean.getTag_id(), select);
                                    llyt.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.btn_normal_add_friends));
                                    count++;
                                    lable.add(mBean.getTag());
                                }
                            }

                        }
                    } else {
                        if (count == 3) {
                            ToastUtils.show(m_Activity, "最多选择三个");
                            return;
                        }
                        select = true;
                        map.put(mBean.getTag_id(), select);
                        llyt.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.btn_normal_add_friends));
                        count++;
                        lable.add(mBean.getTag());
                    }

                }
            });

            // position and mBean are captured at bind time and passed to the listener, if one is
            // set.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(view, position, mBean);
                }
            });
        }
    }
}
