/*
 * Collects device, network, locale and app details at launch, stores them as strings in the
 * "AdsDataPrefs" preferences file, then opens the home screen and finishes itself. onCreate fills
 * the fields through _setNewParameter and starts a one-shot network location request whose
 * listener adds latitude, longitude and zip code to the same file. Static counters and ad settings
 * are shared by every instance, so other screens create throwaway instances and call Adcounter.
 * Adcounter feeds loadInterstital, which opens a progress dialog and, through a timer and
 * DialogHandler, reaches showInterstitialAds.
 */
package bribetor.studio.wifipasswordhackerprank;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.animation.Animation;
import android.webkit.WebView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class Shivraman_Splash extends Activity {

	/**
	 * Static, so values read in onCreate are seen by every instance; "null" and "0" are plain text
	 * defaults, not Java null.
	 */
	public static String AD_APPID ="YOUR_AD_APP_ID", AD_IMEI = "null", AD_AID = "null",AD_ADID  = "null",AD_USERAGENT = "null",AD_CS ="0";

	/**
	 * A value of 0 keeps loadInterstital from opening its progress dialog and keeps AdsHandler
	 * from calling showInterstitialAds.
	 */
	public static int interstital_id =0;
	 
	/**
	 * Read by showInterstitialAds: 1 sets mobileCore false, 2 sets it true, and any other value
	 * leaves it unchanged.
	 */
	public static int int_ads_control=0;
	
	public static int int_acu_Counter=0;
	/**
	 * Divisor in loadInterstital; it must be nonzero, because a zero modulus throws
	 * ArithmeticException, which that method's catch block absorbs before any dialog opens.
	 */
	public static int interstital_refresh_time=0;
	public static String shared_PrefName="AdsDataPrefs";

	public static int stickyshow = 0;
	private static boolean mobileCore = false; 

	public String zip="NA";
	/**
	 * Both handlers are built with the instance, so they deliver on that thread's looper, which is
	 * how the timer in loadInterstital gets back onto it.
	 */
	public Handler mHandler = new DialogHandler(),fHandler = new AdsHandler();
	private ProgressDialog dialog;
	private static boolean showSickeeNow = false; 
	
	public double lati = 0.0, longi = 0.0;
	public Animation anim_1;

	/* Add Parameter */
	private String wifi="NA",deviceMan="NA",carrierName="NA",deviceName="NA",locale="NA",country="NA",country_code="NA",mcc="NA",mnc="NA",ua="NA",version="NA",osversion="NA",orient="NA",status="NA",tablet="NA",languageCode="NA";
	public static int activityChangeCounter = 0;

	private  Context ctx;
	private LocationManager mLocationManager;
	private final String DEV_HASH = "YOUR_DEV_HASH";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bribetor_splashview);
		_setNewParameter();

		/* Request updates from the network provider */
		try {
			mLocationManager = (LocationManager) this
					.getSystemService(Context.LOCATION_SERVICE);
			if (mLocationManager.getAllProviders().contains(
					LocationManager.NETWORK_PROVIDER)) {
				if (mLocationManager
						.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
					// Requests updates at most every 10 ms or 10 m. The runnable posted next
					// removes the listener 10 s later, so only a fix delivered within that window
					// gets stored.
					mLocationManager.requestLocationUpdates(
							LocationManager.NETWORK_PROVIDER, 10, 10,
							mLocationListener);
					mHandler.postDelayed(new StopLocationRunnable(), 10000);
				}
			}

		} catch (Exception e) {
		}
		// The home screen starts and this activity finishes right after the location request, yet
		// the rest of this onCreate still runs.
		startActivity(new Intent(this, Shivraman_WifiPasswordHomeActivity.class));
		finish();

		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// Without the phone-state permission the read is refused and AD_IMEI keeps its value.
		try {
			AD_IMEI = tm.getDeviceId();
		} catch (SecurityException e) {
		}
		AD_AID = Settings.Secure.getString(this.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);

		fetchUserAgent();
		ctx = Shivraman_Splash.this;
	}

	protected void onResume() {
		super.onResume();

	}

	public void fetchUserAgent(){
		// Creates a WebView only to read its default user agent; the Dalvik check below has an
		// empty body, so the string is just stored.
		AD_USERAGENT = new WebView(Shivraman_Splash.this).getSettings()
				.getUserAgentString();

		if (AD_USERAGENT != null) {
			if (AD_USERAGENT.contains("Dalvik")) {
			}
		}
	}



	/**
	 * Only the space character becomes "%20", so "a b c" gives "a%20b%20c"; tabs pass through, and
	 * null throws NullPointerException from toCharArray.
	 */
	public static String removeWhiteSpace(String original) {
		char[] c = original.toCharArray();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < c.length; i++) {
			if (c[i] != ' ') {
				sb.append(c[i]);
			} else {
				sb.append("%20");
			}
		}
		return new String(sb);
	}

	/**
	 * Stores the context and drops the dialog reference without dismissing it; nothing is ever
	 * scheduled on this Timer.
	 */
	public void ShowInterstitalBegining(Context cont){
		this.ctx = cont;
		final Timer t = new Timer();

		try{
			if(dialog!=null){
				dialog = null;}
		}catch(Exception e){
			if(dialog!=null)
				dialog.dismiss();
			if(t!=null)
				t.cancel();
		}
	}

	/**
	 * Receives message 0 from the timer in loadInterstital after 3 s, runs showInterstitialAds,
	 * then dismisses the progress dialog for any message.
	 */
	class DialogHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				showInterstitialAds();
				break;

			}
			if(dialog!=null){
				dialog.dismiss();
			}
		}
	}

	/**
	 * Marks that the ad should show now and picks mobileCore from int_ads_control; the dialog is
	 * left for the calling handler to dismiss.
	 */
	public void showInterstitialAds(){

		try{
			showSickeeNow = true;

			if(int_ads_control==1){
				mobileCore = false;
			}else if(int_ads_control==2){
				mobileCore = true;
			}


		}catch(Exception e){}
	}

	/* This method loads the Interstital Ads */
	public void loadInterstital(Context cont){

		this.ctx = cont;
		final Timer t = new Timer();
		try{
			/*Only when the activity change count is a multiple of
			 * the interstital refresh time*/
			if(activityChangeCounter % interstital_refresh_time == 0){

				// Flips on each passing count, so successive loads alternate until
				// showInterstitialAds may overwrite it.
				mobileCore =!mobileCore;
				/*if Dialog is not NULL then it is should be null befor asigning to it*/
				if(dialog!=null){
					dialog =null;
				}
				if(interstital_id!=0){
					/*This is ProgressDialog for while Ads is Loading that should appear as a progress Dialog */
					dialog = ProgressDialog.show(cont, "", "", false);
					dialog.setCancelable(false);
					// Runs once on the timer's own thread after 3000 ms, hands message 0 to
					// mHandler for the UI work, and cancels the timer.
					t.schedule(new TimerTask() {@Override
						public void run() {
							mHandler.sendEmptyMessage(0);
							t.cancel();
						}
					}, 3000);
				}
			}

		}catch(Exception e){
			if(dialog!=null)
				dialog.dismiss();
			if(t!=null)
				t.cancel();
		}
	}

	/**
	 * The counter rises before loadInterstital tests it, so the first call checks 1, not 0.
	 */
	public void Adcounter(Context ctx){
		activityChangeCounter++;
		loadInterstital(ctx);
	}

	class AnimationStubListener implements Animation.AnimationListener{
		public void onAnimationStart(Animation animation) {}
		public void onAnimationRepeat(Animation animation) {}
		public void onAnimationEnd(Animation animation) {}
	}


	public void AddSlider(Activity act){
	}
   

	public static void setAppDataToPrefs(Context ctx, String key, String value) {
		SharedPreferences sp = ctx.getSharedPreferences(shared_PrefName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString(key, value);
		edit.commit();
	}

	public static String getAppDataFromPrefs(Context ctx, String key) {
		SharedPreferences sp = ctx.getSharedPreferences(shared_PrefName,
				Context.MODE_PRIVATE);
		return sp.getString(key, "");
	}
    /* Create new parameters*/
	private void _setNewParameter(){
		// Each value stays "NA" unless its source returns a non-empty string without "null". Every
		// preferences write comes after all reads, so any exception, such as a SIM operator
		// shorter than three characters, stores nothing.
		try {

			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

			//carrier name
			String cName = tm.getNetworkOperatorName();
			if(cName!=null&&!cName.isEmpty()&&!cName.contains("null")){
				carrierName = cName;
			}

			//locale language
			String language = Locale.getDefault().getDisplayLanguage();
			if(language!=null&&!language.isEmpty()&&!language.contains("null")){
				locale = language;
			}
			String lc = Locale.getDefault().getLanguage();
			if(lc!=null&&!lc.isEmpty()&&!lc.contains("null")){
				languageCode = lc.toUpperCase();
			}

			//country
			String countryiso = tm.getSimCountryIso();
			if(countryiso!=null&&!countryiso.isEmpty()&&!countryiso.contains("null")){
				country = countryiso.toUpperCase();
			}

			//zipcode
			country_code = GetCountryZipCode();

			//user agent
			String useragent = new WebView(this).getSettings().getUserAgentString();
			if(useragent!=null&&!useragent.isEmpty()&&!useragent.contains("null")){
				ua = useragent;
			}
			//device name
			String model = android.os.Build.MODEL;
			if(model!=null&&!model.isEmpty()&&!model.contains("null")){
				deviceName = model;
			}
			//device manufacturer
			String make = android.os.Build.MANUFACTURER;
			if(make!=null&&!make.isEmpty()&&!make.contains("null")){
				deviceMan = make;
			}

			String networkOperator = tm.getSimOperator();
			if(networkOperator!= null && !TextUtils.isEmpty(networkOperator) && !networkOperator.contains("null")){
				// The SIM operator string splits after three characters: "310260" gives mcc "310"
				// and mnc "260".
				mcc = networkOperator.substring(0, 3);
				mnc = networkOperator.substring(3);
			}

			if(isTablet(this)){tablet ="1";
			}else{tablet ="0";};

			String  os_ver = String.valueOf(Build.VERSION.RELEASE);
			if(os_ver!=null && !os_ver.isEmpty() && !os_ver.contains("null"))
			{
				osversion = os_ver;
			}

			PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
			if(pInfo.versionName!=null){ 
				version = pInfo.versionName;
			} 

			Display display =  getWindowManager().getDefaultDisplay();
			// Uses raw pixel sizes: 720 wide by 1280 high gives PORTRAIT, and equal sides give
			// SQUARE.
			if(display.getWidth()==display.getHeight()){
				orient = "SQUARE";
			} else if(display.getWidth() < display.getHeight()){
				orient = "PORTRAIT";
			}else{
				orient = "LANDSCAPE";
			}


			setAppDataToPrefs(getApplicationContext(), "orient", orient);
			// status is never reassigned in this class, so "NA" is what gets stored.
			setAppDataToPrefs(getApplicationContext(), "status", status);
			setAppDataToPrefs(getApplicationContext(), "version", version);
			setAppDataToPrefs(getApplicationContext(), "osversion", osversion);
			setAppDataToPrefs(getApplicationContext(), "tablet", tablet);
			setAppDataToPrefs(getApplicationContext(), "mcc", mcc);
			setAppDataToPrefs(getApplicationContext(), "mnc", mnc);
			setAppDataToPrefs(getApplicationContext(), "make", deviceMan);
			setAppDataToPrefs(getApplicationContext(), "model", deviceName);
			setAppDataToPrefs(getApplicationContext(), "ua", ua);
			setAppDataToPrefs(getApplicationContext(), "country", country);
			setAppDataToPrefs(getApplicationContext(), "languagecode", languageCode);
			setAppDataToPrefs(getApplicationContext(), "language", locale);
			setAppDataToPrefs(getApplicationContext(), "career", carrierName);
			setAppDataToPrefs(getApplicationContext(), "countrycode", country_code);
			setAppDataToPrefs(getApplicationContext(), "appName", getApplicationName(getApplicationContext()));
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Masks the size bits of screenLayout, so large and extra-large screens count as tablets and
	 * small or normal ones don't.
	 */
	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	private String getZipCodeFromLocation(Location location) {
		Address address = getAddressFromLocation(location);
		// The empty fallback Address has no postal code, so a failed lookup returns "".
		return (address.getPostalCode() == null) ? "" : address.getPostalCode();
	}

	/**
	 * Starts from an empty Address and takes the first of at most one geocoder result; an
	 * IOException or empty list keeps the empty one.
	 */
	private Address getAddressFromLocation(Location location) {
		Geocoder geocoder = new Geocoder(this);
		Address address = new Address(Locale.getDefault());
		try {
			List<Address> addresses = geocoder.getFromLocation(
					location.getLatitude(), location.getLongitude(), 1);
			if (addresses.size() > 0) {
				address = addresses.get(0);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return address;
	}
	public static String getApplicationName(Context context) {
		return context.getString(context.getApplicationInfo().labelRes);
	}
	
	/**
	 * Returns the first comma field of the "CountryCodes" entry whose second field equals the
	 * upper-cased SIM country ISO, e.g. "X,AB" gives "X" for SIM ISO "ab"; with no match it
	 * returns "NA".
	 */
	public String GetCountryZipCode(){
		String CountryZipCode="NA";

		TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		String CountryID= manager.getSimCountryIso().toUpperCase(Locale.getDefault());
		String[] countryCodes=this.getResources().getStringArray(getResources().getIdentifier("CountryCodes", "array", getPackageName()));
		for(String entry:countryCodes){
			String[] fields=entry.split(",");
			if(fields[1].trim().equals(CountryID.trim())){
				CountryZipCode=fields[0];
				break;
			}  
		}
		return CountryZipCode; 
	}

	/**
	 * Messages 0 and 1 are handled alike, showing ads only when interstital_id is nonzero, and the
	 * dialog is dismissed in every case.
	 */
	class AdsHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if(interstital_id!=0){
					showInterstitialAds();
				}
				break;

			case 1:
				if(interstital_id!=0){
					showInterstitialAds();
				}
				break;
			}
			if(dialog!=null){dialog.dismiss();}
		}
	}

	class LocationUpdateListener implements LocationListener {

		public void onLocationChanged(Location location) {
			// Accepts only network fixes; the first one stores lat and long, adds zip only when
			// the geocoder found one, and unregisters the listener, so later fixes are ignored.
			if (location.getProvider().equals(LocationManager.NETWORK_PROVIDER)) {
				lati = location.getLatitude();
				longi = location.getLongitude();
				String zipcode = getZipCodeFromLocation(location);
				setAppDataToPrefs(getApplicationContext(), "lat",String.valueOf(lati));
				setAppDataToPrefs(getApplicationContext(), "long",String.valueOf(longi));
				if(zipcode!=null&&!zipcode.isEmpty()){
					setAppDataToPrefs(getApplicationContext(), "zip",zipcode);
				}
				mLocationManager.removeUpdates(this);
			}
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

	}

	class StopLocationRunnable implements Runnable {

		@Override
		public void run() {
			// Stops updates after 10 s whether or not a fix arrived.
			mLocationManager.removeUpdates(mLocationListener);
		}

	}

	/**
	 * Initialized with the instance before onCreate runs, so it exists when onCreate registers it.
	 */
	public final LocationListener mLocationListener = new LocationUpdateListener();

}
