/*
 * Shows the user's photo list. initData sets the title, gives the right-hand title text but hides
 * it, and requests PHOTO_LIST once with no loading dialog. The reply is parsed as a list of
 * ImagesBean and placed in a new ClassifyLeftAdapter; when the list is null or empty, the no-data
 * view is shown instead.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.ClassifyLeftAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.ImagesBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class MyPhotoActivity extends BaseActivity {
    private ClassifyLeftAdapter adapter;
    private int mPage = CommonConfig.PAGE_INIT;
    @BindView(R.id.rcl_photo)
    RecyclerView rclPhoto;
    @BindView(R.id.srl_photo)
    SmartRefreshLayout srlPhoto;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.right_title)
    TextView right;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_photo;
    }

    @Override
    protected void initData() {
        initTitle("我的相册");
        right.setText("删除");
        right.setVisibility(View.GONE);
        getImageBean();
    }
    public void getImageBean() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PHOTO_LIST)
                .get().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String extra) {
                // The layout manager is set inside the reply, and the adapter only when there are
                // rows, so the list has no adapter until a non-empty reply arrives. Each non-empty
                // reply replaces the previous adapter and its rows.
                rclPhoto.setLayoutManager(new LinearLayoutManager(mContext));
                List<ImagesBean> imagesBeans = JSONUtils.jsonString2Beans(data,ImagesBean.class);
                // A null result and an empty result are treated alike: the noData view is shown
                // and the list is left as it was.
                if (imagesBeans != null && imagesBeans.size() > 0) {
                    noData.setVisibility(View.GONE);
                    adapter = new ClassifyLeftAdapter(mContext);
                    rclPhoto.setAdapter(adapter);
                    adapter.appendToList(imagesBeans);
                } else {
                    noData.setVisibility(View.VISIBLE);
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
    /*判断是否为初始页*/
    public boolean isInitPage() {
        // True only while mPage equals PAGE_INIT; addPage raises it and resetPage restores it.
        if (mPage == CommonConfig.PAGE_INIT) {
            return true;
        } else {
            return false;
        }
    }
    /*重置页码*/
    public void resetPage() {
        mPage = CommonConfig.PAGE_INIT;
    }
    /*加页*/
    public void addPage() {
        mPage++;
    }
}
