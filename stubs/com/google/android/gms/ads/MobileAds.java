// Stand-in for the ads library's initialisation. Ad services are not rebuilt: initialising has
// nothing to reach and reports itself complete.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void b(Context context, m2.c_2 listener) {
        listener.a(new m2.b_2());
    }
}
