/*
 * Binds the views of a ServiceFragment layout to the fragment's fields and routes clicks on ten of
 * them to the fragment's single onViewClicked method, then undoes all of it in unbind. The
 * constructor looks up each view by resource id in the source view and casts it into the matching
 * fragment field. For each clickable view it also keeps its own reference so the listener can be
 * removed later. The binding holds the target from construction until unbind, which must run once;
 * a second call throws.
 */
package com.ixvera.chebake.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;

/**
 * Holds the fragment and the clickable views from construction until unbind clears them; a null
 * target marks this binding as already cleared.
 */
public class ServiceFragment_ViewBinding implements Unbinder {
    private ServiceFragment target;
    /**
     * Each field ending in View keeps the plain view whose listener was set, apart from the typed
     * fragment field, so unbind can detach the listener after the fragment fields are nulled.
     */
    private View btnInformationSponsorChatView;
    private View llytInformationMyFriendView;
    private View llytInformationMyAttentionView;
    private View llytInformationMyFansView;
    private View llytInformationPrivateLetterView;
    private View llytInformationCarClubView;
    private View llytInformationCommentView;
    private View llytInformationPraiseView;
    private View llytMessageView;
    private View llytCheckMessageView;

    /**
     * The source must contain every id used below. A missing view, or one of the wrong class,
     * throws during construction, so the fragment is never left with a null field for these ids.
     * The order of lookups only decides which failure is reported first.
     */
    public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the lookup fails. It
        // names both the field and the click method that depend on this id.
        view = Utils.findRequiredView(source, R.id.btn_information_sponsorChat, "field 'btnInformationSponsorChat' and method 'onViewClicked'");
        target.btnInformationSponsorChat = Utils.castView(view, R.id.btn_information_sponsorChat, "field 'btnInformationSponsorChat'", Button.class);
        btnInformationSponsorChatView = view;
        // Every clickable view shares one handler, and onViewClicked receives the clicked view
        // itself so it can tell them apart. The debouncing listener ignores further clicks until
        // its reset runs on the main thread, so two rapid taps produce one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_information_myFriend, "field 'llytInformationMyFriend' and method 'onViewClicked'");
        target.llytInformationMyFriend = Utils.castView(view, R.id.llyt_information_myFriend, "field 'llytInformationMyFriend'", LinearLayout.class);
        llytInformationMyFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_information_myAttention, "field 'llytInformationMyAttention' and method 'onViewClicked'");
        target.llytInformationMyAttention = Utils.castView(view, R.id.llyt_information_myAttention, "field 'llytInformationMyAttention'", LinearLayout.class);
        llytInformationMyAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_information_myFans, "field 'llytInformationMyFans' and method 'onViewClicked'");
        target.llytInformationMyFans = Utils.castView(view, R.id.llyt_information_myFans, "field 'llytInformationMyFans'", LinearLayout.class);
        llytInformationMyFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_information_privateLetter, "field 'llytInformationPrivateLetter' and method 'onViewClicked'");
        target.llytInformationPrivateLetter = Utils.castView(view, R.id.llyt_information_privateLetter, "field 'llytInformationPrivateLetter'", RelativeLayout.class);
        llytInformationPrivateLetterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_information_carClub, "field 'llytInformationCarClub' and method 'onViewClicked'");
        target.llytInformationCarClub = Utils.castView(view, R.id.llyt_information_carClub, "field 'llytInformationCarClub'", RelativeLayout.class);
        llytInformationCarClubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_information_comment, "field 'llytInformationComment' and method 'onViewClicked'");
        target.llytInformationComment = Utils.castView(view, R.id.llyt_information_comment, "field 'llytInformationComment'", RelativeLayout.class);
        llytInformationCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_information_praise, "field 'llytInformationPraise' and method 'onViewClicked'");
        target.llytInformationPraise = Utils.castView(view, R.id.llyt_information_praise, "field 'llytInformationPraise'", RelativeLayout.class);
        llytInformationPraiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one call and leave no reference
        // in this class, so unbind only nulls their fragment fields.
        target.tvCountMyFriend = Utils.findRequiredViewAsType(source, R.id.tv_count_myFriend, "field 'tvCountMyFriend'", TextView.class);
        target.tvCountMyAttention = Utils.findRequiredViewAsType(source, R.id.tv_count_myAttention, "field 'tvCountMyAttention'", TextView.class);
        target.tvCountMyFans = Utils.findRequiredViewAsType(source, R.id.tv_count_myFans, "field 'tvCountMyFans'", TextView.class);
        target.flMessage = Utils.findRequiredViewAsType(source, R.id.fl_message, "field 'flMessage'", FrameLayout.class);
        // The lookup and the cast are separate steps here because the plain view is also needed
        // for the listener and for llytMessageView.
        view = Utils.findRequiredView(source, R.id.llyt_message, "field 'llytMessage' and method 'onViewClicked'");
        target.llytMessage = Utils.castView(view, R.id.llyt_message, "field 'llytMessage'", RelativeLayout.class);
        llytMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvPrivateMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_private_message_num, "field 'tvPrivateMessageNum'", TextView.class);
        target.tvChatMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_chat_message_num, "field 'tvChatMessageNum'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
        target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_check_count, "field 'tvCheckCount'", TextView.class);
        // This row only gets a click handler and has no fragment field. Only llytCheckMessageView
        // keeps it, so unbind can still detach its listener.
        view = Utils.findRequiredView(source, R.id.llyt_check_message, "method 'onViewClicked'");
        llytCheckMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field so the rest of the method can still
        // reach the fragment. Because this.target is nulled first, a repeated call fails at the
        // check instead of dereferencing view fields that are already null.
        ServiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's view fields so the fragment no longer holds the layout's views
        // after unbinding. Any later code in the fragment that touches them will see null.
        target.btnInformationSponsorChat = null;
        target.llytInformationMyFriend = null;
        target.llytInformationMyAttention = null;
        target.llytInformationMyFans = null;
        target.llytInformationPrivateLetter = null;
        target.llytInformationCarClub = null;
        target.llytInformationComment = null;
        target.llytInformationPraise = null;
        target.tvCountMyFriend = null;
        target.tvCountMyAttention = null;
        target.tvCountMyFans = null;
        target.flMessage = null;
        target.llytMessage = null;
        target.tvCount = null;
        target.tvPrivateMessageNum = null;
        target.tvChatMessageNum = null;
        target.tvCommentNum = null;
        target.tvZanNum = null;
        target.tvCheckCount = null;

        // Detaches each listener before dropping the reference, because each anonymous listener
        // captures target and would otherwise keep the fragment reachable from its view. All ten
        // fields were set in the constructor, so none is null on the first unbind.
        btnInformationSponsorChatView.setOnClickListener(null);
        btnInformationSponsorChatView = null;
        llytInformationMyFriendView.setOnClickListener(null);
        llytInformationMyFriendView = null;
        llytInformationMyAttentionView.setOnClickListener(null);
        llytInformationMyAttentionView = null;
        llytInformationMyFansView.setOnClickListener(null);
        llytInformationMyFansView = null;
        llytInformationPrivateLetterView.setOnClickListener(null);
        llytInformationPrivateLetterView = null;
        llytInformationCarClubView.setOnClickListener(null);
        llytInformationCarClubView = null;
        llytInformationCommentView.setOnClickListener(null);
        llytInformationCommentView = null;
        llytInformationPraiseView.setOnClickListener(null);
        llytInformationPraiseView = null;
        llytMessageView.setOnClickListener(null);
        llytMessageView = null;
        llytCheckMessageView.setOnClickListener(null);
        llytCheckMessageView = null;
    }
}
