package com.ixvera.chebake.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.hyphenate.easeui.config.EventMessage;

import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the tab and page fragments. The first time its view is asked for, it inflates the
 * layout through bindLayout, binds the subclass's ButterKnife fields to it, then runs initView and
 * initData. The view is built once: when a pager shows the page again, the same view comes back
 * and setup does not run twice.
 */
public abstract class LazyBaseFragments extends Fragment {

    protected View mRootView;
    protected Activity mContext;

    public abstract View bindLayout(LayoutInflater inflater);

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an Activity or this cast throws.
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView != null) {
            // The kept view is detached from its old container first, because the pager adds the
            // returned view to a new one and a view with a parent cannot be added again.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
            return mRootView;
        }
        mRootView = bindLayout(inflater);
        // Fields are bound before initView and initData, so both can use them.
        ButterKnife.bind(this, mRootView);
        initView();
        initData();
        return mRootView;
    }

    /**
     * Pages that put themselves on EventBus without a handler of their own (AttentionFragment,
     * FansFragment, SearchUserFragment, UserFragment) rely on this one: EventBus refuses a
     * subscriber that has none. Events of the chat kit reach it and change nothing here.
     */
    @Subscribe
    public void onEventMessage(EventMessage event) {
    }
}
