/*
 * Lists downloadable alarm sounds and lets the user download one or play it as a trial. During
 * injection the list is set up and the presenter is asked for the first 100 entries; callback
 * ticks each entry whose name matches a key from the download folder. A tap on download or
 * test-listen records the chosen name and target folder in selectFileName and downloadPath, then
 * requests the file. downLoadMusicFileCallBack reads those two fields, so a second tap before the
 * reply arrives overwrites them. The reply's number array is turned into bytes and written to
 * disk, and the file is then either played or marked as downloaded; onDestroy removes the trial
 * folder.
 */
package com.dorromex.gst.module.main.mine.notification_sound;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.AudioPlayer;
import com.dorromex.gst.model.main.voice.AlarmVoiceDownLoadInfo;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.web.util.Utils;
import com.dorromex.gst.widget.MyDividerItemDecoration;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * 播放声音下载
 */

public class AlarmVoiceDownLoadActivity extends BaseActivity<AlarmVioceDownLoadPresenter> implements AlarmVioceDownLoadContract.View {

    /**
     * Filled by the view binding class; initRecycleView dereferences it, so binding must happen
     * before initInject calls it.
     */
    @BindView(R.id.rv_sound)
    RecyclerView rv_sound;

    private SoundAdapter soundAdapter;
    /**
     * Name of the file requested last; downLoadMusicFileCallBack uses it as the saved file name
     * and as the key for ticking the row.
     */
    private String selectFileName = "";
    /**
     * Folder the next reply is saved into. Each tap sets it to the download folder or the trial
     * folder, and the callback compares it with the trial folder to choose between playing the
     * file and ticking the row.
     */
    private String downloadPath = Constants.VOICE_DOWNLOAD_PATH;

    @Override
    protected int getContentView() {
        return R.layout.activity_alarm_voice_download;
    }

    @Override
    public void initInject() {
        // Injection comes first so that getPresenter returns the injected presenter before
        // initRecycleView requests data.
        getActivityComponent().inject(this);
        initRecycleView();
    }

    @Override
    protected void initEventAndData() {
        setTitle("播放声音下载");
    }

    /**
     * Sets up the list with a vertical layout, a custom divider and the adapter, then starts the
     * first load and attaches click handling. The adapter must exist before getData, because
     * callback appends rows to it.
     */
    private void initRecycleView() {
        rv_sound.setLayoutManager(new LinearLayoutManager(this));
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.order_list_divider_left15));
        rv_sound.addItemDecoration(myDividerItemDecoration);
        rv_sound.setItemAnimator(new DefaultItemAnimator());
        soundAdapter = new SoundAdapter(R.layout.item_voice_down_load);
        rv_sound.setAdapter(soundAdapter);
        getData();
        initEvent();
    }

    private void getData() {
        // Page 1, 100 rows, no name filter; no further page is requested anywhere here.
        getPresenter().getData(1,100,"");
    }

    private void initEvent() {
        soundAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The row is read before the switch, so an out-of-range position throws into
                    // the catch below and the tap is ignored.
                    AlarmVoiceDownLoadInfo alarmVoiceDownLoadInfo = (AlarmVoiceDownLoadInfo) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.download_btn:
                            AlertDialog.Builder builder = new AlertDialog.Builder(AlarmVoiceDownLoadActivity.this);
                            builder.setTitle("下载提示框");
                            // A row that is already downloaded gets a re-download prompt instead
                            // of the plain one; the confirm action is the same in both cases.
                            if(alarmVoiceDownLoadInfo.getChoosed()){
                                builder.setMessage(alarmVoiceDownLoadInfo.getMusicName()+"已经下载，是否重新下载?");
                            }else {
                                builder.setMessage("是否下载" + alarmVoiceDownLoadInfo.getMusicName() + "?");
                            }
                            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showLoading();
                                    if (AlarmVoiceDownLoadActivity.this.loading != null) {
                                        AlarmVoiceDownLoadActivity.this.loading.setText("下载中...");
                                    }
                                    // Both fields must be set before the request because the reply
                                    // carries no file name; the callback saves under
                                    // selectFileName into downloadPath.
                                    selectFileName = alarmVoiceDownLoadInfo.getMusicName();
                                    // Reset to the download folder because an earlier test-listen
                                    // tap may have left it pointing at the trial folder.
                                    downloadPath = Constants.VOICE_DOWNLOAD_PATH;
                                    getPresenter().getDownLoadMusicFile(alarmVoiceDownLoadInfo.getMusicName());
                                    // The tick is set and the row redrawn once the download
                                    // completes.
                                }
                            });
                            builder.setNegativeButton("取消", null);
                            builder.create().show();

                            break;
                        case R.id.test_listen_btn:
                            // Test-listen skips the dialog and downloads into the trial folder;
                            // the callback then plays the file instead of ticking the row.
                            showLoading();
                            if (AlarmVoiceDownLoadActivity.this.loading != null) {
                                AlarmVoiceDownLoadActivity.this.loading.setText("加载中...");
                            }
                            selectFileName = alarmVoiceDownLoadInfo.getMusicName();
                            downloadPath = Constants.VOICE_TEST_DOWNLOAD_PATH;
                            getPresenter().getDownLoadMusicFile(alarmVoiceDownLoadInfo.getMusicName());

                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void callback(boolean isSuccess, JsonObject object) {
        // Expects the entries in an alertList array; Gson maps each element to
        // AlarmVoiceDownLoadInfo.
        JsonArray jsonArray = object.getAsJsonArray("alertList");
        List<AlarmVoiceDownLoadInfo> alarmVoiceDownLoadInfos = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<AlarmVoiceDownLoadInfo>>(){}.getType());

        // An entry counts as downloaded only when the returned map has a key exactly equal to its
        // music name.
        Map<String, Object> fileMap = Utils.getFileByPathSon(Constants.VOICE_DOWNLOAD_PATH);
        // Every key is checked for every entry; a match sets the tick, and otherwise the flag
        // keeps whatever Gson parsed.
        for(int i=0; i<alarmVoiceDownLoadInfos.size(); i++){
            for(String name : fileMap.keySet()){
                if(name.equals(alarmVoiceDownLoadInfos.get(i).getMusicName())){
                    alarmVoiceDownLoadInfos.get(i).setChoosed(true);
                }
            }
        }

        // Rows are appended, not replaced, so running getData again would add duplicate rows.
        soundAdapter.addData(alarmVoiceDownLoadInfos);
    }

    @Override
    public void downLoadMusicFileCallBack(boolean isSuccess, JsonObject object) {
        try {
            // The file data arrives as alertList, an array of signed byte values. Its text has its
            // quotes and brackets stripped and is then split on commas. Example: [12,-1] becomes
            // 12,-1, then the pieces 12 and -1, then the bytes 12 and -1.
            String value = object.get("alertList").toString();

            if(value.contains("\"")){
                value = value.replaceAll("\"", "");
            }

            if(value.contains("[")){
                value = value.replaceAll("\\[", "");
            }

            if(value.contains("]")){
                value = value.replaceAll("]", "");
            }

            String[] values = value.split(",");
            byte[] bytes = new byte[values.length];

            for(int i=0;i < values.length;i++){
                // Each value must lie in -128..127. Any other value, or an empty array (split
                // yields one empty string), throws and is handled in the catch below.
                bytes[i] = Byte.parseByte(values[i]);
            }

            // requestPermissions returns at once, so the write below runs without waiting for the
            // user's answer.
            getPrimission();
            // Throws IllegalArgumentException when the name would resolve outside downloadPath, or
            // IllegalStateException when the write fails; both land in the catch, which hides the
            // loading indicator.
            String path = saveFileByBinary(bytes, selectFileName,downloadPath);
            hiddenLoading();
            // The folder chosen at tap time decides the outcome: the trial folder plays the file,
            // and the download folder ticks the row.
            if(downloadPath.equals(Constants.VOICE_TEST_DOWNLOAD_PATH)){
                // Releases any earlier playback before the new trial starts.
                AudioPlayer.getInstance().release();
                AudioPlayer.getInstance().testPlaySoundFromLocalFile(AlarmVoiceDownLoadActivity.this,path);

            }else {
                toast("下载完成");
                // Every row whose name matches is ticked, then the whole list is redrawn so that
                // convert hides its download button.
                for (AlarmVoiceDownLoadInfo info : soundAdapter.getData()) {
                    if (selectFileName.equals(info.getMusicName())) {
                        info.setChoosed(true);
                    }
                }
                soundAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
            hiddenLoading();
        }
    }

    @Override
    protected void onDestroy() {
        AudioPlayer.getInstance().release();
        // Removes the trial files and their folder when the screen closes; files in the download
        // folder are kept.
        deleteDirWihtFile(new File(Constants.VOICE_TEST_DOWNLOAD_PATH));
        super.onDestroy();
    }

    /**
     * 将二进制内容写入文件
     *
     * @param bytes
     */
    public static String saveFileByBinary(byte[] bytes, String fileName,String filePath) {
        // Creates the target folder, including any missing parents, when it does not exist yet.
        File file = new File(filePath);
        if(!file.exists()){
            file.mkdirs();
        }

        // Example: folder /a/voice and name x.mp3 give /a/voice/x.mp3. The method returns this
        // string, not the canonical path.
        String path = filePath + "/" + fileName;

        File wffile = new File(path);
        // Rejects names such as ../x that would point outside the folder once the path is made
        // canonical.
        if (!isInsideDir(file, wffile)) {
            throw new IllegalArgumentException("Invalid file name: " + fileName);
        }
        // An existing file is deleted first so the new content replaces it completely.
        if (wffile.exists()) {
            wffile.delete();
        }

        FileOutputStream out = null;
        try {
            InputStream fis = new ByteArrayInputStream(bytes);
            out = new FileOutputStream(wffile);
            byte[] buf = new byte[1024];
            int bytesRead;
            // Copies in 1024-byte chunks until read returns -1.
            while ((bytesRead = fis.read(buf)) != -1){
                out.write(buf, 0, bytesRead);
            }
            fis.close();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("Failed to write " + path, e);
        } finally {
            // Makes sure the stream is closed even when writing failed partway.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }

        return path;
    }

    private static boolean isInsideDir(File dir, File child) {
        try {
            // Appending the separator stops a sibling such as /a/voice2/x from matching the base
            // /a/voice, and it also rejects the folder itself. An error while making a path
            // canonical counts as outside.
            String base = dir.getCanonicalPath() + File.separator;
            return child.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Checks the storage write and read permissions and, on API 23 or later, requests each missing
     * one, both with request code 15.
     */
    private void getPrimission() {
        PackageManager pm = getPackageManager();
        boolean permission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", "com.dorromex.gst"));
        if (!permission && Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 15);
        }

        boolean permission1 = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.READ_EXTERNAL_STORAGE", "com.dorromex.gst"));
        if (!permission1 && Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 15);
        }
    }

    /**
     * 删除目录下的文件
     * @param dir
     */
    public  static void deleteDirWihtFile(File dir) {
        // Returns quietly for null, missing or non-directory input.
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        // Files are deleted and subfolders removed recursively first, so the folder is empty when
        // it is deleted itself.
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递规的方式删除文件夹
        }
        dir.delete();// 删除目录本身
    }

    /**
     * Renders each sound entry with its name and path; once an entry is chosen, a tick replaces
     * its download button.
     */
    public class SoundAdapter extends BaseQuickAdapter<AlarmVoiceDownLoadInfo, BaseViewHolder> {


        public SoundAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, AlarmVoiceDownLoadInfo item) {
            helper.setText(R.id.tv_soundName, item.getMusicName());
            helper.setText(R.id.tv_path, item.getFilePath());
            ImageView iv_tick = helper.getView(R.id.iv_tick);
            Button button = helper.getView(R.id.download_btn);

            if(item.getChoosed()){
                iv_tick.setVisibility(View.VISIBLE);
                button.setVisibility(View.GONE);
            }else {
                iv_tick.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
            }

            // Registers both buttons as child-click targets so the listener set in initEvent
            // receives their taps.
            helper.addOnClickListener(R.id.download_btn).addOnClickListener(R.id.test_listen_btn);
        }
    }
}
