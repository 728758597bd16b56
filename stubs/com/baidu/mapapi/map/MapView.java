// Stand-in for the Baidu map SDK's map view: a plain FrameLayout with the SDK's child order
// (map surface, logo, scale control, zoom controls); draws no tiles. Reports "map loaded" after
// its first layout.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MapView extends FrameLayout {
    private final BaiduMap baiduMap = new BaiduMap();
    private final View scaleControl;
    private final View zoomControls;
    private boolean loaded;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int dp = (int) context.getResources().getDisplayMetrics().density;
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new ImageView(context), new LayoutParams(60 * dp, 20 * dp));
        scaleControl = new View(context);
        addView(scaleControl, new LayoutParams(80 * dp, 15 * dp));
        zoomControls = new View(context);
        addView(zoomControls, new LayoutParams(40 * dp, 80 * dp));
    }

    public BaiduMap getMap() {
        return baiduMap;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public int getScaleControlViewHeight() {
        return scaleControl.getLayoutParams().height;
    }

    public void setScaleControlPosition(Point point) {
        scaleControl.setX(point.x);
        scaleControl.setY(point.y);
    }

    /**
     * This is empty here, while the SDK's MapView uses onResume and onPause to manage its map
     * rendering.
     */
    public void onResume() {
    }

    /**
     * Also empty, unlike the SDK's MapView.
     */
    public void onPause() {
    }

    /**
     * This only removes the overlays; the SDK releases the whole map here.
     */
    public void onDestroy() {
        baiduMap.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded) {
            loaded = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (baiduMap.onMapLoadedCallback != null) {
                        baiduMap.onMapLoadedCallback.onMapLoaded();
                    }
                }
            });
        }
    }
}
