// Stand-in for the ads library's interstitial load callback.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /** The load failed. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** An ad was loaded. */
    public void onAdLoaded(InterstitialAd ad) {
    }
}
