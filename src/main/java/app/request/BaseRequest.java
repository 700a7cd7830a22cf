package app.request;

import android.content.Context;

import app.codec.AesUtil;
import app.core.model.param.ParamBag;
import app.core.util.log.Logger;
import app.settings.RequestOptions;
import app.settings.SdkConfig;
import app.types.ResultType;

import org.json.JSONObject;

/**
 * A request to the carrier server: its context and base URL, its encrypted parameters, and where
 * its outcome goes (fail, onAnswer), which subclasses hand on to their caller.
 */
public class BaseRequest<T> {
    public static boolean debug = SdkConfig.debug;

    public Context context;

    public ResultType<T> resultType;

    public String baseUrl;

    /** The plain parameters last encrypted by encryptParams. */
    public ParamBag params;

    public BaseRequest(Context context, ResultType<T> resultType, RequestOptions requestOptions) {
        this.context = context;
        this.resultType = resultType;
    }

    public void fail(int resultCode, int statusCode, String msg) {
        Logger.log("BaseRequest", resultCode + " " + statusCode + " " + msg, debug);
    }

    /** The server's answer body (HTTP 200). */
    public void onAnswer(String body) {
    }

    /** The parameters as one JSON object, AES-encrypted with key and iv (hex). */
    public String encryptParams(ParamBag paramBag, String key, String iv) throws Exception {
        this.params = paramBag;
        return AesUtil.encrypt(new JSONObject(paramBag).toString(), key, iv);
    }
}
