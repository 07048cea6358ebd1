/*
 * Holds four int constants used as view resource ids; the class has no methods.
 */
package app.extra;

/** View resource ids. */
public final class ExtraIds {
    public static final int itemOne = 2131362196;
    public static final int itemTwo = 2131362197;
    public static final int itemThree = 2131362312;
    public static final int itemFour = 2131362313;
}
