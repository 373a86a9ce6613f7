package bribetor.studio.wifipasswordhackerprank;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app's activities the way Android does, from intents. */
final class Launch {

	/** Grants what the manifest asks for, as the user would, and gives the launcher's intent. */
	static Intent launcherIntent() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	}

	static Activity launcher() {
		return start(launcherIntent());
	}

	/** The home screen, reached from the splash. */
	static Shivraman_WifiPasswordHomeActivity home() {
		return (Shivraman_WifiPasswordHomeActivity) next(launcher());
	}

	/** Starts the activity that from asked for last. */
	static Activity next(Activity from) {
		return start(shadowOf(from).getNextStartedActivity());
	}

	static Activity start(Intent intent) {
		return controller(intent).get();
	}

	/** Builds and sets up the activity that the intent names, keeping its lifecycle at hand. */
	static ActivityController<? extends Activity> controller(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
