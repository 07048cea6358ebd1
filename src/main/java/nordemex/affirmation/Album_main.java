/*
 * Shows a one-column list of fifteen albums and opens trainer_main with the tapped row's index as
 * the "creatorName1" extra. lastread sends the fixed value "300" instead, unless it first shows a
 * rating dialog. Banner and interstitial ads load in onCreate only when the "ADSHOWN" preference
 * is not "INVISIBLE". The loaded interstitial is shown on back press or the toolbar home button.
 * onCreate points the shared AppUtils.preferences at "MyPrefs1", which disableRating and lastread
 * then use.
 */
package nordemex.affirmation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class Album_main extends AppCompatActivity implements AlbumAdapter.OnAlbumClickListener {
    private RecyclerView recyclerView;
    private AlbumAdapter albumAdapter;
    /**
     * Stays "0" until onCreate reads "ADSHOWN". With "0", the banner is shown, but onBackPressed
     * will not show the interstitial.
     */
    String adVisibility = "0";
    private List<AlbumItem> albums;
    Toolbar toolbar;
    /**
     * These counters are static, so they keep their values across instances of this activity for
     * the life of the process. rateCount is never read back from the "count_sub" preference it
     * writes.
     */
    public static int rateCount, disabledCount;
    private AdView adView;
    /**
     * Set by the load callback in onCreate and null until then. It stays null after a failed load,
     * and no load happens when ads are hidden.
     */
    private InterstitialAd interstitialAd;
    /**
     * Opens trainer_main for the tapped album; its position is the category index.
     */
    @Override
    public void onAlbumClick(int position) {
        Intent intent = new Intent(this, trainer_main.class);
        // The position travels as a string: for example, the third row sends "2".
        intent.putExtra("creatorName1", String.valueOf(position));
        startActivity(intent);
    }

    /**
     * Any stored value of 1 or more makes lastread skip the rating dialog, since lastread parses
     * this key and compares it with 1.
     */
    public  void disableRating() {
        SharedPreferences.Editor editor = AppUtils.preferences.edit();
        editor.putString("count_disable_sub", "2");
        editor.apply();
    }
    @Override
    public void onBackPressed() {
        // Only the exact value "VISIBLE" shows the interstitial here. This differs from onCreate,
        // which shows ads for anything other than "INVISIBLE".
        if (adVisibility.equals("VISIBLE")) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
        }
        // Called whether or not an ad was shown, so the activity closes in every case.
        super.onBackPressed();

    }

    public void lastread(View view) {

        // Traced: the first tap takes rateCount from 0 to 1. With the default "0", disabledCount
        // is 0, so the dialog shows and the count goes back to 0. The next tap repeats this, so
        // trainer_main opens from here only once rating is disabled.
        rateCount++;
        System.out.println("rate_count =  " + rateCount);
        SharedPreferences prefs1 = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs1.edit();
        editor.putString("count_sub", String.valueOf(rateCount));
        editor.apply();
        String value = AppUtils.preferences.getString("count_disable_sub","0");
        // A stored value that is not a whole number makes parseInt throw a NumberFormatException.
        disabledCount=Integer.parseInt(value);
        System.out.println("count_disable tiday="+disabledCount);
        // The non-short-circuit & evaluates both comparisons, but it yields the same result as &&
        // here.
        if ((rateCount == 1)& (disabledCount<1)) {

            RateDialog rateDialog = new RateDialog();
            rateDialog.showDialog(this,"","");
            rateCount = 0;
            // This reuses the editor from above, so the stored count matches the in-memory reset
            // to 0.
            editor.putString("count_sub", String.valueOf(0));
            editor.apply();
        }else{
            Intent intent = new Intent(this,trainer_main.class);
            // "300" cannot be mistaken for a list entry, because onAlbumClick only sends the row
            // positions 0 to 14.
            intent.putExtra("creatorName1","300");

            startActivity(intent);
        }


    }
@Override
protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any setup it does comes before the layout is inflated.
        AppUtils.initActivity(this, getApplicationContext());
        setContentView(R.layout.album_main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        recyclerView = findViewById(R.id.recycler_view);
        albums = new ArrayList<>();
        // The cast is valid because albums was just created as an ArrayList. The adapter shares
        // this same list, so the entries added later by loadAlbums appear after refresh.
        albumAdapter = new AlbumAdapter(this, (ArrayList<AlbumItem>)albums);

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(albumAdapter);

        // Set click listener to handle album clicks
        albumAdapter.setOnAlbumClickListener(this);

        System.out.println("ALBUMMMMM MAIN =  2");
        // Called before the preferences are reassigned, so loading the albums does not depend on
        // ad state.
        loadAlbums();
        System.out.println("ALBUMMMMM MAIN =  3");
        // Replaces the shared preferences object with the "MyPrefs1" file, the same file lastread
        // writes "count_sub" to.
        AppUtils.preferences=getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        adVisibility = AppUtils.preferences.getString("ADSHOWN","0");
        adView = this.findViewById(R.id.adView);

        // "INVISIBLE" hides the banner and skips every ad load, so interstitialAd stays null and
        // neither back path shows an ad.
        if (adVisibility.equals("INVISIBLE")) {

            adView.setVisibility(View.GONE);
            System.out.println("item has been purchased:"+adVisibility);
        }
        else {
            adView.setVisibility(View.VISIBLE);
            System.out.println("item has not been purchased:"+adVisibility);

            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });



            // Create an ad request.
            adView = this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();

            // Start loading the ad in the background.
            adView.loadAd(adRequest);

            // Create an ad request.
            AdRequest adRequest1 = new AdRequest.Builder().build();

            // Loading is asynchronous. Until a callback runs, interstitialAd is null, and the back
            // handlers just log that no ad is ready.
            InterstitialAd.load(this,getString(R.string.admob_interstitial_1), adRequest1,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            Log.i("TAG", loadAdError.getMessage());
                            // Clears any earlier reference so the back handlers do not show a
                            // stale ad.
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;

                            Log.i("TAG", "onAdLoaded");
                        }
                    });
        }

        }



    /**
     * Adds the album entries shown in the list.
     */
    private void loadAlbums() {

        // Fifteen covers, indexed 0 to 14. Each index is paired below with the strings pa<i> and
        // pb<i>, so a row's position equals its cover index.
        int[] covers = new int[]{
                R.drawable.mind1 ,
                R.drawable.mind2,
                R.drawable.mind3,
                R.drawable.mind4,
                R.drawable.mind5,
                R.drawable.mind6,
                R.drawable.mind7,
                R.drawable.mind8,
                R.drawable.mind9,
                R.drawable.mind10,
                R.drawable.mind11,
                R.drawable.mind12,
                R.drawable.mind13,
                R.drawable.mind012,
                R.drawable.mind14
        };

        AlbumItem a = new AlbumItem(getString(R.string.pa0),getString(R.string.pb0), covers[0]);
        albums.add(a);

        a = new AlbumItem(getString(R.string.pa1),getString(R.string.pb1), covers[1]);
        albums.add(a);

       a = new AlbumItem(getString(R.string.pa2),getString(R.string.pb2), covers[2]);
        albums.add(a);



        a = new AlbumItem(getString(R.string.pa3),getString(R.string.pb3), covers[3]);
        albums.add(a);

        a = new AlbumItem(getString(R.string.pa4),getString(R.string.pb4), covers[4]);
        albums.add(a);

        a = new AlbumItem(getString(R.string.pa5),getString(R.string.pb5), covers[5]);
        albums.add(a);

        a = new AlbumItem(getString(R.string.pa6),getString(R.string.pb6), covers[6]);
        albums.add(a);

        a = new AlbumItem(getString(R.string.pa7),getString(R.string.pb7), covers[7]);
        albums.add(a);


        a = new AlbumItem(getString(R.string.pa8),getString(R.string.pb8), covers[8]);
        albums.add(a);

        a = new AlbumItem(getString(R.string.pa9),getString(R.string.pb9), covers[9]);
        albums.add(a);


        a = new AlbumItem(getString(R.string.pa10),getString(R.string.pb10), covers[10]);
        albums.add(a);

        a = new AlbumItem(getString(R.string.pa11),getString(R.string.pb11), covers[11]);
        albums.add(a);
        a = new AlbumItem(getString(R.string.pa12),getString(R.string.pb12), covers[12]);
        albums.add(a);
        a = new AlbumItem(getString(R.string.pa13),getString(R.string.pb13), covers[13]);
        albums.add(a);
        a = new AlbumItem(getString(R.string.pa14),getString(R.string.pb14), covers[14]);
        albums.add(a);

        // The adapter is told to update only after all fifteen items are in the shared list.
        albumAdapter.refresh();


    }


        @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //to handle the event when the user clicks on the back button
        if (id == android.R.id.home){
            // finish() runs before the ad is shown, so the interstitial appears over a closing
            // activity. Unlike onBackPressed, this path does not check adVisibility: it shows any
            // loaded ad.
            finish();
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
        }

        // The home item falls through to the superclass after the ad handling; other items go only
        // to the superclass.
        return super.onOptionsItemSelected(item);
    }


}
