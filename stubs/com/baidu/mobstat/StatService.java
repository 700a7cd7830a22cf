// Stand-in for Baidu Mobstat (com.baidu.mobstat), an analytics SDK no registry serves. It keeps
// what it was told in public static fields; start starts nothing while unauthorised.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static boolean authorized;
    public static boolean started;

    public static void setAuthorizedState(Context context, boolean authorizedState) {
        authorized = authorizedState;
        started = started && authorized;
    }

    public static void start(Context context) {
        started = authorized;
    }
}
