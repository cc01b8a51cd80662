/* Stand-in for the BasePopup 2.x library (razerdp.basepopup; only the 3.x API is served): a popup built on android.widget.PopupWindow. */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Popup with the 2.x contract: the constructor inflates {@link #onCreateContentView()}, so
 * subclasses can look views up right after {@code super(context)}. It shows as a full-screen
 * {@link PopupWindow} on the activity's decor view, with a dimmed mask that dismisses on tap and the
 * content placed by the popup gravity (centre by default) or under an anchor view.
 */
public abstract class BasePopupWindow {

    private static final int MASK_COLOR = 0x8f000000;

    private final Activity context;
    private final FrameLayout maskView;
    private final View contentView;
    private final PopupWindow popupWindow;
    private int popupGravity = Gravity.CENTER;
    private OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this.context = findActivity(context);
        maskView = new FrameLayout(this.context);
        maskView.setBackgroundColor(MASK_COLOR);
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView = onCreateContentView();
        // Taps on the content itself must not reach the mask.
        contentView.setClickable(true);
        maskView.addView(contentView);
        popupWindow = new PopupWindow(maskView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
                onDestroy();
            }
        });
    }

    public abstract View onCreateContentView();

    /**
     * Inflates the layout with the popup's container as parent, so its root layout params apply.
     */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, maskView, false);
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public View getContentView() {
        return contentView;
    }

    public Activity getContext() {
        return context;
    }

    protected void setViewClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        popupGravity = gravity;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void showPopupWindow() {
        showPopupWindow(popupGravity);
    }

    public void showPopupWindow(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        params.gravity = gravity;
        show(params);
    }

    /**
     * Places the content just below the anchor, aligned with its left edge.
     */
    public void showPopupWindow(View anchor) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        // This stub ignores the gravity set with setPopupGravity when an anchor is given and
        // always puts the content below the anchor's left edge. The BasePopup 2.x library instead
        // uses that gravity to place the content relative to the anchor.
        params.gravity = Gravity.TOP | Gravity.START;
        params.leftMargin = location[0];
        params.topMargin = location[1] + anchor.getHeight();
        show(params);
    }

    private void show(FrameLayout.LayoutParams params) {
        contentView.setLayoutParams(params);
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Called each time the popup has been dismissed.
     */
    public void onDestroy() {
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * Dismiss callback; subclasses implement {@code onDismiss()}.
     */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }
}
