// Stand-in for the ads library's full-screen content callback.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** Clicked. */
    public void onAdClicked() {
    }

    /** Dismissed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** Failed to show. */
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    /** Impression recorded. */
    public void onAdImpression() {
    }

    /** Shown. */
    public void onAdShowedFullScreenContent() {
    }
}
