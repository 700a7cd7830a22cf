// Stand-in for the JiGuang one-tap login SDK (JVerification): the callback of loginAuth.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    /**
     * @param code     6000 with the login token as content, another code otherwise
     * @param operator the SIM's operator name
     */
    void onResult(int code, String content, String operator);
}
