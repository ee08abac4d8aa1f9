package com.zrq.spanbuilder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** Stand-in for SpanBuilder: appends text pieces, colouring the last one. */
public class Spans {
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private int lastStart;

    public static Spans builder() {
        return new Spans();
    }

    public Spans text(String piece) {
        lastStart = text.length();
        text.append(piece);
        return this;
    }

    public Spans color(int color) {
        text.setSpan(new ForegroundColorSpan(color), lastStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return text;
    }
}
