// Stand-in for the ads library's interstitial ad. Ad services are not rebuilt and there is no ad
// server here: every load reports "no fill" to its callback, so no interstitial is ever made.
package r2;

import android.app.Activity;
import android.content.Context;

public abstract class a_2 {
    /** The error code of a load that found no ad. */
    static final int NO_FILL = 3;

    public static void b(Context context, String adUnitId, h2.f_2 request, b_2 callback) {
        callback.a(new h2.k_2(NO_FILL, "No fill."));
    }

    /** Sets the full-screen content callback. */
    public abstract void c(h2.j_2 callback);

    /** Shows the ad over the activity. */
    public abstract void e(Activity activity);
}
