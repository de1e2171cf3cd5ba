package com.selletec.t2tdriver.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selletec.t2tdriver.R;

/**
 * Order helpers: amounts, service lengths and the navigation apps.
 */
public class OrdersTools {

    /** The amount with the currency sign and two decimals, e.g. "€12.50". */
    public static String getAmount(Context context, String amount) {
        return context.getString(R.string.currency) + UserInfo.decimalFormatTwo(amount);
    }

    /** The booked length of a chauffeur order: hours when time_unit is 1, else days. */
    public static String getServiceQty(Context context, int qty, int timeUnit) {
        return qty + context.getString(timeUnit == 1 ? R.string.hour : R.string.day);
    }

    /** How long the service has run since departureTime (seconds), e.g. "service 2hour 5minute". */
    public static String getServiceTime(Context context, String departureTime) {
        long minutes = Math.max(0, (System.currentTimeMillis() / 1000 - Long.parseLong(departureTime)) / 60);
        return context.getString(R.string.service) + minutes / 60 + context.getString(R.string.hour)
                + minutes % 60 + context.getString(R.string.minute);
    }

    /** Google Maps navigation to "lat,lng". */
    public static void sendGoogleMap(Context context, String latLng) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + latLng));
        intent.setPackage("com.google.android.apps.maps");
        context.startActivity(intent);
    }

    /** AMap (GaoDe) navigation to lat/lon. */
    public static void openGaoDeNavi(Context context, String poiName, String lat, String lon, int dev, int style) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                + context.getPackageName() + "&poiname=" + poiName + "&lat=" + lat + "&lon=" + lon
                + "&dev=" + dev + "&style=" + style));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }
}
