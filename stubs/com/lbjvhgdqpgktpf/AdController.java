// Stand-in for the ad network's AdController (no network here): it only records each ad request and shows nothing.
package com.lbjvhgdqpgktpf;

import android.content.Context;

public class AdController {
	private int requests;

	public AdController(Context context) {
	}

	public void loadAd() {
		requests++;
	}

	public int getRequestCount() {
		return requests;
	}
}
