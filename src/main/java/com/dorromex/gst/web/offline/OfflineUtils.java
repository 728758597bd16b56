/*
 * Checks a remote JSON version file against the version stored in preferences and, when they
 * differ, downloads a zip and unpacks it into the app's files directory. initOffline fetches the
 * check file asynchronously and reports needUpdate or isLastVersion through CheckOfflineInter,
 * passing the package URL and new version on update. A caller then hands those to downLoadOffline.
 * The stored version is written only after a successful unzip, so an interrupted or failed
 * download leaves the next check still reporting needUpdate.
 */
package com.dorromex.gst.web.offline;

import android.text.TextUtils;
import android.util.Log;

import com.dorromex.gst.AppApplication;
import com.dorromex.gst.manager.PreferenceManager;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.web.download.DownloadUtil;
import com.dorromex.gst.web.download.ZIPUtil;
import com.dorromex.gst.web.file.FileManager;
import com.dorromex.gst.web.util.PreferenceUtil;
import com.dorromex.gst.web.util.Utils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class OfflineUtils {

    private static final String TAG=OfflineUtils.class.getSimpleName();
    public static boolean offlineIsOpen=true;
    /**
     * Directory holding the unpacked package; it is deleted just before each unzip.
     */
    public static final String offlinPath=AppApplication.getContext().getFilesDir().getPath()+"/offline";
    /**
     * Staging directory for the downloaded zip, cleared at the start of every download call.
     */
    private static final String offlinZipPath=AppApplication.getContext().getFilesDir().getPath()+"/offlineZip";
    private static String  offlieCheckUrl="ver.json";

    public static final int  needUpdate=0x0000001;

    public static final int  isLastVersion=0x0000002;

    public static void initOffline(final CheckOfflineInter inter){
        // With no service base configured there is no check and no callback at all.
        if(Utils.isEmpty(Constants.APP_NO_TRANS_SERVICE)){
            return;
        }
        String  url = Constants.APP_NO_TRANS_SERVICE + offlieCheckUrl;
        final String cloud = PreferenceManager.getInstance().getString("isCloudUser", "");
        // For cloud users the check file comes from a fixed host instead of the configured
        // service; any other preference value keeps the default URL.
        if(!TextUtils.isEmpty(cloud)){
            if(cloud.equals("true")){
                url = "http://203.0.113.10:9001" + File.separator +offlieCheckUrl;
            }
        }

        Request request=new Request.Builder().get().url(url).build();
        OkHttpClient okHttpClient=new OkHttpClient();
        // enqueue runs the callbacks on an OkHttp worker thread, so CheckOfflineInter
        // implementations run off the main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged and the caller never receives a result.
                Log.e(TAG,"offline version check failed",e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str = new String(response.body().bytes());
                    JSONObject jsonObject = new JSONObject(str);
                    String ver = (String) jsonObject.get("ver");
                    String oldVer = PreferenceUtil.getString("ver");
                    // An empty stored version means nothing was ever installed, so the else branch
                    // reports needUpdate. Otherwise any mismatch, e.g. stored "3" against remote
                    // "4", also reports needUpdate.
                    if (!Utils.isEmpty(oldVer)) {
                        if (Utils.isEmpty(oldVer) || !oldVer.equals(ver)) {
                            if (inter != null) {
                                String url= (String) jsonObject.get("pkg_url");
                                inter.checkResult(needUpdate,url,ver);
                            }
                        } else {
                            if (inter != null) {
                                inter.checkResult(isLastVersion, "","");
                            }
                        }
                    } else {
                        if (inter != null) {
                            String url= (String) jsonObject.get("pkg_url");
                            inter.checkResult(needUpdate,url,ver);
                        }
                    }
                }catch (Exception e){
                    // A missing "ver" or "pkg_url" key, a non-string value or malformed JSON lands
                    // here, and no callback fires.
                    e.printStackTrace();
                }
        }
    });

}
    public static void downLoadOffline(String url, final String offlineVersion,final OfflineDownLoadInterface offlineDownLoadInterface){
        // Runs even when url is empty, in which case nothing is downloaded and no callback is
        // made.
        FileManager.deleteFile(offlinZipPath);
        if(!Utils.isEmpty(url)) {
            DownloadUtil.get().download(url, offlinZipPath, "offline.zip", new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    Log.e("2222222222222","2222222222222");
                    // The old package is removed before unpacking so stale files don't carry over
                    // into the new version.
                    FileManager.deleteFile(offlinPath);
                    ZIPUtil.upZipFileDir(new File(offlinZipPath+"/offline.zip"),offlinPath);
                    // Recorded only after the unzip, so initOffline compares against what is
                    // actually installed.
                    PreferenceUtil.putString("ver",offlineVersion);
                    if(offlineDownLoadInterface!=null){
                        offlineDownLoadInterface.downLaodSuccess();
                    }
                }
                @Override
                public void onDownloading(int progress) {

                }
                @Override
                public void onDownloadFailed(Exception e) {

                }
            });
        }
    }
}
