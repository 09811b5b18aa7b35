/*
 * Shows a gallery of bundled wallpapers and lets the user set one as wallpaper, save it to
 * Downloads or share it, while a remotely versioned config decides when ads are loaded and shown.
 * onCreate first decodes a raw resource into the "faiz" preferences through loadSettings(), reads
 * its values into fields, builds the gallery, then picks a config: cached JSON under "klein",
 * defaults, or a Firebase download, compared by version. applySettings() reads that JSON to set
 * the "shake" and "cabaret" flags and to prepare ads, and the adapter, onResume and
 * showGalleryAd() read the same JSON again later. The preferences object and its editor are shared
 * by nearly every method.
 */
package com.PelsaRix.beachwallpaper.summerwallpaper.wallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Lint warnings for the deprecated Gallery, setWallpaper and NetworkInfo calls, and for ignored
 * mkdirs results, are silenced for the whole class.
 */
@SuppressWarnings({"deprecation", "ResultOfMethodCallIgnored"})
public class telecoms extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

	// Counts getView calls since the last gallery ad. showGallery() and each gallery ad reset it
	// to 0.
	int boundViewCount;
	private ImageView fullImage;
	private Gallery gallery;
	RemoteSettings mLocalConfig;
	// The last config parsed from "klein". applySettings(), showGalleryAd() and getView all
	// overwrite it, and onResume reads whatever was parsed last.
	RemoteSettings settings;
	private ArrayList<Integer> thumbnailIds;
	private ArrayList<Integer> wallpaperIds;
	DatabaseReference versionReference;
	FirebaseDatabase database;
	RemoteSettings defaultSettings;
	// These strings are all read from preferences in onCreate, after loadSettings() has filled
	// them, and are then used as keys, placement names and file name parts.
	String tries;	String databasePath;
	String rule41Placement;	String vengai;
	String rule32Placement;	String fashions;
	String wadee;	String rule31Placement;
	String pathSeparator;	String portrait;
	String relieve;	String shares;
	String acclaimed;	String soleil;
	String shareFolder;	String microscope;
	String defaultCabinet;	String winnipeg;
	String testModeCabinet;	String resourceType;
	String scooter;	String preAdInbound;
	String numberFallback;	int rollMax;
	String precious;	String chooserTitle;
	String nithik;	String tele;
	String rule22Placement;	String inverted;
	String rule21Placement;	String startInbound;
	String either;	String busy;
	String shells;
	private BitmapLoader bitmapLoader;
	// Set to true when either Firebase version callback fires.
	boolean remoteAnswered;
	boolean volt;
	// Zero selects the first gallery ad threshold (tentative) in getView. Any later ad uses
	// satisfies.
	long galleryAdCount ;
	// Counts onResume calls since onCreate. The resume right after onCreate is number 1.
	long resumeCount ;	int permissionRequestCode;
	long defaultVersion ;
	long awaited ;	String emptyString;
	// Version of the cached config, or defaultVersion once defaults are stored.
	String wallpaperName;	Long localVersion;
	// A number from 1 to rollMax, drawn once per onCreate and compared with cinderella in
	// applySettings().
	Long remoteVersion;	long launchRoll;
	// Records which action a permission grant resumes: 1 means save and 2 means share.
	int pendingAction;
	boolean konica;
	String surrey;
	VersionedSettings cachedSettings;
	VersionedSettings doughty;
	VersionedSettings downloaded;
	// The full-size bitmap on screen. BitmapLoader recycles the old one before it stores a new
	// one.
	private Bitmap fullBitmap;
	SharedPreferences prefs;
	// Shared editor. Several methods make a fresh one, but applySettings() writes through
	// whichever one was made last.
	SharedPreferences.Editor editor;

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		resumeCount =  0;
		galleryAdCount =  0;
		prefs = getSharedPreferences("faiz", Context.MODE_PRIVATE);
		editor = prefs.edit();
		// This must run before the reads below, because it writes the preference values that they
		// read.
		loadSettings();
		emptyString = "";
		 numberFallback = prefs.getString("roaming", emptyString);
			 surrey = prefs.getString("cycle", "");
		 nithik = prefs.getString("observers", emptyString);
		 precious = prefs.getString("westlife", emptyString);
		 startInbound = prefs.getString("suranjan", emptyString);
		 rule21Placement = prefs.getString("policing", emptyString);
 rule22Placement = prefs.getString("dune", emptyString);
 fashions = prefs.getString("belief", emptyString);
	  rule31Placement = prefs.getString("chips", emptyString);
	 rule32Placement = prefs.getString("curb", emptyString);
	 acclaimed = prefs.getString("rainfall", emptyString);
	  rule41Placement = prefs.getString("shiv", emptyString);
	 scooter = prefs.getString("iriver", emptyString);
	 databasePath = prefs.getString("jayachand", emptyString);
	 vengai = prefs.getString("ignorance", emptyString);
	 preAdInbound = prefs.getString("turkey", emptyString);
	 testModeCabinet = prefs.getString("implicit", emptyString);
	 defaultCabinet = prefs.getString("macquarie", emptyString);
 busy = prefs.getString("flint", emptyString);
	 tries = prefs.getString("profound", emptyString);
	 shareFolder = prefs.getString("deer", emptyString);
	 tele = prefs.getString("permalink", emptyString);
	 microscope = prefs.getString("permit", emptyString);
	 winnipeg = prefs.getString("equip", emptyString);
	 pathSeparator = prefs.getString("bags", emptyString);
	 soleil = prefs.getString("kawasaki", emptyString);
	 wadee = prefs.getString("embassy", emptyString);
	 inverted = prefs.getString("generic", emptyString);
	 portrait = prefs.getString("licensee", emptyString);
	 relieve = prefs.getString("basanta", emptyString);
	 either = prefs.getString("body", emptyString);
	 shares = prefs.getString("greatly", emptyString);
	 resourceType = prefs.getString("flashing", emptyString);

		 chooserTitle = prefs.getString("farrell", emptyString);
	 // "panel" and "quasim" must hold decimal integers. The fallback is numberFallback, read from
	 // "roaming", so a missing key with a non-numeric fallback throws here and stops onCreate.
	 defaultVersion = Long.parseLong(prefs.getString("panel",numberFallback));
	 awaited= Long.parseLong(prefs.getString("quasim",numberFallback));
		 // This reads the same "panel" key as defaultVersion, so rollMax holds the same number. It
		 // must also fit in an int and be above 0 for the nextInt calls.
		 rollMax = Integer.parseInt(prefs.getString("panel",numberFallback));

		try {
			int howNew = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		boundViewCount = 0;
		AdManager.initialize(telecoms.this);
		Random getRandomNumber = new Random();
		// nextInt needs rollMax > 0 and yields 1..rollMax. With rollMax = 100, launchRoll falls
		// in 1..100, and applySettings later compares it with the config's cinderella.
		launchRoll = getRandomNumber.nextInt(rollMax) + 1;



		editor = prefs.edit();
		editor.putString("inbound", startInbound);
		// "luncheon" counts launches across runs. The three counters below are reset to 0 on every
		// launch.
		editor.putLong("luncheon", 1 + prefs.getLong("luncheon", 0));

		editor.putLong("devanand", 0);
		editor.putLong("dent", 0);
		editor.putLong("velcro", 0);
		// Each placement name gets a fresh roll from 1 to rollMax, stored under "planted" plus
		// that name.
		int nithikRoll=  new Random().nextInt(rollMax) + 1;

		editor.putLong("planted"+ nithik,nithikRoll);
		int preciousRoll=  new Random().nextInt(rollMax) + 1;

		editor.putLong("planted"+ precious,preciousRoll);
		int rule21Roll=  new Random().nextInt(rollMax) + 1;
		editor.putLong("planted"+ rule21Placement,rule21Roll);
		int rule22Roll=  new Random().nextInt(rollMax) + 1;
		editor.putLong("planted"+ rule22Placement,rule22Roll);
		int rule31Roll=  new Random().nextInt(rollMax) + 1;
		editor.putLong("planted"+ rule31Placement,rule31Roll);
		int rule32Roll=  new Random().nextInt(rollMax) + 1;
		editor.putLong("planted"+ rule32Placement,rule32Roll);
		int rule41Roll=  new Random().nextInt(rollMax) + 1;
		editor.putLong("planted"+ rule41Placement,rule41Roll);
		int scooterRoll=  new Random().nextInt(rollMax) + 1;
		editor.putLong("planted"+ scooter,scooterRoll);


				// The flags start each launch as "shake" on and "cabaret" off. Only
				// applySettings() changes them afterwards.
				editor.putBoolean("shake", true);
					editor.putBoolean("cabaret", false);
					editor.putString("originated", prefs.getString("reits", emptyString));
			editor.apply();
					prefs = getSharedPreferences("faiz", Context.MODE_PRIVATE);
					String jsonSaved;
					// showGallery() must run before any applySettings() call. It builds the lists and the
					// gallery, and the adapter's getView can already reach showGalleryAd().
					showGallery();
					Gson gson = new Gson();
					jsonSaved = prefs.getString("klein", "");
					cachedSettings = new VersionedSettings();
					localVersion =0L;
					// When "klein" holds JSON, the version comes from "dharanidhar". Otherwise
					// localVersion stays 0.
					if (!jsonSaved.equals("") ) {
						cachedSettings.officer = gson.fromJson(jsonSaved, RemoteSettings.class);
						localVersion = prefs.getLong("dharanidhar", (long) 0);
					cachedSettings.nominate = localVersion ;
					}
					// A version of 0 means no cached config: either "klein" was empty or
					// "dharanidhar" was never stored. storeDefaultSettings() seeds the defaults so that
					// applySettings() always finds JSON to parse.
					if (localVersion == 0){
						storeDefaultSettings();
						localVersion = defaultVersion;
					}

					 // The remote version is checked only with an active network and Play
					 // services. In every other branch, the cached config is used only when its
					 // version has reached defaultVersion.
					 if (isNetworkConnected()){


						 try {

							 if (isPlayServicesAvailable(telecoms.this )) {

								 remoteVersion = null;
								 database = FirebaseDatabase.getInstance();
								 // Both this reference and the listener below point at the version
								 // child "nominate" under databasePath plus the stored "arumugan"
								 // suffix.
								 versionReference = database.getReference( databasePath + prefs.getString("arumugan", emptyString)).child("nominate");

								 remoteAnswered = false;
								 database.getReference( databasePath + prefs.getString("arumugan", emptyString)).child("nominate").addListenerForSingleValueEvent(new ValueEventListener() {
									 @Override
									 public void onDataChange(DataSnapshot dataSnapshot) {
										 remoteAnswered = true;

										 remoteVersion = dataSnapshot.getValue(Long.class);
										 // A null value means the remote node does not exist yet.
										 // writeDefaultSettings() writes the default config there, and defaultVersion
										 // is then treated as the remote version, so the
										 // comparison below still has a value.
										 if (remoteVersion == null) {
											 writeDefaultSettings();
											 remoteVersion = defaultVersion;
										 }

										 // Both sides are Long, so equals compares their values.
										 // Equal versions mean the cached "klein" JSON is current
										 // and is applied as is.
										 if (remoteVersion.equals(localVersion)) {
											 applySettings();

										 } else {

											 // The remote value 999 means keep the local copy, but
											 // only if that copy is at least version defaultVersion. Any
											 // other mismatch downloads the whole node through
											 // downloadSettings().
											 if ((remoteVersion == (long) 999) && (localVersion >= defaultVersion)) {
												 applySettings();
											 } else {
												 downloadSettings();

											 }
										 }
									 }

									 @Override
									 public void onCancelled(DatabaseError databaseError) {
										 // A failed read still falls back to the cached config
										 // when its version has reached defaultVersion.
										 remoteAnswered = true;
										 // The read error is shown as a toast only when an earlier
										 // applySettings() marked test mode through "cabaret".
										 if (prefs.getBoolean("cabaret", false)) {

											 Toast.makeText(telecoms.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();

										 }

										 if (localVersion >= defaultVersion) {


											 applySettings();
										 }
									 }
								 });

							 } else {
								 // Without Play services no remote read happens, and the cached
								 // config is used under the same version rule.
								 if (prefs.getBoolean("cabaret", false)) {

									 Toast.makeText(telecoms.this, "recap", Toast.LENGTH_LONG).show();

								 }

								 if (localVersion >= defaultVersion) {


									 applySettings();
								 }
							 }
						 } catch (Exception e) {
							 if (prefs.getBoolean("cabaret", false)) {
								 Toast.makeText(telecoms.this, e.getMessage(), Toast.LENGTH_LONG).show();


							 }

							 if (localVersion >= defaultVersion) {


								 applySettings();
							 }

						 }

					 }
					 else{
						 if (localVersion >= defaultVersion) {


							 applySettings();
						 }

					 }
				 }

    // The write permission appears twice in the request array, and the result handler looks only
    // at the first grant.
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(telecoms.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode);
    }

    // Builds the same default config as storeDefaultSettings() but writes it to Firebase instead
    // of the local cache. onCreate calls it only when the remote version node was missing.
    private void writeDefaultSettings() {

		defaultSettings = new RemoteSettings();
		// These keys must hold decimal numbers, since the fallback emptyString is empty and would
		// not parse. This needs database, so it is only valid after the Firebase branch has set it.
		defaultSettings.cinderella =  Long.parseLong(prefs.getString("mushrooms",emptyString));

		// prairie is always 0 in the defaults, and all eight symmetric fields are empty strings.
		defaultSettings.prairie = 0 ;
		defaultSettings.tentative =  Long.parseLong(prefs.getString("appl",emptyString));
		defaultSettings.satisfies =Long.parseLong(prefs.getString("trailing",emptyString));
		defaultSettings.browser =  Long.parseLong(prefs.getString("squared",emptyString));
		defaultSettings.shilling = prefs.getString("assistance",emptyString);
		defaultSettings.deploying = prefs.getString("harendra",emptyString);
		defaultSettings.tusharsuvra =prefs.getString("eternal",emptyString);
		// The default cabinet comes from "macquarie". It makes applySettings() take test mode only
		// when it equals testModeCabinet.
		defaultSettings.cabinet = defaultCabinet;
		defaultSettings.symmetric11 = emptyString;
		defaultSettings.symmetric12 = emptyString;
		defaultSettings.symmetric21 = emptyString;
		defaultSettings.symmetric22 = emptyString;
		defaultSettings.symmetric31 = emptyString;
		defaultSettings.symmetric32 = emptyString;
		defaultSettings.symmetric41 = emptyString;
		defaultSettings.symmetric42 = emptyString;

		VersionedSettings node = new VersionedSettings();
		node.nominate=defaultVersion;
		node.officer=defaultSettings;
		// This writes the whole node at the same path that onCreate reads, with nominate = defaultVersion
		// as its version.
		database.getReference( databasePath + prefs.getString("arumugan", emptyString)).setValue(node);
	}

	// Builds the default config from the decoded preference values and caches it as JSON under
	// "klein". onCreate calls it when no cached version exists.
	private void storeDefaultSettings() {

		defaultSettings = new RemoteSettings();
		defaultSettings.cinderella =  Long.parseLong(prefs.getString("mushrooms",emptyString));
		defaultSettings.prairie = 0 ;
		defaultSettings.tentative =  Long.parseLong(prefs.getString("appl",emptyString));
		defaultSettings.satisfies =Long.parseLong(prefs.getString("trailing",emptyString));
		defaultSettings.browser =  Long.parseLong(prefs.getString("squared",emptyString));
		defaultSettings.shilling = prefs.getString("assistance",emptyString);
		defaultSettings.deploying = prefs.getString("harendra",emptyString);
		defaultSettings.tusharsuvra =prefs.getString("eternal",emptyString);
		defaultSettings.cabinet = defaultCabinet;
		defaultSettings.symmetric11 = emptyString;
		defaultSettings.symmetric12 = emptyString;
		defaultSettings.symmetric21 = emptyString;
		defaultSettings.symmetric22 = emptyString;
		defaultSettings.symmetric31 = emptyString;
		defaultSettings.symmetric32 = emptyString;
		defaultSettings.symmetric41 = emptyString;
		defaultSettings.symmetric42 = emptyString;
		Gson gson = new Gson();

		String jsonCur = gson.toJson(defaultSettings);

		// The defaults are stored locally with version defaultVersion, which makes the
		// localVersion >= defaultVersion checks pass.
		editor.putLong("dharanidhar", defaultVersion);
		// This is the same JSON key that applySettings(), showGalleryAd() and getView parse later.
		editor.putString("klein", jsonCur);
		editor.apply();
		prefs = getSharedPreferences("faiz", Context.MODE_PRIVATE);
	}


	// This downloads the whole node, stores its config and version, then applies them. A null node
	// leaves the cache unchanged and skips applySettings().
	private void downloadSettings(){
		// This listens on the node itself, one level above the "nominate" child that onCreate
		// read, so it gets both the version and the config.
		database.getReference( databasePath + prefs.getString("arumugan", emptyString)).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {

				downloaded =null;
				downloaded = dataSnapshot.getValue(VersionedSettings.class);
				if(downloaded!=null) {
					editor = prefs.edit();
					Gson gson = new Gson();
					String jsonCur = gson.toJson(downloaded.officer);
					editor.putString("klein", jsonCur);
					// The downloaded version becomes the local version on the next launch, so
					// equal remote and local versions skip this download.
					editor.putLong("dharanidhar", downloaded.nominate);
					editor.apply();
					prefs = getSharedPreferences("faiz", Context.MODE_PRIVATE);

					applySettings();

				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {

				// Unlike the onCreate error paths, this toast does not depend on "cabaret", and
				// the config is not applied.
				Toast.makeText(telecoms.this, "mitigate", Toast.LENGTH_LONG).show();
			}
		});
	}



	// Parses the cached config and uses it to set the launch flags and to prepare the ads for
	// placements rule21 and rule22. Every caller must first make sure "klein" holds valid JSON.
	private void applySettings(){
		String json = prefs.getString("klein", emptyString);
		Gson gson = new Gson();
		settings = gson.fromJson(json, RemoteSettings.class);
		// "shake" stays true only when the launch roll is at or below cinderella. With rollMax =
		// 100 and cinderella = 30, about 30 of every 100 launches keep it, and every AdManager call
		// below is gated on it.
		if (launchRoll > settings.cinderella) {
			editor.putBoolean("shake", false);
			editor.apply();
			prefs = getSharedPreferences("faiz", Context.MODE_PRIVATE);
		}
		// A cabinet equal to testModeCabinet sets "cabaret" and skips both AdRule checks. "cabaret" is
		// also what lets the onCreate error paths show their toast.
		if(settings.cabinet.equals(testModeCabinet))
		{
			editor.putBoolean("cabaret", true);
			editor.apply();
			prefs = getSharedPreferences("faiz", Context.MODE_PRIVATE);
		}
		else{
			// The AdRule input is forced non-null, because the remote JSON may omit these fields.
			if(settings.symmetric21==null){settings.symmetric21 = "";}
			AdRule rule21 = new AdRule( settings.symmetric21);
			// All four gates must pass: the shown and click counts for the placement are below the
			// rule's caps, "malay" is below 1, and "shake" is still set.
			if (AdManager.getShownCount(this,rule21Placement) < rule21.maxShown && AdManager.getClickCount(this,rule21Placement) < rule21.maxClicks && prefs.getLong("malay", 0) < 1 && prefs.getBoolean("shake", false)) {
				if(AdManager.shouldShowAd(this,rule21Placement,rule21.minPages,rule21.pageIncrement,rule21.quota)){
					AdManager.setCurrentNetwork(rule21.network);
					// rule21 is loaded with its pre-ad duration here, while rule22 below is only
					// preloaded, for showGalleryAd() or onResume to show later.
					AdManager.loadAdWithCallback(rule21.adUnitId,this,rule21.preAdDuration,rule21Placement);
				}


			}
			if(settings.symmetric22==null){settings.symmetric22 = "";}
			AdRule rule22 = new AdRule( settings.symmetric22);
			if (AdManager.getShownCount(this,rule22Placement) < rule22.maxShown && AdManager.getClickCount(this,rule22Placement) < rule22.maxClicks && prefs.getLong("malay", 0) < 1 && prefs.getBoolean("shake", false) ) {
				AdManager.setCurrentNetwork(rule22.network);
				AdManager.preloadAd(rule22.adUnitId,this,rule22Placement);

			}

		}
			
		}

			public boolean hasStoragePermission() {
        // Only the write permission is checked, and it is the one requested first in
        // requestStoragePermission().
        int result = ContextCompat.checkSelfPermission(telecoms.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }


	// Lets BitmapLoader store the decoded bitmap on the activity.
	static void setFullBitmap(telecoms activity, Bitmap mEstimatedBitmap) {

		activity.fullBitmap = mEstimatedBitmap;
		 
	    
	}

	 
	 
	// BitmapLoader passes null here when it finishes, so that later selections and onDestroy find
	// no running task.
	static void setBitmapLoader(telecoms activity, BitmapLoader mBitmapLoaderTask) {
		activity.bitmapLoader = mBitmapLoaderTask;
		 
	 
	}

	// The raw stream is handed to the system wallpaper call and closed by try-with-resources.
	// onWallpaperSet() runs only if no IOException is thrown.
	private void setAsWallpaper(int position) {
		try (InputStream wallpaper = getResources().openRawResource(wallpaperIds.get(position))) {
			setWallpaper(wallpaper);
						setResult(RESULT_OK);
			onWallpaperSet();
		} catch (IOException e) {
			Log.e("feeds", e.getMessage());
		}
	
	}

	// Shows the preloaded ad for placement rule22 once the same caps as applySettings() pass,
	// AdManager agrees for this page count, and an ad is ready. It re-parses "klein" on every
	// call.
	private void showGalleryAd(){
		String json = prefs.getString("klein", emptyString);
		Gson gson = new Gson();
		settings = gson.fromJson(json, RemoteSettings.class);
		if(settings.symmetric22==null){settings.symmetric22 = "";}
		AdRule rule22 = new AdRule( settings.symmetric22);
		if (AdManager.getShownCount(this,rule22Placement) < rule22.maxShown && AdManager.getClickCount(this,rule22Placement) < rule22.maxClicks && prefs.getLong("malay", 0) < 1 && prefs.getBoolean("shake", false)) {
			if(AdManager.shouldShowAd(this,rule22Placement,rule22.minPages,rule22.pageIncrement,rule22.quota)){
				if(AdManager.isAdReady(this)){
				AdManager.showAd(this,rule22.preAdDuration,rule22Placement);
				}
			}

		}
	}



	 
	// Resolves each name in both string arrays to a resource id of type resourceType in the
	// package ai, and appends the ids in array order to wallpaperIds and thumbnailIds.
	private void addResourceIds(final Resources res, final String ai, final int resIntents,
			final int resAds) {
		String[] intents = res.getStringArray(resIntents);
		
		for ( String name : intents)
		{
			// Names that do not resolve (id 0) are dropped. Every name must resolve in both
			// arrays, or positions in wallpaperIds and thumbnailIds shift against the gallery and against
			// the names array that saveWallpaper() indexes.
			final int r = res.getIdentifier(name, resourceType, ai);
			if (r != 0) {
				wallpaperIds.add(r);
			}
		}
		

		String[] ads = res.getStringArray(resAds);
		
		for ( String name : ads)
		{
			final int r = res.getIdentifier(name, resourceType, ai);
			if (r != 0) {
				thumbnailIds.add(r);
			}
		}

	}

	// Makes fresh lists on each call, so ids from an earlier call are not kept. The capacity of 24
	// only sizes the lists at the start and does not cap them.
	private void loadResourceIds() {
		this.thumbnailIds = new ArrayList<Integer>(24);		 
		this.wallpaperIds = new ArrayList<Integer>(24);
		final Resources res = getResources();
		final String ai = getApplication().getPackageName();
		 addResourceIds(res, ai, R.array.smashing,
				R.array.visitors);

	
	}

	// After a wallpaper is set, "fern" is copied from "mayur", the per-launch "devanand" and the
	// lasting "yadu" counters go up, and the ekaaksha screen opens.
	public void onWallpaperSet() {
		 
		 editor = prefs.edit();
			  editor.putString("fern",prefs.getString("mayur", emptyString));
			editor.putLong("devanand", 1 + prefs.getLong("devanand", 0));
			editor.putLong("yadu", 1 + prefs.getLong("yadu", 0));
		 editor.apply();
		 prefs = getSharedPreferences("faiz", Context.MODE_PRIVATE);
		  
		 startActivity(new Intent(telecoms.this,ekaaksha.class));
	}

	public void onWallpaperSaved() {
		 
		 editor = prefs.edit();
		 // "fern" becomes "schoolgirl" followed by the same parts that saveWallpaper() joins after
		 // the Downloads folder and pathSeparator, so it names the saved file.
		 editor.putString("fern",prefs.getString("schoolgirl", emptyString)+prefs.getString("battery", emptyString)+microscope + wallpaperName+tele+wadee);
        // "dent" is reset on each launch in onCreate, while "yielded" keeps growing across
        // launches.
        editor.putLong("dent", 1 + prefs.getLong("dent", 0));
        editor.putLong("yielded", 1 + prefs.getLong("yielded", 0));
		editor.apply();
		prefs = getSharedPreferences("faiz", Context.MODE_PRIVATE);
		startActivity(new Intent(telecoms.this,ekaaksha.class));
	}

	 
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		// Setting the wallpaper needs no storage permission, so it runs at once.
		case R.id.checker:
			setAsWallpaper(gallery.getSelectedItemPosition());
			break;

		case R.id.criminal:
			// From API 23 on, storage access must be granted at runtime. pendingAction records which
			// action to resume once the grant arrives.
			if (Build.VERSION.SDK_INT >= 23) {
				if (hasStoragePermission()) {
					if (saveWallpaper(gallery.getSelectedItemPosition()))
				    onWallpaperSaved();
				} else {
					pendingAction = 1;
					requestStoragePermission();
				}

			}
			else
			{

				if (saveWallpaper(gallery.getSelectedItemPosition()))
					onWallpaperSaved();
			}

			break;

            case R.id.manjeet:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (hasStoragePermission()) {
                        shareWallpaper(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;
                        requestStoragePermission();
                    }

                }
                else
                {

                    shareWallpaper(gallery.getSelectedItemPosition());
                }

                break;
		}              		
	}

    private void shareWallpaper(int p) {
        // The image is decoded and written again as PNG instead of copied byte for byte. Each
        // share writes the same file name, tries plus tele plus soleil, under the cache folder
        // shareFolder.
        InputStream raw = getResources().openRawResource(wallpaperIds.get(p));
        final Bitmap bitmap = BitmapFactory.decodeStream(raw);

            try {
                raw.close();
                File cachePath = new File(telecoms.this.getCacheDir(), shareFolder);
                cachePath.mkdirs();
                // The written path is cachePath plus pathSeparator plus the file name. The URI below
                // uses new File(imagePath, name). Both name the same file only when pathSeparator is
                // the platform's path separator.
                FileOutputStream stream = new FileOutputStream(cachePath + pathSeparator +tries +tele+soleil); // overwrites this image every time
                // PNG is lossless, so the quality value, here rollMax, is ignored by compress.
                bitmap.compress(Bitmap.CompressFormat.PNG, rollMax, stream);
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }



            File imagePath = new File(telecoms.this.getCacheDir(), shareFolder);

            // The authority must match a FileProvider declared for this package, and the cache
            // subfolder shareFolder must be one of the paths it exposes, or getUriForFile throws.
            Uri contentUri = FileProvider.getUriForFile(telecoms.this, "com.PelsaRix.beachwallpaper.summerwallpaper.wallpaper", new File(imagePath, tries +tele+soleil));
            if (contentUri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The MIME type comes from the FileProvider, which derives it from the file's
                // extension.
                String type = telecoms.this.getContentResolver().getType(contentUri);
                shareIntent.setDataAndType(contentUri, type);
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                telecoms.this.startActivity(Intent.createChooser(shareIntent, chooserTitle));
            }
    }


    @Override
	protected void onDestroy() {
		// Ads are destroyed first. A decode still running is then cancelled, so its result never
		// reaches this destroyed activity.
		AdManager.destroyAds(this);
		super.onDestroy();
		 
		if (bitmapLoader != null && bitmapLoader.getStatus() != AsyncTask.Status.FINISHED) {
			bitmapLoader.cancel(true);
			bitmapLoader = null;
		}
	}

 
	@Override
	public void onItemSelected(AdapterView list, View view, int position, long id) {
		
		// A decode still running for an earlier selection is stopped, so that only the latest
		// selection's bitmap is shown.
		if (bitmapLoader != null && bitmapLoader.getStatus() != AsyncTask.Status.FINISHED) {
			bitmapLoader.cancelDecode();
		}
		 
		if (!volt) {
			// The loader is kept in bitmapLoader so that the next selection or onDestroy can
			// cancel it.
			bitmapLoader = (BitmapLoader) new BitmapLoader(this)
					.execute(position);
			 
		}
	}

 

	@Override
	protected void onResume() {
		super.onResume();
		prefs = getSharedPreferences("faiz", Context.MODE_PRIVATE);
		resumeCount =resumeCount+ 1;

		prefs.getString("inbound", "" ).equals(surrey);
		// The first resume is the one that follows onCreate and is skipped. On every later resume
		// the rule22 ad is prepared again.
		if(resumeCount >1 ){

			boolean returning = false;
			if(resumeCount ==2){
				if(!prefs.getString("inbound", "" ).equals(preAdInbound))
				{
					prefs.getString("inbound", "" ).equals(preAdInbound);
				}
				returning = true;
			}

			if(resumeCount >2) {returning = true;}
			if(returning) {

				// settings here is whatever applySettings(), showGalleryAd() or getView parsed
				// last.
				if (settings.symmetric22 == null) {
					settings.symmetric22 = "";
				}
				AdRule rule22 = new AdRule(settings.symmetric22);
				if (AdManager.getShownCount(this,rule22Placement) < rule22.maxShown && AdManager.getClickCount(this,rule22Placement) < rule22.maxClicks && prefs.getLong("malay", 0) < 1 && prefs.getBoolean("shake", false)) {
					if(AdManager.isAdReady(this)){
					// A ready ad for another placement is destroyed and replaced by a rule22
					// preload. A ready rule22 ad is kept.
					if(!AdManager.preloadPlacement.equals(rule22Placement)){
					AdManager.destroyAds(this);
					AdManager.setCurrentNetwork(rule22.network);
					AdManager.preloadAd(rule22.adUnitId, this,rule22Placement);}
				}
				else
					{
						// With no ad ready, a rule22 ad is preloaded so that showGalleryAd() can
						// show it later.
						AdManager.setCurrentNetwork(rule22.network);
						AdManager.preloadAd(rule22.adUnitId, this,rule22Placement);
					}
				}
			}

			if(!returning) {
				finish();
			}


		}



	}

 

	@Override
	public void onRequestPermissionsResult(int requestCode,
			                    String PerMissions[], int[] results) {
		
		// A denial or an empty result array does nothing, and pendingAction keeps its old value.
		if (results.length > 0
				&& results[0] == PackageManager.PERMISSION_GRANTED) {

			// Only the first result is checked. pendingAction = 1 is save, and pendingAction = 2 is share.
			if(pendingAction ==1){
			if (saveWallpaper(gallery.getSelectedItemPosition()))
			onWallpaperSaved();

			}

			if(pendingAction == 2){shareWallpaper(gallery.getSelectedItemPosition());}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 // Activity results are passed on only to AdManager.
		 AdManager.onActivityResult(requestCode,resultCode,data);
	}

	private boolean saveWallpaper(int position) {
		// The file is written from the raw stream opened below. This decoded bitmap does not reach
		// the file.
		final Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(wallpaperIds.get(position)));
	
		// The name comes from the same array that filled wallpaperIds, so the position must line
		// up with that list.
		wallpaperName = getResources().getStringArray(R.array.smashing)[position];
		// The target path is built by plain concatenation, so the stored separators in pathSeparator and
		// the other parts decide the directory layout.
		String filepath =  String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+pathSeparator +prefs.getString("battery", emptyString))+microscope + wallpaperName+tele+wadee;
		File file = new File(filepath);
		// The raw stream is looked up again by name and copied byte for byte, so the saved file
		// keeps the resource's own format.
		InputStream myInput = getResources().openRawResource(getResources().getIdentifier(wallpaperName, resourceType, getPackageName()));
		try {
			 		
			copyFile(myInput,file);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

	}

	 
	// Creates the parent folders and the file, then copies the input to the file in 1024-byte
	// chunks until read returns 0 or less. Both streams are closed in the finally block, even when
	// a read or write fails.
	public void copyFile( InputStream  origin  , File destination  ) throws IOException {
		   destination.getParentFile().mkdirs();
		   destination.createNewFile();
		   // The stream replaces what an earlier save under the same name left there.
		   OutputStream output = new FileOutputStream(destination,false);
		   byte[] buffer = new byte[1024];
		   int length ;
		   try {
		   while ((length = origin.read(buffer)) > 0) {
		    output.write(buffer, 0, length);
		    }
		   } finally {
		   origin.close();
		   output.close();
		   }
		}
	
	private void addToMediaStore(File file) {
		
		ContentValues values = new ContentValues();
		values.put("relative_path", file.getAbsolutePath());
		values.put("mime_type" , tries+"/*");
		values.put("datetaken", System.currentTimeMillis());
		values.put("is_pending", true);
		this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	
	}
		 
	 // Returns true when the folder already exists or mkdirs creates it, and false only when
	 // creation fails.
	 public static boolean makeDirectory(String dirPath) {
		    File destDir = new File(dirPath);
		    if (!destDir.exists() && !destDir.mkdirs()) {
				Log.e("buyers :: ", "arrive");
				return false;

		    }
		    return true;
		  }
	 
	 

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

 

	// Decodes one full-size wallpaper off the UI thread and shows it in fullImage. cancelDecode()
	// stops the decode as well as the task.
	class BitmapLoader extends AsyncTask<Integer, Void, Bitmap> {

		 BitmapFactory.Options options;
		 telecoms activity; 
		 BitmapLoader(telecoms activity) {
		      
			 this.activity = activity;
			 options = new BitmapFactory.Options();
			 options.inDither = false; 
			 // ARGB_8888 uses four bytes per pixel, which keeps full colour for the large image.
			 options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}
		 

		void cancelDecode() {
		 
			// requestCancelDecode sets options.mCancel and asks the decoder to stop early.
			// onPostExecute checks that flag as well as isCancelled().
			options.requestCancelDecode();
			super.cancel(true);
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			
			if (isCancelled()) {
				return null;
			}
			try {
				final Bitmap b = BitmapFactory.decodeResource(
						activity.getResources(), activity.wallpaperIds.get(params[0]),
						options);
				 
				return b;
			} catch (OutOfMemoryError oom) {
				
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap b) {
			if (b == null) {
				return;
			}
			if (!isCancelled() && !options.mCancel) {
				
				// The old bitmap is recycled before the new one replaces it, so only one full-size
				// bitmap stays alive.
				if (activity.fullBitmap != null) {
					activity.fullBitmap.recycle();
				}
				
				ImageView view = activity.fullImage;
				view.setImageBitmap(b);
				activity.setFullBitmap(activity,b);
				
				Drawable drawable = view.getDrawable();
				drawable.setFilterBitmap(true);
				drawable.setDither(true);
				view.postInvalidate();

				 
				 activity.setBitmapLoader(activity,null);
			} else {
				// A bitmap decoded after cancellation is recycled instead of being shown.
				b.recycle();
			}
		}
	}

	// Feeds thumbnails to the gallery by position, and counts bindings to decide when
	// showGalleryAd() runs.
	private class ImageAdapter extends BaseAdapter {
		 
		private LayoutInflater inflater;
 		telecoms activity;

		ImageAdapter(telecoms context) {
			activity = context;
			inflater = context.getLayoutInflater();
		}

		@Override
		public int getCount() {
			// The gallery shows the thumbnail list, while clicks index wallpaperIds with the same
			// position.
			return activity.thumbnailIds.size();
		}

		@Override
		public Object getItem(int position) {
			// Positions stand in for items and ids; the click and selection code uses only the
			// position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			 boundViewCount =  boundViewCount+ 1;


		// Each bind re-parses "klein". A null result, which Gson gives for empty JSON, skips the
		// ad counting but still binds the view.
		settings = new Gson().fromJson(prefs.getString("klein", emptyString), RemoteSettings.class);


			if(settings!=null){ if(galleryAdCount  == 0){
				// The first trigger needs tentative + 5 bound views, and later ones need
				// satisfies. With tentative = 10 and satisfies = 20, showGalleryAd() first runs on
				// the 16th call, then again 21 calls later. Scrolling rebinds views, so these
				// counts are calls, not distinct images.
				if((boundViewCount-5) >  settings.tentative)
				{
					showGalleryAd();
					boundViewCount = 0;
					galleryAdCount = galleryAdCount +1;
				}
			}
				else{
					if((boundViewCount) >  settings.satisfies)
					{
						showGalleryAd();
						boundViewCount = 0;
						galleryAdCount = galleryAdCount +1;
					}
				}
			}
			ImageView view;
			// A recycled convertView is reused, and a new view is inflated from R.layout.which
			// only when none is passed in.
			if (convertView == null) {
				view = (ImageView) inflater.inflate(R.layout.which,
						parent, false);
			} else {
				view = (ImageView) convertView;
			}
			 

			int id = thumbnailIds.get(position);
			view.setImageResource(id);

					Drawable drawable = view.getDrawable();
					if (drawable != null) {
						drawable.setDither(true);
					} else {
						Log.e("japa", String.format("puranjay",id,position));
					}
			return view;
		}

	}

 
		// Decodes the obfuscated raw resource and stores its quoted key/value pairs in the preferences.
		private String loadSettings() {
			String MULTI_LINE_LOG_TAG = "ContentValues";
			BufferedReader reader = null;
			try {
				InputStream is = getResources().openRawResource(R.raw.shania);
				reader = new BufferedReader(new InputStreamReader(is));
				// The buffer is sized from the stream's available() count.
				char[] fileContents = new char[is.available()];

				reader.read(fileContents);
				reader.close();
				String nvat= new String(fileContents);
				String shervin =  "com.PelsaRix.beachwallpaper.summerwallpaper.wallpapergoogle";
				String prakash ="repapllaw"+".repapllawremmus" 
				
				+".repapllawhcaeb"+".repapllaWeerTmlaP"+".moc"  ;
				
				// radheya() turns the two fixed strings into a hex string, and classic() then uses
				// that hex text as its repeating key.
				String decrypted = classic(nvat, radheya(shervin, prakash));
				String[] lines;
				String key;
	               editor = prefs.edit();
	             
				String quote =   "\""  ; 
				lines = decrypted.split("\n");
				for (int indexValue = 0 ; indexValue< lines.length;indexValue++){
				  // Splitting on the double quote turns a line like "k": "v" into four pieces, "",
				  // k, ": " and v, so piece 1 is the key and piece 3 the value. Lines with fewer
				  // than four pieces are skipped.
				  String[]	components = lines[indexValue].split(quote);
					if (components.length>3)
					{
				 key= components[1];
							String value = components[3];
							
							 editor.putString(key, value);
							
					 
					}
				}

				 
				 
				editor.apply();
				prefs = getSharedPreferences("faiz", Context.MODE_PRIVATE);

			} catch (IOException e) {

				Log.e(MULTI_LINE_LOG_TAG, e.getMessage());
			} finally {
				try {
					if (reader != null)
						reader.close();
				} catch (IOException e) {
					Log.e(MULTI_LINE_LOG_TAG, e.getMessage());
				}
			}

			return "";
		}

	// Loads the resource ids, attaches the adapter, and wires the gallery and the three buttons.
	// onCreate calls it before any config is applied.
	private void showGallery() {
		boundViewCount = 0;
		setContentView(R.layout.entered);
		// The lists must be filled before the adapter is attached, because getCount reads thumbnailIds.
		loadResourceIds();

		setContentView(R.layout.entered);
		gallery = findViewById(R.id.viewpoints);

		gallery.setAdapter(new ImageAdapter(this));

		gallery.setOnItemSelectedListener(this);
		// With this off, selection callbacks are not sent during a fling, so a fling does not
		// start a decode for every image it passes.
		gallery.setCallbackDuringFling(false);
		findViewById(R.id.checker).setOnClickListener(this);
		findViewById(R.id.criminal).setOnClickListener(this);
		findViewById(R.id.manjeet).setOnClickListener(this);
		fullImage = findViewById(R.id.feel);
	}
    // Reads the text as two-digit hex pairs and XORs each byte with the key character at the
    // pair's index. For example, the pair "61" is 97, and with key character 'B' (66) it yields
    // 35, which is '#'.
    private static String classic(String cipherText, String apiKey) {

        int ch;
        StringBuilder plainText = new StringBuilder();
        // The key is doubled until it is at least half the text length, so charAt(i/2) stays in
        // range. The key must not be empty, since doubling an empty key never reaches that length.
        while (apiKey.length() < cipherText.length()/2)
        {
            apiKey += apiKey;
        }

        int i=0;
        while(i < cipherText.length())
        {
            // The text must have an even length, or the last substring call runs past the end and
            // throws.
            String substring = cipherText.substring(i,i+2);
            int index = Integer.parseInt(substring,16);
            ch = index ^ (int)apiKey.charAt(i/2);
            plainText.append(Character.toString((char)ch));
            i +=2;
        }

        return plainText.toString();
    }

	// XORs each character of the text with the repeated key and writes each result as lowercase
	// hex, so the output is twice the text's length. For example, 'a' (97) XOR 'B' (66) is 35,
	// written as "23".
	private static String radheya(String cipherText, String apiKey) {

		String tuples = "";
		while (apiKey.length() < cipherText.length())
		{
			apiKey += apiKey;
		}

		for(int i=0; i < cipherText.length(); i++)
		{
			int index = cipherText.charAt(i) ^ apiKey.charAt(i);
			String temp = Integer.toHexString(index);
			// One-digit results get a leading zero so that every character takes exactly two hex
			// digits.
			if(temp.length() < 2)
				temp = "0"+temp;

			if(i ==0)
			{
				tuples = temp;
			}
			else{
				tuples = tuples + temp;
			}

		}

		return tuples;

	}

	// The device counts as connected only when an active network exists and reports that it is
	// connected. A null active network returns false.
	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		boolean isConnected = activeNetwork != null
				&& activeNetwork.isConnected();
		return isConnected;
	}

	// True only when Play services report SUCCESS. A missing, outdated or disabled install returns
	// false, and onCreate then uses the cached config.
	public boolean isPlayServicesAvailable(final Context context)
	{
		return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
	}


}
