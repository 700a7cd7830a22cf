/*
 * Robolectric tests of the start flow: the splash delay, the privacy consent dialog, and SDK
 * start-up held back until consent. They also cover the permission request with code 101, the
 * saved flags that choose MainActivity or MainPureActivity, the clickable agreement links and
 * WebViewActivity. The static flags on StatService, UMConfigure and JVerificationInterface are
 * read as the evidence that each SDK was started. Those flags and PrefsHelper's instance are reset
 * after each test, so later tests don't see earlier consent.
 */
package com.beldetro.mywifi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.baidu.mobstat.StatService;
import com.beldetro.mywifi.R;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.wifi.LogFile;
import app.wifi.PrefsHelper;

/** The start, the privacy gate and consent, agreement links, the web page. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyFlowTest {

    /**
     * Results arrays passed to onRequestPermissionsResult follow this order, so index 0 is fine
     * location.
     */
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // Drops the prefs singleton, so the next test starts without the saved consent flag.
        PrefsHelper.instance = null;
        StatService.authorized = StatService.started = false;
        UMConfigure.initialized = false;
        JVerificationInterface.initSuccess = false;
    }

    /**
     * Builds a new splash, advances the main looper's clock by the given seconds, and returns the
     * next activity the splash started, or null if none.
     */
    static Intent splashNext(long seconds) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freshStartShowsThePrivacyDialogWithTheSdksHeldBack() {
        // Nothing has started at time zero. One second later PrivacyActivity has been started, so
        // the splash delay is longer than zero and no more than one second.
        assertNull(splashNext(0));
        Intent next = splashNext(1);
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        // Built from the splash's own intent, and the consent dialog must show at once.
        Robolectric.buildActivity(PrivacyActivity.class, next).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(StatService.authorized);
        assertFalse(StatService.started || UMConfigure.initialized || JVerificationInterface.initSuccess);
    }

    @Test
    public void savedFlagOpensTheMainScreenOrAsksForPermissions() {
        // With the flag saved, the splash skips the privacy screen. Without the three permissions,
        // it asks for them with code 101 after the delay.
        PrefsHelper.getInstance(app).putBoolean("has_privacy_permission", true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(101, shadowOf(splash).getLastRequestedPermission().requestCode);

        // With all three granted, the splash opens MainActivity. Setting full_mode to false
        // switches it to MainPureActivity.
        shadowOf(app).grantPermissions(PERMISSIONS);
        assertEquals(MainActivity.class.getName(), splashNext(3).getComponent().getClassName());
        PrefsHelper.getInstance().putBoolean("full_mode", false);
        assertEquals(MainPureActivity.class.getName(), splashNext(3).getComponent().getClassName());
    }

    @Test
    public void agreeingStartsTheSdksAndOpensTheMainScreenOnEitherAnswer() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // Agreeing saves the consent flag, starts all three SDKs and then asks for the permissions
        // with code 101.
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_yes).performClick();
        assertTrue(PrefsHelper.getInstance().getBoolean("has_privacy_permission", false));
        assertTrue(StatService.authorized && StatService.started && UMConfigure.initialized);
        assertTrue(JVerificationInterface.initSuccess);
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);

        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED};
        // When all three are granted, the log config must exist, MainActivity must start and the
        // privacy screen must finish.
        activity.onRequestPermissionsResult(101, PERMISSIONS, granted);
        assertTrue(LogFile.configExists());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        PrivacyActivity refused = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // Denying only location still opens MainActivity, after a toast that asks the user to
        // enable permissions in settings.
        refused.onRequestPermissionsResult(101, PERMISSIONS, new int[] {PackageManager.PERMISSION_DENIED, 0, 0});
        assertEquals("部分权限未通过，请进入设置中手动开启", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(),
                shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingClosesTheDialogAndTheActivity() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Refusing closes the dialog and finishes the activity without saving the consent flag.
        dialog.findViewById(R.id.privacy_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertFalse(PrefsHelper.getInstance().getBoolean("has_privacy_permission", false));
    }

    @Test
    public void eachAgreementRangeOpensItsPageAndTheWebScreenLoadsIt() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.privacy_content);
        Spanned text = (Spanned) content.getText();
        String[][] expected = {{"用户协议", app.getString(R.string.user_agreement_url)},
                {"隐私协议", app.getString(R.string.privacy_policy_url)}};
        // Character offsets that fall inside the first and second agreement links of the dialog
        // text. The one-character range at each offset must hold exactly one clickable span.
        int[] starts = {57, 66};
        for (int i = 0; i < 2; i++) {
            ClickableSpan[] spans = text.getSpans(starts[i], starts[i] + 1, ClickableSpan.class);
            assertEquals(1, spans.length);
            // Each span's click starts a screen whose title and url extras name that agreement.
            spans[0].onClick(content);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[i][0], intent.getStringExtra("title"));
            assertEquals(expected[i][1], intent.getStringExtra("url"));
        }

        Intent page = new Intent(app, WebViewActivity.class).putExtra("url", "example.org/a")
                .putExtra("title", "T").putExtra("showTitle", true);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("https://example.org/a", web.web.getUrl());
        assertEquals(View.VISIBLE, web.toolbar.getVisibility());
        assertEquals("T", web.titleView.getText().toString());
        // A copy of the same intent with showTitle false must hide the toolbar entirely, leaving
        // it GONE rather than INVISIBLE.
        WebViewActivity bare = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(page).putExtra("showTitle", false)).setup().get();
        assertEquals(View.GONE, bare.toolbar.getVisibility());
    }
}
