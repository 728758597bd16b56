/*
 * Collects a maintenance reply for one order and sends it in two stages. The reply has a time
 * picked from a date-time dialog, a description, a finished flag and up to maxNum photos. On
 * submit with photos, each photo is Base64-encoded and uploaded through the presenter.
 * uploadCallback stores the returned fileId on the photo at the echoed index, and
 * uploadFinishCallback then calls submitData, which sends the order fields plus those fileIds as
 * affixList. With no photos, submitData runs at once, and callback ends the loading state, shows a
 * dialog and finishes with RESULT_OK.
 */
package com.dorromex.gst.module.main.maintenance.reply;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.AppApplication;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.maintenance.MaintenanceInfo;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 维护回单
 */
public class MainTenanceReplyActivity extends BaseActivity<MaintenanceReplyPresenter> implements
		MaintenanceReplyContract.View {

	private static final String TAG = "MainTenanceReplyActivity";
	@BindView(R.id.et_reply_time)
	EditText et_reply_time;
	@BindView(R.id.et_reply_man)
	EditText et_reply_man;
	@BindView(R.id.et_desc)
	EditText et_desc;
	@BindView(R.id.tv_photoNum)
	TextView tv_photoNum;
	@BindView(R.id.cb_ifFinish)
	CheckBox cb_ifFinish;
	@BindView(R.id.photo_gridview)
	GridViewForScrollView photo_gridview;
	@BindView(R.id.btn_submit)
	Button btn_submit;

	/**
	 * Photos in display order, shared with the grid adapter and the viewer screen. Each upload
	 * sends its index in this list, and uploadCallback uses that index to attach the returned
	 * fileId, so the order must stay fixed while uploads are in flight.
	 */
	private List<UploadPhotoInfo> photoList = new ArrayList<>();
	private GridViewPhotoAdapter photoAdapter;
	private Activity activity;
	/**
	 * These request codes let onActivityResult tell a picker result from a viewer result.
	 */
	private final static int REQUEST_CODE_CHOOSE = 1;
	private final static int REQUEST_CODE_CHECK = 2;
	private TimePickerView dateTimeDialog;

	private MaintenanceInfo maintenanceInfo;
	/**
	 * The picker's limit is maxNum minus the current count, so with 4 photos it allows 2 more. The
	 * counter label shows count/maxNum.
	 */
	private int maxNum = 6;//最多六张照片

	@Override
	public void initInject() {
		getActivityComponent().inject(this);
	}

	@Override
	protected void initEventAndData() {
		activity = this;
		setTitle("维保回单");

		// The order being replied to; submitData reads its order id as maintenId.
		maintenanceInfo = (MaintenanceInfo) getIntent().getSerializableExtra("MaintenanceInfo");

		photoAdapter = new GridViewPhotoAdapter(this, photoList);
		photo_gridview.setAdapter(photoAdapter);

		// The dialog is built once here and only shown when the time field is clicked. Picking a
		// time writes it into that field as yyyy-MM-dd HH:mm:ss.
		createDateTimeDialog();
		initEvents();
	}

	private void initEvents() {
		photo_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A position equal to the list size is treated as the add cell. With 3 photos,
				// position 3 opens the picker, or warns if the cap is reached, and positions 0 to
				// 2 open the viewer.
				if (position == photoList.size()) {
					if (photoList.size() == maxNum) {
						Toast.makeText(activity, "图片数量已达到上限，请先删减", Toast.LENGTH_SHORT).show();
					} else {
						openPhotoSelecter();
					}
				} else {
					Intent intent = new Intent(activity, PhotoCheckActivity.class);
					// Passes the whole list and the tapped index. The list the viewer returns
					// replaces photoList in onActivityResult.
					intent.putExtra("List", (Serializable) photoList);
					intent.putExtra("CurIndex", position);
					activity.startActivityForResult(intent, REQUEST_CODE_CHECK);
				}
			}
		});

		et_reply_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dateTimeDialog != null) {
					dateTimeDialog.show();
				}
			}
		});

		btn_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// showLoading here is matched by hiddenLoading in callback.
				if (checkParams()) {
					showLoading();
					// Photos go first because submitData needs each photo's fileId. The presenter
					// calls uploadFinishCallback, which then runs submitData.
					if (photoList.size() > 0) {
						uploadPhotos();
					} else {
						submitData();
					}
				}
			}
		});
	}

	private void openPhotoSelecter() {
		RxPermissions rxPermissions = new RxPermissions(this);
		// Storage and camera permissions are requested together, and RxPermissions emits true only
		// when all of them are granted.
		rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
				.permission.CAMERA).subscribe(new Consumer<Boolean>() {
			@Override
			public void accept(Boolean aBoolean) throws Exception {
				Log.e(TAG, "{accept}granted=" + aBoolean);
				if (aBoolean) {
					// The picker allows images only, with camera capture through the app file
					// provider and at most the remaining slots. Its result returns under
					// REQUEST_CODE_CHOOSE.
					Matisse.from(activity)
							.choose(MimeType.ofImage(), true)
							.theme(R.style.my_photo_select_style) //主题
							.showSingleMediaType(true)
							.countable(true)
							.capture(true)
							.captureStrategy(new CaptureStrategy(true, AppApplication.fileProvider))
							.maxSelectable(maxNum - photoList.size())
							.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen
									.grid_expected_size))
							.thumbnailScale(0.85f)
							.imageEngine(new GlideEngine())
							.forResult(REQUEST_CODE_CHOOSE);
				} else {
					Toast.makeText(activity, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Only the time and the description are required here; the reply-man field and the photo count
	 * are not checked.
	 */
	private boolean checkParams() {
		if (TextUtils.isEmpty(et_reply_time.getText().toString())) {
			ToastUtils.showShort("请选择回单时间");
			return false;
		}

		if (TextUtils.isEmpty(et_desc.getText().toString())) {
			ToastUtils.showShort("请填写回单描述");
			return false;
		}

		return true;
	}

	private void uploadPhotos() {
		List<Map<String, Object>> paramsList = new ArrayList<>();
		// One request map per photo carries the session identity, the Base64 file content and the
		// list index i. The response's index field is what uploadCallback uses to find the photo.
		for (int i = 0; i < photoList.size(); i++) {
			UploadPhotoInfo info = photoList.get(i);

			Map<String, Object> params = new HashMap<>();
			params.put("staffId", SessionManager.getAppSession().getStaffId());//分派人员ID
			params.put("orgId", SessionManager.getAppSession().getOrgId());//网点ID
			params.put("roleCode", SessionManager.getAppSession().getRoleCode());//角色编码
			params.put("fileType", "image");//文件类型
			params.put("uploadFile", photoUtils.fileToBase64String(info.getFilePath()));//照片Base64内容
			params.put("index", i);//照片下标

			paramsList.add(params);
		}

		getPresenter().uploadPhoto(paramsList);
	}

	private void submitData() {
		Map<String, Object> params = new HashMap<>();
		params.put("staffId", SessionManager.getAppSession().getStaffId());//分派人员ID
		params.put("orgId", SessionManager.getAppSession().getOrgId());//网点ID
		params.put("roleCode", SessionManager.getAppSession().getRoleCode());//角色编码

		params.put("maintenId", maintenanceInfo.getOrderId());//工单编号
		params.put("operDesc", et_desc.getText().toString());//回单说明
		params.put("operTime", et_reply_time.getText().toString());//回单除案时间
		params.put("operStaff", SessionManager.getAppSession().getStaffId());//回单处理人
		params.put("operType", "FINISH");//回单处理类型
		// finishTime is the device clock at submit, separate from the user-chosen operTime; both
		// use the same pattern.
		params.put("finishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));//回单尽案时间
		// The checkbox state is sent as Y or N.
		if (cb_ifFinish.isChecked()) {
			params.put("isFinish", "Y");//是否完工
		} else {
			params.put("isFinish", "N");
		}

		List<Map<String, Object>> affixList = new ArrayList<>();
		// Each entry carries the fileId that uploadCallback set. With no photos, affixList is sent
		// as an empty list.
		for (int i = 0; i < photoList.size(); i++) {
			UploadPhotoInfo info = photoList.get(i);

			Map<String, Object> map = new HashMap<>();
			map.put("affixId", info.getFileId());

			affixList.add(map);
		}
		params.put("affixList", affixList);

		RequestBody body = ParamHelper.buildJSONParam(params);
		getPresenter().submitData(body);
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_maintenance_reply;
	}

	/**
	 * Runs once per upload response. It reads fileId and index and updates the photo at that index
	 * only when the index is in range. With 3 photos, index 2 updates the third photo and index 5
	 * is ignored.
	 */
	@Override
	public void uploadCallback(boolean success, JsonObject bean) {
		LogUtils.w(bean.toString());
		String fileId = bean.get("fileId").getAsString();
		int index = bean.get("index").getAsInt();

		if (index < photoList.size() && index >= 0) {
			photoList.get(index).setFileId(fileId);//设置文件ID
			photoList.get(index).setUpload(true);
		}
	}

	@Override
	public void uploadFinishCallback() {
		// Reached after the merged upload stream completes, so every upload response has already
		// passed through uploadCallback.
		submitData();
	}

	@Override
	public void callback(boolean success, JsonObject bean) {
		hiddenLoading();
		DialogHelper.showNormalDialog(this, "回单成功", new DialogInterface
				.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// RESULT_OK tells the launching screen the reply was sent.
				MainTenanceReplyActivity.this.setResult(RESULT_OK);
				finish();
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	                                Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CODE_CHOOSE) {//调用相册选择拍照功能后的回调
				LogUtils.e(TAG, "onActivityResult");
				// New picks are appended after the existing photos, and then the grid and the
				// counter are refreshed.
				photoList.addAll(photoList.size(), photoUtils.createPhotos(data));
				photoAdapter.notifyDataSetChanged();
				tv_photoNum.setText(photoList.size() + "/" + maxNum);
			} else if (requestCode == REQUEST_CODE_CHECK) {//查看照片后返回选择的照片集
				// The viewer returns the full list, possibly shortened. The field now points to
				// that new list, so the adapter is handed it through upDateData.
				photoList = (List<UploadPhotoInfo>) data.getSerializableExtra("List");

				photoAdapter.upDateData(photoList);
				tv_photoNum.setText(photoList.size() + "/" + maxNum);
			}
		}
	}


	/**
	 * 创建日期时间选择
	 */
	private void createDateTimeDialog() {
		dateTimeDialog = DialogHelper.createDateTimeDialog(this, new OnTimeSelectListener() {

			@Override
			public void onTimeSelect(Date date, View v) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				et_reply_time.setText(sdf.format(date));
			}
		});
	}
}
