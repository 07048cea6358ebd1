/*
 * Lets the user pick one of twelve themes and shows a banner ad unless "ADSHOWN" is "INVISIBLE".
 * Each theme_N handler writes N as the string "themenumber" in the "MyPrefs1" preferences, passes
 * N to AppUtils.applyTheme and closes the activity. trainer_main later reads that key and treats 0
 * differently from every other value. Back and toolbar actions start MainActivity before this
 * activity closes.
 */
package nordemex.affirmation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class theme extends AppCompatActivity  {
    /**
     * Static, so every instance of this activity shares it; onCreate sets it.
     */
    static SharedPreferences preferences;

    private AdView adView;

    /**
     * Not used for an interstitial here; it only decides whether the banner is loaded.
     */
    String adStatus = "0";
    /**
     * Kept as a field so theme_0 and theme_1 can recolor it before finishing.
     */
    Toolbar toolbar;


	@Override
	public void onBackPressed() {
		System.out.println("my  add   onBackPressed () " );

			// MainActivity is started first, and then super.onBackPressed() closes this activity.
			Intent intent = new Intent(theme.this, MainActivity.class);
			startActivity(intent);
        super.onBackPressed();

    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initContext(this, getApplicationContext());
        setContentView(R.layout.theme);

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        preferences = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        adStatus = preferences.getString("ADSHOWN","0");

        adView = findViewById(R.id.adView);
        // Any value other than "INVISIBLE", including the default "0", shows and loads the banner.
        if (  adStatus.equals("INVISIBLE")) {
            adView.setVisibility(adView.GONE);
            System.out.println("item has been purchased:"+adStatus);
        }else {
            adView.setVisibility(adView.VISIBLE);
            System.out.println("item has not been purchased:"+adStatus);
            //  ads initilize
            MobileAds.initialize(this,
                    new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {}
                    });

            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		//   noinspection SimplifiableIfStatement
		if (id == android.R.id.home) { 

			// Up closes this activity, but the code below still runs for it.
			finish();

		} 

        // Runs for every menu item, not only Up, so each selection starts MainActivity.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each handler takes a View so it can be bound as a click handler. All of them store, apply
     * and finish in the same order and differ only in N.
     */
    public void theme_0(View view) {
        SharedPreferences.Editor edit = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        edit.putString("themenumber","0");
        // apply() updates the in-memory preferences at once and writes to disk later, so a reader
        // in the same process sees the new value immediately.
        edit.apply();

        // theme_0 and theme_1 also recolor the toolbar; the other handlers leave it as it is.
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        AppUtils.applyTheme(this, 0);
        finish();
    }

    public void theme_1(View view) {
        SharedPreferences.Editor edit = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        edit.putString("themenumber","1");
        edit.apply();
        toolbar.setBackgroundColor(getResources().getColor(R.color.blue));

        AppUtils.applyTheme(this, 1);
        finish();
    }

    public void theme_2(View view) {
        SharedPreferences.Editor edit = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        edit.putString("themenumber","2");
        edit.apply();

        // Example: choosing theme 2 stores "2", so trainer_main takes its non-zero branch with a
        // black bar and the back4 background.
        AppUtils.applyTheme(this, 2);
        finish();
    }

    public void theme_3(View view) {
        SharedPreferences.Editor edit = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        edit.putString("themenumber","3");
        edit.apply();

        AppUtils.applyTheme(this, 3);
        finish();
    }

    public void theme_4(View view) {
        SharedPreferences.Editor edit = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        edit.putString("themenumber","4");
        edit.apply();

        AppUtils.applyTheme(this, 4);
        finish();
    }

    public void theme_5(View view) {
        SharedPreferences.Editor edit = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        edit.putString("themenumber","5");
        edit.apply();

        AppUtils.applyTheme(this, 5);
        finish();
    }

    public void theme_6(View view) {
        SharedPreferences.Editor edit = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        edit.putString("themenumber","6");
        edit.apply();

        AppUtils.applyTheme(this, 6);
        finish();
    }

    public void theme_7(View view) {
        SharedPreferences.Editor edit = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        edit.putString("themenumber","7");
        edit.apply();

        AppUtils.applyTheme(this, 7);
        finish();
    }

    public void theme_8(View view) {
        SharedPreferences.Editor edit = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        edit.putString("themenumber","8");
        edit.apply();

        AppUtils.applyTheme(this, 8);
        finish();
    }

    public void theme_9(View view) {
        SharedPreferences.Editor edit = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        edit.putString("themenumber","9");
        edit.apply();

        AppUtils.applyTheme(this, 9);
        finish();
    }

    public void theme_10(View view) {
        SharedPreferences.Editor edit = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        edit.putString("themenumber","10");
        edit.apply();


        // The stored text is the decimal number, so trainer_main's Integer.parseInt turns "10"
        // back into 10.
        AppUtils.applyTheme(this, 10);
        finish();
    }

    public void theme_11(View view) {
        SharedPreferences.Editor edit = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        edit.putString("themenumber","11");
        edit.apply();


        AppUtils.applyTheme(this, 11);
        finish();
    }
}
