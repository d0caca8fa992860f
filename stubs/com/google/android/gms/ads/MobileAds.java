// Stand-in for the ads library's initialisation. Ad services are not rebuilt: initialising has
// nothing to reach and reports itself complete.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener runs before initialize returns, unlike the library, which calls it later.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
