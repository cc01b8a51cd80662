/*
 * Shows a grid of ImageBean photos, with Glide loading each bean's path into the row's image view
 * and a second view shown or hidden by isDel. A tap opens EnlargePhotoActivity with the paths of
 * the whole list and the tapped index. A long press opens a confirmation dialog, posts the bean's
 * id to the delete endpoint and, on success, removes the bean and redraws. isDel is shared by all
 * rows and read only while binding.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.activity.EnlargePhotoActivity;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.ImageBean;
import com.ixvera.chebake.config.Constants;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.widget.pop.AlertDialog;
import com.ixvera.commoncore.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PhotoViewAdapter extends AFinalRecyclerViewAdapter<ImageBean> {
    /**
     * Only the value 1 shows ivDel in each row, and any other value, including the default 0,
     * hides it. setContent reads it, so after setIsDel the rows change only when they are bound
     * again.
     */
    public int isDel = 0;

    public PhotoViewAdapter(Activity context) {
        super(context);
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.item_grid_img, null));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        SViewHolder sHolder = (SViewHolder) holder;
        ImageBean bean = getItem(position);
        // Each bind sets the picture, the visibility and both listeners again for the bean at this
        // position.
        sHolder.setContent(bean, position);
    }

    /**
     * Holder for one grid cell. ButterKnife.bind fills its view fields through the generated
     * binding class.
     */
    protected class SViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_img_grid)
        ImageView ivImgGrid;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(ImageBean bean, int position) {
            // The image is loaded again on every bind, so a recycled holder shows the new bean's
            // picture and not the old one.
            Glide.with(m_Activity).load(bean.getPath()).into(ivImgGrid);
            if (isDel == 1) {
                ivDel.setVisibility(View.VISIBLE);
            } else {
                ivDel.setVisibility(View.GONE);
            }
            ivImgGrid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Collects the paths of the whole list, not just this cell, so the enlarge
                    // screen can page through every photo from the tapped one. For example,
                    // tapping the third of five cells sends five paths and index 2.
                    List<String> imgs = new ArrayList<>();
                    for (int i = 0; i < getList().size(); i++) {
                        imgs.add(getList().get(i).getPath());
                    }
                    List<String> strings = new ArrayList<>();
                    strings.addAll(imgs);
                    Intent intent = new Intent(m_Activity, EnlargePhotoActivity.class);
                    intent.putExtra(Constants.EXTRA_ENLARGE_INDEX, position);
                    // The cast holds because strings was created as an ArrayList just above.
                    intent.putStringArrayListExtra(Constants.EXTRA_ENLARGE_PHOTO, (ArrayList<String>) strings);
                    m_Activity.startActivity(intent);
                }
            });
            ivImgGrid.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The delete request is sent only from the positive button's listener, and the
                    // negative button has no listener.
                    new AlertDialog(m_Activity).builder().setGone().setTitle("")
                            .setMsg("确定要删除所选图片吗")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Posts this bean's id as img_ids without a progress dialog.
                                    // The list stays unchanged unless onSuccess runs.
                                    BaseOkHttpClient.newBuilder()
                                            .url(NetUrlUtils.DEL_IMAGE)
                                            .addParam("img_ids", bean.getId())
                                            .post()
                                            .build()
                                            .enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                                @Override
                                                public void onSuccess(String data, String msg) {
                                                    ToastUtils.show(m_Activity, msg);
                                                    // Removes the bound photo itself, then redraws every
                                                    // row so later cells get fresh positions and listeners.
                                                    getList().remove(bean);
                                                    notifyDataSetChanged();
                                                }

                                                @Override
                                                public void onError(int code, String msg) {

                                                }

                                                @Override
                                                public void onFailure(Call call, IOException e) {

                                                }
                                            });
                                }
                            }).show();
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }
}
