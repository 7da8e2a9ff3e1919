// Stand-in for the ad SDK's banner (no network here): a plain object the interstitial carries.
package com.google.android.gms.ads;

import android.content.Context;

public class b_2 {
	public b_2(Context context) {
	}
}
