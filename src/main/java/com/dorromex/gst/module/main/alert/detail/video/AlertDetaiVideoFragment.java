/*
 * Shows the video feeds linked to one alert. initEventAndData reads the AlertInfo stored by
 * newInstance, then getData posts the session's staff, org and role plus the alert id through the
 * presenter. The presenter's answer arrives in callback, which turns the "videoList" array into
 * VideoInfo objects for GstVideoPlayerView, or shows its no-data view when the array is missing or
 * empty. Play, stop and release are left to the player view: the fragment forwards onResume,
 * onPause, onStop and onDestroy to it.
 */
package com.dorromex.gst.module.main.alert.detail.video;

import android.app.Activity;
import android.os.Bundle;

import butterknife.BindView;

import com.ezviz.stream.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseFragment;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.model.main.alert.VideoInfo;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.GstVideoPlayerView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 预警视频监控
 */

public class AlertDetaiVideoFragment extends BaseFragment<AlertDetailVideoPresenter> implements AlertDetailVideoContract.View {

    private static final String TAG = "AlertDetaiVideoFragment";
    private Activity activity;

    private AlertInfo alertInfo;
    private static final int REQUEST_CODE_DEAL_PERSON = 0x001;

    /**
     * Stores the alert in the arguments Bundle under "AlertInfo", which is the key
     * initEventAndData reads back, so both places must use the same key.
     */
    public static AlertDetaiVideoFragment newInstance(AlertInfo alertInfo) {
        AlertDetaiVideoFragment alertDetaiStateFragment = new AlertDetaiVideoFragment();
        Bundle args = new Bundle();
        args.putSerializable("AlertInfo", alertInfo);
        alertDetaiStateFragment.setArguments(args);
        return alertDetaiStateFragment;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_alert_detail_video;
    }

    @Override
    protected void initEventAndData() {
        activity = AlertDetaiVideoFragment.this.getActivity();


        // AlertInfo must be Serializable to travel in the Bundle, and the arguments must have been
        // set (as newInstance does) or getArguments() returns null here.
        alertInfo = (AlertInfo) getArguments().getSerializable("AlertInfo");

        initViews();

        getData();
    }

    /**
     * Builds the request from the current session and this alert; the JSON body comes from
     * ParamHelper, and the response comes back asynchronously through callback.
     */
    private void getData(){
        Map<String, Object> param = new HashMap<>();

        param.put("staffId", SessionManager.getAppSession().getStaffId());
        param.put("orgId",SessionManager.getAppSession().getOrgId());
        param.put("roleCode",SessionManager.getAppSession().getRoleCode());
        param.put("alertId",alertInfo.getAlertId());

        RequestBody body = ParamHelper.buildJSONParam(param);
        ((AlertDetailVideoPresenter) getPresenter()).getData(body);

    }

    /**
     * A JSON null or absent "videoList" makes getAsJsonArray return null, which lands in the
     * no-data branch just like an empty array.
     */
    @Override
    public void callback(JsonObject body) {
        JsonArray videoList = body.getAsJsonArray("videoList");
        if (videoList != null && videoList.size() > 0) {
            gstVideoPlayerView.hideNoDataView();

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<VideoInfo> type so Gson can
            // build VideoInfo elements instead of plain maps.
            List<VideoInfo> videoRelationInfos = gson.fromJson(
                    videoList.toString(),
                    new TypeToken<List<VideoInfo>>() {
                    }.getType());


            gstVideoPlayerView.initDatas(videoRelationInfos);
        } else {
            gstVideoPlayerView.showNoDataView();
        }
    }

    /**
     * Returns seven fixed entries with empty URL and token, none marked playing. Arrays.asList
     * gives a fixed-size list, so adding or removing items throws UnsupportedOperationException.
     */
    private List<VideoInfo> loadModels() {
        return Arrays.asList(
                new VideoInfo(){{
                    setVideoId("1");
                    setVideoName("监控一");
                    setVideoUrl("");
                    setAccessToken("");
                    setPlaying(false);
                }},new VideoInfo(){{
                    setVideoId("2");
                    setVideoName("监控二");
                    setVideoUrl("");
                    setAccessToken("");
                    setPlaying(false);
                }},new VideoInfo(){{
                    setVideoId("3");
                    setVideoName("监控三");
                    setVideoUrl("");
                    setAccessToken("");
                    setPlaying(false);
                }},new VideoInfo(){{
                    setVideoId("2");
                    setVideoName("监控四");
                    setVideoUrl("");
                    setAccessToken("");
                    setPlaying(false);
                }},new VideoInfo(){{
                    setVideoId("2");
                    setVideoName("监控五");
                    setVideoUrl("");
                    setAccessToken("");
                    setPlaying(false);
                }},new VideoInfo(){{
                    setVideoId("2");
                    setVideoName("监控六");
                    setVideoUrl("");
                    setAccessToken("");
                    setPlaying(false);
                }},new VideoInfo(){{
                    setVideoId("2");
                    setVideoName("监控七");
                    setVideoUrl("");
                    setAccessToken("");
                    setPlaying(false);
                }}
        );
    }

    @BindView(R.id.gst_video_player_view)
    GstVideoPlayerView gstVideoPlayerView;

    private void initViews(){

    }



    @Override
    public void onResume() {
        super.onResume();
        gstVideoPlayerView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        gstVideoPlayerView.onPause();
    }


    @Override
    public void onStop() {
        // The player view is stopped before the superclass stop runs, and on destroy it is
        // released before the superclass teardown.
        gstVideoPlayerView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy");
        gstVideoPlayerView.onDestroy();
        super.onDestroy();
    }
}
