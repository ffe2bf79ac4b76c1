/*
 * Stand-in for the ad network's usage-statistics SDK, which can't be had here. It sends nothing:
 * the call is logged in one line under the tag "ad".
 */
package com.letang.biz;

import android.content.Context;
import android.util.Log;

public class PostBehavior {

	public static void postData(Context context) {
		Log.i("ad", "post behaviour");
	}
}
