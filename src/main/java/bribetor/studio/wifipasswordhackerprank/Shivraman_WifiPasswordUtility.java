/*
 * Provides a verbose logger under a fixed tag and a helper that applies the opensans.ttf asset
 * font to a text view.
 */
package bribetor.studio.wifipasswordhackerprank;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

public class Shivraman_WifiPasswordUtility {

	public static String TAG = "Wifi Hacker";
	public static void logV(String message) {
		Log.v(TAG, message);
	}

	/**
	 * Loads the asset again on every call. If loading fails, the exception is ignored and the view
	 * keeps its current typeface.
	 */
	public static void setTypeface(Context context, TextView textView) {//FONT SET FUNCTION
		try {
			Typeface typeface = Typeface.createFromAsset(context.getAssets(),
					"opensans.ttf");
			textView.setTypeface(typeface);
		} catch (Exception exception) {

		}
	}

}
