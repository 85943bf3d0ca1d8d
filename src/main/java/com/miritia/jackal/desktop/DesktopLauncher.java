package com.miritia.jackal.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.miritia.jackal.MainGame;
import com.miritia.jackal.ads.AdsStandIn;

/**
 * Starts the game in an 800x480 desktop window, with the ad stand-in from stubs/.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("jackal");
		config.setWindowedMode(800, 480);
		// The game moves its sprites a step a frame, so it runs at a phone's 60 frames a second.
		config.setForegroundFPS(60);
		AdsStandIn ads = new AdsStandIn();
		new Lwjgl3Application(new MainGame(ads, ads), config);
	}
}
