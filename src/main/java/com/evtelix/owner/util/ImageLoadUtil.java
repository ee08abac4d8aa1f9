package com.evtelix.owner.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** Puts pictures into image views: app resources, local files, or images fetched by URL. */
public class ImageLoadUtil {

    public static void loadDrawPhoto(Context context, int resId, ImageView view) {
        view.setImageResource(resId);
    }

    /** A local photo; one that cannot be decoded leaves the view as it was. The size is not applied. */
    public static void loadFilePhoto(Context context, File file, ImageView view, int size) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public static void loadCover(Context context, String url, ImageView view) {
        loadUrl(url, view);
    }

    /** A head image by URL, shown at most size dp wide. */
    public static void loadImgHead(Context context, String url, ImageView view, int size) {
        view.setMaxWidth(SM.dip2px(context, size));
        loadUrl(url, view);
    }

    private static void loadUrl(String url, final ImageView view) {
        if (StringUtil.isBlank(url) || !url.startsWith("http")) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] data = response.body().bytes();
                final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    main.post(() -> view.setImageBitmap(bitmap));
                }
            }
        });
    }
}
