/*
 * Robolectric tests for the app's services. The first test covers the path from a package change
 * to LockActivity, through both the receiver declared in the manifest and the one MyService
 * registers when it is created. It also covers LockActivity's launch mode, its wake lock while the
 * screen is off, and its close image. The second test checks MyService's foreground notification
 * and the colour the wallpaper engine fills the surface with.
 */
package com.beldetro.mywifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.service.wallpaper.WallpaperService;

import com.beldetro.mywifi.activity.LockActivity;
import com.beldetro.mywifi.service.MyService;
import com.beldetro.mywifi.service.MyWallpaperService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    Application app = RuntimeEnvironment.getApplication();

    /**
     * Idles the main looper first because the receiver's start of LockActivity may be posted; then
     * it pops the next started activity.
     */
    void assertLockStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LockActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void packageChangesOpenLockActivity() throws Exception {
        // The receiver the manifest registers for the package broadcasts.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.app"));
        // Resolves the receiver the manifest declares for this action with package data. It is
        // created by reflection and its onReceive is called directly, not through sendBroadcast.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(added, 0);
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, added);
        assertLockStarted();
        // The one MyService registers.
        Robolectric.setupService(MyService.class);
        // Once setupService has run MyService's creation, this broadcast must reach the receiver
        // the service registered and start LockActivity again.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.app")));
        assertLockStarted();

        // The launch mode must not be LAUNCH_MULTIPLE, so a repeated start reaches the existing
        // instance through onNewIntent, which the lines below drive.
        assertNotEquals(ActivityInfo.LAUNCH_MULTIPLE,
                app.getPackageManager().getActivityInfo(new ComponentName(app, LockActivity.class), 0).launchMode);
        ActivityController<LockActivity> lock = Robolectric.buildActivity(LockActivity.class).setup();
        // The screen is set off before the new intent arrives, and a wake lock is then expected to
        // have been created.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        lock.newIntent(new Intent(app, LockActivity.class));
        assertNotNull(ShadowPowerManager.getLatestWakeLock());
        // Tapping the image must finish LockActivity.
        lock.get().findViewById(R.id.imageView).performClick();
        assertTrue(lock.get().isFinishing());
    }

    @Test
    public void serviceRunsInForegroundAndWallpaperDraws() {
        MyService service = Robolectric.setupService(MyService.class);
        // After setupService the service must have posted a foreground notification and not have
        // left the foreground.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertFalse(shadowOf(service).isForegroundStopped());

        WallpaperService.Engine engine = Robolectric.setupService(MyWallpaperService.class).onCreateEngine();
        // A one-element array lets the anonymous Canvas record the last colour passed to
        // drawColor.
        int[] drawn = {0};
        Canvas canvas = new Canvas() {
            @Override
            public void drawColor(int color) {
                drawn[0] = color;
            }
        };
        // The holder hands out the recording canvas, so the engine's drawing during a 10 by 10
        // surface change lands in drawn[0]; the fill must be the highlight colour.
        engine.onSurfaceChanged(new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                return canvas;
            }
        }, 0, 10, 10);
        assertEquals(app.getColor(R.color.color_0379FC), drawn[0]);
    }
}
