/*
 * Stand-in for the ad network's banner positions; only the one the app asks for.
 */
package com.letang.adunion;

public enum JoyBannerAdPosition {
	POS_MID_TOP
}
