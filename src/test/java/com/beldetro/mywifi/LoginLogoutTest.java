/*
 * Drives LoginActivity and SettingActivity against a LoginServer on this machine. It covers
 * phone-and-code login with its input checks, one-tap login with a ready SIM, and logout through
 * the settings popup. Each test gets a fresh PrefsHelper pointed at the server and an initialized
 * JVerificationInterface, and ends by stopping the server and clearing the helper. The session
 * lives in the four KEYS preferences: login fills them and logout empties them. Since answers may
 * come from other threads, waitFor alternates main-looper idling with short sleeps.
 */
package com.beldetro.mywifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import app.stub.LoginServer;
import app.wifi.PrefsHelper;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import com.beldetro.mywifi.activity.LoginActivity;
import com.beldetro.mywifi.activity.SettingActivity;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginLogoutTest {
    static final String[] KEYS = {"app_user_id", "token", "app_user_phone", "app_user_nickname"};
    LoginServer server;

    @Before
    public void start() throws Exception {
        // Cleared first so prefs() builds a helper for this test's application instead of reusing
        // an earlier one.
        PrefsHelper.instance = null;
        server = LoginServer.start();
        prefs().putString("base_url", server.url());
        JVerificationInterface.init(RuntimeEnvironment.getApplication(), 5000, (code, msg) -> {});
    }

    @After
    public void stop() {
        server.stop();
        PrefsHelper.instance = null;
    }

    static PrefsHelper prefs() {
        return PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    static void simState(int state) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimState(state);
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds. The final assertion makes a
     * timeout fail the test instead of passing silently.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Given a toast text, waits until it is the latest toast; with null it only clicks. The last
     * idle runs whatever the click posted.
     */
    static void click(Activity a, int id, String toast) throws InterruptedException {
        a.findViewById(id).performClick();
        if (toast != null) {
            waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertUser(String phone) {
        assertEquals(phone, prefs().getString("app_user_phone", null));
        // The nickname uses the digits after the seventh: for 13900139000, substring(7) is 9000,
        // giving 用户9000.
        assertEquals("用户" + phone.substring(7), prefs().getString("app_user_nickname", null));
        assertFalse(prefs().getString("app_user_id", "").isEmpty());
        assertFalse(prefs().getString("token", "").isEmpty());
    }

    @Test
    public void phoneAndCodeLogin() throws Exception {
        // An absent SIM keeps the screen on phone-and-code login, and opening it sends no login
        // form.
        simState(TelephonyManager.SIM_STATE_ABSENT);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastForm(LoginServer.LOGIN));
        // The checks come in this order: agreement box, empty phone, phone shape (ten digits is
        // rejected), then missing code. None of them sends a login form.
        click(a, R.id.btn_login, "请勾选用户协议");
        a.checkBox.setChecked(true);
        click(a, R.id.btn_login, "请输入手机号");
        a.et_phone.setText("1390013900");
        click(a, R.id.btn_login, "请输入正确的手机号");
        a.et_phone.setText("13900139000");
        click(a, R.id.btn_login, "请输入验证码");
        assertNull(server.lastForm(LoginServer.LOGIN));

        // Requesting a code works with the box unchecked. Afterwards the button shows a 60-second
        // countdown and stays disabled.
        a.checkBox.setChecked(false);
        click(a, R.id.button_code, null);
        waitFor(() -> "倒计时 60 秒".contentEquals(a.btn_code.getText()));
        // The server's real code for this phone is read back, so a wrong code can be chosen that
        // surely differs from it.
        String code = server.codeFor("13900139000");
        assertFalse(a.btn_code.isEnabled());

        a.checkBox.setChecked(true);
        a.et_code.setText(code.equals("000000") ? "111111" : "000000");
        click(a, R.id.btn_login, "验证码错误");
        // A wrong code stores no user and keeps the screen open.
        assertNull(prefs().getString("app_user_id", null));
        assertFalse(a.isFinishing());

        a.et_code.setText(code);
        click(a, R.id.btn_login, null);
        waitFor(a::isFinishing);
        assertUser("13900139000");
    }

    @Test
    public void oneTapWithReadySim() throws Exception {
        // With a ready SIM the screen logs in on its own. JVerificationInterface's TOKEN is sent
        // as the form's token, and its PHONE becomes the stored user.
        simState(TelephonyManager.SIM_STATE_READY);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(a::isFinishing);
        assertEquals(JVerificationInterface.TOKEN, server.lastForm(LoginServer.LOGIN).get("token"));
        assertUser(JVerificationInterface.PHONE);
    }

    @Test
    public void logoutSendsStoredUserAndClearsSession() throws Exception {
        // Values in KEYS order: id, token, phone, nickname.
        String[] values = {"10000", "t", "13900139000", "用户9000"};
        for (int i = 0; i < 4; i++) {
            prefs().putString(KEYS[i], values[i]);
        }
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(a, R.id.tv_logout, null);
        // Logout is confirmed in a popup window, so the yes button is found through the
        // application's latest popup.
        TextView yes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_yes);
        yes.performClick();
        // Clearing app_user_id marks the end of logout. The form must carry the stored phone and
        // id, and all four keys must be gone.
        waitFor(() -> prefs().getString("app_user_id", null) == null);
        Map<String, String> form = server.lastForm(LoginServer.LOGOUT);
        assertEquals("13900139000", form.get("app_user_phone"));
        assertEquals("10000", form.get("app_user_id"));
        for (String key : KEYS) {
            assertNull(prefs().getString(key, null));
        }
    }
}
