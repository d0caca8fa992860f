// Stand-in for the maps library's gap pattern item.
package b4;

public class h_2 extends k_2 {
    public h_2(float length) {
        super(length);
    }
}
