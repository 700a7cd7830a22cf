/*
 * Provides one shared, stateless WifiOptListener through INSTANCE. The private constructor blocks
 * any other instance.
 */
package app.login.support;

import app.wifi.ui.WifiOptAdapter;

public final class WifiOptNoopListener implements WifiOptAdapter.WifiOptListener {
    public static final WifiOptNoopListener INSTANCE = new WifiOptNoopListener();

    private WifiOptNoopListener() {
    }
}
