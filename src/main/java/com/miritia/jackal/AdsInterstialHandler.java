/*
 * Hook the launching platform supplies so the game can start ads.
 */
package com.miritia.jackal;

/**
 * Interstitial ads.
 */
public interface AdsInterstialHandler {
	void startShowAds();
}
