/*
 * Plays one sound at a time through a single MediaPlayer field. Each play method raises the music
 * stream to its maximum volume and releases any current player. It then builds a fresh player
 * through init, with this object as the listener for every callback, sets the source and prepares
 * it asynchronously. onPrepared starts playback, and onCompletion releases the player. Whether a
 * sound loops depends on the session role code and a stored preference. getInstance shares one
 * lazily created instance, but the public constructor allows others, each with its own player.
 */
package com.dorromex.gst.manager;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.FileDescriptor;
import java.io.IOException;

public class AudioPlayer implements android.media.MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnErrorListener {

    private static final String TAG = "AudioPlayer";
    // 播放实例
    public MediaPlayer mMediaPlayer;

    // 声音管理
    private AudioManager amAudioManage;

    /**
     * The holder class is initialized on the first call, so the shared instance is built once and
     * only when first requested.
     */
    public static AudioPlayer getInstance() {
        return SingletonHolder.instance;
    }

    public AudioPlayer() {
        init();
    }

    /**
     * Wires all four listener interfaces to this object, so preparation, completion and error
     * events for each new player come back here.
     */
    private void init() {
        mMediaPlayer = null;
        amAudioManage = null;
        mMediaPlayer = new MediaPlayer();
        // 为了不干扰其他正在使用或播放的进程，设置播放流为音乐
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnErrorListener(this);
    }

    /**
     * 从asset获取文件路径
     *
     * @param context
     * @param path
     */
    public void playSoundFromAsset(Context context, String path) {
        // Every call sets the music stream to its maximum volume with FLAG_PLAY_SOUND, overriding
        // any volume the user chose.
        amAudioManage = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        // 获取最大音量
        int streamMaxVolume = amAudioManage
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 获取当前音量
        amAudioManage
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        // 设置系统音量及播放时效果
        amAudioManage.setStreamVolume(AudioManager.STREAM_MUSIC,
                streamMaxVolume, AudioManager.FLAG_PLAY_SOUND);
        // A new request cuts off any sound in progress, because the old player is stopped and
        // released before a new one is made.
        if (null != mMediaPlayer) {
            // isPlaying()返回true/false来判断是否正在播放
            if (mMediaPlayer.isPlaying()) {
                // 在播放状态中调用reset()后，状态会变为Idle,所以要先调用stop()方法
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        init();

        // 重置音频，进入空闲状态
        mMediaPlayer.reset();
        try {
            // 把资源路径中的文件放进AssetFileDescriptor对象中
            AssetFileDescriptor fileDescriptor = context.getAssets().openFd(
                    path);
            // 获取本地文件
            FileDescriptor fd = fileDescriptor.getFileDescriptor();
            // 配置音频源
            mMediaPlayer.setDataSource(fd, fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());
            // The asset descriptor is closed once setDataSource has taken its offset and length.
            fileDescriptor.close();
            // prepareAsync returns at once; playback starts later in onPrepared, so the looping
            // flag set below is applied before playback begins.
            mMediaPlayer.prepareAsync();
            String role = SessionManager.getInstance().getSession().getRoleCode();
            // For roles XFGLR and ZXXXGLY looping follows the loop-voice preference, which
            // defaults to false; every other role always loops. For example, XFGLR with the
            // preference unset plays once and is then released by onCompletion.
            if (role.equals("XFGLR") || role.equals("ZXXXGLY")) {
                if (PreferenceManager.getInstance().getBoolean(PreferenceManager.SHARED_KEY_IS_LOOP_VOICE, false)) {
                    mMediaPlayer.setLooping(true);
                } else {
                    mMediaPlayer.setLooping(false);
                }
            } else {
                mMediaPlayer.setLooping(true);
            }
        } catch (IOException e) {
            // Only IOException is caught, such as an asset path that cannot be opened; the new
            // player then has no source, and nothing plays.
            e.printStackTrace();
        }
    }


    /**
     * 获取sdcard文件路径
     *
     * @param context
     * @param path
     */
    public void playSoundFromLocalFile(Context context, String path) {
        amAudioManage = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        // 获取最大音量
        int streamMaxVolume = amAudioManage
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 获取当前音量
        amAudioManage
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        // 设置系统音量及播放时效果
        amAudioManage.setStreamVolume(AudioManager.STREAM_MUSIC,
                streamMaxVolume, AudioManager.FLAG_PLAY_SOUND);

        if (null != mMediaPlayer) {
            // isPlaying()返回true/false来判断是否正在播放
            if (mMediaPlayer.isPlaying()) {
                // 在播放状态中调用reset()后，状态会变为Idle,所以要先调用stop()方法
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        init();

        // 重置音频，进入空闲状态
        mMediaPlayer.reset();
        try {
            // The path string is parsed into a Uri, and the context resolves it.
            mMediaPlayer.setDataSource(context, Uri.parse(path));
            mMediaPlayer.prepareAsync();
            String role = SessionManager.getInstance().getSession().getRoleCode();
            // Same role and preference rule as in playSoundFromAsset.
            if (role.equals("XFGLR") || role.equals("ZXXXGLY")) {
                if (PreferenceManager.getInstance().getBoolean(PreferenceManager.SHARED_KEY_IS_LOOP_VOICE, false)) {
                    mMediaPlayer.setLooping(true);
                } else {
                    mMediaPlayer.setLooping(false);
                }
            } else {
                mMediaPlayer.setLooping(true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void testPlaySoundFromLocalFile(Context context, String path) {
        amAudioManage = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        // 获取最大音量
        int streamMaxVolume = amAudioManage
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 获取当前音量
        amAudioManage
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        // 设置系统音量及播放时效果
        amAudioManage.setStreamVolume(AudioManager.STREAM_MUSIC,
                streamMaxVolume, AudioManager.FLAG_PLAY_SOUND);

        if (null != mMediaPlayer) {
            // isPlaying()返回true/false来判断是否正在播放
            if (mMediaPlayer.isPlaying()) {
                // 在播放状态中调用reset()后，状态会变为Idle,所以要先调用stop()方法
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        init();

        // 重置音频，进入空闲状态
        mMediaPlayer.reset();
        try {
            mMediaPlayer.setDataSource(context, Uri.parse(path));
            mMediaPlayer.prepareAsync();
            SessionManager.getInstance().getSession().getRoleCode();
            // Never loops, whatever the role, so the sound plays once and onCompletion releases
            // the player.
            mMediaPlayer.setLooping(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Reached only when a sound does not loop, or after an error; mMediaPlayer is null
        // afterwards until the next play call.
        release();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Sets the player's own left and right volume to full, on top of the maximum stream volume
        // set earlier.
        mp.start();
        mp.setVolume(1.0f, 1.0f);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false makes MediaPlayer call onCompletion next, so an error also releases the
        // player.
        return false;
    }

    /**
     * 销毁音频资源
     */
    public void release() {
        // stop() can throw IllegalStateException when the player never reached a playable state;
        // catching it lets release() still run. A second call does nothing, because the field is
        // null.
        if (null != mMediaPlayer) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Singleton helper class for lazily initialization.
     */
    private static class SingletonHolder {
        private static AudioPlayer instance = new AudioPlayer();
    }
}
