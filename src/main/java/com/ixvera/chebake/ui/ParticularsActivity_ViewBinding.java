/*
 * Connects ParticularsActivity's view fields and click handling to its layout. The constructor
 * finds each required view in source and assigns it to the matching target field, casting it where
 * a type is needed. It keeps the seven clickable views in private fields and gives each one a
 * DebouncingOnClickListener that forwards the clicked view to target.onViewClicked. unbind
 * reverses both steps: it nulls every target field and detaches the listeners. A second call
 * throws, because target has already been cleared.
 */
package com.ixvera.chebake.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.allen.library.CircleImageView;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixvera.chebake.widget.FlowTagLayout;
import com.ixvera.chebake.widget.NoScrollViewPager;

/**
 * Binds the views that ParticularsActivity annotates with {@code @BindView},
 * wires its {@code @OnClick} handlers, and clears them again in unbind.
 */
public class ParticularsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. unbind uses this to detect a repeated call.
     */
    private ParticularsActivity target;

    /**
     * The seven views below are kept only so that unbind can remove the listeners it added.
     */
    private View ivHeadParticularsView;
    private View btnAddParticularsView;
    private View btnAttentionParticularsView;
    private View btnPersonalParticularsView;
    private View ivBackParticularsView;
    private View ivExtendParticularsView;
    private View btnGiftView;

    @UiThread
    public ParticularsActivity_ViewBinding(ParticularsActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParticularsActivity_ViewBinding(final ParticularsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an IllegalStateException that names the field when the
        // id is missing or the view has another type. The quoted text exists only for that
        // message.
        target.tabParticulars = Utils.findRequiredViewAsType(source, R.id.tab_particulars, "field 'tabParticulars'", SlidingTabLayout.class);
        target.vpParticulars = Utils.findRequiredViewAsType(source, R.id.vp_particulars, "field 'vpParticulars'", NoScrollViewPager.class);
        target.tvNameParticulars = Utils.findRequiredViewAsType(source, R.id.tv_name_particulars, "field 'tvNameParticulars'", TextView.class);
        target.tvMessageParticulars = Utils.findRequiredViewAsType(source, R.id.tv_message_particulars, "field 'tvMessageParticulars'", TextView.class);
        target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.fl_particulars, "field 'flowTagLayout'", FlowTagLayout.class);
        target.tvZanParticulars = Utils.findRequiredViewAsType(source, R.id.tv_zan_particulars, "field 'tvZanParticulars'", TextView.class);
        target.tvAttentionParticulars = Utils.findRequiredViewAsType(source, R.id.tv_attention_particulars, "field 'tvAttentionParticulars'", TextView.class);
        target.tvFansParticulars = Utils.findRequiredViewAsType(source, R.id.tv_fans_particulars, "field 'tvFansParticulars'", TextView.class);
        target.tvQian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tvQian'", TextView.class);
        // The head image is both a bound field and a click source. It is looked up once and then
        // cast, so field and listener share one view.
        view = Utils.findRequiredView(source, R.id.iv_head_particulars, "field 'ivHeadParticulars' and method 'onViewClicked'");
        target.ivHeadParticulars = Utils.castView(view, R.id.iv_head_particulars, "field 'ivHeadParticulars'", CircleImageView.class);
        ivHeadParticularsView = view;
        // The debouncing listener drops a click that follows another too closely. The clicked view
        // is passed on, and it is the only thing onViewClicked receives to tell its seven sources
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_particulars, "field 'btnAddParticulars' and method 'onViewClicked'");
        target.btnAddParticulars = Utils.castView(view, R.id.btn_add_particulars, "field 'btnAddParticulars'", Button.class);
        btnAddParticularsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_attention_particulars, "field 'btnAttentionParticulars' and method 'onViewClicked'");
        target.btnAttentionParticulars = Utils.castView(view, R.id.btn_attention_particulars, "field 'btnAttentionParticulars'", Button.class);
        btnAttentionParticularsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_personal_particulars, "field 'btnPersonalParticulars' and method 'onViewClicked'");
        target.btnPersonalParticulars = Utils.castView(view, R.id.btn_personal_particulars, "field 'btnPersonalParticulars'", Button.class);
        btnPersonalParticularsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_particulars, "field 'ivBackParticulars' and method 'onViewClicked'");
        target.ivBackParticulars = Utils.castView(view, R.id.iv_back_particulars, "field 'ivBackParticulars'", ImageView.class);
        ivBackParticularsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_extend_particulars, "field 'ivExtendParticulars' and method 'onViewClicked'");
        target.ivExtendParticulars = Utils.castView(view, R.id.iv_extend_particulars, "field 'ivExtendParticulars'", ImageView.class);
        ivExtendParticularsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llytBg is bound as an ImageView whatever its name suggests, and the cast fails if the
        // layout holds another type.
        target.llytBg = Utils.findRequiredViewAsType(source, R.id.llyt_bg, "field 'llytBg'", ImageView.class);
        // The view id btn_personal_gift feeds the field btnGift. The names differ, and the id is
        // what counts.
        view = Utils.findRequiredView(source, R.id.btn_personal_gift, "field 'btnGift' and method 'onViewClicked'");
        target.btnGift = Utils.castView(view, R.id.btn_personal_gift, "field 'btnGift'", Button.class);
        btnGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast, so any view type is accepted here.
        target.viewHight = Utils.findRequiredView(source, R.id.view_hight, "field 'viewHight'");
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num_particulars, "field 'tvNum'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParticularsActivity target = this.target;
        // A second unbind, or one after clearing, ends here with an exception instead of touching
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The target fields are nulled first so the activity holds no view references after
        // unbind.
        target.tabParticulars = null;
        target.vpParticulars = null;
        target.tvNameParticulars = null;
        target.tvMessageParticulars = null;
        target.flowTagLayout = null;
        target.tvZanParticulars = null;
        target.tvAttentionParticulars = null;
        target.tvFansParticulars = null;
        target.tvQian = null;
        target.ivHeadParticulars = null;
        target.btnAddParticulars = null;
        target.btnAttentionParticulars = null;
        target.btnPersonalParticulars = null;
        target.ivBackParticulars = null;
        target.ivExtendParticulars = null;
        target.llytBg = null;
        target.btnGift = null;
        target.viewHight = null;
        target.ivSex = null;
        target.tvNum = null;
        target.ivVip = null;

        // Each listener is detached from the view it was set on, and then the kept reference is
        // dropped.
        ivHeadParticularsView.setOnClickListener(null);
        ivHeadParticularsView = null;
        btnAddParticularsView.setOnClickListener(null);
        btnAddParticularsView = null;
        btnAttentionParticularsView.setOnClickListener(null);
        btnAttentionParticularsView = null;
        btnPersonalParticularsView.setOnClickListener(null);
        btnPersonalParticularsView = null;
        ivBackParticularsView.setOnClickListener(null);
        ivBackParticularsView = null;
        ivExtendParticularsView.setOnClickListener(null);
        ivExtendParticularsView = null;
        btnGiftView.setOnClickListener(null);
        btnGiftView = null;
    }
}
