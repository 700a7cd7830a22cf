/*
 * Robolectric tests for the main tab screens. Each test builds an activity through setup(), taps
 * tab labels and checks that the pager page and the single highlighted label stay in step. The
 * first test also checks the service and live-wallpaper intents that MainActivity starts, and the
 * location permission request with a scan after the grant. The last test checks the entries on the
 * second page of MainPureActivity. The helpers assertTab and tap are shared by all tests, and
 * WifiHelper's static instance is cleared before each one.
 */
package com.beldetro.mywifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.beldetro.mywifi.activity.AboutActivity;
import com.beldetro.mywifi.activity.LoginActivity;
import com.beldetro.mywifi.activity.MainActivity;
import com.beldetro.mywifi.activity.MainPureActivity;
import com.beldetro.mywifi.activity.SettingActivity;
import com.beldetro.mywifi.fragment.HomeFragment;
import com.beldetro.mywifi.service.MyService;

import app.wifi.WifiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    /**
     * Used to look up the highlight colour and to query the started services and activities
     * recorded on its shadow.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Clears the static instance so that no test reuses a WifiHelper built during an earlier
        // test.
        WifiHelper.instance = null;
    }

    /** The pager shows page `selected` and only that tab has the highlight colour. */
    void assertTab(ViewPager pager, TextView[] tabs, int selected) {
        assertEquals(selected, pager.getCurrentItem());
        for (int i = 0; i < tabs.length; i++) {
            // Compares two booleans, so a tab must carry the highlight colour exactly when it is
            // the selected one. For example, with selected 1, tab 1 must match the colour and tabs
            // 0, 2 and 3 must not.
            assertEquals(i == selected, tabs[i].getCurrentTextColor() == app.getColor(R.color.color_0379FC));
        }
    }

    void tap(View view) {
        view.performClick();
        // Runs the work the click posted to the main looper, so the page change has happened
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainActivityTabsServiceWallpaperAndPermission() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView[] tabs = {a.tvMsg, a.tvHome, a.tvVideo, a.tvMe};
        // MainActivity opens on page 1, the home tab.
        assertTab(a.vpContent, tabs, 1);
        // The order 3, 0, 2, 1 visits every tab and ends on the start page, with each tap leaving
        // a different page.
        for (int i : new int[]{3, 0, 2, 1}) {
            tap(tabs[i]);
            assertTab(a.vpContent, tabs, i);
        }
        // Changes the page directly, not by a tap, to check that the highlight follows a page
        // change from the pager itself.
        a.vpContent.setCurrentItem(3);
        assertTab(a.vpContent, tabs, 3);

        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        List<String> started = new ArrayList<>();
        // Drains the whole queue of started activities without assuming an order; only the
        // live-wallpaper chooser needs to be among them.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(i.getAction());
        }
        assertTrue(started.contains(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER));

        // No location permission: the home tab asks with 101 and scans on the granted answer.
        assertEquals(101, shadowOf(a).getLastRequestedPermission().requestCode);
        // The scan result is set before the grant, so the scan that follows has exactly one
        // network to list.
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("Open", "00:00:00:00:00:01", "[ESS]", -50, 2412)));
        a.onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The home fragment sits at index 1, and its adapter must hold just the one scan result.
        assertEquals(1, ((HomeFragment) a.fragments.get(1)).adapter.getItemCount());
    }

    @Test
    public void mainPureActivityTabs() {
        MainPureActivity a = Robolectric.buildActivity(MainPureActivity.class).setup().get();
        TextView[] tabs = {a.tvHome, a.tvMe};
        // MainPureActivity opens on page 0, the home tab.
        assertTab(a.vpContent, tabs, 0);
        tap(a.tvMe);
        assertTab(a.vpContent, tabs, 1);
        tap(a.tvHome);
        assertTab(a.vpContent, tabs, 0);
    }

    @Test
    public void meEntriesOpenTheirScreens() {
        MainPureActivity a = Robolectric.buildActivity(MainPureActivity.class).setup().get();
        // The second fragment's view holds the login, setting and about entries.
        View me = a.fragments.get(1).getView();
        int[] ids = {R.id.tv_login, R.id.tv_setting, R.id.tv_about};
        Class<?>[] screens = {LoginActivity.class, SettingActivity.class, AboutActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // Each click pops its own started intent from the queue, so every check sees only the
            // screen that its entry opened.
            me.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
