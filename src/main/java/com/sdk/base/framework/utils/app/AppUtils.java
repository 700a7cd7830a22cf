/*
 * Two static lookups that return a fallback value instead of throwing. One scans the device's
 * network interfaces for an IPv4 address; the other reads a string from the application's manifest
 * meta-data.
 */
package com.sdk.base.framework.utils.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class AppUtils {
    /**
     * The first non-loopback IPv4 address of this device, or "" when there is none.
     */
    public static String getLocalIPAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Interfaces and addresses are taken in the order the platform lists them, so
                    // with several active networks the first non-loopback IPv4 address found wins.
                    // IPv6 addresses are passed over.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached both when nothing matched and when the enumeration threw, so callers cannot tell
        // the two cases apart.
        return "";
    }

    /**
     * The string meta-data named key of the application's manifest entry, or null.
     */
    public static String getApiKey(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest entry declares no meta-data at all. A bundle
            // without the key, or with a non-string value under it, also gives null from
            // getString.
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
