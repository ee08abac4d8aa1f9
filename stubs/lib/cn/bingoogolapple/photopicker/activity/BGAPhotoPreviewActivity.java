package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/** Stand-in for BGA's full-screen photo preview: it names the photo shown. */
public class BGAPhotoPreviewActivity extends Activity {
    private static final String EXTRA_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_POSITION = "EXTRA_CURRENT_POSITION";

    public static Intent newIntent(Context context, File saveDir, String photo) {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo);
        return newIntent(context, saveDir, photos, 0);
    }

    public static Intent newIntent(Context context, File saveDir, ArrayList<String> photos, int position) {
        return new Intent(context, BGAPhotoPreviewActivity.class)
                .putStringArrayListExtra(EXTRA_PHOTOS, photos)
                .putExtra(EXTRA_POSITION, position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Where the library shows the photo image full-screen, this stub shows its path as text;
        // saveDir is ignored.
        TextView view = new TextView(this);
        ArrayList<String> photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        view.setText(photos == null ? "" : photos.get(getIntent().getIntExtra(EXTRA_POSITION, 0)));
        setContentView(view);
    }
}
