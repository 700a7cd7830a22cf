// Stand-in for the JiGuang one-tap login SDK (JVerification): the callback of init.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T content);
}
