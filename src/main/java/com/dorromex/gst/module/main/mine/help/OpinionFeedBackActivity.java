/*
 * Screen that collects a written problem description and up to six photos, uploads the photos,
 * then posts the description with the file ids the uploads returned. Photos are added through a
 * permission-gated picker, and tapping a thumbnail opens a viewer whose returned list replaces the
 * current one. photoList is the shared state: the grid adapter shows it, upload request i maps
 * back to photoList.get(i), and submitData reads the file ids stored on it. The presenter calls
 * back in a fixed order: uploadCallback for each photo, uploadFinishCallback once, then
 * submitCallback after the feedback is accepted.
 */
package com.dorromex.gst.module.main.mine.help;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.AppApplication;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.maintenance.UploadPhotoInfo;
import com.dorromex.gst.module.main.maintenance.photo.GridViewPhotoAdapter;
import com.dorromex.gst.module.main.maintenance.photo.PhotoCheckActivity;
import com.dorromex.gst.utils.DialogHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.utils.photoUtils;
import com.dorromex.gst.widget.GridViewForScrollView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OpinionFeedBackActivity extends BaseActivity<OpinionFeedBackPresenter>
        implements OpinionFeedBackContract.View {

    private static final String TAG = "OpinionFeedBackActivity";
    /**
     * Request codes let onActivityResult tell picker results from viewer results.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;
    private static final int REQUEST_CODE_CHECK = 2;

    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_photoNum)
    TextView tv_photoNum;
    @BindView(R.id.photo_gridview)
    GridViewForScrollView photo_gridview;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    private Activity activity;
    /**
     * Order matters, because the upload index sent for each photo is its position in this list.
     */
    private List<UploadPhotoInfo> photoList = new ArrayList<>();
    private GridViewPhotoAdapter photoAdapter;
    /**
     * Caps the list, and the picker is given only what is left, so with 4 photos it allows 2 more.
     */
    private int maxNum = 6;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Kept so the anonymous listeners below can use the Activity as a Context.
        activity = this;
        setTitle("意见反馈");
        photoAdapter = new GridViewPhotoAdapter(this, photoList);
        photo_gridview.setAdapter(photoAdapter);
        initEvents();
    }

    private void initEvents() {
        photo_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // A position equal to the list size is treated as the add cell after the last
                // photo.
                if (position == photoList.size()) {
                    // With 6 of 6 photos the picker is not opened.
                    if (photoList.size() == maxNum) {
                        Toast.makeText(activity, "图片数量已达到上限，请先删减", Toast.LENGTH_SHORT).show();
                    } else {
                        openPhotoSelecter();
                    }
                } else {
                    Intent intent = new Intent(activity, PhotoCheckActivity.class);
                    // The viewer gets the whole list and the tapped index, and its result replaces
                    // photoList in onActivityResult.
                    intent.putExtra("List", (Serializable) photoList);
                    intent.putExtra("CurIndex", position);
                    activity.startActivityForResult(intent, REQUEST_CODE_CHECK);
                }
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Only a non-empty description gets past here; the photos are uploaded first, then
                // the description is sent, and the success dialog's button closes the screen.
                if (checkParams()) {
                    showLoading();
                    // With no photos the upload step is skipped and the feedback goes out with an
                    // empty affixList.
                    if (photoList.isEmpty()) {
                        submitData();
                    } else {
                        uploadPhotos();
                    }
                }
            }
        });
    }

    private void openPhotoSelecter() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when both permissions are granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        Log.e(TAG, "{accept}granted=" + granted);
                        if (granted) {
                            // Picked images come back under REQUEST_CODE_CHOOSE, and captured
                            // photos are stored through the app's file provider.
                            Matisse.from(activity)
                                    .choose(MimeType.ofImage(), true)
                                    .theme(R.style.my_photo_select_style) // 自定义主题
                                    .showSingleMediaType(true)
                                    .countable(true)       // 计数方式
                                    .capture(true)
                                    .captureStrategy(   // 是否允许拍照，以及拍照生成的照片存放的位置
                                            new CaptureStrategy(true, AppApplication.fileProvider))
                                    .maxSelectable(maxNum - photoList.size())  // 照片可选数量
                                    .gridExpectedSize(   // 显示照片缩略图的大小
                                            getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .thumbnailScale(0.85f)      // 缩略图缩放0~1(倍数显示)
                                    .imageEngine(new GlideEngine())  // 载入图片框架 Glide
                                    .forResult(REQUEST_CODE_CHOOSE);
                        } else {
                            Toast.makeText(activity, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private boolean checkParams() {
        // Only an empty string is rejected; a description made only of spaces passes.
        if (TextUtils.isEmpty(et_remark.getText().toString())) {
            ToastUtils.showShort("请填写问题描述");
            return false;
        }
        return true;
    }

    private void uploadPhotos() {
        // Builds one request map per photo, each carrying the session ids and the image as a
        // Base64 string.
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            UploadPhotoInfo photo = photoList.get(i);
            Map<String, Object> map = new HashMap<>();
            map.put("staffId", SessionManager.getAppSession().getStaffId());
            map.put("orgId", SessionManager.getAppSession().getOrgId());
            map.put("roleCode", SessionManager.getAppSession().getRoleCode());
            map.put("fileType", "image");
            map.put("uploadFile", photoUtils.fileToBase64String(photo.getFilePath()));
            map.put("index", i);  //为了判断上传回调于哪张图
            list.add(map);
        }
        // The presenter runs these uploads concurrently and reports back through uploadCallback
        // and uploadFinishCallback.
        getPresenter().uploadPhoto(list);
    }

    private void submitData() {
        // By this point uploadCallback has stored each photo's file id.
        Map<String, Object> param = new HashMap<>();
        param.put("staffId", SessionManager.getAppSession().getStaffId());
        param.put("operDesc", et_remark.getText().toString());
        // The photos uploaded before go with the feedback by their file ids.
        List<Map<String, Object>> affixList = new ArrayList<>();
        for (UploadPhotoInfo photo : photoList) {
            Map<String, Object> map = new HashMap<>();
            map.put("affixId", photo.getFileId());
            affixList.add(map);
        }
        param.put("affixList", affixList);
        RequestBody body = ParamHelper.buildJSONParam(param);
        getPresenter().submit(body);
    }

    @Override
    public void uploadCallback(boolean success, JsonObject result) {
        LogUtils.w(result.toString());
        // The response must carry fileId and the index sent with the request. Responses arrive in
        // completion order, so the index, not the arrival order, picks the photo.
        String fileId = result.get("fileId").getAsString();
        int index = result.get("index").getAsInt();//回调处理
        // An index outside 0 to size-1 is ignored instead of throwing.
        if (index < photoList.size() && index >= 0) {
            photoList.get(index).setFileId(fileId);
            photoList.get(index).setUpload(true);
        }
    }

    @Override
    public void uploadFinishCallback() {
        // Runs once, only after the merged upload stream completes.
        submitData();
    }

    @Override
    public void submitCallback(JsonObject result) {
        // Closes the loading indicator that the submit click opened.
        hiddenLoading();
        LogUtils.w(result.toString());
        DialogHelper.showNormalDialog(this, "提交成功", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or viewer leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                LogUtils.e(TAG, "onActivityResult");
                // New picks are appended, so existing photos keep their indices.
                photoList.addAll(photoList.size(), photoUtils.createPhotos(data));
                photoAdapter.notifyDataSetChanged();
                // Shows count over cap, for example 3/6.
                tv_photoNum.setText(photoList.size() + "/" + maxNum);
            } else if (requestCode == REQUEST_CODE_CHECK) {
                // The viewer's list may be shorter than before. The adapter is handed the new list
                // object because it still refers to the old one.
                photoList = (List<UploadPhotoInfo>) data.getSerializableExtra("List");
                photoAdapter.upDateData(photoList);
                tv_photoNum.setText(photoList.size() + "/" + maxNum);
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_opinion_feedback;
    }
}
