package com.selletec.t2tdriver.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The language setting: one of "China", "Italy", "English", "Spain", "French", "Arabic". It has
 * preferences of its own, so that PrefUtils.removeAll() leaves it.
 */
public class PreferenceUtil {

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences("language", Context.MODE_PRIVATE);
    }

    public static String getLanguage(Context context) {
        return sp(context).getString("language", "English");
    }

    public static void setLanguage(Context context, String language) {
        sp(context).edit().putString("language", language).apply();
    }
}
