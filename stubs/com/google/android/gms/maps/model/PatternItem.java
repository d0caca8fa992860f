// Stand-in for the maps library's pattern item of a stroke: a dash, a dot or a gap.
package b4;

public class k_2 {
    /** The length in pixels; null for a dot. */
    public final Float length;

    k_2(Float length) {
        this.length = length;
    }
}
