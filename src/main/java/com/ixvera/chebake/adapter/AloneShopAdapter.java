/*
 * Fills each item_friend_gift row from a SeekBean.DataBean: Glide loads the avatar, the nickname
 * is set, the checkbox mirrors the item's checked flag, and a horizontal tag strip is built from
 * age, constellation and comma-separated tags. Selection state lives in the items, not the
 * adapter. A checkbox tap writes the new state into the item and reports it through the
 * CheckInterface given to setCheckInterface. An avatar tap opens ParticularsActivity with the user
 * id as the extra "id".
 */
package com.ixvera.chebake.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.SeekBean;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Each DataBean's checked flag is the only record of selection, so a recycled row gets its
 * checkbox state back from the item in convert.
 */
public class AloneShopAdapter extends BaseQuickAdapter<SeekBean.DataBean, BaseViewHolder> {
    /**
     * The checkbox listener in convert calls this directly, so setCheckInterface has to be called
     * before any row can be clicked.
     */
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private TextView tvNumber;

    public AloneShopAdapter() {
        // BaseQuickAdapter inflates this one layout for every row and then calls convert to fill
        // it.
        super(R.layout.item_friend_gift);

    }

    public interface ModifyCountInterface {
        void doIncrease(int currgoodsposition, View showCountView, boolean isChecked);

        void doDecrease(int currgoodsposition, View showCountView, boolean isChecked);

        void childDelete(int currgoodsposition);
    }

    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param position  元素位置
         */
        void checkGroup(int position, boolean isChecked);
    }
    /**
     * Runs on every bind, including rebinding a recycled holder. Every view state and listener is
     * therefore set again here, because anything left unset would still show the previous item's
     * data.
     */
    @Override
    protected void convert(BaseViewHolder helper, SeekBean.DataBean item) {
        final CheckBox singleCheckBox = helper.getView(R.id.cb_select);
        RecyclerView recyclerView = helper.getView(R.id.rl_tag);
        CircleImageView mCivHead = helper.getView(R.id.civ_head);
        Glide.with(getContext())
        .load(item.getHead_img())
        .into(mCivHead);
        helper.setText(R.id.tv_nick_name,item.getUser_nickname());
        // The checkbox is set from the item before its listener is attached. An OnClickListener
        // fires only on user taps, so this restore does not report a change.
        singleCheckBox.setChecked(item.isChecked());
        singleCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CheckBox has already toggled when onClick runs, so isChecked() is the new
                // state. Copying it into the item keeps it across recycling.
                item.setChecked(((CheckBox) view).isChecked());
                singleCheckBox.setChecked(((CheckBox) view).isChecked());
                // getLayoutPosition is read at tap time, so the reported position matches where
                // the row is now, not where it was at bind.
                checkInterface.checkGroup(helper.getLayoutPosition(), ((CheckBox) view).isChecked());// 暴露组选接口
            }
        });
        // A fresh layout manager and TagsAdapter are made on each bind, replacing whatever a
        // recycled row's nested list held.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        List<String> strings = new ArrayList<>();
        int age = item.getAge();
        String constellation_name = item.getConstellation_name();
        String tags_name = item.getTags_name();
        // Age always comes first. For example, age 25, constellation "Leo" and tags "music,travel"
        // give ["25岁", "Leo", "music", "travel"].
        strings.add(age+"岁");
        // Empty strings are skipped so no blank chip appears. These calls expect the getters to
        // return non-null strings.
        if (!constellation_name.isEmpty()){
            strings.add(constellation_name);
        }
        if (!tags_name.isEmpty()){
            String[] split = tags_name.split(",");
            // The guard matters because split drops trailing empties: "," splits to a zero-length
            // array, and "a,b," gives two tags, while "a,,b" keeps an empty middle tag.
            if (split.length>0){
                for (int i = 0 ;i<split.length;i++){
                    strings.add(split[i]);
                }
            }
        }
        TagsAdapter tagsAdapter = new TagsAdapter(getContext());
        recyclerView.setAdapter(tagsAdapter);
        tagsAdapter.refreshList(strings);
        mCivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id comes from the item captured at this bind, so the tap opens the profile
                // of the user this row last showed.
                int id = item.getUser_id();
                //查看好友信息
                Intent intent = new Intent(getContext(), ParticularsActivity.class);
                intent.putExtra("id", id);
                getContext().startActivity(intent);
            }
        });
    }

    public CheckInterface getCheckInterface() {
        return checkInterface;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public ModifyCountInterface getModifyCountInterface() {
        return modifyCountInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }
}
