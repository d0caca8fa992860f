// Stand-in for the maps library's dot pattern item.
package b4;

public class g_2 extends k_2 {
    public g_2() {
        super(null);
    }
}
