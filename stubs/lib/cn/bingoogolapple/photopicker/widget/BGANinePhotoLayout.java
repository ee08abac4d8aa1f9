package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for BGA's photo grid: one tappable row per photo, naming it. */
public class BGANinePhotoLayout extends LinearLayout {

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout layout, View view, int position, String model, List<String> models);
    }

    private ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;
    private int currentPosition;

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<String>() : photos;
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            // The library draws photo thumbnails in a grid; this stub adds one text row per photo
            // showing its path string.
            TextView item = new TextView(getContext());
            item.setText(data.get(i));
            item.setOnClickListener(v -> {
                currentPosition = position;
                if (delegate != null) {
                    delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
                }
            });
            addView(item);
        }
    }

    public ArrayList<String> getData() {
        return data;
    }

    public int getItemCount() {
        return data.size();
    }

    public int getCurrentClickItemPosition() {
        return currentPosition;
    }

    public String getCurrentClickItem() {
        return data.get(currentPosition);
    }
}
