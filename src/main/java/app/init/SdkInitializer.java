/*
 * Request subclass that picks its base URL at construction. It uses the SDK manager's URL when
 * that mode is enabled and the URL is non-empty, and otherwise the built-in product URL.
 */
package app.init;

import android.content.Context;

import com.sdk.base.module.manager.SDKManager;

import app.core.util.log.Logger;
import app.request.BaseRequest;
import app.settings.RequestOptions;
import app.settings.SdkConfig;
import app.types.ResultType;

public class SdkInitializer<T> extends BaseRequest<T> {
    public SdkInitializer(Context context, ResultType<T> resultType, RequestOptions requestOptions) {
        super(context, resultType, requestOptions);
        if (SdkConfig.useSdkManager) {
            String domain = SDKManager.baseUrl;
            this.baseUrl = Logger.isEmpty(domain) ? SdkConfig.Product.PRODUCE_DZH.value() : domain;
            return;
        }
        this.baseUrl = SdkConfig.Product.PRODUCE_DZH.value();
    }
}
