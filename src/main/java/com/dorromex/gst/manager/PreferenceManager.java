package com.dorromex.gst.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.wjj.easy.easyandroid.http.Des3Util;

import java.util.Iterator;
import java.util.Map;

/**
 * The type Shared preferences manager.
 */
public class PreferenceManager {
    /**
     * Name of the private SharedPreferences file that holds every key below.
     */
    public static final String PREFERENCE_NAME = "saveInfo";
    /**
     * Static fields hold one preferences file and one shared editor. Every write goes through that
     * single editor.
     */
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor editor;
    private static PreferenceManager mPreferencemManager;
    /* shared preference key */
    // 保存用户帐号的key
    private static String SHARED_KEY_ACCOUNT = "shared_key_account";
    // 保存用户密码的key
    private static String SHARED_KEY_PASSWORD = "shared_key_password";
    // 保存是否记住密码的key
    private static String SHARED_KEY_IS_REMEMBER_PASSWORD = "shared_key_is_remember_pwd";
    // 保存是否自动登录的key
    private static String SHARED_KEY_IS_AUTIO_LOGIN = "shared_key_is_autio_login";

    // 记录是否开启http错误码提示
    public static String SHARED_KEY_IS_OPEN_HTTP_CODE_TIPS = "shared_key_is_open_http_error_code_tips";

    public static String SHARED_KEY_NOTIFICATION_NUM = "shared_key_notification_num";

    public static  String SHARED_KEY_MAIN_TAB_NOTIFY_DOT = "shared_key_main_tab_notify_dot";

    public static  String SHARED_KEY_NOTIFY_TYPE = "shared_key_notify_type";

    public static  String SHARED_KEY_IS_OPEN_VIBRATOR = "shared_key_is_open_vibrator";

    public static  String SHARED_KEY_NOTIFY_SOUND = "shared_key_notify_sound";

    /**
     * AudioPlayer reads this to decide looping for some roles.
     */
    public  static  String SHARED_KEY_IS_LOOP_VOICE = "shared_key_is_loop_voice";


    private String SHARED_KEY_USER_NAME = "shared_key_setting_notification";

    /**
     * The editor is created once and reused, so each put method commits its own changes.
     */
    @SuppressLint("CommitPrefEdits")
    private PreferenceManager(Context cxt) {
        mSharedPreferences = cxt.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    /**
     * Init.
     *
     * @param cxt the cxt
     */
    synchronized public static void init(Context cxt) {
        // Only the first context is kept; later init calls are ignored.
        if (mPreferencemManager == null) {
            mPreferencemManager = new PreferenceManager(cxt);
        }
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    synchronized public static PreferenceManager getInstance() {
        if (mPreferencemManager == null) {
            // init must have run first, otherwise every access throws here.
            throw new RuntimeException("please init first!");
        }

        return mPreferencemManager;
    }

    /**
     * Put string encrypt boolean.
     *
     * @param key   the key
     * @param value the value
     * @return the boolean
     */
    public boolean putStringEncrypt(String key, String value) {
        try {
            // The value is encrypted before it is stored. Any exception, including one from
            // encrypt, returns false.
            String encryVale = Des3Util.encrypt(value);
            editor.putString(key, encryVale);
            return editor.commit();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Gets string decrypt.
     *
     * @param key          the key
     * @param defaultValue the default value
     * @return the string decrypt
     */
    public String getStringDecrypt(String key, String defaultValue) {
        try {
            // A missing key yields defaultValue, which is decrypted like a stored value. Any
            // exception returns null, not defaultValue.
            String value = mSharedPreferences.getString(key, defaultValue);
            String decryValue = Des3Util.decrypt(value);
            return decryValue;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Put string boolean.
     *
     * @param key   the key
     * @param value the value
     * @return the boolean
     */
    public boolean putString(String key, String value) {
        // Rejects a null value and a null or empty key. The other put methods do not check the
        // value.
        if (value == null || key == null || key.length() == 0) {
            return false;
        }
        try {

            editor.putString(key, value);
            return editor.commit();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Put string boolean.
     *
     * @param map the map
     * @return the boolean
     */
    public boolean putString(Map<String, String> map) {
        try {
            // All entries are staged on the shared editor and written by one commit.
            Iterator iter = map.keySet().iterator();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                String value = map.get(key);
                editor.putString(key, value);
            }
            return editor.commit();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Gets string.
     *
     * @param key          the key
     * @param defaultValue the default value
     * @return the string
     */
    public String getString(String key, String defaultValue) {
        String value = null;
        // A null or empty key returns null, not defaultValue. A read exception also leaves the
        // result null.
        if (key == null || key.length() == 0) {
            return value;
        }

        try {
            value = mSharedPreferences.getString(key, defaultValue);
        } catch (Exception e) {
        }

        if (value != null) {
            if (value.equals(defaultValue)) {
                return value;
            }
        }
        return value;
    }

    /**
     * Put boolean boolean.
     *
     * @param key   the key
     * @param value the value
     * @return the boolean
     */
    public boolean putBoolean(String key, boolean value) {
        if (key == null || key.length() == 0) {
            return false;
        }
        // Staging exceptions are ignored, and the result comes from commit alone. putInt and
        // putLong behave the same way.
        try {
            editor.putBoolean(key, value);
        } catch (Exception e) {
        }
        return editor.commit();
    }

    /**
     * Gets boolean.
     *
     * @param key          the key
     * @param defaultValue the default value
     * @return the boolean
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        boolean value = false;
        try {
            // A stored value of another type throws ClassCastException. That case falls back to
            // defaultValue.
            value = mSharedPreferences.getBoolean(key, defaultValue);
        } catch (Exception e) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Put int boolean.
     *
     * @param key   the key
     * @param value the value
     * @return the boolean
     */
    public boolean putInt(String key, int value) {
        if (key == null || key.length() == 0) {
            return false;
        }
        try {
            editor.putInt(key, value);
        } catch (Exception e) {
        }

        return editor.commit();
    }

    /**
     * Gets int.
     *
     * @param key          the key
     * @param defaultValue the default value
     * @return the int
     */
    public int getInt(String key, int defaultValue) {
        int value = 0;
        try {
            // Unlike getBoolean, a read exception returns 0 rather than defaultValue.
            value = mSharedPreferences.getInt(key, defaultValue);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Put long boolean.
     *
     * @param key   the key
     * @param value the value
     * @return the boolean
     */
    public boolean putLong(String key, long value) {
        if (key == null || key.length() == 0) {
            return false;
        }
        try {
            editor.putLong(key, value);
        } catch (Exception e) {
        }

        return editor.commit();
    }

    /**
     * Gets long.
     *
     * @param key          the key
     * @param defaultValue the default value
     * @return the long
     */
    public long getLong(String key, long defaultValue) {
        long value = 0;
        try {
            // A read exception returns 0 rather than defaultValue.
            value = mSharedPreferences.getLong(key, defaultValue);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Remove.
     *
     * @param key the key
     */
    public void remove(String key) {
        editor.remove(key).commit();
    }

    /**
     * Gets all.
     *
     * @return the all
     */
    public Map<String, ?> getAll() {
        // Values come back as stored, so encrypted entries are not decrypted.
        return mSharedPreferences.getAll();
    }

    /**
     * Clear.
     */
    public void clear() {
        try {
            // Removes every key in the file, including the saved session and login data.
            editor.clear();
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * 设置是否自动登录
     *
     * @param autoLogin the auto login
     */
    public void setIsAutoLogin(boolean autoLogin) {
        editor.putBoolean(SHARED_KEY_IS_AUTIO_LOGIN, autoLogin);
        editor.commit();
    }


    public boolean getIsAutoLogin() {
        return mSharedPreferences.getBoolean(SHARED_KEY_IS_AUTIO_LOGIN, false);
    }

    /**
     * 设置是否记住密码
     *
     * @param autoLogin the auto login
     */
    public void setIsRememberPassWord(boolean autoLogin) {
        editor.putBoolean(SHARED_KEY_IS_REMEMBER_PASSWORD, autoLogin);
        editor.commit();
    }

    /**
     * 是否记住密码
     *
     * @return the is remember pass word
     */
    public boolean getIsRememberPassWord() {
        // Defaults to true when the flag was never set.
        return mSharedPreferences.getBoolean(SHARED_KEY_IS_REMEMBER_PASSWORD,
                true);
    }

    /**
     * Sets account.
     *
     * @param account the account
     */
    public void setAccount(String account) {
        editor.putString(SHARED_KEY_ACCOUNT, account);
        editor.commit();
    }

    /**
     * Gets account.
     *
     * @return the account
     */
    public String getAccount() {
        return mSharedPreferences.getString(SHARED_KEY_ACCOUNT, null);
    }

    /**
     * Sets pass word.
     *
     * @param psd the psd
     */
    public void setPassWord(String psd) {
        // Stored encrypted; getPassWord decrypts it.
        editor.putString(SHARED_KEY_PASSWORD, Des3Util.encrypt(psd));
        editor.commit();
    }

    /**
     * Gets pass word.
     *
     * @return the pass word
     */
    public String getPassWord() {
        String psd = mSharedPreferences.getString(SHARED_KEY_PASSWORD, null);
        return Des3Util.decrypt(psd);
    }

    /**
     * Remove pass word.
     */
    public void removePassWord() {
        editor.remove(SHARED_KEY_PASSWORD);
        editor.commit();
    }

    /**
     * Remove user info.
     */
    public void removeUserInfo() {
        // 移除是否记住密码
        editor.remove(SHARED_KEY_IS_REMEMBER_PASSWORD);
        // 移除用户名
        editor.remove(SHARED_KEY_ACCOUNT);
        // 移除用户密码
        editor.remove(SHARED_KEY_PASSWORD);

        // This one commit writes all three removals.
        editor.commit();
    }

    /**
     * 保存通知数量
     *
     * @param num
     */
    public void saveNotifyNum(int num) {
        editor.putInt(SHARED_KEY_NOTIFICATION_NUM, num);
        editor.commit();
    }

    /**
     * 获取通知数量
     *
     * @return
     */
    public int getNotifyNum() {
        // Returns 0 when no count has been saved.
        return mSharedPreferences.getInt(SHARED_KEY_NOTIFICATION_NUM, 0);
    }


    /**
     * 设置是否显示通知栏小红点
     */
    public void setIsShowNotifyTabDot(boolean isShow) {
        editor.putBoolean(SHARED_KEY_MAIN_TAB_NOTIFY_DOT, isShow);
        editor.commit();
    }

    /**
     * 是否显示通知栏小红点
     *
     * @return
     */
    public boolean isShowNotifyTabDot() {
        return mSharedPreferences.getBoolean(SHARED_KEY_MAIN_TAB_NOTIFY_DOT, false);
    }

}
