/*
 * Starts the camera or the system image picker and, once the activity reports back, turns the
 * captured or picked file into Base64 text for the web page. takePhoto records its output path in
 * a static field that dealImageData reads later, so a capture result depends on takePhoto having
 * run first, and only the latest capture's path is kept. Both branches hand the file to the LuBan
 * compressor with a size limit. The callback then reads the result, gets a path from
 * JsApi.saveBase64 and answers the page with that path and the data, or with a failure object.
 */
package com.dorromex.gst.web.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.dorromex.gst.web.file.FileManager;
import com.dorromex.gst.web.img.lubanutil.LuBanCallBack;
import com.dorromex.gst.web.img.lubanutil.LuBanUtils;
import com.dorromex.gst.web.webview.JsApi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class SelectImageUtils {

    /**
     * Request codes that H5Activity.onActivityResult matches to pass results back into
     * dealImageData.
     */
    public static final int TAKE_PHOTO = 10012;
    public static final int CHOOSE_PHOTO = 10013;
    /**
     * Set by takePhoto and read by dealImageData; being static, it is shared by all callers and
     * overwritten by each capture.
     */
    private static String targetCameraPath;
    private static final String TAG = "SelectImageUtils";

    /*
     * 相机拍照
     */
    public static void takePhoto(Activity activity) {
        // The millisecond timestamp gives each capture its own name, e.g. 1500000000000.jpg under
        // Pictures on external storage.
        targetCameraPath = Environment.getExternalStorageDirectory() + File.separator + "Pictures/" + new Date().getTime() + ".jpg";
        File outputimage = new File(targetCameraPath);
        try {
            // An existing file is removed and an empty one created for the camera to write into;
            // an IOException here is only logged, and the camera still starts.
            if (outputimage.exists()) {
                outputimage.delete();
            }
            outputimage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            //                    7.0以上是使用content: //方式
            uri = FileProvider.getUriForFile(activity, "com.dorromex.gst.fileprovider", outputimage);
            activity.grantUriPermission("com.dorromex.gst", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(outputimage);
        }
        //启动相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These flags let the camera app read and write the Uri it is given for the output.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(activity, intent, TAKE_PHOTO);
    }

    /*
     * 通用方法，目前此方法只能用于startActivityForResult(intent, requestCode)
     */
    private static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /*
     * 相册
     */
    public static void openAlbum(Activity activity){
        Intent intent = new Intent("android.intent.action.GET_CONTENT");//相册
        intent.setType("image/*");
        startActivityForResult(activity, intent, CHOOSE_PHOTO);
    }

    /*
     * 拍照结果/相册读取到图片处理
     */
    public static void dealImageData(final Activity activity, final int requestCode, final Intent data, CompletionHandler<String> completionHandler) {
        // A JsApi.maxSize of -1 falls back to 100 kb; any other value, e.g. 300, goes to the
        // compressor unchanged.
        int MAX_SIZE;
        if (JsApi.maxSize != -1) {
            MAX_SIZE = JsApi.maxSize;
        } else {
            MAX_SIZE = 100; // 设置图片压缩参数值(kb)
        }

        try {
            final CompletionHandler<String> handler = completionHandler;
            if (requestCode == TAKE_PHOTO) { // 拍照
                // With no recorded capture path, nothing is sent back to the page for this
                // request.
                if (!TextUtils.isEmpty(targetCameraPath)) {
                    LuBanUtils.getLuBanInstance().compressionBitmapByLuBan(new LuBanCallBack() {
                        @Override
                        public void onLunBanResult(String resultImgPath) {
                            if (handler != null) {
                                JSONObject json = new JSONObject();
                                try {
                                    // The compressed file is read and Base64 encoded, and empty
                                    // data sends the failure object instead. The compressed copy
                                    // is deleted afterwards unless a JSONException skips that
                                    // step.
                                    String imgData = Base64.encode(FileManager.readFile(resultImgPath));
                                    if (Utils.isEmpty(imgData)) {
                                        readImgFail(handler);
                                    } else {
                                        json.put("path", JsApi.saveBase64(imgData));
                                        json.put("imgData", imgData);
                                        JsApi.JsonCallback(handler, json, 0, "success");
                                    }
                                    FileManager.deleteFile(resultImgPath);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, activity, new File(targetCameraPath), FileManager.getFileNameWithSuffix(targetCameraPath), MAX_SIZE);
                }
            } else if (requestCode == CHOOSE_PHOTO) {    //相册
                // data is the picker's result Intent; a null intent throws here, and the outer
                // catch reports a failure.
                Uri uri = data.getData();
                String targetAlbumPath = null;
                // Three Uri forms are resolved to a file path: a media-documents Uri through its
                // numeric id in MediaStore, any other content Uri by querying it directly, and a
                // file Uri by its path. Document Uris from other providers leave the path null.
                if (DocumentsContract.isDocumentUri(activity, uri)) {
                    // 如果是document类型的Uri，则通过document id处理
                    String docId = DocumentsContract.getDocumentId(uri);

                    if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                        // A document id such as image:42 yields 42, which gives the selection
                        // _id=42.
                        String id = docId.split(":")[1]; // 解析出数字格式的id
                        String selection = MediaStore.Images.Media._ID + "=" + id;
                        targetAlbumPath = getImagePath(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                    }
                } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                    // 如果是content类型的Uri，则使用普通方式处理
                    targetAlbumPath = getImagePath(activity, uri, null);
                } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                    // 如果是file类型的Uri，直接获取图片路径即可
                    targetAlbumPath = uri.getPath();
                }
                // An unresolved path ends the request without any callback.
                if (!TextUtils.isEmpty(targetAlbumPath)) {
                    // A picture within the size limit comes back as the album's own file, which stays.
                    final String albumPath = targetAlbumPath;
                    LuBanUtils.getLuBanInstance().compressionBitmapByLuBan(new LuBanCallBack() {
                        @Override
                        public void onLunBanResult(String resultImgPath) {
                            JSONObject json = new JSONObject();
                            try {
                                String imgData = Base64.encode(FileManager.readFile(resultImgPath));
                                if (Utils.isEmpty(imgData)) {
                                    readImgFail(handler);
                                } else {
                                    json.put("path", JsApi.saveBase64(imgData));
                                    json.put("imgData", imgData);
                                    JsApi.JsonCallback(handler, json, 0, "success");
                                }
                                if (!resultImgPath.equals(albumPath)) {
                                    FileManager.deleteFile(resultImgPath);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, activity, new File(targetAlbumPath), FileManager.getFileNameWithSuffix(targetAlbumPath), MAX_SIZE);
                }
            }
        } catch (Exception e2) {
            // Covers exceptions thrown on this thread before compression starts, such as a null
            // intent or a document id without a colon; it does not cover exceptions raised later
            // inside the compressor callbacks.
            readImgFail(completionHandler);
        }
    }

    /**
     * Answers the page with status 1 and empty path and base64 fields.
     */
    private static void readImgFail(CompletionHandler<String> completionHandler){
        JSONObject json = new JSONObject();
        try {
            json.put("path", "");
            json.put("base64", "");
            JsApi.JsonCallback(completionHandler, json, 1, "照片读取失败");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * 通过Uri和selection来获取真实的图片路径
     */
    private static String getImagePath(Activity activity, Uri uri, String selection) {
        String path = null;
        // Returns the MediaStore DATA column of the first matching row. The result is null when
        // the query gives no cursor or no rows, and the cursor is closed in any case.
        Cursor cursor = activity.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    /*
     * Bitmap转Byte[]
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

}
