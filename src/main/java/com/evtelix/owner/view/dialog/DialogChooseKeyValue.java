/*
 * Shows a titled list of KeyValueData entries in a dialog and passes the tapped entry to a
 * caller-supplied callback. The caller builds it with a Context, registers an OnItemSelect through
 * setOnItemSelect, then calls showDialogSchool with the entries and a title. The row click handler
 * calls the callback directly, so the callback has to be set before a row is tapped. Tapping a row
 * or the cancel image closes the dialog, and only a row tap reports a choice.
 */
package com.evtelix.owner.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.adapter.DialogChooseKeyValueAdapter;
import com.evtelix.owner.data.KeyValueData;

import java.util.List;

public class DialogChooseKeyValue {

    public interface OnItemSelect{
         void onchoose(KeyValueData data);
    }
    Context mContext;
    OnItemSelect onItemSelect;

    public OnItemSelect getOnItemSelect() {
        return onItemSelect;
    }

    public void setOnItemSelect(OnItemSelect onItemSelect) {
        this.onItemSelect = onItemSelect;
    }

    public DialogChooseKeyValue(Context content){
        mContext=content;
    }

    /**
     * Builds a new Dialog on every call, so two calls show two stacked dialogs. The same datas
     * list backs both the adapter and the click lookup, so a row's position indexes straight into
     * it: tapping row 2 passes datas.get(2).
     */
    public void showDialogSchool(final List<KeyValueData>  datas, String title){
        try
        {
            final  Dialog dialog=new Dialog(mContext, R.style.msg_dialog);
            dialog.setContentView(R.layout.dialog_list_choose);
            dialog.show();
            final  ListView listView= (ListView) dialog.findViewById(R.id.listview);
            TextView tv_pop_title= (TextView) dialog.findViewById(R.id.tv_pop_title);
            ImageView img_cancel= (ImageView) dialog.findViewById(R.id.img_cancel);
            tv_pop_title.setText(title);

            DialogChooseKeyValueAdapter adapter=new DialogChooseKeyValueAdapter(mContext,datas);

            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // The callback runs before dismiss, so it sees the dialog still open.
                    onItemSelect.onchoose(datas.get(position));
                    dialog.dismiss();
                }
            });

            img_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }


    }
}
