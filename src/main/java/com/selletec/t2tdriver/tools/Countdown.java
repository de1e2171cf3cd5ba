/*
 * Disables a button and runs a one-second CountDownTimer that shows the seconds left, then puts
 * back the button's text and enables it again.
 */
package com.selletec.t2tdriver.tools;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Disables a "get code" button for the given seconds, showing the seconds left on it.
 */
public class Countdown {
    private final int seconds;
    private final Button button;
    public Countdown(int seconds, Button button, Context context) {
        this.seconds = seconds;
        this.button = button;
    }

    public void setCountDown() {
        // The label is saved before the countdown overwrites it, so onFinish can restore it.
        final CharSequence text = button.getText();
        button.setEnabled(false);
        // Multiplying as a long keeps a large second count from overflowing an int.
        new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, so 59999 ms left shows "59s".
                button.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setText(text);
                button.setEnabled(true);
            }
        }.start();
    }
}
