/*
 * Sends a list of photos as one multipart POST to Apisite.host + "/upload" through OkGo's OkHttp
 * client, with every file under the form field "file" in list order. OkHttp answers on a
 * background thread, so only the raw JSON, or null on a network failure, is posted to the main
 * thread. There finish decides between success and failure. Set the listener before calling
 * doUploadFile.
 */
package com.evtelix.owner.util;

import android.os.Handler;
import android.os.Looper;

import com.evtelix.owner.data.model.PicPathModel;
import com.evtelix.owner.data.res.AddPicRes;
import com.evtelix.owner.http.Apisite;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads photos to the backend's upload address as one multipart request; the answer
 * (AddPicRes) lists the stored paths in the order sent. The listener hears it on the main thread.
 */
public class UploadFileUtil {

    /**
     * Exactly one of the two methods is called per upload. onSuccess gets the stored paths from
     * the response body.
     */
    public interface OnUplaodFinish {
        void onSuccess(List<PicPathModel> path);

        void onFail();
    }

    private OnUplaodFinish onUplaodFinish;

    public void setOnUplaodFinish(OnUplaodFinish onUplaodFinish) {
        this.onUplaodFinish = onUplaodFinish;
    }

    public void doUploadFile(List<File> files) {
        final Handler main = new Handler(Looper.getMainLooper());
        // An empty list gets an empty success without a request. It is posted, so the listener
        // still runs after doUploadFile has returned, as it does for real uploads.
        if (files.isEmpty()) {
            // Every photo is stored already (an edit that keeps them): nothing to send.
            main.post(() -> onUplaodFinish.onSuccess(new java.util.ArrayList<PicPathModel>()));
            return;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        Request request = new Request.Builder().url(Apisite.host + "/upload").post(body.build()).build();
        OkGo.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> finish(null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on the background thread, because string() does network
                // I/O.
                final String json = response.body().string();
                main.post(() -> finish(json));
            }
        });
    }

    private void finish(String json) {
        // With no listener set, the result is dropped.
        if (onUplaodFinish == null) {
            return;
        }
        AddPicRes res = null;
        try {
            // Malformed JSON that makes Gson throw is treated as a failure, not passed on as an
            // exception.
            res = json == null ? null : JsonUtil.from(json, AddPicRes.class);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Success needs both a parsed head and bzflag "200". Putting the constant first keeps a
        // null flag from throwing.
        if (res != null && res.getHead() != null && "200".equals(res.getHead().getBzflag())) {
            onUplaodFinish.onSuccess(res.getBody());
        } else {
            onUplaodFinish.onFail();
        }
    }
}
