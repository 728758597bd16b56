/*
 * Binds each ProjectInfo row of a list, taking the column labels from one shared
 * SystemOverviewInfo and choosing the values and colors by that object's type string.
 * setSystemOverviewInfo must run before any row is bound, because convert reads the field without
 * a null check. The "devNBTable", "chkTable", "pressure" and "warnTable" types each get their own
 * branch, and any other type uses the default green/red scheme.
 */
package com.dorromex.gst.module.main.inspection.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.home.SystemOverviewInfo;
import com.dorromex.gst.model.main.inspection.ProjectInfo;

public class ProjectListAdapter extends BaseQuickAdapter<ProjectInfo, BaseViewHolder> {

    /**
     * Shared by every row; it supplies the label names and the type that picks a branch in
     * convert.
     */
    private SystemOverviewInfo systemOverviewInfo;

    public ProjectListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSystemOverviewInfo(SystemOverviewInfo systemOverviewInfo) {
        this.systemOverviewInfo = systemOverviewInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectInfo item) {
        helper.setText(R.id.tv_title, "联网单位：" + item.getFullName())
                .setText(R.id.tv_total_name, systemOverviewInfo.getFirstCount().getName())
                .setText(R.id.tv_normal_name, systemOverviewInfo.getSecondCount().getName())
                .setText(R.id.tv_alarm_name, systemOverviewInfo.getThirdCount().getName())
                .setText(R.id.tv_count, item.getTotal())
                .setText(R.id.tv_address, item.getAddress());

        // tv_alarm gets the fault count for "warnTable" and "pressure" and the alarm count
        // otherwise; branches further down can overwrite it.
        String type = systemOverviewInfo.getType();
        if ("warnTable".equals(type) || "pressure".equals(type)) {
            helper.setText(R.id.tv_alarm, item.getFault());
        } else {
            helper.setText(R.id.tv_alarm, item.getAlarm());
        }


        TextView tv_normal = helper.getView(R.id.tv_normal);
        TextView tv_alarm = helper.getView(R.id.tv_alarm);
        TextView tv_alarm1 = helper.getView(R.id.tv_alarm1);
        // For "devNBTable", tv_alarm shows fire as a percentage of total, e.g. total "40" and fire
        // "10" give 10/40*100 = "25%", and a total of 0 gives "0%"; non-numeric strings make
        // parseFloat throw.
        if ("devNBTable".equals(type)) {
            float total = Float.parseFloat(item.getTotal());
            helper.setText(R.id.tv_alarm, String.format("%.0f%%", total == 0 ? 0f : (Float.parseFloat(item.getFire()) / total) * 100));

            tv_normal.setTextColor(mContext.getResources().getColor(R.color.color_6e77ff));
            tv_alarm.setTextColor(mContext.getResources().getColor(R.color.color_6e77ff));
            tv_alarm1.setTextColor(mContext.getResources().getColor(R.color.color_6e77ff));

            helper.setText(R.id.tv_normal, item.getNormal());
        } else if ("chkTable".equals(type)) {
            tv_normal.setTextColor(mContext.getResources().getColor(R.color.color_f27951));
            tv_alarm.setTextColor(mContext.getResources().getColor(R.color.color_f27951));
            tv_alarm1.setTextColor(mContext.getResources().getColor(R.color.color_f27951));

            helper.setText(R.id.tv_normal, item.getNormal());
        } else if ("pressure".equals(type)) {
            tv_normal.setTextColor(mContext.getResources().getColor(R.color.numRedColor));
            tv_alarm.setTextColor(mContext.getResources().getColor(R.color.color_ffb916));
            tv_alarm1.setTextColor(mContext.getResources().getColor(R.color.color_ffb916));

            // Only the "pressure" and "warnTable" branches fill the fourth label and tv_alarm1.
            helper.setText(R.id.tv_alarm1_name, systemOverviewInfo.getFourthCount().getName());

            // The normal count is what remains after alarm, fire and fault, e.g. 50 - 3 - 2 - 5 =
            // 40; each value must be an integer string or parseInt throws.
            int index = Integer.parseInt(item.getTotal()) - Integer.parseInt(item.getAlarm()) - Integer.parseInt(item.getFire()) - Integer.parseInt(item.getFault());

            helper.setText(R.id.tv_alarm, item.getAlarm());
            // These helper colors are set after the direct setTextColor calls above, so they win;
            // tv_normal ends up green, not red.
            helper.setTextColor(R.id.tv_alarm,mContext.getResources().getColor(R.color.numRedColor));
            helper.setText(R.id.tv_normal, String.valueOf(index));
            helper.setTextColor(R.id.tv_normal,mContext.getResources().getColor(R.color.colorGreen));
            helper.setText(R.id.tv_alarm1, item.getFault());
            helper.setTextColor(R.id.tv_alarm1, mContext.getResources().getColor(R.color.color_ffb916));

        } else if ("warnTable".equals(type)) {
            tv_normal.setTextColor(mContext.getResources().getColor(R.color.numRedColor));
            tv_alarm.setTextColor(mContext.getResources().getColor(R.color.color_ffb916));
            tv_alarm1.setTextColor(mContext.getResources().getColor(R.color.color_ffb916));

            helper.setText(R.id.tv_alarm1_name, systemOverviewInfo.getFourthCount().getName());
            // In "warnTable", tv_normal shows the fire count and tv_alarm1 the alarm count, while
            // tv_alarm keeps the fault count set earlier.
            helper.setText(R.id.tv_normal, item.getFire());
            helper.setText(R.id.tv_alarm1, item.getAlarm());
        } else {
            // Default scheme for any type not matched above.
            tv_normal.setTextColor(mContext.getResources().getColor(R.color.appGreenColor));
            tv_alarm.setTextColor(mContext.getResources().getColor(R.color.numRedColor));
            tv_alarm1.setTextColor(mContext.getResources().getColor(R.color.numRedColor));

            helper.setText(R.id.tv_normal, item.getNormal());
        }
    }
}
