/*
 * Binds inspection orders to list rows, showing the plan cycle, the order state, a deadline badge
 * and the check-item counts. When an order has no cached state description, the row's count fields
 * are blanked and getExceptionCountInfo fetches the counts from the server. The response is
 * written back into the InspectionInfo, so later binds use the cached values. The request can
 * finish after the row has been recycled, so the item is stored as the tag of tv_finish_state. The
 * response only updates views whose tag still holds that item.
 */
package com.dorromex.gst.module.main.inspection.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.dorromex.gst.AppApplication;
import com.dorromex.gst.R;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.inspection.InspectionInfo;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.utils.ParamHelper;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class InspectionAdapter extends BaseQuickAdapter<InspectionInfo, BaseViewHolder> {

    public InspectionAdapter(int layoutResId) {
        super(layoutResId);
    }

    private String fromType;

    public void setType(String type) {
        this.fromType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionInfo item) {
        helper.setText(R.id.tv_task_num, item.getTaskName())
                .setText(R.id.tv_task_name, item.getOrderTitle())
                .setText(R.id.tv_device_name, "")
                .setText(R.id.tv_create_time, item.getCreateTime())
                .setText(R.id.tv_address, item.getProjAddress())
                .addOnClickListener(R.id.oper_line)
                .addOnClickListener(R.id.line_check_process);

        TextView tv_period = helper.getView(R.id.tv_period);
        // Plan cycle codes map to one-character labels; any other code leaves the text unchanged.
        if ("DAY".equals(item.getPlanCycle())) {
            tv_period.setText("日");
        } else if ("WEEK".equals(item.getPlanCycle())) {
            tv_period.setText("周");
        } else if ("MONTH".equals(item.getPlanCycle())) {
            tv_period.setText("月");
        } else if ("HOUR".equals(item.getPlanCycle())) {
            tv_period.setText("时");
        }

        TextView tv_inspection_count = helper.getView(R.id.tv_inspection_count);
        TextView tv_finish_count = helper.getView(R.id.tv_finish_count);
        TextView tv_exception_count = helper.getView(R.id.tv_exception_count);

        TextView tv_finish_state = helper.getView(R.id.tv_finish_state);

        Button btnNotSend = helper.getView(R.id.btnNotSend);
        SuperButton btnTimeOut = helper.getView(R.id.btnTimeOut);

        // The state button is hidden, but its text still follows the order state: 10I and 10N have
        // their own labels, and any other state reads as finished.
        btnNotSend.setVisibility(View.GONE);
        if ("10I".equals(item.getOrderState())) {//未派发
            btnNotSend.setText("未派发");
        } else if ("10N".equals(item.getOrderState())) {
            btnNotSend.setText("处理中");
        } else {
            btnNotSend.setText("已完成");
        }

        // The deadline badge needs both times; if either one is empty the badge is hidden.
        if (TextUtils.isEmpty(item.getPlanFinishTime()) || TextUtils.isEmpty(item.getAlarmTime())) {
            btnTimeOut.setVisibility(View.GONE);
        } else {
            btnTimeOut.setVisibility(View.VISIBLE);

            long planFinishTimeMills = TimeUtils.string2Millis(item.getPlanFinishTime());
            long alarmTimeMills = TimeUtils.string2Millis(item.getAlarmTime());
            long nowMills = TimeUtils.getNowMills();

            // Passing the plan finish time takes priority over passing the alarm time. For
            // example, with the alarm at 10:00 and the finish at 12:00, now 11:00 gives only a
            // positive timeDifference2, so the badge reads 即将超时 in red; at 13:00 it reads 已超时 in
            // yellow; before 10:00 it reads 正常 in green.
            long timeDifference1 = nowMills - planFinishTimeMills;//当前时间和计划完成时间的时间差
            long timeDifference2 = nowMills - alarmTimeMills;//当前时间和告警开始时间的时间差
            if (timeDifference1 > 0) {
                btnTimeOut.setText("已超时");
                btnTimeOut.setTextColor(ContextCompat.getColor(mContext, R.color.appYellowColor));
                btnTimeOut.setShapeStrokeColor(ContextCompat.getColor(mContext, R.color.appYellowColor)).setUseShape();
            } else if (timeDifference2 > 0) {
                btnTimeOut.setText("即将超时");
                btnTimeOut.setTextColor(ContextCompat.getColor(mContext, R.color.appRedColor));
                btnTimeOut.setShapeStrokeColor(ContextCompat.getColor(mContext, R.color.appRedColor)).setUseShape();
            } else {
                btnTimeOut.setText("正常");
                btnTimeOut.setTextColor(ContextCompat.getColor(mContext, R.color.appGreenColor));
                btnTimeOut.setShapeStrokeColor(ContextCompat.getColor(mContext, R.color.appGreenColor)).setUseShape();
            }
        }

        // Tagging the view with the item lets the response check whether this row still shows the
        // same order.
        tv_finish_state.setTag(item);
        // An empty description means no counts are cached for this item, so the fields are blanked
        // to hide values from a recycled row and a request is started. Until a response arrives,
        // each rebind of the item starts another request.
        if (TextUtils.isEmpty(item.getOrderStateDesc())) {
            tv_inspection_count.setText("");
            tv_finish_count.setText("");
            tv_exception_count.setText("");
            tv_finish_state.setText("");
            getExceptionCountInfo(item, tv_inspection_count, tv_finish_count, tv_exception_count, tv_finish_state);
        } else {
            tv_inspection_count.setText("" + item.getTotal());
            tv_finish_count.setText("" + item.getNormal());
            tv_exception_count.setText("" + item.getAlarm());

            tv_finish_state.setText(Html.fromHtml(item.getOrderStateDesc()));
        }

    }


    /**
     * Posts the session ids and orderId to the check-item count endpoint through the Rx scheduler
     * and result handlers. A failure only logs a warning and leaves the description empty, so the
     * next bind of the item asks again.
     */
    public void getExceptionCountInfo(InspectionInfo item, TextView tv_inspection_count, TextView tv_finish_count,
                                      TextView tv_exception_count, TextView tv_finish_state) {

        Map<String, Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        params.put("orderId", item.getOrderId());

        RequestBody body = ParamHelper.buildJSONParam(params);
        ((AppApplication) Utils.getApp()).getAppComponent().getApiService()
                .getWaterSystemList(Constants.APP_SERVICE + Constants.URL_QRYCHECKITEMACCOUNT, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject json) {

                        try {
                            LogUtils.d(json.toString());
                            // The Gson object is re-parsed as org.json so that optLong gives 0 for
                            // any missing count.
                            JSONObject jsonObject = new JSONObject(json.toString());
                            long total = jsonObject.optLong("total");//总巡检项
                            long normal = jsonObject.optLong("normal");//正常巡检项
                            long alarm = jsonObject.optLong("alarm");//异常巡检项

                            float v;
                            // Completion is normal over total: 3 of 4 gives 75.0 and prints as
                            // 75%, while a total of 0 prints 0% instead of dividing by zero.
                            if (total != 0f) {
                                v = (float) normal / total * 100f;
                            } else {
                                v = 0f;
                            }
                            String percent = String.format("%.0f%%", v);

                            // current is false when the row has been rebound to another order
                            // while the request was running, and its views are then left alone.
                            boolean current = tv_finish_state.getTag() == item;
                            if (current) {
                                tv_inspection_count.setText("" + total);
                                tv_finish_count.setText("" + normal);
                                tv_exception_count.setText("" + alarm);
                            }

                            String finishState;
                            // Order state 10F reads 已完成; any other state reads 未完成 followed by the
                            // percent in red font markup, which Html.fromHtml renders.
                            if ("10F".equals(item.getOrderState())) {
                                finishState = "已完成";
                            } else {
                                finishState = "未完成<font color='red'>(" + percent + ")</font>";
                            }

                            if (current) {
                                tv_finish_state.setText(Html.fromHtml(finishState));
                            }

                            // The values are cached on the item even if the row has moved on, so
                            // the next bind takes the cached branch without a request.
                            item.setTotal(total);
                            item.setNormal(normal);
                            item.setAlarm(alarm);
                            item.setOrderStateDesc(finishState);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.w(throwable.toString());
                    }
                });
    }
}
