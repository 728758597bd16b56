/*
 * Plays an alert device's camera feeds directly with an EZUIKit player, with a horizontal list of
 * cameras, a play/stop button and an overlay control bar. getData asks the presenter for the
 * device's videos. callback then takes the first video's token and URL, configures the player in
 * preparePlay, and onPrepared starts playback. curPlayIndex records which list item owns the
 * player, and changePlayUI keeps the button text, the overlay icon, the player state and that
 * item's playing flag in step. Tapping an item's icon either toggles that item or resets the
 * player to another URL. onStop remembers in isResumePlay whether playback was running, and
 * onResume uses that to restart it.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_video;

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
 * 告警详情视频
 */
public class DevDetaiVideoFragmentBackUp extends BaseFragment<DevDetailVideoPresenter>
        implements DevDetailVideoContract.View,
        WindowSizeChangeNotifier.OnWindowSizeChangedListener,
        EZUIPlayer.EZUIPlayerCallBack {


    private static final String TAG = "DevDetaiVideoFragmentBackUp";
    private static final int REQUEST_CODE_DEAL_PERSON = 1;


    private Activity activity;
    private AlertInfo alertInfo;

    @BindView(R.id.tvVideoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.player_ui)
    EZUIPlayer mEZUIPlayer;
    @BindView(R.id.btn_play)
    Button mBtnPlay;
    @BindView(R.id.video_recyclerView)
    RecyclerView video_recyclerView;

    @BindView(R.id.tvResultTips)
    TextView tvResultTips;
    @BindView(R.id.videoLine)
    LinearLayout videoLine;
    /**
     * Chooses between the regional and global SDK initialisation in preparePlay. When it is empty,
     * the plain app-key initialisation is used.
     */
    private String mGlobalAreaDomain;
    @BindView(R.id.realplay_play_btn)
    ImageButton mRealPlayBtn;
    @BindView(R.id.realplay_control_rl)
    LinearLayout mRealPlayControl;
    private MyOrientationDetector mOrientationDetector;
    /**
     * Tracks whether the overlay control bar is visible, and is flipped by each tap on the player.
     */
    private boolean isControlShow = false;
    private VideoAdapter videoAdapter;
    /**
     * Set in onStop when the player was not stopped, and cleared in onResume after playback
     * restarts.
     */
    private boolean isResumePlay = false;
    /**
     * Starts at 0, which matches callback starting the first list item by default.
     */
    private int curPlayIndex;//当前播放视频对应在列表中的索引值
    /**
     * Token and URL of the current video. Both are empty until callback or resetPlayer fills them,
     * and preparePlay refuses to run while either is empty.
     */
    private String accesstoken = "";
    private String playUrl = "";

    public static DevDetaiVideoFragmentBackUp newInstance(AlertInfo alertInfo) {
        DevDetaiVideoFragmentBackUp fragment = new DevDetaiVideoFragmentBackUp();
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
        // Requires the fragment to have been built by newInstance, which stores the alert under
        // this key.
        alertInfo= (AlertInfo) getArguments().getSerializable("AlertInfo");
        initViews();
        // Listeners are attached before the data request, but changePlayUI uses videoAdapter,
        // which exists only after callback has run.
        initEvents();

        getData();

    }

    private void initViews() {
        // 注册屏幕宽高变化监听
        new WindowSizeChangeNotifier(activity, this);
        // The black panel with a spinner from initProgressBar is shown while the player loads.
        mEZUIPlayer.setLoadingView(initProgressBar());
        video_recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
    }

    private void initEvents(){
        // Starts with the stop label, because callback starts playback of the first video by
        // default.
        mBtnPlay.setText(R.string.string_stop_play);
        // The button and the overlay icon share this listener, so both toggle playback the same
        // way. In any status other than play or stop, a tap does nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // player status: 3 = playing, 2 = stopped
                if(mEZUIPlayer.getStatus() == EZUIPlayer.STATUS_PLAY){
                    changePlayUI(false);
                }else if(mEZUIPlayer.getStatus() == EZUIPlayer.STATUS_STOP){
                    changePlayUI(true);
                }
            }
        };
        mBtnPlay.setOnClickListener(listener);
        mRealPlayBtn.setOnClickListener(listener);

        mEZUIPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility changes immediately. The in and out animations come from R.anim,
                // and the bar slides at the bottom edge.
                if(isControlShow){
                    isControlShow = false;
                    mRealPlayControl.setVisibility(View.GONE);
                    mRealPlayControl.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.video_crl_bottom_out));
                }else{
                    isControlShow = true;
                    mRealPlayControl.setVisibility(View.VISIBLE);
                    mRealPlayControl.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.video_crl_bottom_in));
                }
            }
        });
    }

    private void preparePlay(){
        // If the SDK app key, the token or the URL is empty, a toast is shown and the player is
        // never configured.
        if(TextUtils.isEmpty(Constants.videoAppkey) || TextUtils.isEmpty(accesstoken) || TextUtils.isEmpty(playUrl)){
            Toast.makeText(activity, "appkey,accesstoken or playUrl is null", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            EZUIKit.setDebug(true);
            if(TextUtils.isEmpty(mGlobalAreaDomain)){
                // Initialises the SDK with the app key for the default region. The global variant
                // below also passes mGlobalAreaDomain.
                EZUIKit.initWithAppKey(activity.getApplication(), Constants.videoAppkey);
            }else{
                EZUIKit.initWithAppKeyGlobal(activity.getApplication(), Constants.videoAppkey,mGlobalAreaDomain);
            }
            // The token is set on EZUIKit before the URL, and registering this fragment as
            // callback means onPrepared starts playback once the URL is loaded.
            EZUIKit.setAccessToken(accesstoken);
            mEZUIPlayer.setCallBack(this);
            mEZUIPlayer.setUrl(playUrl);

        } catch (Exception e) {
            // On an exception the stack trace is printed and the player stays unconfigured, with
            // no message to the user.
            e.printStackTrace();
        }
    }

    /**
     * Switches the player to another video. The old player is released first, then the item's
     * token and URL become current, and setting the URL makes onPrepared start the new stream.
     */
    private void resetPlayer(VideoInfo modelVideoInfo){
        try {
            mEZUIPlayer.releasePlayer();
            accesstoken = modelVideoInfo.getAccessToken();
            playUrl = modelVideoInfo.getVideoUrl();
            EZUIKit.setAccessToken(accesstoken);
            mEZUIPlayer.setCallBack(this);
            mEZUIPlayer.setUrl(playUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps the controls in step with the player. true starts playback and shows the stop label
     * and icon, false stops it and shows the start ones. Either way the item at curPlayIndex gets
     * the same playing flag and the list redraws. videoAdapter must already exist.
     */
    private void changePlayUI(boolean start ){
        if(start){
            mBtnPlay.setText(R.string.string_stop_play);
            mRealPlayBtn.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.play_stop_selector));
            mEZUIPlayer.startPlay();
        }else{
            mBtnPlay.setText(R.string.string_start_play);
            mRealPlayBtn.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.play_play_selector));
            mEZUIPlayer.stopPlay();
        }
        videoAdapter.getItem(curPlayIndex).setPlaying(start);
        videoAdapter.notifyDataSetChanged();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode", SessionManager.getAppSession().getRoleCode());
        // The device id comes from the alert. The other values are the current session's staff,
        // org and role.
        map.put("deviceid", alertInfo.getDevId());

        RequestBody requestBody = ParamHelper.buildJSONParam(map);
        getPresenter().getData(requestBody);
    }

    @Override
    public void callback(JsonObject jsonObject) {
        // A missing key yields null and counts as empty, which hides the player area and shows the
        // result tips.
        JsonArray videoList = jsonObject.getAsJsonArray("videoList");
        if ((videoList!=null)&&(videoList.size()>0)){
            videoLine.setVisibility(View.VISIBLE);
            tvResultTips.setVisibility(View.GONE);
            Gson gson=new Gson();
            // TypeToken keeps the generic List<VideoInfo> type for Gson, which a class literal
            // can't express.
            List<VideoInfo> videoInfos=gson.fromJson(videoList.toString(), new TypeToken<List<VideoInfo>>() {}.getType());
            //默认显示列表中第一个监控视频
            accesstoken = videoInfos.get(0).getAccessToken();
            playUrl = videoInfos.get(0).getVideoUrl();
            tvVideoTitle.setText(videoInfos.get(0).getVideoName());
            // Item 0 is flagged as playing before the adapter exists, so the list draws it with
            // the pause icon from the start, in line with curPlayIndex 0.
            videoInfos.get(0).setPlaying(true);
            mRealPlayBtn.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.play_stop_selector));
            // preparePlay sets the URL. Playback itself begins in onPrepared.
            preparePlay();

            initVideoAdapter(videoInfos);
        }else {
            videoLine.setVisibility(View.GONE);
            tvResultTips.setVisibility(View.VISIBLE);
        }
    }

    private void initVideoAdapter(List<VideoInfo> data){
        // The decoration receives the item count along with an 8f divider size and white colour.
        video_recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration(activity, data.size(), 8f, R.color.white)
        );

        videoAdapter = new VideoAdapter(R.layout.item_alert_video);
        videoAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        video_recyclerView.setAdapter(videoAdapter);
        videoAdapter.replaceData(data);
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VideoInfo modelVideoInfo = (VideoInfo) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_oper: {
                        // The tapped item is playing, so playback stops and the item's flag clears
                        // through changePlayUI.
                        if (modelVideoInfo.isPlaying()) {
                            changePlayUI(false);
                        } else {
                            // Tapping a stopped item other than the current one moves the player
                            // to it. For example, with item 0 playing, tapping item 2 clears item
                            // 0's flag, sets curPlayIndex to 2, shows item 2's name and resets the
                            // player to its URL.
                            if (curPlayIndex != -1 && curPlayIndex != position) {
                                VideoInfo lastVideoInfo = (VideoInfo) adapter.getItem(curPlayIndex);
                                lastVideoInfo.setPlaying(false);
                                curPlayIndex = position;
                                tvVideoTitle.setText(modelVideoInfo.getVideoName());
                                resetPlayer(modelVideoInfo);
                                mBtnPlay.setText(R.string.string_stop_play);
                                mRealPlayBtn.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.play_stop_selector));
                                // The item was not playing, so this flips its flag to true, and
                                // the redraw swaps its icon to pause.
                                modelVideoInfo.setPlaying(!modelVideoInfo.isPlaying());
                                videoAdapter.notifyDataSetChanged();
                            } else {
                                // The tapped item is already the current one but stopped, so
                                // playback simply resumes on the current URL.
                                changePlayUI(true);
                            }
                        }
                        break;
                    }
                }
            }
        });

    }

    /**
     * Builds a black panel that fills its parent, with an indeterminate spinner centred by
     * CENTER_IN_PARENT. preparePlay's player uses it as its loading view.
     */
    private View initProgressBar(){
        RelativeLayout mBackView = new RelativeLayout(activity);
        mBackView.setBackgroundColor(Color.parseColor("#000000"));
        mBackView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        ProgressBar progressbar = new ProgressBar(activity);
        progressbar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.video_progress));
        mBackView.addView(progressbar,params);
        return mBackView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing until callback has filled the list, so a resume before the data arrives
        // can't reach a null adapter.
        if (videoAdapter!=null && videoAdapter.getData().size()>0){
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

    @Override
    public void onStop() {
        // Skipped when no list has loaded, so the player is touched only after callback has
        // populated videoAdapter.
        if (videoAdapter!=null && videoAdapter.getData().size()>0) {
            LogUtil.d(TAG, "onStop + " + mEZUIPlayer.getStatus());
            // 2 = stopped
            if (mEZUIPlayer.getStatus() != EZUIPlayer.STATUS_STOP) {
                // Any status other than stopped counts as playing here. For example, a stream
                // still loading or playing when the screen is left will restart in onResume.
                isResumePlay = true;
            }
            mEZUIPlayer.stopPlay();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy");
        // Releases the player whether or not anything was loaded.
        mEZUIPlayer.releasePlayer();
        super.onDestroy();
    }


    @Override
    public void onPlaySuccess() {
        LogUtil.d(TAG, "onPlaySuccess");
    }

    @Override
    public void onPlayFail(EZUIError error) {
        LogUtil.d(TAG, "onPlayFail");
        // UE104 and any code other than UE108 give no toast. UE108 shows the not-found-record-file
        // message. In every case the controls below revert to the start state.
        if(!error.getErrorString().equals("UE104")){
            if(error.getErrorString().equalsIgnoreCase("UE108")){
                Toast.makeText(activity, getString(R.string.string_not_found_recordfile), Toast.LENGTH_LONG).show();
            }
        }
        mBtnPlay.setText(R.string.string_start_play);
        mRealPlayBtn.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.play_play_selector));
        // Clears the playing flag of the item at curPlayIndex, so the list shows the play icon
        // again. This needs videoAdapter to exist.
        videoAdapter.getItem(curPlayIndex).setPlaying(false);
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVideoSizeChange(int width, int hight) {
        LogUtil.d(TAG, "onVideoSizeChange  width = " + width + "   height = " + hight);
    }
    @Override
    public void onPrepared(){
        LogUtil.d(TAG, "onPrepared");
        // Playback starts as soon as the player is prepared, which is why setting a URL in
        // preparePlay or resetPlayer is enough to start a stream.
        mEZUIPlayer.startPlay();
    }
    @Override
    public void onPlayTime(Calendar calendar){
        LogUtil.d(TAG, "onPlayTime");
        // The SDK may pass null here, so the time is logged only when a calendar is present.
        if(calendar!=null){
            LogUtil.d(TAG, "onPlayTime calendar = " + calendar.getTime().toString());
        }
    }
    @Override
    public void onPlayFinish(){
        LogUtil.d(TAG, "onPlayFinish");
    }

    /**
     * the Adapter of the video list
     */
    public class VideoAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

        /**
         * Item views come from the given layout resource, here item_alert_video.
         */
        public VideoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoInfo item) {
            // Only the iv_oper icon is registered for child clicks, so the switch in
            // initVideoAdapter handles that id alone.
            helper.setText(R.id.tvVideoName, item.getVideoName())
                    .addOnClickListener(R.id.iv_oper);

            ImageView ibPlayBtn = helper.getView(R.id.iv_oper);
            // The icon shows the item's state: the play image when the item is not playing and the
            // pause image when it is. This is why changes to the playing flags are followed by
            // notifyDataSetChanged.
            if (!item.isPlaying()) {
                ibPlayBtn.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.vp_ic_play_normal));
            } else {
                ibPlayBtn.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.vp_ic_pause_normal));
            }
        }

    }

    /**
     * The surface width is always the screen width. The height is 0 when the display is narrower
     * than or as wide as it is tall, and the full screen height when it is wide.
     * mOrientationDetector must be assigned before this runs.
     */
    private void setSurfaceSize() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mRealPlayPlayHight = 0;
        int mRealPlayPlayWidth = 0;
        mRealPlayPlayWidth = dm.widthPixels;
        if (!mOrientationDetector.isWideScrren()) {
            mRealPlayPlayHight = 0;
            mEZUIPlayer.setSurfaceSize(mRealPlayPlayWidth, mRealPlayPlayHight);
        }else{
            mRealPlayPlayHight = dm.heightPixels;
            mEZUIPlayer.setSurfaceSize(mRealPlayPlayWidth, mRealPlayPlayHight);
        }
    }

    @Override
    public void onWindowSizeChanged(int w, int h, int oldw, int oldh) {
        // 屏幕宽高变化回调
    }



    /**
     * 横竖屏方向监听
     *
     */
    public class MyOrientationDetector extends OrientationEventListener {

        private WindowManager mWindowManager;
        /**
         * Holds the last 90-degree bucket. Starting at 0 means readings in the upright bucket
         * cause no change until another bucket is reached.
         */
        private int mLastOrientation = 0;

        public MyOrientationDetector(Context context) {
            super(context);
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        public boolean isWideScrren(){
            Display display = mWindowManager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);

            // Compares the display's width and height. A square display counts as not wide.
            if(point.x > point.y){
                return true;
            }else{
                return false;
            }
        }

        @Override
        public void onOrientationChanged(int orientation) {
            int newOrientation = getCurentOrientationEx(orientation);
            // Reacts only when the bucket changes, so small sensor jitter inside one bucket is
            // ignored.
            if(newOrientation != mLastOrientation){
                mLastOrientation = newOrientation;
                // 设置允许旋转屏幕
                int setOrientation = activity.getRequestedOrientation();
                // Only a fixed portrait or landscape request is relaxed to follow the sensor. Any
                // other requested orientation is left unchanged.
                if(setOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || setOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }
        }

        /**
         * Rounds sensor degrees to the nearest quarter turn: 100 gives 90, 200 gives 180, 350
         * gives 0. ORIENTATION_UNKNOWN (-1), reported when the device lies flat, is below 45 and
         * so also gives 0.
         */
        private int getCurentOrientationEx(int orientation) {
            int result = 0;
            if (orientation >= 315 || orientation < 45) {
                result = 0;
            } else if (orientation >= 45 && orientation < 135) {
                result = 90;
            } else if (orientation >= 135 && orientation < 225) {
                result = 180;
            } else if (orientation >= 225 && orientation < 315) {
                result = 270;
            }
            return result;
        }
    }



    /**
     * Builds seven fixed VideoInfo entries through anonymous subclasses with instance
     * initializers. Each has an empty URL and token and starts not playing, and Arrays.asList
     * makes the list fixed-size.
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
        // The layout must provide every view bound by @BindView above, including the player, the
        // list, the buttons and the control bar.
        return R.layout.fragment_alert_detail_video_back_up;
    }



}
