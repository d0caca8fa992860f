// Stand-in for the maps library's map-ready callback.
package z3;

public interface e_2 {
    void m(c_2 map);
}
