/*
 * Shows one maintenance order's details, collects three star ratings and a handwritten signature,
 * then submits them as an evaluation. Startup fills the text views from the intent extra, sets
 * default stars and click handlers, and asks for external storage write permission. Granting it
 * reserves a timestamped PNG path for the signature. Submitting saves the signature there, shows
 * loading and uploads it through the presenter. The presenter's upload reply supplies a file id
 * that submitData sends with the ratings, and the final reply shows a dialog that closes the
 * screen with RESULT_OK, so the upload must finish before the evaluation is posted.
 */
package com.dorromex.gst.module.main.maintenance.comment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.maintenance.MaintenanceInfo;
import com.dorromex.gst.utils.DialogHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.utils.photoUtils;
import com.dorromex.gst.widget.handwrite.view.HandWriteView;
import com.dorromex.gst.widget.xlhratingbar_lib.StarBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

public class MainTenanceCommentActivity extends BaseActivity<MaintenanceCommentPresenter> implements MaintenanceCommentContract.View{

    private static final String TAG = MainTenanceCommentActivity.class.getSimpleName();

    @BindView(R.id.tv_task_num)
    TextView tv_task_num;
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.tv_device_type)
    TextView tv_device_type;
    @BindView(R.id.tv_gz_type)
    TextView tv_gz_type;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.ratingBar1)
    StarBar ratingBar1;
    @BindView(R.id.ratingBar2)
    StarBar ratingBar2;
    @BindView(R.id.ratingBar3)
    StarBar ratingBar3;

    @BindView(R.id.handWriteView)
    HandWriteView handWriteView;
    @BindView(R.id.btn_redraw)
    Button btn_redraw;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Holds this activity so the anonymous listeners below can pass it as the Toast context.
     */
    private Activity activity;
    private MaintenanceInfo maintenanceInfo;

    private static final int REQUEST_CODE_DEAL_PERSON = 1;

    /**
     * Stays null until the permission callback runs createFileFolder, which happens in the same
     * step that sets isAuthorize to true, so the submit handler's isAuthorize check also means
     * this path is set.
     */
    private String signaturePath;
    /**
     * Written only by the permission callback; the submit handler refuses to save or upload while
     * it is false.
     */
    private boolean isAuthorize = false;
    /**
     * Server id of the uploaded signature, set in uploadCallback and sent as signPic by
     * submitData.
     */
    private String fileId = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_maintenance_comment;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        activity = this;

        setTitle("维保单评价");

        initDatas();
        initEvents();

        getPermission();

    }

    private void initDatas() {

        // The caller must put a Serializable MaintenanceInfo under the key "MaintenanceInfo";
        // every text view below reads from it.
        maintenanceInfo = (MaintenanceInfo) this.getIntent().getSerializableExtra("MaintenanceInfo");

        tv_task_num.setText("任务单号：" + maintenanceInfo.getOrderCode());
        tv_task_name.setText(maintenanceInfo.getOrderTilte());
        tv_device_name.setText(maintenanceInfo.getDevName());
        tv_device_type.setText(maintenanceInfo.getDevType());
        tv_gz_type.setText(maintenanceInfo.getFaultType());
        tv_create_time.setText(maintenanceInfo.getCreateTime());
        tv_address.setText(maintenanceInfo.getProjAddress());

    }

    private void initEvents() {

        //设置
        ratingBar1.setStarMark(4);
        ratingBar2.setStarMark(5);
        ratingBar3.setStarMark(3);


        //回调
        ratingBar1.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float starCount) {
                LogUtils.d(starCount);
            }
        });
        ratingBar2.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float starCount) {
                LogUtils.d(starCount);
            }
        });
        ratingBar3.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float starCount) {
                LogUtils.d(starCount);
            }
        });

        btn_redraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Erases the strokes so the user can sign again; the signature file is written
                // only on submit.
                handWriteView.clear();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果允许写sd卡
                if (isAuthorize) {

                    // Blocks submission until something has been drawn, so an empty signature is
                    // never saved or uploaded.
                    if (!handWriteView.isSign()) {
                        Toast.makeText(activity, "请先签名", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    try {
                        // The image must be on disk first because uploadPhotos reads the file at
                        // signaturePath and Base64-encodes it. On an IOException the loading
                        // indicator is never shown and no request starts.
                        handWriteView.save(signaturePath);

                        showLoading();

                        uploadPhotos();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "签名保存失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.write_permission_denied), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Builds the upload request from the session's staff, org and role ids, the Base64 text of the
     * saved signature and an empty index. The reply goes to uploadCallback.
     */
    private void uploadPhotos() {

        Map<String, Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId",SessionManager.getAppSession().getOrgId());
        params.put("roleCode",SessionManager.getAppSession().getRoleCode());
        params.put("fileType", "image");
        params.put("uploadFile", photoUtils.fileToBase64String(signaturePath));
        params.put("index", "");

        getPresenter().uploadPhoto(params);
    }

    /**
     * Sends the session ids, the order id, the uploaded signature's fileId and an evaluatList of
     * three entries, each pairing an evaCode with its rating turned into text by concatenating an
     * empty string. The map is turned into a JSON request body before the presenter posts it.
     */
    private void submitData() {
        try {

            Map<String, Object> params = new HashMap<>();
            params.put("staffId", SessionManager.getAppSession().getStaffId());
            params.put("orgId",SessionManager.getAppSession().getOrgId());
            params.put("roleCode",SessionManager.getAppSession().getRoleCode());
            params.put("maintenId", maintenanceInfo.getOrderId());
            params.put("signPic", fileId);

            List<Map<String, Object>> listData = new ArrayList<>();

            Map<String, Object> data1 = new HashMap<>();
            data1.put("evaCode", "evaValue");
            data1.put("evaValue", ratingBar1.getStarMark() + "");

            Map<String, Object> data2 = new HashMap<>();
            data2.put("evaCode", "in_time");
            data2.put("evaValue", ratingBar2.getStarMark() + "");

            Map<String, Object> data3 = new HashMap<>();
            data3.put("evaCode", "effect");
            data3.put("evaValue", ratingBar3.getStarMark() + "");

            listData.add(data1);
            listData.add(data2);
            listData.add(data3);

            params.put("evaluatList", listData);

            RequestBody body = ParamHelper.buildJSONParam(params);
            getPresenter().submitData(body);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadCallback(JsonObject object) {

        LogUtils.w(object.toString());
        // Reads the "fileId" member of the upload reply and starts the evaluation request right
        // away, chaining the two network calls.
        fileId = object.get("fileId").getAsString();

        submitData();
    }

    @Override
    public void callback(boolean resultCode, JsonObject data) {

        hiddenLoading();

        DialogHelper.showNormalDialog(this, "评价成功", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

                setResult(RESULT_OK);

                finish();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through RxPermissions. The answer arrives in accept, which
     * sets isAuthorize and, on a grant, prepares the signature path.
     */
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                Log.e(TAG, "{accept}granted=" + granted);
                if (granted) {
                    // 已经获取权限
                    isAuthorize = true;

                    createFileFolder();

                } else {
                    // 未获取权限
                    isAuthorize = false;
                    Toast.makeText(activity, activity.getResources().getString(R.string.write_permission_denied), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Computes only a path of the form <external files dir
     * "Caches">/signature/Signature_yyyyMMdd_HHmmss.png, creating the signature folder if it is
     * missing; the PNG itself is written later by handWriteView.save. The timestamp is taken once,
     * when permission is granted, so repeated submits on the same screen write to the same file.
     */
    private void createFileFolder() {

        File externalFileDir = getExternalFilesDir("Caches");

        Log.w(TAG, "externalFileDir = " + externalFileDir.getAbsolutePath());

        String path = externalFileDir.getAbsolutePath() + "/signature";

        File folder = new File(path);
        if(!folder.exists()) {
            folder.mkdirs();
        }

        String timeName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        String name = String.format("Signature_%s.png", timeName);

        File file = new File(folder, name);
        signaturePath =  file.getAbsolutePath();

        LogUtils.d(signaturePath);

    }
}
