/*
 * Checks the launcher. Each labelled control must start its screen with the expected creatorName1
 * extra, and the app-open ad must appear when the app returns to the foreground. Providers are
 * started before every build, and each test ends through AppHost.close, so every test begins from
 * a stopped app.
 */
package nordemex.affirmation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void start() throws Exception {
        AppHost.startProviders();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void close() {
        AppHost.close(controller);
    }

    @Test
    public void eachControlOpensItsScreen() {
        MainActivity activity = controller.get();
        // Each row is a label, the expected activity and the expected extra; null means no
        // creatorName1 extra, which getStringExtra also reports as null.
        Object[][] controls = {{"Albums", Album_main.class, null}, {"Quotes", quotes.class, null},
                {"Saved quotes", trainer_main.class, "200"}, {"Themes", theme.class, null}};
        for (Object[] control : controls) {
            AppHost.withText(activity, (String) control[0]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) control[1]).getName(), started.getComponent().getClassName());
            assertEquals(control[2], started.getStringExtra("creatorName1"));
        }
    }

    @Test
    public void appOpenAdShowsWhenTheAppReturnsToTheForeground() {
        // the first start only loads the ad
        assertNull(ShadowDialog.getLatestDialog());
        // Stopping and idling for a second moves the app to the background; restart and resume
        // then bring it back to the foreground, where the ad is shown.
        controller.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
        shadowOf(getMainLooper()).idle();

        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The dialog's context wraps the resumed activity, so the ad was shown on the screen the
        // lifecycle callbacks report as current.
        assertSame(controller.get(), ((ContextWrapper) ad.getContext()).getBaseContext());
        ad.dismiss();
    }
}
