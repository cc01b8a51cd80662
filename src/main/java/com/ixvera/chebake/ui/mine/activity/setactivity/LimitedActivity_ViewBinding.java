/*
 * Looks up each of LimitedActivity's views in source by id and stores it in the activity's field.
 * Each of the five checkboxes also gets a debouncing listener that forwards to onViewClicked, and
 * the binding keeps its own reference to each checkbox. unbind undoes this: it nulls the
 * activity's fields and detaches the five listeners. Because target is cleared first, a second
 * call throws.
 */
package com.ixvera.chebake.ui.mine.activity.setactivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

/**
 * Binds the views that LimitedActivity annotates with {@code @BindView},
 * wires its {@code @OnClick} handlers, and clears them again in unbind.
 */
public class LimitedActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what marks the bindings as already cleared.
     */
    private LimitedActivity target;

    /**
     * The clickable views are kept here, apart from the activity's fields, so unbind can still
     * reach them to remove their listeners after it has nulled those fields.
     */
    private View cbLimitedHolderView;
    private View cbLimitedMeAttentionView;
    private View cbLimitedAttentionMeView;
    private View cbLimitedCrossCorrelationView;
    private View cbLimitedNoOneView;

    @UiThread
    public LimitedActivity_ViewBinding(LimitedActivity target) {
        // Binds against the window's decor view, so the activity must have set its content view
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LimitedActivity_ViewBinding(final LimitedActivity target, View source) {
        this.target = target;

        View view;
        // rlBack is only bound here; no click handler is attached to it.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        // findRequiredView and castView are used in two steps because this one view gets both a
        // field and a click method; the description string names both in the error raised when the
        // id is missing.
        view = Utils.findRequiredView(source, R.id.cb_limited_holder, "field 'cbLimitedHolder' and method 'onViewClicked'");
        target.cbLimitedHolder = Utils.castView(view, R.id.cb_limited_holder, "field 'cbLimitedHolder'", CheckBox.class);
        cbLimitedHolderView = view;
        // All five checkboxes call the same onViewClicked, so that method has to tell them apart
        // by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm images are bound with no listener.
        target.imgLimitedHolderConfirm = Utils.findRequiredViewAsType(source, R.id.img_limited_holderConfirm, "field 'imgLimitedHolderConfirm'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cb_limited_meAttention, "field 'cbLimitedMeAttention' and method 'onViewClicked'");
        target.cbLimitedMeAttention = Utils.castView(view, R.id.cb_limited_meAttention, "field 'cbLimitedMeAttention'", CheckBox.class);
        cbLimitedMeAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_limited_attentionMe, "field 'cbLimitedAttentionMe' and method 'onViewClicked'");
        target.cbLimitedAttentionMe = Utils.castView(view, R.id.cb_limited_attentionMe, "field 'cbLimitedAttentionMe'", CheckBox.class);
        cbLimitedAttentionMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_limited_crossCorrelation, "field 'cbLimitedCrossCorrelation' and method 'onViewClicked'");
        target.cbLimitedCrossCorrelation = Utils.castView(view, R.id.cb_limited_crossCorrelation, "field 'cbLimitedCrossCorrelation'", CheckBox.class);
        cbLimitedCrossCorrelationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_limited_NoOne, "field 'cbLimitedNoOne' and method 'onViewClicked'");
        target.cbLimitedNoOne = Utils.castView(view, R.id.cb_limited_NoOne, "field 'cbLimitedNoOne'", CheckBox.class);
        cbLimitedNoOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four confirm images are bound the same way as the first one, with no listener.
        target.imgLimitedMeAttentionConfirm = Utils.findRequiredViewAsType(source, R.id.img_limited_meAttentionConfirm, "field 'imgLimitedMeAttentionConfirm'", ImageView.class);
        target.imgLimitedAttentionMeConfirm = Utils.findRequiredViewAsType(source, R.id.img_limited_attentionMeConfirm, "field 'imgLimitedAttentionMeConfirm'", ImageView.class);
        target.imgLimitedCrossCorrelationConfirm = Utils.findRequiredViewAsType(source, R.id.img_limited_crossCorrelationConfirm, "field 'imgLimitedCrossCorrelationConfirm'", ImageView.class);
        target.imgLimitedNoOneConfirm = Utils.findRequiredViewAsType(source, R.id.img_limited_NoOneConfirm, "field 'imgLimitedNoOneConfirm'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LimitedActivity target = this.target;
        // A second unbind fails fast instead of working on views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views that belong to the destroyed
        // layout.
        target.rlBack = null;
        target.cbLimitedHolder = null;
        target.imgLimitedHolderConfirm = null;
        target.cbLimitedMeAttention = null;
        target.cbLimitedAttentionMe = null;
        target.cbLimitedCrossCorrelation = null;
        target.cbLimitedNoOne = null;
        target.imgLimitedMeAttentionConfirm = null;
        target.imgLimitedAttentionMeConfirm = null;
        target.imgLimitedCrossCorrelationConfirm = null;
        target.imgLimitedNoOneConfirm = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds
        // the anonymous listener, and through it the activity.
        cbLimitedHolderView.setOnClickListener(null);
        cbLimitedHolderView = null;
        cbLimitedMeAttentionView.setOnClickListener(null);
        cbLimitedMeAttentionView = null;
        cbLimitedAttentionMeView.setOnClickListener(null);
        cbLimitedAttentionMeView = null;
        cbLimitedCrossCorrelationView.setOnClickListener(null);
        cbLimitedCrossCorrelationView = null;
        cbLimitedNoOneView.setOnClickListener(null);
        cbLimitedNoOneView = null;
    }
}
