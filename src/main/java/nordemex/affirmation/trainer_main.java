/*
 * Shows one quote category in a single-column list under a collapsing header, lets the user save
 * or share a quote, and changes the page background from a row of buttons. onCreate reads the
 * category number from the "creatorName1" extra before setupCollapsingToolbar, setupHeader and
 * loadQuotes, which all depend on it. setupHeader must run before loadQuotes because it sets the
 * index range, quoteArray or savedCount. Category 200 lists quotes that onQuoteAction saved under
 * keys "quote1" to "quoteN", category 300 uses the writer array, and any other number indexes
 * CategoryResources. Ads follow the same "ADSHOWN" rule as the other screens.
 */
package nordemex.affirmation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

/**
 * Receives onQuoteAction callbacks from TrainerQuotesAdapter, which onCreate registers.
 */
public class trainer_main extends AppCompatActivity implements TrainerQuotesAdapter.TrainerItemListener {

    SharedPreferences preferences;
    TextView trainerName, professionText;
    /**
     * 200 means saved quotes and 300 the writer list; any other value is used directly as an index
     * into the CategoryResources arrays and must be within their range.
     */
    int category;
    ImageView  backdrop, arrowRight ,arrowLeft ;
    View     horizontalBackground ;

    private InterstitialAd interstitialAd;
    private AdView adView;

    private RecyclerView recyclerView;
    private TrainerQuotesAdapter adapter;
    private ArrayList<AlbumItem> quoteList;

    String[] quoteArray;

    RelativeLayout  backgroundLayout;
    LinearLayout  addLayout , buttonsLayout;
    /**
     * currentIndex doubles as the loop variable of loadQuotes. startIndex and endIndex give an
     * inclusive range, so 0 to 150 allows up to 151 quotes.
     */
    public int currentIndex = 0, endIndex = 0, startIndex = 0;
    /**
     * lastSavedKey holds the last "quoteN" key written by onQuoteAction.
     */
    public String lastSavedKey = "0" , savedFlag = "0";
    public String theQuote = "0";
    public int quoteNumber = 0;
    /**
     * Number of saved quotes, read from "quotesnumber" only for category 200.
     */
    int savedCount = 0;
    int themeNumber = 0;
    String adStatus = "0";

    /**
     * Setup collapsing toolbar
     */
    private void setupCollapsingToolbar() {
        final CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(" ");

        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        appBarLayout.setExpanded(true);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Lets the title be cleared once when the bar leaves the fully collapsed state, rather
            // than on every offset change.
            boolean collapsed = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The range is cached from the first callback, and -1 marks it as not yet read.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded to minus the scroll range when
                // collapsed. With a range of 300, an offset of -300 sums to 0 and the title is
                // set.
                if (scrollRange + verticalOffset == 0) {
                    if (category == 200 || category == 300) {
                        collapsingToolbar.setTitle(getString(R.string.app_name));
                    } else {
                        // For other categories the title comes from the same CategoryResources
                        // entry that setupHeader uses.
                        collapsingToolbar.setTitle(getString(CategoryResources.titles[category]));
                    }
                    collapsed = true;
                } else if (collapsed) {
                    collapsingToolbar.setTitle(" ");
                    collapsed = false;
                }
            }
        });
    }

    /**
     * Setup header for different categories
     */
    private void setupHeader() {
        // Saved quotes need only their count here; the key stores the number as text, and parseInt
        // throws if it is not a number.
        if (category == 200) {
            preferences = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
            String count = preferences.getString("quotesnumber", "0");
            savedCount = Integer.parseInt(count);

            backdrop.setImageResource(R.drawable.mind13);
            trainerName.setText(getString(R.string.app_name));
        } else if (category == 300) {
            // The range 0 to 1 loads only the first two writer entries.
            endIndex = 1;
            startIndex = 0;
            backdrop.setImageResource(R.drawable.mind13);
            trainerName.setText(getString(R.string.app_name));
            quoteArray = getResources().getStringArray(R.array.writer);
        } else {
            // Categories other than 200 and 300 take up to 151 entries; shorter arrays end early
            // through the catch in loadQuotes.
            endIndex = 150;
            startIndex = 0;
            backdrop.setImageResource(CategoryResources.images[category]);
            trainerName.setText(getString(CategoryResources.titles[category]));
            quoteArray = getResources().getStringArray(CategoryResources.writerArrays[category]);
        }
    }

    /**
     * Load quotes into RecyclerView
     */
    private void loadQuotes() {
        if (category == 200) {
            // Keys start at 1 because onQuoteAction increments the count before building the key.
            // Example: a count of 3 reads "quote1", "quote2" and "quote3".
            int i = 1;
            try {
                while (i <= savedCount) {
                    String quoteKey = "quote" + i;
                    final AlbumItem quoteItem = new AlbumItem();
                    // A missing key gives an empty quote rather than a gap in the list.
                    quoteItem.setText(preferences.getString(quoteKey, ""));
                    quoteList.add(quoteItem);
                    i++;
                    System.out.println("savequotes  = " + quoteKey);
                }
            } catch (Exception e) {
            }
        } else {
            // Example: with 120 entries, indices 0 to 119 load and index 120 throws. currentIndex
            // then becomes 1000, the increment makes it 1001, and the condition ends the loop.
            for (currentIndex = startIndex; currentIndex <= endIndex; currentIndex++) {
                final AlbumItem quoteItem = new AlbumItem();
                System.out.println("home5_1 new  =" + currentIndex);
                try {
                    theQuote = quoteArray[currentIndex];
                    quoteItem.setText(theQuote);
                    quoteList.add(quoteItem);
                } catch (Exception e) {
                    // past the end of the array: stop the loop
                    currentIndex = 1000;
                }
            }
        }
    }

    /**
     * Each Click_N replaces the page background with one fixed resource; Click_0 goes back to the
     * theme color.
     */
    public void  Click_0 (View v)   {
        backgroundLayout.setBackgroundResource(R.color.backgroundtheme);
    }
    public void  Click_1 (View v)   {
        backgroundLayout.setBackgroundResource(R.drawable.back1   );
    }
    public void  Click_2 (View v)   {
        backgroundLayout.setBackgroundResource(R.drawable.back2   );
    }
    public void  Click_3 (View v)   {
        backgroundLayout.setBackgroundResource(R.drawable.back3   );
    }
    public void  Click_4 (View v)   {
        backgroundLayout.setBackgroundResource(R.drawable.back4   );
    }
    public void  Click_5 (View v)   {
        backgroundLayout.setBackgroundResource(R.drawable.back5   );
    }
    public void  Click_6 (View v)   {
        backgroundLayout.setBackgroundResource(R.drawable.back6   );
    }
    public void  Click_7 (View v)   {
        backgroundLayout.setBackgroundResource(R.drawable.back7   );
    }
    public void  Click_8 (View v)   {
        backgroundLayout.setBackgroundResource(R.drawable.back8   );
    }
    public void  Click_9 (View v)   {
        backgroundLayout.setBackgroundResource(R.drawable.back9   );
    }
    public void  Click_10 (View v)   {
        backgroundLayout.setBackgroundResource(R.drawable.back10   );
    }

    /**
     * Click_left and Click_right are inverses: left hides the background strip and shows the right
     * arrow, while right shows the strip and the left arrow.
     */
    public void  Click_left (View v)   {
        arrowRight.setVisibility(View.VISIBLE);
        arrowLeft.setVisibility(View.GONE);
        horizontalBackground.setVisibility(View.INVISIBLE);   //hide view

    }
    public void  Click_right (View v)   {
        arrowRight.setVisibility(View.GONE);
        arrowLeft.setVisibility(View.VISIBLE);
        horizontalBackground.setVisibility(View.VISIBLE);
    }


    public void onItemClick(View v) {

    }

    @Override
    public void onQuoteAction(int position ) {
        System.out.println("VISIBLE hai sb 123");
        // position must be valid for quoteList, which loadQuotes filled once in onCreate.
        final AlbumItem quote = quoteList.get(position);
        // Save and share requests arrive as static string flags on AlbumItem, with "1" meaning
        // requested. Both flags are checked in one callback, so a single call can both save and
        // share.
        System.out.println("getname share  aa 1 =   "+AlbumItem.getShareFlag() );
        System.out.println("getname save   bb 1=   "+AlbumItem.getSaveFlag() );

        // Saving is skipped for category 200, whose list already comes from the saved quotes.
        if (category !=200)
        {
            String saveFlag = AlbumItem.getSaveFlag();
            System.out.println("getname save   bb 2 =   "+ saveFlag );
            if(saveFlag.equals("1")) {

                // The editor and the reader both use "MyPrefs1", so the count read next is the one
                // this editor updates.
                SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
                preferences = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
                String count = preferences.getString("quotesnumber", "0");
                quoteNumber = Integer.parseInt(count);
                // quotes save counter up
                quoteNumber=quoteNumber+1;
                //create key dynamic again
                lastSavedKey = "quote" + quoteNumber;
                //save qoutes with tracking key
                editor.putString(lastSavedKey, quote.getText());
                // Example: a stored count of "3" writes the quote under "quote4" and the count
                // "4", which the category 200 screen then reads as its fourth item.
                editor.putString("quotesnumber", String.valueOf(quoteNumber));
                editor.apply();

                // Reset so that a later callback does not save again unless the flag is set anew.
                AlbumItem.setSaveFlag("0");
                Toast.makeText(trainer_main.this, "Quote saved Successfully", Toast.LENGTH_LONG).show();

            }
        }

                String shareFlag = AlbumItem.getShareFlag();
                System.out.println("getname share  aa  2=   "+ shareFlag );
                // Sharing runs for every category, including 200.
                if(shareFlag.equals("1")) {

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "AndroidSolved");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, quote.getText()                            + " \n \n Read More ?  \n "   +
                            "Download App \n *The Power of Positive Affirmation*  Click here to Download App  https://play.google.com/store/apps/details?id=com.example.affirmation"  );
                    startActivity(Intent.createChooser(shareIntent,  "Share via"));

                    // Reset for the same reason as the save flag.
                    AlbumItem.setShareFlag("0");

                }
            }

    @Override
    public void onBackPressed(){
        // Only "VISIBLE" shows the interstitial here; the default "0" skips it even though
        // onCreate loaded one.
        if ( adStatus.equals("VISIBLE")) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
        }
        super.onBackPressed();
    }


	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initContext(this, getApplicationContext());
        
        setContentView(R.layout.trainer_main);

        // Initialize views
        backdrop = findViewById(R.id.backdrop);
        trainerName = findViewById(R.id.trainer);
        professionText = findViewById(R.id.profession);
        backgroundLayout = findViewById(R.id.layout_background);
        addLayout = findViewById(R.id.addlayout);
        buttonsLayout= findViewById(R.id.buttons);

        // Apply theme
        preferences = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        String themeSetting = preferences.getString("themenumber", "0");
        themeNumber = Integer.parseInt(themeSetting);

        // Only theme 0 keeps the primary-colored bar and the back10 background; every other stored
        // theme uses black and back4.
        if (themeNumber==0) {
            addLayout.setBackgroundResource(R.color.colorPrimary);
            backgroundLayout.setBackgroundResource(R.drawable.back10);
        } else {
            addLayout.setBackgroundResource(R.color.black);
            backgroundLayout.setBackgroundResource(R.drawable.back4);
        }
        arrowRight = findViewById(R.id.arrow_right);
        arrowLeft = findViewById(R.id.arrow_left);

        // the right arrow starts hidden
        arrowRight.setVisibility(View.GONE);
        horizontalBackground = findViewById(R.id.horizontal_backgroud);

        // Get category from intent
        Intent fromMainIntent = getIntent();
        // The extra must be a decimal string; a missing extra or any other text makes parseInt
        // throw and onCreate fail.
        category = Integer.parseInt(fromMainIntent.getStringExtra("creatorName1"));

        // Setup toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        
        // Setup collapsing toolbar
        setupCollapsingToolbar();

        // Setup RecyclerView
        recyclerView = findViewById(R.id.recycler_view);
        quoteList = new ArrayList<>();
        // The adapter holds quoteList by reference, and loadQuotes fills it later in onCreate,
        // before the list is first drawn.
        adapter = new TrainerQuotesAdapter(this, quoteList);

        // With a single column, the grid behaves as a vertical list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);

        // Setup header and load quotes
        setupHeader();
        // Runs synchronously on the main thread, unlike LoadQuotesTask on the quotes screen.
        loadQuotes();

        // Setup ads
        preferences = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        adStatus = preferences.getString("ADSHOWN","0");

        adView = findViewById(R.id.adView);
        // Same rule as the quotes screen: anything but "INVISIBLE" loads both the banner and an
        // interstitial.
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
            AdRequest adRequestobj = new AdRequest.Builder().build();
            adView.loadAd(adRequestobj);


            AdRequest adRequest = new AdRequest.Builder().build();

            //load interstitial ads
            InterstitialAd.load(this,
                    getString(R.string.admob_interstitial_1),
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.i("TAG", loadAdError.getMessage());
                            // Null keeps the show paths on the log branch.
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

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		//   noinspection SimplifiableIfStatement
		if (id == android.R.id.home) {
            // finish() only schedules the close, so the interstitial can still be shown
            // afterwards.
            finish();
            if (   interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
		}

		return super.onOptionsItemSelected(item);
	}
}
