/*
 * Downloads a training PDF, shows it starting at the page last saved for this process and staff
 * member, and reports reading progress when the user leaves. initEventAndData picks the download
 * source from the stored isCloudUser flag, loads the downloaded file, and tracks currentPage and
 * isReadOver through page-change callbacks. Both the toolbar back icon and the system back button
 * send status "200" if the training was already complete or read to its last page, else "100".
 * Only sendCallback closes the screen, and onDestroy saves currentPage under the key used to pick
 * the starting page.
 */
package com.dorromex.gst.module.main.fireTrain;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.fireControlTrain.FireControlTrain;
import com.dorromex.gst.module.main.fireTrain.contract.FireControlTrainContract;
import com.dorromex.gst.module.main.fireTrain.presenter.FireControlTrainPresenter;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.web.download.DownloadUtil;
import com.dorromex.gst.web.fragment.WebFragment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class PDFViewActivity extends BaseActivity<FireControlTrainPresenter> implements FireControlTrainContract.View {
    private PDFView pdfView;
    /**
     * Read from the "fireControlTrain" intent extra; every handler here dereferences it, so the
     * extra must be present.
     */
    private FireControlTrain fireControlTrain;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set once the last page is shown and never reset, so paging back afterwards still reports
     * status "200".
     */
    private boolean isReadOver = false;
    /**
     * Zero-based page index from the viewer's page-change callback, saved in onDestroy.
     */
    private int currentPage;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    private TextView pageTv;
    private TextView pageTv1;

    @Override
    protected int getContentView() {
        return R.layout.activity_fire_control_train_pdf;
    }

    /**
     * Local directory the PDF is downloaded into, built from two Constants values.
     */
    private static final String offlinZipPath = Constants.PHONE_BASE_URL + Constants.FILE_DOWNLOAD_PATH;

    @Override
    protected void initEventAndData() {
        setTitle("消防培训");
        fireControlTrain = (FireControlTrain) getIntent().getSerializableExtra("fireControlTrain");

        getPermission();
        pdfView = findViewById(R.id.pdfView);
        pageTv = findViewById(R.id.pageTv);
        pageTv1 = findViewById(R.id.pageTv1);

        // The saved page is a string stored under "pdfPage" + processid + staffId; a missing key
        // starts at page 0, and onDestroy writes it from an int, so parseInt gets a number.
        int pdfPage = WebFragment.sqlDB.getData("pdfPage" + fireControlTrain.getProcessid() + SessionManager.getAppSession().getStaffId()) != null ? Integer.parseInt(WebFragment.sqlDB.getData("pdfPage" + fireControlTrain.getProcessid() + SessionManager.getAppSession().getStaffId())) : 0;
        DownloadUtil downloadUtil;
        try {
            String url;
            // Cloud users download over HTTPS from a fixed host; all others use APP_SERVICE with
            // its last path segment removed.
            if (WebFragment.sqlDB.getData("isCloudUser") != null) {
                if (WebFragment.sqlDB.getData("isCloudUser").equals("true")) {
                    downloadUtil = DownloadUtil.getHttps();
                    url = "https://" + "203.0.113.10" + File.separator;
                    url = url + File.separator + "gstFileUpload" + File.separator + fireControlTrain.getEnclosure();

                } else {
                    downloadUtil = DownloadUtil.get();
                    String APP_URL = Constants.APP_SERVICE.substring(0, Constants.APP_SERVICE.lastIndexOf("/"));
                    url = APP_URL + File.separator + "gstFileUpload" + File.separator + fireControlTrain.getEnclosure();
                }
            } else {
                downloadUtil = DownloadUtil.get();
                String APP_URL = Constants.APP_SERVICE.substring(0, Constants.APP_SERVICE.lastIndexOf("/"));
                url = APP_URL + File.separator + "gstFileUpload" + File.separator + fireControlTrain.getEnclosure();
            }
            // 允许在主线程进行网络和磁盘操作
            if (Build.VERSION.SDK_INT > 9) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            showLoading();
            if (loading != null) {
                loading.setText("加载中...");
            }
            downloadUtil.download(url, offlinZipPath, fireControlTrain.getFileName(), new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // pdfPage is the zero-based start page read before the download; defaultPage
                    // and the page counter both use it, so the counter shows pdfPage + 1.
                    hiddenLoading();
                    pdfView.fromFile(file).enableSwipe(true) // allows to block changing pages using swipe
                            .swipeHorizontal(true).enableDoubletap(false).defaultPage(pdfPage).onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            pageTv.setText(nbPages + "");
                            // Example: a saved page of 4 shows "5/" beside the total page count.
                            pageTv1.setText(pdfPage + 1 + "/");
                        }
                    }).onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                            currentPage = page;
                            pageTv1.setText(page + 1 + "/");
                            // The last page is reached when page + 1 equals pageCount, for example
                            // page 9 of 10; the toast repeats each time that page is shown again.
                            if ((page + 1) == pageCount) {
                                toast("阅读完成，共阅读" + pageCount + "页");
                                isReadOver = true;
                            }
                        }
                    }).enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                            .password(null).scrollHandle(null).enableAntialiasing(true) // improve rendering a little bit on low-res screens
                            .spacing(0) // in dp
                            .load();
                }

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadFailed(Exception e) {
                    // On failure the viewer stays empty, and the back handlers still report
                    // progress, with isReadOver still false.
                    hiddenLoading();
                    toast("文件下载失败");
                }
            });
        } catch (Exception e) {
            // Exceptions from building the URL or starting the download are only printed, so the
            // back listener below is still installed.
            e.printStackTrace();
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = "100";
                // "200" if the record was already complete or the last page was reached in this
                // session, otherwise "100"; closing is left to sendCallback.
                if (fireControlTrain.getStatus().equals("200") || isReadOver) {
                    status = "200";
                }
                Map<String, Object> params = new HashMap<>();
                params.put("processId",fireControlTrain.getProcessid());
                params.put("status",status);
                RequestBody requestBody = ParamHelper.buildJSONParam(params);
                getPresenter().sendTrainProcess(requestBody);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system back button does not close the screen itself; it
        // sends the same progress report as the toolbar icon and waits for sendCallback.
        String status = "100";
        if (fireControlTrain.getStatus().equals("200") || isReadOver) {
            status = "200";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("processId",fireControlTrain.getProcessid());
        params.put("status",status);
        RequestBody requestBody = ParamHelper.buildJSONParam(params);
        getPresenter().sendTrainProcess(requestBody);
    }

    @Override
    public void callback(boolean isSuccess, JsonObject jsonObject) {

    }

    @Override
    public void sendCallback(boolean result, JsonObject jsonObject) {
        // Finishes whatever the result, so a failed progress upload still closes the screen.
        finish();
    }

    private void getPermission() {
        //检测是否有读的权限
        int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Read and write storage are requested together, and the answer arrives in
        // onRequestPermissionsResult.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有读的权限，去申请存储权限，会弹出对话框
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                //申请权限
                ActivityCompat.requestPermissions(this,PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
            }
            ActivityCompat.requestPermissions(this,PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Loads the file again once storage access is granted; the first load ran without it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the READ_EXTERNAL_STORAGE entry of PERMISSIONS_STORAGE, decides
        // whether to reload.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initEventAndData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Updates the key if it exists and inserts it otherwise; it is the same key as at load
        // time, so the next open resumes at currentPage.
        if (WebFragment.sqlDB.getData("pdfPage" + fireControlTrain.getProcessid() + SessionManager.getAppSession().getStaffId()) != null) {
            WebFragment.sqlDB.updateData("pdfPage" + fireControlTrain.getProcessid() + SessionManager.getAppSession().getStaffId(), currentPage + "");
        } else {
            WebFragment.sqlDB.insertData("pdfPage" + fireControlTrain.getProcessid() + SessionManager.getAppSession().getStaffId(), currentPage + "");
        }
    }
}
