// Stand-in for the AdMob SDK's banner view (ads are not rebuilt): a plain, empty View that loads and shows nothing.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	/**
	 * adSize and adUnitId are ignored here; the SDK's view sizes and fills its banner from them.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void destroy() {
	}
}
