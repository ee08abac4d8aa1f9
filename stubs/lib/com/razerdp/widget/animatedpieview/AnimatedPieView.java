package com.razerdp.widget.animatedpieview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.razerdp.widget.animatedpieview.data.IPieInfo;

/** Stand-in for AnimatedPieView: draws the configured slices as a plain pie, without animation. */
public class AnimatedPieView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AnimatedPieViewConfig config = new AnimatedPieViewConfig();

    public AnimatedPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyConfig(AnimatedPieViewConfig config) {
        this.config = config;
    }

    public void start() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double total = 0;
        for (IPieInfo info : config.data) {
            total += info.getValue();
        }
        if (total <= 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF(0, 0, size, size);
        float angle = config.startAngle;
        // Sets a text size but draws no slice labels even with drawText on, where the library
        // labels slices with their descriptions.
        paint.setTextSize(config.textSize * getResources().getDisplayMetrics().scaledDensity);
        for (IPieInfo info : config.data) {
            float sweep = (float) (info.getValue() / total * 360);
            paint.setColor(info.getColor());
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
    }
}
