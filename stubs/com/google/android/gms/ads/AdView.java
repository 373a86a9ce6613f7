/*
 * Stand-in for Google Mobile Ads' banner view, which no registry here serves: a plain empty view
 * that a layout can hold. There is no ad network behind it, so loadAd shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
