/*
 * Checks the server for a newer app version, asks the user whether to update, then downloads and
 * installs the package while showing progress. One shared instance keeps the context, listeners
 * and download manager set by CheckForUpdate. The server reply flows into compareVersion, and the
 * download manager then reports back through progressChanged and downloadFailed, which rely on the
 * progress dialog already being open. Callers hear of an empty reply, a request error or no newer
 * version through OnNoUpdateInfoCallBack.
 */
package com.dorromex.gst.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.manager.retrofitdownload.bean.DownloadInfo;
import com.dorromex.gst.manager.retrofitdownload.http.DownloadManager;
import com.dorromex.gst.model.update.UpdateInfo;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.utils.DialogHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.iosdialog.dialogsamples.extra.DownLoadProgressDialog;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 检查版本更新
 */
public class UpdateHelper implements DownloadManager.ProgressListener {

    /**
     * Lets the caller react to the update dialog's buttons; each method runs after the dialog has
     * been dismissed.
     */
    public interface OnDialogClickListener {
        void onNegativeButtonClick(DialogInterface dialog, int which);

        void onPositiveButtonClick(DialogInterface dialog, int which);
    }

    public interface OnNoUpdateInfoCallBack {
        void noUpdateInfo();
    }

    /**
     * Single shared instance, created lazily by getInstance; its fields are overwritten on every
     * CheckForUpdate call.
     */
    private static UpdateHelper updateHelper;
    private UpdateInfo updateInfo;
    private Context context;
    private OnDialogClickListener btnListener;
    private OnNoUpdateInfoCallBack noUpdateInfoCallBack;
    private DownloadManager downloadManager;
    private DownLoadProgressDialog progressDialog;
    private boolean isShowTips;

    private UpdateHelper() {
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Checks for null before and again inside the class lock, so two threads racing on first use
     * do not both construct an instance.
     */
    public static UpdateHelper getInstance() {
        if (updateHelper == null) {
            synchronized (UpdateHelper.class) {
                if (updateHelper == null) {
                    updateHelper = new UpdateHelper();
                }
            }
        }
        return updateHelper;
    }

    /**
     * 检查是否有更新版本
     */
    public void CheckForUpdate(Context context, ApiService apiService, OnDialogClickListener btnListener, OnNoUpdateInfoCallBack noUpdateInfoCallBack, final boolean isShowTips) {
        // A fresh download manager is built on every check, with this object as its progress
        // listener, so later callbacks update this helper's dialog.
        downloadManager = new DownloadManager();
        downloadManager.setProgressListener(this);
        this.context = context;
        this.btnListener = btnListener;
        this.noUpdateInfoCallBack = noUpdateInfoCallBack;
        this.isShowTips = isShowTips;

        // The map is left empty, so the JSON body sent to the update endpoint has no fields.
        HashMap<String, Object> map = new HashMap<>();
        RequestBody requestBody = ParamHelper.buildJSONParam(map);//POST提交json数据
        apiService.checkUpdate(Constants.APP_SERVICE + Constants.URL_CHECK_UPDATE, requestBody)
                .compose(RxUtil.<JsonObject>rxSchedulerHelper())
                .compose(RxUtil.<JsonObject>handleResult())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Only a non-empty object is parsed as update data; an empty object tells
                        // the caller there is nothing to offer.
                        if (!jsonObject.isJsonNull() && jsonObject.size() > 0) {
                            Gson gson = new Gson();
                            updateInfo = gson.fromJson(jsonObject.toString(), UpdateInfo.class);
                            compareVersion();
                        } else {
                            if (noUpdateInfoCallBack != null) {
                                noUpdateInfoCallBack.noUpdateInfo();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request failures are logged when they carry a message and then reported
                        // the same way as an empty reply.
                        if (!TextUtils.isEmpty(throwable.getMessage()))
                            LogUtils.e(throwable.getMessage());
                        if (noUpdateInfoCallBack != null) {
                            noUpdateInfoCallBack.noUpdateInfo();
                        }
                    }
                });
    }

    /**
     * 比较服务器的版本，并判断是否进行更新
     */
    private void compareVersion() {
        // Versions are compared by dropping the dots and reading the digits as one integer: server
        // "1.2.3" becomes 123 and installed "1.2.2" becomes 122, so the dialog appears. A version
        // with non-digit characters makes parseInt throw.
        if (Integer.parseInt(updateInfo.getVersionName().replace(".", ""))
                > Integer.parseInt(AppUtils.getAppVersionName().replace(".", ""))) {//有更新
            DialogHelper.showNormalDialog(context, updateInfo.getDescription(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (btnListener != null) btnListener.onNegativeButtonClick(dialog, which);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (btnListener != null) btnListener.onPositiveButtonClick(dialog, which);
                    // The progress dialog must exist before the download starts, because
                    // progressChanged and downloadFailed use it without a null check.
                    showProcessDialog();
                    downloadManager.start(updateInfo.getDownloadUrl());
                }
            }).btnText("取消", "更新");
        } else {
            // The "no update" message appears only when the caller asked for tips; the callback
            // fires either way.
            if (isShowTips) DialogHelper.showNormalDialog(context, "暂无更新");
            if (noUpdateInfoCallBack != null) {
                noUpdateInfoCallBack.noUpdateInfo();
            }
        }
    }

    private void showProcessDialog() {
        progressDialog = new DownLoadProgressDialog(context);
        progressDialog.show();
    }

    @Override
    public void progressChanged(long read, long count, boolean done, DownloadInfo downloadInfo) {
        // Multiplying by 100L first keeps the math in long and avoids truncating to zero: 5242880
        // of 20971520 bytes gives 25.
        int pregress = (int) (100L * read / count);
        progressDialog.getProgressBar().setProgress(pregress);
        progressDialog.getPercetTextView().setText(pregress + "%");
        // Byte counts are shown in megabytes with two decimals, so 5242880 bytes reads as "5.00".
        String readNum = new DecimalFormat("0.00").format((float) read / 1024 / 1024);
        String countNum = new DecimalFormat("0.00").format((float) count / 1024 / 1024);
        progressDialog.getBytesTextView().setText(readNum + "MB" + "/" + countNum + "MB");
        // On completion the dialog is closed and the saved file is handed to the system installer.
        if (done) {
            progressDialog.dismiss();
            AppUtils.installApp(downloadInfo.getSavePath());
        }
    }

    @Override
    public void downloadFailed(Throwable throwable) {
        progressDialog.dismiss();
        ToastUtils.showShort("安装包下载失败");
    }
}
