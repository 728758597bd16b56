/*
 * Binds a per-type summary row for fire training. It shows a display name chosen from the type
 * code, then the total, not-started, in-progress and finished counts.
 */
package com.dorromex.gst.module.main.fireTrain.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.fireControlTrain.FireControlTrainType;
import com.dorromex.gst.utils.Constants;

public class FireControlTrainTypeAdapter extends BaseQuickAdapter<FireControlTrainType, BaseViewHolder> {
    private String fromType;

    public FireControlTrainTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setType(String fromType) {
        this.fromType = fromType;
    }

    @Override
    protected void convert(BaseViewHolder helper, FireControlTrainType item) {
        // getTrainType must be non-null. The code is compared with the same four type constants
        // the record adapter uses, and an unmatched code sets no title.
        if (item.getTrainType().equals(Constants.ENUM_FIRE_CASE)) {
            helper.setText(R.id.tv_title_type, Constants.ENUM_FIRE_CASE_NAME);
        } else if (item.getTrainType().equals(Constants.ENUM_LAW_REG)) {
            helper.setText(R.id.tv_title_type, Constants.ENUM_LAW_REG_NAME);
        } else if (item.getTrainType().equals(Constants.ENUM_COM_SENSE)) {
            helper.setText(R.id.tv_title_type, Constants.ENUM_COM_SENSE_NAME);
        } else if (item.getTrainType().equals(Constants.ENUM_SHARE_DOC)) {
            helper.setText(R.id.tv_title_type, Constants.ENUM_SHARE_DOC_NAME);
        }
        // The counts are written whatever the type code is, so they are filled even when no title
        // matched above.
        helper.setText(R.id.tv_total_num, item.getTotal())
                .setText(R.id.tv_no_start_num, item.getUnstart())
                .setText(R.id.tv_starting_num, item.getDoing())
                .setText(R.id.tv_started_num, item.getFinish());
    }
}
