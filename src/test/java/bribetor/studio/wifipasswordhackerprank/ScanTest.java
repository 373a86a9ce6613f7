/*
 * Exercises the scan screen, opened by clicking hacknow on home, against Wi-Fi state that the
 * tests put on Robolectric's WifiManager shadow before or after opening it. Scan results reach the
 * screen only through scanFinds, which sets the list, sends the scan-results broadcast and idles
 * the main looper so the receiver runs. The tests cover the wifi-off offer, the order and labels
 * of the list, the confirm dialog, a cracking run driven by a real timer, and the back paths.
 */
package bribetor.studio.wifipasswordhackerprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

	/**
	 * The test and the activity both reach this shadowed manager, so state set here is what the
	 * screen reads.
	 */
	private final WifiManager wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);

	/** The scan screen, opened from the home screen's hacknow. */
	private ActivityController<? extends Activity> scanController() {
		Activity home = Launch.home();
		home.findViewById(R.id.hacknow).performClick();
		// A controller is returned instead of the activity so a test can later drive the screen's
		// lifecycle through destroy.
		return Launch.controller(shadowOf(home).getNextStartedActivity());
	}

	private Activity scanScreen() {
		return scanController().get();
	}

	/** Stands in for the radio: these networks are found, and the scan-results broadcast goes out. */
	private void scanFinds(ScanResult... networks) {
		// Calling with no networks gives an empty list, which the screen reports as "No Wifi
		// Available".
		shadowOf(wifi).setScanResults(new ArrayList<>(Arrays.asList(networks)));
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ScanResult network(String ssid, String bssid, String capabilities, int level) {
		// 2412 is the frequency in MHz, and no shown test checks it.
		return ShadowScanResult.newInstance(ssid, bssid, capabilities, level, 2412);
	}

	private void connectedTo(String bssid) {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setBSSID(bssid);
		shadowOf(wifi).setConnectionInfo(info);
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void wifiOffOffersToTurnItOn() {
		// Wi-Fi is switched off before the screen is built, so the screen sees it off when it is
		// set up.
		wifi.setWifiEnabled(false);
		Activity scan = scanScreen();
		assertEquals("Wifi is Off!!!", text(scan.findViewById(R.id.nowifi)));
		View on = scan.findViewById(R.id.onwifi);
		assertEquals(View.VISIBLE, on.getVisibility());
		on.performClick();
		assertTrue(wifi.isWifiEnabled());
		// Tapping onwifi turns Wi-Fi on, shows the progress bar and hides the button itself.
		assertEquals(View.VISIBLE, scan.findViewById(R.id.progressBarcheck).getVisibility());
		assertEquals(View.GONE, on.getVisibility());
	}

	@Test
	public void listPutsTheConnectedNetworkFirstThenTheStrongest() {
		// The connected BSSID belongs to "Home", which has the weakest signal at -90 but must
		// still come first.
		connectedTo("00:00:00:00:00:03");
		Activity scan = scanScreen();
		scanFinds(network("Cafe", "00:00:00:00:00:01", "[WPA2-PSK-CCMP]", -70),
				network("Office", "00:00:00:00:00:02", "[WPA2-PSK-CCMP][WPA2-EAP-CCMP]", -40),
				network("Home", "00:00:00:00:00:03", "[WEP]", -90),
				network("Park", "00:00:00:00:00:04", "[ESS]", -55));
		ListView list = (ListView) scan.findViewById(R.id.listView1);
		assertEquals(View.VISIBLE, list.getVisibility());
		// The rest follow by signal: Office -40, Park -55, Cafe -70. Office carries both PSK and
		// EAP and is labelled "EAP", and the bare [ESS] entry reads "Open".
		String[][] expected = { { "Home", "WEP" }, { "Office", "EAP" }, { "Park", "Open" }, { "Cafe", "PSK" } };
		List<Integer> icons = new ArrayList<>();
		for (int i = 0; i < expected.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(expected[i][0], text(row.findViewById(R.id.title)));
			assertEquals(expected[i][1], text(row.findViewById(R.id.detail)));
			icons.add(shadowOf(((ImageView) row.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
		}
		// Only the connected row gets wifi_ic; every other row, the open Park one too, shows
		// wifi_lock_ic.
		assertEquals(Arrays.asList(R.drawable.wifi_ic, R.drawable.wifi_lock_ic, R.drawable.wifi_lock_ic,
				R.drawable.wifi_lock_ic), icons);

		// An empty rescan must replace the list with the visible no-wifi message.
		scanFinds();
		assertEquals("No Wifi Available", text(scan.findViewById(R.id.nowifi)));
		assertEquals(View.VISIBLE, scan.findViewById(R.id.nowifi).getVisibility());
	}

	private Dialog tapFirstRow(Activity scan) {
		scanFinds(network("Home", "00:11:22:33:44:55", "[WPA2-PSK-CCMP]", -50));
		ListView list = (ListView) scan.findViewById(R.id.listView1);
		// populateItems makes the ListView build its rows, without which performItemClick has no
		// row 0 to click.
		shadowOf(list).populateItems();
		shadowOf(list).performItemClick(0);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void crackingShowsTheKeyComputedFromTheBssid() throws InterruptedException {
		Activity scan = scanScreen();
		Dialog confirm = tapFirstRow(scan);
		confirm.findViewById(R.id.yes).performClick();
		assertFalse(confirm.isShowing());
		View frame = scan.findViewById(R.id.frame);
		assertEquals(View.VISIBLE, frame.getVisibility());

		// The ticks come from a real timer, every 600 ms; the result opens on the 15th.
		Dialog result = confirm;
		// The loop sleeps 100 ms and idles the looper each round, so timer callbacks get posted
		// and run, until a dialog other than the confirm one appears; 15 ticks of 600 ms take
		// about 9 s, well inside the 20 s cap.
		for (long end = System.currentTimeMillis() + 20000; result == confirm && System.currentTimeMillis() < end;) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			result = ShadowDialog.getLatestDialog();
		}
		assertEquals("Password Cracked", text(result.findViewById(R.id.textView1)));
		assertEquals("SSID : Home", text(result.findViewById(R.id.textView3)));
		// For the BSSID 00:11:22:33:44:55 the expected key is exactly this string, with two spaces
		// after the colon.
		assertEquals("Key :  8899aa44", text(result.findViewById(R.id.textView4)));
		TextView hackerText = (TextView) scan.findViewById(R.id.tvv);
		assertTrue(hackerText.getText().toString().startsWith("fetching SSID Home details..."));
		View scroll = (View) hackerText.getParent();
		// The scroll must sit at the bottom: text height minus view height, clamped at 0 for text
		// that fits.
		assertEquals(Math.max(0, hackerText.getHeight() - scroll.getHeight()), scroll.getScrollY());

		result.findViewById(R.id.cancimg).performClick();
		assertFalse(result.isShowing());
		assertEquals(View.GONE, frame.getVisibility());
		// Closing the result hides the frame and empties the hacker text, so a later run starts
		// blank.
		assertEquals("", hackerText.getText().toString());
	}

	@Test
	public void noOnlyClosesTheConfirmation() {
		Activity scan = scanScreen();
		Dialog confirm = tapFirstRow(scan);
		// "no" only dismisses; the frame stays hidden because no crack began.
		confirm.findViewById(R.id.no).performClick();
		assertFalse(confirm.isShowing());
		assertEquals(View.GONE, scan.findViewById(R.id.frame).getVisibility());
	}

	@Test
	public void backButtonReturnsHomeAndStopsTheCrack() throws InterruptedException {
		ActivityController<? extends Activity> controller = scanController();
		Activity scan = controller.get();
		tapFirstRow(scan).findViewById(R.id.yes).performClick();
		// Back is pressed while the crack timer is running.
		scan.findViewById(R.id.back).performClick();
		assertTrue(scan.isFinishing());
		assertTrue(Launch.next(scan) instanceof Shivraman_WifiPasswordHomeActivity);

		// After destroy, the 1500 ms sleep spans two 600 ms ticks; empty text after idling means
		// no tick wrote to it.
		controller.pause().stop().destroy();
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", text(scan.findViewById(R.id.tvv)));
	}

	@Test
	public void backKeyAsksBeforeReturningHome() {
		Activity scan = scanScreen();
		// Both key-down and key-up are sent because the screen reacts to the full back press by
		// asking first.
		scan.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		scan.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Dialog ask = ShadowDialog.getLatestDialog();
		ask.findViewById(R.id.no).performClick();
		assertFalse(ask.isShowing());
		assertFalse(scan.isFinishing());

		// onBackPressed opens the same question, and "yes" finishes the screen and starts home.
		scan.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertTrue(scan.isFinishing());
		assertTrue(Launch.next(scan) instanceof Shivraman_WifiPasswordHomeActivity);
	}
}
