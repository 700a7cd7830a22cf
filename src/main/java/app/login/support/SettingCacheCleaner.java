package app.login.support;

import android.content.Context;
import android.os.Environment;

import com.beldetro.mywifi.activity.SettingActivity;

import common.cache.CacheUtils;
import app.privacy.ConfirmPopup;

public class SettingCacheCleaner implements ConfirmPopup.ConfirmCallback {
    public final SettingActivity settingsActivity;

    public SettingCacheCleaner(SettingActivity settingActivity) {
        this.settingsActivity = settingActivity;
    }


    /**
     * Empties the internal cache, and the external cache only while external storage is mounted,
     * then shows the recomputed size of both caches. Any exception is printed and leaves the label
     * unchanged.
     */
    public void clearCache() {
        try {
            Context ctx = settingsActivity.context;
            CacheUtils.deleteDir(ctx.getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                CacheUtils.deleteDir(ctx.getExternalCacheDir());
            }
            settingsActivity.tvCache.setText(CacheUtils.getCacheSize(ctx));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
