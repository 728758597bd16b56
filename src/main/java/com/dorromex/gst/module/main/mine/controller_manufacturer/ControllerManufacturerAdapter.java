/*
 * Adapter that fills each manufacturer row with the name, panel model and creation date, where the
 * date is a seconds timestamp shown as yyyy-MM-dd. Each row's delete button opens a confirmation
 * dialog. Confirming calls back into the owning activity's deletemodel with the row's id, and the
 * activity then refreshes the list.
 */
package com.dorromex.gst.module.main.mine.controller_manufacturer;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.model.main.ControllerManufacturer.ControllerManufacturerInfo;
import com.dorromex.gst.utils.DialogHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * @description 控制器厂家及型号Adapter
 */
public class ControllerManufacturerAdapter extends BaseQuickAdapter<ControllerManufacturerInfo,BaseViewHolder> {
    @Inject
    ApiService apiService;
    /**
     * The owning activity is set only by the two-argument constructor. The delete dialog and the
     * deletemodel call both depend on it.
     */
    ControllerManufacturerActivity content;
    private String sysType;

    public ControllerManufacturerAdapter(int layoutResId, ControllerManufacturerActivity content) {
        super(layoutResId);
        this.content = content;
    }

    public ControllerManufacturerAdapter(int layoutResId) {
        super(layoutResId);

    }


    public void setType(String sysType) {
        this.sysType = sysType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ControllerManufacturerInfo item) {
        helper .setText(R.id.tv_dev_controllername, item.getBase_name()).setText(R.id.tv_dev_controllermodel, item.getPANEL_MODEL());
        // 创建时间显示（秒级时间戳）
        long creattime = Long.parseLong(item.getCREAT_TIME()) * 1000L;
        Date date = new Date(creattime);
        // Formats in the device's default time zone, so the same timestamp can show different days
        // on different devices.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String creattimes = sdf.format(date);
        helper.setText(R.id.tv_controller_creattime, creattimes);
        Button btndelete = (Button) helper.getView(R.id.manudelete);
        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first listener only closes the dialog. The second sends the delete for this
                // row's id and then closes.
                DialogHelper.showNormalDialog(content, "确定删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        content.deletemodel(item.getId());
                        dialog.dismiss();
                    }
                });

            }
        });
        // Marks the holder as not reusable, so the RecyclerView does not rebind this view for
        // other positions.
        helper.setIsRecyclable(false);
    }
}
