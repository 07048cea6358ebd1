/*
 * Drives the quotes screen through its asynchronous load. AsyncTask background work is captured
 * instead of run, so the test can check the progress dialog while the list is still empty. It then
 * runs the work and drains the main looper to see the writer array listed and a share sent.
 */
package nordemex.affirmation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    @Test
    public void listsTheWriterQuotesOnceLoadedAndSharesTheTappedOne() {
        // the task's background work runs once the screen is laid out, as it may on a device
        List<Runnable> background = new ArrayList<>();
        // The captured runnables are run by hand later, so the test controls when the load
        // happens.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        quotes screen = Robolectric.buildActivity(quotes.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        background.forEach(Runnable::run);
        // the list the adapter shows changes only on the main thread
        assertEquals(0, list.getAdapter().getItemCount());
        // Idling delivers the main-thread result, which fills the list and dismisses the dialog.
        shadowOf(getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        String[] writer = screen.getResources().getStringArray(R.array.writer);
        assertEquals(writer.length, list.getAdapter().getItemCount());
        View row = list.getChildAt(2);
        assertEquals(writer[2], ((TextView) row.findViewById(R.id.quote_text)).getText().toString());

        row.findViewById(R.id.share).performClick();
        // The started intent is a chooser, so the send intent is read from its EXTRA_INTENT, and
        // its text only has to begin with the quote.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(writer[2]));
    }
}
