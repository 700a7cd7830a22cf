package app.api;

import android.content.Context;

import app.cache.CacheHelper;
import app.core.util.log.Logger;
import app.crypto.ResponseDecryptor;
import app.init.SdkInitializer;
import app.network.RequestDispatcher;
import app.settings.RequestOptions;
import app.tracking.ErrorTracker;
import app.types.ResultType;

/**
 * The pre-login request: its failures and its decrypted answer go to the dispatcher that made
 * it, and an answer is cached as "result-requestId" for the request's serviceType.
 */
public class SdkRequest<T> extends SdkInitializer<T> {
    public final RequestDispatcher<T> dispatcher;

    public SdkRequest(Context context, ResultType<T> resultType, RequestDispatcher<T> dispatcher) {
        super(context, resultType, new RequestOptions());
        this.dispatcher = dispatcher;
    }

    @Override
    public void fail(int resultCode, int statusCode, String msg) {
        super.fail(resultCode, statusCode, msg);
        dispatcher.notifyFailure(resultCode, statusCode, msg);
    }

    @Override
    public void onAnswer(String body) {
        String result = ResponseDecryptor.decrypt(body);
        if (Logger.isEmpty(result)) {
            fail(1, 302003, "数据解密失败");
            return;
        }
        String requestId = ErrorTracker.getInstance().requestId;
        CacheHelper.put(context, (Integer) params.get("serviceType"), "CUCC", result + "-" + requestId);
        dispatcher.notifySuccess(0, "成功", 100, (T) result, requestId);
    }
}
