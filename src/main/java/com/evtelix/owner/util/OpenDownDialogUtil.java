/*
 * Downloads one URL with OkGo's OkHttp client while an indeterminate progress dialog is shown. The
 * response is written to the given local path, and a toast then reports the outcome. OkHttp calls
 * back on a background thread, so every result goes through a main-thread Handler to done, which
 * dismisses the dialog and shows the message.
 */
package com.evtelix.owner.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a file from the backend to a local path behind a progress dialog. */
public class OpenDownDialogUtil {
    private final Activity activity;

    private OpenDownDialogUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only builds an instance bound to the activity. Nothing starts until openRemoteFile is
     * called.
     */
    public static OpenDownDialogUtil install(Activity activity) {
        return new OpenDownDialogUtil(activity);
    }

    public void openRemoteFile(String title, final String localPath, String url) {
        // The dialog is cancelable, but cancelling only closes it. The download keeps running and
        // still ends in done.
        final ProgressDialog dialog = ProgressDialog.show(activity, title, "正在下载...", true, true);
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> done(dialog, "下载失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is reported as a failure before any file is created.
                if (!response.isSuccessful()) {
                    main.post(() -> done(dialog, "下载失败"));
                    return;
                }
                File file = new File(localPath);
                try {
                    // Missing directories are created before the file is opened for writing.
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        // The whole body is loaded into memory and then written in one call,
                        // replacing any existing file.
                        out.write(response.body().bytes());
                    }
                } catch (IOException e) {
                    main.post(() -> done(dialog, "下载失败"));
                    return;
                }
                main.post(() -> done(dialog, "已保存到 " + localPath));
            }
        });
    }

    private void done(ProgressDialog dialog, String message) {
        dialog.dismiss();
        SM.toast(activity, message);
    }
}
