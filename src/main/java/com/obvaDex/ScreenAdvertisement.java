/*
 * Looks the ad view up once, at construction, and switches it between visible and gone by posting
 * to the UI thread, so callers on any thread may toggle it.
 */
package com.obvaDex;

import android.app.Activity;
import android.view.View;

/**
 * Shows and hides the layout's ad view on the UI thread. The ad service itself is not part of the
 * game: the view stands in for its banner.
 */
public class ScreenAdvertisement {

	private final Activity activity;
	private final View adView;

	public ScreenAdvertisement(Activity tactivity, int adViewId) {
		activity = tactivity;
		// An id absent from the current layout leaves adView null, and the posted change then
		// fails when it runs.
		adView = tactivity.findViewById(adViewId);
	}

	public void showAdvertisement() {
		setVisibility(View.VISIBLE);
	}

	public void hideAdvertisement() {
		setVisibility(View.GONE);
	}

	private void setVisibility(final int visibility) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setVisibility(visibility);
			}
		});
	}

}
