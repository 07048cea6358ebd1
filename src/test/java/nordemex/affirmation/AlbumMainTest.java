/*
 * Robolectric checks of the Albums screen. They cover the fifteen-card list and the intent a tap
 * sends, the rating prompt behind Last read, and how the stored ADSHOWN value governs the banner
 * and the dialog shown on leaving. Each test builds Album_main fresh through open, which can seed
 * ADSHOWN in "MyPrefs1" before the activity is created, and then drains the main looper so posted
 * work has run.
 */
package nordemex.affirmation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlbumMainTest {

    private static Album_main open(String adShown) {
        if (adShown != null) {
            // commit writes synchronously, so the value is stored before the activity is built;
            // passing null skips seeding.
            RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE)
                    .edit().putString("ADSHOWN", adShown).commit();
        }
        Album_main albums = Robolectric.buildActivity(Album_main.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return albums;
    }

    @Test
    public void listsTheAlbumsAndATapOpensItsCategory() {
        Album_main albums = open(null);
        RecyclerView list = albums.findViewById(R.id.recycler_view);
        assertEquals(15, list.getAdapter().getItemCount());
        // getChildAt counts laid-out children, so index 3 is the fourth card only because the
        // first cards are all on screen after setup.
        View card = list.getChildAt(3);
        assertEquals(albums.getString(R.string.pa3), ((TextView) card.findViewById(R.id.title)).getText().toString());
        assertEquals(albums.getString(R.string.pb3), ((TextView) card.findViewById(R.id.subtitle)).getText().toString());

        card.performClick();
        Intent started = shadowOf(albums).getNextStartedActivity();
        assertEquals(trainer_main.class.getName(), started.getComponent().getClassName());
        // The album position is sent as a string extra: tapping position 3 sends "3".
        assertEquals("3", started.getStringExtra("creatorName1"));
    }

    @Test
    public void lastReadAsksForARatingUntilTheRateControlDisablesIt() {
        Album_main albums = open(null);
        View lastRead = AppHost.withText(albums, "Last read");
        // The first press shows the rating dialog instead of opening a screen, which the null
        // next-started-activity check confirms.
        lastRead.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(albums).getNextStartedActivity());

        // Rate now starts a view intent whose URL ends with the package id and disables the
        // prompt. The second press of Last read therefore goes straight to trainer_main with
        // "300".
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent store = shadowOf(albums).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=nordemex.affirmation"));

        lastRead.performClick();
        Intent started = shadowOf(albums).getNextStartedActivity();
        assertEquals(trainer_main.class.getName(), started.getComponent().getClassName());
        assertEquals("300", started.getStringExtra("creatorName1"));
    }

    @Test
    public void withNoAdFlagTheBannerShowsAndHomeShowsTheInterstitial() {
        Album_main albums = open(null);
        assertEquals(View.VISIBLE, albums.findViewById(R.id.adView).getVisibility());
        // With no ADSHOWN stored, the home item both finishes the screen and leaves a dialog
        // showing, which is what the test counts as the interstitial.
        shadowOf(albums).clickMenuItem(android.R.id.home);
        assertTrue(albums.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void invisibleHidesTheBannerAndShowsNoInterstitial() {
        Album_main albums = open("INVISIBLE");
        assertEquals(View.GONE, albums.findViewById(R.id.adView).getVisibility());
        shadowOf(albums).clickMenuItem(android.R.id.home);
        // Both ways out are tried, and neither may leave any dialog behind.
        albums.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void visibleShowsTheInterstitialOnBack() {
        Album_main albums = open("VISIBLE");
        albums.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(albums.isFinishing());
    }
}
