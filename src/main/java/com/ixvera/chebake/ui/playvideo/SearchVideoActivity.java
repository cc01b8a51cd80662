/*
 * Runs the video search screen: a search box, a list of hot keywords fetched from the server, and
 * a local search history kept as a JSON string array in shared preferences under the key
 * "hotSearch". Submitting a keyword, tapping a hot keyword or tapping a history entry each open
 * SearchResultActivity with that keyword. The first two of those also add the keyword to the
 * history. Every history change reads the stored list through getSearchHistory, edits it, writes
 * it back and then pushes it to searchHistoryAdapter.
 */
package com.ixvera.chebake.ui.playvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.HotSearchAdapter;
import com.ixvera.chebake.adapter.SearchHistoryAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.GsonUtils;
import com.ixvera.chebake.widget.FlowLayoutManager;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.liteav.demo.play.superplayer.SharePreferenceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

/*
* 搜索
* */
public class SearchVideoActivity extends BaseActivity {

    @BindView(R.id.rl_hot_search)
    RecyclerView rlHotSearch;  //热门搜索
    @BindView(R.id.rv_search_history)
    RecyclerView rvSearchHistory;  //历史记录
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Both adapters are created in the init methods called from onCreate, and must exist before
     * the hot-search callback or onResume touch them.
     */
    private HotSearchAdapter hotSearchAdapter;
    private SearchHistoryAdapter searchHistoryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serach_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSearchEditText();
        initHotSearchRV();
        initSearchHistoryRV();
        // The hot-search request is sent last because its callback writes into hotSearchAdapter,
        // which initHotSearchRV creates.
        getHotSearchList();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchVideoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts the activity through the fragment; the context is only used to build the intent.
     */
    public static void start(Context context,Fragment fragment) {
        Intent intent = new Intent(context, SearchVideoActivity.class);
        fragment.startActivity(intent);
    }

    private void initSearchEditText() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled, and it is consumed by returning
                // true; other actions return false so their default handling still happens.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    hideKeyboard(etSearch);
                    // Trimmed first, so input made only of spaces counts as empty and shows the
                    // toast instead of searching.
                    String keyword = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.show(mContext, "搜索内容不能为空");
                    } else {
                        saveSearchHistory(keyword);
                        SearchResultActivity.start(mContext, keyword);
                        // The box is cleared after launching the results screen, so it is empty
                        // when the user comes back.
                        etSearch.setText("");
                    }
                    return true;
                }

                return false;
            }
        });
    }

    private void initSearchHistoryRV() {
        searchHistoryAdapter = new SearchHistoryAdapter();
        searchHistoryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Two child views of one history row are told apart by id: the delete icon removes
                // the keyword, the text opens results for it.
                if (view.getId() == R.id.iv_delete) {
                    String keyStr = (String) searchHistoryAdapter.getItem(position);
                    //删除搜索记录
                    deleteSearchHistory(keyStr);
                }
                if (view.getId() == R.id.tv_key) {
                    String keyStr = (String) searchHistoryAdapter.getItem(position);
                    // The keyword is opened without saving it again, since it is already in the
                    // history.
                    SearchResultActivity.start(mContext, keyStr);
                }
            }
        });

        rvSearchHistory.setLayoutManager(new FlowLayoutManager());
        rvSearchHistory.setAdapter(searchHistoryAdapter);

    }

    private void initHotSearchRV() {
        hotSearchAdapter = new HotSearchAdapter();
        hotSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String hotKey = (String) hotSearchAdapter.getItem(position);
                // Saved before opening the results, so onResume shows it in the history on return.
                saveSearchHistory(hotKey);
                SearchResultActivity.start(mContext, hotKey);
            }
        });
        rlHotSearch.setLayoutManager(new FlowLayoutManager());
        rlHotSearch.setAdapter(hotSearchAdapter);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from storage each time the screen resumes, so keywords saved just before
        // SearchResultActivity opened appear when the user returns.
        searchHistoryAdapter.setNewInstance(getSearchHistory());
    }

    @OnClick({R.id.iv_back, R.id.ll_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_clean: {
                cleanSearchHistory();
            }
            break;
        }
    }

    private void cleanSearchHistory() {
        searchHistoryAdapter.setNewInstance(null);
        // Stores an empty string rather than removing the key; getSearchHistory then yields null,
        // which saveSearchHistory treats as an empty list.
        SharePreferenceUtils.newInstance(this, "chebake").edit().putString("hotSearch", "").commit();

    }

    /**
     * Removes every stored entry equal to keyStr, writes the remaining list back, then shows it;
     * removal goes through the iterator so the list can shrink while it is walked.
     */
    private void deleteSearchHistory(String keyStr) {
        List<String> searchHistoryList = getSearchHistory();
        //删除一条记录
        if (searchHistoryList != null && searchHistoryList.size() > 0) {
            for (Iterator<String> it = searchHistoryList.iterator(); it.hasNext(); ) {
                String s = it.next();
                if (keyStr.equals(s)) {
                    it.remove();
                }
            }
        }
        SharePreferenceUtils.newInstance(this, "chebake").edit().putString("hotSearch",
                GsonUtils.getInstance().toJson(searchHistoryList)).commit();

        searchHistoryAdapter.setNewInstance(searchHistoryList);

    }

    private void getHotSearchList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_HOT_SEARCH)
                .post()
                .json()
                .build()
                .enqueueNoDialog(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String s) {
                        // The hot-search response data is parsed as a plain list of keyword
                        // strings.
                        List<String> strings = JSONUtils.jsonString2Beans(data, String.class);
                        hotSearchAdapter.setNewInstance(strings);
                    }

                    // Errors and failures are ignored, so the hot list simply stays empty.
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Gson returns null for an empty string, so this returns null when nothing has been saved or
     * the history was cleaned; callers must handle null.
     */
    private List<String> getSearchHistory() {
        Gson gson = new Gson();
        String json = SharePreferenceUtils.newInstance(this, "chebake").
                getString("hotSearch", "");
        List<String> objects = gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return objects;
    }

    /**
     * Appends the keyword unless an equal entry already exists, in which case nothing is written.
     * For example, ["a","b"] plus "a" stays unchanged, while ["a","b"] plus "c" is stored as
     * ["a","b","c"].
     */
    private void saveSearchHistory(String hotKey) {
        List<String> historys = getSearchHistory();
        if (historys == null) {
            historys = new ArrayList<>();
        }
        for (int i = 0; i < historys.size(); i++) {
            String itemKey = historys.get(i);
            if (hotKey.equals(itemKey)) {
                return;
            }
        }
        historys.add(hotKey);
        SharePreferenceUtils.newInstance(this, "chebake").edit().putString("hotSearch",
                GsonUtils.getInstance().toJson(historys)).commit();
    }

    /**
     * Hides the soft keyboard for the window that v belongs to.
     */
    public void hideKeyboard(View v) {
        InputMethodManager inputManger = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManger.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


}
