/*
 * One long scenario for MainPureActivity's home fragment. It sets up three scan results and a
 * current connection to Cafe, then checks the header name and each row's icon and status. It goes
 * on to connect to an open and a secured network, test the password dialog and the reuse of a
 * saved password, rebind recycled rows, follow the five tool shortcuts, and refresh after a move
 * to another network. All steps share the WifiManager shadow and the activity, so order matters:
 * each connection appends a configuration, and later steps read them by index.
 */
package com.beldetro.mywifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.beldetro.mywifi.activity.MainPureActivity;
import com.beldetro.mywifi.activity.NetOptActivity;
import com.beldetro.mywifi.activity.SpeedTestActivity;
import com.beldetro.mywifi.activity.WifiInfoActivity;
import com.beldetro.mywifi.activity.WifiPreventActivity;
import com.beldetro.mywifi.activity.WifiSafetyActivity;
import com.beldetro.mywifi.fragment.HomeFragment;

import app.wifi.ToastHelper;
import app.wifi.WifiHelper;
import app.wifi.ui.WifiListAdapter.WifiItemViewHolder;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    Application app = RuntimeEnvironment.getApplication();
    HomeFragment home;

    /**
     * Idles the main looper first so pending adapter changes are laid out. The holder is null for
     * a position that is not bound.
     */
    WifiItemViewHolder row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return (WifiItemViewHolder) home.rvWifiList.findViewHolderForAdapterPosition(position);
    }

    int icon(int position) {
        // Compares the resource the icon was created from, not drawable instances.
        return shadowOf(row(position).rssiIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listConnectPasswordDialogAndTools() {
        // Clears the WifiHelper and ToastHelper statics so nothing left by another test carries
        // over.
        WifiHelper.instance = null;
        ToastHelper.toast = null;
        // Both are set before the activity exists, so the screen is first built with location
        // permission granted and storage mounted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WifiManager wifi = app.getSystemService(WifiManager.class);
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Open", "00:00:00:00:00:01", "[ESS]", -50, 2412),
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -90, 2412),
                ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:03", "[WEP][ESS]", -50, 2412)));
        // Makes Cafe the current connection, which the header and row 2's status then show.
        ToolScreensTest.connect("Cafe", "00:00:00:00:00:03", -50);
        MainPureActivity a = Robolectric.buildActivity(MainPureActivity.class).setup().get();
        home = (HomeFragment) a.fragments.get(0);

        assertEquals("Cafe", home.tvWifiName.getText().toString());
        // −50 dBm maps to the 100 icon and −90 dBm to the 25 icon. The lock variants go to the
        // WPA2 and WEP rows, never to the open one.
        assertEquals(R.mipmap.icon_wifi_rssi_100, icon(0));
        assertEquals(R.mipmap.icon_wifi_lock_rssi_25, icon(1));
        assertEquals(R.mipmap.icon_wifi_lock_rssi_100, icon(2));
        // Only the connected row shows a status text, and its action button opens the safety
        // check.
        assertEquals("(已连接)", row(2).statusText.getText().toString());
        assertEquals(View.GONE, row(0).statusText.getVisibility());
        row(2).actionButton.performClick();
        assertEquals(WifiSafetyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Open network: added and enabled at once.
        row(0).itemView.performClick();
        // An open network needs no password. One configuration with the quoted SSID is added and
        // then enabled by its networkId.
        List<WifiConfiguration> configs = wifi.getConfiguredNetworks();
        assertEquals("\"Open\"", configs.get(0).SSID);
        assertEquals(configs.get(0).networkId, (int) shadowOf(wifi).getLastEnabledNetwork().first);

        // Secured network without a saved password: the dialog refuses 7 characters, takes 8.
        row(1).itemView.performClick();
        // The password dialog is found as the latest AlertDialog, so the same object is used for
        // the checks below.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText password = dialog.findViewById(R.id.et_password);
        password.setText("1234567");
        dialog.findViewById(R.id.tv_connect).performClick();
        assertEquals("密码少于8位", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        password.setText("12345678");
        dialog.findViewById(R.id.tv_connect).performClick();
        assertFalse(dialog.isShowing());
        // The password is stored quoted, the form preSharedKey takes. It sits at index 1 because
        // the open network took index 0.
        assertEquals("\"12345678\"", wifi.getConfiguredNetworks().get(1).preSharedKey);

        // Bound again, the row reuses the saved password without a dialog.
        home.adapter.notifyDataSetChanged();
        row(1).itemView.performClick();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        // A third configuration is added for Home, hence index 2. The latest dialog is unchanged,
        // which shows no new one was opened.
        assertEquals("\"12345678\"", wifi.getConfiguredNetworks().get(2).preSharedKey);

        // Recycled holders keep nothing of the row bound before: the connected row's more button
        // opens no dialog, and a saved row's button is no safety check.
        WifiItemViewHolder wasHome = row(1), wasCafe = row(2);
        // Binding position 2 into Home's old holder turns it into the connected Cafe row. Its more
        // button must then leave the latest dialog as it was.
        home.adapter.onBindViewHolder(wasHome, 2);
        wasHome.moreButton.performClick();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        home.adapter.onBindViewHolder(wasCafe, 1);
        // Cafe's old holder, rebound to Home, now shows the saved label. Its click starts no
        // activity.
        assertEquals("已保存", wasCafe.actionButton.getText().toString());
        wasCafe.actionButton.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());

        // The two arrays pair by index: each tool view must start the activity listed at the same
        // position.
        int[] ids = {R.id.tv_net_opt, R.id.tv_speed_test, R.id.tv_wifi_safety, R.id.tv_wifi_prevent, R.id.tv_wifi_info};
        Class<?>[] screens = {NetOptActivity.class, SpeedTestActivity.class, WifiSafetyActivity.class,
                WifiPreventActivity.class, WifiInfoActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.getView().findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }

        // After a move to another network, the next scan's refresh brings the screens its name.
        ToolScreensTest.connect("Home", "00:00:00:00:00:02", -90);
        // The scan-results broadcast triggers the refresh. After the looper runs, a newly built
        // WifiInfoActivity shows the new network's name.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Home", Robolectric.buildActivity(WifiInfoActivity.class).setup().get().tvWifiName.getText().toString());
    }
}
