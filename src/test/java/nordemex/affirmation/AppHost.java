/*
 * Static helpers shared by the tests. startProviders creates the manifest's content providers,
 * close tears an activity down and advances the main looper, and withText finds a view by the text
 * it shows. Tests that start MainActivity call startProviders first and close at the end.
 */
package nordemex.affirmation;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

/**
 * What the host does for the app and Robolectric leaves out, and the user's way of finding a
 * control: by the text it shows.
 */
final class AppHost {
    private AppHost() {
    }

    /** Creates the manifest's content providers, as the framework does when the process starts. */
    static void startProviders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers) {
            // Each provider is loaded by its manifest class name, and create(info) hands it its
            // own ProviderInfo.
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    /** Ends the activity and lets ProcessLifecycleOwner's delayed ON_STOP run before the next test. */
    static void close(ActivityController<?> controller) {
        controller.pause().stop().destroy();
        // Idling for a full second covers the delayed stop, so the next test does not inherit a
        // pending lifecycle event.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns the first match. findViewsWithText matches text views by case-insensitive
        // substring, and a text with no match throws IndexOutOfBoundsException here.
        return found.get(0);
    }
}
