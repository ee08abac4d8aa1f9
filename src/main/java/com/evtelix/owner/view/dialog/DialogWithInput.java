/*
 * Shows a dialog with a text field and passes its trimmed content to a listener on OK, or reports
 * cancel. The caller sets an OnPopClickListenner first, then calls dialogWithSureInfo with a
 * title. OK refuses blank input by showing a toast and keeping the dialog open, so onConfig always
 * receives non-blank text.
 */
package com.evtelix.owner.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.uikit.ScreenUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;

public class DialogWithInput {
    OnPopClickListenner onPopClickListenner;



    public interface OnPopClickListenner{
        void onConfig(String info);
        void onCancle();
    }

    public void setOnPopClickListenner(OnPopClickListenner onPopClickListenner) {
        this.onPopClickListenner = onPopClickListenner;
    }

    /**
     * Each call creates a new dialog on pop_delete_sure_info. The title is widened to eight tenths
     * of ScreenUtil.screenWidth, which requires LinearLayout params on the title.
     */
    public void dialogWithSureInfo(final Context context, String title){
        final Dialog dialog = new Dialog(context, R.style.msg_dialog);
        dialog.setContentView(R.layout.pop_delete_sure_info);
        TextView txt_title= (TextView) dialog.findViewById(R.id.txt_title);
        final EditText  txt_info= (EditText) dialog.findViewById(R.id.txt_info);
        txt_title.setText(title);
        final TextView txy_ok= (TextView) dialog.findViewById(R.id.txy_ok);
        TextView txy_cancle= (TextView) dialog.findViewById(R.id.txy_cancle);
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) txt_title.getLayoutParams();
        layoutParams.width= ScreenUtil.screenWidth*8/10;
        txt_title.setLayoutParams(layoutParams);


        txy_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed before the check, so "  abc " is delivered as "abc" and spaces
                // alone count as blank.
                String info=txt_info.getText().toString().trim();
                if(StringUtil.isBlank(info)){
                    // The dialog stays open here, so the user can type a reason and press OK
                    // again.
                    SM.toast(context,"请输入原因");
                }else {
                    dialog.dismiss();
                    onPopClickListenner.onConfig(info);
                }
            }
        });
        txy_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without reading the field, and a back press closes it without any
                // callback.
                dialog.dismiss();
                onPopClickListenner.onCancle();
            }
        });
        dialog.show();
    }
}
