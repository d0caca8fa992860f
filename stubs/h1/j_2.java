// Small replacement for the update-check library: how often a check is made.
package h1;

public enum j_2 {
    DAILY
}
