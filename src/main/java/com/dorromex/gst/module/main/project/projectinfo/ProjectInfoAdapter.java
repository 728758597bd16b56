/*
 * Binds ProjectBean items to project list rows. Each row shows the full name, address and health
 * degree, receives a margin that depends on its position, and gets one of three icons chosen by
 * the health degree.
 */
package com.dorromex.gst.module.main.project.projectinfo;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.project.ProjectBean;
import com.dorromex.gst.utils.ViewUtils;

public class ProjectInfoAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {

    public ProjectInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        helper.setText(R.id.tv_net_unit,item.getFullName())
                .setText(R.id.tv_address,item.getAddress())
                .setText(R.id.tv_degree,item.getHealthDegree()+"");

        LinearLayout lineItem=helper.getView(R.id.line_item);
        // Both branches always set the margin because holders are recycled; a holder that was once
        // at position 0 would otherwise keep the value 10 after moving to another position, where
        // 1 is expected.
        if(helper.getLayoutPosition()==0){
            ViewUtils.setViewMargin(lineItem,true,0,0,10,0);
        }else{
            ViewUtils.setViewMargin(lineItem,true,0,0,1,0);
        }

        ImageView imageView = helper.getView(R.id.iv_icon);
        // Thresholds run from high to low: a degree of 95 gives icon_jkd_1, 60 gives icon_jkd_2,
        // and 59 gives icon_jkd_3.
        if(item.getHealthDegree()>=90){
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_jkd_1));
        }else if(item.getHealthDegree()>=60){
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_jkd_2));
        }else{
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_jkd_3));
        }


    }
}
