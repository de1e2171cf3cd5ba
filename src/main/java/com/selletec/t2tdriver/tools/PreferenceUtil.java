package com.selletec.t2tdriver.tools;

import android.content.Context;

/**
 * The language setting: one of "China", "Italy", "English", "Spain", "French", "Arabic".
 */
public class PreferenceUtil {

    public static String isLanguage(Context context) {
        String language = PrefUtils.getString("language");
        return language.isEmpty() ? "English" : language;
    }

    public static void setLanguage(String language) {
        PrefUtils.setString("language", language);
    }
}
