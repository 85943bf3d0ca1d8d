/*
 * Smoke tests on the headless Harness. The game must start on the main menu, and a tap on Play
 * must open GameScreen at level 1, where the Menu and A buttons appear. Each of the four levels,
 * built directly, must load its map, bunkers and bosses and render 40 frames without printing an
 * exception.
 */
package com.miritia.jackal;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.miritia.jackal.kethu.MultiBunker;
import com.miritia.jackal.kethu.MultiTuong;
import com.miritia.jackal.screen.GameScreen;
import com.miritia.jackal.screen.MainMenuScreen;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.*;

public class StartTest {

	@Test
	public void startsOnTheMainMenuAndPlayOpensLevelOne() throws Exception {
		Harness h = new Harness();
		assertTrue(h.game.getScreen() instanceof MainMenuScreen);
		h.frames(2);
		h.tap(h.button("Play"));
		assertTrue(h.game.getScreen() instanceof GameScreen);
		// The level number lives in the field LEVER.
		assertEquals(1, (int) Harness.<Integer>field(h.game.getScreen(), "LEVER"));
		h.frames(30);
		assertNotNull(h.button("Menu"));
		assertNotNull(h.button("A"));
	}

	@Test
	public void eachLevelOpensAndRenders() throws Exception {
		Harness h = new Harness();
		PrintStream err = System.err;
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		// Everything the game prints to the error stream during the loop is caught here; finally
		// restores the real stream even when an assertion fails.
		System.setErr(new PrintStream(errors, true));
		try {
			for (int level = 1; level <= 4; level++) {
				h.game.setScreen(new GameScreen(h.game, level, 4, 100, 0, 3));
				GameScreen screen = (GameScreen) h.game.getScreen();
				TiledMap map = Harness.field(screen, "map");
				assertEquals(4, map.getLayers().get(8).getObjects().getCount());
				assertFalse(Harness.<MultiBunker>field(screen, "multiBunker").bunkers.isEmpty());
				assertTrue(Harness.<MultiTuong>field(screen, "multiTuong").tuongs.length > 0);
				h.frames(40);
			}
		} finally {
			System.setErr(err);
		}
		assertFalse(errors.toString(), errors.toString().contains("Exception"));
	}
}
