/*
 * Bottom dialog with a share button and a cancel button. Share dismisses the dialog and wraps the
 * screenshot file named by ForegroundCallbacks in a FileProvider content URI. It grants read
 * access to that URI and opens the system chooser. Cancel only dismisses.
 */
package com.dorromex.gst.widget.iosdialog.dialogsamples.extra;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

import com.dorromex.gst.AppApplication;
import com.dorromex.gst.R;
import com.dorromex.gst.manager.ForegroundCallbacks;
import com.dorromex.gst.widget.iosdialog.dialog.widget.base.BottomBaseDialog;
import com.dorromex.gst.widget.iosdialog.dialogsamples.utils.ViewFindUtils;

/**
 * 底部分享框：把最近一次截图交给系统的分享选择界面，或取消
 */
public class ShareBottomDialog extends BottomBaseDialog<ShareBottomDialog> {

    public ShareBottomDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.dialog_share_bottom, null);
        ViewFindUtils.find(view, R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Whether the file exists is not checked here.
                File shot = new File(ForegroundCallbacks.get(context).getScreenShotPath());
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/*");
                // getUriForFile throws IllegalArgumentException if the file lies outside the paths
                // configured for the AppApplication.fileProvider authority.
                send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, AppApplication.fileProvider, shot));
                // Lets the app picked in the chooser open the content URI.
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent chooser = Intent.createChooser(send, "分享到");
                // Needed because context may not be an Activity, and starting an activity from any
                // other context requires a new task.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(chooser);
                } catch (ActivityNotFoundException e) {
                    // If nothing can handle the chooser, the error is only logged, and the dialog
                    // is already closed.
                    e.printStackTrace();
                }
            }
        });
        ViewFindUtils.find(view, R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }
}
