package com.evsalia.rbth.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Records screen names and events to the Android log: the code names no analytics service to
 * send them to.
 */
public class AnalyticsManager {
    private static final String TAG = "AnalyticsManager";
    private static AnalyticsManager instance;

    public static synchronized AnalyticsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void setScreenName(Activity activity, String screenName) {
        Log.i(TAG, "screen " + screenName + " (" + activity.getClass().getSimpleName() + ")");
    }

    public void sendEvent(String category, String action, String label) {
        Log.i(TAG, "event " + category + " / " + action + " / " + label);
    }
}
