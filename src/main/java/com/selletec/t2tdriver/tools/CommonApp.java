package com.selletec.t2tdriver.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every open screen so that all of them can be closed at once.
 */
public class CommonApp {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
