/*
 * Drives the home screen under Robolectric: each test gets a home activity reached through the
 * splash by Launch, then taps a control with click, which runs pending main-looper work and hands
 * back the latest dialog. The tests check that hacknow opens the scan screen, and they check the
 * help dialog, the share chooser, the store view intent, the privacy dialog and its stored
 * acceptance, that the back key finishes the screen, and that the static counter rises.
 */
package bribetor.studio.wifipasswordhackerprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * JUnit builds a new instance for each test method, so every test launches its own splash and
	 * home pair.
	 */
	private final Shivraman_WifiPasswordHomeActivity home = Launch.home();

	private Dialog click(int id) {
		home.findViewById(id).performClick();
		// Idling runs work that the click posted, so a dialog shown from it exists before the
		// lookup; getLatestDialog returns whatever dialog was shown last, which can be an older
		// one when a click opens none.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void hackNowOpensTheScanScreen() {
		// The returned dialog is ignored here; Launch.next starts the intent that home asked for
		// last.
		click(R.id.hacknow);
		assertTrue(Launch.next(home) instanceof Shivraman_WifiPasswordMainActivity);
	}

	@Test
	public void helpShowsThePrankTextAndCloses() {
		Dialog help = click(R.id.help);
		assertEquals("Help", ((TextView) help.findViewById(R.id.title)).getText().toString());
		assertTrue(((TextView) help.findViewById(R.id.textView4)).getText().toString()
				.startsWith("Wifi Password Hacker Prank is a prank application."));
		// The help dialog closes only through its cancimg view, and isShowing turns false at once.
		help.findViewById(R.id.cancimg).performClick();
		assertFalse(help.isShowing());
	}

	@Test
	public void shareSendsTheStoreLink() {
		click(R.id.share);
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The shared text is the full store address built from the package name, so a package
		// rename changes what this must expect.
		assertEquals("https://play.google.com/store/apps/details?id=bribetor.studio.wifipasswordhackerprank",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensTheStorePage() {
		click(R.id.rate);
		Intent view = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		Uri page = view.getData();
		assertEquals("play.google.com", page.getHost());
		assertEquals("/store/apps/details", page.getPath());
	}

	@Test
	public void privacyPolicyIsAcceptedOnceAndBackClosesTheApp() {
		Dialog privacy = click(R.id.privacyframe);
		assertEquals("file:///android_asset/privacypolicy.html",
				shadowOf((WebView) privacy.findViewById(R.id.privacyweb)).getLastLoadedUrl());
		// On the first opening, the privacy button accepts, closes the dialog and writes true
		// under "accepted" in the "privacypolicy" preferences.
		privacy.findViewById(R.id.privacyaccept).performClick();
		assertFalse(privacy.isShowing());
		assertTrue(home.getSharedPreferences("privacypolicy", Context.MODE_PRIVATE).getBoolean("accepted", false));

		privacy = click(R.id.privacyframe);
		// Once accepted, the same button reads "Back", and the dialog's back key closes the app
		// instead.
		assertEquals("Back", ((Button) privacy.findViewById(R.id.privacyaccept)).getText().toString());
		privacy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The key-down alone must not finish the screen; only the matching key-up does.
		assertFalse(home.isFinishing());
		privacy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
	}

	@Test
	public void backKeyLeaves() {
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
	}

	@Test
	public void adCounterCountsScreenChanges() {
		// The counter is read first, so the expected value is relative and does not rely on its
		// starting number.
		int count = Shivraman_Splash.activityChangeCounter;
		click(R.id.hacknow);
		Activity scan = Launch.next(home);
		assertEquals(count + 1, Shivraman_Splash.activityChangeCounter);
		scan.findViewById(R.id.back).performClick();
		Launch.next(scan);
		assertEquals(count + 2, Shivraman_Splash.activityChangeCounter);
	}

	@Test
	public void helpSetsTheAssetFont() {
		TextView title = (TextView) click(R.id.help).findViewById(R.id.title);
		assertNotNull(title.getTypeface());
		// A new TextView supplies the default typeface, and a difference from it shows that the
		// title got the font loaded from assets.
		assertNotEquals(new TextView(home).getTypeface(), title.getTypeface());
	}
}
