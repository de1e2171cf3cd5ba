package com.selletec.t2tdriver;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

import com.selletec.t2tdriver.activity.personal.LanguageSettingActivity;
import com.selletec.t2tdriver.http.AsyncUtils;
import com.selletec.t2tdriver.tools.PrefUtils;
import com.selletec.t2tdriver.tools.PreferenceUtil;

/**
 * Application: keeps the context for the stored values and the HTTP client, applies the stored
 * language and chooses the map app by it, and broadcasts "net_connect" whenever a network becomes
 * available.
 */
public class MyApplication extends Application {
    /** Google maps and location unless the stored language is "China". */
    public static boolean isGoogle = true;

    @Override
    public void onCreate() {
        super.onCreate();
        PrefUtils.init(this);
        AsyncUtils.init(this);
        isGoogle = !"China".equals(PreferenceUtil.getLanguage(this));
        LanguageSettingActivity.applyLocale(this);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // ServiceKilledByAppStop resends the unconfirmed track on this broadcast.
                sendBroadcast(new Intent("net_connect"));
            }
        });
    }
}
