package bribetor.studio.wifipasswordhackerprank;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: does the launcher's part under Robolectric, follows the splash to
 * the screen that it opens, and prints what that screen shows. The plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Activity screen = Launch.next(Launch.launcher());
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		show(screen.getWindow().getDecorView());
	}

	private static void show(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println("  text: " + ((TextView) view).getText());
		} else if (view.getContentDescription() != null) {
			System.out.println("  button: " + view.getContentDescription());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				show(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
