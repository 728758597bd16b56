/*
 * Plays a fire-training video from the server, shows its progress on a seek bar that cannot be
 * dragged, and reports a training status when the user leaves. initVideoView builds the URL from
 * the training's enclosure and a stored cloud-user flag, then wires the player, buttons and back
 * icon. When the player is prepared, it restores a position saved under "videoSeek" plus process
 * id plus staff id. A runnable posted once a second feeds the seek bar and shows or hides a
 * loading dialog through the handler. Back, the back icon and stop all send status through the
 * presenter, and sendCallback saves the last shown position under the same key and finishes.
 */
package com.dorromex.gst.module.main.fireTrain;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.fireControlTrain.FireControlTrain;
import com.dorromex.gst.module.main.fireTrain.contract.FireControlTrainContract;
import com.dorromex.gst.module.main.fireTrain.presenter.FireControlTrainPresenter;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.web.fragment.WebFragment;
import com.dorromex.gst.widget.dialog.DialogLoading;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.RequestBody;

public class VideoViewActivity extends BaseActivity<FireControlTrainPresenter> implements FireControlTrainContract.View {


    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.buttonPlay)
    Button buttonPlay;
    @BindView(R.id.textViewStatus)
    TextView textViewStatus;
    @BindView(R.id.textViewCurrentPosition)
    TextView textViewCurrentPosition;
    @BindView(R.id.textViewCurrentPositionInt)
    TextView textViewCurrentPositionInt;
    @BindView(R.id.textViewTime)
    TextView textViewTime;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private FireControlTrain fireControlTrain;
    /**
     * Set to "true" only in onPrepared when a saved position is restored; the next runnable tick
     * shows that position, starts the loading dialog and resets this to "false".
     */
    String  seekonprocesson ="false";
    /**
     * Saved position in milliseconds while a restored seek is pending. The runnable shows it
     * instead of the player's position until playback reaches it, then sets it back to 0.
     */
    int currentprocesson=0;
    int currentprocessonc =0;
    /**
     * Set when playback reaches the end, so every later status report sends "200".
     */
    private boolean isReadOver=false;
    // The checks in force before this screen trusted every server; they are put back when it closes.
    private final SSLSocketFactory defaultSslSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    private final HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    protected DialogLoading loading;
    /**
     * Cleared after the first dismiss message, so the runnable asks to dismiss the loading dialog
     * at most once per activity.
     */
    private boolean isdismessage=true;
    @Override
    protected void initEventAndData() {
        setTitle("消防培训");
        fireControlTrain = (FireControlTrain) getIntent().getSerializableExtra("fireControlTrain");
        initVideoView();
    }
    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    /**
     * Message 1 creates and shows a new loading dialog, and message 2 hides it. Both are sent from
     * the runnable, which runs on this handler's thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    loading=new DialogLoading(VideoViewActivity.this);
                    loading.show();
                    break;
                case 2:
                    if(loading!=null){
                        loading.dismiss();
                    }
                    isdismessage=false;
                    break;
            }
        }
    };
    /**
     * Reposts itself every 1000 ms until onDestroy removes it. Example: the saved position is
     * 90000 and the player reports 2000 while seeking, so the bar shows 90000. Once the player
     * reports 91000, the dialog is dismissed and currentprocesson becomes 0.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(seekonprocesson.equals("true")){
                    seekBar.setProgress(currentprocesson);
                    textViewCurrentPosition.setText(time(currentprocesson));
                    textViewCurrentPositionInt.setText(""+currentprocesson);
                seekonprocesson="false";
                Message msg = Message.obtain();
                msg.what=1;
                handler.sendMessage(msg);
                }else{
                if (videoView.isPlaying()) {
                    int position=videoView.getCurrentPosition();
                    // The player may still report an early position while the restored seek
                    // completes, so the larger saved value is shown to keep the bar from jumping
                    // back.
                    if(currentprocesson>position){
                        position=currentprocesson;
                    }else{
                        if(isdismessage) {
                            Message msg = Message.obtain();
                            msg.what = 2;
                            handler.sendMessage(msg);
                        }
                        currentprocesson=0;
                    }
                    seekBar.setProgress(position);
                    textViewCurrentPosition.setText(time(position));
                    textViewCurrentPositionInt.setText(""+position);
                }
            }
            // Each call to play() posts another chain, because play() posts this runnable again on
            // every start.
            handler.postDelayed(runnable, 1000);
        }
    };

    private void initVideoView() {
        String url ;
        // A missing flag takes the same path as any value other than "true".
        if(WebFragment.sqlDB.getData("isCloudUser")!=null) {
            if (WebFragment.sqlDB.getData("isCloudUser").equals("true")) {
                String url1 =  "https://" + "203.0.113.10"+File.separator;
                 url = url1 + File.separator + "gstFileUpload" + File.separator + fireControlTrain.getEnclosure();
            }else {
                 url = Constants.APP_SERVICE.substring(0,Constants.APP_SERVICE.lastIndexOf("/")) + File.separator + "gstFileUpload" + File.separator + fireControlTrain.getEnclosure();
            }
        }else {
             url = Constants.APP_SERVICE.substring(0,Constants.APP_SERVICE.lastIndexOf("/")) + File.separator + "gstFileUpload" + File.separator + fireControlTrain.getEnclosure();
        }

         Uri uri = Uri.parse(url);
         HttpsURLConnection.setDefaultSSLSocketFactory(SSlUtiles.createSSLSocketFactory());
        HttpsURLConnection.setDefaultHostnameVerifier(new SSlUtiles.TrustAllHostnameVerifier());
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                textViewTime.setText(time(videoView.getDuration()));
                textViewStatus.setText("视频加载完毕");
                buttonPlay.setEnabled(true);
                // Resume from the position saved for this process and staff member
                if( !TextUtils.isEmpty(WebFragment.sqlDB.getData("videoSeek"+fireControlTrain.getProcessid()+ SessionManager.getAppSession().getStaffId()))){
                    Log.d("videoSeekvideoSee",WebFragment.sqlDB.getData("videoSeek"+fireControlTrain.getProcessid()+ SessionManager.getAppSession().getStaffId()));
                    videoView.seekTo(Integer.parseInt( WebFragment.sqlDB.getData("videoSeek"+fireControlTrain.getProcessid()+ SessionManager.getAppSession().getStaffId())));
                    currentprocesson =Integer.parseInt( WebFragment.sqlDB.getData("videoSeek"+fireControlTrain.getProcessid()+ SessionManager.getAppSession().getStaffId()));
                    textViewCurrentPosition.setText(time(Integer.parseInt( WebFragment.sqlDB.getData("videoSeek"+fireControlTrain.getProcessid()+ SessionManager.getAppSession().getStaffId()))));
                    seekonprocesson="true";
                }
                // Starts playback only if the button text is still "播放", because play() toggles on
                // that text.
                play();
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    public void onSeekComplete(MediaPlayer mp) {
                    }
                });
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    public void onBufferingUpdate(MediaPlayer mp,int percent) {
                    }
                });
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    public void onSeekComplete(MediaPlayer mp) {
                    }
                });
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                textViewCurrentPosition.setText(time(videoView.getDuration()));
                buttonPlay.setText("播放");
                if (videoView.isPlaying()) {
                    videoView.stopPlayback();
                }
                Toast.makeText(VideoViewActivity.this, "播放完成",Toast.LENGTH_SHORT).show();
                isReadOver=true;
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Calls the same toggle as the play button, so an error while playing pauses
                // instead. Returning true tells MediaPlayer the error was handled, so the
                // completion listener is not called.
                play();
                Toast.makeText(VideoViewActivity.this, "播放出错",Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        textViewStatus = (TextView) findViewById(R.id.textViewStatus);
        textViewStatus.setText("玩命加载中");
        buttonPlay.setEnabled(false);
        Button buttonStop = (Button) findViewById(R.id.buttonStop);
        buttonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
        buttonStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop();
            }
        });
        // Consume all touches so the seek bar cannot be dragged
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                 return true;
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String status = "100";
                // Status is "200" when the training already had status "200" or the video played
                // to its end. Otherwise it is "100". The same rule is repeated in onBackPressed
                // and stop.
                if (!fireControlTrain.getStatus().equals("200") && !isReadOver) {
                    status = "100";
                } else {
                    status = "200";
                }
                Map<String, Object> param = new HashMap<>();
                param.put("processId", fireControlTrain.getProcessid());
                param.put("status", status);
                RequestBody body = ParamHelper.buildJSONParam(param);
                // The screen closes in sendCallback after the presenter answers, not here.
                getPresenter().sendTrainProcess(body);
            }
        });
    }

    @Override
    public void onBackPressed() {
        String status = "100";
        if (!fireControlTrain.getStatus().equals("200") && !isReadOver) {
            status = "100";
        } else {
            status = "200";
        }
        Map<String, Object> param = new HashMap<>();
        param.put("processId", fireControlTrain.getProcessid());
        param.put("status", status);
        RequestBody body = ParamHelper.buildJSONParam(param);
        getPresenter().sendTrainProcess(body);
    }

    @Override
    public void sendCallback(boolean success, JsonObject obj) {
        if(WebFragment.sqlDB.getData("videoSeek"+fireControlTrain.getProcessid()+ SessionManager.getAppSession().getStaffId())!=null){
            WebFragment.sqlDB.updateData("videoSeek"+fireControlTrain.getProcessid()+ SessionManager.getAppSession().getStaffId(),textViewCurrentPositionInt.getText().toString());
        }else{
            WebFragment.sqlDB.insertData("videoSeek"+fireControlTrain.getProcessid()+ SessionManager.getAppSession().getStaffId(),textViewCurrentPositionInt.getText().toString());
        }

        finish();
    }

    @Override
    public void callback(boolean success, JsonObject obj) {

    }

    protected void play() {
        // The button text is the only play/pause state, and pausing clears neither the runnable
        // nor the seek-bar maximum.
        if (buttonPlay.getText().equals("播放")) {
            buttonPlay.setText("暂停");
            textViewStatus.setText("");
            handler.postDelayed(runnable, 0);
            videoView.start();
            // The maximum is set after start() from the duration reported at that moment.
            seekBar.setMax(videoView.getDuration());
        } else {
            buttonPlay.setText("播放");
            if (videoView.isPlaying()) {
                videoView.pause();
            }
        }
    }

    /**
     * Stops playback and sends the status report, so the screen then closes through sendCallback.
     */
    protected void stop() {
        buttonPlay.setText("播放");
        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        String status = "100";
        if (!fireControlTrain.getStatus().equals("200") && !isReadOver) {
            status = "100";
        } else {
            status = "200";
        }
        Map<String, Object> param = new HashMap<>();
        param.put("processId", fireControlTrain.getProcessid());
        param.put("status", status);
        RequestBody body = ParamHelper.buildJSONParam(param);
        getPresenter().sendTrainProcess(body);
    }

    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Formats milliseconds as minutes and seconds in UTC, so no local offset is added. For
     * example, 754000 becomes "12:34". Hours are not shown, so 3661000 becomes "01:01".
     */
    protected String time(long time) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        String newTime = format.format(calendar.getTime());
        return newTime;
    }

    /**
     * Converts dp to pixels and rounds to the nearest whole number. For example, 10 dp at density
     * 2.0 gives 10*2+0.5 = 20.5, which is cast to 20.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fire_control_train_video;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the once-a-second chain so it no longer touches the views or the player after
        // destruction.
        handler.removeCallbacks(runnable);
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSslSocketFactory);
        HttpsURLConnection.setDefaultHostnameVerifier(defaultHostnameVerifier);
    }

}
