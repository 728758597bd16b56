// Stand-in for the photo picker's camera helper: creates the photo file and starts the camera
// (MediaStore.ACTION_IMAGE_CAPTURE, EXTRA_OUTPUT) for result. No camera app runs here: the
// start's driver writes the photo to the file named in EXTRA_OUTPUT_PATH and answers RESULT_OK.
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaStoreCompat {
    public static final String EXTRA_OUTPUT_PATH = "com.zhihu.matisse.extra.OUTPUT_PATH";

    private final Activity activity;
    private CaptureStrategy captureStrategy;
    private String currentPhotoPath;

    public MediaStoreCompat(Activity activity) {
        this.activity = activity;
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        this.captureStrategy = strategy;
    }

    /**
     * Starts the capture without first checking, as Matisse does, that some app resolves
     * ACTION_IMAGE_CAPTURE; Matisse starts nothing when none does.
     */
    public void dispatchCaptureIntent(Context context, int requestCode) {
        File photoFile;
        try {
            photoFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        currentPhotoPath = photoFile.getAbsolutePath();
        Uri photoUri = FileProvider.getUriForFile(activity, captureStrategy.authority, photoFile);
        // EXTRA_OUTPUT_PATH is added only by this stub and is not an extra Matisse sends.
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                .putExtra(EXTRA_OUTPUT_PATH, currentPhotoPath)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ((Activity) context).startActivityForResult(captureIntent, requestCode);
    }

    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File dir = captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new File(dir, String.format("JPEG_%s.jpg", timeStamp));
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
