/*
 * Stand-in for the ad network's banner SDK, which can't be had here. It shows no banner: each
 * call is logged in one line under the tag "ad".
 */
package com.letang.adunion;

import android.app.Activity;
import android.util.Log;

public class JoyBannerAd {

	public void initBannerAd(Activity act, JoyBannerAdPosition pos) {
		Log.i("ad", "banner init " + pos);
	}

	public void showBannerAd() {
		Log.i("ad", "banner show");
	}

	public void closeBannerAd() {
		Log.i("ad", "banner close");
	}

	public void destroyBannerAd() {
		Log.i("ad", "banner destroy");
	}
}
