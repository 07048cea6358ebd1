/*
 * Holds three int constants used as view resource ids, with no methods.
 */
package app.ids;

/** View resource ids. */
public final class ViewIds {
    public static final int viewOne = 2131362021;
    public static final int viewTwo = 2131362238;
    public static final int viewThree = 2131362331;
}
