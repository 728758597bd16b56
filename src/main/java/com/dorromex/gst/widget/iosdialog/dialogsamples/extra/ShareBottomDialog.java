package com.dorromex.gst.widget.iosdialog.dialogsamples.extra;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorromex.gst.R;
import com.dorromex.gst.widget.iosdialog.dialog.widget.base.BottomBaseDialog;
import com.dorromex.gst.widget.iosdialog.dialogsamples.utils.ViewFindUtils;

/**
 * 底部分享框：交给系统的分享选择界面，或取消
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
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name));
                Intent chooser = Intent.createChooser(send, "分享到");
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(chooser);
                } catch (ActivityNotFoundException e) {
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
