/*
 * Fetches the alert's video feeds and plays them in an embedded EZUIPlayer, with a horizontal list
 * for switching between cameras. The response in callback sets accesstoken and playUrl from the
 * first video and marks it playing. preparePlay then initialises EZUIKit and loads the URL, and
 * onPrepared starts playback. initVideoAdapter builds the list last, so videoAdapter stays null
 * until non-empty data has arrived. curPlayIndex, the VideoInfo playing flags, the button label
 * and icon, and the player status are kept in step by changePlayUI, the row click handler and
 * onPlayFail. onStop records in isResumePlay whether to restart playback, and onResume reads it.
 */
package com.dorromex.gst.module.main.alert.detail.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ezviz.stream.LogUtil;
import com.ezvizuikit.open.EZUIError;
import com.ezvizuikit.open.EZUIKit;
import com.ezvizuikit.open.EZUIPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseFragment;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.manager.WindowSizeChangeNotifier;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.model.main.alert.VideoInfo;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.y_divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 预警视频监控
 */

public class AlertDetaiVideoFragmentBackUp extends BaseFragment<AlertDetailVideoPresenter> implements AlertDetailVideoContract.View, WindowSizeChangeNotifier.OnWindowSizeChangedListener, EZUIPlayer.EZUIPlayerCallBack {

    private static final String TAG = "AlertDetaiVideoFragmentBackUp";
    private Activity activity;

    private AlertInfo alertInfo;
    private static final int REQUEST_CODE_DEAL_PERSON = 0x001;

    /**
     * Puts the alert into the arguments Bundle under "AlertInfo", the key initEventAndData reads
     * back.
     */
    public static AlertDetaiVideoFragmentBackUp newInstance(AlertInfo alertInfo) {
        AlertDetaiVideoFragmentBackUp alertDetaiStateFragment = new AlertDetaiVideoFragmentBackUp();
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
        return R.layout.fragment_alert_detail_video_back_up;
    }

    @BindView(R.id.tvResultTips)
    TextView tvResultTips;
    @BindView(R.id.videoLine)
    LinearLayout videoLine;
    @BindView(R.id.tvVideoTitle)
    TextView tvVideoTitle;

    @BindView(R.id.video_recyclerView) RecyclerView video_recyclerView;

    /**
     * Order matters: the loading view and layout manager must be set before data arrives, and the
     * click listeners must be attached before getData can trigger playback.
     */
    @Override
    protected void initEventAndData() {
        activity = AlertDetaiVideoFragmentBackUp.this.getActivity();


        alertInfo = (AlertInfo) getArguments().getSerializable("AlertInfo");

        initViews();

        initEvents();

        getData();
    }

    /**
     * Null until the first non-empty callback; onResume and onStop check for null before touching
     * the player or list.
     */
    private VideoAdapter videoAdapter;

    /**
     * Registers this fragment as the window-size listener, though its onWindowSizeChanged body is
     * empty. Also installs the custom loading overlay and a horizontal layout for the video list.
     */
    private void initViews() {
        new WindowSizeChangeNotifier(activity, this);
        mEZUIPlayer.setLoadingView(initProgressBar());

        video_recyclerView.setLayoutManager(new LinearLayoutManager(activity,LinearLayout.HORIZONTAL,false));
    }

    /**
     * The button starts out labelled "stop" because playback begins on its own once data is loaded
     * and onPrepared fires. Both play buttons share one listener that toggles based on the
     * player's current status. Any status other than playing or stopped is ignored.
     */
    private void initEvents() {

        mBtnPlay.setText(R.string.string_stop_play);
        View.OnClickListener backlistener = new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // status 3: playing, status 2: stopped
                if (mEZUIPlayer.getStatus() == EZUIPlayer.STATUS_PLAY) {

                    changePlayUI(false);
                } else if (mEZUIPlayer.getStatus() == EZUIPlayer.STATUS_STOP) {
                    changePlayUI(true);
                }
            }
        };
        mBtnPlay.setOnClickListener(backlistener);
        mRealPlayBtn.setOnClickListener(backlistener);


        // Tapping the video toggles the bottom control bar with a slide animation. isControlShow
        // starts false, so the first tap shows the bar.
        mEZUIPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isControlShow) {
                    isControlShow = false;
                    mRealPlayControl.setVisibility(View.GONE);
                    mRealPlayControl.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.video_crl_bottom_out));
                } else {
                    isControlShow = true;
                    mRealPlayControl.setVisibility(View.VISIBLE);
                    mRealPlayControl.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.video_crl_bottom_in));
                }
            }
        });
    }

    /**
     * Needs a non-empty app key, token and URL. If any is missing it shows a toast and returns
     * before EZUIKit is initialised or a URL is set. mGlobalAreaDomain is never assigned in this
     * class, so the plain initWithAppKey branch runs. The callback is set before setUrl so that
     * onPrepared reaches this fragment. Any exception is printed and swallowed, which leaves the
     * player without a URL.
     */
    private void preparePlay() {
        if (TextUtils.isEmpty(Constants.videoAppkey)
                || TextUtils.isEmpty(accesstoken) || TextUtils.isEmpty(playUrl)) {
            Toast.makeText(activity, "appkey,accesstoken or playUrl is null", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        try {
            EZUIKit.setDebug(true);
            if (TextUtils.isEmpty(mGlobalAreaDomain)) {
                EZUIKit.initWithAppKey(activity.getApplication(), Constants.videoAppkey);
            } else {
                EZUIKit.initWithAppKeyGlobal(activity.getApplication(), Constants.videoAppkey, mGlobalAreaDomain);
            }

            EZUIKit.setAccessToken(accesstoken);
            mEZUIPlayer.setCallBack(this);
            mEZUIPlayer.setUrl(playUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches streams by releasing the current player and loading the new token and URL. It does
     * not initialise EZUIKit again, so it depends on preparePlay having done so earlier. The
     * fields are updated as well so they always describe the loaded stream.
     */
    private void resetPlayer(VideoInfo videoInfo){
        try {
            mEZUIPlayer.releasePlayer();

            accesstoken = videoInfo.getAccessToken();
            playUrl = videoInfo.getVideoUrl();
            EZUIKit.setAccessToken(accesstoken);
            mEZUIPlayer.setCallBack(this);
            mEZUIPlayer.setUrl(playUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindView(R.id.btn_play)
    Button mBtnPlay;
    @BindView(R.id.player_ui)
    EZUIPlayer mEZUIPlayer;

    @BindView(R.id.realplay_play_btn)
    ImageButton mRealPlayBtn;
    @BindView(R.id.realplay_control_rl)
    LinearLayout mRealPlayControl;

    /**
     * isControlShow tracks the control bar's visibility; isResumePlay is set by onStop when the
     * player was not stopped and is cleared by onResume.
     */
    private boolean isControlShow = false;
    private boolean isResumePlay = false;

    private MyOrientationDetector mOrientationDetector;
    private String mGlobalAreaDomain;
    private String accesstoken = "";
    private String playUrl = "";

    /**
     * Keeps three things in step: the button text and icon, the player state, and the playing flag
     * on the row at curPlayIndex. true means "now playing". videoAdapter must already exist and
     * curPlayIndex must be a valid position.
     */
    private void changePlayUI(boolean isPlaying) {
        if (isPlaying) {
            mBtnPlay.setText(R.string.string_stop_play);
            mRealPlayBtn.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.play_stop_selector));
            mEZUIPlayer.startPlay();
        } else {
            mBtnPlay.setText(R.string.string_start_play);
            mRealPlayBtn.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.play_play_selector));
            mEZUIPlayer.stopPlay();
        }

        videoAdapter.getItem(curPlayIndex).setPlaying(isPlaying);
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the session's staff, org and role plus the alert id; the presenter answers
     * asynchronously through callback.
     */
    private void getData() {
        Map<String, Object> param = new HashMap<>();

        param.put("staffId", SessionManager.getAppSession().getStaffId());
        param.put("orgId", SessionManager.getAppSession().getOrgId());
        param.put("roleCode", SessionManager.getAppSession().getRoleCode());
        param.put("alertId", alertInfo.getAlertId());

        RequestBody body = ParamHelper.buildJSONParam(param);
        ((AlertDetailVideoPresenter) getPresenter()).getData(body);

    }

    /**
     * A missing or empty "videoList" shows the result tip and hides the player area. Otherwise the
     * first video becomes current, matching curPlayIndex's starting value of 0. Its playing flag
     * is set before the adapter is built, so its row draws the pause icon. preparePlay runs before
     * initVideoAdapter.
     */
    @Override
    public void callback(JsonObject body) {
        JsonArray videoList = body.getAsJsonArray("videoList");
        if (videoList != null && videoList.size() > 0) {
            videoLine.setVisibility(View.VISIBLE);
            tvResultTips.setVisibility(View.GONE);

            Gson gson = new Gson();
            List<VideoInfo> videoRelationInfos = gson.fromJson(
                    videoList.toString(),
                    new TypeToken<List<VideoInfo>>() {
                    }.getType());


            accesstoken = videoRelationInfos.get(0).getAccessToken();
            playUrl = videoRelationInfos.get(0).getVideoUrl();

            tvVideoTitle.setText(videoRelationInfos.get(0).getVideoName());
            videoRelationInfos.get(0).setPlaying(true);
            mRealPlayBtn.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.play_stop_selector));

            preparePlay();

            initVideoAdapter(videoRelationInfos);
        }else {
            videoLine.setVisibility(View.GONE);
            tvResultTips.setVisibility(View.VISIBLE);
        }
    }

    private void initVideoAdapter(List<VideoInfo> videoRelationInfos) {

        // The decoration is given the item count and an 8.0F divider in white.
        video_recyclerView.addItemDecoration(new HorizontalDividerItemDecoration(activity,videoRelationInfos.size(),
                8.0F, R.color.white));

        videoAdapter =
                new VideoAdapter(R.layout.item_alert_video);

        //动画
        videoAdapter.openLoadAnimation(2);
        video_recyclerView.setAdapter(videoAdapter);
        videoAdapter.replaceData(videoRelationInfos);
        // Only the iv_oper child is wired, through addOnClickListener in VideoAdapter.convert.
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // If the tapped row is playing, it stops. If another row is tapped, the old row's
                // flag is cleared and the player is reloaded with the new stream; onPrepared then
                // starts it. For example, with row 0 playing, tapping row 2 sets row 0 to false,
                // curPlayIndex to 2 and row 2 to true. Tapping the current row while stopped just
                // restarts it.
                VideoInfo videoInfo = (VideoInfo) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_oper:
                       if (videoInfo.isPlaying()){
                           changePlayUI(false);
                       }else {
                           if (curPlayIndex != -1 && curPlayIndex != position){//切换播放器地址
                               ((VideoInfo)adapter.getItem(curPlayIndex)).setPlaying(false);
                               curPlayIndex = position;
                               tvVideoTitle.setText(videoInfo.getVideoName());
                               resetPlayer(videoInfo);
                               mBtnPlay.setText(R.string.string_stop_play);
                               mRealPlayBtn.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.play_stop_selector));
                               videoInfo.setPlaying(!videoInfo.isPlaying());
                               videoAdapter.notifyDataSetChanged();
                           }else {
                               changePlayUI(true);
                           }
                       }
                    break;
                }
            }
        });
    }

    /**
     * Position in videoAdapter of the stream currently loaded into mEZUIPlayer. It starts at 0 to
     * match the first video that callback selects.
     */
    private int curPlayIndex = 0;

    /**
     * Each row shows the video name and a play or pause icon taken from the item's playing flag,
     * so notifyDataSetChanged is what redraws the icons after a flag changes.
     */
    public class VideoAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {
        public VideoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoInfo item) {
            helper.setText(R.id.tvVideoName, item.getVideoName())
                  .addOnClickListener(R.id.iv_oper);

            ImageView iv_oper = helper.getView(R.id.iv_oper);

            if (!item.isPlaying()){
                iv_oper.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.vp_ic_play_normal));
            }else {
                iv_oper.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.vp_ic_pause_normal));
            }
        }
    }

    /**
     * Builds the loading view: a full-size black RelativeLayout with an indeterminate ProgressBar
     * centred in it, using the video_progress drawable.
     */
    private View initProgressBar() {
        RelativeLayout rl = new RelativeLayout(activity);
        rl.setBackgroundColor(Color.parseColor("#000000"));
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rl.setLayoutParams(rllp);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        ProgressBar pb = new ProgressBar(activity);
        pb.setIndeterminateDrawable(getResources().getDrawable(R.drawable.video_progress));
        rl.addView(pb, lp);

        return rl;
    }

    /**
     * Restarts playback only if onStop found the player not stopped. The flag is cleared first so
     * a later resume does not restart a stream the user stopped.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (videoAdapter != null && videoAdapter.getData().size() > 0) {
            LogUtil.d(TAG, "onResume");
            if (isResumePlay) {
                isResumePlay = false;
                changePlayUI(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Any status other than STATUS_STOP, not only playing, sets isResumePlay. The player is then
     * stopped directly, without changePlayUI, so the row flags and labels stay as they were for
     * the resume.
     */
    @Override
    public void onStop() {

        if (videoAdapter != null && videoAdapter.getData().size() > 0) {
            LogUtil.d(TAG, "onStop + " + mEZUIPlayer.getStatus());
            // status 2: stopped
            if (mEZUIPlayer.getStatus() != EZUIPlayer.STATUS_STOP) {
                isResumePlay = true;
            }
            mEZUIPlayer.stopPlay();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy");
        mEZUIPlayer.releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onPlaySuccess() {
        LogUtil.d(TAG, "onPlaySuccess");
    }

    /**
     * Whatever the error, the UI and the current row are reset to stopped. Only "UE108" (matched
     * ignoring case) shows the not-found toast; "UE104" is compared case-sensitively and produces
     * no message.
     */
    @Override
    public void onPlayFail(EZUIError ezError) {
        LogUtil.d(TAG, "onPlayFail");
        if (ezError.getErrorString().equals("UE104")) {

        } else if (ezError.getErrorString().equalsIgnoreCase("UE108")) {
            Toast.makeText(activity, getString(R.string.string_not_found_recordfile), Toast.LENGTH_LONG)
                    .show();
        }
        mBtnPlay.setText(R.string.string_start_play);
        mRealPlayBtn.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.play_play_selector));
        videoAdapter.getItem(curPlayIndex).setPlaying(false);
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVideoSizeChange(int width, int height) {
        LogUtil.d(TAG, "onVideoSizeChange  width = " + width + "   height = " + height);
    }

    /**
     * Fires after setUrl in preparePlay or resetPlayer, and starts playback automatically.
     */
    @Override
    public void onPrepared() {
        LogUtil.d(TAG, "onPrepared");

            mEZUIPlayer.startPlay();

    }

    @Override
    public void onPlayTime(Calendar calendar) {
        LogUtil.d(TAG, "onPlayTime");
        if (calendar != null) {
            LogUtil.d(TAG, "onPlayTime calendar = " + calendar.getTime().toString());
        }
    }

    @Override
    public void onPlayFinish() {
        LogUtil.d(TAG, "onPlayFinish");
    }

    /**
     * Uses the full display width in both cases; in portrait the height passed is 0, in landscape
     * it is the full display height.
     */
    private void setSurfaceSize() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);

        int w = dm.widthPixels;
        int h = dm.heightPixels;

        if (!mOrientationDetector.isWideScrren()) {
            mEZUIPlayer.setSurfaceSize(w, 0);
        } else {
            mEZUIPlayer.setSurfaceSize(w, h);
        }
    }

    @Override
    public void onWindowSizeChanged(int maxWidth, int realWidth, int maxHeight, int realHeight) {
    }

    /**
     * Listens to the device sensor. isWideScrren reports landscape when the display's width is
     * greater than its height.
     */
    public class MyOrientationDetector extends OrientationEventListener {

        private WindowManager mWindowManager;
        private int mLastOrientation = 0;

        public MyOrientationDetector(Context context) {

            super(context);
            this.mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        public boolean isWideScrren() {

            Display mDisplay = mWindowManager.getDefaultDisplay();

            Point mPoint = new Point();

            mDisplay.getSize(mPoint);

            return mPoint.x > mPoint.y;
        }

        /**
         * Reacts only when the snapped angle changes. If the activity is locked to portrait or
         * landscape, it switches the activity to sensor-driven rotation.
         */
        @Override
        public void onOrientationChanged(int orientation) {
            orientation = getCurentOrientationEx(orientation);
            if (orientation != mLastOrientation) {
                mLastOrientation = orientation;
                int appOri = activity.getRequestedOrientation();
                if (appOri == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || appOri == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }


            }

        }

        /**
         * Snaps a raw angle to the nearest quarter turn: 320 gives 0, 100 gives 90, 200 gives 180,
         * 250 gives 270. OrientationEventListener's unknown value of -1 also satisfies the first
         * test and gives 0.
         */
        private int getCurentOrientationEx(int orientation) {

            if (orientation >= 315 || orientation < 45) // Portrait
                return 0;

            else if (orientation >= 45 && orientation < 135) // Right Landscape
                return 90;

            else if (orientation >= 135 && orientation < 225) // Upside-down
                // Portrait
                return 180;

            else if (orientation >= 225 && orientation < 315) // left Landscape
                // orientation
                return 270;

            return 0;
        }
    }

    /**
     * Returns seven fixed entries with empty URL and token, none marked playing. Arrays.asList
     * gives a fixed-size list, so adding or removing items throws.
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
}
