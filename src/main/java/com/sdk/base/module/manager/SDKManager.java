package com.sdk.base.module.manager;

public class SDKManager {
    /** Base URL of the carrier server; used by SdkInitializer when SdkConfig.useSdkManager is on. */
    public static String baseUrl;
}
