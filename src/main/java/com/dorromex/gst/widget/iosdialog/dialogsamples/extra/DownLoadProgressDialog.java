/*
 * Inflates a fixed layout and only exposes its progress bar and two text views, which the caller
 * updates during a download. The back key and outside taps cannot close it, so the caller must
 * call dismiss. The getters return null until onCreateView has run, which happens when the dialog
 * is first created, for example by show.
 */
package com.dorromex.gst.widget.iosdialog.dialogsamples.extra;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorromex.gst.R;
import com.dorromex.gst.widget.iosdialog.dialog.widget.base.BaseDialog;
import com.dorromex.gst.widget.iosdialog.dialogsamples.utils.ViewFindUtils;

/**
 * 新版本下载进度：进度条、百分比和已下载/总大小，下载期间不可取消
 */
public class DownLoadProgressDialog extends BaseDialog<DownLoadProgressDialog> {
    private ProgressBar progressBar;
    private TextView tv_percent;
    private TextView tv_bytes;

    public DownLoadProgressDialog(Context context) {
        super(context);
        widthScale(0.85f);
        setCancelable(false);
        // Also sets the flag that BaseDialog checks on ll_top clicks, so taps beside the content
        // do not close the dialog either.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.dialog_download_progress, null);
        progressBar = ViewFindUtils.find(view, R.id.pb_download);
        tv_percent = ViewFindUtils.find(view, R.id.tv_percent);
        tv_bytes = ViewFindUtils.find(view, R.id.tv_bytes);
        return view;
    }

    /**
     * Nothing to refresh here, because the caller pushes values through the getters.
     */
    @Override
    public void setUiBeforShow() {
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getPercetTextView() {
        return tv_percent;
    }

    public TextView getBytesTextView() {
        return tv_bytes;
    }
}
