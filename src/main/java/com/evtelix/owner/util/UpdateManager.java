/*
 * The constructor builds and shows the dialog itself, so creating an instance is the whole call.
 * The context must be one that can show a dialog.
 */
package com.evtelix.owner.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evtelix.owner.data.res.VersionInfoRes;

/** Offers a newer version: a dialog with its notes that opens the download address. */
public class UpdateManager {

    public UpdateManager(final Context context, final VersionInfoRes.VersionInfo versionInfo) {
        // "立即更新" opens appUrl with ACTION_VIEW and leaves the download to whichever app handles
        // the address. "以后再说" only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 v" + versionInfo.getVersionName())
                .setMessage(versionInfo.getMessage())
                .setPositiveButton("立即更新", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.getAppUrl()))))
                .setNegativeButton("以后再说", null)
                .show();
    }
}
