// Stand-in for Play services' connection result.
package e3;

public class b_2 {
}
