/*
 * Shows one camera's details and plays its stream inside a WebView page. On start it reads a
 * CameraInfo from the intent, fills the header and configures the WebView, then asks the presenter
 * for a play address. videoUrlcallback stores that address in viewUrl and loads a local HTML page,
 * and the page-finished callback then hands viewUrl to the page's JavaScript play function. A
 * separate callback fills a horizontal video list whose rows share one playing position,
 * curPlayIndex, with the title text and the play/pause icons. An orientation listener unlocks a
 * fixed portrait or landscape request once the device's rotation bucket changes.
 */
package com.dorromex.gst.module.main.camera.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ezviz.stream.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.manager.WindowSizeChangeNotifier;
import com.dorromex.gst.model.main.alert.VideoInfo;
import com.dorromex.gst.model.main.camera.CameraInfo;
import com.dorromex.gst.module.main.camera.contract.CameraMonitorContract;
import com.dorromex.gst.module.main.camera.presenter.CameraMonitorPresenter;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.MyWebView;
import com.dorromex.gst.widget.y_divideritemdecoration.HorizontalDividerItemDecoration;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 摄像头监控页面
 */

public class CameraMonitorByWebViewActivity extends BaseActivity<CameraMonitorPresenter>
        implements CameraMonitorContract.View, WindowSizeChangeNotifier.OnWindowSizeChangedListener {

    @BindView(R.id.tv_camera_name)
    TextView tv_camera_name;
    @BindView(R.id.tv_device)
    TextView tv_device;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.videoLine)
    LinearLayout videoLine;
    @BindView(R.id.tvResultTips)
    TextView tvResultTips;
    @BindView(R.id.webView)
    MyWebView mWebView;
    @BindView(R.id.tvVideoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.video_recyclerView)
    RecyclerView video_recyclerView;

    private static final String TAG = CameraMonitorByWebViewActivity.class.getSimpleName();  //log tag
    private static final int REQUEST_CODE_SEND = 1;
    private static final int REQUEST_CODE_REPLY = 2;

    private Activity activity;
    private CameraInfo cameraInfo;
    private VideoAdapter videoAdapter;
    /**
     * Position in the video list that the title and play state follow; its default of 0 matches
     * callback, which marks the first item as playing.
     */
    private int curPlayIndex;
    private MyOrientationDetector mOrientationDetector;
    /**
     * Play address set in videoUrlcallback before the page is loaded, so the page-finished
     * callback can read it.
     */
    private String viewUrl;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_camera_monitor_by_webview;
    }

    @Override
    protected void initEventAndData() {
        activity = this;
        setTitle("摄像头监控");
        // initData and getVideoUrl call methods on cameraInfo without a null check, so the
        // launching intent must carry a CameraInfo under this key; only initViews checks for its
        // absence.
        cameraInfo = (CameraInfo) getIntent().getSerializableExtra("CameraInfo");
        initViews();
        initEvents();
        initData();
        // The page-finished callback is registered here, before getVideoUrl sends the request
        // whose response loads the page, so the first load already has a listener.
        initWebView();
        getVideoUrl();
    }

    private void initEvents() {

    }

    private void initViews() {
        if (cameraInfo != null) {
            tv_camera_name.setText("摄像名称：" + cameraInfo.getDevName());
            tv_device.setText(cameraInfo.getRelateDeviceName());
            tv_address.setText(cameraInfo.getAddress());

        }
        //屏幕变化监听
        WindowSizeChangeNotifier windowSizeChangeNotifier = new WindowSizeChangeNotifier(activity, this);


        //视频监控列表
        video_recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * 初始化视频区域
     */
    private void initData() {
        // Starts in the has-video state; callback and videoUrlcallback switch to tvResultTips when
        // there is nothing to show.
        videoLine.setVisibility(View.VISIBLE);
        tvResultTips.setVisibility(View.GONE);
        tvVideoTitle.setText(cameraInfo.getDevName());
    }

    private void initWebView() {
        mWebView.setAjustHeight();//设置自适应高宽
        mWebView.setOnPageFinishCallBack(new MyWebView.OnPageFinishCallBack() {
            @Override
            public void onPageFinish() {
                //转义后放入js字符串
                String jsUrl = viewUrl == null ? null : viewUrl.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                // Backslashes are doubled first so the backslashes added for quotes and line
                // breaks are not doubled again; e.g. a'b becomes a\'b and stays a single string
                // argument inside play('...'). If viewUrl is still null, jsUrl is null and
                // concatenation writes the text null into the call.
                mWebView.loadUrl("javascript:play('"+jsUrl+"')");
            }
        });

        WebSettings settings = mWebView.getSettings();
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setSupportZoom(true);  //支持缩放
        settings.setBuiltInZoomControls(true);  //启用内置缩放装置
        settings.setDisplayZoomControls(false); //不显示缩放按钮
        settings.setDomStorageEnabled(true);   //设置是否支持Localstorage
        mWebView.setHorizontalScrollBarEnabled(false);    //水平不显示小方块
        mWebView.setVerticalScrollBarEnabled(false);      //垂直不显示小方块

    }

    /**
     * 视频播放 ui更新
     *
     * @param isPlay false 未播放、true 正在播放
     */
    private void changePlayUI(boolean isPlay) {
        // Applies isPlay to whichever item curPlayIndex points at, not necessarily the tapped one,
        // then rebinds every row so the icons follow; before the list exists it does nothing.
        if (videoAdapter != null) {
            videoAdapter.getItem(curPlayIndex).setPlaying(isPlay);
            videoAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Sends the session's staff, organisation and role ids as a JSON body to the presenter's
     * getData request.
     */
    private void getData() {
        Map<String, Object> reqParams = new HashMap<>();
        reqParams.put("staffId", SessionManager.getAppSession().getStaffId());
        reqParams.put("orgId", SessionManager.getAppSession().getOrgId());
        reqParams.put("roleCode", SessionManager.getAppSession().getRoleCode());
        RequestBody body = ParamHelper.buildJSONParam(reqParams);
        getPresenter().getData(body);
    }

    @Override
    public void callback(boolean isSuccess, JsonObject data) {

        // Gson returns null for an absent member, so a missing videoList and an empty one both
        // lead to the no-data branch.
        JsonArray json = data.getAsJsonArray("videoList");
        if (json != null && json.size() > 0) {
            videoLine.setVisibility(View.VISIBLE);
            tvResultTips.setVisibility(View.GONE);
            Type listType = new TypeToken<List<VideoInfo>>() {}.getType();
            List<VideoInfo> videoList = new Gson().fromJson(json.toString(), listType);
            tvVideoTitle.setText(videoList.get(0).getVideoName());
            // Marking item 0 as playing matches curPlayIndex's starting value of 0, so the title,
            // icon and index agree.
            videoList.get(0).setPlaying(true);
            initVideoAdapter(videoList);//初始化视频列表
        } else {
            //没有数据
            videoLine.setVisibility(View.GONE);
            tvResultTips.setVisibility(View.VISIBLE);
        }
    }

    private void initVideoAdapter(List<VideoInfo> videoInfoList) {
        video_recyclerView.setVisibility(View.VISIBLE);
        // The decoration receives the item count, an 8f size and the white color resource.
        video_recyclerView.addItemDecoration(new HorizontalDividerItemDecoration(
                activity, videoInfoList.size(),
                8f,
                R.color.white));

        videoAdapter = new VideoAdapter(R.layout.item_camera_monitor_video);
        videoAdapter.openLoadAnimation(2);  //设置动画
        video_recyclerView.setAdapter(videoAdapter);
        videoAdapter.replaceData(videoInfoList);
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VideoInfo videoInfo = (VideoInfo) adapter.getItem(position);
                switch (view.getId()) {
                    // Three cases: tapping the playing item pauses the item at curPlayIndex;
                    // tapping a different item pauses the old one and moves curPlayIndex, the
                    // title and the playing flag to it; tapping the paused current item resumes
                    // it. Example: with item 0 playing, tapping item 2 leaves item 0 paused,
                    // curPlayIndex at 2, the title from item 2 and item 2 playing.
                    case R.id.iv_oper:
                        //当前正在播放
                        if (videoInfo.isPlaying()) {
                            changePlayUI(false);
                        } else {
                            //点击的不是当前正在播放的item
                            if (curPlayIndex != -1 && curPlayIndex != position) {
                                ((VideoInfo) adapter.getItem(curPlayIndex)).setPlaying(false);
                                curPlayIndex = position;
                                tvVideoTitle.setText(videoInfo.getVideoName());
                                // isPlaying is false in this branch, so the toggle sets it to
                                // true.
                                videoInfo.setPlaying(!videoInfo.isPlaying());
                                videoAdapter.notifyDataSetChanged();
                            } else {
                                //之前也是最后一个播放
                                changePlayUI(true);
                            }
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 获取播放地址
     */
    private void getVideoUrl() {
        // The loading indicator started here is hidden at the top of videoUrlcallback.
        showLoading();
        Map<String, Object> reqParams = new HashMap<>();
        reqParams.put("staffId", SessionManager.getAppSession().getStaffId());
        reqParams.put("orgId", SessionManager.getAppSession().getOrgId());
        reqParams.put("roleCode", SessionManager.getAppSession().getRoleCode());
        // Same session fields as getData, plus the camera's device id as videoId.
        reqParams.put("videoId",cameraInfo.getDevId());
        RequestBody body = ParamHelper.buildJSONParam(reqParams);
        getPresenter().getVideoUrl(body);
    }

    @Override
    public void videoUrlcallback(JsonObject data) {
        hiddenLoading();
        try {
            // If viewUrl is absent, get returns null and the chained call throws; a JSON null also
            // throws. Either way the catch shows the no-address tip instead of loading the page.
            viewUrl = data.get("viewUrl").getAsString();
            // The address goes into the page's query string here, and after the load it also goes
            // through play() in onPageFinish.
            mWebView.loadUrl("file:///android_asset/echarts/html/camera/CameraMonitor.html?viewUrl=" + viewUrl);
        } catch (Exception e) {
            e.printStackTrace();
            //没有播放地址
            videoLine.setVisibility(View.GONE);
            tvResultTips.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs only when a list has been loaded and holds at least one entry.
        if (videoAdapter != null && videoAdapter.getData().size() > 0) {
            LogUtil.d(TAG, "onResume");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        if (videoAdapter != null) {
            videoAdapter.getData().size();
        }

        super.onStop();
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy");
        super.onDestroy();
    }

    /**
     * 设置播放界面的尺寸
     */
    private void setSurfaceSize() {
        //获取屏幕的尺寸
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mOrientationDetector.isWideScrren();
    }

    /**
     * 本地测试用的视频列表
     */
    private List<VideoInfo> loadModels() {
        // Each entry is an anonymous VideoInfo subclass whose instance initializer calls the
        // setters; Arrays.asList returns a fixed-size list, so adding or removing entries from it
        // throws UnsupportedOperationException.
        return Arrays.asList(new VideoInfo[]{new VideoInfo() {
            {
                setVideoId("1");
                setVideoName("监控一");
                setVideoUrl("");
                setAccessToken("");
                setPlaying(false);
            }
        }, new VideoInfo() {
            {
                setVideoId("2");
                setVideoName("监控二");
                setVideoUrl("");
                setAccessToken("");
                setPlaying(false);
            }
        }, new VideoInfo() {
            {
                setVideoId("3");
                setVideoName("监控三");
                setVideoUrl("");
                setAccessToken("");
                setPlaying(false);
            }
        }, new VideoInfo() {
            {
                setVideoId("2");
                setVideoName("监控四");
                setVideoUrl("");
                setAccessToken("");
                setPlaying(false);
            }
        }, new VideoInfo() {
            {
                setVideoId("2");
                setVideoName("监控五");
                setVideoUrl("");
                setAccessToken("");
                setPlaying(false);
            }
        }, new VideoInfo() {
            {
                setVideoId("2");
                setVideoName("监控六");
                setVideoUrl("");
                setAccessToken("");
                setPlaying(false);
            }
        }, new VideoInfo() {
            {
                setVideoId("2");
                setVideoName("监控七");
                setVideoUrl("");
                setAccessToken("");
                setPlaying(false);
            }
        }});
    }

    @Override
    public void onWindowSizeChanged(int w, int h, int oldw, int oldh) {
    }

    /**
     * 屏幕旋转监听器
     */
    public class MyOrientationDetector extends OrientationEventListener {
        private WindowManager mWindowManager;
        /**
         * Last rotation bucket seen; because it starts at 0, a first reading in the 0 bucket does
         * not count as a change.
         */
        private int mLastOrientation = 0;

        public MyOrientationDetector(Context context) {
            super(context);
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        /**
         * True when the display is wider than it is tall: 1920x1080 gives true, while a square
         * display gives false.
         */
        public boolean isWideScrren() {
            Display display = mWindowManager.getDefaultDisplay();
            Point outPoint = new Point();
            display.getSize(outPoint);
            return outPoint.x > outPoint.y;
        }

        @Override
        public void onOrientationChanged(int orientation) {
            int newo = getCurentOrientationEx(orientation);
            if (newo == mLastOrientation) {
                return;
            }
            mLastOrientation = newo;
            // Once the bucket changes, a fixed portrait or landscape request is replaced by
            // SCREEN_ORIENTATION_SENSOR so the system rotates with the device; other requested
            // modes are left as they are.
            int orientationSettings = activity.getRequestedOrientation();
            if (orientationSettings == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientationSettings == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }

        /**
         * Sorts a raw angle into 0, 90, 180 or 270 using 90-degree sectors centred on each value:
         * 100 gives 90, 200 gives 180 and 300 gives 270, while 320, 30 or the unknown reading -1
         * give 0.
         */
        private int getCurentOrientationEx(int rawOrientation) {
            if (rawOrientation < 315 && rawOrientation >= 45) {
                if (rawOrientation >= 45 && rawOrientation < 135) {
                    return 90;
                }
                if (rawOrientation >= 135 && rawOrientation < 225) {
                    return 180;
                }
                if (rawOrientation >= 225 && rawOrientation < 315) {
                    return 270;
                }
            }
            return 0;
        }
    }

    public class VideoAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

        public VideoAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoInfo item) {
            // addOnClickListener sends taps on the icon to the OnItemChildClickListener set in
            // initVideoAdapter.
            helper.setText(R.id.tvVideoName, item.getVideoName())
                    .addOnClickListener(R.id.iv_oper);

            //根据播放状态设置图标
            ImageView icOper = helper.getView(R.id.iv_oper);
            // The icon is chosen from the item's playing flag at each bind, so a flag change shows
            // only after notifyDataSetChanged.
            if (!item.isPlaying()) {
                icOper.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.vp_ic_play_normal));
            } else {
                icOper.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.vp_ic_pause_normal));
            }

        }
    }
}
