// Stand-in for Firebase Analytics. Analytics services are not rebuilt: there is one instance,
// and it sends nothing.
package com.google.firebase.analytics;

import android.content.Context;

/**
 * Offers no logEvent, unlike Firebase Analytics.
 */
public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
