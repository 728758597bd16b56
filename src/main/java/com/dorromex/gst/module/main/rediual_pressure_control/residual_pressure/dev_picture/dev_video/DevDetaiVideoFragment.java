/*
 * Shows the video feeds linked to an alert's device. initEventAndData reads the AlertInfo that
 * newInstance stored in the arguments, then getData sends the session's staff, org and role
 * together with the device id to the presenter. The presenter answers through callback, which
 * turns the "videoList" array into VideoInfo objects and hands them to GstVideoPlayerView, or
 * shows that view's no-data state. The resume, pause, stop and destroy callbacks are passed on to
 * the player view, so the view follows the fragment's lifecycle.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_video;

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
 * 告警详情视频
 */
public class DevDetaiVideoFragment extends BaseFragment<DevDetailVideoPresenter>
        implements DevDetailVideoContract.View{


    private static final String TAG = "DevDetaiVideoFragment";
    private static final int REQUEST_CODE_DEAL_PERSON = 1;


    private Activity activity;
    private AlertInfo alertInfo;

    @BindView(R.id.gst_video_player_view)
    GstVideoPlayerView gstVideoPlayerView;

    /**
     * The alert is stored under the "AlertInfo" key, which initEventAndData reads back. The
     * fragment must be created through this factory, or getArguments() has nothing to read.
     */
    public static DevDetaiVideoFragment newInstance(AlertInfo alertInfo) {
        DevDetaiVideoFragment fragment = new DevDetaiVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("AlertInfo", alertInfo);
        fragment.setArguments(bundle);
        return fragment;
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
    protected void initEventAndData() {
        activity = getActivity();
        // The cast assumes the serializable stored under "AlertInfo" is an AlertInfo, as
        // newInstance puts it.
        alertInfo= (AlertInfo) getArguments().getSerializable("AlertInfo");
        initViews();

        // Runs after alertInfo is set, because the request body needs the alert's device id.
        getData();

    }



    /**
     * The first three values come from the current app session. "deviceid" is written in lower
     * case, unlike the other keys, and is the only value taken from the alert.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode", SessionManager.getAppSession().getRoleCode());
        map.put("deviceid", alertInfo.getDevId());

        // The map is turned into a JSON request body, and the presenter sends it. The answer comes
        // back through callback.
        RequestBody requestBody = ParamHelper.buildJSONParam(map);
        getPresenter().getData(requestBody);
    }

    @Override
    public void callback(JsonObject jsonObject) {
        // getAsJsonArray gives null when the key is absent, so a missing list and an empty list
        // both lead to the no-data view. A "videoList" value that is not an array would throw a
        // ClassCastException here.
        JsonArray videoList = jsonObject.getAsJsonArray("videoList");
        if ((videoList!=null)&&(videoList.size()>0)){
            gstVideoPlayerView.hideNoDataView();
            Gson gson=new Gson();
            // The anonymous TypeToken subclass keeps the generic type List<VideoInfo>, which a
            // plain class literal can't express. The array is turned back into text and parsed a
            // second time.
            List<VideoInfo> videoInfos=gson.fromJson(videoList.toString(), new TypeToken<List<VideoInfo>>() {}.getType());
            // The whole parsed list goes to the player view, which decides what to show and play.
            gstVideoPlayerView.initDatas(videoInfos);
        }else {
            gstVideoPlayerView.showNoDataView();
        }
    }

    private void initViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super.onResume, so the player view resumes only once the fragment itself is
        // resumed.
        gstVideoPlayerView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        gstVideoPlayerView.onPause();
    }


    @Override
    public void onStop() {
        // The player view stops before the base class's onStop runs. This is the reverse of the
        // order used in onResume and onPause.
        gstVideoPlayerView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy");
        // Releases the player view before super.onDestroy.
        gstVideoPlayerView.onDestroy();
        super.onDestroy();
    }





    /**
     * Builds seven fixed VideoInfo entries through anonymous subclasses with instance
     * initializers. Each entry has an empty URL and token and starts not playing. Arrays.asList
     * returns a fixed-size list, so entries can't be added or removed.
     */
    private List<VideoInfo> loadModels() {
        return Arrays.asList(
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
    }




    @Override
    protected int getContentView() {
        // The layout must contain gst_video_player_view, since @BindView binds gstVideoPlayerView
        // from it.
        return R.layout.fragment_alert_detail_video;
    }



}
