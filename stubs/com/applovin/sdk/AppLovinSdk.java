// Stand-in for the AppLovin ads SDK. Ad services are not rebuilt: initialising has nothing to
// reach and does nothing.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static void initializeSdk(Context context) {
    }
}
