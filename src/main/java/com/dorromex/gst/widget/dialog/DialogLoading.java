/*
 * Loading dialog that gives BaseDialog its layout, starts an animation on an image in init, and
 * lets callers change its label text; touches outside the dialog cannot close it, but the back key
 * can.
 */
package com.dorromex.gst.widget.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorromex.gst.R;

public class DialogLoading extends BaseDialog {

    public DialogLoading(Context context) {
        this(context, false);
    }

    public DialogLoading(Context context, boolean setWindow) {
        super(context, R.style.customDialog_loading);
        shouldSetWindow(setWindow);
        // Outside touches are ignored, while setCancelable(true) below still lets the back key
        // cancel the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @BindView(R.id.tv_loading_text)
    TextView tvText;

    @BindView(R.id.iv_loading)
    ImageView iv_loading;

    @Override
    protected int getContentView() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void init() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_dialog);
        // Assumes iv_loading is already bound; a null view here would throw.
        iv_loading.startAnimation(animation);
    }

    public void setText(String text){
        // This guard lets setText be called before the views are bound without throwing, but the
        // text is then dropped, not saved for later.
        if(tvText != null){
            tvText.setText(text);
        }
    }

}
