/*
 * Wraps every click listener so that a tap goes through only while is_click is true and no
 * countdown is running. After the listener runs, a CountDownTimer of lenght ms ticks once a
 * second; when it ends, it clears counting and restores textBefore. Detaching the view cancels the
 * timer and restores the label, so a button that comes back is clickable again.
 */
package com.evtelix.owner.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The "get code" button: a tap while it is clickable (setIs_click) runs the click listener and
 * then counts down, showing textAfter + seconds left + ")" and refusing taps until the time is up.
 */
public class TimeButton extends Button {
    private long lenght = 60 * 1000;
    private String textBefore = "获取验证码";
    private String textAfter = "重新获取(";
    private boolean is_click;
    private boolean counting;
    private CountDownTimer timer;

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton setTextBefore(String textBefore) {
        this.textBefore = textBefore;
        setText(textBefore);
        return this;
    }

    public TimeButton setTextAfter(String textAfter) {
        this.textAfter = textAfter;
        return this;
    }

    public void setLenght(long lenght) {
        this.lenght = lenght;
    }

    public void setIs_click(boolean is_click) {
        this.is_click = is_click;
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(v -> {
            // is_click starts false, so setIs_click(true) must be called before any tap does
            // anything.
            if (!is_click || counting) {
                return;
            }
            listener.onClick(v);
            startCountDown();
        });
    }

    private void startCountDown() {
        counting = true;
        timer = new CountDownTimer(lenght, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 45300 ms left gives 45, which is shown as textAfter followed by "45s)".
                setText(textAfter + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                counting = false;
                setText(textBefore);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A cancelled timer never reaches onFinish, so counting and the text are reset here
        // instead.
        if (timer != null) {
            timer.cancel();
        }
        if (counting) {
            counting = false;
            setText(textBefore);
        }
        super.onDetachedFromWindow();
    }
}
