/*
 * Lists the sound files found under Constants.VOICE_DOWNLOAD_PATH, ticks the one whose path
 * matches the stored notify sound, and plays a file as a preview when its row is tapped.
 * lastChooseIndex links the rows: readDatas sets it to the saved sound's row, row taps move it,
 * and the save button only stores the sound while it is not -1. Saving stores the file path in
 * preferences and returns the file's name as "SoundName" with RESULT_OK to the opening screen.
 * Every exit path (save, the back icon, the system back key) releases the shared AudioPlayer
 * before finishing, so a preview stops playing.
 */
package com.dorromex.gst.module.main.mine.notification_sound;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.SimpleActivity;
import com.dorromex.gst.manager.AudioPlayer;
import com.dorromex.gst.manager.PreferenceManager;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.message.SoundBean;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.web.fragment.WebFragment;
import com.dorromex.gst.web.util.Utils;
import com.dorromex.gst.widget.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NotifySoundChooseActivity extends SimpleActivity {
    private static final String TAG = "NotifySoundChooseActivity";
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv_sound)
    RecyclerView rv_sound;
    @BindView(R.id.btn_rtc)
    TextView btn_rtc;

    public static String ASSETS_SOUND_PATH = "voice/notify";
    private SoundAdapter soundAdapter;

    /**
     * Adapter position of the ticked row, or -1 when none is ticked. A value of -1 blocks saving.
     */
    private int lastChooseIndex = -1;
    private String lastChooseMusicName = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_notify_sound;
    }

    @Override
    protected void initEventAndData() {
        setTitle("通知提示音选择");

        initRecycleView();

        // Must run after initRecycleView, because it attaches the click listener to soundAdapter,
        // which is created there.
        initEvent();

    }

    private void initRecycleView() {
        rv_sound.setLayoutManager(new LinearLayoutManager(this));
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.order_list_divider_left15));
        rv_sound.addItemDecoration(myDividerItemDecoration);

        rv_sound.setItemAnimator(new DefaultItemAnimator());

        soundAdapter = new SoundAdapter(R.layout.item_choose_sound);
        rv_sound.setAdapter(soundAdapter);

        List<SoundBean> list = readDatas();

        // The adapter starts empty, so rows keep the order in which readDatas built them, and the
        // lastChooseIndex set there matches the adapter position.
        soundAdapter.addData(list);
    }

    private void initEvent() {

        // Turns the shared title-bar text view into a small visible "Save" button for this screen.
        btn_rtc.setBackground(ContextCompat.getDrawable(this, R.drawable.common_btn_bg_selecter));
        btn_rtc.setTextColor(getResources().getColorStateList(R.color.selector_item_white_color));
        btn_rtc.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(5), SizeUtils.dp2px(10), SizeUtils.dp2px(5));
        btn_rtc.setVisibility(View.VISIBLE);
        btn_rtc.setTextSize(12);
        btn_rtc.setText("保存");
        btn_rtc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lastChooseIndex != -1) {
                    SoundBean soundBean = soundAdapter.getItem(lastChooseIndex);
                    // Stores the full path (download directory + "/" + file name). readDatas later
                    // matches this path back to its row through the "/" + key suffix.
                    PreferenceManager.getInstance().putString(PreferenceManager.SHARED_KEY_NOTIFY_SOUND

                            , soundBean.getPath());

                    Intent intent = new Intent();
                    intent.putExtra("SoundName", soundBean.getName());
                    // The result is set before finish() so that MsgNotifySettingActivity receives
                    // the name in onActivityResult.
                    setResult(Activity.RESULT_OK, intent);
                    String userId = SessionManager.getInstance().getSession().getStaffId();

                    // Whichever branch runs, the AudioPlayer is released, so a preview still
                    // playing stops before the screen closes.
                    if (WebFragment.sqlDB.getData("voiceList" + userId) != null) {
                        Gson gson = new Gson();

                        List<Map<String, String>> list = gson.fromJson(WebFragment.sqlDB.getData("voiceList" + userId), new TypeToken<List<Map<String, String>>>() {
                        }.getType());
                        if (list.size() > 0) {
                            String notifySound = PreferenceManager.getInstance().getString(PreferenceManager.SHARED_KEY_NOTIFY_SOUND, "");
                            AudioPlayer.getInstance().release();
                        } else {
                            AudioPlayer.getInstance().release();
                        }
                    } else {
                        AudioPlayer.getInstance().release();
                    }

                    finish();
                } else {
                    ToastUtils.showShort("请选择提示音");
                }
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon releases the player the same way as saving, but sets no result and
                // stores nothing, so the opening screen keeps its label.
                String userId = SessionManager.getInstance().getSession().getStaffId();
                if (WebFragment.sqlDB.getData("voiceList" + userId) != null) {
                    Gson gson = new Gson();

                    List<Map<String, String>> list = gson.fromJson(WebFragment.sqlDB.getData("voiceList" + userId), new TypeToken<List<Map<String, String>>>() {
                    }.getType());
                    if (list.size() > 0) {
                        String notifySound = PreferenceManager.getInstance().getString(PreferenceManager.SHARED_KEY_NOTIFY_SOUND, "");
                        AudioPlayer.getInstance().release();
                    } else {
                        AudioPlayer.getInstance().release();
                    }
                } else {
                    AudioPlayer.getInstance().release();
                }
                finish();
            }
        });


        soundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    SoundBean soundBean = (SoundBean) adapter.getData().get(position);
                    // Tapping the row that is already ticked does nothing and does not replay the
                    // sound.
                    if (lastChooseIndex != position) {
                        if (lastChooseIndex != -1) {
                            SoundBean lastSoundBean = soundAdapter.getItem(lastChooseIndex);
                            lastSoundBean.setChoosed(false);
                        }

                        lastChooseIndex = position;
                        soundBean.setChoosed(true);
                        // A full refresh redraws both the previously ticked row and the newly
                        // ticked one.
                        soundAdapter.notifyDataSetChanged();

                        // Releases the player before starting the new file, so previews never
                        // overlap.
                        AudioPlayer.getInstance().release();
                        AudioPlayer.getInstance().playSoundFromLocalFile(NotifySoundChooseActivity.this, soundBean.getPath());
                    }
                } catch (Exception e) {
                    // Any failure while ticking or playing is only printed, and the tick state may
                    // then be partly updated.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds one SoundBean for each key of the map returned for the download directory, using the
     * key as the name and the directory + "/" + key as the path.
     */
    private List readDatas() {
        List list = new ArrayList();
        try {
            Map<String, ?> map = Utils.getFileByPathSon(Constants.VOICE_DOWNLOAD_PATH);
            Iterator iterator = map.keySet().iterator();
            String key;
            // i counts rows in the order the map's keys are iterated, which is also the order the
            // rows are added to the adapter.
            int i = 0;
            while (iterator.hasNext()) {
                key = (String) iterator.next();
                SoundBean soundBean = new SoundBean();
                soundBean.setName(key);
                soundBean.setPath(Constants.VOICE_DOWNLOAD_PATH + "/" + key);

                String notifySound = PreferenceManager.getInstance().getString(PreferenceManager.SHARED_KEY_NOTIFY_SOUND

                        , "");
                if (!TextUtils.isEmpty(notifySound)) {
                    // The match is by whole file name, so a stored ".../aa.mp3" does not tick the
                    // key "a.mp3" and at most one row is ticked.
                    if (notifySound.equals(key) || notifySound.endsWith("/" + key)) {
                        soundBean.setChoosed(true);

                        // Records the ticked row's position so that saving works without a new
                        // tap.
                        lastChooseIndex = i;
                    } else {
                        soundBean.setChoosed(false);
                    }
                } else {
                    soundBean.setChoosed(false);
                }
                i++;
                list.add(soundBean);
            }
        } catch (Exception e) {
            // On an exception, the rows built so far are still returned, which may be none, and
            // the list then shows only those.
            e.printStackTrace();
        }
        return list;
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first, then the player is released and finish() is called, as
        // with the back icon. No result is set.
        super.onBackPressed();
        System.out.println("按下了back键   onBackPressed()");

        String userId = SessionManager.getInstance().getSession().getStaffId();
        if (WebFragment.sqlDB.getData("voiceList" + userId) != null) {
            Gson gson = new Gson();

            List<Map<String, String>> list = gson.fromJson(WebFragment.sqlDB.getData("voiceList" + userId), new TypeToken<List<Map<String, String>>>() {
            }.getType());
            if (list.size() > 0) {
                String notifySound = PreferenceManager.getInstance().getString(PreferenceManager.SHARED_KEY_NOTIFY_SOUND, "");
                AudioPlayer.getInstance().release();
            } else {
                AudioPlayer.getInstance().release();
            }
        } else {
            AudioPlayer.getInstance().release();
        }
        finish();
    }

    /**
     * Adapter for a single row layout: it shows the sound's name, and the tick shows when
     * isChoosed() is true.
     */
    public class SoundAdapter extends BaseQuickAdapter<SoundBean, BaseViewHolder> {

        public SoundAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SoundBean item) {
            helper.setText(R.id.tv_soundName, item.getName());

            ImageView iv_tick = helper.getView(R.id.iv_tick);

            // Both visibility states are set on every bind because row views are recycled, and a
            // tick left over from an earlier item would otherwise remain.
            if (item.isChoosed()) {
                iv_tick.setVisibility(View.VISIBLE);
            } else {
                iv_tick.setVisibility(View.GONE);
            }
        }
    }
}
