/*
 * Holds int arrays of attribute ids, plus int constants giving positions within two of them,
 * fourthAttrs and fifthAttrs.
 */
package app.ids;

/** Styleable attribute arrays and the attribute indices within them. */
public final class StyleableIds {
    // Indices into fourthAttrs
    public static final int fourthAttrsIndex0 = 0;
    /**
     * Each index must stay below its array's length: fourthAttrs has three entries, so valid
     * indices are 0 to 2.
     */
    public static final int fourthAttrsIndex1 = 1;
    public static final int fourthAttrsIndex2 = 2;
    // Indices into fifthAttrs
    public static final int fifthAttrsIndex0 = 0;
    /**
     * fifthAttrs has two entries, so only 0 and 1 are valid.
     */
    public static final int fifthAttrsIndex1 = 1;
    /**
     * Arrays other than fourthAttrs and fifthAttrs have no index constants here.
     */
    public static final int[] firstAttrs = {16843173, 16843551, 16844359, 2130968624, 2130969072};
    public static final int[] secondAttrs = {2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983};
    public static final int[] thirdAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968975, 2130968984, 2130968985, 2130968986, 2130969568};
    public static final int[] fourthAttrs = {16842755, 16842960, 16842961};
    public static final int[] fifthAttrs = {16842755, 16842961};
    public static final int[] sixthAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] seventhAttrs = {16843173, 16844052};
}
