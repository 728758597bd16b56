// Stand-in for the camera video SDK's player view: no stream is decoded; it keeps the url and
// play state and calls the callbacks as the SDK does (setUrl -> onPrepared, startPlay ->
// onPlaySuccess, or onPlayFail when the SDK setup or the url is wrong).
package com.ezvizuikit.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Calendar;

public class EZUIPlayer extends FrameLayout {
    public static final int STATUS_INIT = 0;
    public static final int STATUS_START = 1;
    public static final int STATUS_STOP = 2;
    public static final int STATUS_PLAY = 3;

    public interface EZUIPlayerCallBack {
        void onPlaySuccess();

        void onPlayFail(EZUIError error);

        void onVideoSizeChange(int width, int height);

        void onPrepared();

        void onPlayTime(Calendar calendar);

        void onPlayFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private EZUIPlayerCallBack callBack;
    private View loadingView;
    private String url;
    private int status = STATUS_INIT;
    private int surfaceWidth;
    private int surfaceHeight;

    public EZUIPlayer(Context context) {
        super(context);
    }

    public EZUIPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EZUIPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoadingView(View view) {
        if (loadingView != null) {
            removeView(loadingView);
        }
        loadingView = view;
        if (view != null) {
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setCallBack(EZUIPlayerCallBack callBack) {
        this.callBack = callBack;
    }

    public void setSurfaceSize(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    /** Checks the SDK setup and the url, then reports onPrepared (or onPlayFail) on the main looper. */
    public void setUrl(String url) {
        this.url = url;
        status = STATUS_START;
        showLoading(true);
        final String error;
        if (TextUtils.isEmpty(EZUIKit.appKey)) {
            error = EZUIError.UE_ERROR_APPKEY_ERROR;
        } else if (TextUtils.isEmpty(EZUIKit.accessToken)) {
            error = EZUIError.UE_ERROR_ACCESSTOKEN_ERROR;
        } else if (url == null || !url.startsWith("ezopen://")) {
            error = EZUIError.UE_ERROR_PROTOCAL_ERROR;
        } else {
            error = null;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    fail(error);
                    return;
                }
                status = STATUS_STOP;
                showLoading(false);
                if (callBack != null) {
                    callBack.onPrepared();
                }
            }
        });
    }

    public void startPlay() {
        if (url == null || status == STATUS_INIT || status == STATUS_PLAY) {
            return;
        }
        status = STATUS_PLAY;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (status != STATUS_PLAY || callBack == null) {
                    return;
                }
                callBack.onPlaySuccess();
                // No stream is decoded here, so the size reported is the one passed to
                // setSurfaceSize, or 1280 by 720 when none was set, rather than the video's own
                // size as the SDK reports it; onPlayTime likewise gets the device's current time.
                callBack.onVideoSizeChange(surfaceWidth > 0 ? surfaceWidth : 1280,
                        surfaceHeight > 0 ? surfaceHeight : 720);
                callBack.onPlayTime(Calendar.getInstance());
            }
        });
    }

    public void stopPlay() {
        if (status == STATUS_PLAY || status == STATUS_START) {
            status = STATUS_STOP;
        }
        showLoading(false);
    }

    public void releasePlayer() {
        handler.removeCallbacksAndMessages(null);
        status = STATUS_INIT;
        url = null;
        showLoading(false);
    }

    private void fail(String error) {
        status = STATUS_STOP;
        showLoading(false);
        if (callBack != null) {
            callBack.onPlayFail(new EZUIError(error));
        }
    }

    private void showLoading(boolean show) {
        if (loadingView != null) {
            loadingView.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
