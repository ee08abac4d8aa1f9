/*
 * A plain BaseAdapter over a list of KeyValueData. The count and items come straight from the
 * list, and the item id is simply the position. Each row inflates item_dialog_choose only when no
 * recycled view is offered, and it shows only the value.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.data.KeyValueData;

import java.util.List;

/** The choices of a key/value dialog, each row showing the value. */
public class DialogChooseKeyValueAdapter extends BaseAdapter {
    private final Context context;
    private final List<KeyValueData> items;

    public DialogChooseKeyValueAdapter(Context context, List<KeyValueData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole KeyValueData, so a caller can read getKey for the row the user picked.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so row 2 has id 2 whatever its key is.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only relabelled. A new row is inflated against parent for
        // its layout params but not attached to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_choose, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txt_name)).setText(items.get(position).getValue());
        return convertView;
    }
}
