/*
 * Lets the driver choose one of six app languages and applies the choice. NAMES, LOCALES, boxes
 * and the row ids in onViewClicked are parallel, so one index ties together a stored name, its
 * locale, its check box and its row. initViews checks the box of the stored name. A click on a box
 * or its row stores the new name, sets a flag, updates the locale, closes every open activity and
 * starts the main screen. applyLocale is static and works on any context, reading the choice back
 * from preferences.
 */
package com.selletec.t2tdriver.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.CheckBox;

import com.selletec.t2tdriver.MyApplication;
import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.main.MainActivity;
import com.selletec.t2tdriver.activity.BaseActivity;
import com.selletec.t2tdriver.tools.CommonApp;
import com.selletec.t2tdriver.tools.PreferenceUtil;

import java.util.Arrays;
import java.util.Locale;

/**
 * Language setting: one of six languages, checked one at a time. A choice is stored, its locale
 * applied, and the app's screens reopened so that it takes effect.
 */
public class LanguageSettingActivity extends BaseActivity {
    /**
     * These are the values stored as the language preference; their order must match LOCALES,
     * boxes and the rows array.
     */
    private static final String[] NAMES = {"Italy", "English", "China", "Spain", "French", "Arabic"};
    private static final Locale[] LOCALES = {Locale.ITALY, Locale.ENGLISH, Locale.SIMPLIFIED_CHINESE,
            new Locale("es", "ES"), Locale.FRANCE, new Locale("ar")};
    /**
     * boxes copies these references when initViews runs, so they must already be set at that
     * point.
     */
    CheckBox checkboxItaly;
    CheckBox checkboxEnglish;
    CheckBox checkboxChinese;
    CheckBox checkboxSpain;
    CheckBox checkboxFrench;
    CheckBox checkboxArabic;
    private CheckBox[] boxes;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_language_setting;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.languageSetting));
        boxes = new CheckBox[]{checkboxItaly, checkboxEnglish, checkboxChinese, checkboxSpain, checkboxFrench, checkboxArabic};
        check(PreferenceUtil.getLanguage(this));
    }

    @Override
    protected void setRequest() {
    }

    /**
     * Checks only the box whose name equals language. A value matching no name, such as null,
     * leaves all six unchecked.
     */
    private void check(String language) {
        for (int i = 0; i < NAMES.length; i++) {
            boxes[i].setChecked(NAMES[i].equals(language));
        }
    }

    public void onViewClicked(View view) {
        int[] rows = {R.id.relativeItaly, R.id.relativeEnglish, R.id.relativeChinese, R.id.relativeSpain,
                R.id.relativeFrench, R.id.relativeArabic};
        for (int i = 0; i < NAMES.length; i++) {
            // Either the check box itself or the row around it selects index i.
            if (view == boxes[i] || view.getId() == rows[i]) {
                setLanguage(i);
            }
        }
    }

    private void setLanguage(int index) {
        check(NAMES[index]);
        PreferenceUtil.setLanguage(this, NAMES[index]);
        // The flag is false for Chinese and true for every other language.
        MyApplication.isGoogle = !"China".equals(NAMES[index]);
        applyLocale(this);
        // Every activity is closed and MainActivity is started again, so each screen is rebuilt
        // under the new locale.
        CommonApp.finishAllActivity();
        startActivity(new Intent(this, MainActivity.class));
    }

    /** Makes the stored language the locale of the context and of the app. */
    public static void applyLocale(Context context) {
        // The stored name's position in NAMES picks the locale; for example, "Spain" is index 3,
        // which gives es_ES. The stored value must be one of NAMES.
        Locale locale = LOCALES[Arrays.asList(NAMES).indexOf(PreferenceUtil.getLanguage(context))];
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        // The same configuration is written to both the given context's resources and the
        // application's resources, so both resolve strings in the new locale.
        context.getApplicationContext().getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
