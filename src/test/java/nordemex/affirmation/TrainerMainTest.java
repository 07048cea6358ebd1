/*
 * Covers trainer_main, the screen that lists one album's quotes or, for "200", the saved ones.
 * open builds the screen with the creatorName1 extra and drains the looper, while row and text
 * read laid-out rows of its RecyclerView. The tests check a category's title and list, saving in
 * turn, how the saved list handles save, the share chooser, and the background panel with its
 * arrow toggles.
 */
package nordemex.affirmation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrainerMainTest {

    static trainer_main open(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), trainer_main.class)
                .putExtra("creatorName1", category);
        trainer_main screen = Robolectric.buildActivity(trainer_main.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    private static View row(trainer_main screen, int position) {
        // getChildAt indexes laid-out children, so it matches a list position only while the
        // earlier rows are on screen.
        return ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildAt(position);
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.quote_text)).getText().toString();
    }

    @Test
    public void aCategoryListsItsQuotesUnderItsTitle() {
        trainer_main screen = open("4");
        String[] quotes = screen.getResources().getStringArray(R.array.category4);
        assertEquals(screen.getString(R.string.pa4), ((TextView) screen.findViewById(R.id.trainer)).getText().toString());
        assertEquals(quotes.length, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(quotes[0], text(row(screen, 0)));
    }

    @Test
    public void saveStoresQuotesInTurnAndTheSavedListShowsThemWithoutSavingAgain() {
        trainer_main screen = open("1");
        String[] quotes = screen.getResources().getStringArray(R.array.category1);
        // Saves are numbered in order: the first goes to quote1, the second to quote2, and
        // quotesnumber holds the count as a string, here "2".
        row(screen, 0).findViewById(R.id.save).performClick();
        assertEquals("Quote saved Successfully", ShadowToast.getTextOfLatestToast());
        row(screen, 2).findViewById(R.id.save).performClick();
        SharedPreferences prefs = screen.getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);
        assertEquals(quotes[0], prefs.getString("quote1", null));
        assertEquals(quotes[2], prefs.getString("quote2", null));
        assertEquals("2", prefs.getString("quotesnumber", null));

        // The saved list reads the same preferences and shows quote1 then quote2, so its row 1
        // holds quotes[2].
        trainer_main saved = open("200");
        assertEquals(2, ((RecyclerView) saved.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(quotes[2], text(row(saved, 1)));
        // Save on a saved row is skipped: the count stays at "2" and, as AlbumItem notes, the save
        // flag stays set.
        row(saved, 0).findViewById(R.id.save).performClick();
        assertEquals("2", prefs.getString("quotesnumber", null));

        // the save skipped on the saved list must not come back with the next share
        row(screen, 1).findViewById(R.id.share).performClick();
        // The share press cleared that stale save flag, so no third quote was stored.
        assertEquals("2", prefs.getString("quotesnumber", null));
    }

    @Test
    public void shareStartsAChooserWithTheQuote() {
        trainer_main screen = open("2");
        row(screen, 1).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The sent text only has to begin with the quote, so anything appended after it is
        // allowed.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(text(row(screen, 1))));
    }

    @Test
    public void backgroundControlsChangeTheBackgroundAndArrowsTogglePanel() {
        trainer_main screen = open("0");
        View background = screen.findViewById(R.id.layout_background);
        View panel = screen.findViewById(R.id.horizontal_backgroud);
        ((ViewGroup) ((ViewGroup) panel).getChildAt(0)).getChildAt(3).performClick();
        // Tapping the fourth child of the panel's first child must make back3 the screen
        // background.
        assertSame(screen.getDrawable(R.drawable.back3).getConstantState(), background.getBackground().getConstantState());

        View left = screen.findViewById(R.id.arrow_left), right = screen.findViewById(R.id.arrow_right);
        left.performClick();
        // Left hides the panel as INVISIBLE, keeping its space, and removes itself; right shows
        // both again and removes itself, so only one arrow shows at a time.
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(View.GONE, left.getVisibility());
        right.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.GONE, right.getVisibility());
    }
}
