package com.evtelix.owner.view;

import android.content.Context;
import android.util.AttributeSet;

/** A small round image, for list rows. */
public class SmallRoundImageView extends RoundImageView {
    public SmallRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
