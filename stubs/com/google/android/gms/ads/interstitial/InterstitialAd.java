// Stand-in for the ads library's interstitial ad. Ad services are not rebuilt and there is no ad
// server here: every load reports "no fill" to its callback, so no interstitial is ever made.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /** The error code of a load that found no ad. */
    static final int NO_FILL = 3;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // This is reported before load returns, whereas the library reports load results later on
        // the main thread.
        callback.onAdFailedToLoad(new LoadAdError(NO_FILL, "No fill."));
    }

    /** Sets the full-screen content callback. */
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    /** Shows the ad over the activity. */
    public abstract void show(Activity activity);
}
