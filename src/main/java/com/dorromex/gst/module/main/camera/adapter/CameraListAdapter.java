/*
 * Fills each camera row from a CameraInfo: device name, related device name and address go into
 * three text views, and the web-play view is registered for child clicks so the host's child-click
 * listener receives taps on it.
 */
package com.dorromex.gst.module.main.camera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.camera.CameraInfo;

public class CameraListAdapter extends BaseQuickAdapter<CameraInfo, BaseViewHolder> {

    public CameraListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraInfo item) {
        // The chained setters all act on the same row holder; the row layout id passed to the
        // constructor must contain all four view ids.
        helper.setText(R.id.tv_title,item.getDevName())
                .setText(R.id.tv_device,item.getRelateDeviceName())
                .setText(R.id.tv_address,item.getAddress())
                .addOnClickListener(R.id.tv_web_play);
    }
}
