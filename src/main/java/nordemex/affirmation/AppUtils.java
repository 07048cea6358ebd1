/*
 * Maps a stored theme number to one of twelve style resources and applies it to an activity. The
 * number is read as a string from the "MyPrefs1" preferences. initActivity forwards to
 * initContext, which parses the string and calls applyTheme.
 */
package nordemex.affirmation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Theme helpers shared by the screens, and the preferences that Album_main points at "MyPrefs1".
 */
public class AppUtils {
    /**
     * Set by Album_main's onCreate; lastread and disableRating read and write through it.
     */
    public static SharedPreferences preferences;

    /**
     * The 12 themes that theme_0 .. theme_11 pick, indexed by the stored "themenumber".
     */
    private static final int[] THEMES = {
            R.style.Theme0, R.style.Theme1, R.style.Theme2, R.style.Theme3,
            R.style.Theme4, R.style.Theme5, R.style.Theme6, R.style.Theme7,
            R.style.Theme8, R.style.Theme9, R.style.Theme10, R.style.Theme11
    };

    public static void applyTheme(Activity activity, int themeNumber) {
        // The index is not checked here: a stored number outside 0..11 throws
        // ArrayIndexOutOfBoundsException, and a value that is not an integer fails earlier, in
        // parseInt.
        activity.setTheme(THEMES[themeNumber]);
    }

    /**
     * Applies the theme stored in "themenumber"; called before the screen sets its layout.
     */
    public static void initContext(Activity activity, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);
        applyTheme(activity, Integer.parseInt(prefs.getString("themenumber", "0")));
    }

    public static void initActivity(Activity activity, Context context) {
        initContext(activity, context);
    }
}
