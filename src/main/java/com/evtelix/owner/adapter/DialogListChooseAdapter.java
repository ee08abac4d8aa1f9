/*
 * A BaseAdapter over a String array. The count is the array length, the id is the position, and
 * each row shows the string itself in a reused or newly inflated item_dialog_choose view.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtelix.owner.R;

/** The choices of a list dialog, one text row each. */
public class DialogListChooseAdapter extends BaseAdapter {
    private final Context context;
    private final String[] items;

    public DialogListChooseAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the chosen string itself, so a click handler can read the picked text
        // directly.
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when no recycled view is offered; it is not attached to
            // parent here.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_choose, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txt_name)).setText(items[position]);
        return convertView;
    }
}
