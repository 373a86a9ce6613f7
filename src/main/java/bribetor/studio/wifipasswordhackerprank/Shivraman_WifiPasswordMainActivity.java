/*
 * Lists nearby Wi-Fi networks and plays a staged password-cracking animation for the one the user
 * picks. onCreate registers WifiReceiver, and checkWifi starts a scan. Each scan-results broadcast
 * refills resultsList, and refreshList sorts it and binds SimpleArrayAdapter. Tapping a row opens
 * a confirmation; on yes, calculateNow derives a key from the BSSID while a Timer ticks every 600
 * ms, writing progress text into tvView. On the fifteenth tick setDialog shows the SSID and key,
 * and closing that dialog starts another scan.
 */
package bribetor.studio.wifipasswordhackerprank;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.method.ArrowKeyMovementMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Shivraman_WifiPasswordMainActivity extends Activity   {
	
	private WifiManager wifiManager;
	private Button btn;
	private ProgressBar progressBar;
	private TextView nowifitext;
	private ListView listView;
	private ImageView frameImageView;
	private FrameLayout frame;
	private SimpleArrayAdapter adapter;
	private WifiReceiver wifiReceiver;
	private ScanResult scanresult;
	/**
	 * resultsList holds the latest scan from WifiManager and is sorted in place. The click
	 * handlers read it by row position, so its order must match the adapter's rows.
	 */
	private List<ScanResult> resultsList, sortedResultsList;
	/**
	 * Forty symbols in a fixed order. calculateNow uses each symbol's index here as its position,
	 * so reordering or resizing this array changes every derived key.
	 */
	private String[] abcStrings = { "@", "#", "_", "&","0", "1", "2", "3", "4",
			"5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f", "g", "h",
			"i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u",
			"v", "w", "x", "y", "z" };
	boolean list_show;
	/**
	 * Set by calculateNow. setDialog falls back to a row of X characters while it is still null.
	 */
	private String passwordString = null;
	private TextView tvView;
	/**
	 * Tick counter for the animation. It is reset to 0 before each run and advanced only on the UI
	 * thread.
	 */
	int loop;
	/**
	 * Base64 text of the main_bg image, used as filler characters for ticks 6 to 14.
	 */
	String imgString;
	int randomIndex;
	private Timer timer;
	/**
	 * Kept so that setDialog can close a back-press dialog that is still open when the result
	 * appears.
	 */
	Dialog backDialog;
	private ScrollView scrollView;
	/**
	 * Shared between the timer thread, which resets it to the chosen SSID on every tick, and the
	 * UI runnable, which may overwrite it with a substring.
	 */
	String currentSsid;
	InterstitialAd entryInterstitialAd;
	private long val;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//CALL MAIN LAYOUT
		setContentView(R.layout.bribetor_activity_main);
		//GET AD AND REQUEST
		entryInterstitialAd = new InterstitialAd(Shivraman_WifiPasswordMainActivity.this);
		//ENTRY ID
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		entryInterstitialAd.loadAd(adRequest);
		AdView banAdView = (AdView) findViewById(R.id.adView);
		  AdRequest adRequest1 = new AdRequest.Builder().build();
		  
		  banAdView.loadAd(adRequest1);
		  list_show = true;
		  new Shivraman_Splash().AddSlider(this);
		  //SET VIEW ELEMENTS
		nowifitext = (TextView) findViewById(R.id.nowifi);
		btn = (Button) findViewById(R.id.onwifi);
		progressBar = (ProgressBar) findViewById(R.id.progressBarcheck);
		listView = (ListView) findViewById(R.id.listView1);
		tvView = (TextView) findViewById(R.id.tvv);
		// Requires tvv to sit directly inside a ScrollView in the layout, otherwise the cast
		// fails. The animation later scrolls this parent to the bottom.
		scrollView = (ScrollView) tvView.getParent();
		 ImageButton back=(ImageButton) findViewById(R.id.back);
		tvView.setText("");
		tvView.setTextColor(Color.GREEN);
		nowifitext.setVisibility(View.GONE);
		btn.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		frame = (FrameLayout) findViewById(R.id.frame);
		frameImageView = (ImageView) findViewById(R.id.frame_img);
		frameImageView.setAdjustViewBounds(true);
		frame.setVisibility(View.GONE);
		//SET FONT TYPE FOR TEXT IN LAYOUT
		Shivraman_WifiPasswordUtility.setTypeface(this, nowifitext);
		Shivraman_WifiPasswordUtility.setTypeface(this,
				(TextView) findViewById(R.id.header_text));
		//INIT WIFI DEFAULT MANAGER 
		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		// GET WIFI LIST
		wifiReceiver = new WifiReceiver();
		// Registered before checkWifi so the broadcast that follows its startScan call is
		// received. onDestroy unregisters it.
		registerReceiver(wifiReceiver, new IntentFilter(
				WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		//CHECK WIFI ON OR OFF
		checkWifi();
		btn.setOnClickListener(new WifiToggleClickListener());
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent  in=new Intent(Shivraman_WifiPasswordMainActivity.this,Shivraman_WifiPasswordHomeActivity.class);
				startActivity(in);
				finish();
			}
		});
		new Shivraman_Splash().Adcounter(this);
	}
	/**
	 * Only the enabled branch starts a scan. With Wi-Fi off, the list stays hidden and the button
	 * offers to turn Wi-Fi on.
	 */
	private void checkWifi() {
		if (wifiManager.isWifiEnabled()) {
			listView.setVisibility(View.GONE);
			nowifitext.setVisibility(View.GONE);
			btn.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			wifiManager.startScan();
		} else {
			//WAITING WIFI ON
			nowifitext.setText("Wifi is Off!!!");
			listView.setVisibility(View.GONE);
			nowifitext.setVisibility(View.VISIBLE);
			btn.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Rebuilds the list from resultsList; an argument of 0 first resets the shared CONNECTED_BSSID
	 * marker. An empty scan shows a message instead of the list.
	 */
	private void refreshList(int i) {
		if (i == 0) {
			try {
				Shivraman_WifiPasswordConstants.CONNECTED_BSSID = "NONE_OF_THEM";
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),
						"Error during refresh list try again..", Toast.LENGTH_SHORT)
						.show();
				return;
			}
		}
	
		if (resultsList.size() > 0) {
			try {
				// sort the wifi by signal level
				                SortedByWifiLevel(resultsList);
				                //HIDE PROGRESS, SHOW LIST
						progressBar.setVisibility(View.GONE);
						nowifitext.setVisibility(View.GONE);
						btn.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						// A new adapter is built on every scan, with wifi_ic for the connected
						// network and wifi_lock_ic for every other network.
						adapter = new SimpleArrayAdapter(this,
						resultsList, new int[] { R.drawable.wifi_ic,R.drawable.wifi_lock_ic });
						listView.setAdapter(adapter);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),
							"Error during refresh time please wait",
							Toast.LENGTH_SHORT).show();
				}
			// Set on each non-empty refresh, even when sorting or binding threw.
			listView.setOnItemClickListener(new NetworkItemClickListener());
		} else {
			nowifitext.setVisibility(View.VISIBLE);
			btn.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			nowifitext.setText("No Wifi Available");
		}
	}

	/**
	 * Only asks WifiManager to enable Wi-Fi and shows the spinner. The list reappears only when a
	 * later scan-results broadcast reaches WifiReceiver.
	 */
	class WifiToggleClickListener implements OnClickListener {
		@Override
		public void onClick(View arg0) {
			//turn wifi on
			wifiManager.setWifiEnabled(true);
			nowifitext.setVisibility(View.GONE);
			btn.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

	/**
	 * Row adapter over the sorted scan list. getItem returns the SSID, and the item id is the
	 * position.
	 */
	public class SimpleArrayAdapter extends BaseAdapter {
		Context context;
		List<ScanResult> list;
		int[] images;

		public SimpleArrayAdapter(Context context, List<ScanResult> list,
				int[] images) {
			this.context = context;
			this.list = list;
			this.images = images;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position).SSID;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call. The context must be an Activity because of
			// the cast.
			View row = ((Activity) context).getLayoutInflater().inflate(
					R.layout.bribetor_custom_row, parent, false);
			TextView title = (TextView) row.findViewById(R.id.title);
			TextView detail = (TextView) row.findViewById(R.id.detail);
			Shivraman_WifiPasswordUtility.setTypeface(context, title);
			Shivraman_WifiPasswordUtility.setTypeface(context, detail);
			ImageView icon = (ImageView) row.findViewById(R.id.img);
			title.setText(list.get(position).SSID);
			String security = getScanResultSecurity(list.get(position));
			String bssid = list.get(position).BSSID;
			// The first icon marks the network the device is connected to, matched by BSSID, or
			// the one stored in CONNECTED_BSSID. Every other row gets the second icon.
			detail.setText(security);
			// CHECK IF WIFI IS CONNECTED OR NOT
			if (isConnected(bssid)
					|| Shivraman_WifiPasswordConstants.CONNECTED_BSSID == bssid) {
				icon.setImageResource(images[0]);
			} else {
				icon.setImageResource(images[1]);
			}
			return row;
		}

	}
 
	/**
	 * Orders the connected BSSID first, then by descending level. Equal levels compare as 0.
	 * isConnected queries WifiManager on every comparison.
	 */
	class SignalLevelComparator implements Comparator<ScanResult> {
		@Override
		public int compare(ScanResult lhs, ScanResult rhs) {
			//CONNECTED NETWORK FIRST, THEN STRONGEST SIGNAL
			if (isConnected(lhs.BSSID))
				return -1;
			else if (isConnected(rhs.BSSID))
				return 1;
			else if (lhs.level >= rhs.level) {
				if (lhs.level == rhs.level)
					return 0;
			} else
				return 1;
			return -1;
		}
	}

	/**
	 * The loop runs backwards over securityModes, so it checks EAP, then PSK, then WEP. A
	 * capabilities string containing both PSK and EAP reports EAP, and one with none of the three
	 * reports OPEN.
	 */
	public String getScanResultSecurity(ScanResult scanResult) {

		String cap = scanResult.capabilities;
		final String[] securityModes = { Shivraman_WifiPasswordConstants.WEP,
				Shivraman_WifiPasswordConstants.PSK, Shivraman_WifiPasswordConstants.EAP };
		for (int i = securityModes.length - 1; i >= 0; i--) {
			if (cap.contains(securityModes[i])) {
				return securityModes[i];
			}
		}
		return Shivraman_WifiPasswordConstants.OPEN;
	}

	/**
	 * True only when a connection BSSID exists and equals bssid after double quotes are stripped
	 * from the connected value. With no connection the result is false.
	 */
	public boolean isConnected(String bssid) {
		//GET CURRENT WIFI 
		String connectedBssid = getConnectedBssid();
		if (connectedBssid != null
				&& bssid.equals(connectedBssid.replace("\"", ""))) {
			return true;
		} else
			return false;
	}

	/**
	 * getBSSID can return null when the device is not associated, and isConnected checks for that.
	 */
	public String getConnectedBssid() {
		//GET WIFI ACTIVE CONN
		WifiInfo currentWifi = wifiManager.getConnectionInfo();
		return currentWifi.getBSSID();
	}

	/**
	 * Sorts the given list in place, so the caller's resultsList itself is reordered.
	 */
	public void SortedByWifiLevel(List<ScanResult> resultsList) {
		Collections.sort(resultsList, new SignalLevelComparator());
	}

	/**
	 * Opens a yes/no dialog for the tapped row. Yes starts the animation; no just closes the
	 * dialog.
	 */
	class NetworkItemClickListener implements OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,
				final int position, long id) {
			// GET DIALOG
			final Dialog dialog = new Dialog(Shivraman_WifiPasswordMainActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// SET DIALOG BACKGROUND TRANSPARENT
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.bribetor_confirmation);
			ImageButton yes = (ImageButton) dialog.findViewById(R.id.yes);
			ImageButton no = (ImageButton) dialog.findViewById(R.id.no);
			yes.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					list_show = false;
					final String ssid, bssid;
					// Captured once here. Later ticks still read resultsList by position for the
					// capabilities and the hash code.
					ssid = resultsList.get(position).SSID;
					bssid = resultsList.get(position).BSSID;
					frame.setVisibility(View.VISIBLE);
					Bitmap bmp = BitmapFactory.decodeResource(getResources(),
							R.drawable.main_bg);
					// The image is compressed to JPEG and Base64-encoded only to supply
					// random-looking text for the later ticks.
					imgString = Base64.encodeToString(getBytesFromBitmap(bmp),
							Base64.NO_WRAP);
					final Random rand = new Random();

					tvView.setMovementMethod(ArrowKeyMovementMethod
							.getInstance());
					// Restarting at zero lets the same tick sequence run again after the result
					// dialog is closed.
					loop = 0;
					try {
						// The key is computed before the timer starts, so passwordString is
						// already set when setDialog runs on tick 15.
						calculateNow(resultsList.get(position));
								timer = new Timer();
								// The first tick comes after 600 ms and the rest follow every 600
								// ms, so the result dialog appears about 9 seconds in (15 × 600
								// ms).
								timer.schedule(new TimerTask() {
											@Override
											public void run() {
												// Runs on the timer thread. The view work is posted
												// to the UI thread because views can only be changed
												// there.
												currentSsid = ssid;
												runOnUiThread(new Runnable() {
													public void run() {
														// Any exception in a tick, such as an out-of-range
														// substring, is swallowed, and that tick adds
														// nothing.
														try {
															loop = loop + 1;
															if (loop == 1)
																tvView.setText("fetching SSID "+currentSsid+" details...");
															else if(loop == 2)
																tvView.setText(tvView.getText()
																		+ "\nresolving wifi connection "+currentSsid+" fetching information for "+bssid+" ...");
															
															else if(loop == 3)
																tvView.setText(tvView.getText()+"\n security key .. "+resultsList.get(position).capabilities+"\n password recovering ...\ngetting password:"+resultsList.get(position).hashCode());
															
															else if(loop == 4)
																tvView.setText(tvView.getText()+"\n resolving password issues ....");
															
															else if(loop == 5)
																tvView.setText(tvView.getText()+"\n here we go ....\n"+imgString.length());
																else if (loop == 15) {
																// Cancelling the timer here ends the ticks, so the
																// result dialog is shown only once per run.
																setDialog(currentSsid,bssid);
																timer.cancel();
															}
															else if(5<loop && 10 >loop){
																// Ticks 6 to 9: randomIndex is in 0..loop-1. The
																// substring runs from loop plus a random offset
																// below the SSID length, up to randomIndex plus the
																// BSSID length. With loop 6, a 17-character BSSID
																// and randomIndex 2, the end is 19. A start past the
																// end throws, and the tick is skipped.
																randomIndex = rand.nextInt(loop);
																currentSsid = imgString.substring(loop+(rand.nextInt(currentSsid.length())),randomIndex+	bssid.length());
																
																if(currentSsid!=null)
																	tvView.setText(tvView.getText()+"\n"+currentSsid+"...");
																else
																tvView.setText(tvView.getText()+"...");
															}else 
																if (10 <= loop && loop < 15) {
																// Ticks 10 to 14 append one character per step, from
																// arr[randomIndex+1] up to arr[loop*randomIndex]; a
																// zero draw is replaced by loop. With loop 10 and
																// randomIndex 3, i3 runs from 3 to 29 and adds
																// arr[4] to arr[30], 27 characters. A randomIndex of
																// 10 adds 90 characters.
																char[] arr = imgString.toCharArray();
																randomIndex = rand.nextInt(loop);
																if(randomIndex==0)randomIndex=loop;
																for(int i3=randomIndex;i3!=loop*randomIndex;i3++){	
																tvView.setText(""+tvView.getText()+arr[i3+1]);
																}
															} 

															// Keeps the newest line visible.
															scrollView.fullScroll(View.FOCUS_DOWN);

														} catch (Exception e) {
														}
													}
												});
											}
										},
										600, 600);
							}catch (Exception e) {
								timer.cancel();
							}
							// The confirmation closes right after scheduling, while the ticks
							// continue in the background.
							dialog.dismiss();
						}
				});
			no.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}

				});
				dialog.show();
			}
	}

	/**
	 * Builds passwordString from the first half of the BSSID. Each character is found in
	 * abcStrings, and the character length places further on is taken, wrapping past the end.
	 */
	private void calculateNow(ScanResult scanResult) {
		String ssid = scanResult.SSID;
		String bssid = scanResult.BSSID;
		int length = ssid.length();
		// Clearing ssid makes the copy loop below run zero times, so only the BSSID feeds the key.
		ssid = "";
		// Half the BSSID length, rounded down. A 17-character BSSID gives 8, which is both the
		// number of characters used and the shift applied.
		length = bssid.length()/2;
		Character[] array = new Character[length];
		for (int i = 0; i < ssid.length(); i++) {
			array[i] = new Character(ssid.charAt(i));
		}
		
		int count=0;
		for (int i = 0; i < length; i++) {
			try {
				array[i] = new Character(bssid.charAt(count));
				count++;
				}catch (Exception e) {
					array[i] = ((e.getMessage().charAt(i)));
				}
		}
		int[] posarray = new int[length];
		int counter = 0;
		// Characters not in abcStrings, such as colons, are skipped without advancing counter. The
		// unfilled tail of posarray stays 0 and maps to abcStrings[length].
		for (int j = 0; j < array.length; j++) {
			for (int i = 0; i < abcStrings.length; i++) {
				if (array[j].toString().equalsIgnoreCase(abcStrings[i])) {
					posarray[counter] = i;
					counter++;
					break;
				}
			}
		}
		StringBuilder sb = new StringBuilder();
		
		// For first characters a4:2b:8c, the matched positions are 14, 8, 6, 15, 12 and 16, then 0
		// and 0 for the two colons. Adding 8 gives 22, 16, 14, 23, 20, 24, 8 and 8, so the key is
		// icajgk44.
		for (int i = 0; i < posarray.length; i++) {
			int shifted = posarray[i] + length;
			if (shifted < abcStrings.length)
			{
				sb.append(abcStrings[shifted]);
			} else {

				try{
					// When shifted reaches 40, the index becomes 40 minus the original position. A
					// position of 32 maps to index 8.
					sb.append(  abcStrings[ length-shifted+ abcStrings.length] ); 
				}
				catch(Exception e)
				{

					sb.append(abcStrings[i]);
				}

			}

		}
		
		passwordString = sb.toString();

	}

	/**
	 * The result dialog can't be cancelled by back or an outside touch; only cancimg closes it.
	 */
	public void setDialog(String ssid, String bssid)
	{ 
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.bribetor_prank3);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		
		String password;

		// The placeholder covers the case where no key has been computed yet.
		if(passwordString!=null)
			password = passwordString;
		else
			password = "XXXXXXXXXXXXXX";
		
		TextView title = (TextView) dialog.findViewById(R.id.textView1);
		TextView body = (TextView) dialog.findViewById(R.id.textView2);
		TextView body3 = (TextView) dialog.findViewById(R.id.textView3);
		TextView body4 = (TextView) dialog.findViewById(R.id.textView4);
	
		// The layout's second text view is hidden; the SSID and key go in the third and fourth.
		body.setVisibility(View.GONE);
		body3.setText("SSID : " + ssid);
		body4.setText("Key :  " + password);
		
		title.setText("Password Cracked");

		Shivraman_WifiPasswordUtility.setTypeface(this,body);

		Shivraman_WifiPasswordUtility.setTypeface(this,body3);
		Shivraman_WifiPasswordUtility.setTypeface(this,body4);
		Shivraman_WifiPasswordUtility.setTypeface(this,title);

		
		ImageView cancelimg= (ImageView) dialog.findViewById(R.id.cancimg);
		cancelimg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) { 
			 
				frame.setVisibility(View.GONE);
				tvView.setText("");
				dialog.dismiss();
				// The new scan makes WifiReceiver rebuild the list, which returns the screen to
				// its list view.
				wifiManager.startScan();
				
			}
		});
		dialog.show();
		// Closes a back-press confirmation that may still be open beneath the result.
		if (backDialog != null)
			backDialog.dismiss();

	}

 
	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in onCreate; the crack's ticks stop with the screen.
		if (timer != null)
			timer.cancel();
		unregisterReceiver(wifiReceiver);
		super.onDestroy();
	}
	
	
	/**
	 * Each scan-results broadcast replaces resultsList with the new scan and rebuilds the list.
	 * refreshList(0) also resets CONNECTED_BSSID.
	 */
	private class WifiReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context c, Intent intent) {
			//GET SCAN RESULTS
			resultsList = wifiManager.getScanResults();
			refreshList(0);
		}

	}

	/**
	 * Uses JPEG at quality 70. The bytes only feed the Base64 filler text.
	 */
	public byte[] getBytesFromBitmap(Bitmap bitmap) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
		return stream.toByteArray();
	}

	
	@Override
	protected void onPause() {
		super.onPause();
	}

 
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	public void onBackPressed ()
	{
	// If the interstitial has loaded it is shown first. The exit confirmation is then built and
	// shown in either case.
	if (entryInterstitialAd.isLoaded()) {
		       entryInterstitialAd.show(); 
		}
		   	backDialog = new Dialog(this);
		   	backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			//TRANSPARENT BACKGROUND
		    backDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		    DisplayMetrics metrics = getResources().getDisplayMetrics();
		    int width = metrics.widthPixels;
		    // The window asks for six fifths of the screen width, so on a 1080-pixel-wide screen
		    // it requests 1296 pixels.
		    backDialog.getWindow().setLayout((6 * width) / 5,LayoutParams.WRAP_CONTENT);
		    backDialog.setContentView(R.layout.bribetor_confirmation2);
		    ImageButton yes;
		    ImageButton no;
		    yes = (ImageButton) backDialog.findViewById(R.id.yes);
		    no = (ImageButton) backDialog.findViewById(R.id.no);
		    
		    yes.setOnClickListener(new OnClickListener() {
		    	@Override
				public void onClick(View v) {
		    			// Yes goes to the home activity and finishes this one, which runs the
		    			// cleanup in onDestroy.
		    			Intent  in=new Intent(Shivraman_WifiPasswordMainActivity.this,Shivraman_WifiPasswordHomeActivity.class);
		    				startActivity(in);
		    				finish();
		    				
		    			}
		    	});
		    no.setOnClickListener(new OnClickListener() {
		    	@Override
				public void onClick(View v) {
		    		backDialog.dismiss();
		    	}
		    	});
		    // SHOW DIALOG
	       backDialog.show();
	}

   
    
}
