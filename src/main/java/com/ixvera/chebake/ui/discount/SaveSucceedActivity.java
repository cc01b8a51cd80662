/*
 * Confirmation screen shown after something has been sent; it displays a message built from the
 * name extra, and any of its three buttons closes it.
 */
package com.ixvera.chebake.ui.discount;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.chebake.R;
import com.ixvera.chebake.base.BaseActivity;

public class SaveSucceedActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_next)
    Button tvNext;
    @BindView(R.id.tv_confirm)
    Button tvConfirm;

    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_succeed;
    }

    @Override
    protected void initData() {
        String name = getIntent().getStringExtra("name");
        // If the name extra is absent, string concatenation inserts the text null into the
        // message.
        tvName.setText("您的" + name + "已送出，等待对方收取中哦！");

    }

    @OnClick({R.id.rl_back, R.id.tv_next, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back, confirm and next all fall through to finish, so each of them simply closes
            // this screen.
            case R.id.rl_back:
            case R.id.tv_confirm:
            case R.id.tv_next:
                finish();
                break;
        }
    }
}
