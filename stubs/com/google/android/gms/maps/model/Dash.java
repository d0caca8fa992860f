// Stand-in for the maps library's dash pattern item.
package b4;

public class f_2 extends k_2 {
    public f_2(float length) {
        super(length);
    }
}
