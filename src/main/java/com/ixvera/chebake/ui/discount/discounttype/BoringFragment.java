/*
 * A lazily loaded fragment whose only action is a confirm button, which either asks the user to
 * log in or opens ScreenActivity. It inflates fragment_boring in bindLayout, and its ButterKnife
 * binding class wires the button field and the click handler. The data and view hooks are left
 * empty.
 */
package com.ixvera.chebake.ui.discount.discounttype;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.chebake.MyApplication;
import com.ixvera.chebake.R;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.ui.discount.ScreenActivity;
import com.ixvera.chebake.utils.LoginCheckUtils;

public class BoringFragment extends LazyBaseFragments {

    @BindView(R.id.tv_confirm)
    Button tvConfirm;

    public static BoringFragment newInstance() {
        BoringFragment fragment = new BoringFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_boring, null);
        return mRootView;
    }

    public void getData(int page, String keyword) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // A user who is not logged in gets the login dialog and the method returns, so
        // ScreenActivity is only opened for a logged-in user.
        if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
            LoginCheckUtils.showLoginDialog(mContext, true);
            return;
        }
        MyApplication.openActivity(mContext, ScreenActivity.class);
    }
}
