/*
 * Walks the app's first screens in a single test. Starting from the launcher intent, each pass
 * builds the activity, runs the main looper for four seconds, and records the screen with show. It
 * then answers a showing dialog and follows the next activity started inside the app's package, up
 * to eight screens. show and printTexts form the recording half: they print texts to standard
 * output and save one PNG per screen.
 */
package com.beldetro.mywifi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.stub.LoginServer;
import app.wifi.PrefsHelper;

/**
 * The start: Robolectric, the app's host here, creates BaseApplication from the manifest and
 * starts the launcher activity, then each activity that the app starts in turn, as the system
 * would. For each screen it prints the activity's name and the texts it shows (a dialog over it
 * included) and writes target/screens/N-Name.png. At the privacy dialog it plays the user's
 * consent and grants the permissions asked for. The login server stand-in runs on this machine
 * and the app's settings point at it (and the speed test's ping at 127.0.0.1). Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginServer server = LoginServer.start();
        // Stored before the first activity is built, so the app's first requests already reach the
        // local server.
        PrefsHelper.getInstance(app).putString("base_url", server.url());
        PrefsHelper.getInstance().putString("ping_host", "127.0.0.1");
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Ends when a screen starts no further activity of this package. The limit of eight
        // screens bounds the walk even if screens keep starting one another.
        for (int screen = 1; next != null && screen <= 8; screen++) {
            // The class is loaded from the intent's component name. setup takes the activity
            // through create, start and resume, so it is visible before recording.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            // Four seconds of looper time lets delayed posts from the screen run before it is
            // recorded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            show(screen, activity);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Any showing dialog is treated as the privacy dialog. Clicking privacy_yes is
            // expected to request permissions, and the requested list is read back from the
            // activity.
            if (dialog != null && dialog.isShowing()) {
                dialog.findViewById(R.id.privacy_yes).performClick();
                String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
                // The grant is made twice. Granting on the shadow application makes later
                // permission checks pass. Calling onRequestPermissionsResult with code 101 lets
                // the activity react as if the user had answered.
                shadowOf(app).grantPermissions(asked);
                int[] granted = new int[asked.length];
                java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(101, asked, granted);
            }
            next = shadowOf(activity).getNextStartedActivity();
            // Started intents are drained until one targets this package. Intents with no
            // component, or for other packages, are skipped.
            while (next != null && (next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(app.getPackageName()))) {
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
        // Cleared so a later test gets a fresh helper instead of this one.
        PrefsHelper.instance = null;
        server.stop();
    }

    /**
     * Prints texts first, then draws the decor view into a bitmap. A showing dialog is drawn
     * centered on top, where its window sits over the activity.
     */
    static void show(int screen, Activity activity) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // Math.max(1, …) avoids a zero size, which createBitmap rejects, when the decor has not
        // been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            Canvas canvas = new Canvas(bitmap);
            // A 1080×1920 bitmap and a 900×600 dialog give a shift of (90, 660).
            canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f,
                    (bitmap.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(
                new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"))) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first walk in layout order. A view that is INVISIBLE or GONE is skipped together with
     * its whole subtree. A TextView with empty text prints nothing.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
