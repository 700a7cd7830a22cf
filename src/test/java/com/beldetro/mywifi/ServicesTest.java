package com.beldetro.mywifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.service.wallpaper.WallpaperService;

import com.beldetro.mywifi.activity.LockActivity;
import com.beldetro.mywifi.service.MyService;
import com.beldetro.mywifi.service.MyWallpaperService;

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

    /** Sends a package broadcast and counts the LockActivity starts it leads to. */
    int lockStarts(String action) {
        app.sendBroadcast(new Intent(action, Uri.parse("package:com.example.app")));
        shadowOf(Looper.getMainLooper()).idle();
        int starts = 0;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; starts++) {
            assertEquals(LockActivity.class.getName(), i.getComponent().getClassName());
        }
        return starts;
    }

    @Test
    public void packageChangesOpenLockActivity() throws Exception {
        // The manifest's receiver alone, then MyService's receiver as well.
        assertEquals(1, lockStarts(Intent.ACTION_PACKAGE_ADDED));
        Robolectric.setupService(MyService.class);
        assertEquals(2, lockStarts(Intent.ACTION_PACKAGE_REMOVED));

        assertNotEquals(ActivityInfo.LAUNCH_MULTIPLE,
                app.getPackageManager().getActivityInfo(new ComponentName(app, LockActivity.class), 0).launchMode);
        ActivityController<LockActivity> lock = Robolectric.buildActivity(LockActivity.class).setup();
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        lock.newIntent(new Intent(app, LockActivity.class));
        assertNotNull(ShadowPowerManager.getLatestWakeLock());
        lock.get().findViewById(R.id.imageView).performClick();
        assertTrue(lock.get().isFinishing());
    }

    @Test
    public void serviceRunsInForegroundAndWallpaperDraws() {
        MyService service = Robolectric.setupService(MyService.class);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertFalse(shadowOf(service).isForegroundStopped());

        WallpaperService.Engine engine = Robolectric.setupService(MyWallpaperService.class).onCreateEngine();
        int[] drawn = {0};
        Canvas canvas = new Canvas() {
            @Override
            public void drawColor(int color) {
                drawn[0] = color;
            }
        };
        engine.onSurfaceChanged(new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                return canvas;
            }
        }, 0, 10, 10);
        assertEquals(app.getColor(R.color.color_0379FC), drawn[0]);
    }
}
