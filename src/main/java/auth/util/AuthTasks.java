package auth.util;

import android.content.Context;

import auth.AuthConfig;

import java.util.TimerTask;

public class AuthTasks {
    /**
     * A request's timer task: scheduled for the request's timeout, it runs onTimeout() when the
     * time is up.
     */
    public abstract static class BaseAuthTask extends TimerTask {
        public final Context context;

        public final AuthConfig config;

        public BaseAuthTask(Context context, AuthConfig config) {
            this.context = context;
            this.config = config;
        }

        @Override
        public void run() {
            onTimeout();
        }

        public abstract void onTimeout();
    }
}
