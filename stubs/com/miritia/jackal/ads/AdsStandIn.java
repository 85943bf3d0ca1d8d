/*
 * Stand-in for the ad services (rewarded video and interstitial ads), which are not rebuilt here.
 * It shows nothing: a rewarded video counts as watched at once, and an interstitial is skipped.
 */
package com.miritia.jackal.ads;

import com.miritia.jackal.AdsInterstialHandler;
import com.miritia.jackal.CrossPlatformInterface;
import com.miritia.jackal.hopthoai.CrossCallback;

public class AdsStandIn implements CrossPlatformInterface, AdsInterstialHandler {
	@Override
	public void create(CrossCallback callback) {
		callback.complete();
	}

	@Override
	public void startShowAds() {
	}
}
