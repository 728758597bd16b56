/*
 * Receives a notification click delivered as a VIEW intent with a URI. It reads the URI's
 * "content" query parameter, passes it to PushReceiverHelper to open the screen the notification
 * refers to, and then closes itself. The whole job runs in initEventAndData.
 */
package com.dorromex.gst.module.main.push;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.SimpleActivity;
import com.dorromex.gst.receiver.PushReceiverHelper;

public class PushTransferActivity extends SimpleActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_push_transfer;
    }

    @Override
    protected void initEventAndData() {
        //获取scheme跳转协议的数据
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // A launch with no data, or with no content parameter, routes nowhere but still finishes.
        if (uri != null) {
            String content = uri.getQueryParameter("content");
            if (content != null) {
                //根据通知栏内容，指定handleClickActionByUri定制跳转界面
                PushReceiverHelper.getInstance().handleClickActionByUri(this, content);
            }
        }
        // Runs on every path, so this activity never stays open.
        finish();
    }

    /**
     * Builds a sample URI with a JSON payload in its content parameter, wraps it in a VIEW intent
     * and only logs that intent in intent-scheme URI form.
     */
    private void getIntentUri(){
        String json = "{\"msgContent\":\"传输装置告警-1234\"," +
                "\"sendDate\":\"2019-11-25 10:10:00\"," +
                "\"warnInfo\":\"{\"devId\":\"\"," +
                "\"alertType\":\"手动报警(紧急火警) \"," +
                "\"operState\":\"10I\"," +
                "\"alertClass\":\"CSZZ\"," +
                "\"alertId\":18325," +
                "\"alertTime\":\"Nov 25, 2019 10:49:51 AM\"," +
                "\"alertTitle\":\"传输装置告警-1234\"}\"," +
                "\"id\":\"18325\"," +
                "\"title\":\"传输装置\"," +
                "\"jumpTo\":\"fire\"}";
        Uri uri = Uri
                .parse("huaweischeme://com.huaweihost.push/push_detail?content="+json);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LogUtils.e("====","action是:"+intent.toUri(Intent.URI_INTENT_SCHEME));
    }
}
