// Stand-in for the ads library's interstitial load callback.
package r2;

public abstract class b_2 {
    /** The load failed. */
    public void a(h2.k_2 error) {
    }

    /** An ad was loaded. */
    public void b(Object ad) {
    }
}
