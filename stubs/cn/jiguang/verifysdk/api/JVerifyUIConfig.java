// Stand-in for the JiGuang one-tap login SDK (JVerification): the one-tap page's config. The
// Builder keeps every setting under its setter's name (less "set"), in the order given.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each Builder setter records its arguments in an ordered map under its own name less "set", one
 * argument bare and several as a list, and build freezes a copy. Unlike the SDK's config, nothing
 * here checks the values or lays out a one-tap page from them.
 */
public class JVerifyUIConfig {
    public final Map<String, Object> settings;

    public JVerifyUIConfig(Map<String, Object> settings) {
        this.settings = Collections.unmodifiableMap(settings);
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();

        private Builder put(String name, Object... values) {
            settings.put(name, values.length == 1 ? values[0] : Arrays.asList(values));
            return this;
        }

        public Builder setLogoWidth(int width) { return put("LogoWidth", width); }
        public Builder setLogoHeight(int height) { return put("LogoHeight", height); }
        public Builder setLogoImgPath(String path) { return put("LogoImgPath", path); }
        public Builder setLogoHidden(boolean hidden) { return put("LogoHidden", hidden); }
        public Builder setNumberColor(int color) { return put("NumberColor", color); }
        public Builder setLogBtnText(String text) { return put("LogBtnText", text); }
        public Builder setNavHidden(boolean hidden) { return put("NavHidden", hidden); }
        public Builder setAppPrivacyOne(String name, String url) { return put("AppPrivacyOne", name, url); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("AppPrivacyTwo", name, url); }
        public Builder setPrivacyText(String begin, String end1, String end2, String end) { return put("PrivacyText", begin, end1, end2, end); }
        public Builder setPrivacyTextSize(int size) { return put("PrivacyTextSize", size); }
        public Builder setPrivacyCheckboxSize(int size) { return put("PrivacyCheckboxSize", size); }
        public Builder setPrivacyWithBookTitleMark(boolean mark) { return put("PrivacyWithBookTitleMark", mark); }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return put("AppPrivacyColor", baseColor, linkColor); }
        public Builder setNavText(String text) { return put("NavText", text); }
        public Builder setNavTextColor(int color) { return put("NavTextColor", color); }
        public Builder setNavColor(int color) { return put("NavColor", color); }
        public Builder setNavReturnImgPath(String path) { return put("NavReturnImgPath", path); }
        public Builder setNavReturnBtnWidth(int width) { return put("NavReturnBtnWidth", width); }
        public Builder setNavReturnBtnHeight(int height) { return put("NavReturnBtnHeight", height); }
        public Builder setNavReturnBtnHidden(boolean hidden) { return put("NavReturnBtnHidden", hidden); }
        public Builder setLogBtnHeight(int height) { return put("LogBtnHeight", height); }
        public Builder setLogBtnImgPath(String path) { return put("LogBtnImgPath", path); }
        public Builder setLogBtnTextColor(int color) { return put("LogBtnTextColor", color); }
        public Builder setSloganTextColor(int color) { return put("SloganTextColor", color); }
        public Builder setNumFieldOffsetY(int offset) { return put("NumFieldOffsetY", offset); }
        public Builder setSloganOffsetY(int offset) { return put("SloganOffsetY", offset); }
        public Builder setSloganTextSize(int size) { return put("SloganTextSize", size); }
        public Builder setLogBtnOffsetY(int offset) { return put("LogBtnOffsetY", offset); }
        public Builder setNumberSize(int size) { return put("NumberSize", size); }
        public Builder setSloganHidden(boolean hidden) { return put("SloganHidden", hidden); }
        public Builder setPrivacyState(boolean checked) { return put("PrivacyState", checked); }
        public Builder setNavTransparent(boolean transparent) { return put("NavTransparent", transparent); }
        public Builder setPrivacyOffsetY(int offset) { return put("PrivacyOffsetY", offset); }
        public Builder setPrivacyOffsetX(int offset) { return put("PrivacyOffsetX", offset); }
        public Builder setPrivacyCheckboxInCenter(boolean center) { return put("PrivacyCheckboxInCenter", center); }
        public Builder enableHintToast(boolean enable, Toast toast) { return put("HintToast", enable, toast); }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            return put("CustomView", view, finishFlag, callback);
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(new LinkedHashMap<>(settings));
        }
    }
}
