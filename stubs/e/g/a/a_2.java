// Stand-in for the crash-report SDK that BaseApplication calls as e.g.a.a_2, which no registry
// serves: init keeps the app id, debug flag and strategy in public static fields and reports
// nothing.
package e.g.a;

import android.content.Context;

import e.g.a.f.b_2;

public class a_2 {
    public static String appId;
    public static boolean debug;
    public static b_2 strategy;

    public static void a(Context context, String id, boolean isDebug, b_2 userStrategy) {
        appId = id;
        debug = isDebug;
        strategy = userStrategy;
    }
}
