/*
 * Builds confirmation dialogs in several variants that all report button taps through one shared
 * OnPopClickListenner. The caller sets that listener with setOnPopClickListenner and then calls
 * one of the dialog methods with a Context and texts. Each method creates its own Dialog, fills
 * the title (and the info text where the layout has it), and widens the title to eight tenths of
 * the screen width. Every button handler dismisses the dialog first and then calls the listener.
 * The listener has to be set before any button is pressed.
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

public class DialogDeleteSure {
    /**
     * A single listener shared by all four dialog methods. Setting a new one changes what any
     * dialog still on screen reports.
     */
    OnPopClickListenner onPopClickListenner;
    public interface OnPopClickListenner{
        void onConfig();
        void onCancle();
    }

    public void setOnPopClickListenner(OnPopClickListenner onPopClickListenner) {
        this.onPopClickListenner = onPopClickListenner;
    }

    /**
     * Two-button dialog on pop_delete_sure: the OK button calls onConfig and the cancel button
     * calls onCancle. A back press or outside touch closes it under the default cancelable
     * setting, and neither callback fires.
     */
    public void dialogWithSure(final Context context,String title, String info){
        final Dialog dialog = new Dialog(context, R.style.msg_dialog);
        dialog.setContentView(R.layout.pop_delete_sure);
        TextView txt_title= (TextView) dialog.findViewById(R.id.txt_title);
        TextView  txt_info= (TextView) dialog.findViewById(R.id.txt_info);
        txt_title.setText(title);
        txt_info.setText(info);

        final TextView txy_ok= (TextView) dialog.findViewById(R.id.txy_ok);
        TextView txy_cancle= (TextView) dialog.findViewById(R.id.txy_cancle);

        // The title's LayoutParams must be LinearLayout params. Width is computed in integer
        // pixels, multiplying before dividing: a screenWidth of 1080 gives 1080*8 = 8640, then /10
        // = 864.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) txt_title.getLayoutParams();
        layoutParams.width= ScreenUtil.screenWidth*8/10;
        txt_title.setLayoutParams(layoutParams);


        txy_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closing.
                dialog.dismiss();
                onPopClickListenner.onConfig();
            }
        });
        txy_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onPopClickListenner.onCancle();
            }
        });
        dialog.show();
    }

    /**
     * Single-button variant on pop_delete_sure_ok. Only onConfig can fire, and closing the dialog
     * by back press reports nothing.
     */
    public void dialogWithSureOK(final Context context, String title, String info){
        final Dialog dialog = new Dialog(context, R.style.msg_dialog);
        dialog.setContentView(R.layout.pop_delete_sure_ok);
        TextView txt_title= (TextView) dialog.findViewById(R.id.txt_title);
        TextView  txt_info= (TextView) dialog.findViewById(R.id.txt_info);
        txt_title.setText(title);
        txt_info.setText(info);
        final TextView txy_ok= (TextView) dialog.findViewById(R.id.txy_ok);
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) txt_title.getLayoutParams();
        layoutParams.width= ScreenUtil.screenWidth*8/10;
        txt_title.setLayoutParams(layoutParams);
        txy_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onPopClickListenner.onConfig();
            }
        });

        dialog.show();
    }

    /**
     * Same single-button layout as dialogWithSureOK, but it cannot be dismissed by back press or
     * an outside touch. Only the OK button closes it, so onConfig is always reached unless the
     * listener is unset.
     */
    public void dialogWithSureOKNoCancle(final Context context, String title, String info){
        final Dialog dialog = new Dialog(context, R.style.msg_dialog);
        dialog.setContentView(R.layout.pop_delete_sure_ok);
        TextView txt_title= (TextView) dialog.findViewById(R.id.txt_title);
        TextView  txt_info= (TextView) dialog.findViewById(R.id.txt_info);
        txt_title.setText(title);
        txt_info.setText(info);
        final TextView txy_ok= (TextView) dialog.findViewById(R.id.txy_ok);
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) txt_title.getLayoutParams();
        layoutParams.width= ScreenUtil.screenWidth*8/10;
        txt_title.setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        txy_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onPopClickListenner.onConfig();
            }
        });

        dialog.show();
    }

    /**
     * Two-button variant on pop_delete_sure_info, whose txt_info view is an EditText. The typed
     * text is not passed to the listener here.
     */
    public void dialogWithSureInfo(final Context context,String title){
        final Dialog dialog = new Dialog(context, R.style.msg_dialog);
        dialog.setContentView(R.layout.pop_delete_sure_info);
        TextView txt_title= (TextView) dialog.findViewById(R.id.txt_title);
         EditText  txt_info= (EditText) dialog.findViewById(R.id.txt_info);
        txt_title.setText(title);
        final TextView txy_ok= (TextView) dialog.findViewById(R.id.txy_ok);
        TextView txy_cancle= (TextView) dialog.findViewById(R.id.txy_cancle);

        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) txt_title.getLayoutParams();
        layoutParams.width= ScreenUtil.screenWidth*8/10;
        txt_title.setLayoutParams(layoutParams);


        txy_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onPopClickListenner.onConfig();
            }
        });
        txy_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onPopClickListenner.onCancle();
            }
        });
        dialog.show();
    }

}
