// Stand-in for the ads library's load error.
package h2;

public class k_2 extends a_2 {
    public k_2(int code, String message) {
        super(code, message);
    }
}
