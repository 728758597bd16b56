/*
 * Shows the details of one camera passed in through the intent and plays its video stream. On
 * start it fills the text views, then asks the presenter for a stream URL using the session
 * identifiers and the camera's device ID. videoUrlcallback turns the reply into a one-item video
 * list for the player view, or shows the player's no-data state. A loading indicator is shown
 * before the URL request and hidden when the reply arrives. Resume, stop and destroy are forwarded
 * to the player so playback follows the screen's lifecycle.
 */
package com.dorromex.gst.module.main.camera.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.ezviz.stream.LogUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.alert.VideoInfo;
import com.dorromex.gst.model.main.camera.CameraInfo;
import com.dorromex.gst.module.main.camera.contract.CameraMonitorContract;
import com.dorromex.gst.module.main.camera.presenter.CameraMonitorPresenter;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.GstVideoPlayerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class CameraMonitorActivity extends BaseActivity<CameraMonitorPresenter> implements CameraMonitorContract.View {

    private static final String TAG = CameraMonitorActivity.class.getSimpleName();

    private Activity activity;
    /**
     * Read from the "CameraInfo" extra that CameraListActivity puts in its bundle. getVideoUrl
     * dereferences it, so this screen must be started with that extra.
     */
    private CameraInfo cameraInfo;

    @BindView(R.id.tv_camera_name)
    TextView tv_camera_name;

    @BindView(R.id.tv_device)
    TextView tv_device;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.gst_video_player_view)
    GstVideoPlayerView gstVideoPlayerView;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_camera_monitor;
    }

    @Override
    protected void initEventAndData() {
        this.activity = this;

        setTitle("摄像头监控");
        cameraInfo = (CameraInfo) getIntent().getSerializableExtra("CameraInfo");

        initViews();
        initEvents();
        // The URL request runs after the views are bound and filled, so the reply can update the
        // player.
        getVideoUrl();

    }

    private void initViews() {
        // When no camera was passed, the text views keep their layout defaults.
        if (cameraInfo != null) {
            tv_camera_name.setText("摄像名称：" + cameraInfo.getDevName());
            tv_device.setText(cameraInfo.getRelateDeviceName());
            tv_address.setText(cameraInfo.getAddress());
        }
    }

    private void initData() {
    }

    private void getData() {
        Map<String, Object> param = new HashMap<>();
        param.put("staffId", SessionManager.getAppSession().getStaffId());//人员ID
        param.put("orgId", SessionManager.getAppSession().getOrgId());//组织ID
        param.put("roleCode", SessionManager.getAppSession().getRoleCode());//角色code
        RequestBody body = ParamHelper.buildJSONParam(param);
        getPresenter().getData(body);
    }

    @Override
    public void callback(boolean isSuccess, JsonObject result) {

        JsonArray jsonArray = result.getAsJsonArray("videoList");
        if (jsonArray != null) {
            jsonArray.size();
        }

    }

    private void getVideoUrl() {
        // Hidden again at the start of videoUrlcallback.
        showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("staffId", SessionManager.getAppSession().getStaffId());//人员ID
        param.put("orgId", SessionManager.getAppSession().getOrgId());//组织ID
        param.put("roleCode", SessionManager.getAppSession().getRoleCode());//角色code
        // The camera's device ID is sent under the videoId key.
        param.put("videoId", cameraInfo.getDevId());
        RequestBody body = ParamHelper.buildJSONParam(param);
        getPresenter().getVideoUrl(body);

    }

    @Override
    public void videoUrlcallback(JsonObject result) {
        hiddenLoading();

        try {
            // Converting through the JSON text lets optString read the fields. optString returns
            // an empty string for a missing key, so an absent viewUrl takes the no-data branch
            // instead of throwing.
            JSONObject resultJson = new JSONObject(result.toString());
            String viewUrl = resultJson.optString("viewUrl");
            if (!TextUtils.isEmpty(viewUrl)) {
                gstVideoPlayerView.hideNoDataView();

                // linkWay and accessToken are passed to the player as received, even when empty.
                String linkWay = resultJson.optString("linkWay");
                String accessToken = resultJson.optString("accessToken");

                List<VideoInfo> videoInfos = new ArrayList<>();
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setLinkWay(linkWay);
                videoInfo.setAccessToken(accessToken);
                videoInfo.setVideoUrl(viewUrl);
                // The player gets a single entry named after this camera.
                videoInfo.setVideoName(cameraInfo.getDevName());
                videoInfos.add(videoInfo);
                gstVideoPlayerView.initDatas(videoInfos);
            }else{
                gstVideoPlayerView.showNoDataView();
            }
        } catch (Exception e) {
            // A parse failure is only printed, and the player keeps whatever state it already had.
            e.printStackTrace();
        }
    }

    private void initEvents() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // The player resumes after the activity's own onResume.
        gstVideoPlayerView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // The player is stopped before the activity's onStop, and onDestroy below also releases
        // the player before calling super.
        gstVideoPlayerView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy");
        gstVideoPlayerView.onDestroy();
        super.onDestroy();
    }

    private List<VideoInfo> loadModels() {

        List<VideoInfo> videoInfos = Arrays.asList(
                new VideoInfo() {
                    {
                        setVideoId("1");
                        setVideoName("监控一");
                        setVideoUrl("");
                        setAccessToken("");
                        setPlaying(false);
                    }
                },
                new VideoInfo() {
                    {
                        setVideoId("2");
                        setVideoName("监控二");
                        setVideoUrl("");
                        setAccessToken("");
                        setPlaying(false);

                    }
                },
                new VideoInfo() {
                    {
                        setVideoId("3");
                        setVideoName("监控三");
                        setVideoUrl("");
                        setAccessToken("");
                        setPlaying(false);

                    }
                },

                new VideoInfo() {
                    {
                        setVideoId("2");
                        setVideoName("监控四");
                        setVideoUrl("");
                        setAccessToken("");
                        setPlaying(false);

                    }
                },
                new VideoInfo() {
                    {
                        setVideoId("2");
                        setVideoName("监控五");
                        setVideoUrl("");
                        setAccessToken("");
                        setPlaying(false);

                    }
                },
                new VideoInfo() {
                    {
                        setVideoId("2");
                        setVideoName("监控六");
                        setVideoUrl("");
                        setAccessToken("");
                        setPlaying(false);

                    }
                },
                new VideoInfo() {
                    {
                        setVideoId("2");
                        setVideoName("监控七");
                        setVideoUrl("");
                        setAccessToken("");
                        setPlaying(false);

                    }
                }
        );
        return videoInfos;
    }


    private static final int REQUEST_CODE_SEND = 1;
    private static final int REQUEST_CODE_REPLY = 2;
}
