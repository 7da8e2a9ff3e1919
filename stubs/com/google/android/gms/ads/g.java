// Stand-in for the ad SDK's interstitial (no network here): it records the banner it gets and each show, and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class g {
	private b_2 banner;
	private int shows;

	public g(Context context) {
	}

	public void attachBanner(b_2 banner) {
		this.banner = banner;
	}

	public void show() {
		shows++;
	}

	public int getShowCount() {
		return shows;
	}
}
