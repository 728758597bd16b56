/*
 * Collects a maintenance request (fault type, description, address with optional coordinates,
 * repair advice, demand, phone, planned start and end times, and up to six photos) and submits it
 * through the presenter. Setup builds the photo grid and two date pickers, wires the click
 * handlers, and asks the presenter for the fault-type dictionary, whose callback builds the bottom
 * selector. Submitting validates the fields and shows loading. It then uploads any photos not yet
 * uploaded, and sends the form with the returned file ids only after the presenter reports that
 * uploads are finished. The fields photoList, faultType, position and address are written by
 * callbacks and read at submit time.
 */
package com.dorromex.gst.module.main.maintenance.launch;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorromex.gst.AppApplication;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.listener.OnTimeDialogClickListener;
import com.dorromex.gst.manager.LocationHelper;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.maintenance.UploadPhotoInfo;
import com.dorromex.gst.model.selectdialog.GroupBean;
import com.dorromex.gst.module.main.maintenance.photo.GridViewPhotoAdapter;
import com.dorromex.gst.module.main.maintenance.photo.PhotoCheckActivity;
import com.dorromex.gst.module.main.maintenance.suggest.MainTenanceSuggestActivity;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.DialogHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.utils.photoUtils;
import com.dorromex.gst.widget.GridViewForScrollView;
import com.dorromex.gst.widget.iosdialog.dialogsamples.extra.BottomSelecterDialog;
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
 * Acts as the View side of the launch contract: initInject asks the activity component to inject
 * the presenter, and the presenter answers through faultTypeCallback, uploadCallback,
 * uploadFinishCallback and submitCallback.
 */
public class MainTenanceLaunchActivity extends BaseActivity<MaintenanceLaunchPresenter>
    implements MaintenanceLaunchContract.View {
  private final static String TAG = MainTenanceLaunchActivity.class.getSimpleName();

  @BindView(R.id.photo_gridview) GridViewForScrollView photo_gridview;
  @BindView(R.id.et_phoneNum) EditText et_phoneNum;
  @BindView(R.id.et_faultType) EditText et_faultType;
  @BindView(R.id.et_faultDesc) EditText et_faultDesc;
  @BindView(R.id.et_faultAddress) EditText et_faultAddress;
  @BindView(R.id.et_begin_time) EditText et_begin_time;
  @BindView(R.id.et_end_time) EditText et_end_time;
  @BindView(R.id.et_advice) TextView et_advice;
  @BindView(R.id.et_demand) EditText et_demand;
  @BindView(R.id.tv_photoNum) TextView tv_photoNum;
  @BindView(R.id.btn_submit) Button btn_submit;
  @BindView(R.id.line_right_address) LinearLayout line_right_address;

  /**
   * Holds this screen so anonymous listeners can pass it as a Context, where plain this would be
   * the listener.
   */
  private Activity activity;

  /**
   * The three request codes let onActivityResult tell apart the image picker, the photo viewer and
   * the suggestion screen.
   */
  private static final int REQUEST_CODE_CHOOSE = 1;
  private static final int REQUEST_CODE_CHECK = 2;
  private static final int REQUEST_CODE_SUGGEST = 3;
  private GridViewPhotoAdapter photoAdapter;

  /**
   * address is the last located address and position is its "lon,lat" string; the watcher on the
   * address field clears position once the text no longer equals address.
   */
  private String address;
  private String position = "";
  private double lon, lat;
  private LocationHelper locationHelper;

  private TimePickerView beginTimeDialog;
  private TimePickerView endTimeDialog;

  private List<UploadPhotoInfo> photoList = new ArrayList<UploadPhotoInfo>();
  /**
   * Caps the photos: it limits how many the picker may add and is the denominator of the counter,
   * e.g. "4/6".
   */
  private int maxNum = 6;  //最大上传图片数量
  //选择器
  BottomSelecterDialog bottomSelecterDialog;
  /**
   * Parallel lists for the selector, one child list per group; the child lists built here are all
   * empty, so the selector has a single level.
   */
  List<GroupBean> groupList;
  List<List> childList;

  /**
   * Holds the code (groupId) of the chosen type, while et_faultType shows its name; submitData
   * sends this code.
   */
  private String faultType = "";  //选中的故障类型

  @Override protected int getContentView() {
    return R.layout.activity_maintenance_launch;
  }

  @Override public void initInject() {
    getActivityComponent().inject(this);
  }

  @Override protected void initEventAndData() {
    // Must be assigned before createDateTimeDialog, which passes activity to DialogHelper.
    activity = this;
    setTitle("维保发起");

    // The adapter starts with the same list object; appended photos only need
    // notifyDataSetChanged, but a replaced list must be handed over with upDateData.
    photoAdapter = new GridViewPhotoAdapter(this, photoList);
    photo_gridview.setAdapter(photoAdapter);
    //初始化时间选择器
    createDateTimeDialog();

    initEvents();

    //获取故障类型列表
    getFaultTypeData();
  }

  private void initEvents() {
    photo_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap at index photoList.size(), one past the last photo, is handled as "add"; with 6
        // photos it only shows a toast, otherwise the picker opens.
        if (position == photoList.size()) {
          if (photoList.size() == maxNum) {
            Toast.makeText(activity, "图片数量已达到上限，请先删减", Toast.LENGTH_SHORT).show();
          } else {
            openPhotoSelecter();
          }
        } else {
          //照片查看效果
          Intent intent = new Intent(activity, PhotoCheckActivity.class);
          // Sends the whole list and the tapped index; the viewer's possibly edited list comes
          // back under "List" with REQUEST_CODE_CHECK.
          intent.putExtra("List", (Serializable) photoList);
          intent.putExtra("CurIndex", position);
          activity.startActivityForResult(intent, REQUEST_CODE_CHECK);
        }
      }
    });

    et_faultType.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The selector is created only when the fault-type dictionary arrives, so taps before
        // that, or after a reply without dictList, do nothing.
        if (bottomSelecterDialog != null) {
          bottomSelecterDialog.show();
        }
      }
    });

    et_faultAddress.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        // setText(address) from the location callback also fires this watcher, but the text then
        // equals address, so the fresh coordinates survive. Typing even one extra character
        // empties position, and the form is then submitted with an empty pos.
        if (!s.toString().equals(address)) {
          position = "";
        }
      }
    });

    line_right_address.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        initLoacation();
      }
    });

    //维修建议 选择框
    et_advice.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(activity, MainTenanceSuggestActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_SUGGEST);
      }
    });

    et_begin_time.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (beginTimeDialog != null) {
          beginTimeDialog.show();
        }
      }
    });

    et_end_time.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (endTimeDialog != null) {
          endTimeDialog.show();
        }
      }
    });

    //提交控件和动作
    btn_submit.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // hiddenLoading is called only in submitCallback, so the loading shown here stays up
        // through the whole upload-then-submit chain.
        if (checkParams()) {
          showLoading();
          if (photoList.size() > 0) {
            uploadPhotos();
          } else {
            submitData();
          }
        }
      }
    });
  }

  private void initLoacation() {
    // All five permissions are requested together, and granted is true only when every one of them
    // is granted.
    RxPermissions rxPermissions = new RxPermissions(this);
    rxPermissions
        .request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe(new Consumer<Boolean>() {
          @Override public void accept(Boolean granted) throws Exception {
            LogUtils.w("{accept}granted=" + granted);
            if (granted) {
              locationHelper = LocationHelper.getInstance(activity);
              locationHelper.setBaiduLocatinListener(new LocationHelper.BaiduLocationListener() {
                @Override public void onLocationChanged(BDLocation location) {
                  address = location.getAddrStr();
                  lat = location.getLatitude();    //获取纬度信息
                  lon = location.getLongitude();    //获取经度信息
                  // Longitude comes first, e.g. lon 116.4 and lat 39.9 give "116.4,39.9". position
                  // is set before setText so the address watcher sees matching text and keeps it.
                  position = lon + "," + lat;
                  et_faultAddress.setText(address);
                }
              });
              locationHelper.startLocation();
            } else {
              Toast.makeText(activity, "位置权限获取失败，请在设置中打开授权", Toast.LENGTH_SHORT).show();
            }
          }
        });
  }

  /**
   * 打开获取图片
   */
  private void openPhotoSelecter() {
    RxPermissions rxPermissions = new RxPermissions(this);
    // Camera is requested as well because the picker below offers capture.
    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        .subscribe(new Consumer<Boolean>() {
          @Override public void accept(Boolean granted) throws Exception {
            Log.e(TAG, "{accept}granted=" + granted);
            if (granted) {
              Matisse.from(activity)
                  .choose(MimeType.ofImage(), true)
                  .theme(R.style.my_photo_select_style)
                  .showSingleMediaType(true)    //单独的类型显示SingleMediaType
                  .countable(true)              //true:选中后显示数字;false:选中后显示对号
                  .capture(true)                //选择照片时，是否显示拍照
                  .captureStrategy(
                      new CaptureStrategy(true, AppApplication.fileProvider))    //参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与 AndroidManifest中authorities值相同，用于适配7.0系统 必须设置
                  .maxSelectable(maxNum - photoList.size())    //图片选择的最多数量
                  .gridExpectedSize(
                      getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                  .thumbnailScale(0.85f)    //缩略图分辨率 [0.0, 1.0]
                  .imageEngine(new GlideEngine())
                  .forResult(REQUEST_CODE_CHOOSE);
            } else {
              Toast.makeText(activity, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
            }
          }
        });
  }

  //检查提交参数
  private boolean checkParams() {
    // Checks run in this order and stop at the first empty field with a toast. Only an exactly
    // empty string fails, so whitespace passes and the phone number gets no format check.
    if ("".equals(et_faultType.getText().toString())) {
      ToastUtils.showShort("请选择故障类型");
      return false;
    } else if ("".equals(et_faultDesc.getText().toString())) {
      ToastUtils.showShort("请输入故障描述");
      return false;
    } else if ("".equals(et_faultAddress.getText().toString())) {
      ToastUtils.showShort("请输入故障地址");
      return false;
    } else if ("".equals(et_advice.getText().toString())) {
      ToastUtils.showShort("请选择维修建议");
      return false;
    } else if ("".equals(et_demand.getText().toString())) {
      ToastUtils.showShort("请输入维修要求");
      return false;
    } else if ("".equals(et_phoneNum.getText().toString())) {
      ToastUtils.showShort("请输入联系电话");
      return false;
    } else if ("".equals(et_begin_time.getText().toString())) {
      ToastUtils.showShort("请选择开始时间");
      return false;
    } else if ("".equals(et_end_time.getText().toString())) {
      ToastUtils.showShort("请选择结束时间");
      return false;
    }
    return true;
  }

  //获取故障类型字典
  private void getFaultTypeData() {
    // Sends the session identity together with the table and dictionary codes that select fault
    // types; the reply arrives in faultTypeCallback.
    Map<String, Object> params = new HashMap<>();
    params.put("staffId", SessionManager.getAppSession().getStaffId());
    params.put("orgId", SessionManager.getAppSession().getOrgId());
    params.put("roleCode", SessionManager.getAppSession().getRoleCode());
    params.put("tabCode", "WM_MAINTEN_ORDER");
    params.put("dictCode", "FAULT_TYPE");
    RequestBody requestBody = ParamHelper.buildJSONParam(params);
    getPresenter().getFaultTypeData(requestBody);
  }

  private void uploadPhotos() {
    List<Map<String, Object>> paramsList = new ArrayList<Map<String, Object>>();
    // Only photos not yet uploaded are sent, each tagged with its index in photoList so
    // uploadCallback can map the returned fileId back. For example, with 3 photos where the first
    // was uploaded on an earlier attempt, requests go out for indices 1 and 2.
    for (int i = 0; i < photoList.size(); i++) {
      UploadPhotoInfo info = photoList.get(i);
      if (!info.isUpload()) {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        params.put("fileType", "image");
        // The whole image file is read into a Base64 string inside the request map.
        params.put("uploadFile", photoUtils.fileToBase64String(info.getFilePath()));
        params.put("index", i);
        paramsList.add(params);
      }
    }
    // When every photo already carries a file id, as on a repeated submit, the form is sent at
    // once.
    if (paramsList.size() > 0) {
      getPresenter().uploadPhoto(paramsList);
    } else {
      submitData();
    }
  }

  /**
   * Builds the final form from the inputs and the shared state; pos is empty unless the address
   * still matches the located one.
   */
  private void submitData() {
    Map<String, Object> params = new HashMap<>();
    params.put("staffId", SessionManager.getAppSession().getStaffId());
    params.put("orgId", SessionManager.getAppSession().getOrgId());
    params.put("roleCode", SessionManager.getAppSession().getRoleCode());
    params.put("applyPhone", et_phoneNum.getText().toString());
    params.put("faultType", faultType);    //选中的故障类型
    params.put("faultDesc", et_faultDesc.getText().toString());
    params.put("faultAddress", et_faultAddress.getText().toString());
    params.put("pos", position);    //位置经纬度：经度,纬度
    params.put("maintenDesc", et_advice.getText().toString());
    params.put("maintenReq", et_demand.getText().toString());
    params.put("PlanBgTime", et_begin_time.getText().toString());
    params.put("PlanFinishTtime", et_end_time.getText().toString());
    //照片id数组
    List<Map> picIdList = new ArrayList<>();
    // Builds one {picId} map per photo in list order, using the fileId that uploadCallback stored.
    for (int i = 0; i < photoList.size(); i++) {
      UploadPhotoInfo info = photoList.get(i);
      Map<String, Object> paramss = new HashMap<>();
      paramss.put("picId", info.getFileId());
      picIdList.add(paramss);
    }
    params.put("picList", picIdList);

    RequestBody requestBody = ParamHelper.buildJSONParam(params);
    getPresenter().submitData(requestBody);
  }

  /**
   * Turns each dictionary entry into a group whose label is name and whose id is code, each with
   * an empty child list. The selector is then rebuilt from those groups.
   */
  @Override public void faultTypeCallback(JsonObject data) {
    JsonArray dictList = data.getAsJsonArray("dictList");
    if (dictList != null) {
      groupList = new ArrayList<>();
      childList = new ArrayList<>();
      for (int i = 0; i < dictList.size(); i++) {
        JsonObject object = dictList.get(i).getAsJsonObject();
        String code = object.get("code").getAsString();
        String name = object.get("name").getAsString();
        groupList.add(new GroupBean(name, code, false));
        childList.add(new ArrayList());
      }
      bottomSelecterDialog =
          new BottomSelecterDialog(MainTenanceLaunchActivity.this, "故障类型", groupList, childList);
      bottomSelecterDialog.setItemSelectListener(new BottomSelecterDialog.OnItemSelectListener() {
        @Override
        public void onSelect(String groupName, String groupId, int groupPosition, int childPosition,
            boolean isLastLevel) {
          // The name is shown while the code goes to faultType, which is what submitData sends.
          et_faultType.setText(groupName);
          faultType = groupId;
        }
      });
    }
  }

  /**
   * Called once per uploaded photo. The index echoed back selects the photo, and indices outside
   * the list are ignored. Marking the photo uploaded keeps a later submit from sending it again.
   */
  @Override public void uploadCallback(boolean result, JsonObject data) {
    LogUtils.w(data.toString());
    String fileId = data.get("fileId").getAsString();
    int index = data.get("index").getAsInt();
    if (index < photoList.size() && index >= 0) {
      photoList.get(index).setFileId(fileId);
      photoList.get(index).setUpload(true);
    }
  }

  /**
   * Comes from the presenter once uploads are done, so the picList built in submitData can use the
   * stored file ids.
   */
  @Override public void uploadFinishCallback() {
    //所有图片都已上传完毕，进行提交
    submitData();
  }

  /**
   * Ends the loading started by the submit button. Confirming the dialog closes this screen and
   * sends the HOME broadcast through MyJPushReceiverHelper.
   */
  @Override public void submitCallback(boolean result, JsonObject data) {
    hiddenLoading();
    DialogHelper.showNormalDialog(this, "发起成功", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
        MyJPushReceiverHelper.sendBroadcast(activity, MyJPushReceiverHelper.HOME);
      }
    });
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Results other than RESULT_OK, such as backing out of the picker, leave everything unchanged.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == REQUEST_CODE_CHOOSE) {
        LogUtils.e(TAG, "onActivityResult");
        // New picks are appended after existing photos, e.g. 2 existing and 3 picked give "5/6".
        photoList.addAll(photoList.size(), photoUtils.createPhotos(data));
        photoAdapter.notifyDataSetChanged();
        tv_photoNum.setText(photoList.size() + "/" + maxNum);
      } else if (requestCode == REQUEST_CODE_CHECK) {
        // Replaces the field with the viewer's returned list, so the adapter must receive it via
        // upDateData. Later taps and uploads read the field and therefore see the new list.
        photoList = (List<UploadPhotoInfo>) data.getSerializableExtra("List");
        photoAdapter.upDateData(photoList);
        tv_photoNum.setText(photoList.size() + "/" + maxNum);
      } else if (requestCode == REQUEST_CODE_SUGGEST) {
        // The advice field is filled only from the suggestion screen and is then set to scroll as
        // a marquee.
        String tex = data.getStringExtra("Suggest");
        et_advice.setText(tex);
        setTextMarquee(et_advice);
      }
    }
  }

  //设置TextView 跑马灯
  private void setTextMarquee(TextView textView) {
    // A marquee scrolls only when the TextView is single-line, ellipsized with MARQUEE and
    // selected, which is why all of these are set together.
    if (textView != null) {
      textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
      textView.setSingleLine(true);
      textView.setSelected(true);
      textView.setFocusable(true);
      textView.setFocusableInTouchMode(true);
    }
  }

  private void createDateTimeDialog() {
    // Rejects a start later than the current end: with end at noon, picking 1 pm shows the dialog
    // and returns, so the start field keeps its old value. A start equal to the end is accepted.
    beginTimeDialog = DialogHelper.createDateTimeDialog(activity, new OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {
        String endTime = et_end_time.getText().toString();
        if (!TextUtils.isEmpty(endTime)) {
          // The end text was written with the same yyyy-MM-dd HH:mm:ss pattern used below, and is
          // parsed back by TimeUtils.string2Date for the comparison.
          if (TimeUtils.string2Date(endTime).getTime() < date.getTime()) {
            DialogHelper.showNormalDialog(activity, "开始时间不能大于结束时间，请重新选择");
            return;
          }
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        et_begin_time.setText(df.format(date));
      }
    }, new OnTimeDialogClickListener() {
      // returnData makes the picker deliver its current selection to onTimeSelect above.
      // Cancelling only dismisses the picker, so the field keeps its value.
      @Override public void onConfirmClick() {
        beginTimeDialog.dismiss();
        beginTimeDialog.returnData();
      }

      @Override public void onCancelClick() {
        beginTimeDialog.dismiss();
      }
    });

    endTimeDialog = DialogHelper.createDateTimeDialog(activity, new OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {
        String beginTime = et_begin_time.getText().toString();
        if (!TextUtils.isEmpty(beginTime)) {
          // Mirrors the start check: an end before the current start is rejected, and an equal
          // time is accepted.
          if (TimeUtils.string2Date(beginTime).getTime() > date.getTime()) {
            DialogHelper.showNormalDialog(activity, "结束时间不能小于开始时间，请重新选择");
            return;
          }
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        et_end_time.setText(df.format(date));
      }
    }, new OnTimeDialogClickListener() {
      // returnData runs onTimeSelect, which validates the chosen end time and writes it to the
      // field.
      @Override public void onConfirmClick() {
        endTimeDialog.returnData();
        endTimeDialog.dismiss();
      }

      @Override public void onCancelClick() {
        endTimeDialog.dismiss();
      }
    });
  }

  /**
   * Builds a fixed six-entry, single-level selector from hard-coded names with no codes. Its
   * listener only updates the displayed text and leaves faultType unchanged.
   */
  private void initSelectDialogData() {
    groupList = new ArrayList<>();
    childList = new ArrayList<>();
    //a1.添加数据
    groupList.add(new GroupBean("主电故障", false));
    groupList.add(new GroupBean("通讯故障", false));
    groupList.add(new GroupBean("停电故障", false));
    groupList.add(new GroupBean("线路故障", false));
    groupList.add(new GroupBean("网线故障", false));
    groupList.add(new GroupBean("时间异常", false));

    //a2. 设置子级Item
    List the11Child = new ArrayList<>();
    List the22Child = new ArrayList<>();
    List the33Child = new ArrayList<>();
    List the44Child = new ArrayList<>();
    List the55Child = new ArrayList<>();
    List the66Child = new ArrayList<>();
    childList.add(the11Child);
    childList.add(the22Child);
    childList.add(the33Child);
    childList.add(the44Child);
    childList.add(the55Child);
    childList.add(the66Child);
    bottomSelecterDialog = new BottomSelecterDialog(this, "故障类型", groupList, childList);
    bottomSelecterDialog.setItemSelectListener(new BottomSelecterDialog.OnItemSelectListener() {
      @Override
      public void onSelect(String groupName, String groupId, int groupPosition, int childPosition,
          boolean isLastLevel) {
        et_faultType.setText(groupName);
      }
    });
  }

  /**
   * locationHelper exists only after initLoacation got every permission, so it stays null if the
   * address button was never used or the permissions were denied.
   */
  @Override
  protected void onDestroy() {
    // The location keeps reporting to this screen's listener until it is stopped.
    if (locationHelper != null) {
      locationHelper.stopLocation();
    }
    super.onDestroy();
  }
}
