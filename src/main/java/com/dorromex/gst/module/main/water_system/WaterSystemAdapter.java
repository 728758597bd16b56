/*
 * Renders each WaterSystemInfo row as text fields plus two chart web views that are loaded from
 * bundled echarts pages. The item's type picks the limit labels and which pair of pages to load.
 * When the first page finishes, it receives the item itself as JSON. When the second page
 * finishes, getListData fetches that device's daily KPI data and passes it to the page. In both
 * cases the data is handed to a JavaScript refreshChartData call, as a string escaped by
 * escapeJsString.
 */
package com.dorromex.gst.module.main.water_system;

import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorromex.gst.AppApplication;
import com.dorromex.gst.R;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.water_system.WaterSystemInfo;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.MyWebView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class WaterSystemAdapter extends BaseQuickAdapter<WaterSystemInfo, BaseViewHolder> {

    @Inject
    ApiService apiService;

    private String sysType;
    public WaterSystemAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setType(String type) {
        this.sysType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, WaterSystemInfo item) {
            // Max and min are joined to an empty string, so numeric or null values show as their
            // string form.
            helper.setText(R.id.tv_device_name, item.getName())
                    .setText(R.id.tv_device_address, item.getDesc())
                    .setText(R.id.tv_max_limit, ""+item.getMax())
                    .setText(R.id.tv_min_limit, ""+item.getMin());

        // Keeps RecyclerView from reusing this holder for another position. This leaves the two
        // web views and the page-finish callbacks set below tied to this one item.
        helper.setIsRecyclable(false);
        TextView tvMaxName = helper.getView(R.id.tv_max_name);
        TextView tvMinName = helper.getView(R.id.tv_min_name);
        MyWebView webView1 = helper.getView(R.id.webView1);
        MyWebView webView2 = helper.getView(R.id.webView2);

        // The callback captures item. Each time the page finishes loading, the whole item is
        // serialized with Gson and passed into the page's refreshChartData.
        webView1.setOnPageFinishCallBack(new MyWebView.OnPageFinishCallBack() {
            @Override
            public void onPageFinish() {
                Gson gson=new Gson();
                webView1.loadUrl("javascript:refreshChartData('"+escapeJsString(gson.toJson(item))+"')");
            }
        });
        // The second chart's data is requested only after its page has finished loading. As a
        // result, each reload of that page triggers a new KPI request.
        webView2.setOnPageFinishCallBack(new MyWebView.OnPageFinishCallBack() {
            @Override
            public void onPageFinish() {
              getListData(webView2,item);
            }
        });

        // Only "waterLevel" and "waterPressure" set labels and load pages. Any other type leaves
        // the labels and web views as they were in the layout.
        String type = item.getType();
        if ("waterLevel".equals(type)) {
            tvMaxName.setText("水位高限:");
            tvMinName.setText("水位低限:");
            loadBoxWebView(webView1, webView2);
        } else if ("waterPressure".equals(type)) {
            tvMaxName.setText("水压上限:");
            tvMinName.setText("水压下限:");
            loadGaugeWebView(webView1, webView2);
        }
    }

    private void loadBoxWebView(MyWebView webView1, MyWebView webView2) {
        // Each page is loaded only when isFirtTimeLoad reports true for that view, so a later bind
        // does not reload it.
        if (webView1.isFirtTimeLoad()) {
            webView1.loadUrl("file:///android_asset/echarts/html/watersystem/WaterBoxChart.html");
        }
        if (webView2.isFirtTimeLoad()) {
            webView2.loadUrl("file:///android_asset/echarts/html/watersystem/WaterBoxLineChart.html");
        }
    }

    private void loadGaugeWebView(MyWebView chartView, MyWebView webView2) {
        if (chartView.isFirtTimeLoad()) {
            chartView.loadUrl("file:///android_asset/echarts/html/watersystem/WaterGaugeChart.html");
        }
        if (webView2.isFirtTimeLoad()) {
            webView2.loadUrl("file:///android_asset/echarts/html/watersystem/WaterGaugeLineChart.html");
        }
    }

    /**
     * Builds the same session fields and daily unit that the activity uses for KPI requests, and
     * sends them to URL_KPIINFO4WATER. It uses the ApiService from the application's component.
     */
    public void getListData(final MyWebView webView2,WaterSystemInfo item) {
        Map<String, Object> params=new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        params.put("devId",item.getId());
        params.put("unit","DAY");

        RequestBody requestBody = ParamHelper.buildJSONParam(params);
        ((AppApplication) Utils.getApp()).getAppComponent().getApiService().getWaterSystemList(Constants.APP_SERVICE + Constants.URL_KPIINFO4WATER, requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        LogUtils.d(jsonObject.toString());
                        // The raw reply JSON is escaped and passed into the second page's
                        // refreshChartData.
                        webView2.loadUrl("javascript:refreshChartData('"+escapeJsString(jsonObject.toString())+"')");
                    }
                }, new Consumer<Throwable>() {
                    // A failed request is only logged. The chart keeps whatever it showed before.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.w(throwable.toString());
                    }
                });
    }

    // Escapes text for use inside a single-quoted JavaScript string literal.
    private static String escapeJsString(String text) {
        // Backslashes must be doubled before quotes are escaped. Otherwise the backslash added in
        // front of each quote would be doubled too. For example, a'b becomes a\'b, and a\b becomes
        // a\\b.
        return text.replace("\\", "\\\\").replace("'", "\\'");
    }


}
