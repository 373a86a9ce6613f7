/*
 * Checks what the splash does on launch: it writes SIM, app and location data into the
 * "AdsDataPrefs" preferences, then finishes and starts home. SIM country and operator come from
 * the TelephonyManager shadow. Location comes from the LocationManager shadow, and the postal code
 * from GeocoderWithAddress, which each test using it enables through @Config.
 */
package bribetor.studio.wifipasswordhackerprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Reads use a null default, so a key the splash failed to write makes the equality checks
	 * fail.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences("AdsDataPrefs", Context.MODE_PRIVATE);

	private void sim(String country, String operator) {
		ShadowTelephonyManager tm = shadowOf(app.getSystemService(TelephonyManager.class));
		tm.setSimCountryIso(country);
		tm.setSimOperator(operator);
	}

	@Test
	public void launchStoresDeviceDataAndOpensHome() {
		// Operator "40445" is expected to split into mcc "404" (the first three digits) and mnc
		// "45"; country "in" is stored as "IN" with calling code "91".
		sim("in", "40445");
		Activity splash = Launch.launcher();

		assertEquals("91", prefs.getString("countrycode", null));
		assertEquals("IN", prefs.getString("country", null));
		assertEquals("404", prefs.getString("mcc", null));
		assertEquals("45", prefs.getString("mnc", null));
		assertEquals("Wifi Password Hacker Prank", prefs.getString("appName", null));
		assertEquals("1.0", prefs.getString("version", null));
		assertTrue(splash.isFinishing());
		assertTrue(Launch.next(splash) instanceof Shivraman_WifiPasswordHomeActivity);
	}

	@Test
	public void launchWithoutThePhoneStatePermissionStillOpensHome() {
		// The telephony shadow is told the phone-state read is not permitted; the splash must
		// still reach home.
		shadowOf(app.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
		Activity splash = Launch.launcher();
		assertTrue(splash.isFinishing());
		assertTrue(Launch.next(splash) instanceof Shivraman_WifiPasswordHomeActivity);
	}

	@Test
	public void unknownSimCountryStoresNA() {
		// "zz" is not a known country, so the country code falls back to "NA".
		sim("zz", "40445");
		Launch.launcher();
		assertEquals("NA", prefs.getString("countrycode", null));
	}

	private void networkFix(String postalCode, boolean afterStop) {
		shadowOf(app.getSystemService(LocationManager.class))
				.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		Address address = new Address(Locale.US);
		address.setPostalCode(postalCode);
		// Set before the splash is created, because the app builds its own Geocoder, which reads
		// this static list.
		GeocoderWithAddress.addresses = Collections.singletonList(address);
		// Only create runs, so the splash stays unfinished while the fix is delivered.
		Robolectric.buildActivity(Shivraman_Splash.class, Launch.launcherIntent()).create();
		if (afterStop) {
			// Advances the looper clock 11 s, running work the splash posted with up to that
			// delay, before the fix arrives.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		}
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		// 28.6 and 77.2 are expected back as the strings "28.6" and "77.2".
		fix.setLatitude(28.6);
		fix.setLongitude(77.2);
		shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Robolectric's geocoder keeps its addresses per instance; the app makes its own. */
	@Implements(Geocoder.class)
	public static class GeocoderWithAddress {
		/**
		 * Static and shared by every test that enables this shadow, so each one sets it through
		 * networkFix before use.
		 */
		static List<Address> addresses;

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			// The coordinates and maxResults are ignored; every lookup gets the same list.
			return addresses;
		}
	}

	@Test
	@Config(shadows = GeocoderWithAddress.class)
	public void networkFixStoresLocationAndZip() {
		networkFix("110001", false);
		assertEquals("28.6", prefs.getString("lat", null));
		assertEquals("77.2", prefs.getString("long", null));
		assertEquals("110001", prefs.getString("zip", null));
	}

	@Test
	@Config(shadows = GeocoderWithAddress.class)
	public void fixWithoutPostalCodeStoresNoZip() {
		networkFix(null, false);
		assertEquals("28.6", prefs.getString("lat", null));
		// A null postal code must leave "zip" absent instead of storing a null or empty value.
		assertFalse(prefs.contains("zip"));
	}

	@Test
	public void fixAfterTheStopIsNotStored() {
		networkFix("110001", true);
		// No geocoder shadow is configured here; "lat" is stored only from the fix itself, so its
		// absence shows the late fix was dropped.
		assertFalse(prefs.contains("lat"));
	}
}
