/*
 * Shows up to 100 quotes from the writer string array in a list and lets the user share one as
 * plain text. It also shows banner and interstitial ads unless the stored "ADSHOWN" preference is
 * "INVISIBLE". onCreate binds QuotesAdapter to the empty quoteList first, then starts
 * LoadQuotesTask, whose onPostExecute adds the loaded quotes to that same list and notifies the
 * adapter. The interstitial loaded in onCreate is kept in interstitialAd and shown from
 * onBackPressed or the Up button; both check it for null because loading may fail or still be
 * running.
 */
package nordemex.affirmation;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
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

/**
 * Receives shareQuote callbacks from QuotesAdapter through QuoteItemListener; onCreate registers
 * this activity with the adapter.
 */
public class quotes extends AppCompatActivity  implements QuotesAdapter.QuoteItemListener {

	static SharedPreferences sharedPrefs;
    private RecyclerView recyclerView;
    private QuotesAdapter adapter;
    private AdView adView;

    /**
     * Filled in onCreate before the task starts, then read by index on the background thread.
     */
    String[] writers;

    private ArrayList<Quote> quoteList;
    String lastAction = "none";
    /**
     * Shared loop counter of LoadQuotesTask; it is reset to 0 at the start of each run.
     */
    int quoteIndex = 0 ;
    int pendingCount = 0 ;
    String mode ="o";
    /**
     * "INVISIBLE" hides all ads, and only "VISIBLE" lets onBackPressed show the interstitial; it
     * stays "0" when the key is absent.
     */
    String adStatus ="0";
    private InterstitialAd interstitialAd;



	@Override
	public void shareQuote(int position) {
		// position comes from the adapter and must be a valid index into quoteList, which holds
		// only what onPostExecute added.
		Quote quote = quoteList.get(position);
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "AndroidSolved");
		// The shared text is the quote followed by a fixed promotional suffix.
		shareIntent.putExtra(Intent.EXTRA_TEXT, quote.getText()
				+ " \n \n \"Click here to Download Book App  https://play.google.com/store/apps/details?id=com.example.affirmation\"   \n \n Visit Blog *Bright Horizon* \n  https://www.blog.example ");
		startActivity(Intent.createChooser(shareIntent, "Share via"));
	}

	@Override
	public void onBackPressed(){
		// With the default "0" the back press skips the interstitial even though onCreate still
		// loaded one; the Up button in onOptionsItemSelected shows it without this check.
		if ( adStatus.equals("VISIBLE")) {
			if (interstitialAd != null) {
				interstitialAd.show(this);
			} else {
				Log.d("TAG", "The interstitial ad wasn't ready yet.");
			}
		}
		// Runs whether or not an ad was shown, so the back press always closes the activity.
		super.onBackPressed();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.initContext(this, getApplicationContext());
		setContentView(R.layout.quotations);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}

		writers = getResources().getStringArray(R.array.writer);
		System.out.println("home5_2");
		quoteList = new ArrayList<Quote>();

		recyclerView = findViewById(R.id.recyclerView);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
		recyclerView.setLayoutManager(mLayoutManager);

		// The adapter keeps quoteList by reference, so items that LoadQuotesTask adds later appear
		// after notifyDataSetChanged.
		adapter = new QuotesAdapter(this, quoteList);
		recyclerView.setAdapter(adapter);
		adapter.setItemClickListener(this);
		System.out.println("home5_3");

		// new AsyncTasks
        new LoadQuotesTask().execute();
		System.out.println("home5_4");

		// Ads setup
		sharedPrefs = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
		// Read after the task has started; the task does not depend on it.
		adStatus = sharedPrefs.getString("ADSHOWN","0");

		adView = findViewById(R.id.adView);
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
							// Left null so the show calls fall through to the log message.
							interstitialAd = null;
						}
						@Override
						public void onAdLoaded(InterstitialAd ad) {
							interstitialAd = ad;
							Log.i("TAG", "onAdLoaded");

						}
					});}

	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		//   noinspection SimplifiableIfStatement
		if (id == android.R.id.home) {
			// finish() only schedules the close, so the interstitial can still be shown from this
			// activity.
			finish();

			if (   interstitialAd != null) {
				interstitialAd.show(this);
			} else {
				Log.d("TAG", "The interstitial ad wasn't ready yet.");
			}

		}

		return super.onOptionsItemSelected(item);
	}


	/**
	 * onPreExecute shows a progress dialog that cannot be cancelled, and doInBackground copies up
	 * to 100 strings into loadedQuotes. onPostExecute then dismisses the dialog and publishes the
	 * list on the main thread.
	 */
	class LoadQuotesTask extends AsyncTask<Void, Void, Void> {
		ProgressDialog progressDialog;
		int itemCount, initialCount;
		// Filled in the background and handed to quoteList, which the adapter shows, on the main thread.
		private final ArrayList<Quote> loadedQuotes = new ArrayList<Quote>();

		@Override
		protected Void doInBackground(Void... arg0) {
			try {

				quoteIndex  = 0 ;
				// Example: with 40 writer entries, indices 0 to 39 are added and reading index 40
				// throws into the catch, leaving 40 quotes; with 150 entries the loop stops at
				// 100.
				while (quoteIndex  <  100 ) {

					final Quote quote = new Quote();

					System.out.println("home5_1 new  ="+quoteIndex);
					quote.setText( writers[quoteIndex]  );
					loadedQuotes.add(quote);
					quoteIndex    = quoteIndex +1  ;
				}

			} catch (Exception e) {
				// stops early when the array holds fewer than 100 entries
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			progressDialog.dismiss();
			// Done here rather than in doInBackground because a RecyclerView adapter's list must
			// only change on the main thread.
			quoteList.addAll(loadedQuotes);
			adapter.notifyDataSetChanged();
        }

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			initialCount = quoteList.size();
			itemCount = initialCount;

			progressDialog = new ProgressDialog(quotes.this);
			progressDialog.setCancelable(false);
			progressDialog.setMessage("Loading...");
			progressDialog.show();

		}
	}

}
