/*
 * Stand-in for BGAPhotoPicker's BGAPhotoPickerPreviewActivity: only its reading of the photos a
 * picker result carries.
 */
package cn.bingoogolapple.photopicker.activity;

import android.content.Intent;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity {

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS);
    }
}
