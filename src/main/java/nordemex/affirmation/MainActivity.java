/*
 * Applies the stored theme before inflating the launcher layout, then registers an AppOpenManager
 * for activity lifecycle callbacks for as long as this activity lives. The four open methods take
 * a View so the layout can bind them as click handlers. Each one starts a single screen, and the
 * saved-quotes entry passes "200" as creatorName1.
 */
package nordemex.affirmation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Launcher screen: opens the Albums, Quotes, Saved quotes and Themes screens, and starts the
 * app-open ad manager.
 */
public class MainActivity extends AppCompatActivity {
    private AppOpenManager appOpenManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a theme set after inflation does not restyle
        // views that already exist.
        AppUtils.initActivity(this, getApplicationContext());
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        appOpenManager = new AppOpenManager(this);
        // AppOpenManager shows its ad on the activity that these callbacks report as current.
        getApplication().registerActivityLifecycleCallbacks(appOpenManager);
    }

    @Override
    protected void onDestroy() {
        // Undoes both lifecycle registrations, so the manager stops receiving events once this
        // activity is destroyed.
        getApplication().unregisterActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(appOpenManager);
        super.onDestroy();
    }

    public void openAlbums(View view) {
        startActivity(new Intent(this, Album_main.class));
    }

    public void openQuotes(View view) {
        startActivity(new Intent(this, quotes.class));
    }

    public void openSavedQuotes(View view) {
        startActivity(new Intent(this, trainer_main.class).putExtra("creatorName1", "200"));
    }

    public void openThemes(View view) {
        startActivity(new Intent(this, theme.class));
    }
}
