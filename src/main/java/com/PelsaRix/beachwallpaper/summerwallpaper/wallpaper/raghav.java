/*
 * Shows a screen of eight promoted app entries whose titles, install labels and store ids all come
 * from the private preferences file faiz, and it may load an ad at the end of onCreate. onCreate
 * copies stored strings into fields, fills each text view, and wires each icon to openStorePage
 * with its own id key. openStorePage and the share menu item read fields that onCreate sets, so
 * they rely on onCreate having run. Ad loading is gated by AdManager counts, rules parsed from the
 * klein JSON, and two preference flags.
 */
package com.PelsaRix.beachwallpaper.summerwallpaper.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

public class raghav extends Activity {

	/**
	 * Each of these is read once from the faiz file in onCreate, and a missing key becomes the
	 * empty string.
	 */
	String viewScheme,targetPackage,shareType,permit,marketUrl,lungs,rule41Placement,biomedical,moreAppsInbound;
	SharedPreferences.Editor editor ;
	SharedPreferences prefs;
	String emptyString;
	/**
	 * Finishes the activity, the same as the respects button does; its single View parameter
	 * matches the signature Android requires for a handler named in a layout onClick attribute.
	 */
	public void exits (View view)
	{
		finish();
	}
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rajendramohan);

		// The respects button only closes this screen and returns to whatever started it.
		Button respectsButton = findViewById(R.id.respects);
		respectsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				finish();

			}
		});

		// Every preference read below uses the empty string as its default, so an absent key never
		// yields null.
		prefs = getSharedPreferences(("faiz"), Context.MODE_PRIVATE);
		emptyString = "";
		moreAppsInbound = prefs.getString("rainfall", emptyString);
		rule41Placement = prefs.getString("shiv", emptyString);
		viewScheme = prefs.getString("looks",emptyString);
		marketUrl = prefs.getString("groovy", emptyString);
		lungs = prefs.getString("lungs", emptyString);
		biomedical = prefs.getString("biomedical", emptyString);
		targetPackage = prefs.getString("frontier", emptyString);
		shareType = prefs.getString("flirt", emptyString);
		permit = prefs.getString("permit",emptyString);
		// Copies the value read from rainfall into key inbound of the same file; apply saves it
		// asynchronously, so onCreate does not wait on disk.
		getSharedPreferences(("faiz"), Context.MODE_PRIVATE).edit().putString("inbound",moreAppsInbound).apply();

		// The eight blocks below share one pattern: a title from its own key, an install label
		// that always comes from murdered, and an icon click that opens the store page for an id
		// under a key of its own. The id is read at click time, not here, so a later change to
		// that key takes effect without recreating the activity.
		TextView appName = findViewById(R.id.sarbajit);
		appName.setText(prefs.getString("oldies",emptyString));
		TextView artistName = findViewById(R.id.habit);
		artistName.setText(prefs.getString("described",emptyString));
		ImageView sourceImageIcon = findViewById(R.id.neck);
		TextView installText = findViewById(R.id.aleem);
		installText.setText(prefs.getString("murdered",emptyString));
		sourceImageIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openStorePage(raghav.this, prefs.getString("uncovered", emptyString));
			}
		});
		TextView appName1 = findViewById(R.id.manpower);
		appName1.setText(prefs.getString("sessions",emptyString));
		ImageView sourceImageIcon1 = findViewById(R.id.elango);
		TextView installText1 = findViewById(R.id.licenses);
		installText1.setText(prefs.getString("murdered",emptyString));
		sourceImageIcon1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openStorePage(raghav.this, prefs.getString("kirik",emptyString));

			}
		});
		TextView appName2 = findViewById(R.id.poetic);
		appName2.setText(prefs.getString("zarir",emptyString));
		ImageView sourceImageIcon2 = findViewById(R.id.shouting);
		TextView installText2 = findViewById(R.id.sidney);
		installText2.setText(prefs.getString("murdered",emptyString));
		sourceImageIcon2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openStorePage(raghav.this, prefs.getString("alain", emptyString));

			}
		});
		TextView appName3 = findViewById(R.id.diversion);
		appName3.setText(prefs.getString("corrective",emptyString));
		ImageView sourceImageIcon3 = findViewById(R.id.assembled);
		TextView installText3 = findViewById(R.id.guitarist);
		installText3.setText(prefs.getString("murdered",emptyString));
		sourceImageIcon3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openStorePage(raghav.this, prefs.getString("exec", emptyString));

			}
		});
		TextView appName4 = findViewById(R.id.suck);
		appName4.setText(prefs.getString("carrot",emptyString));
		ImageView sourceImageIcon4 = findViewById(R.id.fake);
		TextView installText4 = findViewById(R.id.vikas);
		installText4.setText(prefs.getString("murdered",emptyString));
		sourceImageIcon4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openStorePage(raghav.this, prefs.getString("stupid",emptyString));

			}
		});
		TextView appName5 = findViewById(R.id.jayaprakash);
		appName5.setText(prefs.getString("frederic",emptyString));
		ImageView sourceImageIcon5 = findViewById(R.id.staged);
		TextView installText5 = findViewById(R.id.sewage);
		installText5.setText(prefs.getString("murdered",emptyString));
		sourceImageIcon5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openStorePage(raghav.this, prefs.getString("hertz", emptyString));
			}
		});
		TextView appName6 = findViewById(R.id.nearest);
		appName6.setText(prefs.getString("mickey",emptyString));
		ImageView sourceImageIcon6 = findViewById(R.id.bethel);
		TextView installText6 = findViewById(R.id.ghana);
		installText6.setText(prefs.getString("murdered",emptyString));
		sourceImageIcon6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openStorePage(raghav.this, prefs.getString("venus", emptyString));

			}
		});
		TextView appName7 = findViewById(R.id.committed);
		appName7.setText(prefs.getString("lead",emptyString));
		ImageView sourceImageIcon7 = findViewById(R.id.orgasms);
		TextView installText7 = findViewById(R.id.usaid);
		installText7.setText(prefs.getString("murdered",emptyString));
		sourceImageIcon7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openStorePage(raghav.this, prefs.getString("dedication", emptyString));

			}
		});
		RelativeLayout mainLayout = findViewById(R.id.mainLL);
				mainLayout.setBackgroundColor(Color.BLACK);

				// Parses the JSON stored under klein into RemoteSettings; only symmetric41 is used
				// from it.
				RemoteSettings appConfig = new Gson().fromJson(prefs.getString("klein",""), RemoteSettings.class);

				// AdRule splits its argument, so it needs a non-null string. An empty string gives
				// all-zero rules.
				if(appConfig.symmetric41 == null){
					appConfig.symmetric41 = "";
				}
		// Initialization comes before the shown and click count checks below, which both query
		// AdManager.
		AdManager.initialize(this);
		final AdRule rules = new AdRule(appConfig.symmetric41);
		// The AdManager calls inside run only when all five nested checks pass. With all-zero rules,
		// the first two pass only for counts below zero.
		if(AdManager.getShownCount(this,rule41Placement) < rules.maxShown){
			if(AdManager.getClickCount(this,rule41Placement) < rules.maxClicks){
				// Two extra preference gates. With both keys absent, malay defaults to 0 and
				// passes because 0 < 1, while shake defaults to false and blocks the ad.
				if(prefs.getLong("malay",0) < 1){
					if(prefs.getBoolean("shake",false)){
						// Only when shouldShowAd accepts the page rules is the network from the
						// rules set, and only after that is the load started with the ad unit id,
						// pre-ad duration and placement.
						if(AdManager.shouldShowAd(this,rule41Placement,rules.minPages,rules.pageIncrement,rules.quota)){
							AdManager.setCurrentNetwork(rules.network);
							AdManager.loadAdWithCallback(rules.adUnitId,this,rules.preAdDuration,rule41Placement);
						}
					}
				}
			}
		}

	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.silica, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_share:
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			// The shared text is marketUrl followed directly by this app's package name, with no
			// separator. For example, a prefix P and package com.a give Pcom.a. The MIME type is
			// the stored shareType value.
			intent.putExtra(Intent.EXTRA_TEXT,marketUrl + getPackageName());
			intent.setType(shareType);
			startActivity(intent);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();


	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	/**
	 * Opens viewScheme + id in the app whose package equals targetPackage. If that app has no
	 * matching handler, it opens marketUrl + id instead.
	 */
	public void openStorePage(Context context, String id) {
		// The URI is plain concatenation, so an empty id gives viewScheme alone.
		Intent goToUri = new Intent(Intent.ACTION_VIEW,
				Uri.parse(viewScheme + id));
		PackageManager packageManager = context.getPackageManager();
		boolean opened = false;
		// Only the first handler from the package named by targetPackage is started. Other apps
		// that can handle the URI are ignored.
		for (ResolveInfo ri : packageManager.queryIntentActivities(goToUri, 0)) {
			// If targetPackage is empty, no installed package name equals it, and the code always
			// falls through to the marketUrl fallback.
			if (ri.activityInfo.applicationInfo.packageName
					.equals(targetPackage)) {

				ActivityInfo activity = ri.activityInfo;
				ComponentName name = new ComponentName(
						activity.applicationInfo.packageName, activity.name);
				// NEW_TASK is required when context is not an Activity. RESET_TASK_IF_NEEDED and
				// CLEAR_TOP bring the target's task forward and remove activities above the one
				// being opened.
				goToUri.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				goToUri.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				goToUri.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Setting the component makes the intent explicit, so the chosen handler opens
				// directly without a chooser.
				goToUri.setComponent(name);
				context.startActivity(goToUri);
				opened = true;
				break;
			}
		}
		if (!opened) {
			// The fallback uses the marketUrl prefix, not viewScheme, with the same id.
			Intent inMarket= new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl+ id));
			// If no installed app can view the market URI, the exception is caught and the tap has
			// no visible effect.
			try {
				context.startActivity(inMarket);
			} catch (ActivityNotFoundException e) {
			}
		}
	}



	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Results go only to AdManager.onActivityResult. super.onActivityResult is not called.
		AdManager.onActivityResult(requestCode, resultCode, data);
	}

}
