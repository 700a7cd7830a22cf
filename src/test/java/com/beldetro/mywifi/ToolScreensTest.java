/*
 * Robolectric tests for tool screens whose work runs on background threads: network optimisation,
 * prevention and safety checks, a speed test that pings a host read from prefs, and the Wi-Fi
 * details screen. connect fakes a connected Wi-Fi network through the WifiManager and
 * ConnectivityManager shadows before an activity is built. waitFor alternates short sleeps with
 * idling the main looper so the results posted by the background threads reach the views.
 * WifiHelper's static instance is cleared before each test.
 */
package com.beldetro.mywifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import com.beldetro.mywifi.activity.NetOptActivity;
import com.beldetro.mywifi.activity.SpeedTestActivity;
import com.beldetro.mywifi.activity.WifiInfoActivity;
import com.beldetro.mywifi.activity.WifiPreventActivity;
import com.beldetro.mywifi.activity.WifiSafetyActivity;
import com.beldetro.mywifi.bean.WifiCheckBean;

import app.wifi.PrefsHelper;
import app.wifi.WifiHelper;

import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    /** Connects the device to the given network, as Wi-Fi. */
    static WifiInfo connect(String ssid, String bssid, int rssi) {
        // The connection is faked in two places: the WifiManager's connection info and the
        // ConnectivityManager's Wi-Fi network info. The info is returned so that a caller can add
        // an address or link speed before building the activity.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setRssi(rssi);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(info);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return info;
    }

    /** Runs the main looper until the background thread's posts have brought `done` about. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 100 ms, about 30 seconds, before the final assertion fails the test.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            // Background threads post their view updates to the main looper, and Robolectric runs
            // them only when the looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void reset() {
        WifiHelper.instance = null;
    }

    @Test
    public void netOptPreventAndSafetyRunsReachTheirEnd() throws Exception {
        // All three activities are built before waiting, so their runs overlap and a single wait
        // covers them all.
        NetOptActivity opt = Robolectric.buildActivity(NetOptActivity.class).setup().get();
        WifiPreventActivity prevent = Robolectric.buildActivity(WifiPreventActivity.class).setup().get();
        WifiSafetyActivity safety = Robolectric.buildActivity(WifiSafetyActivity.class).setup().get();
        // Ends when the percent label is shown and both check screens show their finished texts.
        waitFor(() -> opt.tvPercent.getVisibility() == View.VISIBLE && "扫描完成".contentEquals(prevent.tvTips.getText())
                && "检测完成".contentEquals(safety.tvWifiCheckStatus.getText()));
        // Removes the percent sign before parsing, so "95%" becomes 95. The value must lie between
        // 94 and 97 and be repeated in the sentence in tvText2.
        int percent = Integer.parseInt(opt.tvPercent.getText().toString().replace("%", ""));
        assertTrue(percent >= 94 && percent <= 97);
        assertEquals("您的网络优化了" + percent + "%", opt.tvText2.getText().toString());
        // Every row in both check lists must be marked successful once the runs have ended.
        for (WifiCheckBean row : safety.checkItems) {
            assertTrue(row.isSuccess());
        }
        for (WifiCheckBean row : prevent.checkList) {
            assertTrue(row.isSuccess());
        }
        // Tapping the image must hide it, leaving it INVISIBLE rather than GONE.
        opt.ivImg.performClick();
        assertEquals(View.INVISIBLE, opt.ivImg.getVisibility());
    }

    @Test
    public void speedTestPingsTheConfiguredHost() throws Exception {
        // The ping host is stored before the activity is built and points at loopback, so the
        // delay is expected to read "0".
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putString("ping_host", "127.0.0.1");
        connect("Home", "00:00:00:00:00:02", -50);
        SpeedTestActivity a = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        // An RSSI of -50 must produce the strong signal label.
        assertEquals("信号强度：强", a.tv_Wifi_signal.getText().toString());
        waitFor(() -> "测速完成".contentEquals(a.textView.getText()));
        assertEquals("0", a.tvNetwork_delay.getText().toString());
        int down = Integer.parseInt(a.tvDown_mbps.getText().toString());
        int up = Integer.parseInt(a.tvUp_mbps.getText().toString());
        // Download must be a multiple of 8 in [80, 400), and upload must be in [10, 50).
        assertTrue(down % 8 == 0 && down >= 80 && down < 400 && up >= 10 && up < 50);
    }

    @Test
    public void wifiInfoShowsTheConnection() throws Exception {
        WifiInfo info = connect("Home", "00:11:22:33:44:55", -60);
        // The address and link speed are set on the same info object that connect installed,
        // before the activity reads it.
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.5"));
        shadowOf(info).setLinkSpeed(72);
        WifiInfoActivity a = Robolectric.buildActivity(WifiInfoActivity.class).setup().get();
        assertEquals("Home", a.tvWifiName.getText().toString());
        assertEquals("192.168.1.5", a.tvIpAddress.getText().toString());
        assertEquals("00:11:22:33:44:55", a.tvMacAddress.getText().toString());
        // An RSSI of -60 must be shown as 88 percent, and a link speed of 72 as "72Mbps".
        assertEquals("88%", a.tvWifiSignal.getText().toString());
        assertEquals("72Mbps", a.tvSpeedMax.getText().toString());
    }
}
