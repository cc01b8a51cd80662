/*
 * Shows a list of friends, each with an avatar, a nickname and a checkbox. The checked state is
 * stored on each DataBean, so a recycled row shows its own item's state when convert binds it. A
 * tap on the checkbox copies the new state into the item and reports the row's position and state
 * to CheckInterface. setCheckInterface must be called before the first tap, because the click
 * handler calls the listener directly.
 */
package com.ixvera.chebake.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.MyFriendBean;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

//我的好友
public class MyFriendAdapter extends BaseQuickAdapter<MyFriendBean.DataBean, BaseViewHolder> {
    private TextView tvNumber;

    public MyFriendAdapter(int layoutResId, List<MyFriendBean.DataBean> data) {
        super(layoutResId, data);
    }

    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;

    @Override
    protected void convert(BaseViewHolder helper, final MyFriendBean.DataBean item) {

        // Sets the box from the item on every bind, because views are reused between rows.
        final CheckBox singleCheckBox = helper.getView(R.id.cb_select);
        CircleImageView imageView = helper.getView(R.id.civ_head);
        Glide.with(getContext()).load(item.getHead_img()).into(imageView);
        helper.setText(R.id.tv_nick_name, item.getUser_nickname());
        singleCheckBox.setChecked(item.isChecked());
        singleCheckBox.setOnClickListener(new View.OnClickListener() {
            // By the time the click runs, the CheckBox has already toggled, so isChecked() returns
            // the new state. getLayoutPosition gives the row's position at tap time, not the
            // position it had at bind time.
            public void onClick(View view) {
                item.setChecked(((CheckBox) view).isChecked());
                singleCheckBox.setChecked(((CheckBox) view).isChecked());
                checkInterface.checkGroup(helper.getLayoutPosition(), ((CheckBox) view).isChecked());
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

    /**
     * Receives the position and new checked state of each checkbox a user taps.
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition  组元素位置
         * @param isChecked 组元素选中与否
         */
        void checkGroup(int groupPosition, boolean isChecked);
    }


    /**
     * Stored and returned through its getter and setter, and the adapter's own code makes no call
     * to it.
     */
    public interface ModifyCountInterface {
        /**
         * 增加操作
         *
         * @param groupPosition    组元素位置
         * @param isChecked 子元素选中与否
         */
        void doIncrease(int groupPosition, View view, boolean isChecked);

        /**
         * 删减操作
         *
         * @param groupPosition    组元素位置
         * @param isChecked 子元素选中与否
         */
        void doDecrease(int groupPosition, View view, boolean isChecked);

        /**
         * 删除子item
         */
        void childDelete(int groupPosition);

    }
}
