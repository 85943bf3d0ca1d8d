package com.miritia.jackal;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.miritia.jackal.screen.MainMenuScreen;

/**
 * The game. The platform that starts it hands in its ad services; the screens reach them through
 * this object.
 */
public class MainGame extends Game {
	public CrossPlatformInterface crossPlatformInterface;
	public AdsInterstialHandler adsInterstialHandler;
	/**
	 * Set by GameScreen when the BACK key opens the quit dialog.
	 */
	public boolean backPressed = false;

	public MainGame(CrossPlatformInterface crossPlatformInterface, AdsInterstialHandler adsInterstialHandler) {
		this.crossPlatformInterface = crossPlatformInterface;
		this.adsInterstialHandler = adsInterstialHandler;
	}

	@Override
	public void create() {
		// Caught, so Android leaves BACK to GameScreen instead of closing the app.
		Gdx.input.setCatchKey(Keys.BACK, true);
		setScreen(new MainMenuScreen(this));
	}
}
