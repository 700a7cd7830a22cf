// Stand-in for Umeng analytics (com.umeng.analytics), an analytics SDK no registry serves. It
// keeps the page collection mode it was given in a public static field.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static PageMode pageCollectionMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageCollectionMode = mode;
    }
}
