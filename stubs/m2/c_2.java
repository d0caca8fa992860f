// Stand-in for the ads library's initialisation-complete listener.
package m2;

public interface c_2 {
    void a(b_2 status);
}
