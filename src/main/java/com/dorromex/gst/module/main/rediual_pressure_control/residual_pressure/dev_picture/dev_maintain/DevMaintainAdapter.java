/*
 * Renders each AlertInfo row of the maintenance list, showing the inspector, time, content and
 * result text, plus an optional result picture. The picture is fetched from the service path
 * prefix plus the item's picture path, and its container is hidden when the item has no picture
 * path.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_maintain;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.BitmapUtils;
import com.dorromex.gst.R;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

public class DevMaintainAdapter extends BaseQuickAdapter<AlertInfo, BaseViewHolder> {

    @Inject
    ApiService                                               apiService;
    private String sysType;

    public DevMaintainAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setType(String sysType) {
        this.sysType = sysType;
    }


    @Override
    protected void convert(BaseViewHolder holder, AlertInfo item) {

         // Each setter returns the holder, so the four text fields are filled in one chain.
         holder.setText(R.id.tv_yuya_miantain_peple , item.getInspector())
                .setText(R.id.tv_yuya_miantain_time , item.getInspectionTime())
                .setText(R.id.tv_yuyal_dev_maintenance_content , item.getInspectionContent())
                 .setText(R.id.tv_yuyal_dev_maintenance_result , item.getInspectionResult());

        // The RecyclerView will not hand this holder to another position.
        holder.setIsRecyclable(false);

        LinearLayout lineMaintenance = holder.getView(R.id.line_maintenance);
        ImageView inspectionTime = holder.getView(R.id.tv_yuyal_dev_maintenance_result_pic);

        String inspectionResultPic = item.getInspectionResultPic();
        // Treats both null and "" as no picture and hides the whole picture row. Otherwise the row
        // is made visible again, because holders may have been hidden before.
        if (inspectionResultPic == null || inspectionResultPic.equals("")) {
            lineMaintenance.setVisibility(View.GONE);
        }else{
            lineMaintenance.setVisibility(View.VISIBLE);
            BitmapUtils bitmapUtils = new BitmapUtils(mContext);
            // The icon is set before display, so it does not replace the picture being loaded.
            inspectionTime.setImageDrawable(ContextCompat.getDrawable(mContext,  R.mipmap.yuya_control_alarm));
            // The URL is Constants.APP_NO_TRANS_SERVICE followed by the item's relative picture
            // path.
            bitmapUtils.display(inspectionTime, Constants.APP_NO_TRANS_SERVICE+item.getInspectionResultPic());

        }
        String type = item.getType();
        TextView viewById = holder.getView(R.id.tv_yuyal_dev_maintenance_result);
        // This writes to the same view as the inspection result set above. Type "1" shows "异常" in
        // red (0xFFD8001B). Any other or null type empties the text and sets the other colour.
        if (type != null && type.equals("1")) {

            viewById.setText("异常");
            viewById.setTextColor(0xFFD8001B);
        }else {
            viewById.setText("");
            viewById.setTextColor(0xFFC1A018);
        }




    }


}
