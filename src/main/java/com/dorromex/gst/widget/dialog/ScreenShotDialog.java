/*
 * Floating screenshot preview dialog shown as a system alert window, pinned to the right edge and
 * centered vertically. onCreate sets the layout, binds the views, wires the click handler and then
 * positions the window, in that order. Tapping the content closes this dialog and opens a share
 * sheet, which is then handed to ForegroundCallbacks. setImageByPath loads the preview bitmap from
 * a file path.
 */
package com.dorromex.gst.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorromex.gst.R;
import com.dorromex.gst.manager.ForegroundCallbacks;
import com.dorromex.gst.widget.iosdialog.animation.BounceEnter.BounceTopEnter;
import com.dorromex.gst.widget.iosdialog.dialogsamples.extra.ShareBottomDialog;

import java.io.File;

public class ScreenShotDialog extends Dialog {
    private static final String TAG = "ScreenShotDialog";

    public ScreenShotDialog(@NonNull Context context) {
        this(context, R.style.customDialog_screenshot);
    }

    public ScreenShotDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.tv_tip_text)
    TextView tv_tip_text;

    @BindView(R.id.iv_screenshot)
    ImageView iv_screenshot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_screen_shot);
        // Binding must come before init, which calls a method on ll_content.
        ButterKnife.bind(this);

        init();
        setWindow();
    }

    private void init() {

        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview is dismissed before the share sheet is built and shown.
                dismiss();

                BounceTopEnter bounceTopEnter = new BounceTopEnter();
                ShareBottomDialog shareBottomDialog = new ShareBottomDialog(getContext());
                // Gives the share sheet the same overlay window type as this dialog, and sets it
                // before show() is called.
                shareBottomDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                shareBottomDialog.showAnim(bounceTopEnter).show();
                ForegroundCallbacks.get(getContext()).setShareBottomDialog(shareBottomDialog);
            }
        });
    }

    protected void setWindow() {
        Window window = getWindow();
        window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        WindowManager.LayoutParams params = window.getAttributes();
        // With RIGHT gravity, x counts inward from the right edge, so the window sits 15 pixels to
        // the left of that edge.
        params.x = 15;
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
    }

    public void setImageByPath(String path) {
        try {
            File imageFile = new File(path);
            // A missing file leaves the current image unchanged.
            if (!imageFile.exists()) {
                return;
            }

            // decodeFile returns null for data it cannot decode, and passing that null on clears
            // the image view.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            iv_screenshot.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
