/*
 * Provides one shared, stateless WifiSafetyListener through INSTANCE. The private constructor
 * blocks any other instance.
 */
package app.login.support;

import app.wifi.ui.WifiSafetyAdapter;

public final class WifiSafetyNoopListener implements WifiSafetyAdapter.WifiSafetyListener {
    public static final WifiSafetyNoopListener INSTANCE = new WifiSafetyNoopListener();

    private WifiSafetyNoopListener() {
    }
}
