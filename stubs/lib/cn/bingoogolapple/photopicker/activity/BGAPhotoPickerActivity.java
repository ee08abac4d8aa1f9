package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for BGA's photo picker. No camera or gallery exists here: the screen closes at once
 * with no photo chosen, and the caller keeps the photos it had.
 */
public class BGAPhotoPickerActivity extends Activity {
    static final String EXTRA_SELECTED = "EXTRA_SELECTED_PHOTOS";

    public static Intent newIntent(Context context, File takePhotoDir, int maxChooseCount, ArrayList<String> selectedPhotos, boolean pauseOnScroll) {
        return new Intent(context, BGAPhotoPickerActivity.class).putStringArrayListExtra(EXTRA_SELECTED, selectedPhotos);
    }

    public static ArrayList<String> getSelectedImages(Intent intent) {
        ArrayList<String> photos = intent.getStringArrayListExtra(EXTRA_SELECTED);
        return photos == null ? new ArrayList<String>() : photos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
