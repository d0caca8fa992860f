// Stand-in for the ads library's banner view. Ad services are not rebuilt and there is no ad
// server here: a load finds no fill, and the banner stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request: no fill. */
    public void loadAd(AdRequest request) {
        // This only logs, and no listener hears of the failure, unlike the library's AdListener.
        Log.d("AdView", "No ad server: no fill");
    }
}
