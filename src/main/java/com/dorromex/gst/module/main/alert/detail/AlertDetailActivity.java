/*
 * Shows one alert passed in the launching Intent under "AlertInfo": its title and address, three
 * tab pages (map, plane graph, video) in a pager that cannot be swiped, a single-photo grid and
 * two buttons that submit a handling result through the presenter's dealWarning. On start it
 * removes the alert from the per-staff "voiceList" JSON kept in WebFragment.sqlDB. When no
 * "source" extra is given it reports the alert as read; a "deal" source makes the screen
 * read-only. Presenter replies come back through callback, contactsCallback and
 * sendIsReadCallBack. The phone row loads contacts, groups them for a PhoneConfirmDialog, and
 * picking an entry opens the dialer.
 */
package com.dorromex.gst.module.main.alert.detail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorromex.gst.AppApplication;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.AudioPlayer;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.TabEntity;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.model.main.maintenance.UploadPhotoInfo;
import com.dorromex.gst.model.selectdialog.GroupBean;
import com.dorromex.gst.model.selectdialog.ItemBean;
import com.dorromex.gst.module.main.alert.detail.map.AlertDetailMapFragment;
import com.dorromex.gst.module.main.alert.detail.planegraph.AlertDetaiPlaneGraphFragment;
import com.dorromex.gst.module.main.alert.detail.video.AlertDetaiVideoFragment;
import com.dorromex.gst.module.main.maintenance.photo.GridViewPhotoAdapter;
import com.dorromex.gst.module.main.maintenance.photo.PhotoCheckActivity;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.utils.photoUtils;
import com.dorromex.gst.web.fragment.WebFragment;
import com.dorromex.gst.widget.CustomViewPager;
import com.dorromex.gst.widget.GridViewForScrollView;
import com.dorromex.gst.widget.iosdialog.dialogsamples.extra.PhoneConfirmDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * The presenter is injected in initInject and calls back into this class through the
 * AlertDetailContract.View methods.
 */
public class AlertDetailActivity extends BaseActivity<AlertDetailPresenter> implements AlertDetailContract.View {
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_summary)
    TextView tv_summary;
    @BindView(R.id.tv_suggestContent)
    EditText tv_suggestContent;
    /**
     * The grid cell at position photoList.size(), just past the last photo, is handled as the
     * add-photo cell by the click listener in initEvent.
     */
    @BindView(R.id.photo_gridviewcode)
    GridViewForScrollView photo_gridview;
    /**
     * Holds the two submit buttons; it is hidden when the alert was opened with source "deal".
     */
    @BindView(R.id.button_line)
    LinearLayout button_line;
    @BindView(R.id.yj_pic_line)
    LinearLayout yj_pic_line;
    @BindView(R.id.button_wb)
    Button button_wb;
    @BindView(R.id.button_qrjq)
    Button button_qrjq;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.dhqr_line)
    LinearLayout dhqr_line;
    @BindView(R.id.topTab)
    CommonTabLayout mTabLayout;
    @BindView(R.id.vp)
    CustomViewPager mViewPager;
    @BindView(R.id.line_phone_call)
    LinearLayout line_phone_call;
    private final static String TAG = AlertDetailActivity.class.getSimpleName();
    private GridViewPhotoAdapter photoAdapter;
    private FragmentActivity activity;
    private ArrayList<CustomTabEntity> mTabEntities;
    /**
     * Index i of this array pairs with mIconSelectIds[i], mIconUnselectIds[i] and mFragments[i].
     * The tab loop runs over mTitles.length, so the icon arrays must be at least as long.
     */
    private String[] mTitles={"地图", "平面图", "视频"};
    private int[] mIconUnselectIds={
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher};
    private int[] mIconSelectIds={
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher};
    /**
     * Filled in initViews in the same order as mTitles, so tab position and page position refer to
     * the same fragment.
     */
    private ArrayList<Fragment> mFragments;

    /**
     * Created anew in takePhoto and read again in onActivityResult to get the captured file path,
     * so it must still be set when the camera returns.
     */
    private MediaStoreCompat mediaStoreCompat;

    /**
     * These three request codes are what onActivityResult uses to tell camera, viewer and picker
     * results apart.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 3;
    /**
     * 照片查看
     */
    private static final int REQUEST_CODE_CHECK = 2;
    /**
     * 照片选择
     */
    private static final int REQUEST_CODE_CHOOSE = 1;
    /**
     * Shared by the grid adapter, the click handler, onActivityResult and both submit buttons.
     * Only the element at index 0 is ever sent to the server.
     */
    private List<UploadPhotoInfo> photoList = new ArrayList<>();
    /**
     * Once photoList.size() equals this value, tapping the add cell shows a limit toast instead of
     * opening the camera. With 1, a second photo cannot be added through that cell.
     */
    private int maxNum = 1;

    private AlertInfo alertInfo;
    /**
     * Read from the Intent. Null or empty means a fresh alert that gets a read receipt; "deal"
     * means an already handled alert shown read-only; any other value gets neither.
     */
    private String source;

    /**
     * Parallel to phoneChildList: group a in this list owns child list a. Both are rebuilt on
     * every contactsCallback.
     */
    List<GroupBean> phoneGroupList;
    List<List> phoneChildList;

    PhoneConfirmDialog phoneConfirmDialog;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * The extras must be read before initViews, because the tab fragments are created from
     * alertInfo.
     */
    @Override
    protected void initEventAndData() {
        LogUtils.w("TAG refresh");
        alertInfo = (AlertInfo) getIntent().getSerializableExtra("AlertInfo");
        source = (String) getIntent().getSerializableExtra("source");
        //查看后更新语音列表

        Gson gson = new Gson();
        // The voice list is stored as a JSON array of string maps under "voiceList" plus the staff
        // id. The first entry whose "id" equals this alert's id is removed, audio playback is
        // released, and the shortened list is written back. Example: [{id:A},{id:B}] opened for B
        // is saved as [{id:A}]. The break stops after one match, so duplicate ids leave later
        // copies in place.
        String staffId = SessionManager.getInstance().getSession().getStaffId();
        List<Map<String, String>> myList = new ArrayList<>();
        if(WebFragment.sqlDB.getData("voiceList"+staffId) != null){
            myList = gson.fromJson(WebFragment.sqlDB.getData("voiceList"+staffId),new TypeToken<List<Map<String,String>>>(){}.getType());
            for(int i=0;i < myList.size() ; i++){
                if(alertInfo.getAlertId().equals(myList.get(i).get("id"))){
                    myList.remove(i);
                    AudioPlayer.getInstance().release();
                    String myListString = gson.toJson(myList);
                    WebFragment.sqlDB.updateData("voiceList"+staffId,myListString);
                    break;
                }
            }
        }
        //查看后更新语音列表

        if(TextUtils.isEmpty(source)){
            Map<String,Object> map = new HashMap<>();
            map.put("warnId",alertInfo.getAlertId());
            map.put("userId",SessionManager.getInstance().getSession().getStaffId());
            // The read receipt carries warnId and userId; its reply arrives in sendIsReadCallBack.
            RequestBody body = ParamHelper.buildJSONParam(map);
            getPresenter().sendIsRead(body);
        }else if(source.equals("deal")){
            //已处理的警情
            button_line.setVisibility(View.GONE);
            // For handled alerts, the photo row and the phone-confirm row are hidden and the
            // opinion field becomes a disabled display of the stored operResult.
            yj_pic_line.setVisibility(View.GONE);
            tv_suggestContent.setEnabled(false);
            tv_suggestContent.setText(alertInfo.getOperResult());
            dhqr_line.setVisibility(View.GONE);
        }

        // initViews must run before initEvent and onActivityResult use photoAdapter, which it
        // creates.
        initViews();

        initEvent();

        initData();
    }
    private void initViews(){
        setTitle("火警详情");
        activity = this;
        if(alertInfo != null){
            tv_summary.setText(alertInfo.getAlertTitle());
            tv_address.setText(alertInfo.getAddress());
        }

        mFragments = new ArrayList<>();
        mTabEntities = new ArrayList<>();

        // One TabEntity is built per title, using the icons at the same index.
        for (int i=0 ; i < mTitles.length ; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        AlertDetailMapFragment map = AlertDetailMapFragment.newInstance(alertInfo);
        AlertDetaiPlaneGraphFragment plane = AlertDetaiPlaneGraphFragment.newInstance(alertInfo);
        AlertDetaiVideoFragment video = AlertDetaiVideoFragment.newInstance(alertInfo);
        mFragments.add(map);
        mFragments.add(plane);
        mFragments.add(video);

        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setTabData(mTabEntities);
        // 设置 缓存页
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);

        // Swiping is turned off, so pages change only through the tab listener in initEvent.
        mViewPager.setSlidingEnable(false);

        photoAdapter=new GridViewPhotoAdapter(this, photoList);
        photo_gridview.setAdapter(photoAdapter);
    }
    /**
     * Serves pages straight from mFragments; the count and the order therefore follow that list.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera, are ignored and photoList is
        // left as it was.
        if (resultCode == RESULT_OK) {
            //图片添加请求
            if (requestCode == REQUEST_CODE_CHOOSE) {
                LogUtils.e(TAG, "onActivityResult");
                // Appends whatever photoUtils.createPhotos builds from the result Intent to the
                // end of the current list.
                photoList.addAll(photoList.size(),photoUtils.createPhotos(data));
                photoAdapter.notifyDataSetChanged();
            }
            //图片查看请求
            else if (requestCode == REQUEST_CODE_CHECK) {
                // The viewer returns its possibly edited list under "List". The field now points
                // to a new list object, so the adapter is handed it through upDateData rather than
                // just notified.
                photoList = (List<UploadPhotoInfo>) data.getSerializableExtra("List");
                photoAdapter.upDateData(photoList);
            }
            //拍照请求
            else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
                // The captured file's path comes from the same mediaStoreCompat that launched the
                // camera. The entry is marked as not uploaded.
                UploadPhotoInfo uploadPhotoInfo = new UploadPhotoInfo();
                uploadPhotoInfo.setFilePath(mediaStoreCompat.getCurrentPhotoPath());

                uploadPhotoInfo.setUpload(false);
                photoList.add(uploadPhotoInfo);
                photoAdapter.notifyDataSetChanged();
            }

        }
    }
    private void initEvent(){
        photo_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                //最后一格的加号
                if (position == photoList.size()) {
                    if (photoList.size() == maxNum) {
                        Toast.makeText(activity, "图片数量已达到上限，请先删减", Toast.LENGTH_SHORT).show();
                    } else {
                        openPhotoSelecter();
                    }

                }
                //不是加号,查看图片
                else {
                    // Opens the viewer at the tapped index with the whole list. Its result returns
                    // under REQUEST_CODE_CHECK and replaces photoList.
                    Intent lookIntent = new Intent(activity, PhotoCheckActivity.class);
                    lookIntent.putExtra("List", (Serializable) photoList);
                    lookIntent.putExtra("CurIndex", position);
                    activity.startActivityForResult(lookIntent, REQUEST_CODE_CHECK);
                }
            }
        });


        // Tab selection drives the pager, and the page listener below drives the tab back, keeping
        // the two in step.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position){
                mViewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position){
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){

            }

            @Override
            public void onPageSelected(int position){
                mTabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state){

            }
        });


        line_phone_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Contacts are requested for this alert; the dialog is built later in
                // contactsCallback.
                getContactsData(alertInfo.getAlertId());
            }
        });

        // Submits with operState "WBD". An empty opinion stops the submit with a toast before any
        // request is built.
        button_wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,Object> params = new HashMap<>();
                String wbInfo = tv_suggestContent.getText().toString();
                if(TextUtils.isEmpty(wbInfo)){
                    toast("处理意见不能为空！");
                    return;
                }
                params.put("warningId",alertInfo.getAlertId());
                params.put("operState","WBD");
                params.put("operResult",wbInfo);

                // The image and coordinates are added only when a photo exists, and only the first
                // photo is sent.
                if(photoList.size() > 0) {
                    params.put("img", photoUtils.fileToBase64String(photoList.get(0).getFilePath()));
                    // getBestProvider with true picks only enabled providers. If neither fine nor
                    // coarse location permission is granted, the provider is cleared so
                    // getLastKnownLocation is never called. No new fix is requested: lat and lng
                    // are sent only when a cached last location exists.
                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    Criteria criteria = new Criteria();
                    criteria.setAccuracy(Criteria.ACCURACY_FINE); //高精度
                    criteria.setAltitudeRequired(false); //无海拔要求
                    criteria.setBearingRequired(false); //无方位要求
                    criteria.setCostAllowed(true); //允许产生资费
                    criteria.setPowerRequirement(Criteria.POWER_LOW); //低功耗
                    String bestProvider = locationManager.getBestProvider(criteria, true);
                    if (ActivityCompat.checkSelfPermission(AlertDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(AlertDetailActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        bestProvider = null;
                    }

                    Location location = bestProvider == null ? null : locationManager.getLastKnownLocation(bestProvider);
                    if (location != null) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        params.put("lat", latitude);
                        params.put("lng", longitude);
                    }
                }


                // The loading view opened here is closed in callback when the presenter answers.
                showLoading();
                if(loading != null){
                    loading.setText("处理中...");
                }

                RequestBody body = ParamHelper.buildJSONParam(params);
                getPresenter().dealWarning(body);

                // Runs right after the request is dispatched, not after the reply, so the
                // unviewed-alerts toast can appear while loading is shown.
                tipmessage();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipmessage();
                finish();
            }
        });
        // Same flow as button_wb, but the state depends on dealType: "FIRE" sends "QRHJ", and any
        // other value, including null or empty, sends "10F".
        button_qrjq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qrjqInfo = tv_suggestContent.getText().toString();
                if(TextUtils.isEmpty(qrjqInfo)){
                    toast("处理意见不能为空！");
                    return;
                }

                Map<String,Object> params = new HashMap<>();
                params.put("warningId",alertInfo.getAlertId());
                if(!TextUtils.isEmpty(alertInfo.getDealType())){
                    if(alertInfo.getDealType().equals("FIRE")){
                        params.put("operState","QRHJ");
                    }else{
                        params.put("operState","10F");
                    }
                }else{
                    params.put("operState","10F");
                }
                params.put("operResult",qrjqInfo);
                // Same single-photo and last-known-location handling as in the button_wb listener.
                if(photoList.size() > 0) {
                    params.put("img", photoUtils.fileToBase64String(photoList.get(0).getFilePath()));
                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    Criteria criteria = new Criteria();
                    criteria.setAccuracy(Criteria.ACCURACY_FINE); //高精度
                    criteria.setAltitudeRequired(false); //无海拔要求
                    criteria.setBearingRequired(false); //无方位要求
                    criteria.setCostAllowed(true); //允许产生资费
                    criteria.setPowerRequirement(Criteria.POWER_LOW); //低功耗
                    String bestProvider = locationManager.getBestProvider(criteria, true);
                    if (ActivityCompat.checkSelfPermission(AlertDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(AlertDetailActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        bestProvider = null;
                    }

                    Location location = bestProvider == null ? null : locationManager.getLastKnownLocation(bestProvider);
                    if (location != null) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        params.put("lat", latitude);
                        params.put("lng", longitude);
                    }
                }

                showLoading();
                if(loading != null){
                    loading.setText("处理中...");
                }

                RequestBody body = ParamHelper.buildJSONParam(params);
                getPresenter().dealWarning(body);

                tipmessage();
            }
        });

    }

    /**
     * Sends staff id, org id and role code from the app session together with the alert id. The
     * loading view is closed in contactsCallback.
     */
    private void getContactsData(String alertId){
        showLoading();
        Map<String,Object> map = new HashMap<>();
        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode", SessionManager.getAppSession().getRoleCode());
        map.put("alertId",alertId);
        RequestBody body = ParamHelper.buildJSONParam(map);
        getPresenter().getContacts(body);
    }
    @Override
    public void callback(JsonObject json) {
        // The loading view closes and the photo grid is cleared for success and failure alike, so
        // a failed submit needs the photo taken again.
        hiddenLoading();
        photoList.clear();
        photoAdapter.notifyDataSetChanged();
        String flag = json.get("flag").getAsString();
        // Only the string "true" under "flag" counts as success. The screen then waits 300 ms
        // before finish so the success toast is seen; any other flag shows the server-error toast
        // and keeps the screen open.
        if(flag.equals("true")){
            toast("警情处理成功！");
            try {
                Thread.sleep(300);
                finish();
            } catch (InterruptedException e) {
                toast("服务器异常，请稍后再试！");
            }
        }else{
            toast("服务器异常，请稍后再试！");
        }
    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
    @Override
    public void contactsCallback(JsonObject json) {
        hiddenLoading();
        // Without a "phoneList" array nothing happens beyond hiding the loading view, and no
        // dialog appears.
        JsonArray phoneList = json.getAsJsonArray("phoneList");
        if(phoneList != null){
            JsonArray phoneListSort = new JsonArray();

            // Entries are reordered into this fixed duty order, keeping only the first entry of
            // each type and dropping types not listed. Example: types [CHARGE_PER, ON_DUTY, OTHER,
            // ON_DUTY] give [first ON_DUTY, CHARGE_PER].
            String[] dutyTypes={"ON_DUTY","LIABLE_PER","CHARGE_PER"};
            for(int i=0;i<dutyTypes.length;i++){
                String dutyType=dutyTypes[i];
                for(int j=0;j<phoneList.size();j++){
                    JsonObject typeInfo=phoneList.get(j).getAsJsonObject();
                    String phoneType=typeInfo.get("phoneType").getAsString();
                    if(dutyType.equals(phoneType)){
                        phoneListSort.add(typeInfo);
                        break;
                    }
                }
            }

            phoneGroupList = new ArrayList<>();
            phoneChildList = new ArrayList<>();
            // Every sorted entry adds one group and exactly one child list. A missing
            // "phoneNumList" adds an empty list, so group and child indices stay aligned.
            for(int a=0;a<phoneListSort.size();a++){
                JsonObject phoneTypes =phoneListSort.get(a).getAsJsonObject();
                String phoneType = phoneTypes.get("phoneType").getAsString();
                String phoneTypeName = phoneTypes.get("phoneTypeName").getAsString();
                GroupBean gb = new GroupBean(phoneTypeName,phoneType,false);
                phoneGroupList.add(gb);

                JsonArray phoneDetailList = phoneTypes.getAsJsonArray("phoneNumList");

                if(phoneDetailList != null){
                    List<ItemBean> phoneDetail = new ArrayList<>();
                    for(int b=0;b<phoneDetailList.size();b++){
                        JsonObject phoneDetails = phoneDetailList.get(b).getAsJsonObject();
                        // JSON null names or numbers become empty strings so ItemBean never gets
                        // null text.
                        String staffName = phoneDetails.get("staffName").isJsonNull()?"":phoneDetails.get("staffName").getAsString();
                        String phoneNum = phoneDetails.get("phoneNum").isJsonNull()?"":phoneDetails.get("phoneNum").getAsString();
                        ItemBean ib = new ItemBean(staffName,phoneNum,false);
                        phoneDetail.add(ib);
                    }
                    phoneChildList.add(phoneDetail);
                }else{
                    List<ItemBean> phoneDetail = new ArrayList<>();
                    phoneChildList.add(phoneDetail);
                }
            }

            // The dialog shows the groups and children built above; a selected entry's phone
            // number is passed to callPhone.
            phoneConfirmDialog = new PhoneConfirmDialog(this, "电话确认",phoneGroupList,phoneChildList);
            phoneConfirmDialog.setItemSelectListener(new PhoneConfirmDialog.OnItemSelectListener() {
                @Override
                public void onSelect(String phone, int groupPosition, int childPosition) {
                    callPhone(phone);
                }
            });
            if(phoneConfirmDialog != null){
                phoneConfirmDialog.show();
            }
        }
    }
    @Override
    public void sendIsReadCallBack(JsonObject json){
        // The "success" value is read as a string but has no effect on the screen.
        String sendIsReadBank = json.get("success").getAsString();
    }

    /**
     * 此处判断是否有未处理的火警语音 并提示
     */
    public void tipmessage(){

        Gson gson = new Gson();
        String staffId = SessionManager.getInstance().getSession().getStaffId();
        List<Map<String, String>> myList = new ArrayList<>();
        if(WebFragment.sqlDB.getData("voiceList"+staffId) != null){
            myList = gson.fromJson(WebFragment.sqlDB.getData("voiceList"+staffId),new TypeToken<List<Map<String,String>>>(){}.getType());
            if(myList.size() > 0){
                ToastUtils.showLong("还有未查看的警情，请到“个人中心-未查看警情”界面查看");
            }
        }

    }

    /**
     * Runs the same reminder as the back icon before closing the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键   onBackPressed()");
        tipmessage();
        finish();
    }

    /**
     * Asks for storage and camera together. RxPermissions emits true only when both are granted;
     * only then is the camera opened, otherwise a toast points to the settings screen.
     */
    private void openPhotoSelecter(){
        final RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        Log.e(TAG, "{accept}granted=" + granted);
                        if (granted) {
                            takePhoto();
                        } else {
                            Toast.makeText(activity, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * Each call makes a new MediaStoreCompat with a capture strategy using
     * AppApplication.fileProvider as the file provider authority. The result returns under
     * REQUEST_CODE_TAKE_PHOTO, where getCurrentPhotoPath gives the saved file.
     */
    private void takePhoto() {
        mediaStoreCompat = new MediaStoreCompat(this);
        mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, AppApplication.fileProvider));
        mediaStoreCompat.dispatchCaptureIntent(this, REQUEST_CODE_TAKE_PHOTO);
    }
    /**
     * Called last in initEventAndData and currently does nothing.
     */
    private void initData(){
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_alert_detail_tab;
    }

}
