/*
 * Shows one banner at a time in a single full-size ImageView and moves to the next one every
 * PERIOD ms while the view is attached. setImageResources replaces the list, shows the first
 * banner and starts the turn; the turn reposts itself, attaching restarts it and detaching stops
 * it. current is shared by show, the turn and the click handler, so a tap reports the banner that
 * is on screen.
 */
package com.evtelix.owner.view.imagecycleview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * A banner that shows its pictures one after another, turning every few seconds; a tap reports
 * the banner shown. The listener loads each picture into its ImageView.
 */
public class ImageCycleView extends FrameLayout {

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(ADInfo info, int postion, android.view.View imageView);
    }

    private static final long PERIOD = 4000;
    private final ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ArrayList<ADInfo> infos = new ArrayList<>();
    private ImageCycleViewListener listener;
    private int current;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // The index wraps around: with 3 banners, current 2 becomes (2 + 1) % 3 = 0.
            show((current + 1) % infos.size());
            // The runnable reposts itself, so a single post keeps it running until removeCallbacks
            // stops it.
            handler.postDelayed(this, PERIOD);
        }
    };

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A tap reports the banner at current together with its index, and is ignored while there
        // are no banners.
        imageView.setOnClickListener(v -> {
            if (listener != null && !infos.isEmpty()) {
                listener.onImageClick(infos.get(current), current, v);
            }
        });
    }

    public void setImageResources(ArrayList<ADInfo> infos, ImageCycleViewListener listener) {
        this.infos = infos == null ? new ArrayList<ADInfo>() : infos;
        this.listener = listener;
        // Removing any pending turn first keeps a second call from running two loops at once.
        handler.removeCallbacks(turn);
        if (!this.infos.isEmpty()) {
            show(0);
            // A single banner is shown but never turned.
            if (this.infos.size() > 1) {
                handler.postDelayed(turn, PERIOD);
            }
        }
    }

    private void show(int position) {
        current = position;
        listener.displayImage(infos.get(position).getPath(), imageView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting keeps a reattach from doubling a loop already started by
        // setImageResources.
        handler.removeCallbacks(turn);
        if (infos.size() > 1) {
            handler.postDelayed(turn, PERIOD);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the turn here keeps the handler from calling the listener for a view that is no
        // longer in a window.
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
