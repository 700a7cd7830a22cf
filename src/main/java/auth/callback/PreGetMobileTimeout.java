/*
 * Handles a preGetMobile request that times out: onTimeout asks the AuthManager whether to report,
 * passing this request's config, app credentials and listener, and reports only when it agrees.
 */
package auth.callback;

import android.content.Context;

import auth.AuthConfig;
import auth.util.AuthLog;
import auth.util.AuthTasks.BaseAuthTask;

/**
 * Timeout task for the preGetMobile request.
 */
public class PreGetMobileTimeout extends BaseAuthTask {

    public final AuthManager helper;

    public final AuthConfig config;

    public final String appId;

    public final String appKey;

    public final TokenListener callback;

    /**
     * baseConfig goes to the BaseAuthTask superclass, while config is kept for the timeout check
     * and report.
     */
    public PreGetMobileTimeout(AuthManager helper, Context context, AuthConfig baseConfig, AuthConfig config, String appId, String appKey, TokenListener callback) {
        super(context, baseConfig);
        this.helper = helper;
        this.config = config;
        this.appId = appId;
        this.appKey = appKey;
        this.callback = callback;
    }

    @Override
    public void onTimeout() {
        // Code 3 is passed here as an int and below as a string, so both must change together.
        boolean enable = helper.shouldReportTimeout(config, appId, appKey, "preGetMobile", 3, callback);
        if (enable) {
            AuthLog.info("AuthnHelper", "超时时间：" + helper.timeout);
            helper.reportTimeout(String.valueOf(3), config);
        }
    }
}
