package app.settings;

/**
 * Settings of the carrier pre-login SDK.
 */
public class SdkConfig {
    public static boolean debug = false;

    /** When set, SdkInitializer takes SDKManager.baseUrl (if non-empty) as the base URL. */
    public static boolean useSdkManager = false;

    /**
     * The product servers. The URLs are placeholders under the app's API host; set the real ones
     * here.
     */
    public enum Product {
        PRODUCE_DZH("http://server.example"),
        PRODUCE_STATISTICAL("http://server.example/statistical");

        public String url;

        Product(String url) {
            this.url = url;
        }

        public String value() {
            return url;
        }
    }
}
