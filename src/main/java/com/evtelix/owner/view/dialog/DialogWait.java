/*
 * Wraps one ProgressDialog: waitDialogShow creates and shows a new one with a message, and
 * waitDialogHide closes it if it is still showing.
 */
package com.evtelix.owner.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.evtelix.owner.util.StringUtil;

public class DialogWait {

    /**
     * Only the latest dialog is kept. A second show replaces the reference, so hide closes only
     * the newest one.
     */
    ProgressDialog progressDialog;

    public void waitDialogShow(Context mContext, String str_tips, boolean can_cancle) {
        String message;
        // Blank tips fall back to the default loading text.
        if (StringUtil.isBlank(str_tips)) {
            message = "数据加载中...";
        } else {
            message = str_tips;
        }
        // 3 = AlertDialog.THEME_HOLO_LIGHT
        progressDialog = new ProgressDialog(mContext, 3);
        progressDialog.setCancelable(can_cancle);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void waitDialogHide() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
