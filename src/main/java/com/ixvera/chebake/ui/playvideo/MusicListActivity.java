/*
 * Shows a music list fetched from the server and returns the tapped track to the activity that
 * launched this one. initData builds the adapter before starting the request, so the adapter
 * exists when the success callback appends rows. start launches this screen for a result with
 * request code 1000. Tapping an item sets result code 1000 and finishes. The back row finishes
 * without setting a result, so the caller gets the default cancelled result.
 */
package com.ixvera.chebake.ui.playvideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.adapter.MusicAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.VideoMusicBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class MusicListActivity extends BaseActivity {

    @BindView(R.id.rv_music)
    RecyclerView rvMusic;

    /**
     * Created in initRecyclerview and filled by getUserVideo's callback, so it must exist before
     * the request returns.
     */
    private MusicAdapter musicAdapter;//音乐列表adapter
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_music_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // This order matters: the adapter must be attached before the request can deliver rows
        // into it.
        initRecyclerview();
        getUserVideo();
    }

    /**
     * 初始化recycle
     */
    private void initRecyclerview() {
        musicAdapter = new MusicAdapter(this);
        rvMusic.setLayoutManager(new LinearLayoutManager(mContext));
        rvMusic.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<VideoMusicBean>() {
            @Override
            public void onItemClick(View itemView, int viewType, VideoMusicBean data) {
                Intent intent=new Intent();
                // Both extras are copied straight from the tapped bean.
                intent.putExtra("url",data.getMusic_url());
                intent.putExtra("musicname",data.getMusic_name());
                // Result code 1000 with extras "url" and "musicname" is what the caller reads
                // back; start() launches this for a result with request code 1000.
                setResult(1000,intent);
                finish();
            }

            @Override
            public void onItemLongClick(View itemView, int viewType, VideoMusicBean data) {
            }

        });
    }

    //音乐列表
    private void getUserVideo() {
        // The request posts JSON to the music-list endpoint; enqueue runs it asynchronously and
        // reports back through the callback below.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MUSICl_LIST).json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String suvVideoCount) {
                // data is JSON array text parsed into one VideoMusicBean per element; the second
                // callback argument is not used here.
                List<VideoMusicBean> videoList = JSONUtils.jsonString2Beans(data, VideoMusicBean.class);
                // Rows are appended to whatever the adapter already holds, then the whole list is
                // redrawn.
                musicAdapter.appendToList(videoList);
                musicAdapter.notifyDataSetChanged();
            }
            @Override
            public void onError(int code, String msg) {
            }
            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        // Only the back row's id finishes the activity.
        if (view.getId() == R.id.rl_back) finish();
    }

    /**
     * Takes an Activity because startActivityForResult is needed; that activity's onActivityResult
     * receives request code 1000.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, MusicListActivity.class);
        context.startActivityForResult(intent, 1000);
    }
}
