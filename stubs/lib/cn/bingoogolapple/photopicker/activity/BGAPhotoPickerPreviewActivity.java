package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for BGA's preview of the photos being picked: it hands the selection back unchanged.
 */
public class BGAPhotoPickerPreviewActivity extends Activity {

    /**
     * Unlike the library's preview screen, this stub shows nothing and keeps only selectedPhotos
     * of its arguments.
     */
    public static Intent newIntent(Context context, int maxChooseCount, ArrayList<String> selectedPhotos, ArrayList<String> previewPhotos, int currentPosition, boolean isFromTakePhoto) {
        return new Intent(context, BGAPhotoPickerPreviewActivity.class)
                .putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED, selectedPhotos);
    }

    public static ArrayList<String> getSelectedImages(Intent intent) {
        return BGAPhotoPickerActivity.getSelectedImages(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
