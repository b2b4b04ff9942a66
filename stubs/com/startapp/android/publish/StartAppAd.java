/* Stand-in for StartApp's StartAppAd: every call does nothing; no ad is loaded or shown. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public static void init(Context context, String developerId, String appId) {
	}

	public void onBackPressed() {
	}

	public void loadAd() {
	}
}
