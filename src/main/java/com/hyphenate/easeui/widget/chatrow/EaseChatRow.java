/*
 * Base view for one chat message. The constructor stores the message, position and adapter, lets
 * the subclass inflate, looks up the shared child views, any of which may be missing and stay
 * null, then lets the subclass find its own. The adapter then calls setUpView, which shows or
 * hides the time by comparing with the previous message, fills name and avatar from the profile
 * provider, wires touch and click handlers to the helper, and finally runs onSetUpView and
 * onViewUpdate in that order.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.DateUtils;

import java.util.Date;

/**
 * One message of the chat list. The constructor inflates the subclass's layout and finds the
 * common views (timestamp, iv_userhead, tv_userid, bubble, progress_bar, msg_status, tv_ack,
 * tv_delivered, each optional); setUpView then shows the time, sender and status, wires the clicks
 * and calls the subclass's onSetUpView and onViewUpdate.
 */
public abstract class EaseChatRow extends LinearLayout {

    /** A time is shown above a message sent more than this long after the one before. */
    private static final long TIMESTAMP_GAP_MILLIS = 60 * 1000;

    protected Context context;
    protected Activity activity;
    protected LayoutInflater inflater;
    protected EMMessage message;
    protected int position;
    /**
     * Kept so setUpView can read the previous message through getItem.
     */
    protected BaseAdapter adapter;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected TextView usernickView;
    protected View bubbleLayout;
    protected ProgressBar progressBar;
    protected View statusView;
    protected TextView ackedView;
    protected TextView deliveredView;

    /**
     * Raw screen y of the last ACTION_DOWN on the bubble, held until a long click reports it.
     */
    private int touchY;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        setOrientation(VERTICAL);
        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        // Must run before the lookups below, which search only the views it adds. Subclass field
        // initializers have not run yet at this point, since this is still the super constructor.
        onInflateView();
        timeStampView = findViewById(R.id.timestamp);
        userAvatarView = findViewById(R.id.iv_userhead);
        usernickView = findViewById(R.id.tv_userid);
        bubbleLayout = findViewById(R.id.bubble);
        progressBar = findViewById(R.id.progress_bar);
        statusView = findViewById(R.id.msg_status);
        ackedView = findViewById(R.id.tv_ack);
        deliveredView = findViewById(R.id.tv_delivered);
        onFindViewById();
    }

    /**
     * Fills the row; clicks on the bubble and the avatar go to the helper (may be null).
     */
    public void setUpView(final EaseChatFragment.EaseChatFragmentHelper helper) {
        if (timeStampView != null) {
            // Example: at 10:00:00 and then 10:00:45 the gap is 45000 ms, not over 60000, so the
            // second row hides its time. A message at 10:01:30 is 45000 ms after 10:00:45, so it
            // hides its time too. A gap of exactly 60000 also hides it. The first row always shows
            // its time.
            EMMessage previous = position == 0 ? null : (EMMessage) adapter.getItem(position - 1);
            if (previous == null || message.getMsgTime() - previous.getMsgTime() > TIMESTAMP_GAP_MILLIS) {
                timeStampView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
                timeStampView.setVisibility(VISIBLE);
            } else {
                timeStampView.setVisibility(GONE);
            }
        }
        // Never null: getUserInfo falls back to a profile holding only the sender id.
        EaseUser user = EaseUserUtils.getUserInfo(message.getFrom());
        if (usernickView != null) {
            // Only a null nickname falls back to the id; an empty nickname shows as empty.
            usernickView.setText(user.getNickname() != null ? user.getNickname() : user.getUsername());
        }
        if (userAvatarView != null) {
            // Glide ties the load to the activity's lifecycle.
            Glide.with(activity).load(user.getAvatar()).apply(RequestOptions.placeholderOf(R.drawable.ease_default_avatar)).into(userAvatarView);
            // With no helper no listeners are set; rows are never reused, so none need clearing.
            if (helper != null) {
                userAvatarView.setOnClickListener(v -> helper.onAvatarClick(message));
                userAvatarView.setOnLongClickListener(v -> {
                    helper.onAvatarLongClick(message.getFrom());
                    return true;
                });
            }
        }
        // When the layout has no bubble view, the whole row takes the clicks.
        final View bubble = bubbleLayout != null ? bubbleLayout : this;
        if (helper != null) {
            bubble.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchY = (int) event.getRawY();
                }
                // Returning false leaves the event to the click and long-click listeners, which
                // would not fire if it were consumed here.
                return false;
            });
            // The helper's handled flag is not used.
            bubble.setOnClickListener(v -> helper.onMessageBubbleClick(message));
            bubble.setOnLongClickListener(v -> {
                // The same bubble is passed as both the received and the sent anchor, whatever the
                // message's direction.
                helper.onMessageBubbleLongClick(v, message, position, bubble, bubble, touchY);
                return true;
            });
        }
        onSetUpView();
        onViewUpdate(message);
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    /**
     * Shows the sending state: progress while it is sent, the status mark when it failed.
     */
    protected void onViewUpdate(EMMessage msg) {
        // CREATE and INPROGRESS count as sending. SUCCESS hides both views, and FAIL shows only
        // the status mark.
        boolean sending = msg.status() == EMMessage.Status.CREATE || msg.status() == EMMessage.Status.INPROGRESS;
        if (progressBar != null) {
            progressBar.setVisibility(sending ? VISIBLE : GONE);
        }
        if (statusView != null) {
            statusView.setVisibility(msg.status() == EMMessage.Status.FAIL ? VISIBLE : GONE);
        }
    }
}
