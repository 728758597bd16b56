/*
 * Hosts three alternative players in one inflated layout: an EZUIKit player, a WebView that plays
 * M3U8 through a local asset page, and a DK VideoView. changePlayer shows one of them and hides
 * the other two. initDatas picks the player from the first VideoInfo's link way ("YSP", "M3U8", or
 * anything else for DK) and starts it. It then fills a horizontal list whose item taps either
 * toggle the current video through changePlayUI or switch to another one through resetPlayer.
 * curPlayIndex and each item's playing flag are shared by the player callbacks, the taps and the
 * list icons, so every path that changes playback also updates the flag and refreshes the adapter.
 */
package com.dorromex.gst.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.ezviz.stream.LogUtil;
import com.ezvizuikit.open.EZUIError;
import com.ezvizuikit.open.EZUIKit;
import com.ezvizuikit.open.EZUIPlayer;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.alert.VideoInfo;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.widget.y_divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.Calendar;
import java.util.List;

/**
 * @类描述 自定义 视频播放View
 */
public class GstVideoPlayerView extends LinearLayout implements EZUIPlayer.EZUIPlayerCallBack{
    private static final String TAG = "GstVideoPlayerView";

    private Context mContext;
    private LayoutInflater inflater;
    private View mView;
    EZUIPlayer mEZUIPlayer;
    MyWebView mWebView;
    VideoView dkPlayer;
    LinearLayout videoLine;
    RelativeLayout rl_ezuiplayer;
    // 数据为空布局
    TextView tvResultTips;

    /**
     * Whether the EZUI control bar is currently shown; only the tap listener on the player surface
     * flips it.
     */
    private boolean isControlShow = false; // 默认关闭
    ImageButton mRealPlayBtn; // 播放暂停按钮
    LinearLayout mRealPlayControl;
    /**
     * Set by onStop when the visible player was still playing, and cleared by onResume when it
     * restarts playback, so a resume happens only once per stop.
     */
    private boolean isResumePlay = false;// 是否重新播放

    /**
     * Token of the current YSP item, handed to EZUIKit before each setUrl.
     */
    private String accesstoken = "";
    // 萤石云分应用得地域域名
    private String mGlobalAreaDomain;
    /**
     * Address of the current item; the WebView page-finish callback also reads it, so it must be
     * set before the asset page is loaded.
     */
    private String playUrl = "";// 播放地址
    private static final String playerType = "";

    // 本地M3U8播放页面
    private final String localVideoHtml = "file:///android_asset/echarts/html/camera/CameraMonitor.html?viewUrl=";
    // 当前播放的视频下标
    private int curPlayIndex;
    TextView tvVideoTitle;
    RecyclerView video_recyclerView;
    private VideoAdapter videoAdapter; // 视频列表适配器


    /**
     * Chooses which of the three views changePlayer shows; DK_PLAYER serves every link way other
     * than YSP and M3U8.
     */
    enum PlayerType {
        // 萤石云视频类型
        YSP_PLAYER,
        // WebView播放M3U8
        WEBVIEW_PLAYER,
        DK_PLAYER
    }

    public GstVideoPlayerView(Context context) {
        super(context);
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        initView();
    }

    /**
     * This constructor and the one-argument one inflate the layout and wire the children; every
     * other method dereferences those child fields.
     */
    public GstVideoPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        initView();
    }

    public GstVideoPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GstVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates the layout with this view as parent, looks up all children first, and only then
     * runs the setup steps, because each of them dereferences the looked-up fields.
     */
    private void initView() {
        mView = inflater.inflate(R.layout.layout_gst_video_view, this);
        {
            mEZUIPlayer = (EZUIPlayer) mView.findViewById(R.id.player_ui);
            mWebView = (MyWebView) mView.findViewById(R.id.webView);
            dkPlayer = (VideoView) mView.findViewById(R.id.dkPlayer);
            videoLine = (LinearLayout) mView.findViewById(R.id.videoLine);
            rl_ezuiplayer = (RelativeLayout) mView.findViewById(R.id.rl_ezuiplayer);
            tvResultTips = (TextView) mView.findViewById(R.id.tvResultTips);
            mRealPlayBtn = (ImageButton) mView.findViewById(R.id.realplay_play_btn);
            mRealPlayControl = (LinearLayout) mView.findViewById(R.id.realplay_control_rl);
            tvVideoTitle = (TextView) mView.findViewById(R.id.tvVideoTitle);
            video_recyclerView = (RecyclerView) mView.findViewById(R.id.video_recyclerView);
        }
        // The EZUI player shows the black overlay with a centred spinner from initProgressBar
        // while it loads.
        mEZUIPlayer.setLoadingView(initProgressBar());

        // video_recyclerView布局
        video_recyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false));
        // init events
        initEvents();
        // init webView
        initWebView();
        // init dkPlayer
        initDkPlayer();
    }

    private void initEvents() {
        // The action follows the EZUI status: while playing it stops, when stopped it starts, and
        // before initialisation it only shows a toast; any other status does nothing. changePlayUI
        // reads videoAdapter, so the list must already exist.
        OnClickListener playBtnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 萤石播放器状态：3 播放中，2 已停止，0 未初始化
                if (mEZUIPlayer.getStatus() == EZUIPlayer.STATUS_PLAY) {
                    changePlayUI(false);
                } else if (mEZUIPlayer.getStatus() == EZUIPlayer.STATUS_STOP) {
                    changePlayUI(true);
                } else if (mEZUIPlayer.getStatus() == EZUIPlayer.STATUS_INIT) {
                    ToastUtils.showShort("播放器未初始化或初始化失败");
                }
            }
        };
        //萤石播放器UI
        mRealPlayBtn.setOnClickListener(playBtnClickListener);

        // Each tap on the EZUI surface toggles the control bar, sliding it out or in.
        mEZUIPlayer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isControlShow) {
                    isControlShow = false;
                    mRealPlayControl.setVisibility(GONE);
                    mRealPlayControl.setAnimation(AnimationUtils.loadAnimation(mContext,
                            R.anim.video_crl_bottom_out));
                } else {
                    isControlShow = true;
                    mRealPlayControl.setVisibility(VISIBLE);
                    mRealPlayControl.setAnimation(AnimationUtils.loadAnimation(mContext,
                            R.anim.video_crl_bottom_in));
                }
            }
        });
    }

    /**
     * 播放M3U8视频 WebView  自适应高度
     */
    private void initWebView() {
        mWebView.setAjustHeight();
        // Once the asset page has loaded, its JavaScript play() is called with playUrl encoded as
        // a quoted literal, so the value in playUrl at that moment is the one that plays.
        mWebView.setOnPageFinishCallBack(new MyWebView.OnPageFinishCallBack() {
            @Override
            public void onPageFinish() {
                String str = "javascript:play(" + toJsStringLiteral(playUrl) + ")";
                mWebView.loadUrl(str);
            }
        });
        // Wide viewport and overview mode fit the page to the view; zoom is allowed without
        // on-screen buttons; DOM storage is on for the page's scripts.
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setSupportZoom(true); //支持缩放
        settings.setBuiltInZoomControls(true); //设置内置的缩放控件
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);

        mWebView.setHorizontalScrollBarEnabled(false);//去左右滑动条
        mWebView.setVerticalScrollBarEnabled(false);//去上下滑动条
    }


    /**
     * 将字符串转换为 JavaScript 字符串字面量（非字母数字字符以 \\uXXXX 表示）
     */
    private static String toJsStringLiteral(String value) {
        // A null value becomes the text "null" instead of throwing.
        String text = String.valueOf(value);
        // Capacity covers the two quotes; escaped characters grow the builder beyond this.
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only ASCII letters and digits pass through unchanged; quotes, backslashes,
            // punctuation and non-ASCII characters are all escaped.
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u").append("0000".substring(hex.length())).append(hex);
            }
        }
        sb.append('\'');
        return sb.toString();
    }

    /**
     * 普通视频播放器
     */
    private void initDkPlayer() {
        // 创建控制器
        StandardVideoController controller = new StandardVideoController(mContext);
        // 添加默认控制组件
        controller.addDefaultControlComponent("", true);
        dkPlayer.setVideoController(controller); //设置控制器

        // 监听播放状态
        dkPlayer.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            // Mirrors the DK player's state onto the current item's flag so its list icon follows
            // playback; other states leave the flag alone but still refresh the list.
            @Override
            public void onPlayStateChanged(int playState) {
                // Skips the update before initVideoAdapter has run, or when no item is found at
                // curPlayIndex.
                if (videoAdapter == null || videoAdapter.getItem(curPlayIndex) == null) {
                    return;
                }
                VideoInfo videoInfo = videoAdapter.getItem(curPlayIndex);
                switch (playState) {
                    case VideoView.STATE_PLAYING:
                        videoInfo.setPlaying(true);
                        break;
                    case VideoView.STATE_PAUSED:
                        videoInfo.setPlaying(false);
                        break;
                    case VideoView.STATE_ERROR:
                        videoInfo.setPlaying(false);
                        break;
                    default:
                        break;
                }
                videoAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Only the first item is played; curPlayIndex keeps its default of 0, which matches that item.
     * An empty list leaves the view untouched.
     */
    public void initDatas(List<VideoInfo> videoInfos) {
        if (videoInfos.size() > 0) {
            playUrl = videoInfos.get(0).getVideoUrl();
            tvVideoTitle.setText(videoInfos.get(0).getVideoName());
            if ("YSP".equals(videoInfos.get(0).getLinkWay())) {
                changePlayer(PlayerType.YSP_PLAYER);
                accesstoken = videoInfos.get(0).getAccessToken();
                // If any of the three values is missing, only a toast appears; the item keeps its
                // flag, and the list is still built below.
                if (TextUtils.isEmpty(Constants.videoAppkey) || TextUtils.isEmpty(accesstoken) || TextUtils.isEmpty(playUrl)) {
                    Toast.makeText(mContext,
                            "appkey,accesstoken or playUrl is null",
                            Toast.LENGTH_LONG).show();
                } else {
                    preparePlay();
                    videoInfos.get(0).setPlaying(true);
                    // The stop icon signals that playback is starting. Actual playback begins in
                    // onPrepared after setUrl.
                    mRealPlayBtn.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.play_stop_selector));
                }
            } else if ("M3U8".equals(videoInfos.get(0).getLinkWay())) {
                changePlayer(PlayerType.WEBVIEW_PLAYER);
                videoInfos.get(0).setPlaying(true);
                // The raw URL is appended to the asset page's query, and the page-finish callback
                // passes it again through play().
                mWebView.loadUrl(localVideoHtml + playUrl);
                // A lone M3U8 item hides the list and returns before initVideoAdapter, so
                // videoAdapter stays null and onResume and onStop return early.
                if (videoInfos.size() == 1) {
                    video_recyclerView.setVisibility(GONE);
                    return;
                }
            } else {
                changePlayer(PlayerType.DK_PLAYER);
                videoInfos.get(0).setPlaying(true);
                dkPlayer.setUrl(playUrl);
                dkPlayer.start();
            }
            initVideoAdapter(videoInfos);
        }
    }

    // 萤石云视频播放
    private void preparePlay() {
        // The SDK is initialised, then the token is set, then the callback is registered before
        // setUrl, so onPrepared reaches this view and starts playback. Any exception is only
        // printed, and the item's flag is left as it was.
        try {
            EZUIKit.setDebug(true);
            if (TextUtils.isEmpty(mGlobalAreaDomain)) {
                EZUIKit.initWithAppKey(Utils.getApp(), Constants.videoAppkey);
            } else {
                EZUIKit.initWithAppKeyGlobal(Utils.getApp(), Constants.videoAppkey, mGlobalAreaDomain);
            }

            EZUIKit.setAccessToken(accesstoken);
            // 设置加载回调
            mEZUIPlayer.setCallBack(this);
            mEZUIPlayer.setUrl(playUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置播放
     *
     * @param videoInfo
     */
    private void resetPlayer(VideoInfo videoInfo) {

        // Each branch shows the target view, releases the other players and then configures the
        // target. The EZUI player is released before it gets a new URL, so its callback chain
        // starts over.
        try {
            playUrl = videoInfo.getVideoUrl();
            // Only a WebView that was playing is blanked: MyWebView's page-finish callback runs
            // once, and a later M3U8 item needs it.
            boolean leaveWebView = mWebView.getVisibility() == VISIBLE;
            if ("YSP".equals(videoInfo.getLinkWay())) {
                changePlayer(PlayerType.YSP_PLAYER);
                dkPlayer.release();
                if (leaveWebView) {
                    mWebView.loadUrl("about:blank");
                }
                mEZUIPlayer.releasePlayer();
                accesstoken = videoInfo.getAccessToken();
                EZUIKit.setAccessToken(accesstoken);
                // 设置加载回调
                mEZUIPlayer.setCallBack(this);
                mEZUIPlayer.setUrl(playUrl);
            } else if ("M3U8".equals(videoInfo.getLinkWay())) {
                changePlayer(PlayerType.WEBVIEW_PLAYER);
                mEZUIPlayer.releasePlayer();
                dkPlayer.release();
                // This branch loads the page directly without blanking, because the page-finish
                // callback is what starts playback.
                mWebView.loadUrl(localVideoHtml + playUrl);
            } else {
                changePlayer(PlayerType.DK_PLAYER);
                mEZUIPlayer.releasePlayer();
                if (leaveWebView) {
                    mWebView.loadUrl("about:blank");
                }
                dkPlayer.release();
                dkPlayer.setUrl(playUrl);
                dkPlayer.start();
            }
        } catch (Exception e) {
            // A failed switch clears the item's flag so its icon shows "play" again.
            e.printStackTrace();
            videoInfo.setPlaying(false);
            videoAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 改变播放状态
     *
     * @param isPlay
     */
    private void changePlayUI(boolean isPlay) {
        // Acts on the item at curPlayIndex, so videoAdapter must exist. YSP swaps the button icon
        // and starts or stops the EZUI player. M3U8 only changes the flag, because the WebView is
        // not controlled from here. Every other link way drives the DK player.
        VideoInfo videoInfo = videoAdapter.getItem(curPlayIndex);
        if ("YSP".equals(videoInfo.getLinkWay())) {
            if (isPlay) {
                mRealPlayBtn.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.play_stop_selector));
                mEZUIPlayer.startPlay();
            } else {
                mRealPlayBtn.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.play_play_selector));
                mEZUIPlayer.stopPlay();
            }
        } else if (!"M3U8".equals(videoInfo.getLinkWay())) {
            if (isPlay) {
                // A paused DK player resumes from its position; in any other state start() is
                // used.
                if (dkPlayer.getCurrentPlayState() == VideoView.STATE_PAUSED) {
                    dkPlayer.resume();
                } else {
                    dkPlayer.start();
                }
            } else {
                dkPlayer.pause();
            }
        }
        videoInfo.setPlaying(isPlay);
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化视频列表
     *
     * @param videoInfoList
     */
    private void initVideoAdapter(final List<VideoInfo> videoInfoList) {
        // The decoration receives the item count, an 8.0F spacing and a white colour.
        video_recyclerView.addItemDecoration(new HorizontalDividerItemDecoration(mContext,
                videoInfoList.size(), 8.0F, R.color.white));
        videoAdapter = new VideoAdapter(R.layout.item_alert_video);
        videoAdapter.openLoadAnimation(2); // 缩放进入动画
        video_recyclerView.setAdapter(videoAdapter);
        videoAdapter.replaceData(videoInfoList);
        // Only taps on the iv_oper icon are handled.
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                VideoInfo videoInfo = (VideoInfo) baseQuickAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_oper:
                        if (videoInfo.isPlaying()) { // 播放--->暂停
                            changePlayUI(false);
                        } else {// 暂停--->播放
                            // Tapping a paused item other than the current one clears the old
                            // item's flag, moves curPlayIndex, retitles the view and switches
                            // players. Tapping the current paused item resumes it through
                            // changePlayUI.
                            if (curPlayIndex != -1 && curPlayIndex != position) {
                                // 当前不是正在播放
                                VideoInfo info = (VideoInfo) baseQuickAdapter.getItem(curPlayIndex);
                                info.setPlaying(false);// 改变播放状态

                                curPlayIndex = position; // 更新播放角标
                                tvVideoTitle.setText(videoInfo.getVideoName());
                                // This branch runs only when the item was not playing, so the flag
                                // becomes true.
                                videoInfo.setPlaying(!videoInfo.isPlaying());
                                videoAdapter.notifyDataSetChanged();// 更改UI
                                resetPlayer(videoInfo); // 设置播放地址
                            } else {
                                changePlayUI(true);
                            }
                        }
                        break;
                }
            }
        });
    }


    /**
     * Binds each item's name and shows a pause icon while its flag is set and a play icon
     * otherwise; it also registers iv_oper for the child-click listener above.
     */
    public class VideoAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

        public VideoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoInfo item) {
            helper.setText(R.id.tvVideoName, item.getVideoName())
                    .addOnClickListener(R.id.iv_oper); // 加入点击事件
            ImageView ivOper = helper.getView(R.id.iv_oper);
            if (!item.isPlaying()) {
                // 开始图片
                ivOper.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.vp_ic_play_normal));
            } else {
                // 暂停图片
                ivOper.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.vp_ic_pause_normal));
            }
        }
    }

    /**
     * 显示无数据布局
     */
    public void showNoDataView() {
        // Hides the whole video area, including the list, and shows the empty-result text;
        // hideNoDataView reverses both.
        videoLine.setVisibility(GONE);
        tvResultTips.setVisibility(VISIBLE);
    }

    /**
     * 隐藏无数据布局
     */
    public void hideNoDataView() {
        videoLine.setVisibility(VISIBLE);
        tvResultTips.setVisibility(GONE);
    }

    /**
     * 改变播放器
     *
     * @param playerType
     */
    private void changePlayer(PlayerType playerType) {
        // Each type makes its own view visible and hides the other two. The EZUI player is shown
        // through its container, so the control bar stays with it.
        if (playerType == PlayerType.YSP_PLAYER) {// 萤石云
            rl_ezuiplayer.setVisibility(VISIBLE);
            dkPlayer.setVisibility(GONE);
            mWebView.setVisibility(GONE);
        } else if (playerType == PlayerType.WEBVIEW_PLAYER) {
            rl_ezuiplayer.setVisibility(GONE);
            dkPlayer.setVisibility(GONE);
            mWebView.setVisibility(VISIBLE);
        } else if (playerType == PlayerType.DK_PLAYER) {
            rl_ezuiplayer.setVisibility(GONE);
            mWebView.setVisibility(GONE);
            dkPlayer.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPlaySuccess() {
        LogUtil.d(TAG, "onPlaySuccess");
    }

    /**
     * UE104 is given no message, UE108 shows the "record file not found" text, and other codes
     * show no toast either. In every case the button returns to "play" and the current item's flag
     * is cleared, which needs videoAdapter to exist.
     */
    @Override
    public void onPlayFail(EZUIError ezuiError) {
        LogUtil.d(TAG, "onPlayFail");
        // 错误提示：UE104 没有访问权限, 隐藏错误码
        if (!ezuiError.getErrorString().equals("UE104")) {
            if (ezuiError.getErrorString().equalsIgnoreCase("UE108")) {
                // 回放查询失败
                Toast.makeText(mContext,mContext.getString(R.string.string_not_found_recordfile),
                        Toast.LENGTH_LONG).show();
            }
        }

        // 播放失败后重新设置播放按钮背景
        mRealPlayBtn.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.play_play_selector));
        videoAdapter.getItem(curPlayIndex).setPlaying(false);
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVideoSizeChange(int width, int height) {
        LogUtil.d(TAG, "onVideoSizeChange  width = " + width + "   height = " + height);
    }

    /**
     * This completes the chain of setUrl, then onPrepared, then startPlay, so preparePlay and
     * resetPlayer never start playback themselves.
     */
    @Override
    public void onPrepared() {
        LogUtil.d(TAG, "onPrepared");
        // 准备成功就开始播放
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
     * Builds a full-size black container with the video_progress spinner centred in it.
     */
    private View initProgressBar() {
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        //屏幕居中显示
        ProgressBar progressBar = new ProgressBar(mContext);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.video_progress));
        relativeLayout.addView(progressBar, relativeParams);
        return relativeLayout;
    }

    /**
     * 对应Activity的onResume方法
     */
    public void onResume() {
        // Without a list there is nothing to resume; this covers both a lone M3U8 item and
        // initDatas never having been called.
        if (videoAdapter == null || videoAdapter.getData().size() <= 0)
            return;
        LogUtil.d(TAG, "onResume");
        if (isResumePlay) {
            isResumePlay = false;
            // changePlayUI chooses the player by the current item's link way, not by which view is
            // visible.
            changePlayUI(true);
        }
    }

    /**
     * Only a visible EZUI or DK player is stopped or paused and has its state recorded; the
     * WebView keeps running.
     */
    public void onStop() {
        if (videoAdapter == null || videoAdapter.getData().size() <= 0)
            return;
        LogUtil.d(TAG, "onStop + " + mEZUIPlayer.getStatus());
        if (rl_ezuiplayer.getVisibility() == VISIBLE) {
            // 不在停止状态
            if (mEZUIPlayer.getStatus() != EZUIPlayer.STATUS_STOP) {
                // Any status other than stopped, including not yet initialised, marks the view for
                // a resume.
                isResumePlay = true;
            }
            // 退出时，停止播放
            mEZUIPlayer.stopPlay();
        }

        // 对应Activity的onStop方法
        if (dkPlayer.getVisibility() == VISIBLE) {
            if (dkPlayer.getCurrentPlayState() == VideoView.STATE_PLAYING) {
                isResumePlay = true;
            }
            // 退出时，停止播放
            dkPlayer.pause();
        }
    }

    public void onPause() {

    }

    /**
     * Releases all three players and destroys the WebView; the view must not be played again
     * afterwards.
     */
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy");
        // 对应Activity的onDestroy方法
        mEZUIPlayer.releasePlayer();

        mWebView.destroy();
        dkPlayer.release();
    }
}
