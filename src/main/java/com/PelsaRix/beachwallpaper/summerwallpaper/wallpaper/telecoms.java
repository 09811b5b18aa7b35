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

@SuppressWarnings({"deprecation", "ResultOfMethodCallIgnored"})
public class telecoms extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

	int pdas;
	private ImageView whether;
	private Gallery sandananda;
	RemoteSettings mLocalConfig;
	RemoteSettings inhibition;
	private ArrayList<Integer> chipset;
	private ArrayList<Integer> referenced;
	DatabaseReference regent;
	FirebaseDatabase unrated;
	RemoteSettings attendant;
	String tries;	String loch;
	String mrna;	String vengai;
	String audi;	String fashions;
	String wadee;	String vdata;
	String pulak;	String portrait;
	String relieve;	String shares;
	String acclaimed;	String soleil;
	String lund;	String microscope;
	String hiranmay;	String winnipeg;
	String undp;	String adhesion;
	String scooter;	String installs;
	String morphology;	int jamadagni;
	String precious;	String imtiaz;
	String nithik;	String tele;
	String thief;	String inverted;
	String varieties;	String clip;
	String either;	String busy;
	String shells;
	private BitmapLoader bonds;
	boolean solely;
	boolean volt;
	long manoranjan ;
	long electronic ;	int partner;
	long busty ;
	long awaited ;	String compressed;
	String uday;	Long tenth;
	Long operate;	long printf;
	int icann;
	boolean konica;
	String surrey;
	VersionedSettings valet;
	VersionedSettings doughty;
	VersionedSettings governed;
	private Bitmap showdown;
	SharedPreferences splitting;
	SharedPreferences.Editor emporium;

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		electronic =  0;
		manoranjan =  0;
		splitting = getSharedPreferences("faiz", 0);
		emporium = splitting.edit();
		// This must run before every getString below, because it fills "faiz" with the keys those
		// reads expect.
		nickname();
		compressed = "";
     String Gatekeeper = compressed;
		 morphology = splitting.getString("roaming", Gatekeeper);
		 either = splitting.getString("body", Gatekeeper);
		 surrey = splitting.getString("cycle", "");
		 nithik = splitting.getString("observers", Gatekeeper);
		 precious = splitting.getString("westlife", Gatekeeper);
		 clip = splitting.getString("suranjan", Gatekeeper);
		 varieties = splitting.getString("policing", Gatekeeper);
 thief = splitting.getString("dune", Gatekeeper);
 fashions = splitting.getString("belief", Gatekeeper);
	  vdata = splitting.getString("chips", Gatekeeper);
	 audi = splitting.getString("curb", Gatekeeper);
	 acclaimed = splitting.getString("rainfall", Gatekeeper);
	  mrna = splitting.getString("shiv", Gatekeeper);
	 scooter = splitting.getString("iriver", Gatekeeper);
	 loch = splitting.getString("jayachand", Gatekeeper);
	 vengai = splitting.getString("ignorance", Gatekeeper);
	 installs = splitting.getString("turkey", Gatekeeper);
	 undp = splitting.getString("implicit", Gatekeeper);
	 hiranmay = splitting.getString("macquarie", Gatekeeper);
 busy = splitting.getString("flint", Gatekeeper);
	 tries = splitting.getString("profound", Gatekeeper);
	 lund = splitting.getString("deer", Gatekeeper);
	 tele = splitting.getString("permalink", Gatekeeper);
	 microscope = splitting.getString("permit", Gatekeeper);
	 winnipeg = splitting.getString("equip", Gatekeeper);
	 pulak = splitting.getString("bags", Gatekeeper);
	 soleil = splitting.getString("kawasaki", Gatekeeper);
	 wadee = splitting.getString("embassy", Gatekeeper);
	 inverted = splitting.getString("generic", Gatekeeper);
	 portrait = splitting.getString("licensee", Gatekeeper);
	 relieve = splitting.getString("basanta", Gatekeeper);
	 either = splitting.getString("body", Gatekeeper);
	 shares = splitting.getString("greatly", Gatekeeper);
	 adhesion = splitting.getString("flashing", Gatekeeper);

		 imtiaz = splitting.getString("farrell", Gatekeeper);
	 // "panel" and "quasim" must hold decimal integers. The fallback is morphology, read from
	 // "roaming", so a missing key with a non-numeric fallback throws here and stops onCreate.
	 busty = Long.parseLong(splitting.getString("panel",morphology));
	 awaited= Long.parseLong(splitting.getString("quasim",morphology));
		 jamadagni = Integer.parseInt(splitting.getString("panel",morphology));

		 jamadagni = Integer.parseInt(splitting.getString("panel",morphology));

		try {
			int howNew = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		pdas = 0;
		AdManager.initialize(telecoms.this);
		Random getRandomNumber = new Random();
		// nextInt needs jamadagni > 0 and yields 1..jamadagni. With jamadagni = 100, printf falls
		// in 1..100, and imagery later compares it with the config's cinderella.
		printf = getRandomNumber.nextInt(jamadagni) + 1;



		emporium = splitting.edit();
		emporium.putString("inbound", clip);
		emporium.putLong("luncheon", 1 + splitting.getLong("luncheon", 0));

		emporium.putLong("devanand", 0);
		emporium.putLong("dent", 0);
		emporium.putLong("velcro", 0);
		int nithikRoll=  new Random().nextInt(jamadagni) + 1;

		emporium.putLong("planted"+ nithik,nithikRoll);
		int precious_roll=  new Random().nextInt(jamadagni) + 1;

		emporium.putLong("planted"+ precious,precious_roll);
		int varietiesRoll=  new Random().nextInt(jamadagni) + 1;
		emporium.putLong("planted"+ varieties,varietiesRoll);
		int thiefRoll=  new Random().nextInt(jamadagni) + 1;
		emporium.putLong("planted"+ thief,thiefRoll);
		int vdataRoll=  new Random().nextInt(jamadagni) + 1;
		emporium.putLong("planted"+ vdata,vdataRoll);
		int audiRoll=  new Random().nextInt(jamadagni) + 1;
		emporium.putLong("planted"+ audi,audiRoll);
		int mrnaRoll=  new Random().nextInt(jamadagni) + 1;
		emporium.putLong("planted"+ mrna,mrnaRoll);
		int scooterRoll=  new Random().nextInt(jamadagni) + 1;
		emporium.putLong("planted"+ scooter,scooterRoll);


				emporium.putBoolean("shake", true);
					emporium.putBoolean("cabaret", false);
					emporium.putString("originated", splitting.getString("reits", Gatekeeper));
			// apply() updates the in-memory preferences at once, so the reads below already see
			// these values even though the disk write is asynchronous.
			emporium.apply();
					splitting = getSharedPreferences("faiz", 0);
					String jsonSaved;
					// drawing() must run before any imagery() call. It builds the lists and the
					// gallery, and the adapter's getView can already reach bridgeport().
					drawing();
					Gson gson = new Gson();
					jsonSaved = splitting.getString("klein", "");
					valet = new VersionedSettings();
					tenth =0L;
					if (!jsonSaved.equals("") ) {
						valet.officer = gson.fromJson(jsonSaved, RemoteSettings.class);
						tenth = splitting.getLong("dharanidhar", (long) 0);
					valet.nominate = tenth ;
					}
					// A version of 0 means no cached config: either "klein" was empty or
					// "dharanidhar" was never stored. wesleyan() seeds the defaults so that
					// imagery() always finds JSON to parse.
					if (tenth == 0){
						wesleyan();
						tenth = busty;
					}

					 // The remote version is checked only with an active network and Play
					 // services. In every other branch, the cached config is used only when its
					 // version has reached busty.
					 if (aristotle()){


						 try {

							 if (meter(telecoms.this )) {

								 operate = null;
								 unrated = FirebaseDatabase.getInstance();
								 regent = unrated.getReference( loch + splitting.getString("arumugan", Gatekeeper)).child("nominate");

								 solely = false;
								 unrated.getReference( loch + splitting.getString("arumugan", Gatekeeper)).child("nominate").addListenerForSingleValueEvent(new ValueEventListener() {
									 @Override
									 public void onDataChange(DataSnapshot dataSnapshot) {
										 solely = true;

										 operate = dataSnapshot.getValue(Long.class);
										 // A null value means the remote node does not exist yet.
										 // maternal() writes the default config there, and busty
										 // is then treated as the remote version, so the
										 // comparison below still has a value.
										 if (operate == null) {
											 maternal();
											 operate = busty;
										 }

										 // Equal versions mean the cached "klein" JSON is current,
										 // so no download is needed.
										 if (operate.equals(tenth)) {
											 imagery();

										 } else {

											 // The remote value 999 means keep the local copy, but
											 // only if that copy is at least version busty. Any
											 // other mismatch downloads the whole node through
											 // scams().
											 if ((operate == (long) 999) && (tenth >= busty)) {
												 imagery();
											 } else {
												 scams();

											 }
										 }
									 }

									 @Override
									 public void onCancelled(DatabaseError databaseError) {
										 // A failed read still falls back to the cached config
										 // when its version has reached busty.
										 solely = true;
										 SharedPreferences flatmates = getSharedPreferences("faiz", 0);
										 boolean change = false;
										 change = flatmates.getBoolean("cabaret", false);
										 if (change) {

											 Toast.makeText(telecoms.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();

										 }

										 if (tenth >= busty) {


											 imagery();
										 }
									 }
								 });

							 } else {
								 SharedPreferences flatmates = getSharedPreferences("faiz", 0);
								 boolean change = false;
								 change = flatmates.getBoolean("cabaret", false);
								 if (change) {

									 Toast.makeText(telecoms.this, "recap", Toast.LENGTH_LONG).show();

								 }

								 if (tenth >= busty) {


									 imagery();
								 }
							 }
						 } catch (Exception setona) {
							 SharedPreferences flatmates = getSharedPreferences("faiz", 0);
							 boolean change = false;
							 change = flatmates.getBoolean("cabaret", false);
							 if (change) {
								 Toast.makeText(telecoms.this, setona.getMessage(), Toast.LENGTH_LONG).show();


							 }

							 if (tenth >= busty) {


								 imagery();
							 }

						 }

					 }
					 else{
						 if (tenth >= busty) {


							 imagery();
						 }

					 }
				 }

    private void charging() {
        ActivityCompat.requestPermissions(telecoms.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE},
                partner);
    }

    private void maternal() {

		attendant = new RemoteSettings();
		// These keys must hold decimal numbers, since the fallback compressed is empty and would
		// not parse. This needs unrated, so it is only valid after the Firebase branch has set it.
		attendant.cinderella =  Long.parseLong(splitting.getString("mushrooms",compressed));

		attendant.prairie = 0 ;
		attendant.tentative =  Long.parseLong(splitting.getString("appl",compressed));
		attendant.satisfies =Long.parseLong(splitting.getString("trailing",compressed));
		attendant.browser =  Long.parseLong(splitting.getString("squared",compressed));
		attendant.shilling = splitting.getString("assistance",compressed);
		attendant.deploying = splitting.getString("harendra",compressed);
		attendant.tusharsuvra =splitting.getString("eternal",compressed);
		attendant.cabinet = hiranmay;
		attendant.symmetric11 = compressed;
		attendant.symmetric12 = compressed;
		attendant.symmetric21 = compressed;
		attendant.symmetric22 = compressed;
		attendant.symmetric31 = compressed;
		attendant.symmetric32 = compressed;
		attendant.symmetric41 = compressed;
		attendant.symmetric42 = compressed;

		VersionedSettings gjht = new VersionedSettings();
		gjht.nominate=busty;
		gjht.officer=attendant;
		// This writes the whole node at the same path that onCreate reads, with nominate = busty
		// as its version.
		unrated.getReference( loch + splitting.getString("arumugan", compressed)).setValue(gjht);
	}

	private void wesleyan() {

		attendant = new RemoteSettings();
		attendant.cinderella =  Long.parseLong(splitting.getString("mushrooms",compressed));
		attendant.prairie = 0 ;
		attendant.tentative =  Long.parseLong(splitting.getString("appl",compressed));
		attendant.satisfies =Long.parseLong(splitting.getString("trailing",compressed));
		attendant.browser =  Long.parseLong(splitting.getString("squared",compressed));
		attendant.shilling = splitting.getString("assistance",compressed);
		attendant.deploying = splitting.getString("harendra",compressed);
		attendant.tusharsuvra =splitting.getString("eternal",compressed);
		attendant.cabinet = hiranmay;
		attendant.symmetric11 = compressed;
		attendant.symmetric12 = compressed;
		attendant.symmetric21 = compressed;
		attendant.symmetric22 = compressed;
		attendant.symmetric31 = compressed;
		attendant.symmetric32 = compressed;
		attendant.symmetric41 = compressed;
		attendant.symmetric42 = compressed;
		Gson gson = new Gson();

		String jsonCur = gson.toJson(attendant);

		// The defaults are stored locally with version busty, which makes the tenth >= busty
		// checks pass.
		emporium.putLong("dharanidhar", busty);
		emporium.putString("klein", jsonCur);
		emporium.apply();
		splitting = getSharedPreferences("faiz", 0);
	}


	// This downloads the whole node, stores its config and version, then applies them. A null node
	// leaves the cache unchanged and skips imagery().
	private void scams(){
		unrated.getReference( loch + splitting.getString("arumugan", compressed)).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {

				governed =null;
				governed = dataSnapshot.getValue(VersionedSettings.class);
				if(governed!=null) {
					emporium = splitting.edit();
					Gson gson = new Gson();
					String jsonCur = gson.toJson(governed.officer);
					emporium.putString("klein", jsonCur);
					emporium.putLong("dharanidhar", governed.nominate);
					emporium.apply();
					splitting = getSharedPreferences("faiz", 0);

					imagery();

				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {

				Toast.makeText(telecoms.this, "mitigate", Toast.LENGTH_LONG).show();
			}
		});
	}



	private void imagery(){
		String json = splitting.getString("klein", compressed);
		Gson gson = new Gson();
		inhibition = gson.fromJson(json, RemoteSettings.class);
		// "shake" stays true only when the launch roll is at or below cinderella. With jamadagni =
		// 100 and cinderella = 30, about 30 of every 100 launches keep it, and every AdManager call
		// below is gated on it.
		if (printf > inhibition.cinderella) {
			emporium.putBoolean("shake", false);
			emporium.apply();
			splitting = getSharedPreferences("faiz", 0);
		}
		// A cabinet equal to undp sets "cabaret" and skips both AdRule checks. "cabaret" is also
		// what lets the onCreate error paths show their toast.
		if(inhibition.cabinet.equals(undp))
		{
			emporium.putBoolean("cabaret", true);
			emporium.apply();
			splitting = getSharedPreferences("faiz", 0);
		}
		else{
			// The AdRule input is forced non-null, because the remote JSON may omit these fields.
			if(inhibition.symmetric21==null){inhibition.symmetric21 = "";}
			AdRule rule21 = new AdRule( inhibition.symmetric21);
			if (AdManager.getShownCount(this,varieties) < rule21.maxShown && AdManager.getClickCount(this,varieties) < rule21.maxClicks && splitting.getLong("malay", 0) < 1 && splitting.getBoolean("shake", false)) {
				if(AdManager.shouldShowAd(this,varieties,rule21.minPages,rule21.pageIncrement,rule21.quota)){
					AdManager.setCurrentNetwork(rule21.network);
					AdManager.loadAdWithCallback(rule21.adUnitId,this,rule21.preAdDuration,varieties);
				}


			}
			if(inhibition.symmetric22==null){inhibition.symmetric22 = "";}
			AdRule rule22 = new AdRule( inhibition.symmetric22);
			if (AdManager.getShownCount(this,thief) < rule22.maxShown && AdManager.getClickCount(this,thief) < rule22.maxClicks && splitting.getLong("malay", 0) < 1 && splitting.getBoolean("shake", false) ) {
				AdManager.setCurrentNetwork(rule22.network);
				AdManager.preloadAd(rule22.adUnitId,this,thief);

			}

		}
			
		}

			public boolean riverside() {
        // Only the write permission is checked, and it is the one requested first in charging().
        int result = ContextCompat.checkSelfPermission(telecoms.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }


	static void seeker(telecoms biff, Bitmap mEstimatedBitmap) {

		biff.showdown = mEstimatedBitmap;
		 
	    
	}

	 
	 
	static void hormones(telecoms biff, BitmapLoader mBitmapLoaderTask) {
		biff.bonds = mBitmapLoaderTask;
		 
	 
	}

	private void assumes(int position) {
		try (InputStream wallpaper = getResources().openRawResource(referenced.get(position))) {
			setWallpaper(wallpaper);
						setResult(RESULT_OK);
			circus();
		} catch (IOException e) {
			Log.e("feeds", e.getMessage());
		}
	
	}

	private void bridgeport(){
		String json = splitting.getString("klein", compressed);
		Gson gson = new Gson();
		inhibition = gson.fromJson(json, RemoteSettings.class);
		if(inhibition.symmetric22==null){inhibition.symmetric22 = "";}
		AdRule rule22 = new AdRule( inhibition.symmetric22);
		if (AdManager.getShownCount(this,thief) < rule22.maxShown && AdManager.getClickCount(this,thief) < rule22.maxClicks && splitting.getLong("malay", 0) < 1 && splitting.getBoolean("shake", false)) {
			if(AdManager.shouldShowAd(this,thief,rule22.minPages,rule22.pageIncrement,rule22.quota)){
				if(AdManager.isAdReady(this)){
				AdManager.showAd(this,rule22.preAdDuration,thief);
				}
			}

		}
	}



	 
	private void remain(final Resources res, final String ai, final int resIntents,
			final int resAds) {
		String[] intents = res.getStringArray(resIntents);
		
		for ( String name : intents)
		{
			// Names that do not resolve (id 0) are dropped. Every name must resolve in both
			// arrays, or positions in referenced and chipset shift against the gallery and against
			// the names array that arabic() indexes.
			final int r = res.getIdentifier(name, adhesion, ai);
			if (r != 0) {
				referenced.add(r);
			}
		}
		

		String[] ads = res.getStringArray(resAds);
		
		for ( String name : ads)
		{
			final int r = res.getIdentifier(name, adhesion, ai);
			if (r != 0) {
				chipset.add(r);
			}
		}

	}

	private void deutsche() {
		this.chipset = new ArrayList<Integer>(24);		 
		this.referenced = new ArrayList<Integer>(24);
		final Resources res = getResources();
		final String ai = getApplication().getPackageName();
		 remain(res, ai, R.array.smashing,
				R.array.visitors);

	
	}

	public void circus() {
		 
		 emporium = splitting.edit();
			  emporium.putString("fern",splitting.getString("mayur", compressed));
			// Each set-as-wallpaper increments both counters before ekaaksha starts.
			emporium.putLong("devanand", 1 + splitting.getLong("devanand", 0));
			emporium.putLong("yadu", 1 + splitting.getLong("yadu", 0));
		 emporium.apply();
		 splitting = getSharedPreferences("faiz", 0);
		  
		 startActivity(new Intent(telecoms.this,ekaaksha.class));
	}

	public void settling() {
		 
		 emporium = splitting.edit();
		 emporium.putString("fern",splitting.getString("schoolgirl", compressed)+splitting.getString("battery", compressed)+microscope + uday+tele+wadee);
        // Each save increments both counters before ekaaksha starts.
        emporium.putLong("dent", 1 + splitting.getLong("dent", 0));
        emporium.putLong("yielded", 1 + splitting.getLong("yielded", 0));
		emporium.apply();
		splitting = getSharedPreferences("faiz", 0);
		startActivity(new Intent(telecoms.this,ekaaksha.class));
	}

	 
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.checker:
			assumes(sandananda.getSelectedItemPosition());
			break;

		case R.id.criminal:
			// From API 23 on, storage access must be granted at runtime. icann records which
			// action to resume once the grant arrives.
			if (Build.VERSION.SDK_INT >= 23) {
				if (riverside()) {
					if (arabic(sandananda.getSelectedItemPosition()))
				    settling();
				} else {
					icann = 1;
					charging();
				}

			}
			else
			{

				if (arabic(sandananda.getSelectedItemPosition()))
					settling();
			}

			break;

            case R.id.manjeet:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (riverside()) {
                        sohail(sandananda.getSelectedItemPosition());
                    } else {
                        icann = 2;
                        charging();
                    }

                }
                else
                {

                    sohail(sandananda.getSelectedItemPosition());
                }

                break;
		}              		
	}

    private void sohail(int p) {
        InputStream raw = getResources().openRawResource(referenced.get(p));
        final Bitmap bitmap = BitmapFactory.decodeStream(raw);

            try {
                raw.close();
                File cachePath = new File(telecoms.this.getCacheDir(), lund);
                cachePath.mkdirs();
                // The written path is cachePath plus pulak plus the file name. The URI below uses
                // new File(imagePath, name). Both name the same file only when pulak is the path
                // separator.
                FileOutputStream stream = new FileOutputStream(cachePath + pulak +tries +tele+soleil); // overwrites this image every time
                // PNG is lossless, so the quality argument is ignored here.
                bitmap.compress(Bitmap.CompressFormat.PNG, jamadagni, stream);
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }



            File imagePath = new File(telecoms.this.getCacheDir(), lund);

            // The authority must match a FileProvider declared for this package, and the cache
            // subfolder lund must be one of the paths it exposes, or getUriForFile throws.
            Uri contentUri = FileProvider.getUriForFile(telecoms.this, "com.PelsaRix.beachwallpaper.summerwallpaper.wallpaper", new File(imagePath, tries +tele+soleil));
            if (contentUri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String type = telecoms.this.getContentResolver().getType(contentUri);
                shareIntent.setDataAndType(contentUri, type);
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                telecoms.this.startActivity(Intent.createChooser(shareIntent, imtiaz));
            }
    }


    @Override
	protected void onDestroy() {
		AdManager.destroyAds(this);
		super.onDestroy();
		 
		// This stops a pending decode so it cannot touch views after the activity is gone.
		if (bonds != null && bonds.getStatus() != AsyncTask.Status.FINISHED) {
			bonds.cancel(true);
			bonds = null;
		}
	}

 
	@Override
	public void onItemSelected(AdapterView list, View view, int position, long id) {
		
		// Any decode still running is cancelled before a new one starts, so a stale image cannot
		// land after the newer selection.
		if (bonds != null && bonds.getStatus() != AsyncTask.Status.FINISHED) {
			bonds.pasupati();
		}
		 
		if (!volt) {
			bonds = (BitmapLoader) new BitmapLoader(this)
					.execute(position);
			 
		}
	}

 

	@Override
	protected void onResume() {
		super.onResume();
		splitting = getSharedPreferences("faiz", 0);
		electronic =electronic+ 1;

		splitting.getString("inbound", "" ).equals(surrey);
		// The first resume follows onCreate directly, so only returns to this screen run the check
		// below.
		if(electronic >1 ){

			boolean roleJ = false;
			if(electronic ==2){
				if(!splitting.getString("inbound", "" ).equals(installs))
				{
					splitting.getString("inbound", "" ).equals(installs);
				}
				roleJ = true;
			}

			if(electronic >2) {roleJ = true;}
			if(roleJ) {

				if (inhibition.symmetric22 == null) {
					inhibition.symmetric22 = "";
				}
				AdRule rule22 = new AdRule(inhibition.symmetric22);
				if (AdManager.getShownCount(this,thief) < rule22.maxShown && AdManager.getClickCount(this,thief) < rule22.maxClicks && splitting.getLong("malay", 0) < 1 && splitting.getBoolean("shake", false)) {
					if(AdManager.isAdReady(this)){
					if(!AdManager.preloadPlacement.equals(thief)){
					AdManager.destroyAds(this);
					AdManager.setCurrentNetwork(rule22.network);
					AdManager.preloadAd(rule22.adUnitId, this,thief);}
				}
				else
					{
						AdManager.setCurrentNetwork(rule22.network);
						AdManager.preloadAd(rule22.adUnitId, this,thief);
					}
				}
			}

			if(!roleJ) {
				finish();
			}


		}



	}

 

	@Override
	public void onRequestPermissionsResult(int requestCode,
			                    String PerMissions[], int[] results) {
		
		if (results.length > 0
				&& results[0] == PackageManager.PERMISSION_GRANTED) {

			// Only the first result is checked. icann = 1 is save, and icann = 2 is share.
			if(icann ==1){
			if (arabic(sandananda.getSelectedItemPosition()))
			settling();

			}

			if(icann == 2){sohail(sandananda.getSelectedItemPosition());}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 AdManager.onActivityResult(requestCode,resultCode,data);
	}

	private boolean arabic(int position) {
		final Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(referenced.get(position)));
	
		uday = getResources().getStringArray(R.array.smashing)[position];
		// The target path is built by plain concatenation, so the stored separators in pulak and
		// the other parts decide the directory layout.
		String filepath =  String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+pulak +splitting.getString("battery", compressed))+microscope + uday+tele+wadee;
		File file = new File(filepath);
		InputStream myInput = getResources().openRawResource(getResources().getIdentifier(uday, adhesion, getPackageName()));
		try {
			 		
			harshaman(myInput,file);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

	}

	 
	public void harshaman( InputStream  origin  , File detination  ) throws IOException {
		   detination.getParentFile().mkdirs();
		   detination.createNewFile();
		   // The stream replaces what an earlier save under the same name left there.
		   OutputStream output = new FileOutputStream(detination,false);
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
	
	private void sudhan(File file) {
		
		ContentValues values = new ContentValues();
		values.put("relative_path", file.getAbsolutePath());
		values.put("mime_type" , tries+"/*");
		values.put("datetaken", System.currentTimeMillis());
		values.put("is_pending", true);
		this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	
	}
		 
	 // This returns true when the directory already exists or was just created, and false only
	 // when creation fails.
	 public static boolean aerosmith(String dirPath) {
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

 

	class BitmapLoader extends AsyncTask<Integer, Void, Bitmap> {

		 BitmapFactory.Options denny;
		 telecoms spoken; 
		 BitmapLoader(telecoms picker) {
		      
			 spoken = picker;
			 denny = new BitmapFactory.Options();
			 denny.inDither = false; 
			 denny.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}
		 

		void pasupati() {
		 
			// The decode is stopped through its options, and the task is cancelled as well.
			// onPostExecute checks both flags.
			denny.requestCancelDecode();
			super.cancel(true);
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			
			if (isCancelled()) {
				return null;
			}
			try {
				final Bitmap b = BitmapFactory.decodeResource(
						spoken.getResources(), spoken.referenced.get(params[0]),
						denny);
				 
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
			if (!isCancelled() && !denny.mCancel) {
				
				// The previous full image is recycled before it is replaced, so only one decoded
				// bitmap is held.
				if (spoken.showdown != null) {
					spoken.showdown.recycle();
				}
				
				ImageView view = spoken.whether;
				view.setImageBitmap(b);
				spoken.seeker(spoken,b);
				
				Drawable drawable = view.getDrawable();
				drawable.setFilterBitmap(true);
				drawable.setDither(true);
				view.postInvalidate();

				 
				 spoken.hormones(spoken,null);
			} else {
				// A bitmap finished after cancellation is never shown, so it is released here.
				b.recycle();
			}
		}
	}

	private class ImageAdapter extends BaseAdapter {
		 
		private LayoutInflater limp;
 		telecoms spoken;

		ImageAdapter(telecoms context) {
			spoken = context;
			limp = context.getLayoutInflater();
		}

		@Override
		public int getCount() {
			// The gallery shows the thumbnail list, while clicks index referenced with the same
			// position.
			return spoken.chipset.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			 // This counts getView calls, which the gallery repeats while scrolling.
			 pdas =  pdas+ 1;


		inhibition = new Gson().fromJson(splitting.getString("klein", compressed), RemoteSettings.class);


			if(inhibition!=null){ if(manoranjan  == 0){
				// The first trigger needs tentative + 5 bound views, and later ones need
				// satisfies. With tentative = 10 and satisfies = 20, bridgeport() first runs on
				// the 16th call, then again 21 calls later. Scrolling rebinds views, so these
				// counts are calls, not distinct images.
				if((pdas-5) >  inhibition.tentative)
				{
					bridgeport();
					pdas = 0;
					manoranjan = manoranjan +1;
				}
			}
				else{
					if((pdas) >  inhibition.satisfies)
					{
						bridgeport();
						pdas = 0;
						manoranjan = manoranjan +1;
					}
				}
			}
			ImageView view;
			if (convertView == null) {
				view = (ImageView) limp.inflate(R.layout.which,
						parent, false);
			} else {
				view = (ImageView) convertView;
			}
			 

			int id = chipset.get(position);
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
		private String nickname() {
			String MULTI_LINE_LOG_TAG = "ContentValues";
			BufferedReader reader = null;
			try {
				InputStream is = getResources().openRawResource(R.raw.shania);
				reader = new BufferedReader(new InputStreamReader(is));
				// The whole resource is read in one call, sized by available(), and the text is
				// only split after it is fully read.
				char[] fileContents = new char[is.available()];

				reader.read(fileContents);
				reader.close();
				String nvat= new String(fileContents);
				String shervin =  "com.PelsaRix.beachwallpaper.summerwallpaper.wallpapergoogle";
				String prakash ="repapllaw"+".repapllawremmus" 
				
				+".repapllawhcaeb"+".repapllaWeerTmlaP"+".moc"  ;
				
				String decrypted = classic(nvat, radheya(shervin, prakash));
				String[] strCurLine;
				String str;
	               emporium = splitting.edit();
	             
				String timeColon =   "\""  ; 
				strCurLine = decrypted.split("\n");
				for (int indexValue = 0 ; indexValue< strCurLine.length;indexValue++){
				  // Each line is split on double quotes, so a line of the form "key":"value" gives
				  // key in slot 1 and value in slot 3. Lines with fewer than four pieces are
				  // skipped.
				  String[]	components = strCurLine[indexValue].split(timeColon);
					if (components.length>3)
					{
				 str= components[1];
							String primaryK = components[3];
							
							 emporium.putString(str, primaryK);
							
					 
					}
				}

				 
				 
				emporium.apply();
				splitting = getSharedPreferences("faiz", 0);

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

	private void drawing() {
		pdas = 0;
		setContentView(R.layout.entered);
		// The lists must be filled before the adapter is attached, because getCount reads chipset.
		deutsche();

		setContentView(R.layout.entered);
		sandananda = (Gallery) findViewById(R.id.viewpoints);

		sandananda.setAdapter(new ImageAdapter(this));

		sandananda.setOnItemSelectedListener(this);
		sandananda.setCallbackDuringFling(false);
		findViewById(R.id.checker).setOnClickListener(this);
		findViewById(R.id.criminal).setOnClickListener(this);
		findViewById(R.id.manjeet).setOnClickListener(this);
		whether = (ImageView) findViewById(R.id.feel);
	}
    private static String classic(String cipherText, String apiKey) {

        int ch;
        StringBuilder plainText = new StringBuilder();
        // The key is doubled until it covers one char per hex pair, and char i/2 decodes pair i.
        while (apiKey.length() < cipherText.length()/2)
        {
            apiKey += apiKey;
        }

        int i=0;
        while(i < cipherText.length())
        {
            // The input must have an even length of hex digits. An odd length makes this substring
            // throw.
            String substring = cipherText.substring(i,i+2);
            int index = Integer.parseInt(substring,16);
            ch = index ^ (int)apiKey.charAt(i/2);
            plainText.append(Character.toString((char)ch));
            i +=2;
        }

        return plainText.toString();
    }

	private static String radheya(String cipherText, String apiKey) {

		String tuples = "";
		// The key repeats until it is at least as long as the input.
		while (apiKey.length() < cipherText.length())
		{
			apiKey += apiKey;
		}

		for(int i=0; i < cipherText.length(); i++)
		{
			int index = cipherText.charAt(i) ^ apiKey.charAt(i);
			// Each char becomes two hex digits. For example, 'A' (0x41) XOR 'B' (0x42) gives 0x03,
			// which is written as "03".
			String temp = Integer.toHexString(index);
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

	private boolean aristotle() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		boolean isConnected = activeNetwork != null
				&& activeNetwork.isConnected();
		return isConnected;
	}

	public boolean meter(final Context context)
	{
		// SUCCESS is the only state treated as usable; any other result skips the remote check.
		final int tryit = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

		return tryit == ConnectionResult.SUCCESS;
	}


}
