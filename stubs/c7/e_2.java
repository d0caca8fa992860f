// Small replacement for the rate-prompt library: the listener told which button was clicked.
package c7;

public interface e_2 {
    void a(int which);
}
