/*
 * Stand-in for the maker's ad service, which is not rebuilt here. It shows no ads and calls
 * none of the splash's callbacks, so the splash's own timeout opens the main screen. Back is
 * handed to the app's rater, which decides whether the activity may close.
 */
package hundred.five.tools.ads;

import android.app.Activity;

import audio.tools.pro.volumebooster.AppRater;

public class HfAds {

	public interface OnAdmob {
		void onLoad();

		void onClose();

		void onNetwork();
	}

	public interface OnSplashClose {
		void onSplashClose();
	}

	public static void init(Activity activity, OnAdmob onAdmob) {
	}

	public static void stopAdmob() {
	}

	public static void resumeAdmob() {
	}

	public HfAds(Activity activity, OnSplashClose onSplashClose) {
	}

	public void onCreate() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void showAppOfTheDay() {
	}

	public void loadAppNext() {
	}

	public boolean onBackPressed(AppRater appRater) {
		return appRater.doRate();
	}
}
