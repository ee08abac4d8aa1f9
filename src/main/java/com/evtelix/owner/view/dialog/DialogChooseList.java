/*
 * Shows a titled list of plain strings in a dialog and passes the tapped string to a
 * caller-supplied callback. The caller builds it with a Context, sets an OnItemSelect through
 * setOnItemSelect, then calls showDialogSchool with a String array and a title. The click handler
 * calls the callback directly, so it has to be set before a row is tapped. Short lists get a
 * fixed, smaller list height. Tapping a row or the cancel image closes the dialog, and only a row
 * tap reports a choice.
 */
package com.evtelix.owner.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.adapter.DialogListChooseAdapter;
import com.evtelix.owner.util.SM;

public class DialogChooseList {
    public interface OnItemSelect{
         void onchoose(String data);
    }
    Context mContext;
    OnItemSelect onItemSelect;


    public OnItemSelect getOnItemSelect() {
        return onItemSelect;
    }

    public void setOnItemSelect(OnItemSelect onItemSelect) {
        this.onItemSelect = onItemSelect;
    }

    public DialogChooseList(Context content){
        mContext=content;
    }

    /**
     * A new Dialog is created per call. The array given here feeds both the adapter and the click
     * lookup, so positions and indexes match.
     */
    public void showDialogSchool(final String[]  datas, String title){
         try
        {
            final  Dialog dialog=new Dialog(mContext, R.style.msg_dialog);
            dialog.setContentView(R.layout.dialog_list_choose);
            dialog.show();
            final  ListView listView= (ListView) dialog.findViewById(R.id.listview);
            // With fewer than three entries, for example two, the list height is set to
            // SM.dip2px(mContext, 92.0F). Three or more entries keep the height from the layout.
            // The cast requires the ListView's parent to be a LinearLayout; otherwise the
            // ClassCastException lands in the catch below.
            if(datas.length<3){
                LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) listView.getLayoutParams();
                layoutParams.height= SM.dip2px(mContext,92.0F);
                listView.setLayoutParams(layoutParams);
            }
            TextView tv_pop_title= (TextView) dialog.findViewById(R.id.tv_pop_title);
            ImageView img_cancel= (ImageView) dialog.findViewById(R.id.img_cancel);
            tv_pop_title.setText(title);
            DialogListChooseAdapter adapter=new DialogListChooseAdapter(mContext,datas);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // A row position maps straight to an array index: tapping row 0 passes
                    // datas[0].
                    onItemSelect.onchoose(datas[position]);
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
