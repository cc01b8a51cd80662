/*
 * Popup that summarises gifts received. On construction it fetches GIFT_POP and shows up to three
 * sender avatars, a names line, a count and a horizontal strip of gift thumbnails, and keeps the
 * returned aids string. Confirm sends those aids to ALL_GET and closes once that succeeds. The
 * person row and the other button both open MyBuckActivity and close; quit only closes.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.MainRoseAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.GiftPopBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.mine.activity.MyBuckActivity;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import razerdp.basepopup.BasePopupWindow;

public class PopRose extends BasePopupWindow implements View.OnClickListener {

    /**
     * Up to three avatar slots, filled in order from head_imgs.
     */
    private CircleImageView ivTimg;
    private CircleImageView  ivTimg1;
    private CircleImageView  ivTimg2;

    private TextView tvName;
    private TextView tvRoseNum;
    private RecyclerView rl;
    private MainRoseAdapter adapter;
    /**
     * Id string returned by GIFT_POP and sent unchanged to ALL_GET; null until that fetch
     * succeeds.
     */
    private String aids;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_rose);
    }

    /**
     * The views are found and the horizontal list and adapter set up before the fetch starts,
     * because the fetch callback writes into all of them.
     */
    public PopRose(Context context) {
        super(context);
        View tvquit = findViewById(R.id.tv_quit);
        View relPerson = findViewById(R.id.rel_person);
        View disagree = findViewById(R.id.disagree_discount);//前往
        View consent = findViewById(R.id.consent_discount);
        tvquit.setOnClickListener(this);
        relPerson.setOnClickListener(this);
        disagree.setOnClickListener(this);
        consent.setOnClickListener(this);
        ivTimg = (CircleImageView)findViewById(R.id.iv_timg);
        ivTimg1 = (CircleImageView)findViewById(R.id.iv_timg1);
        ivTimg2 = (CircleImageView)findViewById(R.id.iv_timg2);
        tvName = (TextView)findViewById(R.id.tv_name);
        tvRoseNum = (TextView)findViewById(R.id.tv_rose_num);
        rl = (RecyclerView) findViewById(R.id.rl_rose);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl.setLayoutManager(manager);
        adapter = new MainRoseAdapter(getContext());
        rl.setAdapter(adapter);
        goToGift();
    }

    /**
     * Sends the stored aids without a loading dialog. Success shows the server message and closes;
     * an error only shows the message and leaves the popup open; a network failure does nothing.
     */
    private void allGet() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ALL_GET)
                .post()
                .addParam("aids",aids)
                .build()
                .enqueueNoDialog(getContext(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtils.show(getContext(),msg);
                        PopRose.this.dismiss();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(getContext(),msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Loads the summary without a loading dialog and fills the views from the parsed GiftPopBean.
     */
    private void goToGift() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GIFT_POP)
                .get()
                .build()
                .enqueueNoDialog(getContext(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        GiftPopBean giftPopBean = JSONUtils.jsonString2Bean(data, GiftPopBean.class);
                        List<String> hs = giftPopBean.getHead_imgs();
                        List<String> gs = giftPopBean.getGift_thumbs();
                        // The number of avatar URLs decides how many slots show: 0 hides all
                        // three, 1 or 2 show that many, and 3 or more show three and ignore the
                        // rest. Example: 5 URLs show the first three.
                        if (hs.size()==1){
                            ivTimg.setVisibility(View.VISIBLE);
                            ivTimg1.setVisibility(View.GONE);
                            ivTimg2.setVisibility(View.GONE);
                            Glide.with(getContext()).load(hs.get(0)).into(ivTimg);

                        }else if (hs.size()==2){
                            ivTimg.setVisibility(View.VISIBLE);
                            ivTimg1.setVisibility(View.VISIBLE);
                            ivTimg2.setVisibility(View.GONE);

                            Glide.with(getContext()).load(hs.get(0)).into(ivTimg);
                            Glide.with(getContext()).load(hs.get(1)).into(ivTimg1);
                        }else if (hs.size()>2){
                            ivTimg.setVisibility(View.VISIBLE);
                            ivTimg1.setVisibility(View.VISIBLE);
                            ivTimg2.setVisibility(View.VISIBLE);

                            Glide.with(getContext()).load(hs.get(0)).into(ivTimg);
                            Glide.with(getContext()).load(hs.get(1)).into(ivTimg1);
                            Glide.with(getContext()).load(hs.get(2)).into(ivTimg2);
                        }else if (hs.size()==0){
                            ivTimg.setVisibility(View.GONE);
                            ivTimg1.setVisibility(View.GONE);
                            ivTimg2.setVisibility(View.GONE);
                        }
                        // The names and the number are shown as the server returns them.
                        tvName.setText("收到"+giftPopBean.getNames()+"等人赠送的礼物");
                        tvRoseNum.setText("X "+giftPopBean.getNumber());
                        aids=giftPopBean.getAids();

                        // Thumbnails are appended to the adapter, not swapped in, so they add to
                        // any rows already there.
                        adapter.appendToList(gs);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(getContext(),msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Quit only closes; the person row and disagree_discount both open MyBuckActivity and then
     * close; consent stays open until allGet succeeds.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_quit:
                dismiss();
                break;
            case R.id.rel_person:
                getContext().startActivity(new Intent(getContext(), MyBuckActivity.class));
                dismiss();
                break;
            case R.id.disagree_discount:
                getContext().startActivity(new Intent(getContext(), MyBuckActivity.class));
                dismiss();
                break;
            case R.id.consent_discount:
                allGet();
                break;
        }
    }
}
