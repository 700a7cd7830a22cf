/*
 * Robolectric tests of the settings rows, cache clearing behind a confirmation popup, feedback
 * validation, the about screen's version and clipboard rows, and the message screen title. tap
 * clicks a view, idles the main looper and returns the next started activity. popupView reads a
 * view from the application's latest popup window. PrefsHelper's static instance is cleared after
 * each test.
 */
package com.beldetro.mywifi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.beldetro.mywifi.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.wifi.PrefsHelper;

/** Settings rows and cache clearing, feedback, about, messages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @After
    public void reset() {
        PrefsHelper.instance = null;
    }

    /**
     * Returns null when the click started nothing; callers that only check a toast ignore the
     * result.
     */
    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // ButterKnife's clicks are taken again once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static TextView popupView(int id) {
        // The latest popup recorded for the application is the one opened by the most recent tap
        // on the clear-cache row.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    public void settingsRowsOpenTheirScreensAndClearCacheAsksFirst() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(MessageActivity.class.getName(), tap(settings, R.id.tv_message).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), tap(settings, R.id.tv_feedback).getComponent().getClassName());
        // The privacy row must open a page whose url extra is the privacy policy URL.
        Intent privacy = tap(settings, R.id.tv_xy);
        assertEquals(settings.getString(R.string.privacy_policy_url), privacy.getStringExtra("url"));

        // External storage is marked mounted so that getExternalCacheDir returns a directory to
        // write into.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File[] caches = {settings.getCacheDir(), settings.getExternalCacheDir()};
        for (File dir : caches) {
            // A 2048-byte file goes into both the internal and the external cache, so the clearing
            // must reach both.
            try (FileOutputStream out = new FileOutputStream(new File(dir, "c.bin"))) {
                out.write(new byte[2048]);
            }
        }
        tap(settings, R.id.rl_clear);
        // Cancelling the popup must leave both files in place.
        popupView(R.id.text_camera_pop_cancel).performClick();
        assertTrue(new File(caches[0], "c.bin").exists() && new File(caches[1], "c.bin").exists());
        tap(settings, R.id.rl_clear);
        // Opening the popup again must show the confirmation question. Confirming deletes both
        // files and resets the size label to "0.0KB".
        assertEquals("确定要清楚缓存数据吗?", popupView(R.id.btn_camera_pop_camera).getText().toString());
        popupView(R.id.tv_yes).performClick();
        assertFalse(new File(caches[0], "c.bin").exists() || new File(caches[1], "c.bin").exists());
        assertEquals("0.0KB", settings.tvCache.getText().toString());
    }

    @Test
    public void feedbackRefusesEmptyContentAndBadPhonesThenThanks() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.et_content);
        EditText phone = feedback.findViewById(R.id.et_phone);
        // An empty content field is refused first. A 10-digit phone is then refused, an 11-digit
        // one is accepted, and on success both fields are emptied.
        tap(feedback, R.id.button_sub);
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        content.setText("slow");
        phone.setText("1380013800");
        tap(feedback, R.id.button_sub);
        assertEquals("请先写正确手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800138000");
        tap(feedback, R.id.button_sub);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The concatenation is empty only when both fields are empty.
        assertEquals("", content.getText().toString() + phone.getText());
    }

    @Test
    public void aboutShowsTheVersionAndCopiesEachRow() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V 1.0.0", about.tv_bb.getText().toString());
        ClipboardManager clipboard = about.getSystemService(ClipboardManager.class);
        // Each pair holds a row to tap and the text view whose text must end up on the clipboard.
        int[][] rows = {{R.id.rl_service, R.id.tv_vx}, {R.id.rl_website, R.id.tv_website},
                {R.id.rl_cooperation, R.id.tv_cooperation}};
        String[] toasts = {"微信号已复制剪切板", "官方网站已复制剪切板", "邮箱已复制剪切板"};
        for (int i = 0; i < rows.length; i++) {
            tap(about, rows[i][0]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(((TextView) about.findViewById(rows[i][1])).getText().toString(),
                    clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
        // The update button only reports that the app is already on the latest version.
        tap(about, R.id.button_ok);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The message screen's title must be the my-message string.
        assertEquals(messages.getString(R.string.tv_my_message), messages.titleView.getText().toString());
    }
}
