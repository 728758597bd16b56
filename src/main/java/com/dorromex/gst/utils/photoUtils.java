/*
 * Photo helpers: they wrap paths chosen in the Matisse picker as upload records, name a camera
 * output file in the public Pictures folder, turn an image file into Base64 JPEG text, and load a
 * content Uri as a reduced bitmap. getBitmapFormUri first reads only the image bounds and then
 * decodes with a sample size. It then hands the bitmap to compressImage, which re-encodes it as
 * JPEG within a size cap and decodes the result again.
 */
package com.dorromex.gst.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.os.EnvironmentCompat;
import android.util.Base64;

import com.blankj.utilcode.util.ImageUtils;
import com.dorromex.gst.model.main.maintenance.UploadPhotoInfo;
import com.zhihu.matisse.Matisse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class photoUtils {

    public static List<UploadPhotoInfo> createPhotos(Intent it) {
        List<String> obtainPathResult = Matisse.obtainPathResult(it);
        List<UploadPhotoInfo> photos = new ArrayList<UploadPhotoInfo>();
        // The picker's order is kept, and each record starts with its upload flag set to false.
        for (int i = 0; i < obtainPathResult.size(); i++) {
            UploadPhotoInfo upi = new UploadPhotoInfo();
            upi.setFilePath(obtainPathResult.get(i));
            upi.setUpload(false);
            photos.add(upi);
        }
        return photos;
    }

    //Create image file.
    public static File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // Only a File object is built and nothing is written to disk. The name has one-second
        // resolution, so two calls within the same second give the same path.
        String imageFileName = String.format("JPEG_%s.jpg", timeStamp);
        File picDict = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = new File(picDict, imageFileName);
        // Returns null unless the storage holding the path reports itself as mounted.
        if (Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(imageFile))) {
            return imageFile;
        }
        return null;
    }

    public static String fileToBase64String(String uri){

        Bitmap bm = ImageUtils.getBitmap(uri);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 40 gives a shorter string at the cost of detail, and Base64.DEFAULT also breaks
        // the output into lines.
        bm.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        return encodedImage;
    }

    public static Bitmap getBitmapFormUri(Context ac, Uri uri) throws FileNotFoundException, IOException {
        InputStream input = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.RGB_565;//optional
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated. Both stay -1 when the stream cannot be decoded, which returns null below.
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
        // Compute the sample size from the target dimensions
        float hh = 800f;// target height
        float ww = 480f;// target width
        int be = 1;
        // The sample size comes from the longer side. For example, 1920x1080 gives 1920/480 = 4,
        // and 1080x1920 gives (int) 2.4 = 2. A square image takes the width branch.
        if (originalWidth >= originalHeight && originalWidth > ww) {
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {
            be = (int) (originalHeight / hh);
        }
        if (be <= 0)
            be = 1;
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = be;// sample size
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;//optional
        // The bounds pass consumed the first stream, so a fresh one is opened for the real decode.
        input = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        return compressImage(bitmap);
    }

    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Integer division lets the loop stop once the JPEG is under 101 KB. Quality goes 100, 90,
        // and so on down to 10. After the pass at 10, options reaches 0 and the loop ends even if
        // the output is still larger, so that last encoding is used.
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
            if (options <= 0)
                break;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // Decoding the compressed bytes yields a new bitmap that carries the JPEG loss, and the
        // input bitmap is left as it was.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }
}
