package com.yuyh.easyadapter.abslistview;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Stand-in for EasyAdapter's row holder: finds and caches the row's views by id. */
public class EasyLVHolder {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public EasyLVHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = convertView.findViewById(id);
            views.put(id, v);
        }
        return (V) v;
    }

    public EasyLVHolder setText(int id, String text) {
        this.<TextView>getView(id).setText(text);
        return this;
    }

    public EasyLVHolder setImageResource(int id, int resId) {
        this.<ImageView>getView(id).setImageResource(resId);
        return this;
    }

    public EasyLVHolder setImageDrawableRes(int id, int resId) {
        return setImageResource(id, resId);
    }
}
