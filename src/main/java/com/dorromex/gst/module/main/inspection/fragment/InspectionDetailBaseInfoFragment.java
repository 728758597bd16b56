/*
 * Shows the base details of one checked device. On start it reads the device and inspection
 * objects from the arguments and sends a request through the presenter with session ids and the
 * order and device ids. callback fills the name, remark and a horizontal photo strip, and passes
 * the device type name to the host activity. getBaseInfo later reads the name back from the
 * screen.
 */
package com.dorromex.gst.module.main.inspection.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.net.CookieInterceptor;
import com.dorromex.gst.common.ui.BaseFragment;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.inspection.CheckDeviceInfo;
import com.dorromex.gst.model.main.inspection.InspectionInfo;
import com.dorromex.gst.module.main.inspection.activity.InspectionDetailByNfcActivity;
import com.dorromex.gst.module.main.inspection.contract.InspectionDetailBaseInfoContract;
import com.dorromex.gst.module.main.inspection.presenter.InspectionDetailBaseInfoPresenter;
import com.dorromex.gst.utils.GsonUtils;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.y_divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class InspectionDetailBaseInfoFragment extends BaseFragment<InspectionDetailBaseInfoPresenter> implements InspectionDetailBaseInfoContract.View {
    private static final String TAG = "InspectionDetailBaseInfoFragment";
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.photo_recyclerView)
    RecyclerView photo_recyclerView;

    /**
     * Cached in initEventAndData; callback casts it to the host activity type.
     */
    private Activity activity;
    private BaseQuickAdapter photoAdapter;

    private CheckDeviceInfo checkDeviceInfo;
    private InspectionInfo inspectionInfo;

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_inspection_detail_baseinfo;
    }

    @Override
    protected void initEventAndData() {
        activity = getActivity();

        // Both objects must be present, because getData calls methods on them and would throw a
        // NullPointerException if either were missing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            checkDeviceInfo = (CheckDeviceInfo) bundle.getSerializable("CheckDeviceInfo");
            inspectionInfo = (InspectionInfo) bundle.getSerializable("InspectionInfo");
        }

        // The layout manager is set before the request goes out, so it is in place when callback
        // builds the photo adapter.
        initViews();
        getData();
    }

    private void initViews() {
        photo_recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
    }

    private void initPhotoAdapter(List<String> photoUrls) {
        // Each call adds another decoration, sized from the number of photos.
        photo_recyclerView.addItemDecoration(new HorizontalDividerItemDecoration(activity, photoUrls.size(), 6, R.color.white));
        photoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_inspection_detail_baseinfo_photo) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView iv_photo = helper.getView(R.id.iv_photo);
                // The photo URL is wrapped by CookieInterceptor, and the loading GIF shows as a
                // thumbnail until the image arrives.
                GlideUrl glideUrl = CookieInterceptor.getPhotoCookieUrl(item);
                Glide.with(mContext).load(glideUrl).thumbnail(Glide.with(mContext).load(R.drawable.gif_img_loading)).into(iv_photo);
            }
        };
        photoAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        photo_recyclerView.setAdapter(photoAdapter);
        // The adapter is attached before the data is added, so the scale-in animation plays for
        // the added items.
        photoAdapter.addData(photoUrls);
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode", SessionManager.getAppSession().getRoleCode());
        map.put("orderId", inspectionInfo.getOrderId());
        map.put("chkDevId", checkDeviceInfo.getDevId());
        RequestBody body = ParamHelper.buildJSONParam(map);
        getPresenter().getData(body);
    }

    @Override
    public void callback(JsonObject jsonObject) {
        try {
            // Re-parsed with org.json so the opt accessors return defaults for missing keys
            // instead of throwing.
            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
            tv_name.setText(jsonObject1.optString("devName"));

            String remark = jsonObject1.optString("remark");
            // A JSON null comes back from optString as the text "null", so it is shown as empty.
            tv_desc.setText("null".equals(remark) ? "" : remark);

            JSONArray jsonArray = jsonObject1.optJSONArray("imgUrls");
            // With no images, or an empty array, no adapter is created and the strip stays empty.
            if (jsonArray != null && jsonArray.length() > 0) {
                String photoStr = jsonArray.toString();
                List<String> photoUrls = GsonUtils.toList(photoStr, String.class);
                initPhotoAdapter(photoUrls);
            }
            ((InspectionDetailByNfcActivity) activity).setItemName(jsonObject1.optString("devTypeName"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the name from the TextView, so it returns whatever callback last wrote there, or the
     * layout's initial text before any response arrives.
     */
    public Map<String, Object> getBaseInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("devName", tv_name.getText().toString());
        return map;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
