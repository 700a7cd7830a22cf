// Stand-in for the JiGuang one-tap login SDK (JVerification): the callback of preLogin.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
