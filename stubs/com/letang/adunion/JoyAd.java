/*
 * Stand-in for the ad network's interstitial SDK, which can't be had here. It shows no ad: each
 * call is logged in one line under the tag "ad", so a run shows when the app asks for one.
 */
package com.letang.adunion;

import android.app.Activity;
import android.util.Log;

public class JoyAd {

	public void initAd(Activity act) {
		Log.i("ad", "init");
	}

	public void showAd(String adpoint) {
		Log.i("ad", "show " + adpoint);
	}

	public void resumeAd(Activity act) {
		Log.i("ad", "resume");
	}

	public void destroyAd() {
		Log.i("ad", "destroy");
	}

	/** No ad service is reachable, so no ad is supported. */
	public boolean haveSupportAd() {
		return false;
	}

	public int getSwitchTime() {
		return 0;
	}
}
