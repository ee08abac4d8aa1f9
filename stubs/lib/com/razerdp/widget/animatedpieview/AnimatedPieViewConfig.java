package com.razerdp.widget.animatedpieview;

import com.razerdp.widget.animatedpieview.data.IPieInfo;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AnimatedPieView's settings: the slices and how they are drawn. */
public class AnimatedPieViewConfig {
    final List<IPieInfo> data = new ArrayList<>();
    boolean drawText;
    int startAngle;
    int textSize = 12;

    public AnimatedPieViewConfig addData(IPieInfo info) {
        data.add(info);
        return this;
    }

    public AnimatedPieViewConfig drawText(boolean drawText) {
        this.drawText = drawText;
        return this;
    }

    public AnimatedPieViewConfig startAngle(int startAngle) {
        this.startAngle = startAngle;
        return this;
    }

    public AnimatedPieViewConfig textSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    /**
     * Ignores the duration, which the library uses to time its drawing animation.
     */
    public void duration(int duration) {
    }
}
