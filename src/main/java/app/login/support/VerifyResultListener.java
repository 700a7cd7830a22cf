/*
 * Handles the verification SDK's result. Only code 6000 passes the token to loginWithToken on the
 * login activity. Every code, 6000 or not, then clears the SDK's pre-login cache.
 */
package app.login.support;

import android.util.Log;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.beldetro.mywifi.activity.LoginActivity;

public class VerifyResultListener implements VerifyListener {
    public final LoginActivity activity;

    public VerifyResultListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String token, String operator) {
        Log.e("devlog", "jiguang onResult: " + code);
        if (code == 6000) {
            activity.loginWithToken(token);
        }
        JVerificationInterface.clearPreLoginCache();
    }
}
