package com.ixvera.chebake.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that asks for an SMS code: startTimer disables it and counts 60 seconds down on its
 * text, then restores its text and enables it again.
 */
public class VerifyCodeButton extends AppCompatButton {

    public VerifyCodeButton(Context context) {
        super(context);
    }

    public VerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimer() {
        // The text is saved before the countdown overwrites it, and is put back when the countdown
        // ends.
        final CharSequence text = getText();
        setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so the first tick reads 60s rather than 59s (59990 ms gives 60), and
                // the last tick reads 1s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(text);
                setEnabled(true);
            }
        }.start();
    }
}
