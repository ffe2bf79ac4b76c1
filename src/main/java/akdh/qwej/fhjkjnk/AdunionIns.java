/*
 * Keeps one shared wrapper around a JoyAd ad object and a JoyBannerAd banner. GetInstance builds
 * it on first use, which initialises the ad with the given activity, and later calls return the
 * same instance. The banner is set up on the UI thread at its first show. DestroyAd tears both
 * down and clears all five statics, so the next GetInstance starts over.
 */
package akdh.qwej.fhjkjnk;

import android.app.Activity;

import com.letang.adunion.JoyAd;
import com.letang.adunion.JoyBannerAd;
import com.letang.adunion.JoyBannerAdPosition;

public class AdunionIns {

	private static AdunionIns mInstanceAdunion = null;
	private static Activity mAdAct = null;
	private static boolean mIsBannerInited = false;
	private static JoyBannerAd mBanner = null;
	private static JoyBannerAdPosition mShowPosition = null;
	private JoyAd mAd = null;
	private boolean mIsAdInit = false;

	private AdunionIns(Activity act) {
		if (!mIsAdInit) {
			this.mIsAdInit = true;

			if (this.mAd == null) {
				this.mAd = new JoyAd();
			}
			mAdAct = act;
			this.mAd.initAd(mAdAct);

			if (mBanner == null) {
				mBanner = new JoyBannerAd();
			}
		}
	}

	/**
	 * act is used only when no instance exists yet.
	 */
	public static AdunionIns GetInstance(Activity act) {
		if (mInstanceAdunion == null) {
			mInstanceAdunion = new AdunionIns(act);
		}
		return mInstanceAdunion;
	}

	public void InitAds() {

	}

	public void ShowBannerAd(JoyBannerAdPosition pos) {

		mShowPosition = pos;
		mAdAct.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The banner is initialised once, at the position given on the first show; later
				// positions update mShowPosition but do not re-initialise it.
				if (!mIsBannerInited) {
					mBanner.initBannerAd(mAdAct, mShowPosition);
					mIsBannerInited = true;
				}

				if (mBanner != null && mInstanceAdunion != null) {
					mBanner.showBannerAd();
				}
			}
		});
	}

	public void CloseBannerAd() {
		if (mBanner != null && mInstanceAdunion != null) {
			mBanner.closeBannerAd();
		}
	}

	public void ShowAds(String adpoint) {
		if (mInstanceAdunion != null && mAd != null) {
			mAd.showAd(adpoint);
		}
	}

	public void ResumeAd() {
		if (mInstanceAdunion != null && mAd != null) {
			mAd.resumeAd(mAdAct);
		}

	}

	public void DestroyAd() {
		if (mInstanceAdunion != null && mAd != null) {
			this.mAd.destroyAd();
		}

		if (mInstanceAdunion != null && mBanner != null) {
			mBanner.destroyBannerAd();
		}

		// With the statics cleared, GetInstance creates a fresh instance that calls initAd again.
		mInstanceAdunion = null;
		mAdAct = null;
		mIsBannerInited = false;
		mShowPosition = null;
		mBanner = null;
		this.mAd = null;
		this.mIsAdInit = false;
	}

	public boolean haveSupportAd() {

		// If no ad object exists, for example after DestroyAd, this creates one without calling
		// initAd.
		if (this.mAd == null) {
			this.mAd = new JoyAd();
		}
		return this.mAd.haveSupportAd();
	}

	public int getSwitchTime() {
		if (this.mAd == null) {
			this.mAd = new JoyAd();
		}
		return this.mAd.getSwitchTime();
	}

}
