/*
 * Shows one inspection record either as a read-only finished reply or as an editable form, and
 * either submits the reply to the server or keeps it as a local Realm draft. When isFinish is "1",
 * initData fills and locks the form from the intent's record. Otherwise it stamps the current time
 * and user, starts location lookup and restores any draft with the same keys. photoList is shared
 * by the grid adapter, the viewer result and the camera result. Submit uploads the photos through
 * the presenter, which reports each fileId by index and then calls uploadFinishCallback, so
 * submitData sends them as picIds.
 */
package com.dorromex.gst.module.main.inspection.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.AppApplication;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.LocationHelper;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.inspection.InspectionFlowInfo;
import com.dorromex.gst.model.main.inspection.PickPhotoInfo;
import com.dorromex.gst.model.main.maintenance.UploadPhotoInfo;
import com.dorromex.gst.module.main.inspection.contract.InspectionReplyContract;
import com.dorromex.gst.module.main.inspection.presenter.InspectionReplyPresenter;
import com.dorromex.gst.module.main.maintenance.photo.GridViewPhotoAdapter;
import com.dorromex.gst.module.main.maintenance.photo.PhotoCheckActivity;
import com.dorromex.gst.utils.DialogHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.utils.photoUtils;
import com.dorromex.gst.widget.GridViewForScrollView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import io.reactivex.functions.Consumer;
import io.realm.Realm;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 描述：工单巡检回复
 */
public class InspectionReplyActivity extends BaseActivity<InspectionReplyPresenter> implements InspectionReplyContract.View {

    /**
     * Same object as this, set in initEventAndData; used as the Context inside anonymous
     * listeners, where this would mean the listener.
     */
    private Activity activity;

    private static final String TAG = InspectionReplyActivity.class.getSimpleName();

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_check_man)
    TextView tv_check_man;
    @BindView(R.id.rg_state)
    RadioGroup rg_state;
    @BindView(R.id.rb_yes)
    RadioButton rb_yes;
    @BindView(R.id.rb_no)
    RadioButton rb_no;
    @BindView(R.id.et_falut_desc)
    EditText et_falut_desc;
    @BindView(R.id.et_deal_condition)
    EditText et_deal_condition;
    @BindView(R.id.et_repair_condition)
    EditText et_repair_condition;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    /**
     * Request codes that onActivityResult compares against to tell result sources apart, so each
     * value must stay distinct.
     */
    private final static int REQUEST_CODE_CHOOSE = 1;
    private final static int REQUEST_CODE_CHECK = 2;
    private static final int REQUEST_CODE_TAKE_PHOTO = 3;
    //图片
    private List<UploadPhotoInfo> photoList = new ArrayList<>();
    @BindView(R.id.tv_photoNum)
    TextView tv_photoNum;
    @BindView(R.id.photo_gridview)
    GridViewForScrollView photo_gridview;
    @BindView(R.id.bottom_line)
    LinearLayout bottom_line;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.btn_save)
    Button btn_save;

    /**
     * Record read from the intent extra "InspectionFlowInfo"; saveData fills it from the form and
     * writes it to Realm, and its id ties it to a stored draft.
     */
    private InspectionFlowInfo inspectionFlowInfo;


    /**
     * Built over photoList in initViews; it holds that list object, so when onActivityResult
     * replaces the field the adapter has to be given the new list.
     */
    private GridViewPhotoAdapter photoAdapter;

    //定位服务
    private LocationHelper locationHelper;

    /**
     * Created fresh in takePhoto and read again in onActivityResult for the captured file path, so
     * it must survive between those two calls.
     */
    private MediaStoreCompat mediaStoreCompat;
    /**
     * Photo limit: with 3 photos, tapping the add cell shows a toast instead of opening the
     * camera; also the denominator of the "n/3" counter.
     */
    private int maxNum = 3;

    /**
     * Opened when the activity object is constructed and closed in onDestroy; every query and
     * transaction on this screen goes through it.
     */
    private Realm realm = Realm.getDefaultInstance();

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_inspection_reply;
    }

    @Override
    protected void initEventAndData() {
        activity = this;
        setTitle("巡检详情");
        // There is no null check after this cast, so the caller must always put this extra or
        // initData fails on its first line.
        inspectionFlowInfo = (InspectionFlowInfo) getIntent().getSerializableExtra("InspectionFlowInfo");
        // Order matters: initData fills photoList and the fields before initViews builds the
        // adapter over that same list, and listeners are attached last.
        initData();
        initViews();
        initEvents();
    }

    private void initData() {
        // isFinish "1" is the finished case: stored values are shown, the bottom bar is hidden and
        // every input is disabled.
        if ("1".equals(inspectionFlowInfo.getIsFinish())) {
            // Server picture URLs are stored as filePath so the grid can show them; with no
            // picture list the whole photo section is hidden.
            if (inspectionFlowInfo.getPicList() != null) {
                photoList.clear();
                for (PickPhotoInfo pic : inspectionFlowInfo.getPicList()) {
                    UploadPhotoInfo uploadPhotoInfo = new UploadPhotoInfo();
                    uploadPhotoInfo.setFilePath(pic.getPicUrl());
                    photoList.add(uploadPhotoInfo);
                }
            } else {
                ll_photo.setVisibility(View.GONE);
            }
            bottom_line.setVisibility(View.GONE);
            // chkState "1" checks rb_yes; any other value, null included, checks rb_no.
            if ("1".equals(inspectionFlowInfo.getChkState())) {
                rb_yes.setChecked(true);
            } else {
                rb_no.setChecked(true);
            }
            rb_yes.setEnabled(false);
            rb_no.setEnabled(false);
            tv_address.setText(inspectionFlowInfo.getPositions());
            tv_time.setText(inspectionFlowInfo.getDealTime());
            tv_check_man.setText(inspectionFlowInfo.getDealStaffName());
            et_falut_desc.setText(inspectionFlowInfo.getFaultComments());
            et_deal_condition.setText(inspectionFlowInfo.getFaultDeal());
            et_repair_condition.setText(inspectionFlowInfo.getGuarantee());
            et_falut_desc.setEnabled(false);
            et_deal_condition.setEnabled(false);
            et_repair_condition.setEnabled(false);
        } else { //未提交
            //获取位置
            initLoacation();
            // This text is sent unchanged as dealTime by submitData, so it records when the screen
            // opened, not when the reply was submitted.
            tv_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            tv_check_man.setText(SessionManager.getAppSession().getUserName());
            // A draft is matched on four keys: current staff id, order id, device id and check
            // code; findFirst takes only the first if several match.
            InspectionFlowInfo inspectionFlowInfoTemp = realm.where(InspectionFlowInfo.class)
                    .equalTo("staffId", SessionManager.getAppSession().getStaffId())
                    .equalTo("orderId", inspectionFlowInfo.getOrderId())
                    .equalTo("chkDevId", inspectionFlowInfo.getChkDevId())
                    .equalTo("chkCode", inspectionFlowInfo.getChkCode()).findFirst();

            if (inspectionFlowInfoTemp != null) {
                // Taking over the stored id means saveData keeps it instead of making a new id
                // from the clock, so saving rewrites this draft.
                inspectionFlowInfo.setId(inspectionFlowInfoTemp.getId());
                et_falut_desc.setText(inspectionFlowInfoTemp.getFaultComments());
                // The draft keeps the handling text in dealRet, the same field saveData writes,
                // while a finished record shows faultDeal.
                et_deal_condition.setText(inspectionFlowInfoTemp.getDealRet());
                et_repair_condition.setText(inspectionFlowInfoTemp.getGuarantee());
                if ("1".equals(inspectionFlowInfoTemp.getChkState())) {
                    rb_yes.setChecked(true);
                } else {
                    rb_no.setChecked(true);
                }

                if (inspectionFlowInfoTemp.getPicList() != null) {
                    photoList.clear();
                    for (PickPhotoInfo pic : inspectionFlowInfoTemp.getPicList()) {
                        UploadPhotoInfo uploadPhotoInfo = new UploadPhotoInfo();
                        uploadPhotoInfo.setFilePath(pic.getPicUrl());
                        photoList.add(uploadPhotoInfo);
                    }
                }

            }
        }
    }


    private void initViews() {
        photoAdapter = new GridViewPhotoAdapter(this, photoList);
        if ("1".equals(inspectionFlowInfo.getIsFinish())) {
            // A finished record gets no add cell, so only existing photos can be tapped.
            photoAdapter.setShowAdd(false);
        }

        photo_gridview.setAdapter(photoAdapter);
    }


    private void initEvents() {
        photo_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add cell sits right after the last photo, so position equal to size means it
                // was tapped; with 2 photos, position 2 is the add cell.
                if (position == photoList.size()) {
                    if (photoList.size() == maxNum) {
                        Toast.makeText(activity, "图片数量已达到上限，请先删减", Toast.LENGTH_SHORT).show();
                    } else {
                        openPhotoSelecter();
                    }
                } else {
                    Intent intent = new Intent(activity, PhotoCheckActivity.class);
                    // The whole list goes to the viewer, which returns it under "List";
                    // onActivityResult then replaces photoList with that result.
                    intent.putExtra("List", (Serializable) photoList);
                    intent.putExtra("CurIndex", position);
                    if ("1".equals(InspectionReplyActivity.this.inspectionFlowInfo.getIsFinish())) {
                        intent.putExtra("isCanDelete", false);
                    } else {
                        intent.putExtra("isCanDelete", true);
                    }
                    activity.startActivityForResult(intent, REQUEST_CODE_CHECK);

                }
            }
        });


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With photos, uploading comes first and uploadFinishCallback calls submitData so
                // the picIds are filled; with none, it submits directly. The loading indicator is
                // hidden only in callback.
                if (checkParams()) {
                    showLoading();
                    if (photoList.size() > 0) {
                        InspectionReplyActivity.this.uploadPhotos();
                    } else {
                        InspectionReplyActivity.this.submitData();
                    }
                }

            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InspectionReplyActivity.this.saveData();
            }
        });

    }

    /**
     * Stores the current form as a local draft, then closes with RESULT_OK and IsSaveLocal=true
     * once the write succeeds.
     */
    private void saveData() {
        // Id 0 means no draft was loaded; the current time in milliseconds becomes the new id.
        if (inspectionFlowInfo.getId() == 0) {
            inspectionFlowInfo.setId(System.currentTimeMillis());
        }
        // Any value other than "1" makes initData take the editable branch, so reopening a saved
        // draft shows the form again.
        inspectionFlowInfo.setIsFinish("2");
        inspectionFlowInfo.setFaultComments(et_falut_desc.getText().toString());
        inspectionFlowInfo.setGuarantee(et_repair_condition.getText().toString());
        inspectionFlowInfo.setDealRet(et_deal_condition.getText().toString());
        if (rb_yes.isChecked()) {
            inspectionFlowInfo.setChkState("1");
        } else {
            inspectionFlowInfo.setChkState("0");
        }
        List<PickPhotoInfo> pickPhotoInfoList = new ArrayList<>();
        // Only local file paths are kept in the draft; file ids from earlier uploads are not
        // stored.
        for (UploadPhotoInfo photoInfo : photoList) {
            PickPhotoInfo pickPhotoInfo = new PickPhotoInfo();
            pickPhotoInfo.setPicUrl(photoInfo.getFilePath());
            pickPhotoInfoList.add(pickPhotoInfo);
        }
        inspectionFlowInfo.setPicList(pickPhotoInfoList);
        inspectionFlowInfo.setStaffId(SessionManager.getAppSession().getStaffId());

        // The write runs on a background thread, and the screen finishes only in onSuccess; no
        // error callback is given, so a failed write leaves the screen open without a message.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(inspectionFlowInfo);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent();
                intent.putExtra("IsSaveLocal", true);
                InspectionReplyActivity.this.setResult(RESULT_OK, intent);
                InspectionReplyActivity.this.finish();
            }
        });
    }

    /**
     * 获取定位
     */
    private void initLoacation() {
        // All five permissions are requested together; the consumer receives one Boolean that is
        // true only when every one was granted.
        new RxPermissions(this)
                .request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        LogUtils.w("{accept}" + "granted=" + granted);
                        if (granted) {
                            // 用户已经同意该权限
                            locationHelper = LocationHelper.getInstance(activity);
                            //设置定位监听
                            locationHelper.setBaiduLocatinListener(new LocationHelper.BaiduLocationListener() {
                                @Override
                                public void onLocationChanged(BDLocation location) {
                                    // The address becomes tv_address, which submitData sends as
                                    // position; until a fix arrives the field keeps whatever text
                                    // it already had.
                                    String address = location.getAddrStr();//获取详细地址信息
                                    tv_address.setText(address);
                                }
                            });
                            //开始定位
                            locationHelper.startLocation();
                        } else {
                            Toast.makeText(activity, "位置权限获取失败，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 申请权限后拍照
     */
    private void openPhotoSelecter() {
        // Camera and storage are requested together; takePhoto runs only if both are granted.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        Log.e(TAG, "{accept}" + "granted=" + granted);
                        if (granted) {
                            takePhoto();
                        } else {
                            Toast.makeText(activity, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    private void takePhoto() {
        // A new instance per capture remembers the file it creates; the capture strategy passes
        // the app's file provider authority so the camera can write to that file.
        mediaStoreCompat = new MediaStoreCompat(this);
        CaptureStrategy captureStrategy = new CaptureStrategy(true, AppApplication.fileProvider);
        mediaStoreCompat.setCaptureStrategy(captureStrategy);
        mediaStoreCompat.dispatchCaptureIntent(this, REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * 上传图片
     * 每次上传一张，等所有上传完成后再提交数据
     */
    private void uploadPhotos() {
        //图片
        List<Map<String, Object>> photoParams = new ArrayList<>();
        // Each request carries its list index so uploadCallback can put the returned fileId on the
        // right photo; every file is Base64-encoded up front, so memory grows with the photo
        // count.
        for (int i = 0; i < photoList.size(); i++) {
            UploadPhotoInfo photoInfo = photoList.get(i);
            Map<String, Object> param = new HashMap<>();
            param.put("staffId", SessionManager.getAppSession().getStaffId());
            param.put("orgId", SessionManager.getAppSession().getOrgId());
            param.put("roleCode", SessionManager.getAppSession().getRoleCode());
            param.put("fileType", "image");
            param.put("uploadFile", photoUtils.fileToBase64String(photoInfo.getFilePath()));
            param.put("index", i);
            photoParams.add(param);
        }
        // The presenter runs the uploads; this view only receives uploadCallback per photo and
        // uploadFinishCallback at the end.
        getPresenter().uploadPhoto(photoParams);
    }

    /**
     * 提交工单数据
     */
    private void submitData() {
        // The body is {orderList: [one map]}, and that map holds picList as [{picId: fileId}, ...]
        // in photoList order.
        Map<String, Object> params = new HashMap<>();
        List<Object> list = new ArrayList<>();

        Map<String, Object> mp = new HashMap<>();
        mp.put("staffId", SessionManager.getAppSession().getStaffId());
        mp.put("orgId", SessionManager.getAppSession().getOrgId());
        mp.put("roleCode", SessionManager.getAppSession().getRoleCode());
        mp.put("orderId", inspectionFlowInfo.getOrderId());
        mp.put("chkDevId", inspectionFlowInfo.getChkDevId());
        mp.put("chkCode", inspectionFlowInfo.getChkCode());
        mp.put("chkName", inspectionFlowInfo.getChkName());
        mp.put("dealStaff", SessionManager.getAppSession().getStaffId());
        mp.put("dealTime", tv_time.getText().toString());
        mp.put("faultComments", et_falut_desc.getText().toString());
        mp.put("faultDeal", et_deal_condition.getText().toString());
        mp.put("guarantee", et_repair_condition.getText().toString());
        mp.put("position", tv_address.getText().toString());
        if (rb_yes.isChecked()) {
            mp.put("chkState", "1");
        } else {
            mp.put("chkState", "0");
        }
        List pichs = new ArrayList();
        for (int i = 0; i < photoList.size(); i++) {
            UploadPhotoInfo photoInfo = photoList.get(i);
            Map<String, Object> photoparams = new HashMap<>();
            photoparams.put("picId", photoInfo.getFileId());
            pichs.add(photoparams);
        }
        mp.put("picList", pichs);
        list.add(mp);
        params.put("orderList", list);
        RequestBody requestBody = ParamHelper.buildJSONParam(params);
        getPresenter().submitData(requestBody);
    }


    /**
     * 图片上传回调：上传完一张图片
     */
    @Override
    public void uploadCallback(boolean success, JsonObject jsonObject) {
        // fileId and index are read from the JSON whatever success says; an index outside
        // 0..size-1 is dropped, for example index 3 when there are 3 photos.
        LogUtils.w(jsonObject.toString());
        String fileId = jsonObject.get("fileId").getAsString();
        int index = jsonObject.get("index").getAsInt();
        if (index < photoList.size() && index >= 0) {
            photoList.get(index).setFileId(fileId);
            photoList.get(index).setUpload(true);
        }
    }

    @Override
    public void uploadFinishCallback() {
        // Runs once the presenter reports the uploads finished, by which point uploadCallback has
        // set the file ids that submitData sends.
        submitData();
    }

    @Override
    public void callback(boolean success, JsonObject result) {
        // Ends the loading started on submit; the local draft is deleted only after the user
        // confirms the dialog.
        hiddenLoading();
        DialogHelper.showNormalDialog(this, "提交成功", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteLocalData();
                Intent intent = new Intent();
                InspectionReplyActivity.this.setResult(RESULT_OK, intent);
                InspectionReplyActivity.this.finish();
            }
        });
    }

    /**
     * Removes every stored draft matching the same four keys initData searches by, so a submitted
     * record no longer reopens as a draft; this transaction runs synchronously on the calling
     * thread.
     */
    private void deleteLocalData() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(InspectionFlowInfo.class)
                        .equalTo("staffId", SessionManager.getAppSession().getStaffId())
                        .equalTo("orderId", inspectionFlowInfo.getOrderId())
                        .equalTo("chkDevId", inspectionFlowInfo.getChkDevId())
                        .equalTo("chkCode", inspectionFlowInfo.getChkCode())
                        .findAll().deleteAllFromRealm();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so backing out of the camera or viewer leaves photoList
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                LogUtils.e(TAG, "onActivityResult");
                // Chosen photos are appended at the end, after the existing entries.
                photoList.addAll(photoList.size(), photoUtils.createPhotos(data));
                photoAdapter.notifyDataSetChanged();
                tv_photoNum.setText(photoList.size() + "/" + maxNum);

            } else if (requestCode == REQUEST_CODE_CHECK) {
                // The field is replaced rather than edited in place, which is why the adapter is
                // handed the new list through upDateData.
                List<UploadPhotoInfo> photoList = (List<UploadPhotoInfo>) data
                        .getSerializableExtra("List");
                this.photoList = photoList;
                photoAdapter.upDateData(this.photoList);
                tv_photoNum.setText(photoList.size() + "/" + maxNum);
            } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
                UploadPhotoInfo info = new UploadPhotoInfo();
                // The path was fixed when the capture intent was dispatched; the entry is marked
                // not uploaded so the next submit sends it.
                info.setFilePath(mediaStoreCompat.getCurrentPhotoPath());
                info.setUpload(false);
                photoList.add(info);
                photoAdapter.notifyDataSetChanged();
                tv_photoNum.setText(photoList.size() + "/" + maxNum);
            }
        }
    }

    private boolean checkParams() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The location keeps reporting to this screen's listener until it is stopped.
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        // Closed here because this instance was opened for this activity object in the field
        // initializer.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }
}
