// Stand-in for the ads library's initialisation status.
package m2;

public class b_2 {
}
