/*
 * Builds the home screen: loads a banner and an entry interstitial ad, wires the Hack Now, Help,
 * Share and Rate buttons, and opens a privacy dialog from the privacy frame. Policy acceptance is
 * a boolean under "accepted" in the "privacypolicy" preferences file, read by isPrivacyChecked and
 * set by setPrivacyChecked. Ad pacing goes through throwaway Shivraman_Splash instances, whose
 * static fields carry the counter between calls.
 */
package bribetor.studio.wifipasswordhackerprank;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Shivraman_WifiPasswordHomeActivity extends Activity {

	/**
	 * Loaded once in onCreate; the click handlers show it only when isLoaded is true, so an
	 * unloaded ad is skipped without retry.
	 */
	InterstitialAd entryInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bribetor_home);

		final AdView mAdView;
		entryInterstitialAd = new InterstitialAd(this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();

		entryInterstitialAd.loadAd(adRequest);

		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest1);

		// AddSlider has an empty body, so this call only constructs an instance.
		new Shivraman_Splash().AddSlider(this);

		ImageButton help = (ImageButton) findViewById(R.id.help);
		ImageButton share = (ImageButton) findViewById(R.id.share);
		ImageButton rate = (ImageButton) findViewById(R.id.rate);
		ImageButton hackNow = (ImageButton) findViewById(R.id.hacknow);

		hackNow.setOnClickListener(new HackNowClickListener());
		help.setOnClickListener(new HelpClickListener());
		share.setOnClickListener(new ShareClickListener());
		rate.setOnClickListener(new RateClickListener());
		FrameLayout frameLayout = (FrameLayout) findViewById(R.id.privacyframe);
		frameLayout.setOnClickListener(new PrivacyFrameClickListener());

		// Runs only when the policy was accepted on an earlier launch; a first acceptance triggers
		// the same call from the dialog's button.
		if(isPrivacyChecked()){
			new Shivraman_Splash().ShowInterstitalBegining(this);
		}
	}

	class HackNowClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// The next screen starts first, so the interstitial, when loaded, appears over it.
			startActivity(new Intent(Shivraman_WifiPasswordHomeActivity.this, Shivraman_WifiPasswordMainActivity.class));
			if(entryInterstitialAd.isLoaded()){
				entryInterstitialAd.show();
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// finishAffinity also closes the activities beneath this one in the task, so Back leaves
		// the app.
		finishAffinity();
	}

	public void setDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.bribetor_prank2);
		TextView text2 = (TextView) dialog.findViewById(R.id.textView2);
		TextView text3 = (TextView) dialog.findViewById(R.id.textView3);
		TextView text4 = (TextView) dialog.findViewById(R.id.textView4);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		title.setText("Help");
		// text2 is hidden and text3 keeps its layout text; only the title and text4 are set here.
		text2.setVisibility(View.GONE);
		text4.setText(getResources()
				.getString(R.string.app_name) + " is a prank application. You can easily prank with your friends that you can get every wifi password. It is simple just click on password button. You can see wifi list with name and security type of wifi click on any item then after some processing you will get prank password and Have a fun !!!");
		Shivraman_WifiPasswordUtility.setTypeface(this, text2);
		Shivraman_WifiPasswordUtility.setTypeface(this, text3);
		Shivraman_WifiPasswordUtility.setTypeface(this, text4);
		Shivraman_WifiPasswordUtility.setTypeface(this, title);
		ImageView close = (ImageView) dialog.findViewById(R.id.cancimg);
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	class HelpClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			setDialog();
		}
	}

	class ShareClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			final String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share using"));
			// Same pattern as Hack Now: the chooser starts, then the interstitial shows on top if
			// loaded.
			if(entryInterstitialAd.isLoaded()){
				entryInterstitialAd.show();
			}
		}
	}

	@Override
	protected void onResume() {
		// Each resume makes a fresh Shivraman_Splash whose static counter keeps rising, so
		// interstitial pacing spans screens.
		new Shivraman_Splash().Adcounter(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	class RateClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Intent in = new Intent(Intent.ACTION_VIEW);
			// Unlike share, the listing URL is fixed rather than built from getPackageName.
			in.setData(Uri.parse("https://play.google.com/store/apps/details?id=appo.wifipassword.passwordhacker.prank"));
			startActivity(in);
		}
	}

	class PrivacyFrameClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			showPrivacyDialog();
		}
	}

	private void showPrivacyDialog(){

		final Dialog dialog = new Dialog(Shivraman_WifiPasswordHomeActivity.this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.bribetor_privacy_dialog);

		// Neither outside touches nor cancel close the dialog; only the button or the key listener
		// below ends it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		final WebView webView = (WebView) dialog.findViewById(R.id.privacyweb);
		webView.loadUrl("file:///android_asset/privacypolicy.html");
		final Button acceptButton = (Button) dialog.findViewById(R.id.privacyaccept);
		if(isPrivacyChecked()){
			acceptButton.setText("Back");
		}
		final ScrollView sv = (ScrollView) dialog.findViewById(R.id.privacy_scroll);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run(){
				// After 1 s, scrolls the content to the view's top offset plus 20 px.
				sv.smoothScrollTo(0, sv.getTop()+20);
			}
		}, 1000L);
		acceptButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The begin call runs only on first acceptance, because the flag is set
				// afterwards.
				if(!isPrivacyChecked()){
					new Shivraman_Splash().ShowInterstitalBegining(Shivraman_WifiPasswordHomeActivity.this);
				}
				setPrivacyChecked();
				dialog.dismiss();
			} 
		});

		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

				boolean handled = false;
				// Back is consumed on both down and up, and on release calls the activity's
				// onBackPressed, which closes the app rather than just the dialog.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (event.getAction() == KeyEvent.ACTION_UP) {
						onBackPressed();
					}  
					handled = true;
				}
				return handled;
			}
		}); 
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		WindowManager wm = getWindowManager();
		// Full width and 35% of display height: a 1280 px display gives 448 px.
		lp.height = (int) (wm.getDefaultDisplay().getHeight() * 0.35f);
		// Shown before the size is set; the second show finds the dialog already showing.
		dialog.show();
		dialog.getWindow().setAttributes(lp);
		dialog.show();
	}

	/**
	 * A missing key is written as false and reported false, so the first call creates the entry.
	 */
	private boolean isPrivacyChecked(){
		String ACCEPTED = "accepted";
		boolean accepted = false;

		SharedPreferences sp = getSharedPreferences("privacypolicy", Context.MODE_PRIVATE);
		if(sp.contains(ACCEPTED)){
			accepted = sp.getBoolean(ACCEPTED, false);
		}else{
			SharedPreferences.Editor edit = sp.edit();
			edit.putBoolean(ACCEPTED, false);
			edit.commit();
		}
		return accepted;
	}

	private void setPrivacyChecked(){
		String ACCEPTED = "accepted";
		SharedPreferences sp = getSharedPreferences("privacypolicy", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean(ACCEPTED, true);
		// commit writes synchronously, so the next isPrivacyChecked returns true.
		edit.commit();
	}

}
