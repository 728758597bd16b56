/*
 * Drives the notification settings screen as a logged-in user. It downloads alarm sounds, picks
 * one as the tone, then sends fire pushes through VoiceAlertTest.pushFire and checks what the
 * shared AudioPlayer singleton or the vibrator does. Both tests rely on the @Before step, which
 * empties the download folder and releases the player so that nothing from an earlier test carries
 * over. Playback is read through the Robolectric shadow of the player's MediaPlayer.
 */
package com.dorromex.gst.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Vibrator;
import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.manager.AudioPlayer;
import com.dorromex.gst.module.main.mine.notification_sound.AlarmVoiceDownLoadActivity;
import com.dorromex.gst.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

/** Alarm sounds downloaded from the server, the one chosen is what a fire push plays; sound or vibration. */
public class NotifySoundTest extends AppTest {

    @Before
    public void noSoundsDownloadedYet() {
        // the phone's download folder is fixed when the app's classes load: empty it for this run
        AlarmVoiceDownLoadActivity.deleteDirWihtFile(new File(Constants.VOICE_DOWNLOAD_PATH));
        // Releasing the singleton means playing() only reflects a sound started within the current
        // test.
        AudioPlayer.getInstance().release();
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /**
     * Returns the data source last given to the singleton's MediaPlayer, read from its Robolectric
     * shadow, or null when there is no player. Comparing it with an expected DataSource tells
     * which file a push played.
     */
    private DataSource playing() {
        return AudioPlayer.getInstance().mMediaPlayer == null ? null : shadowOf(AudioPlayer.getInstance().mMediaPlayer).getDataSource();
    }

    @Test
    public void chosenDownloadedSoundIsWhatAFirePushPlays() throws Exception {
        login("xfglr");
        phone.tap("i_mine");
        phone.tap("通知设置");
        assertEquals("默认", text("tvSoundName"));
        phone.tap("播放声音下载");
        assertTrue(phone.has("消防广播.wav"));
        // The first confirmed download is the bell sound. A second confirmed download follows, and
        // afterwards both 警铃.wav and 消防广播.wav must exist as files.
        phone.tap("download_btn");
        assertTrue(phone.has("是否下载警铃.wav?"));
        phone.tap("OK");
        assertEquals("下载完成", phone.toast());
        phone.tap("download_btn");
        phone.tap("OK");
        File bell = new File(Constants.VOICE_DOWNLOAD_PATH, "警铃.wav");
        // Comparing byte for byte with the stub file shows that the whole body was written, not
        // just a file with that name.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/voice/bell.wav").toPath()), Files.readAllBytes(bell.toPath()));
        assertTrue(new File(Constants.VOICE_DOWNLOAD_PATH, "消防广播.wav").isFile());
        phone.back();

        phone.tap("rl_sound");
        // Saving before any sound is picked must be refused with a toast.
        phone.tap("保存");
        assertEquals("请选择提示音", phone.toast());
        phone.pick("rv_sound", "警铃.wav");
        phone.tap("保存");
        assertEquals("警铃.wav", text("tvSoundName"));

        VoiceAlertTest.pushFire(phone, "W1001", "滨江花园小区", "3号楼1单元2层走廊 感烟探测器报火警");
        // The expected source is built from the downloaded file's path, so a match proves the push
        // played the chosen local file.
        assertEquals(DataSource.toDataSource(phone.app, Uri.parse(bell.getPath())), playing());
    }

    @Test
    public void vibrationInsteadOfSoundAndTheLoopSwitch() {
        login("xfglr");
        phone.tap("i_mine");
        phone.tap("通知设置");
        // With vibration chosen, a fire push must vibrate in the app's notify pattern and create
        // no MediaPlayer.
        phone.pick("spinner", "震动");
        VoiceAlertTest.pushFire(phone, "W1001", "滨江花园小区", "3号楼1单元2层走廊 感烟探测器报火警");
        Vibrator vibrator = (Vibrator) phone.app.getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(Constants.VIBRATOR_PATTERN_FOR_NOTIFY, shadowOf(vibrator).getPattern());
        assertNull(playing());

        phone.pick("spinner", "响铃");
        // Switching back to ringing and turning the loop switch on makes the next push's player
        // loop.
        phone.tap("switch_loop_voice");
        VoiceAlertTest.pushFire(phone, "W1003", "滨江花园小区", "3号楼1单元1层配电间 感温探测器报火警");
        assertTrue(AudioPlayer.getInstance().mMediaPlayer.isLooping());
        // the same alert pushed again is neither kept twice nor played again
        AudioPlayer.getInstance().release();
        VoiceAlertTest.pushFire(phone, "W1003", "滨江花园小区", "3号楼1单元1层配电间 感温探测器报火警");
        assertNull(playing());
    }
}
