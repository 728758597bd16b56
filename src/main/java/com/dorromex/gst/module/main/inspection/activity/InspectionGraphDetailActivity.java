/*
 * Shows an inspection order's route plan in a WebView and uses NFC tags to find or label the
 * devices to inspect. The order arrives as an intent extra and is used to build the page URL, and
 * page scripts call back through an inner interface to open a device's detail screen. The field
 * curState acts as a small state machine: the title-bar button sets read mode and the floating
 * button sets write mode. The next tag, delivered by foreground dispatch to onNewIntent, is then
 * read or written and the state returns to idle. A device code read from a tag is sent through the
 * presenter, whose answer arrives in inspectDataCallback and opens the matching device.
 */
package com.dorromex.gst.module.main.inspection.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.inspection.CheckDeviceInfo;
import com.dorromex.gst.model.main.inspection.InspectionCheckItemInfo;
import com.dorromex.gst.model.main.inspection.InspectionInfo;
import com.dorromex.gst.module.main.inspection.contract.InspectionGraphDetailContract;
import com.dorromex.gst.module.main.inspection.presenter.InspectionGraphDetailPresenter;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.utils.DialogHelper;
import com.dorromex.gst.utils.NFCUtil;
import com.dorromex.gst.utils.ParamHelper;
import com.wjj.easy.easyandroid.http.Des3Util;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class InspectionGraphDetailActivity extends BaseActivity<InspectionGraphDetailPresenter> implements InspectionGraphDetailContract.View {

    private static final String TAG = "InspectionGraphDetailActivity";
    @BindView(R.id.btn_rtc)
    TextView btn_rtc;
    @BindView(R.id.iv_test_graph)
    ImageView iv_test_graph;
    @BindView(R.id.tvResultTips)
    TextView tvResultTips;
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.floatBtn)
    FloatingActionButton floatBtn;

    protected NfcAdapter mNfcAdapter;
    private PendingIntent mPendingIntent;
    private Activity activity;
    private InspectionInfo inspectionInfo;
    /**
     * Tag-handling mode: "0" is idle and tags are ignored, "1" reads the next tag and looks up its
     * device, and "2" writes nfcWriteContent to the next tag. readNfcTag sets it back to "0" once
     * a tag has been handled.
     */
    private String curState = "0";
    /**
     * Device code typed in the floating button's dialog; writeNfcData wraps it as JSON under the
     * key devCode before encrypting, which is the key the read path looks for.
     */
    private String nfcWriteContent = "";

    private static final int REQUEST_CODE_SEND = 1;
    private static final int REQUEST_CODE_REPLY = 2;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        activity = this;
        setTitle("巡检详情");
        // May be null, in which case initWebViews loads no page.
        inspectionInfo = (InspectionInfo) getIntent().getSerializableExtra("InspectionInfo");
        btn_rtc.setVisibility(View.VISIBLE);
        btn_rtc.setText("nfc读取");
        btn_rtc.setTextColor(getResources().getColor(R.color.appBlue));
        Drawable nfc = getResources().getDrawable(R.mipmap.icon_nfc);
        btn_rtc.setCompoundDrawablesWithIntrinsicBounds(null, null, nfc, null);
        btn_rtc.setCompoundDrawablePadding(5);
        btn_rtc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read mode is armed only when NFCUtil.ifNFCUse reports NFC as usable; the prompt
                // asks the user to hold the phone to a tag, and the next tag reaching onNewIntent
                // is read.
                if (NFCUtil.ifNFCUse(activity)) {
                    curState = "1";
                    if (loading != null) {
                        loading.show();
                        loading.setText("请将手机背面靠近nfc标签");
                    }
                }
            }
        });
        initWebViews();
        initEvents();

    }


    /**
     * Configures the WebView for a scripted, zoomable page and loads the route view for this
     * order.
     */
    private void initWebViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // JavaScript must be on for the page to call JSCallNative, the name under which
        // JsInterface is exposed; DOM storage is also enabled for the page's scripts.
        WebSettings webSettings = webView.getSettings();
        //设置WebView是否运行执行JavaScript，默认false
        webSettings.setJavaScriptEnabled(true);
        //让javascript可以调用android方法
        webView.addJavascriptInterface(new JsInterface(this), "JSCallNative");
        //设置是否支持缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        if (inspectionInfo != null) {
            String queryUrl = "/fireProj/src/views/template/page.html?frameContentUrl=/fireProj/src/views/business/geographicServices/buildingPlaneCheckRouteManager.html&model=app&orderId=" + inspectionInfo.getOrderId();
            // The page sits beside the service base rather than under it: everything from the last
            // slash of Constants.APP_NO_TRANS_SERVICE onward is dropped before the query path is
            // appended. For a base of "x/api/app", lastIndex is 5, the prefix is "x/api" and the
            // URL becomes "x/api/fireProj/src/views/...&orderId=" plus the order id.
            int lastIndex = Constants.APP_NO_TRANS_SERVICE.lastIndexOf("/");
            String sumUrl = Constants.APP_NO_TRANS_SERVICE.substring(0, lastIndex) + queryUrl;
            LogUtils.w(sumUrl);
            webView.loadUrl(sumUrl);
        }


    }

    private void initEvents() {
        iv_test_graph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("InspectionInfo", inspectionInfo);
                to(InspectionFlowDetailActivity.class, bundle);
            }
        });

        floatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's text becomes the code to write; the second listener handles cancel
                // and does nothing, so the mode stays as it was.
                DialogHelper.showEditDialog(activity, "需要写入NFC标签的设备编码", new DialogHelper.OnEditDialogClickListener() {
                    @Override
                    public void onClick(String content) {
                        nfcWriteContent = content;
                        // The content is stored before write mode is armed, so the next tag is
                        // written with exactly this code.
                        curState = "2";
                        if (loading != null) {
                            loading.show();
                            loading.setText("请将手机背面靠近nfc标签");
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            }
        });
    }


    /**
     * Asks the presenter for the order's check items filtered by the scanned device code, using
     * the session's staff, org and role; the answer comes back in inspectDataCallback, or in
     * stateError on failure.
     */
    private void getInspectedData(String devCode) {
        if (loading != null) {
            // Dismissing and showing again swaps the NFC prompt for a querying message in the same
            // loader.
            if (loading.isShowing()) {
                loading.dismiss();
            }
            loading.show();
            loading.setText("查询中...");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode", SessionManager.getAppSession().getRoleCode());
        map.put("orderId", inspectionInfo.getOrderId());
        map.put("devCode", devCode);
        // Only the first page of ten results is requested, and the callback uses just the first
        // item.
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        RequestBody body = ParamHelper.buildJSONParam(map);
        getPresenter().getInspectData(body);


    }

    //内部类
    private class JsInterface {

        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        /**
         * Shows text sent by the page as a short toast.
         */
        @JavascriptInterface
        public void showInfoFromJs(String name) {
            // 页面的调用来自WebView的后台线程，提示回到主线程
            runOnUiThread(() -> Toast.makeText(mContext, name, Toast.LENGTH_SHORT).show());
        }

        /**
         * The page passes a device as a JSON string; Gson maps it to CheckDeviceInfo, which opens
         * together with the current order in the NFC detail screen, the same screen a scanned tag
         * leads to.
         */
        @JavascriptInterface
        public void triggerAction(String triggerId) {

            LogUtils.e("js调用android方法", "triggerAction: " + triggerId);

            Gson gson = new Gson();
            CheckDeviceInfo deviceInfo = gson.fromJson(triggerId, CheckDeviceInfo.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("InspectionInfo", inspectionInfo);
            bundle.putSerializable("CheckDeviceInfo", deviceInfo);
            to(InspectionDetailByNfcActivity.class, bundle);
        }

    }

    @Override
    public void stateError() {
        hiddenLoading();

    }

    /**
     * Closes the loader, then opens the first returned check item's device in the NFC detail
     * screen; only its devId and devCode are carried over.
     */
    @Override
    public void inspectDataCallback(boolean isSuccess, JsonObject json) {
        hiddenLoading();
        // getAsJsonArray yields null when orderList is absent, so both a missing key and an empty
        // array fall through to the not-found dialog.
        JsonArray itemDataArr = json.getAsJsonArray("orderList");
        if (itemDataArr != null && itemDataArr.size() > 0) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<InspectionCheckItemInfo>>() {
            }.getType();
            List<InspectionCheckItemInfo> detailList =
                    gson.fromJson(itemDataArr.toString(), listType);
            CheckDeviceInfo deviceInfo = new CheckDeviceInfo();
            deviceInfo.setDevId(detailList.get(0).getDevId());
            deviceInfo.setDevCode(detailList.get(0).getDevCode());
            Bundle bundle = new Bundle();
            bundle.putSerializable("InspectionInfo", inspectionInfo);
            bundle.putSerializable("CheckDeviceInfo", deviceInfo);
            to(InspectionDetailByNfcActivity.class, bundle);
        } else {
            DialogHelper.showNormalDialog(this, "未不到相关巡检项");
        }

    }

    private List<InspectionInfo> loadModels() {
        return Arrays.asList(
                new InspectionInfo() {
                },
                new InspectionInfo() {
                },
                new InspectionInfo() {
                },
                new InspectionInfo() {
                }
        );
    }


    /**
     * Foreground dispatch delivers scanned tags here; in idle mode ("0") the tag is ignored,
     * otherwise readNfcTag reads or writes it.
     */
    @Override
    public void onNewIntent(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        Ndef ndef = Ndef.get(tag);
        // 仅在等待读取或写入时处理标签
        if (!"0".equals(curState)) {
            readNfcTag(intent);
        }
    }

    /**
     * Accepts only NDEF, tech or tag discovery intents. In read mode with NDEF messages present,
     * the first record of the first message is parsed as text and decrypted with Des3Util. Content
     * holding a devCode JSON field starts a server lookup, and other content is shown raw. Without
     * messages, write mode still writes the tag; otherwise an empty-tag error is shown. Exceptions
     * from parsing, decryption or writing are caught and shown as a toast.
     */
    private void readNfcTag(Intent intent) {
        // 验证是否支持该intent(此处为NDEF_DISCOVERED类型)
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())
                || NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())
                || NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {

            // The NDEF messages arrive as Parcelable; each is cast to NdefMessage, and msgs stays
            // null when the tag carries none.
            Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            NdefMessage[] msgs = null;
            if (rawMsgs != null) {
                msgs = new NdefMessage[rawMsgs.length];
                for (int i = 0; i < rawMsgs.length; i++) {
                    msgs[i] = (NdefMessage) rawMsgs[i];
                }
            }
            if (msgs != null && !"2".equals(curState)) {

                try {
                    //处理NFC数据
                    String content = NFCUtil.parseTextRecord(msgs[0].getRecords()[0]);
                    String desRead = Des3Util.decrypt(content);
                    LogUtils.w(content);
                    // Example: a tag written by writeNfcData with code A1 decrypts to
                    // {"devCode":"A1"}, so devCode is "A1" and getInspectedData("A1") runs.
                    if (desRead.contains("devCode")){
                        JSONObject jsonObject = new JSONObject(desRead);
                        String devCode = jsonObject.optString("devCode");
                        LogUtils.w(devCode);
                        if ("1".equals(curState)) {
                            hiddenLoading();
                            ToastUtils.showLong(desRead);
                            getInspectedData(devCode);
                        } else if ("2".equals(curState)) { //写入nfc数据
                            writeNfcData(intent);
                        }
                    }else {
                        if ("1".equals(curState)) {
                            hiddenLoading();
                            ToastUtils.showLong(content);
                        } else if ("2".equals(curState)) { //写入nfc数据
                            writeNfcData(intent);
                        }
                    }


                } catch (Exception e) {
                    hiddenLoading();
                    ToastUtils.showShort(e.getMessage());
                }
            } else if ("2".equals(curState)) { //写入nfc数据
                try {
                    writeNfcData(intent);
                } catch (Exception e) {
                    hiddenLoading();
                    ToastUtils.showShort(e.getMessage());
                }
            } else {
                hiddenLoading();
                ToastUtils.showShort("读取错误：标签中无数据");
            }
        } else {
            hiddenLoading();
            ToastUtils.showShort("读取错误：非NDEF格式数据");
        }

        // Returns to idle once the tag has been handled, whether it succeeded or hit a caught
        // error, so later tags are ignored until a button arms a mode again.
        curState = "0";  //读取完成
        LogUtils.w(curState);
    }

    /**
     * Builds {"devCode": nfcWriteContent} with Gson, encrypts it with Des3Util and writes it to
     * the scanned tag as one text record, the format readNfcTag expects. NFCUtil.writeTag's result
     * picks the success or failure dialog, and exceptions propagate to the caller.
     */
    private void writeNfcData(Intent intent) throws Exception {
        Map<String, Object> nfcParams = new HashMap<>();
        nfcParams.put("devCode", nfcWriteContent);
        String jsonValues = new Gson().toJson(nfcParams);
        String desJsonValues = Des3Util.encrypt(jsonValues);
        Tag detectedTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        NdefMessage ndefMessages = new NdefMessage(new NdefRecord[]{NFCUtil.createTextRecord(desJsonValues)});
        boolean written = NFCUtil.writeTag(ndefMessages, detectedTag);
        hiddenLoading();
        if (written) {
            DialogHelper.showNormalDialog(this, "写入成功");
        } else {
            DialogHelper.showNormalDialog(this, "写入失败");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //获取默认的NFC控制器
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // The PendingIntent targets this same activity class, so tags found during foreground
        // dispatch come back to this screen.
        mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null filters and tech lists ask for all tags while the screen is in front; the adapter
        // is null on devices without NFC, so dispatch is skipped there.
        if (mNfcAdapter != null)
            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, null, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Foreground dispatch has to be turned off before the activity leaves the foreground,
        // which is why it is disabled here in onPause.
        if (mNfcAdapter != null) {
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_inspection_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
