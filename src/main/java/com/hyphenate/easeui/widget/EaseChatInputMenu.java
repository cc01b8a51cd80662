package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;

/**
 * Input area of the chat screen: a text field with a send button, and a "+" button that opens the
 * row of extend menu items (camera, pictures, gift ...). Its children are declared in
 * ease_fragment_chat.xml (et_sendmessage, btn_send, btn_more, extend_menu).
 */
public class EaseChatInputMenu extends LinearLayout {

    private ChatInputMenuListener chatInputMenuListener;

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // The children exist only after inflation, so the listeners are wired here and not in the
        // constructor.
        super.onFinishInflate();
        final EditText editText = findViewById(R.id.et_sendmessage);
        final View extendMenu = findViewById(R.id.extend_menu);
        findViewById(R.id.btn_more).setOnClickListener(v ->
                extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE));
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String content = editText.getText().toString();
            // Empty text is ignored. Text made only of spaces is still sent.
            if (content.length() > 0 && chatInputMenuListener != null) {
                chatInputMenuListener.onSendMessage(content);
                // The field is cleared only when a listener took the text; with no listener it
                // stays as typed.
                editText.setText("");
            }
        });
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.chatInputMenuListener = listener;
    }

    /**
     * Adds an item (icon over name) to the extend menu; a click on it is passed to the listener
     * with the item id.
     */
    public void registerExtendMenuItem(String name, int drawableRes, final int itemId, final ExtendMenuItemClickListener listener) {
        // Items are appended in registration order. listener must not be null, since the click
        // calls it unchecked.
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        // Sizes are in dp. At density 2.0 the padding is 16 px and the icon below is 96 px square.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(drawableRes);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        item.addView(icon, new LayoutParams(size, size));
        TextView label = new TextView(getContext());
        label.setText(name);
        item.addView(label);
        item.setOnClickListener(v -> listener.onClick(itemId, v));
        ((LinearLayout) findViewById(R.id.extend_menu)).addView(item);
    }

    /**
     * Told the text to send.
     */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    /**
     * Told which extend menu item was clicked.
     */
    public interface ExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }
}
