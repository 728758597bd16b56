/*
 * Shows the details of one maintenance order. On start it sets up the content list, reads the
 * order passed in the launching intent and asks the presenter for that order's details. The
 * presenter answers through callback. callback parses the JSON with Gson, sets the title and
 * appends a fixed sequence of label/value rows built by createDatas. When pictures are present, it
 * also sets up a horizontal photo strip. Loading is shown before the request and hidden when a
 * response arrives; the two inner adapters bind each row and each picture.
 */
package com.dorromex.gst.module.main.maintenance.detail;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.maintenance.MaintenanceDetailContentInfo;
import com.dorromex.gst.model.main.maintenance.MaintenanceDetailInfo;
import com.dorromex.gst.model.main.maintenance.MaintenanceInfo;
import com.dorromex.gst.model.main.maintenance.pictureInfo;
import com.dorromex.gst.module.main.maintenance.MaintenanceActivity;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.y_divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MaintenanceDetailActivity extends BaseActivity<MaintenanceDetailPresenter> implements MaintenanceDetailContract.View{
    private static final String TAG = MaintenanceActivity.class.getSimpleName();

    /**
     * Holds the activity as a context for the photo divider. It is set at the start of
     * initEventAndData, before any response can reach initPhotoAdapter.
     */
    private Activity activity;

    /**
     * The view binding class assigns these fields directly, so they must stay non-private.
     */
    @BindView(R.id.tv_OrderTitle)
    TextView tv_OrderTitle;

    @BindView(R.id.content_recyclerView)
    RecyclerView content_recyclerView;
    /**
     * Created in initEventAndData; each non-empty response appends rows to it.
     */
    private MaintenanceDetailContentAdapter contentAdapter;

    @BindView(R.id.photo_recyclerView)
    RecyclerView photo_recyclerView;
    /**
     * Stays null until a response arrives whose picture list has at least one entry.
     */
    private MaintenanceDetailPhotoAdapter photoAdapter;

    private List<String> photos = Arrays.asList("http://pic35.photophoto.cn/20150417/0010023299648288_b.jpg"
    ,"http://pic35.photophoto.cn/20150417/0010023299648288_b.jpg"
    ,"http://pic.58pic.com/58pic/14/95/97/52T58PICjwV_1024.jpg"
    ,"http://imgsrc.baidu.com/imgad/pic/item/dcc451da81cb39db21756bd9da160924aa183083.jpg"
    ,"http://pic.58pic.com/58pic/14/95/97/52T58PICjwV_1024.jpg"
    ,"http://pic.58pic.com/58pic/14/95/97/52T58PICjwV_1024.jpg"
    ,"http://pic.58pic.com/58pic/14/95/97/52T58PICjwV_1024.jpg"
    ,"http://pic.58pic.com/58pic/14/95/97/52T58PICjwV_1024.jpg"
    ,"http://pic.58pic.com/58pic/14/95/97/52T58PICjwV_1024.jpg"
    ,"http://pic.58pic.com/58pic/14/95/97/52T58PICjwV_1024.jpg");

    @Override
    protected int getContentView() {
        return R.layout.activity_maintenance_detail;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        activity = this;
        setTitle("维保详情");
        // Content rows stack vertically, while the photo list below scrolls horizontally and is
        // not reversed.
        content_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        contentAdapter = new MaintenanceDetailContentAdapter(R.layout.item_maintenance_detail_content);
        content_recyclerView.setAdapter(contentAdapter);
        // Only the layout manager is set here; the photo adapter is attached later, once a
        // response shows that pictures exist.
        photo_recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        // Must come after the content adapter is attached, because callback appends rows to
        // contentAdapter.
        getDetailData();

    }

    /**
     * Builds the photo strip from a non-empty picture list. Each call adds another item decoration
     * and creates a new adapter, so it runs once per response that has pictures. The decoration
     * receives the picture count plus two fixed arguments.
     */
    private void initPhotoAdapter(List<pictureInfo> list)
    {
        photo_recyclerView.addItemDecoration(new HorizontalDividerItemDecoration(activity,list.size(), 6,R.color.white));

        photoAdapter = new MaintenanceDetailPhotoAdapter(R.layout.item_maintenance_detail_photo);
        // The scale-in animation plays as items are added, which happens at addData below, after
        // the adapter is attached.
        photoAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        photo_recyclerView.setAdapter(photoAdapter);

        photoAdapter.addData(list);
    }


    /**
     * Requests details for the order carried in the launching intent under the key
     * "MaintenanceInfo". Without that extra, info is null and getOrderId throws a
     * NullPointerException.
     */
    private void getDetailData() {
        // Paired with hiddenLoading in callback.
        showLoading();
        MaintenanceInfo info = (MaintenanceInfo) getIntent().getSerializableExtra("MaintenanceInfo");

        Map<String, Object> paramMap = new HashMap<>();
        // Every request carries the session's staff, organisation and role identifiers alongside
        // the order id.
        paramMap.put("staffId", SessionManager.getAppSession().getStaffId());
        paramMap.put("orgId", SessionManager.getAppSession().getOrgId());
        paramMap.put("roleCode", SessionManager.getAppSession().getRoleCode());
        // The order id is sent under the key "mainTenId".
        paramMap.put("mainTenId", info.getOrderId());

        RequestBody body = ParamHelper.buildJSONParam(paramMap);
        // The result comes back asynchronously through callback, not as a return value.
        getPresenter().getData(body);
    }


    /**
     * A non-static inner class, so each adapter keeps a reference to the activity. It renders one
     * label/value row per item.
     */
    public class MaintenanceDetailContentAdapter extends BaseQuickAdapter<MaintenanceDetailContentInfo, BaseViewHolder> {

        public MaintenanceDetailContentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaintenanceDetailContentInfo item) {
            // The label goes in the left text view and the value in the right; setText returns the
            // holder, so the calls chain.
            helper.setText(R.id.tv_left, item.getKeyName())
                    .setText(R.id.tv_right, item.getKeyValue());
        }
    }

    /**
     * Shows one picture per item, loaded from the item's URL.
     */
    public class MaintenanceDetailPhotoAdapter extends BaseQuickAdapter<pictureInfo, BaseViewHolder> {

        public MaintenanceDetailPhotoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, pictureInfo item) {
            ImageView iv_photo = helper.getView(R.id.iv_photo);
            // Glide loads asynchronously using the adapter's context, so the image appears after
            // binding has returned.
            Glide.with(mContext).load(item.getPicUrl()).into(iv_photo);
        }
    }


    @Override
    public void callback(boolean isSuccess, JsonObject response) {
        hiddenLoading();
        if (response.size() > 0) {
            // Converts the tree back to a string so Gson can map it onto MaintenanceDetailInfo.
            MaintenanceDetailInfo mdi = new Gson().fromJson(response.toString(), MaintenanceDetailInfo.class);
            tv_OrderTitle.setText(mdi.getOrderCode());
            // addData appends, so a second response would add a second set of 13 rows below the
            // first.
            contentAdapter.addData(createDatas(mdi));
            // The photo strip is set up only when the picture list is present and non-empty;
            // otherwise photoAdapter stays null.
            if (mdi.getPicList() != null && mdi.getPicList().size() > 0) {
                initPhotoAdapter(mdi.getPicList());
            }
        }
    }

    /**
     * Turns a parsed detail into 13 rows in a fixed display order. Each row has an empty key code,
     * a fixed label and a value from the matching getter. Each row is an anonymous subclass whose
     * initializer block calls the setters; this can capture mdi because mdi is never reassigned.
     * Arrays.asList returns a fixed-size list, so adding rows to or removing rows from the result
     * throws UnsupportedOperationException.
     */
    private List<MaintenanceDetailContentInfo> createDatas(MaintenanceDetailInfo mdi) {
        List<MaintenanceDetailContentInfo> list2 = Arrays.asList(
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("任务名称：");
                        setKeyValue(mdi.getOrderTitle());
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("联网单位：");
                        setKeyValue(mdi.getProjName());
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("传输设备编码：");
                        setKeyValue(mdi.getTranDevName());
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("设备类型：");
                        setKeyValue(mdi.getDevType());
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("设备编码：");
                        setKeyValue(mdi.getDevCode());
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("故障类型：");
                        setKeyValue(mdi.getFaultType());
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("维保单位：");
                        setKeyValue(mdi.getMaintenOrg());
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("维保原因：");
                        setKeyValue(mdi.getMaintenReason());
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("维保建议：");
                        setKeyValue(mdi.getMaintenDesc());
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("用户电话：");
                        setKeyValue(mdi.getApplyPhoe());
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("用户地址：");
                        setKeyValue(mdi.getProjAddress());
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("故障发生时间：");
                        setKeyValue(mdi.getCreateTime());
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("安排上门时间：");
                        setKeyValue(mdi.getPlanStartTime());
                    }
                }
        );

        return list2;
    }

    // Fixed sample rows for the detail list
    private List<MaintenanceDetailContentInfo> loadModels(){
        // Builds the same 13-row layout as createDatas, but with literal values in place of
        // response fields.
        List<MaintenanceDetailContentInfo> list2 = Arrays.asList(
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("任务名称：");
                        setKeyValue("开发区加油站烟感报警器故障维修");
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("联网单位：");
                        setKeyValue("开发区加油站");
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("传输设备编码：");
                        setKeyValue("GB-007");
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("设备类型：");
                        setKeyValue("烟感报警器");
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("设备编码：");
                        setKeyValue("YG-100102900");
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("故障类型：");
                        setKeyValue("部件信息故障");
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("维保单位：");
                        setKeyValue("张三");
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("维保原因：");
                        setKeyValue("烟感报警器灯不亮");
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("维保建议：");
                        setKeyValue("返修、重启设备");
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("用户电话：");
                        setKeyValue("13800138000");
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("用户地址：");
                        setKeyValue("秦皇岛东城区长安街139号开发区加油站");
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("故障发生时间：");
                        setKeyValue("2018/5/1 12:00:00");
                    }
                },
                new MaintenanceDetailContentInfo() {
                    {
                        setKeyCode("");
                        setKeyName("安装上门时间：");
                        setKeyValue("2018/5/2 10:00:00");
                    }
                }
                );
        return list2;
    }

}
