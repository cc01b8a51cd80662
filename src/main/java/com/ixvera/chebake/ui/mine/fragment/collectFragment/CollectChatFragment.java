/*
 * Shows a paged list fetched from COLLECT_GROUP_LIST, with pull-to-refresh and load-more. initData
 * creates the adapter, wires the two gesture listeners and sends the first request. getDate posts
 * the page number, and its callback either replaces the rows or appends one page to them. All of
 * these share mPage: resetPage sets it to PAGE_INIT on refresh and resume, addPage raises it by
 * one on load-more, and isInitPage reads it when a response arrives to choose between replacing
 * and appending.
 */
package com.ixvera.chebake.ui.mine.fragment.collectFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.CollectGroupAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.CollectGroupBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*
* 我的圈子*/
public class CollectChatFragment extends LazyBaseFragments {
    @BindView(R.id.rcl_collectChat)
    RecyclerView rclCollectChat;
    @BindView(R.id.srl_chat)
    SmartRefreshLayout srlChat;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * Rows from every page received since the last first-page response. The callback empties it
     * whenever a first page arrives.
     */
    private ArrayList<CollectGroupBean.DataBean> list;
    private CollectGroupAdapter adapter;
    /**
     * Page number sent with the next request. It is changed only by resetPage and addPage.
     */
    private int mPage = CommonConfig.PAGE_INIT;


    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView=inflater.inflate(R.layout.fragment_collect_chat,null);
        return mRootView;
    }

    @Override
    public void initView() {
        // LinearLayoutManager's default orientation is vertical, so rows stack top to bottom.
        rclCollectChat.setLayoutManager(new LinearLayoutManager(getContext()));

        }

    @Override
    public void initData() {
        list=new ArrayList<>();
        getDate(mPage);
        adapter=new CollectGroupAdapter(mContext);
        rclCollectChat.setAdapter(adapter);
        // Refresh goes back to the first page, so isInitPage() is true when the response arrives
        // and the rows are replaced.
        srlChat.setOnRefreshListener(layout -> {
            resetPage();
            getDate(mPage);
        });
        // Load-more advances mPage before requesting, for example from PAGE_INIT to PAGE_INIT + 1,
        // so the response is appended.
        srlChat.setOnLoadMoreListener(layout -> {
            addPage();
            getDate(mPage);
        });
    }

    /*
     * 我的圈子
     * */
    private void getDate(int page){
        // Sends the request without a progress dialog. Each callback below ends the refresh or
        // load-more animation started by the gesture.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COLLECT_GROUP_LIST)
                .addParam("page",page)
                .post()
                .build()
                .enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String message) {
                        CollectGroupBean groupBean = JSONUtils.jsonString2Bean(s, CollectGroupBean.class);
                        List<CollectGroupBean.DataBean> dataList = groupBean.getData();
                        // Decided by mPage when the response arrives, not by the page argument.
                        // For example, a first page of 10 rows empties list, adds the 10 rows,
                        // clears the adapter and passes it list through refreshList.
                        if (isInitPage()){
                            if(null != list && list.size()>0){
                                list.clear();
                            }
                            // An empty first page shows the no-data view and empties the adapter,
                            // so rows from before the refresh disappear.
                            if (dataList ==null || dataList.size()==0){
                                noData.setVisibility(View.VISIBLE);
                                adapter.clear();
                                adapter.notifyDataSetChanged();
                                srlChat.finishRefresh();
                            }else {
                                noData.setVisibility(View.GONE);
                                list.addAll(dataList);
                                adapter.clear();
                                adapter.refreshList(list);
                                adapter.notifyDataSetChanged();
                                srlChat.finishRefresh();
                            }

                        } else {
                            // A later page is added to list, and only its own rows go to
                            // appendToList. For example, 10 rows shown plus 5 received gives 15.
                            // An empty later page leaves mPage at its advanced value and marks
                            // load-more as having no more data.
                            if(dataList != null && dataList.size() > 0){
                                noData.setVisibility(View.GONE);
                                list.addAll(dataList);
                                adapter.appendToList(dataList);
                                adapter.notifyDataSetChanged();
                                srlChat.finishLoadMore();
                            }else{
                                srlChat.finishLoadMoreWithNoMoreData();
                            }

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Both animations are finished because the callback does not record which
                        // gesture started the request.
                        srlChat.finishRefresh();
                        srlChat.finishLoadMore();
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure ends both animations without showing a message, unlike
                        // onError, which shows a toast.
                        srlChat.finishRefresh();
                        srlChat.finishLoadMore();
                    }
                });
    }
    public boolean isInitPage(){
        return  mPage== CommonConfig.PAGE_INIT;
    }
    public void resetPage () {
        mPage = CommonConfig.PAGE_INIT;
    }

    public void addPage() {
        // Has no upper bound; only resetPage brings it back.
        mPage++;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Always requests the first page on resume, returning mPage to it first.
        resetPage();
        getDate(mPage);
    }
}
