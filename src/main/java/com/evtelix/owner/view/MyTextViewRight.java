package com.evtelix.owner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView used as a picker label in a filter bar. */
public class MyTextViewRight extends TextView {
    public MyTextViewRight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
