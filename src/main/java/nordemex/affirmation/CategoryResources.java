/*
 * Three parallel arrays of resource ids with fifteen entries each, so one album position selects
 * the matching title string, header drawable and quote string array.
 */
package nordemex.affirmation;

/**
 * Header title, header image and quote array of each album, indexed by the album's position on
 * the Albums screen.
 */
public class CategoryResources {
    /**
     * Any edit must keep all three arrays the same length and in the same order, because one index
     * is used across all of them.
     */
    public static final int[] titles = {
            R.string.pa0, R.string.pa1, R.string.pa2, R.string.pa3, R.string.pa4,
            R.string.pa5, R.string.pa6, R.string.pa7, R.string.pa8, R.string.pa9,
            R.string.pa10, R.string.pa11, R.string.pa12, R.string.pa13, R.string.pa14
    };

    public static final int[] images = {
            R.drawable.mind1, R.drawable.mind2, R.drawable.mind3, R.drawable.mind4, R.drawable.mind5,
            R.drawable.mind6, R.drawable.mind7, R.drawable.mind8, R.drawable.mind9, R.drawable.mind10,
            R.drawable.mind11, R.drawable.mind12, R.drawable.mind13, R.drawable.mind012, R.drawable.mind14
    };

    public static final int[] writerArrays = {
            R.array.category0, R.array.category1, R.array.category2, R.array.category3, R.array.category4,
            R.array.category5, R.array.category6, R.array.category7, R.array.category8, R.array.category9,
            R.array.category10, R.array.category11, R.array.category12, R.array.category13, R.array.category14
    };
}
