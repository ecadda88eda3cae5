/*
 * Stand-in for BGAPhotoPicker's BGAPhotoHelper: makes the camera and crop intents, naming the file
 * each writes (in the directory given), and finds the file behind a picked image's Uri. The camera
 * and the crop screen are the device's; what they write is read from getCameraFilePath /
 * getCropFilePath.
 */
package cn.bingoogolapple.photopicker.util;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BGAPhotoHelper {

    private final File mCameraFileDir;
    private String mCameraFilePath;
    private String mCropFilePath;

    public BGAPhotoHelper(File cameraFileDir) {
        mCameraFileDir = cameraFileDir;
        if (!cameraFileDir.exists()) {
            cameraFileDir.mkdirs();
        }
    }

    private File newFile(String prefix) throws IOException {
        if (!mCameraFileDir.isDirectory() && !mCameraFileDir.mkdirs()) {
            throw new IOException("cannot create " + mCameraFileDir);
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(mCameraFileDir, prefix + time + ".jpg");
    }

    public Intent getTakePhotoIntent() throws IOException {
        File file = newFile("IMG_");
        mCameraFilePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    public String getCameraFilePath() {
        return mCameraFilePath;
    }

    /** The system crop screen, cutting inputFilePath to width x height into a new crop file. */
    public Intent getCropIntent(String inputFilePath, int width, int height) throws IOException {
        if (inputFilePath == null || !new File(inputFilePath).isFile()) {
            throw new IOException("no image file at " + inputFilePath);
        }
        File file = newFile("CROP_");
        mCropFilePath = file.getAbsolutePath();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(inputFilePath)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    public String getCropFilePath() {
        return mCropFilePath;
    }

    public void deleteCropFile() {
        if (mCropFilePath != null) {
            new File(mCropFilePath).delete();
            mCropFilePath = null;
        }
    }

    /** The file path of a file:// Uri, or of a content:// Uri through the content resolver. */
    public static String getFilePathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = BGAPhotoPickerUtil.currentApplication().getContentResolver()
                .query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }
}
