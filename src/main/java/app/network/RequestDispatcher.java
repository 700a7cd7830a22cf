/*
 * Runs one network query for a service type and reports the outcome to a callback at most once.
 * The constructor arms a main-thread timeout. request() first answers from the cache, then applies
 * a persisted rate limit, and then builds AES-encrypted parameters whose key and IV are
 * RSA-wrapped. It signs those parameters and submits the POST to a shared thread pool. Both notify
 * methods remove the pending timeout and clear the callback, so whichever report comes first
 * (timeout, cache hit or throttle) is delivered and later ones are dropped.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sdk.base.framework.utils.app.AppUtils;

import app.api.SdkRequest;
import app.cache.CacheHelper;
import app.codec.AesUtil;
import app.codec.HexUtil;
import app.concurrent.TaskRunnable;
import app.concurrent.ThreadPool;
import app.config.AppConfig;
import app.core.callback.Callback;
import app.core.model.param.ParamBag;
import app.core.util.log.Logger;
import app.http.NetRequest;
import app.http.RequestParams;
import app.http.TaskHolder;
import app.keys.RsaKeys;
import app.prefs.Prefs;
import app.request.BaseRequest;
import app.request.ResponseHandler;
import app.settings.SdkConfig;
import app.signing.ParamSigner;
import app.tracking.ErrorTracker;
import app.types.ResultType;

import java.nio.charset.Charset;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.TreeMap;

import javax.crypto.Cipher;

public class RequestDispatcher<T> {
       public static Boolean debug = SdkConfig.debug;
    
       /**
        * Cleared after the first notification, which turns every later notify call into a no-op.
        */
       public Callback<T> callback;
    
       public Context context;
    
       /**
        * Pending timeout runnable; either notify method removes it from its handler.
        */
       public TimeoutTask timeoutTask;
    
       /**
        * Assigned at the end of request(); when it is null, a timeout has no task to cancel.
        */
       public TaskHolder task;
    
       /**
        * Fires on the main looper after timeoutMillis. It cancels the in-flight task if there is
        * one and reports the timeout through notifySuccess with result code 1 and status 101005.
        */
       public class TimeoutTask implements Runnable {
        public long timeoutMillis;
        public Handler handler = new Handler(Looper.getMainLooper());
    
        public TimeoutTask(long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
        }
    
        @Override
        public void run() {
            if (RequestDispatcher.this.task != null) {
                Logger.logDebug("RequestDispatcher", "超时，已取消请求", RequestDispatcher.debug);
                RequestDispatcher.this.task.cancel();
            }
            RequestDispatcher.this.notifySuccess(1, "超时", 101005, null, ErrorTracker.getInstance().requestId);
        }
    }

       public RequestDispatcher(Context context, int timeoutSeconds, Callback<T> callback) {
        this.callback = callback;
        this.context = context;
        // A value of zero or less falls back to 30, so the timer fires after 30000 ms; 5 gives
        // 5000 ms.
        if (timeoutSeconds <= 0) {
            timeoutSeconds = 30;
        }
        TimeoutTask timeoutTask = new TimeoutTask(timeoutSeconds * 1000);
        this.timeoutTask = timeoutTask;
        // The timer starts here, before request() runs, so any delay between construction and
        // request() counts toward the timeout.
        timeoutTask.handler.postDelayed(timeoutTask, timeoutTask.timeoutMillis);
        ErrorTracker.init();
    }
    
       /**
        * Uses the tracker's request id, or a random 20-character id when that is empty. The
        * timeout is removed before the callback runs, so it cannot produce a second report
        * afterwards.
        */
       public final void notifyFailure(int resultCode, int statusCode, String msg) {
        String requestId = ErrorTracker.getInstance().requestId;
        if (Logger.isEmpty(requestId)) {
            requestId = AesUtil.randomString(20);
        }
        TimeoutTask timeoutTask = this.timeoutTask;
        if (timeoutTask != null) {
            timeoutTask.handler.removeCallbacks(timeoutTask);
        }
        if (callback != null) {
            callback.onFailed(resultCode, statusCode, msg, requestId);
            this.callback = null;
        }
    }
    
        /**
         * Follows the same order as notifyFailure but takes the request id from the caller; an
         * empty id is replaced by a random 20-character one.
         */
        public final void notifySuccess(int resultCode, String msg, int statusCode, T result, String requestId) {
        if (Logger.isEmpty(requestId)) {
            requestId = AesUtil.randomString(20);
        }
        TimeoutTask timeoutTask = this.timeoutTask;
        if (timeoutTask != null) {
            timeoutTask.handler.removeCallbacks(timeoutTask);
        }
        if (callback != null) {
            callback.onSuccess(resultCode, msg, statusCode, result, requestId);
            this.callback = null;
        }
    }

       public void request(int serviceType) {
        // A cached value holds the result and the request id joined by '-', e.g. "abc-123" reports
        // result "abc" with id "123". A hit skips the throttle and the network entirely.
        String cached = CacheHelper.get(this.context, serviceType, "CUCC");
        if (Logger.isNotEmpty(cached)) {
            notifySuccess(0, "成功", 100, (T) cached.split("-")[0], cached.split("-")[1]);
            return;
        }
        // Throttle requests: the stored window start and counter are reset after 10 minutes
        Long limitTime = Prefs.getLong(context, "access_limit_time");
        long now = System.currentTimeMillis();
        boolean allowed;
        // The first call ever starts a window and is allowed; the counter key is not written on
        // this path.
        if (limitTime == null) {
            Prefs.putLong(context, "access_limit_time", now);
            allowed = true;
        } else if (now - limitTime > 600000L) {
            Prefs.putLong(context, "access_limit_time", now);
            Prefs.putLong(context, "access_limit_count", 0L);
            allowed = true;
        } else {
            // Inside the window, a stored count up to and including 30 is allowed and 31 or more
            // is refused. This method only reads and resets the count; it never increments it.
            Long limitCount = Prefs.getLong(context, "access_limit_count");
            if (limitCount != null) {
                allowed = limitCount <= 30L;
            } else {
                Prefs.putLong(context, "access_limit_count", 0L);
                allowed = true;
            }
        }
        if (!allowed) {
            // Refusal happens before any request object exists, and the early return leaves task
            // unchanged.
            notifyFailure(1, 201001, "操作频繁请,稍后再试");
            return;
        }
        ResultType resultType = new ResultType<T>() {
        };
        BaseRequest request = new SdkRequest<>(this.context, resultType, this);
        ParamBag paramBag = new ParamBag();
        paramBag.put("serviceType", serviceType);
        paramBag.put("privateIp", AppUtils.getLocalIPAddress());
        paramBag.put("newVersion", "10");
        String baseUrl = request.baseUrl;
        ResponseHandler handler = new ResponseHandler(request);
        NetRequest.HttpMethod method = NetRequest.HttpMethod.POST;
        TaskHolder taskHolder = null;
        // An empty base URL fails with 101008 and leaves taskHolder null, so task becomes null.
        if (Logger.isEmpty(baseUrl)) {
            request.fail(1, 101008, "未检测到域名");
        } else {
            try {
                TreeMap<String, Object> params = new TreeMap<>();
                // Each call gets a fresh key and IV of 16 characters each. Their 32-character
                // concatenation is what gets RSA-encrypted below, which is the same key-then-IV
                // layout that ResponseDecryptor splits at 16.
                String aesKey = AesUtil.randomString(16);
                String aesIv = AesUtil.randomString(16);
                String apiKey = AppUtils.getApiKey(request.context, "com.cucc.sdk.api_key");
                String publicKey = AppConfig.publicKey;
                String[] required = {apiKey, publicKey};
                boolean missing = false;
                // Stops at the first empty value; an empty API key or an empty public key fails
                // with 101004 and nothing is sent.
                for (String value : required) {
                    if (Logger.isEmpty(value)) {
                        missing = true;
                        break;
                    }
                }
                if (missing) {
                    request.fail(1, 101004, "ApiKey或PublicKey不能为空");
                } else {
                    String encryptedParams = request.encryptParams(paramBag, aesKey, aesIv);
                    // The AES key and IV are sent encrypted with the RSA public key
                    String encryptedKey;
                    try {
                        String keyMaterial = aesKey + aesIv;
                        PublicKey key = RsaKeys.parsePublicKey(publicKey);
                        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                        cipher.init(Cipher.ENCRYPT_MODE, key);
                        // The key material is encoded with the platform default charset, encrypted
                        // with RSA and PKCS#1 padding, and the ciphertext is hex-encoded.
                        encryptedKey = HexUtil.encode(cipher.doFinal(keyMaterial.getBytes(Charset.defaultCharset())));
                    } catch (Exception keyError) {
                        // A parse or cipher error fails with 101006. The null key then skips the
                        // send, leaving taskHolder null.
                        request.fail(1, 101006, "公钥出错");
                        Logger.log("RequestDispatcher", "公钥出错：" + keyError, BaseRequest.debug);
                        encryptedKey = null;
                    }
                    if (encryptedKey != null) {
                        params.put("apiKey", apiKey);
                        params.put("params", encryptedParams);
                        params.put("paramsKey", encryptedKey);
                        // The signature covers apiKey, params and paramsKey in the TreeMap's
                        // sorted order. It is computed before sign and sign_Type are added to the
                        // map.
                        String sign = ParamSigner.buildSignedUrl(apiKey, "/dro/netm/v1.0/qc", params);
                        HashMap headers = new HashMap<>(16);
                        // When signing returns null, the parameters are sent without sign fields
                        // or sign headers.
                        if (Logger.isNotEmpty(sign)) {
                            params.put("sign", sign);
                            params.put("sign_Type", "B");
                            headers.put("sign", sign);
                            headers.put("api-protocol", "1.1");
                        }
                        RequestParams requestParams = new RequestParams<>();
                        String methodName = method.value;
                        if (Logger.isNotEmpty(methodName)) {
                            requestParams.method = methodName;
                        }
                        requestParams.url = baseUrl + "/dro/netm/v1.0/qc";
                        requestParams.handler = handler;
                        requestParams.retryCount = 0;
                        requestParams.params = params;
                        requestParams.files = null;
                        requestParams.headers = headers;
                        NetRequest netRequest = new NetRequest<>(request.context, requestParams);
                        taskHolder = new TaskHolder<>(netRequest);
                        // Start the task once on the shared executor
                        // A TaskHolder runs only once. A repeat start throws, which the catch
                        // below turns into a 302002 failure.
                        if (taskHolder.executed) {
                            throw new IllegalStateException("Cannot execute task: the task is already executed.");
                        }
                        taskHolder.executed = true;
                        // The worker is handed the NetRequest as its argument before its future is
                        // submitted to the executor.
                        taskHolder.worker.params = new Object[] {netRequest};
                        ThreadPool.executor.execute(new TaskRunnable(taskHolder.future));
                    }
                }
            } catch (Exception error) {
                ErrorTracker.record(error.toString());
                request.fail(1, 302002, "网络访问异常");
                Logger.log("RequestDispatcher", error.toString(), BaseRequest.debug);
            }
        }
        // Stored even when null, so the timeout task can tell whether there is anything to cancel.
        this.task = taskHolder;
    }
}
