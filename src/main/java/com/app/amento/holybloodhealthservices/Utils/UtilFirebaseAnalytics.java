/*
 * Writes provider events to logcat at info level under the tag "Analytics", and sends them nowhere
 * else.
 */
package com.app.amento.holybloodhealthservices.Utils;

import android.util.Log;

public class UtilFirebaseAnalytics {
    private static final String TAG = "Analytics";

    public static void logProviderEvent(String event, String providerId, String userId) {
        // Null ids are printed as the text "null".
        Log.i(TAG, event + " provider=" + providerId + " user=" + userId);
    }
}
