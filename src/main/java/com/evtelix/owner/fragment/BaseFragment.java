/*
 * Base fragment that keeps a reference to the host activity from attach until destroy and manages
 * a progress dialog. waitDialogShow builds and shows a new dialog and stores it in progressDialog.
 * waitDialogHide dismisses whichever dialog that field last held.
 */
package com.evtelix.owner.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evtelix.owner.util.StringUtil;

public class BaseFragment extends Fragment {
    protected Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        this.mActivity = null;
        super.onDestroy();
    }


    ProgressDialog progressDialog;

    /**
     * A blank tip falls back to the default loading message. Each call builds a new dialog from
     * getActivity(), so the fragment must be attached when it is called.
     */
    public void waitDialogShow(String str_tips, boolean can_cancle) {
        String tip = str_tips;
        if (StringUtil.isBlank(str_tips)) {
            tip = "数据加载中...";
        }
        progressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setCancelable(can_cancle);
        progressDialog.setMessage(tip);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog has been shown yet or when the stored one is already hidden, so
     * it can be called on every reply path.
     */
    public void waitDialogHide() {
        if (progressDialog == null) {
            return;
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
